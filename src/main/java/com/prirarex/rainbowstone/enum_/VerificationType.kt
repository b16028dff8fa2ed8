/*
 * Maps each verification purpose to a numeric string code, sent to screens as the
 * "verificationType" intent extra.
 */
package com.prirarex.rainbowstone.enum_

enum class VerificationType(val value: String) {
    /** 注册 **/
    REGISTER ("1"),

    /** 登录 **/
    LOGIN ("2"),

    /** 忘记密码 **/
    FORGOT_PASSWORD ("3"),

    /** 重置手机号-老手机 **/
    RESET_PHONE_NUMBER_OLD ("4"),

    /** 重置手机号-新手机 **/
    RESET_PHONE_NUMBER_NEW ("5"),

    /** 封禁门户用户 **/
    BANNED_USER_CODE ("6"),

    /** 修改密码 **/
    PASSWORD_VERIFICATION_ACTIVITY ("7")

    ;

}
