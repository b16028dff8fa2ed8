/*
 * Wraps the account and profile endpoints of the Retrofit service as suspend calls. Each method
 * that takes plain arguments copies them into a Gson JsonObject, turns it into a request body,
 * calls the matching service method inside the inherited executeHttp block, and returns that
 * block's ApiResponse. Most bodies also carry a currentTime field and a fixed product code. login
 * and register instead serialize a bean whole, and getUserInfo sends no body. The only state is
 * the lazily resolved service, so calls need no set order.
 */
package repository

import app.base.BaseRepository
import com.google.gson.JsonObject
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.RegisterInfo
import com.prirarex.rainbowstone.bean.TokenBean
import com.prirarex.rainbowstone.bean.UserInfo
import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.ktx.jsonObjectToRequestBody
import com.prirarex.rainbowstone.ktx.toJsonRequestBody
import com.prirarex.rainbowstone.retrofit.ApiResponse
import com.prirarex.rainbowstone.retrofit.RetrofitClient
import java.util.Date

class ApiUserRepository : BaseRepository() {

    /**
     * The service is resolved on first use, so RetrofitClient is not touched until some request
     * runs; the default lazy delegate makes that first resolution synchronized.
     */
    private val service by lazy { RetrofitClient.service }


    suspend fun bannedUser(mobile: String, verificationCode: String): ApiResponse<Boolean> {
        val jsonObject = JsonObject().apply {
            // Date().time is milliseconds since the epoch, sent as a JSON string rather than a
            // number, and it is taken fresh for each call.
            addProperty("currentTime", Date().time.toString())
            addProperty("mobile", mobile)
            addProperty("productCode", "YOUR_PRODUCT_CODE")
            addProperty("verificationCode", verificationCode)
        }
        // The response type comes from executeHttp's result, so the service method's return type
        // must match ApiResponse<Boolean> here.
        return executeHttp {
            service.bannedUser(jsonObject.jsonObjectToRequestBody())
        }
    }

    /**
     * changeAge, changeGender and changeNickName all post to changeUserInfo and differ only in the
     * one field sent with currentTime; age is passed on as a string, not parsed.
     */
    suspend fun changeAge(age: String): ApiResponse<UserInfo> {
        val jsonObject = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("age", age)
        }
        return executeHttp {
            service.changeUserInfo(jsonObject.jsonObjectToRequestBody())
        }
    }

    suspend fun changeGender(gender: String): ApiResponse<UserInfo> {
        val jsonObject = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("gender", gender)
        }
        return executeHttp {
            service.changeUserInfo(jsonObject.jsonObjectToRequestBody())
        }
    }

    suspend fun changeNickName(nickName: String): ApiResponse<UserInfo> {
        val jsonObject = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("nickName", nickName)
        }
        return executeHttp {
            service.changeUserInfo(jsonObject.jsonObjectToRequestBody())
        }
    }

    /**
     * No mobile is sent here, only the old-number code, the product code and currentTime.
     */
    suspend fun checkOldMobile(oldMobileVerificationCode: String): ApiResponse<Boolean> {
        val jsonObject = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("oldMobileVerificationCode", oldMobileVerificationCode)
            addProperty("productCode", "YOUR_PRODUCT_CODE")
        }
        return executeHttp {
            service.checkOldMobile(jsonObject.jsonObjectToRequestBody())
        }
    }

    /**
     * Unlike resetPassword, this call identifies the account by mobile plus verificationCode and
     * returns a TokenBean.
     */
    suspend fun forgotPassword(mobile: String, newPass: String, verificationCode: String): ApiResponse<TokenBean> {
        val jsonObject = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("mobile", mobile)
            addProperty("newPass", newPass)
            addProperty("productCode", "YOUR_PRODUCT_CODE")
            addProperty("verificationCode", verificationCode)
        }
        return executeHttp {
            service.forgotPassword(jsonObject.jsonObjectToRequestBody())
        }
    }

    /**
     * This body uses the key appCode instead of productCode and has no currentTime.
     */
    suspend fun getAlreadyRegistered(mobile: String): ApiResponse<Boolean> {
        val jsonObject = JsonObject().apply {
            addProperty("mobile", mobile)
            addProperty("appCode", "YOUR_PRODUCT_CODE")
        }
        return executeHttp {
            service.alreadyRegistered(jsonObject.jsonObjectToRequestBody())
        }
    }

    /**
     * The type is sent as its value property, not the enum constant's name, so changing
     * VerificationType values changes the request.
     */
    suspend fun getCheckMessageCode(mobile: String, type: VerificationType, messageCode: String): ApiResponse<String> {
        val jsonObject = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("messageCode", messageCode)
            addProperty("mobile", mobile)
            addProperty("productCode", "YOUR_PRODUCT_CODE")
            addProperty("type", type.value)
        }
        return executeHttp {
            service.checkMessageCode(jsonObject.jsonObjectToRequestBody())
        }
    }

    /**
     * Beyond the fields of getVerificationPicture, this body adds safeCode, the user's answer
     * passed in by the caller.
     */
    suspend fun getSmsVerificationCode(mobile: String, type: VerificationType, safeCode: String): ApiResponse<String> {
        val jsonObject = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("mobile", mobile)
            addProperty("productCode", "YOUR_PRODUCT_CODE")
            addProperty("safeCode", safeCode)
            addProperty("type", type.value)
        }
        return executeHttp {
            service.smsVerificationCode(jsonObject.jsonObjectToRequestBody())
        }
    }

    /**
     * Only this method calls the service with no request body.
     */
    suspend fun getUserInfo(): ApiResponse<UserInfo> {
        return executeHttp {
            service.getUserInfo()
        }
    }

    suspend fun getVerificationPicture(mobile: String, type: VerificationType): ApiResponse<String> {
        val jsonObject = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("mobile", mobile)
            addProperty("productCode", "YOUR_PRODUCT_CODE")
            addProperty("type", type.value)
        }
        return executeHttp {
            service.verificationPicture(jsonObject.jsonObjectToRequestBody())
        }
    }

    /**
     * The whole AccountInfo is serialized as the body, so no currentTime or product code is added
     * here; the same holds for register.
     */
    suspend fun login(info: AccountInfo): ApiResponse<TokenBean> {
        return executeHttp {
            service.login(info.toJsonRequestBody())
        }
    }

    /**
     * The logout body holds nothing but currentTime.
     */
    suspend fun logout(): ApiResponse<Boolean> {
        val jsonObject = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
        }
        return executeHttp {
            service.logout(jsonObject.jsonObjectToRequestBody())
        }
    }

    suspend fun register(info: RegisterInfo): ApiResponse<Boolean> {
        return executeHttp {
            service.register(info.toJsonRequestBody())
        }
    }

    /**
     * Only the new password and currentTime are sent.
     */
    suspend fun resetPassword(newPass: String): ApiResponse<TokenBean> {
        val jsonObject = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("newPass", newPass)
        }
        return executeHttp {
            service.resetPassword(jsonObject.jsonObjectToRequestBody())
        }
    }

    /**
     * The new number and its code are sent with the product code; checkOldMobile is a separate
     * call.
     */
    suspend fun resetPhoneNumber(newMobile: String, newMobileVerificationCode: String): ApiResponse<TokenBean> {
        val jsonObject = JsonObject().apply {
            addProperty("currentTime", Date().time.toString())
            addProperty("newMobile", newMobile)
            addProperty("newMobileVerificationCode", newMobileVerificationCode)
            addProperty("productCode", "YOUR_PRODUCT_CODE")
        }
        return executeHttp {
            service.resetPhoneNumber(jsonObject.jsonObjectToRequestBody())
        }
    }

    /**
     * Like getAlreadyRegistered, this body omits currentTime, but it uses the productCode key.
     */
    suspend fun smsLogin(mobile: String, verificationCode: String): ApiResponse<TokenBean> {
        val jsonObject = JsonObject().apply {
            addProperty("mobile", mobile)
            addProperty("productCode", "YOUR_PRODUCT_CODE")
            addProperty("verificationCode", verificationCode)
        }
        return executeHttp {
            service.smsLogin(jsonObject.jsonObjectToRequestBody())
        }
    }
}
