/*
 * Holds four per-thread DecimalFormat slots that stay empty until a caller sets them, plus an
 * isEnabled flag fixed at false.
 */
package app.duration

import java.text.DecimalFormat

@Suppress("NOTHING_TO_INLINE")
internal object DecimalFormatHolder {

    val formatters = arrayOf<ThreadLocal<DecimalFormat>>(
            ThreadLocal<DecimalFormat>(),
            ThreadLocal<DecimalFormat>(),
            ThreadLocal<DecimalFormat>(),
            ThreadLocal<DecimalFormat>()
        )


    val isEnabled: Boolean = false
}
