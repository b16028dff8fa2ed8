package app.imagecache

import android.graphics.Bitmap
import android.util.LruCache

/** Pictures in memory, up to an eighth of the heap. */
class MemoryCacheUtils {
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap) = value.byteCount
    }

    fun getBitmap(url: String): Bitmap? = cache.get(url)

    fun saveBitmap(url: String, bitmap: Bitmap) {
        cache.put(url, bitmap)
    }
}
