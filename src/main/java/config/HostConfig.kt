package config

import com.prirarex.rainbowstone.BuildConfig

/**
 * Outside addresses. Each is a setting whose default is the code's own value; runs and tests set
 * the system property before the app makes its first request, e.g.
 * System.setProperty("rainbowstone.baseUrl", "http://127.0.0.1:8080/").
 */
object HostConfig {
    const val BASE_URL = "rainbowstone.baseUrl"
    const val OSS_ENDPOINT = "rainbowstone.ossEndpoint"

    /** REST base URL; read once by RetrofitClient. */
    fun baseUrl(): String = System.getProperty(BASE_URL) ?: BuildConfig.IOT_URL

    /** OSS endpoint; [default] is the endpoint the caller names. */
    fun ossEndpoint(default: String): String = System.getProperty(OSS_ENDPOINT) ?: default
}
