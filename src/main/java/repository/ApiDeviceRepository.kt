/*
 * Wraps device-related backend calls for coroutine callers. Each suspend method builds its request
 * input in one of three ways: a JsonObject converted by jsonObjectToRequestBody, a bean converted
 * by toJsonRequestBody, or plain path and query arguments. It then passes exactly one ApiService
 * call to executeHttp, inherited from BaseRepository, and returns its ApiResponse. The only state
 * the methods share is the lazily obtained service, so this class imposes no order between calls.
 */
package repository

import android.os.SystemClock
import app.base.BaseRepository
import com.google.gson.JsonObject
import com.prirarex.bluetooth.bean.ModeInfoImage
import com.prirarex.oss.bean.AliOssToken
import com.prirarex.rainbowstone.bean.DeviceBindEntity
import com.prirarex.rainbowstone.bean.GpsBean
import com.prirarex.rainbowstone.bean.LanguageBean
import com.prirarex.rainbowstone.bean.MenuEntity
import com.prirarex.rainbowstone.bean.OtaInfo
import com.prirarex.rainbowstone.bean.OtaRequestInfo
import com.prirarex.rainbowstone.bean.Self
import com.prirarex.rainbowstone.bean.SendMessage
import com.prirarex.rainbowstone.bean.UpgradeEntity
import com.prirarex.rainbowstone.ktx.jsonObjectToRequestBody
import com.prirarex.rainbowstone.ktx.toJsonRequestBody
import com.prirarex.rainbowstone.retrofit.ApiResponse
import com.prirarex.rainbowstone.retrofit.ApiService
import com.prirarex.rainbowstone.retrofit.RetrofitClient

class ApiDeviceRepository : BaseRepository() {
    /**
     * Resolved on first use, so RetrofitClient.service is read when the first request runs rather
     * than when the repository is constructed; every later call reuses that same reference.
     */
    private val service: ApiService by lazy { (RetrofitClient.service) }

    suspend fun reportLog(url:String):ApiResponse<Boolean>{
        val param = JsonObject()
        // reportTime is wall-clock time in milliseconds since the epoch.
        param.addProperty("reportTime", System.currentTimeMillis())
        param.addProperty("url", url)
        // The body is filled before executeHttp runs, so reportTime records when this method was
        // entered, not when the request actually leaves.
        return executeHttp {
            service.reportLog(param.jsonObjectToRequestBody())
        }
    }

    suspend fun sendMessageToDevice(message: SendMessage): ApiResponse<Boolean> {
        return executeHttp {
            service.sendMessageToDevice(message.toJsonRequestBody())
        }
    }

    suspend fun cancelBind(shareUid: String, sn: String, isForced: Boolean):ApiResponse<Boolean>{
        val param = JsonObject()
        // Sends fixed values, share as the string toOthers and type 1, to the same deviceUnBind
        // endpoint that unbindDevice uses, where share is a number instead.
        param.addProperty("share", "toOthers")
        param.addProperty("shareUid", shareUid)
        param.addProperty("sn", sn)
        param.addProperty("type", 1)

        return executeHttp {
            service.deviceUnBind(param.jsonObjectToRequestBody())
        }
    }

    suspend fun getDeviceList():ApiResponse<List<DeviceBindEntity>>{
        val param = JsonObject()
        return executeHttp {
            // Takes no arguments, so which devices come back is decided outside this method.
            service.deviceList()
        }
    }

    suspend fun getDeviceOta(info: OtaRequestInfo):ApiResponse<OtaInfo>{
        return executeHttp {
            service.deviceOta(info.toJsonRequestBody())
        }
    }

    /**
     * 注册设备
     * @param sn 设备号
     * @param deviceName 设备名称
     * @param modelName 设备型号
     * @param productId 产品id
     * @param catSn 猫猫id
     */
    suspend fun registerDevice(sn:String,deviceName:String,modelName:String,productId:String,catSn:String):ApiResponse<Boolean>{
        // The keys must match what the server reads; catSN keeps its upper-case SN suffix unlike
        // sn, and appCode is a fixed literal rather than a parameter.
        val param = JsonObject().apply{
            addProperty("sn", sn)
            addProperty("deviceName", deviceName)
            addProperty("modelName", modelName)
            addProperty("productId", productId)
            addProperty("appCode", "PRIRAREX_TRAVEL_APP_01")
            addProperty("catSN",catSn)
        }
        return executeHttp {
            service.deviceRegister(param.jsonObjectToRequestBody())
        }
    }

    /**
     * 获取设备参数
     */
    suspend fun getDeviceSelf(sn:String): ApiResponse<Self> {
        val param = JsonObject().apply{

        }
        return executeHttp {
            service.deviceSelf(sn)
        }
    }

    suspend fun updateDeviceSetting(
        sn:String,
        deviceName: String? = null,
        sysSetting:String,
        userSetting: String,
        deviceKey: String? = null
    ):ApiResponse<Boolean>{
        val param = JsonObject()
        param.addProperty("sn",sn)
        // Gson's addProperty stores JsonNull for a null String, so an omitted deviceName still
        // leaves a deviceName key in the object, set to null.
        param.addProperty("deviceName",deviceName)
        param.addProperty("sysSetting",sysSetting)
        param.addProperty("userSetting",userSetting)
        // Unlike deviceName, a null deviceKey leaves no key at all, so the JsonObject holds four
        // entries instead of five.
        if (deviceKey!=null){
            param.addProperty("deviceKey",deviceKey)

        }
        return executeHttp {
            service.deviceSetting(param.jsonObjectToRequestBody())
        }
    }

    /**
     * 查询设备命令信息
     */
    suspend fun getCommandStatus(sn: String, id: String): ApiResponse<Any> {
        val param = JsonObject().apply {
        }
        return executeHttp {
            // The result is typed Any, so callers must check the shape of the returned data
            // themselves.
            service.getCommandStatus(sn, id)
        }
    }


    // 获取模型信息
    suspend fun getModelInfo(sn: String?,): ApiResponse<ModeInfoImage> {
        val param = JsonObject().apply {
        }
        return executeHttp {
            service.modelInfo(sn)
        }
    }

    suspend fun getCommunicationType(sn:String):ApiResponse<String>{
        val param = JsonObject()
        return executeHttp {
            service.getCommunicationType(sn)
        }
    }

    /**
     * 分享
     */
    suspend fun shareDevice(effectiveTime:Long,mobile:String,sn:String):ApiResponse<Boolean>{
        val param = JsonObject()
        // effectiveTime is added unchanged as a JSON number; productCode reuses the same fixed
        // literal that registerDevice sends as appCode.
        param.addProperty("effectiveTime",effectiveTime)
        param.addProperty("mobile",mobile)
        param.addProperty("sn",sn)
        param.addProperty("productCode","PRIRAREX_TRAVEL_APP_01")
        return executeHttp {
            service.deviceShare(param.jsonObjectToRequestBody())
        }
    }
    suspend fun unbindDevice(shareUid:String,sn:String,isOwner: Boolean,isShared:Boolean): ApiResponse<Boolean>{
        val param = JsonObject()
        // Booleans become integers: isShared gives share 1, otherwise 0; isOwner gives type 1,
        // otherwise 2. For example, a non-owner removing a shared device sends share 1 and type 2.
        param.addProperty("share",if(isShared)1 else 0)
        param.addProperty("shareUid",shareUid)
        param.addProperty("sn",sn)
        param.addProperty("type",if(isOwner)1 else 2)

        return executeHttp {
            service.deviceUnBind(param.jsonObjectToRequestBody())
        }
    }
    /**
     * 获取设备菜单列表
     */
    suspend fun getEndpoint(sn:String):ApiResponse<List<MenuEntity>>{
        val param = JsonObject()
        return executeHttp {
            service.endpoint(sn)
        }
    }

    /**
     * 获取阿里云临时授权
     */
    suspend fun getAliOssToken():ApiResponse<AliOssToken>{
        val param = JsonObject()
        return executeHttp {
            // The body is built from an empty JsonObject, so a JSON body is still sent even though
            // it carries no fields.
            service.getAliOssToken(param.jsonObjectToRequestBody())
        }
    }

    /**
     * 获取App语言列表
     */
    suspend fun getAppLanguage():ApiResponse<LanguageBean>{
        return executeHttp {
            // App languages are requested for the fixed app code, while getProductLanguage takes
            // its product code from the caller.
            service.getAppLanguage("PRIRAREX_TRAVEL_APP_01")
        }
    }

    /**
     * 获取设备语言列表
     */
    suspend fun getProductLanguage(productCode: String):ApiResponse<LanguageBean>{
        val param = JsonObject()
        return executeHttp {
            service.getProductLanguage(productCode)
        }
    }

    /**
     * 获取当前设备版本
     */
    suspend fun getUpgrade(sn:String):ApiResponse<UpgradeEntity>{
        val param = JsonObject()
        return executeHttp {
            // Only sn comes from the caller; the platform, app code and version arguments are
            // literals, so every call from this method reports the same values.
            service.getUpgrade(sn, "android_internal", "PRIRAREX_TRAVEL_APP_01", "1.4.8")
        }
    }

    /**
     * 获取Mqtt channel
     * @param sn 设备号
     * @return ApiResponse<String>
     */
    suspend fun getMqttChannel(sn: String): ApiResponse<String>{
        val param = JsonObject()
        return executeHttp {
            service.mqttChannel(sn)
        }
    }

    /**
     * 获取设备GPS定位
     * @param sn 设备号
     * @return ApiResponse
     */
    suspend fun getGps(sn: String, productId: String):ApiResponse<GpsBean>{
        val param = JsonObject()
        return executeHttp {
            // Both sn and productId are forwarded as separate arguments to getGps.
            service.getGps(sn, productId)
        }
    }

    /**
     * 判断当前设备是否已注册
     * @param sn 设备号
     * @return ApiResponse
     */
    suspend fun isRegistered(sn: String): ApiResponse<Boolean>{
        return executeHttp {
            // Nothing is cached here, so each call issues a new request and returns the server's
            // current answer wrapped in ApiResponse.
            service.isRegistered(sn)
        }
    }

}
