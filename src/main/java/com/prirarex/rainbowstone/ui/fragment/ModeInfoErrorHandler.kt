/*
 * Handles a failed model-info request by only writing the code and message to the debug log.
 */
package com.prirarex.rainbowstone.ui.fragment

import app.log.RcLog

class ModeInfoErrorHandler (private val fragment: HomeFragment) : (Int?, String?) -> Unit {
    override fun invoke(errCode: Int?, errMsg: String?) {
        RcLog.logDebug(fragment.className, "modelInfo errorCode: $errCode errorMsg: $errMsg")
    }
}
