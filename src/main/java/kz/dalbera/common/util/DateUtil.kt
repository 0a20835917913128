/*
 * Normalizes a date to midnight of its day and wraps the day, month and year with the resulting
 * Date in CustomDate. The date comes either as a Date or as a string parsed with a caller's
 * SimpleDateFormat. Both getCustomDate overloads share the same steps, and compare uses the Date
 * overload to test for the same calendar day.
 */
package kz.dalbera.common.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtil {

    companion object {
        /**
         * A null, blank or unparsable string leaves the calendar at the current moment, so the
         * result is today's date.
         */
        fun getCustomDate(dateString: String? = null, dateFormat: SimpleDateFormat, plusDays: Int = 0, minusDays: Int = 0): CustomDate {
            // The calendar uses the default time zone with Russian locale rules.
            val calendar = Calendar.getInstance(Locale("ru", "RU"))
            if (!dateString.isNullOrBlank()) {
                try {
                    dateFormat.parse(dateString)?.let {
                        calendar.time = it
                    }
                } catch (e: Exception) {
                    // An unparsable string keeps the current date
                }
            }
            // Clearing the time fields makes two moments of one day produce equal dates, which
            // compare relies on.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.add(Calendar.DATE, plusDays)
            calendar.add(Calendar.DATE, minusDays)
            val number = calendar.get(Calendar.DATE)
            // Calendar.MONTH is zero-based, so January is stored as 0.
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            // Day, month and year are read before the zone is switched to UTC.
            calendar.timeZone = TimeZone.getTimeZone("Etc/UTC")
            val date = calendar.time
            return CustomDate(number = number, month = month, year = year, date = date)
        }

        /**
         * A null date starts from the current moment. Otherwise the same midnight normalization as
         * the string overload applies.
         */
        fun getCustomDate(date: Date? = null, plusDays: Int = 0, minusDays: Int = 0): CustomDate {
            val calendar = Calendar.getInstance(Locale("ru", "RU"))
            if (date != null) {
                calendar.time = date
            }
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.add(Calendar.DATE, plusDays)
            calendar.add(Calendar.DATE, minusDays)
            val number = calendar.get(Calendar.DATE)
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            calendar.timeZone = TimeZone.getTimeZone("Etc/UTC")
            val calendarDate = calendar.time
            return CustomDate(number = number, month = month, year = year, date = calendarDate)
        }

        fun compare(date1: Date?, date2: Date?): Boolean {
            val cd1 = date1?.let { getCustomDate(date = it) }
            val cd2 = date2?.let { getCustomDate(date = it) }

            // True only when both dates are non-null and fall on the same day in the default time
            // zone.
            return cd1 != null && cd2 != null && cd1.date == cd2.date
        }
    }

    data class CustomDate(val number: Int, val month: Int, var year: Int, val date: Date) {
        /**
         * Formats the stored Date with the given pattern, which defaults to the tool's base
         * pattern.
         */
        fun parseToString(dateTool: DateTool, pattern: DateTool.DatePattern = dateTool.baseDatePattern): String = date.toString(dateTool, pattern)
    }
}
