/*
 * Parses server dates with Joda-Time's DateTime, reformats patterned dates with SimpleDateFormat
 * and renders durations through string resources. toMillis is the shared parser. The
 * remaining-time helpers and timeStrBetween build on it, so every failed parse reaches them as 0.
 */
package com.talvafen.commons.utils

import android.content.Context
import android.text.format.DateUtils
import com.talvafen.commons.R
import org.joda.time.DateTime
import org.joda.time.Days
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Date helpers for the ISO-8601 date strings the server sends (e.g. "2024-05-01T10:00:00+02:00").
 * Strings that don't parse count as 0 ms.
 */
object BALDateUtils {

    /**
     * Epoch millis of an ISO-8601 date, or 0 when it is null or doesn't parse.
     */
    fun toMillis(date: String?): Long {
        // Checked before parsing because a null passed to the DateTime(Object) constructor means
        // the current time rather than a failure.
        if (date.isNullOrEmpty()) return 0L
        return try {
            // Joda parses the ISO string, offset included, and throws IllegalArgumentException for
            // anything else.
            DateTime(date).millis
        } catch (e: IllegalArgumentException) {
            0L
        }
    }

    /**
     * toMillis as a decimal string, so it always converts back with toLong.
     */
    fun toMillisStr(date: String?): String = toMillis(date).toString()

    /**
     * Millis left until the date, never below 0.
     */
    fun timeRemaining(date: String?): Long =
        (toMillis(date) - System.currentTimeMillis()).coerceAtLeast(0L)

    /**
     * Whole seconds left until expiryMillis, never below 0.
     */
    fun secondsRemaining(expiryMillis: Long): Long =
        toSeconds(expiryMillis - System.currentTimeMillis()).coerceAtLeast(0L)

    /**
     * Truncates toward zero: 1999 ms gives 1 s and -1500 ms gives -1 s, which secondsRemaining
     * then raises to 0.
     */
    fun toSeconds(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis)

    /**
     * Whole days from earlierMillis to laterMillis; e.g. 36 hours give 1.
     */
    fun daysBetween(laterMillis: Long, earlierMillis: Long): Long =
        TimeUnit.MILLISECONDS.toDays(laterMillis - earlierMillis)

    /**
     * Whole days from an ISO-8601 date until now; 0 when it doesn't parse.
     */
    fun daysBetween(date: String): Int {
        return try {
            // Counts whole days, truncated; a date 36 hours ago gives 1, and one 36 hours ahead
            // gives -1.
            Days.daysBetween(DateTime(date), DateTime.now()).days
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    /**
     * Rewrites a date from one pattern to another; null when it doesn't match the input pattern
     * exactly (parsing is not lenient, so "31.02.2000" fails).
     */
    fun parseDateTo(inputPattern: String, outputPattern: String, date: String): String? {
        // Non-lenient, so out-of-range fields are rejected instead of rolling over into the next
        // month.
        val input = SimpleDateFormat(inputPattern, Locale.getDefault()).apply { isLenient = false }
        return try {
            val parsed = input.parse(date) ?: return null
            // The output uses the device locale, so month and day names come in its language.
            SimpleDateFormat(outputPattern, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * How long ago the date was, e.g. "5 minutes ago" or "2 days ago", in the device language; ""
     * when there is no date or it doesn't parse.
     */
    fun timeStrBetween(context: Context, date: String?): String {
        val millis = toMillis(date)
        // 0 is the value toMillis returns for a missing or unparsable date.
        if (millis == 0L) return ""
        // With minute resolution, differences under a minute are not given in seconds.
        return DateUtils.getRelativeTimeSpanString(
            millis,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        ).toString()
    }

    /**
     * Remaining time as text: whole days from one day on, whole minutes below a day, seconds in
     * the last minute.
     */
    fun convertRemainingToText(context: Context, millis: Long): String {
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis).coerceAtLeast(0L)
        // Example: 25 h gives days 1 and the one-day text; 60 min gives minutes 60, with "{time}"
        // replaced by "60"; 45 s gives seconds 45; negative input falls through to the seconds
        // text with 0.
        return when {
            days == 1L -> context.getString(R.string.date_day)
            days > 1L -> context.getString(R.string.date_days).replace("{time}", days.toString())
            minutes == 1L -> context.getString(R.string.time_minute_left)
            minutes > 1L -> context.getString(R.string.time_minutes_left).replace("{time}", minutes.toString())
            else -> context.getString(R.string.time_seconds_left).replace("{time}", seconds.toString())
        }
    }
}
