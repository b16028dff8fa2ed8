package app.permission

import android.content.Context
import android.media.MediaScannerConnection
import com.prirarex.bluetooth.utils.AppHolder
import com.prirarex.rainbowstone.utils.FileUtils

object StorageHelper {
    /** Has the media scanner index the file, so it shows when the phone is browsed over USB. */
    fun scanFile(path: String) {
        MediaScannerConnection.scanFile(AppHolder.getInstance().context, arrayOf(path), null, null)
    }

    /**
     * The app's own directory [name] (created when missing), e.g. "download" for firmware files.
     */
    fun getDirPath(context: Context, name: String): String =
        FileUtils.getFilePath(context, name)
}
