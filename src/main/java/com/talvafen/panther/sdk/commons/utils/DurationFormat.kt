/*
 * Formats a kotlin.time Duration as space-separated, locale-formatted unit counts from days down
 * to a chosen smallest unit. format walks the Unit entries in declared order, takes the whole
 * count of each unit from what is left, subtracts it and keeps only counts above zero. Labels come
 * from ICU narrow unit names on Android P and later and from fixed English abbreviations before
 * that.
 */
package com.talvafen.panther.sdk.commons.utils

import android.icu.text.MeasureFormat
import android.icu.util.MeasureUnit
import android.os.Build
import java.text.NumberFormat
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

@ExperimentalTime
data class DurationFormat(
    val locale: Locale = Locale.getDefault()
) {

    /**
     * Declaration order, largest to smallest, is the order format walks, so a new unit has to sit
     * at its size rank.
     */
    enum class Unit {
        DAY, HOUR, MINUTE, SECOND, MILLISECOND
    }

    /**
     * Example: 3,750 seconds with the default MINUTE gives zero days (skipped), then 1 hour with
     * 150 s left, then 2 minutes with 30 s left, then stops, so the result is the hour count and
     * label followed by the minute count and label; the 30 seconds are dropped, not rounded.
     */
    fun format(duration: Duration, smallestUnit: Unit = Unit.MINUTE): String {
        val parts = mutableListOf<String>()
        var remaining = duration

        for (unit in Unit.values()) {
            val value = toUnitCount(unit, remaining)

            when (unit) {
                Unit.DAY -> remaining -= value.toDuration(DurationUnit.DAYS)
                Unit.HOUR -> remaining -= value.toDuration(DurationUnit.HOURS)
                Unit.MINUTE -> remaining -= value.toDuration(DurationUnit.MINUTES)
                Unit.SECOND -> remaining -= value.toDuration(DurationUnit.SECONDS)
                Unit.MILLISECOND -> remaining -= value.toDuration(DurationUnit.MILLISECONDS)
            }

            val unitLabel = formatUnitLabel(unit)
            if (value > 0) {
                parts += "${NumberFormat.getInstance(locale).format(value)} $unitLabel"
            }

            // Nothing smaller than smallestUnit is shown; if no count was above zero, as with 40
            // seconds and MINUTE or any negative duration, the result is a single zero count with
            // that unit's label.
            if (unit == smallestUnit) {
                val zeroValue = NumberFormat.getInstance(locale).format(0L)
                if (parts.isEmpty()) {
                    parts += "$zeroValue $unitLabel"
                }
                break
            }
        }

        return parts.joinToString(" ")
    }

    /**
     * Converts through Double and truncates toward zero, so 2.9 hours counts as 2.
     */
    private fun toUnitCount(unit: Unit, duration: Duration): Long =
        when (unit) {
            Unit.DAY -> duration.toDouble(DurationUnit.DAYS).toLong()
            Unit.HOUR -> duration.toDouble(DurationUnit.HOURS).toLong()
            Unit.MINUTE -> duration.toDouble(DurationUnit.MINUTES).toLong()
            Unit.SECOND -> duration.toDouble(DurationUnit.SECONDS).toLong()
            Unit.MILLISECOND -> duration.toDouble(DurationUnit.MILLISECONDS).toLong()
        }

    /**
     * The ICU display name does not depend on the count, so the label is the same for 1 and 5; the
     * fallback labels are English whatever the locale.
     */
    private fun formatUnitLabel(unit: Unit): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val formatter = MeasureFormat.getInstance(
                locale,
                MeasureFormat.FormatWidth.NARROW
            )

            when (unit) {
                Unit.DAY -> formatter.getUnitDisplayName(MeasureUnit.DAY)
                Unit.HOUR -> formatter.getUnitDisplayName(MeasureUnit.HOUR)
                Unit.MINUTE -> formatter.getUnitDisplayName(MeasureUnit.MINUTE)
                Unit.SECOND -> formatter.getUnitDisplayName(MeasureUnit.SECOND)
                Unit.MILLISECOND -> formatter.getUnitDisplayName(MeasureUnit.MILLISECOND)
            }
        } else {
            when (unit) {
                Unit.DAY -> "day"
                Unit.HOUR -> "hour"
                Unit.MINUTE -> "min"
                Unit.SECOND -> "sec"
                Unit.MILLISECOND -> "msec"
            }
        }
    }
}
