/*
 * Turns date strings, Date objects and epoch milliseconds into text in the device's locale using
 * ThreeTen types. Every public formatter parses with a private helper that returns null on
 * failure, then formats with a helper that turns null or any error into an empty string, so
 * callers get "" and never an exception. Date-only output keeps the calendar date as written in
 * the input. Date-time and time output is first moved to the device's default zone.
 */
package com.talvafen.panther.sdk.commons.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

object DateUtils {

    /**
     * Expects six fractional-second digits and an offset written as Z or as ±HH:MM.
     */
    const val DEFAULT_INPUT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX"

    fun formatDateByUserLocale(dateStr: String, inputPattern: String = DEFAULT_INPUT_PATTERN): String {
        if (dateStr.isEmpty()) return ""
        // LocalDate.parse keeps the date exactly as written, with no zone conversion. Near
        // midnight, this can differ from the date that formatDateTimeByUserLocale shows.
        val date = parseLocalDate(dateStr, inputPattern)
        return formatLocalDate(date)
    }

    fun formatDateByUserLocale(date: Date?): String {
        // A null Date reaches formatLocalDate as null and gives "".
        val localDate = date?.toLocalDate()
        return formatLocalDate(localDate)
    }

    fun formatDateFromMillis(millis: Long): String {
        return try {
            // The instant is read in the device's default zone, so the same millis can give
            // different dates on devices in different zones.
            val date = Instant.ofEpochMilli(millis)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
            formatLocalDate(date)
        } catch (e: Exception) {
            ""
        }
    }

    fun formatDateTimeByUserLocale(dateStr: String, inputPattern: String = DEFAULT_INPUT_PATTERN): String {
        val zonedDate = parseZonedDateTime(dateStr, inputPattern)
        // The output is a LONG date with a SHORT time, for example a spelled-out month followed by
        // hours and minutes.
        return formatZonedDateTime(zonedDate)
    }

    fun formatTimeByUserLocale(dateStr: String, inputPattern: String = DEFAULT_INPUT_PATTERN): String {
        val zonedDate = parseZonedDateTime(dateStr, inputPattern)
        return formatLocalTime(zonedDate)
    }

    val datePatternByUserLocale: String get() {
        // This gives the default locale's MEDIUM date pattern, the same style that formatLocalDate
        // uses.
        return (DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()) as SimpleDateFormat).toPattern()
    }

    fun getCalendarInstanceFromDateString(dateString: String, dateFormat: String): Calendar? {
        return try {
            val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
            val convertedDate = simpleDateFormat.parse(dateString)
            val calendarInstance = Calendar.getInstance()
            // If parse returns null, the Calendar keeps the current time instead of returning
            // null.
            if(convertedDate != null)
                calendarInstance.time = convertedDate
            calendarInstance
        } catch (e: Exception) {
            // Parse errors are printed and give null, unlike the other methods, which give "".
            e.printStackTrace()
            null
        }
    }

    private fun formatLocalDate(date: LocalDate?): String {
        return try {
            // orEmpty turns a null date into "". The catch covers format errors.
            date?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    private fun formatZonedDateTime(time: ZonedDateTime?): String {
        return try {
            time?.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT)).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    private fun formatLocalTime(time: ZonedDateTime?): String {
        return try {
            time?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The conversion uses the device's default zone and is public, so other code can use it as a
     * Date extension.
     */
    fun Date.toLocalDate(): LocalDate? {
        return DateTimeUtils.toInstant(this).atZone(ZoneId.systemDefault()).toLocalDate()
    }

    private fun parseLocalDate(dateStr: String, pattern: String): LocalDate? {
        return try {
            LocalDate.parse(dateStr, DateTimeFormatter.ofPattern(pattern))
        } catch (e: Exception) {
            null
        }
    }

    private fun parseZonedDateTime(dateStr: String, pattern: String): ZonedDateTime? {
        return try {
            val inputDate = ZonedDateTime.parse(dateStr, DateTimeFormatter.ofPattern(pattern))
            // The device's zone is read again on every call, so any change to the zone affects the
            // next result.
            val timezone = ZoneId.of(TimeZone.getDefault().id)
            inputDate.withZoneSameInstant(timezone)
        } catch (e: Exception) {
            null
        }
    }

}
