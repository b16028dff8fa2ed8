package com.prirarex.rainbowstone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    /**
     * Looked up on each call, returning the activity's current store.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
