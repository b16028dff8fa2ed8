package app.permission

import android.media.MediaScannerConnection
import com.prirarex.bluetooth.utils.AppHolder

object StorageHelper {
    /** Has the media scanner index the file, so it shows when the phone is browsed over USB. */
    fun scanFile(path: String) {
        MediaScannerConnection.scanFile(AppHolder.getInstance().context, arrayOf(path), null, null)
    }
}
