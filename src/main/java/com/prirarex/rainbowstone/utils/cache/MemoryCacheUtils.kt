package com.prirarex.rainbowstone.utils.cache

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import java.io.File

/**
 * Memory tier of the caches (pictures and the product dictionary texts), one store shared by all
 * instances; the companion measures and clears everything the app caches.
 */
class MemoryCacheUtils {
    fun getBitmapFromMemory(url: String): Bitmap? = cache.get(url) as? Bitmap
    fun setBitmapToMemory(url: String, bitmap: Bitmap) { cache.put(url, bitmap) }
    fun saveBitmap(url: String, bitmap: Bitmap) = setBitmapToMemory(url, bitmap)
    fun put(key: String, value: String) { cache.put(key, value) }

    companion object {
        /** An eighth of the heap, counted in bytes. */
        private val cache = object : LruCache<String, Any>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
            override fun sizeOf(key: String, value: Any) = if (value is Bitmap) value.byteCount else value.toString().length * 2
        }

        private fun dirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

        /** Size of the cache directories (the pictures' disk tier among them), e.g. "0B", "12.5KB", "3.2MB". */
        fun getCacheSize(context: Context): String {
            val bytes = dirs(context).sumOf { dir -> dir.walk().filter(File::isFile).sumOf(File::length) }
            return when {
                bytes < 1024 -> "${bytes}B"
                bytes < 1024 * 1024 -> "%.1fKB".format(bytes / 1024.0)
                bytes < 1024 * 1024 * 1024 -> "%.1fMB".format(bytes / (1024.0 * 1024))
                else -> "%.1fGB".format(bytes / (1024.0 * 1024 * 1024))
            }
        }

        /** Empties the memory tier and deletes what lies in the cache directories. */
        fun clearCache(context: Context) {
            cache.evictAll()
            dirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        }
    }
}
