/*
 * Keeps app settings as key-value pairs in one private SharedPreferences file. init must run
 * first, because every read and write goes through the lateinit sp. set writes by the value's
 * runtime type, and get reads by the requested type, returning a fixed default when the key is
 * missing.
 */
package com.prirarex.bluetooth.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.log.RcLog

object SPUtils {
    private const val TAG = "SPUtils"
    const val SHARE_PREFERENCE_FILE = "helmet_client"
    lateinit var sp: SharedPreferences

    const val KEY_LOGIN_MODE = "login_mode"
    const val KEY_VERSION = "version"
    const val KEY_AES_KEY = "aes_key"
    const val KEY_AES_DATA = "aes_data"
    const val KEY_TOKEN = "token"
    const val KEY_ACCOUNT_INFO = "account_info"
    const val LANGUAGE = "language"
    const val THEMES = "themes"

    fun init(context: Context) {
        sp = context.getSharedPreferences(SHARE_PREFERENCE_FILE, Context.MODE_PRIVATE)
    }

    /**
     * Only String, Boolean, Int, Float and Long values are written; a value of any other type
     * leaves the file unchanged. The core-ktx edit block applies rather than commits, and only the
     * key is logged.
     */
    fun set(key: String, value: Any) {
        RcLog.d(TAG, "[set]key:$key")
        sp.edit {
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
            }
        }
    }

    /**
     * All of these members return the same sp instance or forward to set.
     */
    val preferences: SharedPreferences get() = sp
    val sharedPreferences: SharedPreferences get() = sp
    fun sharedPreferences(): SharedPreferences = sp
    fun prefs(): SharedPreferences = sp
    fun getPrefs(): SharedPreferences = sp
    fun get(): SharedPreferences = sp
    fun put(key: String, value: Any) = set(key, value)
    fun putString(key: String, value: String) = set(key, value)

    /** The model picture's address of a bike, kept under its MAC (read back by MyBitmapUtils). */
    fun saveModelImage(mac: String, imageUrl: String) = set(mac, imageUrl)

    fun remove(key: String) {
        sp.edit {
            remove(key)
        }
    }

    inline fun <reified T> get(key: String): T? {
        // A missing key gives null for String, false for Boolean and -1 for Int, Float and Long,
        // so a stored -1 or false reads the same as an absent key. Any other T gives null.
        val res: Any? = when(T::class) {
            String::class -> sp.getString(key, null)
            Boolean::class -> sp.getBoolean(key, false)
            Int::class -> sp.getInt(key, -1)
            Float::class -> sp.getFloat(key, -1f)
            Long::class -> sp.getLong(key, -1)
            else -> null
        }
        return res as? T
    }
}
