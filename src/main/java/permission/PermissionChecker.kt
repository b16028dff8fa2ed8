package permission

import android.content.Context

/** Whether every permission PermissionManager was set up with is granted. */
object PermissionChecker {
    fun hasAll(context: Context) = PermissionManager.permissions.all { PermissionUtils.isGranted(context, it) }
}
