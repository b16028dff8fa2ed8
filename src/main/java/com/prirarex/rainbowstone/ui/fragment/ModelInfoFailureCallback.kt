/*
 * Handles a failed model-info reply by logging the error code and message. It then shows a toast
 * whose text HttpErrorCode maps from the code, leaving refresh state untouched.
 */
package com.prirarex.rainbowstone.ui.fragment

import app.log.RcLog
import com.prirarex.rainbowstone.ktx.showFragmentToast
import com.prirarex.rainbowstone.retrofit.HttpErrorCode

class ModelInfoFailureCallback(
    private val fragment: HomeFragment
) : (Int?, String?) -> Unit {
    override fun invoke(it1: Int?, it2: String?) {
        RcLog.logDebug(fragment.TAG, "modelInfo errorCode: $it1 errorMsg: $it2")
        fragment.showFragmentToast(HttpErrorCode.transform(it1))
    }
}
