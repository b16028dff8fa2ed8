package app.seq

import android.util.SparseArray

/**
 * Walks the source's values by index; the returned iterator is read-only.
 */
fun <T> SparseArray<T>.iterator(): Iterator<T> {
    return object : Iterator<T> {
        var index: Int = 0

        override fun hasNext(): Boolean {
            return this.index < size()
        }

        override fun next(): T {
            // Post-increment: reads the current index, then moves to the next one.
            return valueAt(this.index++)
        }
    }
}
