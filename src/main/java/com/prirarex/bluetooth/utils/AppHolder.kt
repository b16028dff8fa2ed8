package com.prirarex.bluetooth.utils

import android.app.Application
import android.content.Context

/** Holds the application context and the process-wide start flags. */
class AppHolder private constructor(val context: Context) {
    var appStarted = false
    /** The gateway upgrade prompt is shown at most once per process. */
    var upgradePromptPending = true

    companion object {
        @Volatile
        private var instance: AppHolder? = null

        @JvmStatic
        fun init(application: Application) {
            instance = AppHolder(application)
        }

        @JvmStatic
        fun getInstance(): AppHolder = instance ?: throw IllegalStateException("AppHolder.init not called")
    }
}
