package app.permission

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date and time texts of the app: now in a pattern, message times, and the navigation timer. */
object TimeUtils {
    const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    /** Pattern of file names (no ':' in them), e.g. the uploaded log archive. */
    const val fileNameFormat = "yyyy-MM-dd_HH-mm-ss"

    fun formatNow(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date())

    fun nowDateTime(): String = formatNow(DATE_TIME)
    fun getCurrentTimeInString() = nowDateTime()
    fun currentTime() = nowDateTime()
    fun timestamp() = System.currentTimeMillis()

    /** A message time as shown: epoch milliseconds are formatted, a date text is kept as it is. */
    fun formatTime(time: String?): String =
        time?.toLongOrNull()?.let { SimpleDateFormat(DATE_TIME, Locale.CHINA).format(Date(it)) } ?: time.orEmpty()

    /** Seconds of a timer text "HH:mm:ss" (or "mm:ss"); parts that are no number count as 0. */
    fun parseDuration(text: String): Double =
        text.split(":").fold(0.0) { total, part -> total * 60 + (part.trim().toIntOrNull() ?: 0) }
}
