package app.imagecache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.prirarex.bluetooth.utils.AppHolder
import java.io.File

/** Pictures as files in the app's cache directory, one per address. */
class LocalCacheUtils {
    private fun file(url: String) = File(AppHolder.getInstance().context.cacheDir, "images/" + url.replace('/', '_'))

    fun getBitmap(url: String): Bitmap? = file(url).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }

    fun saveBitmap(url: String, bitmap: Bitmap) {
        runCatching {
            file(url).apply { parentFile?.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
