/*
 * Exposes two suspend calls on a lazily created ApiDeviceRepository, fetching an AliOssToken and
 * reporting log text, and returns each ApiResponse unchanged.
 */
package app.viewmodel

import app.base.BaseViewModel
import com.prirarex.oss.bean.AliOssToken
import com.prirarex.rainbowstone.retrofit.ApiResponse
import repository.ApiDeviceRepository

class OssTokenViewModel : BaseViewModel() {
    val apiService by lazy { ApiDeviceRepository() }

    suspend fun getOssToken(): ApiResponse<AliOssToken> = apiService.getAliOssToken()

    suspend fun reportLog(content: String): ApiResponse<Boolean> = apiService.reportLog(content)
}
