/*
 * Fetches a product's language dictionary from the network, picks its Chinese or English map,
 * shows one entry in an optional TextView, and stores every entry in both the shared memory cache
 * and a private SharedPreferences file. requestText is the entry point. A loading flag blocks new
 * requests until the current one ends in success, failure or error.
 */
package utils.languagecache

import android.content.Context
import android.widget.TextView
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore
import com.prirarex.rainbowstone.bean.LanguageBean
import com.prirarex.rainbowstone.utils.cache.MemoryCacheUtils
import com.prirarex.rainbowstone.ktx.launchFlow
import repository.ApiDeviceRepository
import com.prirarex.rainbowstone.retrofit.parseData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Des: 网络字典缓存
 */
class NetProductCacheUtil constructor(private val memoryCacheUtils: MemoryCacheUtils) {
    /**
     * The repository is created on first use, not when this class is built.
     */
    private val repositoryLazy = lazy {
        ApiDeviceRepository()
    }

    /**
     * requestText sets this flag and every result branch of getText clears it; a branch that
     * skipped clearing it would cause all later requests to be dropped.
     */
    private var loading = false

    private fun getRepository(): ApiDeviceRepository {
        return repositoryLazy.value
    }

    private fun getText(context: Context, productId: String, view: TextView?, textName: String) {
        MainScope().launch {
            launchFlow({
                getRepository().getProductLanguage(productId)
            }).collectLatest {
                it.parseData {
                    onSuccess = {
                        val language =
                            context.resources.configuration.locale.language.toString()
                        val rerverLan =
                            PreferenceStore.sharedPreferences().getString("language", "").toString()
                        var languageHashMap: Map<String, String>? = null
                        if (language == "zh" || rerverLan == "zh") {
                            // Chinese is chosen if either the device locale or the stored
                            // "language" preference is "zh", so an English device with the
                            // preference set to "zh" still gets the china map.
                            languageHashMap = it?.china
                        } else {
                            languageHashMap = it?.english
                        }
                        if (view != null && languageHashMap != null) {
                            // If textName is not a key in the map, the text is set to null.
                            view.text = languageHashMap[textName]
                        }
                        // 网络字典存储
                        val sp = context.getSharedPreferences(AppConfig.NET_LANGUAGE_SP_NAME, Context.MODE_PRIVATE)
                        val editor = sp.edit()
                        if (languageHashMap != null) {
                            // Each entry goes to both caches, and the preference edits are saved
                            // together by the single apply after the loop.
                            for ((key, value) in languageHashMap) {
                                memoryCacheUtils.put(key, value)
                                editor.putString(key, value)
                            }
                        }
                        editor.apply()
                        loading = false
                    }
                    onFailed = { errorCode, errorMsg ->
                        loading = false
                    }
                    onError = {
                        loading = false
                    }
                }
            }
        }
    }


    fun requestText(context: Context, productId: String, view: TextView?, textName: String) {
        /**http 缓存字典 */
        if (loading) return
        // The flag is set before the coroutine starts, so a second call made meanwhile returns
        // early.
        loading = true
        getText(context, productId, view, textName)
    }
}
