/*
 * isGranted compares the context's self-check with PERMISSION_GRANTED. openAppSettings opens the
 * system details page for this app's own package, where the user can grant refused permissions by
 * hand.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

/** Runtime permission checks and the way to the app's system settings page. */
object PermissionUtils {
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun openAppSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
