/*
 * Registers success, failure and error callbacks for one model-info request on a ResultBuilder.
 * Only the success handler receives modelCode, and the other two only need the fragment.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.rainbowstone.retrofit.ResultBuilder

internal class ModelInfoResultBuilderSetup(
    private val fragment: HomeFragment,
    private val modelCode: String
) {
    fun configureCallbacks(resultBuilder: ResultBuilder<ModeInfoImage>) {
        resultBuilder.setOnSuccess(ModeInfoSuccessHandler(fragment, modelCode))
        resultBuilder.setOnFailed(ModelInfoFailureCallback(fragment))
        resultBuilder.setOnError(ModelInfoErrorHandler(fragment))
    }
}
