/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash both come from the
 * wrapped function.
 */
package com.prirarex.rainbowstone.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    /**
     * Any Observer that is also a FunctionAdapter wrapping an equal function counts as equal,
     * which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter) && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) = function.invoke(value)
}
