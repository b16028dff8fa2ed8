package com.prirarex.rainbowstone.utils.cache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.prirarex.bluetooth.utils.AppHolder
import java.io.File

/**
 * 本地缓存: one PNG per image address in the app's cache folder.
 */
class LocalCacheUtils {
    private fun fileOf(url: String) = File(File(AppHolder.getInstance().context.cacheDir, "images"), url.hashCode().toString())

    fun getBitmapFromLocal(url: String): Bitmap? = fileOf(url).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }

    fun setBitmapToLocal(url: String, bitmap: Bitmap) {
        val file = fileOf(url)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
