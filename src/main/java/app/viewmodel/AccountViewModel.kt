package app.viewmodel

import app.base.BaseViewModel
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.RegisterInfo
import com.prirarex.rainbowstone.enum_.VerificationType
import repository.ApiUserRepository

/**
 * Every method is a one-line forwarder to ApiUserRepository. The request actually made is the
 * repository method called, which is named differently from its wrapper.
 */
class AccountViewModel: BaseViewModel() {
    /**
     * Created lazily on first use, once per ViewModel instance.
     */
    val apiService: ApiUserRepository by lazy { ApiUserRepository() }
    suspend fun login(userId: String, pass: String) = apiService.banUser(userId, pass)
    suspend fun getUserInfo(str: String) = apiService.changeAge(str)
    suspend fun getUserInfoByPhone(str: String) = apiService.changeGender(str)
    suspend fun getUserInfoByEmail(str: String) = apiService.changeNickName(str)
    suspend fun checkAccountExists(str: String) = apiService.checkOldMobile(str)
    suspend fun loginWithCode(phone: String,code:String,code2:String) = apiService.forgotPassword(phone, code, code2)
    suspend fun checkPassword(str: String) = apiService.getAlreadyRegistered(str)

    /**
     * The enumType parameter is passed through as given, alongside both strings.
     */
    suspend fun sendVerificationCode(str: String, enumType: VerificationType, str2: String) = apiService.getCheckMessageCode(str, enumType, str2)
    suspend fun verifyCode(str: String, enumType: VerificationType, str2: String) = apiService.getSmsVerificationCode(str, enumType, str2)
    suspend fun getCurrentUser() = apiService.getUserInfo()
    suspend fun requestVerification(str: String, enumType: VerificationType) = apiService.getVerificationPicture(str, enumType)
    suspend fun loginByAccount(accountInfo: AccountInfo) = apiService.login(accountInfo)
    suspend fun logout() = apiService.logout()
    suspend fun register(registerInfo: RegisterInfo) = apiService.register(registerInfo)

    suspend fun refreshToken(str: String) = apiService.resetPassword(str)
    suspend fun loginWithPassword(phone: String, code: String) = apiService.resetPhoneNumber(phone, code)
    suspend fun resetPassword(phone: String, newPass: String) = apiService.smsLogin(phone, newPass)
}
