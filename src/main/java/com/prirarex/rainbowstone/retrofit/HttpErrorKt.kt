/*
 * Reacts to failed API results. handlingApiExceptions acts on a server error code and
 * handlingExceptions on a thrown exception, and both show toasts through the app context from
 * AppHolder. JvmName fixes the Java class name for these top-level functions.
 */
@file:JvmName("HttpErrorKt")

package com.prirarex.rainbowstone.retrofit

import com.google.gson.JsonParseException
import com.prirarex.bluetooth.utils.AppHolder
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.emitToFlow
import com.prirarex.rainbowstone.ktx.showToastOnMain
import com.prirarex.rainbowstone.ktx.startLoginActivity

import kotlinx.coroutines.MainScope

import repository.AccountRepository
import repository.LanguageRepository

import retrofit2.HttpException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Only the token-expiry code acts; any other code, including null, does nothing. For an expired
 * token, the steps run in order: null is emitted into AccountRepository.tokenFlow, a toast is
 * shown, then the login screen opens.
 */
fun handlingApiExceptions(errorCode: Int?, msg: String?) {
    if (errorCode == HttpError.TOKEN_EXPIRE.code) {
        MainScope().emitToFlow(AccountRepository.tokenFlow, null)
        AppHolder.getInstance().context.showToastOnMain(LanguageRepository.formatResource(
            R.string.error_token_expire))
        AppHolder.getInstance().context.startLoginActivity()
    }
}

/**
 * The JVM coroutine CancellationException is this java.util.concurrent type, so a cancelled
 * request matches that branch and stays silent; any unlisted exception type is silent too.
 */
fun handlingExceptions(e: Throwable) {
    when (e) {
        is HttpException -> AppHolder.getInstance().context.showToastOnMain(
            LanguageRepository.formatResource(R.string.error_http_exception))
        is ConnectException -> AppHolder.getInstance().context.showToastOnMain(
            LanguageRepository.formatResource(R.string.error_connect_exception))
        is CancellationException -> {
        }
        is SocketTimeoutException -> AppHolder.getInstance().context.showToastOnMain(
            LanguageRepository.formatResource(R.string.error_socket_timeout_exception))
        is JsonParseException -> AppHolder.getInstance().context.showToastOnMain(
            LanguageRepository.formatResource(R.string.error_json_exception))
        else -> {
        }
    }
}
