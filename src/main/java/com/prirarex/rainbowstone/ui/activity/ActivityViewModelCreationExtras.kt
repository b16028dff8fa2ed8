/*
 * Produces ViewModel creation extras, preferring a caller-supplied producer and otherwise using
 * the activity's defaults.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Defaults are used only when no producer was passed.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
