/*
 * Success callback for updating user info: shows the localized update-success toast, sets
 * RESULT_OK and ends the activity through finishSuccessfully.
 */
package com.prirarex.rainbowstone.ui.activity

import android.app.Activity
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.UserInfo
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import repository.LanguageRepository

class UpdateUserInfoSuccess(private val activity: AccountSettingActivity) : (UserInfo?) -> Unit {
    private fun onUserInfoUpdated(info: UserInfo?) {
        activity.showActivityToastOnMain(LanguageRepository.formatResource(R.string.update_success))
        // setResult must be called before the activity finishes to reach the caller, so it has to
        // stay ahead of finishSuccessfully.
        activity.setResult(Activity.RESULT_OK)
        activity.finishSuccessfully()
    }

    override fun invoke(p1: UserInfo?) {
        onUserInfoUpdated(p1)
    }
}
