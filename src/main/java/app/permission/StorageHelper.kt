package app.permission

import android.content.Context
import java.io.File

object StorageHelper {
    /**
     * The app's own directory [name] (created when missing), e.g. "download" for firmware files.
     */
    fun getDirPath(context: Context, name: String): String =
        File(context.getExternalFilesDir(null) ?: context.filesDir, name).apply { mkdirs() }.path
}
