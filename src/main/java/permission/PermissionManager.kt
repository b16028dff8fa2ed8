package permission

import android.app.Activity
import com.prirarex.bluetooth.protocol.BleProtocol

/** The permissions the app works with, set up for each activity that starts. */
object PermissionManager {
    class Config(val permissions: List<String>)

    @Volatile
    var permissions: List<String> = emptyList()
        private set

    fun config() = Config(BleProtocol.requiredPermissions().toList())

    fun init(activity: Activity, config: Config) {
        permissions = config.permissions
    }
}
