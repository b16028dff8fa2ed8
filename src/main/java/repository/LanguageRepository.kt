/*
 * Fetches a localized string table from a remote app-language endpoint once internet is available,
 * keeps it in memory and in a private SharedPreferences file, and serves text lookups that fall
 * back from memory to preferences to bundled Android string resources. A coroutine started when
 * the object initializes watches a readiness StateFlow; each time it reads false, it waits for
 * connectivity, fetches, picks the Chinese or English map, and retries every ten seconds until
 * readiness becomes true. clearCache resets readiness, which makes that collector fetch again.
 * composeText shows the bundled text while readiness is false, then swaps in the cached or stored
 * translation.
 */
package repository

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cache.LanguageCache
import com.prirarex.bluetooth.utils.AppHolder
import com.prirarex.rainbowstone.ktx.requestFlow
import com.prirarex.rainbowstone.retrofit.parseData
import com.prirarex.rainbowstone.repository.PhoneStatusRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.log.RcLog
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore

object LanguageRepository {
    /**
     * Persisted translations live in their own "language_app" file, separate from PreferenceStore,
     * which holds the user's "language" choice.
     */
    private val prefs by lazy { AppHolder.getInstance().context.getSharedPreferences("language_app", Context.MODE_PRIVATE) }
    private val languageCache = LanguageCache()
    private val store by lazy { ApiDeviceRepository() }
    /**
     * False at start and after clearCache; set true only inside the success callback below.
     */
    private val languageCacheReadyFlow = MutableStateFlow(false)

    init {
        MainScope().launch(Dispatchers.IO) {
            languageCacheReadyFlow.collect { ready ->
                RcLog.logDebug("LanguageRepository", "[languageCacheReadyFlow]ready:$ready ")
                // A true emission needs no fetch, so only false values start the retry loop.
                if (ready) return@collect
                while (isActive) {
                    // Wait until internet is available
                    PhoneStatusRepository.internetFlow.takeWhile { !it }
                        .collect { RcLog.logDebug("LanguageRepository", "[init]wait internet") }
                    // requestFlow is reduced to its first emission, so each pass makes one
                    // request.
                    val response = suspend { store.getAppLanguage() }.requestFlow().first()
                    parseData(response) {
                        setOnSuccess { result ->
                            if (result == null) return@setOnSuccess
                            val languageSystemType = AppHolder.getInstance()
                                .context.resources.configuration.locale.language.toString()
                            val languageAppType = PreferenceStore.preferences.getString("language", "default") as String
                            RcLog.logDebug(
                                "LanguageRepository",
                                "[getAppLanguage]languageSystemType:$languageSystemType, languageAppType:$languageAppType "
                            )
                            // System "zh" with app "default" gives china; app "zh" gives china
                            // whatever the system says; system "zh" with app "en" gives english,
                            // as does every other combination.
                            val languageMap =
                                if (languageSystemType.contains("zh") && languageAppType == "default") {
                                    result.china
                                } else if (languageAppType == "zh") {
                                    result.china
                                } else result.english

                            val editor = prefs.edit()
                            languageMap.entries.forEach { item ->
                                languageCache.put(item.key, item.value.replace("\\n", "\n"))
                                editor.putString(item.key, item.value.replace("\\n", "\n"))
                                editor.apply()
                            }
                            languageCacheReadyFlow.value = true
                        }
                    }
                    // Only a successful callback sets readiness, so this break is the loop's only
                    // normal exit.
                    if (languageCacheReadyFlow.value) break
                    delay(10_000)
                }
            }
        }
    }

    /**
     * Persisted preferences are kept, so lookups still find stored values until the refetch
     * triggered by the false readiness completes.
     */
    fun clearCache() {
        languageCache.clear()
        languageCacheReadyFlow.value = false
    }

    /**
     * Lookup order is memory, then preferences, then the bundled resource; empty strings are
     * skipped. If formatting fails, the raw template is returned: a cached "Hi %s" with no
     * arguments throws, so "Hi %s" comes back. If nothing resolves, the result is "".
     */
    fun formatResource(id: Int, vararg formatArgs: Any): String {
        val ctx = AppHolder.getInstance().context
        val resources = ctx.resources
        val resName = resources.getResourceEntryName(id)
        // Keys are resource entry names, so R.string.ok is looked up as "ok".
        languageCache.get(resName)?.takeIf { it.isNotEmpty() }?.let { cached ->
            return runCatching { String.format(cached, *formatArgs) }.getOrElse { cached }
        }
        readStoredString(resName)?.takeIf { it.isNotEmpty() }?.let { stored ->
            return runCatching { String.format(stored, *formatArgs) }.getOrElse { stored }
        }
        return runCatching { resources.getString(id, *formatArgs) }
            .getOrNull()
            ?.ifEmpty { "" }
            ?: ""
    }

    @SuppressLint("DiscouragedApi")
    fun formatResourceByName(resName: String, vararg formatArgs: Any): String {
        val ctx = AppHolder.getInstance().context
        // Resolves the name to an id among this package's string resources, then uses the same
        // lookup chain.
        val resId = ctx.resources.getIdentifier(resName, "string", ctx.packageName)
        return formatResource(resId, *formatArgs)
    }

    /**
     * Observes the cache readiness, sends initial display, and post-updates the view with cached text when ready.
     */
    fun composeText(view: TextView, lifecycleOwner: LifecycleOwner, id: Int, vararg formatArgs: Any) {
        val scope = lifecycleOwner.lifecycleScope
        scope.launch(Dispatchers.IO) {
            val name = view.resources.getResourceEntryName(id)
            // takeWhile emits while readiness is false and finishes as soon as it is true, so an
            // already-ready cache skips the bundled placeholder. While false, the coroutine
            // suspends here until the fetch succeeds.
            languageCacheReadyFlow.takeWhile { !it }.collect {
                val initial = runCatching { view.resources.getString(id, *formatArgs) }.getOrNull()
                if (!initial.isNullOrEmpty()) {
                    view.post { view.text = initial }
                }
            }
            // Unlike formatResource, a present but empty cached value ends the lookup and leaves
            // the view unchanged.
            val cached = languageCache.get(name)
            if (cached != null) {
                if (cached.isNotEmpty()) {
                    // The work runs on the IO dispatcher, so view updates are posted to the view's
                    // UI thread.
                    view.post {
                        val formatted = runCatching { String.format(cached, *formatArgs) }.getOrElse { cached }
                        view.text = formatted
                    }
                }
                return@launch
            }
            val stored = readStoredString(name)
            if (stored != null) {
                if (stored.isNotEmpty()) {
                    view.post {
                        val formatted = runCatching { String.format(stored, *formatArgs) }.getOrElse { stored }
                        view.text = formatted
                    }
                }
                return@launch
            }
            // The bundled resource is reached only when the key exists in neither memory nor
            // preferences.
            val fallback = runCatching { view.resources.getString(id, *formatArgs) }.getOrNull()
            if (!fallback.isNullOrEmpty()) {
                view.post { view.text = fallback }
            }
        }
    }

    /**
     * These three overloads are aliases that all run composeText.
     */
    fun bindText(view: TextView, lifecycleOwner: LifecycleOwner, id: Int, vararg formatArgs: Any) = composeText(view, lifecycleOwner, id, *formatArgs)
    fun setText(view: TextView, lifecycleOwner: LifecycleOwner, id: Int, vararg formatArgs: Any) = composeText(view, lifecycleOwner, id, *formatArgs)
    fun setLanguageText(view: TextView, lifecycleOwner: LifecycleOwner, id: Int, vararg formatArgs: Any) = composeText(view, lifecycleOwner, id, *formatArgs)
    /**
     * Each of these accessors returns this same singleton object.
     */
    val instance get() = this
    @JvmName("instanceOf")
    fun getInstance() = this
    fun get() = this
    /**
     * Looks the name up through formatResourceByName with no format arguments.
     */
    fun getString(context: Context, textName: String) = formatResourceByName(textName)
    fun getText(context: Context, textName: String) = formatResourceByName(textName)
    // Call form setText(context, view, textName): a name whose string is empty is shown as it is
    fun setText(context: Context, view: TextView, textName: String) { view.text = formatResourceByName(textName).ifEmpty { textName } }

    /**
     * Returns null when the key is absent or the preferences read throws.
     */
    fun readStoredString(key: String): String? = runCatching { prefs.getString(key, null) }.getOrNull()
}
