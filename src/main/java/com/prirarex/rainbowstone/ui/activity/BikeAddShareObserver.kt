/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each value to it.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class BikeAddShareObserver(
    private val function: (t: Any) -> Unit,
) : Observer<Any>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equal to any other Observer adapter around the same function, so such wrappers match in
        // equality-based lookups.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
