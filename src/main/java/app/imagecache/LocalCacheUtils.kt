package app.imagecache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.prirarex.bluetooth.utils.AppHolder
import java.io.File

/**
 * Disk tier of the device image cache: one PNG per object key under the app's cache directory.
 */
class LocalCacheUtils {
    private fun file(url: String) = File(File(AppHolder.getInstance().context.cacheDir, "images"), url.hashCode().toString())

    fun getBitmap(url: String): Bitmap? = file(url).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }

    fun saveBitmap(url: String, bitmap: Bitmap) {
        runCatching {
            val f = file(url)
            f.parentFile?.mkdirs()
            f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
