/*
 * Wraps the activity's default ViewModel factory in a no-argument function that returns it when
 * invoked.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultViewModelFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The property is read on every call.
        return activity.defaultViewModelProviderFactory
    }
}
