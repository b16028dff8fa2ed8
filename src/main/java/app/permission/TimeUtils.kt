package app.permission

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** The current local time as "yyyy-MM-dd HH:mm:ss", for log lines. */
    fun currentTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

    fun timestamp() = currentTime()

    fun nowDateTime() = currentTime()
}
