/*
 * Holds the login mode as a state flow, restoring it from preferences when the view model is built
 * and writing each value back. The init block reads the stored string, parses it with fromValue
 * and hands it to emitToMutableFlow on a MainScope. A collector in viewModelScope then persists
 * every value the flow holds. switchLoginMode is the public way to change the mode.
 */
package com.prirarex.rainbowstone.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.prirarex.rainbowstone.ktx.emitToMutableFlow
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log.RcLog
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    companion object {

        private const val LOGIN_MODE_KEY = "login_mode"

    }

    enum class LoginMode(val value: String) {
        VERIFICATION("verification"),
        PASSWORD("password");

        companion object {
            /**
             * Compares the string with each constant's value; any other string, such as a
             * corrupted preference, throws, and init calls this, so that would fail construction.
             */
            fun fromValue(value: String): LoginMode {
                return when (value) {
                    VERIFICATION.value -> VERIFICATION
                    PASSWORD.value -> PASSWORD
                    else -> throw IllegalArgumentException("No such value enum constant")
                }
            }
        }
    }

    /**
     * Starts as PASSWORD, so observers see PASSWORD until the stored mode is applied.
     */
    private val mutableModeFlow = MutableStateFlow<LoginMode>(LoginMode.PASSWORD)
    val modeFlow: StateFlow<LoginMode> = mutableModeFlow

    init {
        // Get local login mode
        val localMode = PreferenceStore.getPrefs()
            .getString(LOGIN_MODE_KEY, LoginMode.PASSWORD.value) as String
        // Make local-mode effective
        MainScope().emitToMutableFlow(mutableModeFlow, LoginMode.fromValue(localMode))
        // Save the login mode to local-cache when it emitted new value
        viewModelScope.launch {
            // A StateFlow delivers its current value first, so the mode is written back even when
            // it has not changed.
            modeFlow.collectLatest {
                PreferenceStore.putString(LOGIN_MODE_KEY, it.value)
            }
        }
    }

    fun switchLoginMode(mode: LoginMode) {
        RcLog.log("LoginViewModel", "[switchLoginMode]mode:$mode")
        MainScope().emitToMutableFlow(mutableModeFlow, mode)
    }

}
