/*
 * Success callback for loading user info that updates the activity in three steps.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.bean.UserInfo

class LoadUserInfoSuccess(private val activity: AccountSettingActivity) : (UserInfo?) -> Unit {
    private fun onUserInfoLoaded(info: UserInfo?) {
        // In order: hide the loading indicator, bind the received info (which may be null), then
        // refresh the views.
        activity.apply {
            dismissLoading()
            bindUserInfo(info)
            refreshViews()
        }
    }

    override fun invoke(p1: UserInfo?) {
        onUserInfoLoaded(p1)
    }
}
