/*
 * Returns the activity's ViewModelStore when invoked, reading it at call time rather than at
 * construction.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider1(
    private val activity: ComponentActivity,
) : (()-> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
