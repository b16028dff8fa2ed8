/*
 * Error callback for binding user info: maps the nullable code through HttpErrorCode.transform and
 * shows the result as a toast on the activity.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.retrofit.HttpErrorCode

class BindUserInfoError(private val activity: AccountSettingActivity): (Int?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: String?) {
        activity.showActivityToastOnMain(HttpErrorCode.transform(p1))
    }
}
