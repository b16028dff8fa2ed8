/*
 * Helpers for app files that delete a path, format a byte count as a readable size, pick and
 * create a storage directory, write a byte array to a file, and read the locale list from the
 * locale.json asset with Gson. The methods share no state and can be called in any order.
 */
package com.prirarex.rainbowstone.utils

import android.content.Context
import android.os.Environment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prirarex.rainbowstone.bean.LocaleBean
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

object FileUtils {

    fun deleteFile(path: String): Boolean {
        val file = File(path)
        // Returns false both when nothing exists at the path and when deletion fails.
        return file.exists() && file.delete()
    }

    fun formatFileSize(bytes: Long): String {
        if (bytes == Long.MIN_VALUE || bytes < 0) {
            return "N/A"
        }
        // Each branch divides by the matching power of 1024 and prints one decimal using the
        // default locale. For example, 500 gives "500 B" and 1536 gives "1.5 KB".
        return if (bytes < 1024) {
            "$bytes B"
        } else if (bytes <= 1048524L) {
            "%.1f KB".format(bytes.toDouble() / (1 shl 10))
        } else if (bytes <= 1073689395L) {
            "%.1f MB".format(bytes.toDouble() / (1 shl 20))
        } else if (bytes <= 1099457940684L) {
            "%.1f GB".format(bytes.toDouble() / (1 shl 30))
        } else if (bytes <= 1125844931261235L) {
            "%.1f TB".format(bytes.toDouble() / (1L shl 40))
        } else if (bytes <= 1152865209611504844L) {
            "%.1f PB".format(bytes.shr(10).toDouble() / (1L shl 40))
        } else {
            "%.1f EB".format(bytes.shr(20).toDouble() / (1L shl 40))
        }
    }

    fun getFilePath(context: Context, dir: String): String {
        var dirPath: String? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val cacheDir = context.getExternalFilesDir(dir)
            dirPath = cacheDir?.absolutePath
            // getExternalFilesDir can return null, and in that case the directory under the
            // internal filesDir is used instead.
            if (dirPath == null) {
                dirPath = "${context.filesDir}${File.separator}$dir"
            }
        } else {
            dirPath = "${context.filesDir}${File.separator}$dir"
        }
        val dirFile = File(dirPath)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        return dirPath
    }

    fun bytes2File(buf: ByteArray, filePath: String, fileName: String): File? {
        var file: File? = null
        try {
            val dirFile = File(filePath)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            var bos: BufferedOutputStream? = null
            var fos: FileOutputStream? = null
            file = File("$filePath${File.separator}$fileName")
            // An existing file is deleted so that the write starts from an empty file.
            if (file.exists()) {
                file.delete()
                file = File("$filePath${File.separator}$fileName")
            }
            fos = file.outputStream()
            bos = BufferedOutputStream(fos)
            // use closes the buffered stream, which also closes the underlying file stream.
            bos.use { it.write(buf) }
        } catch (e: Exception) {
            e.printStackTrace()
            file = null
        }
        return file
    }

    fun getLocaleListFromAsset(context: Context): List<LocaleBean> {
        val reader = runCatching {
            InputStreamReader(context.assets.open("locale.json"), StandardCharsets.UTF_8)
        }.getOrNull() ?: return mutableListOf()
        return reader.use { Gson().fromJson(it,
            object : TypeToken<List<LocaleBean>>() {}.type) }
    }
}
