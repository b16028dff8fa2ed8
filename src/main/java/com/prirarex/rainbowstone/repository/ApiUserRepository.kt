/*
 * Wraps the account endpoints of ApiService as suspend functions. Each one builds a request body
 * in one of two ways: it converts a whole bean with toJsonRequestBody, or it fills a Gson
 * JsonObject field by field and converts it with jsonObjectToRequestBody. It then hands the
 * service call to executeHttp from BaseRepository, which produces the ApiResponse. Most hand-built
 * bodies carry currentTime and the fixed product code. The only state is the lazily fetched
 * service.
 */
package com.prirarex.rainbowstone.repository

import com.google.gson.JsonObject
import app.base.BaseRepository
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.RegisterInfo
import com.prirarex.rainbowstone.bean.TokenBean
import com.prirarex.rainbowstone.bean.UserInfo
import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.ktx.toJsonRequestBody
import com.prirarex.rainbowstone.ktx.jsonObjectToRequestBody
import com.prirarex.rainbowstone.retrofit.ApiResponse
import com.prirarex.rainbowstone.retrofit.ApiService
import com.prirarex.rainbowstone.retrofit.RetrofitClient
import java.util.Date

class ApiUserRepository : BaseRepository() {

    /**
     * The service is taken from RetrofitClient on the first call that needs it, then reused by
     * every later call on this instance.
     */
    private val mService: ApiService by lazy { RetrofitClient.service }

    /**
     * The whole RegisterInfo bean becomes the body, and the return type is inferred from what
     * executeHttp yields for the service's register call.
     */
    suspend fun register(registerInfo: RegisterInfo) = executeHttp {
        mService.register(registerInfo.toJsonRequestBody())
    }

    /**
     * The body carries only the mobile and type.value. The same pair of fields recurs in the SMS
     * request and in the code check below.
     */
    suspend fun getVerificationPicture(mobile: String, type: VerificationType): ApiResponse<String> {
        val json = JsonObject().apply {
            // Date().time is milliseconds since the epoch, sent as a decimal string rather than as
            // a JSON number.
            addProperty("currentTime", Date().time.toString())
            addProperty("mobile", mobile)
            addProperty("productCode", "PRIRAREX_TRAVEL_APP_01")
            addProperty("type", type.value)
        }
        return executeHttp {
            mService.verificationPicture(json.jsonObjectToRequestBody())
        }
    }

    /**
     * Unlike every other hand-built body here, the product identifier goes under the key appCode
     * rather than productCode, and no currentTime is sent.
     */
    suspend fun getAlreadyRegistered(mobile: String): ApiResponse<Boolean> {
        val json = JsonObject().apply {
            addProperty("mobile", mobile)
            addProperty("appCode", "PRIRAREX_TRAVEL_APP_01")
        }
        return executeHttp {
            mService.alreadyRegistered(json.jsonObjectToRequestBody())
        }
    }

    /**
     * safeCode is passed through unchanged, next to the same mobile and type fields as the picture
     * request.
     */
    suspend fun getSmsVerificationCode(mobile: String, type: VerificationType, safeCode: String): ApiResponse<String> {
        val json = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("mobile", mobile)
            addProperty("productCode", "PRIRAREX_TRAVEL_APP_01")
            addProperty("safeCode", safeCode)
            addProperty("type", type.value)
        }
        return executeHttp {
            mService.smsVerificationCode(json.jsonObjectToRequestBody())
        }
    }

    /**
     * The code the user entered goes under messageCode. Other methods use verificationCode for
     * their codes.
     */
    suspend fun getCheckMessageCode(mobile: String, type: VerificationType, messageCode: String): ApiResponse<String> {
        val json = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("messageCode", messageCode)
            addProperty("mobile", mobile)
            addProperty("productCode", "PRIRAREX_TRAVEL_APP_01")
            addProperty("type", type.value)
        }
        return executeHttp {
            mService.checkMessageCode(json.jsonObjectToRequestBody())
        }
    }

    /**
     * Like register, the whole AccountInfo bean is serialized, so which fields are sent depends on
     * that bean.
     */
    suspend fun login(accountInfo: AccountInfo) = executeHttp {
        mService.login(accountInfo.toJsonRequestBody())
    }

    /**
     * The phoneNumber parameter is sent under the key mobile, and this body has no currentTime.
     */
    suspend fun smsLogin(phoneNumber: String, verificationCode: String): ApiResponse<TokenBean> {
        val json = JsonObject().apply {
            addProperty("mobile", phoneNumber)
            addProperty("productCode", "PRIRAREX_TRAVEL_APP_01")
            addProperty("verificationCode", verificationCode)
        }
        return executeHttp {
            mService.smsLogin(json.jsonObjectToRequestBody())
        }
    }

    /**
     * Only the new number and its verification code are in this body. The old number's code is
     * sent on its own by checkOldMobile.
     */
    suspend fun resetPhoneNumber(newMobile: String, verificationCode: String): ApiResponse<TokenBean> {
        val json = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("newMobile", newMobile)
            addProperty("newMobileVerificationCode", verificationCode)
            addProperty("productCode", "PRIRAREX_TRAVEL_APP_01")
        }
        return executeHttp {
            mService.resetPhoneNumber(json.jsonObjectToRequestBody())
        }
    }

    /**
     * No mobile is sent. The body holds only the timestamp, the old number's code and the product
     * code.
     */
    suspend fun checkOldMobile(verificationCode: String): ApiResponse<Boolean> {
        val json = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("oldMobileVerificationCode", verificationCode)
            addProperty("productCode", "PRIRAREX_TRAVEL_APP_01")
        }
        return executeHttp {
            mService.checkOldMobile(json.jsonObjectToRequestBody())
        }
    }

    /**
     * The account is identified by mobile together with verificationCode, the same pair that
     * forgotPassword sends.
     */
    suspend fun bannedUser(mobile: String, verificationCode: String): ApiResponse<Boolean> {
        val json = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("mobile", mobile)
            addProperty("productCode", "PRIRAREX_TRAVEL_APP_01")
            addProperty("verificationCode", verificationCode)
        }
        return executeHttp {
            mService.bannedUser(json.jsonObjectToRequestBody())
        }
    }

    /**
     * There is no mobile or productCode in this body, only the timestamp and newPass, so the body
     * itself does not identify the account.
     */
    suspend fun resetPassword(newPassword: String): ApiResponse<TokenBean> {
        val json = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("newPass", newPassword)
        }
        return executeHttp {
            mService.resetPassword(json.jsonObjectToRequestBody())
        }
    }

    /**
     * Unlike resetPassword, the account is named by mobile, and the change depends on
     * verificationCode.
     */
    suspend fun forgotPassword(mobile: String, password: String, verificationCode: String): ApiResponse<TokenBean> {
        val json = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("mobile", mobile)
            addProperty("newPass", password)
            addProperty("productCode", "PRIRAREX_TRAVEL_APP_01")
            addProperty("verificationCode", verificationCode)
        }
        return executeHttp {
            mService.forgotPassword(json.jsonObjectToRequestBody())
        }
    }

    /**
     * The body exists only to carry the timestamp.
     */
    suspend fun logout(): ApiResponse<Boolean> {
        val json = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
        }
        return executeHttp {
            mService.logout(json.jsonObjectToRequestBody())
        }
    }

    /**
     * No body is built, so no currentTime is sent with this request.
     */
    suspend fun getUserInfo() = executeHttp {
        mService.getUserInfo()
    }

    /**
     * All seven profile fields are copied from userInfo into a single body. The single-field
     * methods below post to the same changeUserInfo endpoint with just one of them.
     */
    suspend fun changeUserInfo(userInfo: UserInfo): ApiResponse<UserInfo> {
        val json = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("nickName", userInfo.nickName)
            addProperty("gender", userInfo.gender)
            addProperty("age", userInfo.age)
            addProperty("city", userInfo.city)
            addProperty("area", userInfo.area)
            addProperty("address", userInfo.address)
            addProperty("provincial", userInfo.provincial)
        }
        return executeHttp {
            mService.changeUserInfo(json.jsonObjectToRequestBody())
        }
    }

    /**
     * Sends only nickName to the shared changeUserInfo endpoint, so none of the other profile keys
     * appear in the body.
     */
    suspend fun changeNickName(name: String): ApiResponse<UserInfo> {
        val json = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("nickName", name)
        }
        return executeHttp {
            mService.changeUserInfo(json.jsonObjectToRequestBody())
        }
    }

    /**
     * Like changeNickName, but with only the gender key, passed as the given string.
     */
    suspend fun changeGender(gender: String): ApiResponse<UserInfo> {
        val json = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("gender", gender)
        }
        return executeHttp {
            mService.changeUserInfo(json.jsonObjectToRequestBody())
        }
    }

    /**
     * age arrives here as a String and is sent as a JSON string, whereas changeUserInfo passes
     * userInfo.age with whatever type that field has.
     */
    suspend fun changeAge(age: String): ApiResponse<UserInfo> {
        val json = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("age", age)
        }
        return executeHttp {
            mService.changeUserInfo(json.jsonObjectToRequestBody())
        }
    }
}
