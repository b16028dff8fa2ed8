/*
 * Two identical unit converters that delegate to java.util.concurrent.TimeUnit.convert, which
 * truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE on overflow.
 */
package app.duration

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

@PublishedApi
internal inline fun convertUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
   return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

@PublishedApi
internal inline fun convertUnitValue(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
   return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
