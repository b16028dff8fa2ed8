package com.prirarex.rainbowstone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * ViewModels kept here live as long as the activity's store and survive configuration changes.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
