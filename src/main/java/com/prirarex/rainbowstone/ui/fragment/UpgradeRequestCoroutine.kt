/*
 * Request step of the upgrade check. It passes the account's mobile value to
 * commandViewModel.getUpdateDevice and returns that ApiResponse unchanged.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.UpgradeEntity
import com.prirarex.rainbowstone.retrofit.ApiResponse

internal class UpgradeRequestCoroutine(
    private val fragment: HomeFragment,
    private val info: AccountInfo
) {
    suspend operator fun invoke(): ApiResponse<UpgradeEntity> {
        return fragment.commandViewModel.getUpdateDevice(info.mobile)
    }
}
