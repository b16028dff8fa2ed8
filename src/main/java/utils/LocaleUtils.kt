package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import java.util.Locale

/** Applies the language chosen in settings to the app's resources and restarts the app with it. */
object LocaleUtils {
    fun setLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        for (res in listOf(context.resources, context.applicationContext.resources)) {
            val config = Configuration(res.configuration).apply { setLocale(locale) }
            @Suppress("DEPRECATION")
            res.updateConfiguration(config, res.displayMetrics)
        }
    }

    /** Starts the launcher screen again; [clearTask] closes every open screen of the app first. */
    fun restart(activity: Activity, clearTask: Boolean) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
