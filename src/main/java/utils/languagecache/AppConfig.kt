package utils.languagecache

object AppConfig {
    /** Preferences file that keeps the product dictionary fetched by NetProductCacheUtil. */
    const val NET_LANGUAGE_SP_NAME = "net_language"
}
