package com.prirarex.rainbowstone.utils.cache

import android.graphics.Bitmap
import android.util.LruCache

/**
 * 内存缓存: bitmaps by image address, up to an eighth of the heap.
 */
class MemoryCacheUtils {
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap) = value.byteCount
    }

    fun getBitmapFromMemory(url: String): Bitmap? = cache.get(url)

    fun setBitmapToMemory(url: String, bitmap: Bitmap) {
        cache.put(url, bitmap)
    }
}
