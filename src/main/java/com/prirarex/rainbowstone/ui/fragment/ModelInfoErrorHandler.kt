/*
 * Error callback for the model-info request, which only logs the throwable's message under the
 * fragment's tag.
 */
package com.prirarex.rainbowstone.ui.fragment

import app.log.RcLog as AppLog

internal class ModelInfoErrorHandler(private val fragment: HomeFragment) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        AppLog.logDebug(fragment.TAG, "modelInfo errorCode: ${error.message}")
    }
}
