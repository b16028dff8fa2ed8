/*
 * Wraps a Kotlin function as an androidx Observer whose equality follows the wrapped function, so
 * two adapters around the same function instance count as equal.
 */
package com.prirarex.rainbowstone.ktx

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)
    /**
     * A match needs another Observer that is also a FunctionAdapter with an equal delegate;
     * hashCode uses the same delegate to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        val thisFun = getFunctionDelegate()
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            thisFun != other.getFunctionDelegate() -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
