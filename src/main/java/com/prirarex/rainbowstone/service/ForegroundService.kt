package com.prirarex.rainbowstone.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.prirarex.rainbowstone.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Keeps the app alive in the background while a user is logged in.
 */
@AndroidEntryPoint
class ForegroundService : Hilt_ForegroundService() {

    @Inject
    lateinit var gson: Gson

    override fun onCreate() {
        super.onCreate()
        startForeground(NOTIFICATION_ID, buildNotification(getString(R.string.app_name)))
    }

    private fun buildNotification(text: String): Notification {
        val manager = getSystemService(NotificationManager::class.java)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, text, NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(text)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "foreground_service"
        private const val NOTIFICATION_ID = 1
    }
}
