/*
 * Wraps one OTA-info lookup for fixed request details. Each invocation delegates to the activity's
 * bindHelper and returns its response.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.bean.OtaInfo
import com.prirarex.rainbowstone.bean.OtaRequestInfo
import com.prirarex.rainbowstone.retrofit.ApiResponse

class QueryOtaInfoRequest(
    private val activity: BikeInfoActivity,
    private val info : OtaRequestInfo,
) {
    suspend operator fun invoke(): ApiResponse<OtaInfo> = activity.bindHelper.getDeviceOta(info)

}
