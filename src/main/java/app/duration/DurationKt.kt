/*
 * Encodes a duration as one Long whose lowest bit marks the unit: nanosecond values are shifted
 * left with bit 0 clear, millisecond values are shifted left with bit 0 set. The Int and Long
 * conversions pick nanoseconds when the value fits, otherwise clamped milliseconds.
 */
package app.duration

import kotlin.time.DurationUnit

@PublishedApi
internal inline fun durationOfMillis(normalMillis: Long): Long {
        return durationOfMillisNormalized(normalMillis)
}

@PublishedApi
internal inline fun durationOfMillisNormalized(normalMillis: Long): Long {
    // millisecond values carry the low bit set
    return (normalMillis shl 1) + 1
}

@PublishedApi
internal inline fun durationOfNanosNormalized(normalNanos: Long): Long {
    return normalNanos shl 1
}

@PublishedApi
internal inline fun Int.toDuration(unit: DurationUnit): Long {
    return when {
        // An Int in seconds or finer always fits in nanoseconds (Int.MAX_VALUE seconds is about
        // 2.1e18 ns), so the range check is skipped; coarser units take the Long path.
        unit <= DurationUnit.SECONDS -> {
            val nanos = convertUnitValue(toLong(), unit, DurationUnit.NANOSECONDS)
            durationOfNanosNormalized(nanos)
        }
        else -> {
            toLong().toDuration(unit)
        }
    }
}

@PublishedApi
internal inline fun Long.toDuration(unit: DurationUnit): Long {
    // values that fit in the nanosecond range are stored as nanoseconds, others as clamped milliseconds
    val maxNsInUnit = convertUnitValue(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    // Example in SECONDS: the limit truncates to 4611686018 s, so 5_000_000_000 s becomes 5e12 ms
    // with the low bit set.
    if (this in -maxNsInUnit..maxNsInUnit) {
        return durationOfNanosNormalized(convertUnitValue(this, unit, DurationUnit.NANOSECONDS))
    } else {
        val millis = convertUnit(this, unit, DurationUnit.MILLISECONDS)
        val clampedMillis = millis.coerceIn(-4611686018427387903L, 4611686018427387903L)
        return durationOfMillisNormalized(clampedMillis)
    }
}
