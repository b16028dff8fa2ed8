/*
 * Maps each address to a file named by the hex of its MD5 digest, so any string, slashes included,
 * lands on one flat file in the image folder. Reads and writes both go through file(), so they
 * always agree on the name.
 */
package com.prirarex.rainbowstone.utils.cache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.prirarex.bluetooth.utils.AppHolder
import com.prirarex.extension.toHex
import java.io.File
import java.security.MessageDigest

/** Disk tier of the picture cache: one PNG per address in the app's cache directory ("image"). */
class LocalCacheUtils {
    private fun file(url: String) = File(
        File(AppHolder.getInstance().context.cacheDir, "image"),
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).toHex(false)
    )

    /**
     * Returns null when no file exists for the address, or when BitmapFactory cannot decode the
     * file.
     */
    fun getBitmapFromLocal(url: String): Bitmap? = file(url).takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.path) }

    fun setBitmapToLocal(url: String, bitmap: Bitmap) {
        // Any failure while creating the folder or writing is swallowed, and the picture simply
        // stays uncached on disk.
        runCatching {
            val file = file(url).apply { parentFile?.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    fun saveBitmap(url: String, bitmap: Bitmap) = setBitmapToLocal(url, bitmap)
}
