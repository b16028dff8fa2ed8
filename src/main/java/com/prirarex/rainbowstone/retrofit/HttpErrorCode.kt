/*
 * Maps known server error codes to display text by passing a string resource to
 * LanguageRepository.formatResource; unknown codes give an empty string.
 */
package com.prirarex.rainbowstone.retrofit

import androidx.annotation.StringRes

import com.prirarex.rainbowstone.R

import repository.LanguageRepository

object HttpErrorCode {


    /**
     * Single funnel for resource lookup, so every code resolves its text the same way.
     */
    private fun composeText(@StringRes textRes: Int): String {
        return LanguageRepository.formatResource(textRes)
    }

    /**
     * 将错误码转换为具体的错误提示文字
     */
    fun transform(code: Int?): String {
        // A null code, or any code not listed (including the success code 0), falls to else and
        // returns "", so callers should check for an empty result before showing it. For example,
        // transform(20505) returns the error_code_20505 text, and transform(99999) returns "".
        // Branch order does not matter because each case is a distinct constant, which is why
        // 20513 still matches though it sits after the 215xx group. 10021 is the same value as
        // HttpError.TOKEN_EXPIRE.code.
        return when (code) {
            10000 -> composeText(R.string.error_code_10000)
            10004 -> composeText(R.string.error_code_10004)
            10021 -> composeText(R.string.error_code_10021)  //token过期
            20500 -> composeText(R.string.error_code_20500)
            20501 -> composeText(R.string.error_code_20501)
            20502 -> composeText(R.string.error_code_20502)
            20503 -> composeText(R.string.error_code_20503)
            20504 -> composeText(R.string.error_code_20504)
            20505 -> composeText(R.string.error_code_20505)
            20506 -> composeText(R.string.error_code_20506)
            20507 -> composeText(R.string.error_code_20507)
            20508 -> composeText(R.string.error_code_20508)
            20509 -> composeText(R.string.error_code_20509)
            20510 -> composeText(R.string.error_code_20510)
            20511 -> composeText(R.string.error_code_20511)
            20512 -> composeText(R.string.error_code_20512)
            21500 -> composeText(R.string.error_code_21500)
            21501 -> composeText(R.string.error_code_21501)
            21502 -> composeText(R.string.error_code_21502)
            21503 -> composeText(R.string.error_code_21503)
            21504 -> composeText(R.string.error_code_21504)
            20513 -> composeText(R.string.error_code_20513)
            21506 -> composeText(R.string.error_code_21506)
            21508 -> composeText(R.string.error_code_21508)
            else -> ""
        }
    }
}
