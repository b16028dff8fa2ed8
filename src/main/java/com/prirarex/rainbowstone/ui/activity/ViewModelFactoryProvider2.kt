/*
 * Returns the activity's default ViewModelProvider.Factory, looked up afresh on every invocation
 * instead of when this is built.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2(
    private val activity: ComponentActivity,
) : (()->ViewModelProvider.Factory){

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
