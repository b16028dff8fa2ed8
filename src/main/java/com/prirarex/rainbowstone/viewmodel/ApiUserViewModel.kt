/*
 * Gives screens suspend access to account operations: registration, verification codes, password
 * and SMS login, profile edits and logout. Each method hands its call to a single
 * ApiUserRepository and returns that call's ApiResponse unchanged. There is no dispatcher switch,
 * caching or error handling here, so each method must be called from a coroutine, and repository
 * exceptions reach the caller. The shown code keeps no login state, so the caller must keep any
 * TokenBean that comes back.
 */
package com.prirarex.rainbowstone.viewmodel

import com.prirarex.rainbowstone.base.BaseViewModel
import com.prirarex.rainbowstone.bean.AccountInfo
import com.prirarex.rainbowstone.bean.RegisterInfo
import com.prirarex.rainbowstone.bean.TokenBean
import com.prirarex.rainbowstone.bean.UserInfo
import com.prirarex.rainbowstone.enum_.VerificationType
import com.prirarex.rainbowstone.repository.ApiUserRepository
import com.prirarex.rainbowstone.retrofit.ApiResponse

class ApiUserViewModel : BaseViewModel() {

    /**
     * The repository is created on first use and then shared by every method of this instance, so
     * all account calls go through the same repository object.
     */
    private val repository by lazy { ApiUserRepository() }

    /**
     * 获取用户基本信息
     */
    suspend fun getUserInfo(): ApiResponse<UserInfo> {
        return repository.getUserInfo()
    }

    /**
     * 注册
     */
    suspend fun register(registerInfo: RegisterInfo): ApiResponse<Boolean> {
        return repository.register(registerInfo)
    }

    /**
     * 获取验证码图片
     */
    suspend fun getVerificationPicture(mobile: String, type: VerificationType): ApiResponse<String> {
        return repository.getVerificationPicture(mobile, type)
    }

    /**
     * 查询用户是否注册
     */
    suspend fun getAlreadyRegistered(mobile: String): ApiResponse<Boolean> {
        return repository.getAlreadyRegistered(mobile)
    }

    /**
     * 获取短信验证码
     */
    suspend fun getSmsVerificationCode(mobile: String, type: VerificationType ,safeCode: String): ApiResponse<String> {
        // safeCode is not validated here; an empty value reaches the repository unchanged.
        return repository.getSmsVerificationCode(mobile, type, safeCode)
    }

    /**
     * 校验短信验证码
     */
    suspend fun getCheckMessageCode(mobile: String, type: VerificationType ,messageCode: String): ApiResponse<String> {
        // Takes the same mobile and VerificationType pair as getSmsVerificationCode, plus the code
        // the user received. All three are forwarded without checks.
        return repository.getCheckMessageCode(mobile, type, messageCode)
    }

    /**
     * 登录
     */
    suspend fun login(accountInfo: AccountInfo): ApiResponse<TokenBean> {
        return repository.login(accountInfo)
    }

    /**
     * 短信登录
     */
    suspend fun smsLogin(phoneNumber:String,verificationCode: String): ApiResponse<TokenBean> {
        return repository.smsLogin(phoneNumber, verificationCode)
    }

    /**
     * 重置手机号码
     */
    suspend fun resetPhoneNumber(newMobile: String,verificationCode: String): ApiResponse<TokenBean> {
        // resetPhoneNumber, resetPassword and forgotPassword return a TokenBean, as login does,
        // rather than a Boolean, so these calls also hand a token back to the caller.
        return repository.resetPhoneNumber(newMobile, verificationCode)
    }

    /**
     * 验证老手机号
     */
    suspend fun checkOldMobile(verificationCode: String): ApiResponse<Boolean> {
        return repository.checkOldMobile(verificationCode)
    }

    /**
     * 重置密码
     */
    suspend fun resetPassword(newPassword: String): ApiResponse<TokenBean> {
        return repository.resetPassword(newPassword)
    }

    /**
     * Takes the same mobile and verification code pair as smsLogin but returns a Boolean instead
     * of a token.
     */
    suspend fun bannedUser(mobile: String,verificationCode: String): ApiResponse<Boolean> {
        return repository.bannedUser(mobile, verificationCode)
    }

    /**
     * 忘记密码
     */
    suspend fun forgotPassword(mobile: String,password: String,verificationCode: String): ApiResponse<TokenBean> {
        return repository.forgotPassword(mobile, password, verificationCode)
    }

    /**
     * 退出账号
     */
    suspend fun logout(): ApiResponse<Boolean> {
        return repository.logout()
    }

    /**
     * 修改个人信息
     */
    suspend fun changeUserInfo(userInfo: UserInfo): ApiResponse<UserInfo> {
        return repository.changeUserInfo(userInfo)
    }

    /**
     * 修改昵称
     */
    suspend fun changeNickName(name: String): ApiResponse<UserInfo> {
        // changeNickName, changeGender and changeAge each send one field as a String, while
        // changeUserInfo sends a whole UserInfo. All four return the resulting UserInfo. Age
        // travels as a String, and no numeric check is done here.
        return repository.changeNickName(name)
    }

    /**
     * 修改性别
     */
    suspend fun changeGender(gender: String): ApiResponse<UserInfo> {
        return repository.changeGender(gender)
    }

    /**
     * 修改年龄
     */
    suspend fun changeAge(age: String): ApiResponse<UserInfo> {
        return repository.changeAge(age)
    }
}
