package com.prirarex.rainbowstone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * The activity's store is read on each call rather than captured at construction.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
