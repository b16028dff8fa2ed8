package com.prirarex.rainbowstone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore 提供者
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * View models come from the activity's store and share its lifetime.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
