/*
 * Builds Retrofit services that share one lazily created OkHttpClient, which has logging and token
 * interceptors and a 5-second connect timeout. Subclasses add their own settings in handleBuilder,
 * which runs once, on the first getService call.
 */
package app.base

import com.prirarex.rainbowstone.retrofit.interceptor.LogInterceptor
import com.prirarex.rainbowstone.retrofit.interceptor.TokenInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

abstract class RetrofitFactory {

    private val client by lazy {
        OkHttpClient.Builder()
            .addInterceptor(LogInterceptor().apply {
                colorLevel = LogInterceptor.ColorLevel.DEBUG
                logLevel = LogInterceptor.LogLevel.NONE
            })
            .addInterceptor(
                TokenInterceptor())
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .apply {
                // This runs after the built-in interceptors and timeout, so subclass interceptors
                // are added after them and the subclass may override the timeout.
                handleBuilder(this)
            }
            .build()
    }

    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)

    /**
     * Each call builds a new Retrofit instance, but every instance reuses the same client.
     */
    open fun <Service> getService(serviceClass: Class<Service>,baseUrl:String):Service =
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build().create(serviceClass)

    companion object CLIENT {
        private const val TIME_OUT = 5
    }
}
