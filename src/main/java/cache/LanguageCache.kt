package cache

import java.util.concurrent.ConcurrentHashMap

/** In-memory texts of the server's language pack, keyed by string resource name. */
class LanguageCache {
    private val texts = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) {
        texts[key] = value
    }

    fun get(key: String): String? = texts[key]

    fun clear() = texts.clear()

    companion object {
        private val shared = LanguageCache()

        fun instance() = shared
    }
}
