/*
 * Checks and opens the system settings that affect notifications, location and background running.
 * The checks read NotificationManagerCompat, LocationManager and PowerManager directly. The
 * openers build Intents and start them from the given context. openBackgroundSettings picks a
 * per-brand opener from the device brand. Each opener tries one or more settings packages or
 * activities in order, stops at the first one that starts without throwing, and turns a thrown
 * exception into false. Every member lives in the companion object, so callers use them without an
 * instance.
 */
package app.permission

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import repository.LanguageRepository
import java.util.Locale

class PermissionSettings {

    companion object{

        /**
         * 跳转到通知设置页面
         */
        fun openNotificationSettings(context: Context) {
            // Exceptions from both the main attempt and the fallback are only printed and never
            // rethrown, so callers cannot tell which screen opened, or whether any did.
            try {
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8.0以上
                    // From API 26 the public action and EXTRA_APP_PACKAGE name the app whose
                    // notification screen opens.
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    intent.putExtra("android.intent.extra.CHANNEL_ID", context.applicationInfo?.uid)
                } else {
                    // Before API 26 the same screen takes the action string with the app_package
                    // and app_uid extras. Any exception sends it to the fallback below.
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo?.uid)
                }
                // Any exception here, for example when no activity handles the action, moves
                // control to the app-details fallback in the catch block.
                context.startActivity(intent)
            } catch (tr: Exception) {
                tr.printStackTrace()
                try {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // A package URI built from the app's own package name selects this app's
                    // details page.
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                } catch (tr1: Exception) {
                    tr1.printStackTrace()
                }
            }
        }

        /**
         * 判断是否开启通知权限
         */
        fun isNotificationEnabled(context: Context): Boolean {
            // This reads the app-level switch only; it does not look at individual notification
            // channels.
            val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            return enabled
        }

        /**
         * 判断GPS是否打开
         */
        fun isLocationEnabled(context: Context): Boolean {
            // The !! throws NullPointerException if the service lookup returns null, so callers
            // get an exception in that case rather than false.
            val locationManager = context.getSystemService(LocationManager::class.java)!!
            // 判断定位服务是否开启
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 a single call reports the overall location switch.
                return locationManager.isLocationEnabled
            }
            // GPS定位是否开启
            val isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // 网络定位是否开启
            val isNetworkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Before API 28, location counts as on when either provider is enabled; for example,
            // GPS off and network on gives true.
            return isGpsProvider || isNetworkProvider
        }


        /**
         * Returns true when this package is already exempt from battery optimizations, as
         * PowerManager reports it.
         */
        fun isIgnoringBatteryOptimizations2(context: Context): Boolean {
            val powerManager  =  context.getSystemService(Context.POWER_SERVICE)as PowerManager
            return  powerManager.isIgnoringBatteryOptimizations(context.getPackageName())
        }

        /**
         * 跳转到后台弹窗设置页面
         */
        fun openBackgroundSettings(context: Context): Boolean {
            // This stays false for unknown brands, so false means either that no opener matched or
            // that the matched opener failed.
            var isSuccess = false
            // The brand is lowercased with the default locale so that mixed-case brand strings
            // match the lowercase labels below; a null brand returns false at once.
            val companyName = Build.BRAND?.lowercase(Locale.getDefault()) ?: return false
            when (companyName) {
                "huawei", "honor" -> isSuccess = openHuaweiAutoStart(context)
                "xiaomi", "redmi" -> isSuccess = openXiaomiAutoStart(context)
                "letv"-> isSuccess = openLetvAutoStart(context)
                "oppo" -> isSuccess = openOppoSettings(context)
                "vivo" -> isSuccess = openVivoSecurity(context)
                "samsung" -> isSuccess = openSamsungSettings(context)
                "meizu" -> isSuccess = openMeizuBackground(context)
                "nokia" -> isSuccess = openNokiaPowerSaver(context)
                "ulong" -> isSuccess = openCoolSafe(context)
                "smartisan"-> isSuccess = openSmartisanSecurity(context)
                else -> {}
            }
            return isSuccess
        }

        /**
         * This opens one fixed activity by component name and returns true only if startActivity
         * returns without throwing.
         */
        private fun openXiaomiAutoStart(context: Context): Boolean {
            try {
                startComponent(
                    context,
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
                return true
            } catch (e: Exception) {
                return false
            }
        }

        private fun openLetvAutoStart(context: Context): Boolean {
            try {
                startComponent(
                    context,
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )
                return true
            } catch (e: Exception) {
                return false
            }
        }

        private fun openVivoSecurity(context: Context): Boolean {
            try {
                startPackage(context, "com.iqoo.secure")
                return true
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Tries the first package and then the second one; the result is true if either start call
         * does not throw.
         */
        private fun openSamsungSettings(context: Context): Boolean {
            try {
                startPackage(context, "com.samsung.android.sm_cn")
            } catch (e: Exception) {
                return try {
                    startPackage(context, "com.samsung.android.sm")
                    true
                } catch (ex: Exception) {
                    false
                }
            }
            return true
        }

        /**
         * Tries four packages in order and stops at the first one whose launch does not throw. For
         * example, if the first two throw and the third starts, the result is true and the fourth
         * is never tried.
         */
        private fun openOppoSettings(context: Context): Boolean {
            try {
                startPackage(context, "com.coloros.phonemanager")
            } catch (e: Exception) {
                try {
                    startPackage(context, "com.oppo.safe")
                } catch (ex: Exception) {
                    try {
                        startPackage(context, "com.coloros.oppoguardelf")
                    } catch (ef: Exception) {
                        try {
                            startPackage(context, "com.coloros.safecenter")
                        } catch (efg: Exception) {
                            return false
                        }
                    }
                }
            }
            return true
        }

        /**
         * Tries the startup-manager activity first, then a second activity in the same package; it
         * returns false only when both throw.
         */
        private fun openHuaweiAutoStart(context: Context): Boolean {
            try {
                startComponent(
                    context,
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                )
            } catch (e: Exception) {
                try {
                    startComponent(
                        context,
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
                    )
                } catch (ex: Exception) {
                    return false
                }
            }
            return true
        }

        private fun openNokiaPowerSaver(context: Context): Boolean {
            try {
                // Builds the intent inline instead of calling startComponent, using the same
                // component-and-NEW_TASK pattern.
                val cn = ComponentName(
                    "com.evenwell.powersaving.g3",
                    "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"
                )
                val intent = Intent()
                intent.setComponent(cn)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                return false
            }
        }

        private fun openCoolSafe(context: Context): Boolean {
            try {
                startComponent(
                    context,
                    "com.yulong.android.coolsafe",
                    "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"
                )
                return true
            } catch (e: Exception) {
                return false
            }
        }

        private fun openMeizuBackground(context: Context): Boolean {
            try {
                startPackage(context, "com.meizu.safe")
                return true
            } catch (e: Exception) {
                return false
            }
        }

        private fun openSmartisanSecurity(context: Context): Boolean {
            try {
                startPackage(context, "com.smartisanos.security")
                return true
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Exceptions thrown by startActivity, such as ActivityNotFoundException when the component
         * is absent, are passed up on purpose, because the callers rely on them to try the next
         * candidate.
         */
        private fun startComponent(context: Context, packageName: String, className: String) {
            val intent = Intent()
            intent.setComponent(ComponentName(packageName, className))
            // NEW_TASK lets the activity start from a non-activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Launches the package's default entry activity rather than a specific settings screen;
         * any exception from the lookup or the start reaches the caller's catch.
         */
        private fun startPackage(context: Context, packageName: String) {
            val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            context.startActivity(intent)
        }

        /**
         * Shows a centered confirm dialog whose message text is looked up through
         * LanguageRepository rather than taken straight from the context's resources.
         */
        fun showConfirmDialog(context: Context) {
            val laungItem = LanguageRepository.formatResource(R.string.format_flow_card_gd)
            val centerConfirmDialog = CenterConfirmDialog(context, laungItem, negativeString = "")
            centerConfirmDialog.show()
        }
    }

}
