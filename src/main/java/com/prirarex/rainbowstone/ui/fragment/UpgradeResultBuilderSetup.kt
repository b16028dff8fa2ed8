/*
 * Attaches the upgrade-check callbacks to a ResultBuilder. Successful results go to
 * UpgradeSuccessHandler.handleUpgrade and failures go to UpgradeFailureHandler, and no error
 * callback is set here.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.rainbowstone.bean.UpgradeEntity
import com.prirarex.rainbowstone.retrofit.ResultBuilder

internal class UpgradeResultBuilderSetup(private val fragment: HomeFragment) {

    fun configureCallbacks(resultBuilder: ResultBuilder<UpgradeEntity>) {
        val successHandler = UpgradeSuccessHandler(fragment)
        resultBuilder.setOnSuccess { successHandler.handleUpgrade(it) }
        resultBuilder.setOnFailed(UpgradeFailureHandler(fragment))
    }
}
