/*
 * Wraps the app's device-related HTTP calls as suspend functions that each return an ApiResponse.
 * Each method puts its inputs into a Gson JsonObject body, a path argument or a serialized object.
 * It then hands executeHttp a lambda that calls the shared Retrofit service, and executeHttp
 * produces the ApiResponse. The service is fetched lazily once and reused by every method. The
 * methods hold no other state, so they can be called in any order.
 */
package com.prirarex.rainbowstone.repository

import android.os.SystemClock
import com.google.gson.JsonObject
import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.oss.bean.AliOssToken
import app.base.BaseRepository
import com.prirarex.rainbowstone.bean.DeviceBindEntity
import com.prirarex.rainbowstone.bean.MenuEntity
import com.prirarex.rainbowstone.bean.OtaInfo
import com.prirarex.rainbowstone.bean.OtaRequestInfo
import com.prirarex.rainbowstone.bean.Self
import com.prirarex.rainbowstone.bean.UpgradeEntity
import com.prirarex.rainbowstone.ktx.toJsonRequestBody
import com.prirarex.rainbowstone.ktx.jsonObjectToRequestBody
import com.prirarex.rainbowstone.retrofit.ApiResponse
import com.prirarex.rainbowstone.retrofit.RetrofitClient

class ApiDeviceRepository : BaseRepository() {

    /**
     * Read from RetrofitClient on first access and then reused. Kotlin's default lazy is
     * synchronized, so concurrent first calls still initialise it once.
     */
    private val mService by lazy {
        RetrofitClient.service
    }

    suspend fun deviceList(): ApiResponse<List<DeviceBindEntity>> {
        val jsonBody = JsonObject().apply {
        }
        // The service call runs inside the lambda, so executeHttp decides when it runs and how its
        // result becomes the ApiResponse.
        return executeHttp {
            mService.deviceList()
        }
    }


    suspend fun deviceSelf(deviceId: String): ApiResponse<Self> {
        val jsonBody = JsonObject().apply {
        }
        return executeHttp {
            mService.deviceSelf(deviceId)
        }
    }

    suspend fun isRegistered(deviceId: String): ApiResponse<Boolean> {
        return executeHttp {
            mService.isRegistered(deviceId)
        }
    }

    /**
     * Registers a device by serial number. It posts the name, model and product id, plus a fixed
     * app code that deviceShare also sends under a different key.
     */
    suspend fun deviceRegister(
        deviceId: String,
        deviceName: String,
        modelName: String,
        pid: String
    ): ApiResponse<Boolean> {
        val jsonBody = JsonObject().apply {
            addProperty("sn", deviceId)
            addProperty("deviceName", deviceName)
            addProperty("modelName", modelName)
            addProperty("productId", pid)
            addProperty("appCode", "PRIRAREX_TRAVEL_APP_01")
        }
        return executeHttp {
            mService.deviceRegister(jsonBody.jsonObjectToRequestBody())
        }
    }


    /**
     * Flags are encoded as integers. share is 1 for a shared device and 0 otherwise, and type is 1
     * when data is cleared and 2 when kept. For example, unbinding a shared device without
     * clearing gives share=1 and type=2.
     */
    suspend fun deviceUnBind(
        shareUid: String,
        deviceId: String,
        isClearData: Boolean,
        isSharedDevice: Boolean
    ): ApiResponse<Boolean> {
        val jsonBody = JsonObject().apply {
            addProperty("share", if (isSharedDevice) 1 else 0)
            addProperty("shareUid", shareUid)
            addProperty("sn", deviceId)
            addProperty("type", if (isClearData) 1 else 2)
        }

        return executeHttp {
            mService.deviceUnBind(jsonBody.jsonObjectToRequestBody())
        }
    }


    /**
     * Posts to the same unbind endpoint as deviceUnBind. Here share is the string "toOthers"
     * instead of 0 or 1, and type is always 1.
     */
    suspend fun deviceCannelBind(
        shareUid: String,
        deviceId: String,
        isClearData: Boolean
    ): ApiResponse<Boolean> {
        val jsonBody = JsonObject().apply {
            addProperty("share", "toOthers")
            addProperty("shareUid", shareUid)
            addProperty("sn", deviceId)
            addProperty("type", 1)
        }
        return executeHttp {
            mService.deviceUnBind(jsonBody.jsonObjectToRequestBody())
        }
    }

    /**
     * Sends the device name and both setting strings as given. The caller supplies them already
     * encoded as strings.
     */
    suspend fun deviceSetting(
        deviceId: String,
        deviceName: String,
        sysSetting: String,
        userSetting: String,
        deviceKey: String? = null,
    ): ApiResponse<Boolean> {
        val jsonBody = JsonObject().apply {
            addProperty("sn", deviceId)
            addProperty("deviceName", deviceName)
            addProperty("sysSetting", sysSetting)
            addProperty("userSetting", userSetting)
            // When deviceKey is null the property is left out entirely rather than sent as JSON
            // null.
            deviceKey?.let {
                addProperty("deviceKey", deviceKey)
            }

        }
        return executeHttp {
            mService.deviceSetting(jsonBody.jsonObjectToRequestBody())
        }
    }

    /**
     * effectiveTime is added as a JSON number. The product code is the same fixed literal used in
     * deviceRegister.
     */
    suspend fun deviceShare(
        effectiveTime: Long,
        mobile: String,
        sn: String,
    ): ApiResponse<Boolean> {
        val jsonBody = JsonObject().apply {
            addProperty("effectiveTime", effectiveTime)
            addProperty("mobile", mobile)
            addProperty("sn", sn)
            addProperty("productCode", "PRIRAREX_TRAVEL_APP_01")
        }
        return executeHttp {
            mService.deviceShare(jsonBody.jsonObjectToRequestBody())
        }
    }

    suspend fun deviceOta(
        otaRequestInfo: OtaRequestInfo
    ): ApiResponse<OtaInfo> {
        // The whole OtaRequestInfo object is turned into the request body by toJsonRequestBody,
        // instead of fields being added one by one.
        return executeHttp {
            mService.deviceOta(otaRequestInfo.toJsonRequestBody())
        }
    }

    suspend fun getAliOssToken(): ApiResponse<AliOssToken> {
        val jsonBody = JsonObject().apply {

        }
        return executeHttp {
            mService.getAliOssToken(jsonBody.jsonObjectToRequestBody())
        }
    }

    /**
     * reportTime records when the request body is built, so it can differ slightly from when the
     * upload reaches the server.
     */
    suspend fun reportLog(url: String): ApiResponse<Boolean> {
        val jsonBody = JsonObject().apply {
            // currentTimeMillis is a wall-clock time in milliseconds since the epoch.
            addProperty("reportTime", System.currentTimeMillis())
            addProperty("url", url)
        }
        return executeHttp {
            mService.reportLog(jsonBody.jsonObjectToRequestBody())
        }
    }

    suspend fun modelInfo(deviceId: String): ApiResponse<ModeInfoImage> {
        val jsonBody = JsonObject().apply {

        }
        return executeHttp {
            // deviceId goes to the service as a direct argument rather than inside a JSON body.
            mService.modelInfo(deviceId)
        }
    }


    suspend fun endpoint(pid: String): ApiResponse<List<MenuEntity>> {
        val jsonBody = JsonObject().apply {

        }
        return executeHttp {
            // pid is passed straight to the service; the result is a list of MenuEntity.
            mService.endpoint(pid)
        }
    }

    suspend fun getUpgrade(userId: String): ApiResponse<UpgradeEntity> {
        val jsonBody = JsonObject()
        return executeHttp {
            // Besides userId, three fixed string literals are sent, including a hard-coded version
            // string. Changing them means editing this call.
            mService.getUpgrade(
                userId,
                "android_internal",
                "PRIRAREX_TRAVEL_APP_01",
                "1.4.1"
            )
        }

    }
}
