package app.permission

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time texts of the device messages. */
object TimeUtils {
    /** Now as "yyyy-MM-dd HH:mm:ss". */
    fun nowDateTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
}
