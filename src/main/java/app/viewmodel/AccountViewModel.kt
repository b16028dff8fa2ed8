/*
 * Gives account screens suspend calls for login, SMS login, registration, SMS and picture
 * verification, password resets, phone-number change, profile edits, banning and logout. It passes
 * each request straight through to one repository instance and adds no state or checks of its own.
 */
package app.viewmodel

import app.base.BaseViewModel
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.RegisterInfo
import com.prirarex.rainbowstone.enum_.VerificationType
import repository.ApiUserRepository

/**
 * Every method is a one-line forwarder to the ApiUserRepository method of the same name.
 */
class AccountViewModel: BaseViewModel() {
    /**
     * Built on first use and then reused by every method below, so all calls from one view model
     * share a single repository instance.
     */
    val apiService: ApiUserRepository by lazy { ApiUserRepository() }
    /**
     * None of these methods launches a coroutine, so each runs in the caller's scope and is
     * cancelled with it, not with viewModelScope.
     */
    suspend fun bannedUser(mobile: String, verificationCode: String) = apiService.bannedUser(mobile, verificationCode)
    suspend fun changeAge(age: String) = apiService.changeAge(age)
    suspend fun changeGender(gender: String) = apiService.changeGender(gender)
    suspend fun changeNickName(nickName: String) = apiService.changeNickName(nickName)
    suspend fun checkOldMobile(oldMobileVerificationCode: String) = apiService.checkOldMobile(oldMobileVerificationCode)
    suspend fun forgotPassword(mobile: String, newPass: String, verificationCode: String) = apiService.forgotPassword(mobile, newPass, verificationCode)
    suspend fun getAlreadyRegistered(mobile: String) = apiService.getAlreadyRegistered(mobile)

    /**
     * The type parameter is passed through as given, alongside both strings.
     */
    suspend fun getCheckMessageCode(mobile: String, type: VerificationType, messageCode: String) = apiService.getCheckMessageCode(mobile, type, messageCode)
    suspend fun getSmsVerificationCode(mobile: String, type: VerificationType, safeCode: String) = apiService.getSmsVerificationCode(mobile, type, safeCode)
    suspend fun getUserInfo() = apiService.getUserInfo()
    /**
     * Unlike getSmsVerificationCode, this takes no safe code, only the mobile number and the
     * verification type.
     */
    suspend fun getVerificationPicture(mobile: String, type: VerificationType) = apiService.getVerificationPicture(mobile, type)
    suspend fun login(info: AccountInfo) = apiService.login(info)
    suspend fun logout() = apiService.logout()
    suspend fun register(registerInfo: RegisterInfo) = apiService.register(registerInfo)

    suspend fun resetPassword(newPass: String) = apiService.resetPassword(newPass)
    suspend fun resetPhoneNumber(newMobile: String, newMobileVerificationCode: String) = apiService.resetPhoneNumber(newMobile, newMobileVerificationCode)
    suspend fun smsLogin(mobile: String, verificationCode: String) = apiService.smsLogin(mobile, verificationCode)
}
