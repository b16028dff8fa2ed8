/*
 * Handles a successful unbind by toasting the localized success text and then leaving the
 * shared-user screen through the back dispatcher, whatever finish holds.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import repository.LanguageRepository

class UnBindSuccessHandler(private val activity: BikeSharedUserInfoActivity) : (Boolean) -> Unit {
    override fun invoke(finish: Boolean) {
        showActivityToastOnMain(activity, LanguageRepository.formatResource(R.string.unbind_success))
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
