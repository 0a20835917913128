/*
 * Converts between date strings and Date values and builds day or month ranges, all under a fixed
 * Russian locale. Each DatePattern constant is paired with one SimpleDateFormat built once per
 * DateTool instance, and getSimpleDateByPattern is the lookup most methods use to parse their
 * input and format their output, so parsing and printing share the same pattern. Nearly every
 * public method wraps its work in try or runCatching and returns a fallback ("", 0L, false, the
 * current Date or an empty Range) instead of throwing, so callers cannot tell a failure from a
 * real result equal to that fallback. Range methods parse, shift with Calendar by DAY_OF_YEAR or
 * MONTH, then format back, often through DateUtil.getCustomDate and Date extension functions.
 */
package kz.dalbera.common.util

import android.util.Range
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTool {
    /**
     * Default pattern for the comparison and list methods below; the range methods name
     * YYYY_MM_DD_DASH directly instead, so changing this value does not change their default.
     */
    val baseDatePattern = DatePattern.YYYY_MM_DD_DASH

    /**
     * Every formatter and every Calendar in this class is built with this locale, so MMMM, MMM,
     * EEE and LLLL come out as Russian names, as in the "05 июня" example further down.
     */
    val locale = Locale("ru", "RU")
    /**
     * Shared Calendar used only by toMillisecondsBaseDataWithTime, which clears it before each use
     * so fields left over from an earlier call do not leak into the result.
     */
    private val calendar = Calendar.getInstance(locale)

    private val baseDateFormatProcessor =
        SimpleDateFormat(DatePattern.YYYY_MM_DD_DASH.pattern, locale)

    private val slashedDateFormatProcessor =
        SimpleDateFormat(DatePattern.DD_MM_YYYY_DASH.pattern, locale)

    private val daySingleFullMonthFormatProcessor =
        SimpleDateFormat(DatePattern.D_MONTH_FULL.pattern, locale)

    private val fullMonthFormatProcessor =
        SimpleDateFormat(DatePattern.DD_MONTH_FULL.pattern, locale)

    private val fullMonthAndWeekDayFormatProcessor =
        SimpleDateFormat(DatePattern.D_MONTH_FULL_AND_WEEK_DAY.pattern, locale)

    private val dayMonthDotNumbersFormatProcessor =
        SimpleDateFormat(DatePattern.DD_MM_DOT.pattern, locale)

    private val notFullMonthFormatProcessor =
        SimpleDateFormat(DatePattern.DD_MONTH_NOT_FULL.pattern, locale)

    private val dayAndShortMonthFormatProcessor =
        SimpleDateFormat(DatePattern.DAY_MM_SHORT.pattern, locale)

    private val dayNotFullMothYearFormatProcessor =
        SimpleDateFormat(DatePattern.DD_MMM_DOT_YYYY.pattern, locale)

    private val dateWithTimeProcessor =
        SimpleDateFormat(DatePattern.YYYY_MONTH_DD_HH_MM.pattern, locale)

    private val dateWithTimeSecProcessor =
        SimpleDateFormat(DatePattern.YYYY_MONTH_DD_HH_MM_SEC.pattern, locale)

    private val dateWithDayOfWeekProcessor =
        SimpleDateFormat(DatePattern.DAY_MM_DAY_OF_WEEK.pattern, locale)

    private val dayWithWeekDayTwoLines =
        SimpleDateFormat(DatePattern.DD_DAY_OF_WEEK_2_LINES.pattern, locale)

    private val displayDateFormatProcessor =
        SimpleDateFormat(DatePattern.DD_DOT_MM_DOT_YYYY.pattern, locale)

    private val displayOnlyDateProcessor =
        SimpleDateFormat(DatePattern.ONLY_DATE.pattern, locale)

    private val monthProcessor =
        SimpleDateFormat(DatePattern.MONTH.pattern, locale)

    private val fullDateProcessor =
        SimpleDateFormat(DatePattern.FULL_DATE.pattern, locale)

    /**
     * ONLY_TIME is "mm:ss", so the hour is dropped: a time of 1 h 2 min 3 s prints as "02:03".
     */
    private val onlyTimeProcessor =
        SimpleDateFormat(DatePattern.ONLY_TIME.pattern, locale)

    /**
     * In "00:mm:ss" the zeros are not pattern letters, so they print literally and the hour field
     * is always shown as "00".
     */
    private val fullTimeProcessor =
        SimpleDateFormat(DatePattern.TIME_MM_SEC.pattern, locale)

    private val fullDateWithTimeProcessor =
        SimpleDateFormat(DatePattern.DD_DD_HH_MM_SEC_MS_DOT.pattern, locale)

    private val hoursMinProcessor =
        SimpleDateFormat(DatePattern.HOURS_MIN.pattern, locale)

    private val dateSlashMonthDayOfWeek =
        SimpleDateFormat(DatePattern.DATE_MM_DAY_OF_WEEK.pattern, locale)

    /**
     * Pattern text fed to SimpleDateFormat, one shared formatter per constant. "LLLL" is the
     * stand-alone month name, which in Russian is the nominative form, while "MMMM" inside a date
     * gives the genitive form; "dd\nEEE" puts the weekday on a second line.
     */
    enum class DatePattern(val pattern: String) {
        DD_DD_HH_MM_SEC_MS_DOT("dd.MM HH:mm:ss:SSS"),
        YYYY_MM_DD_DASH("yyyy-MM-dd"),
        DD_MM_YYYY_DASH("dd/MM/yyyy"),
        DD_MONTH_FULL("dd MMMM"),
        D_MONTH_FULL("d MMMM"),
        D_MONTH_FULL_AND_WEEK_DAY("d MMMM, EEE"),
        DD_MONTH_NOT_FULL("dd MMM"),
        DD_MM_DOT("dd.MM"),
        DD_MMM_DOT_YYYY("dd MMM yyyy"),
        DD_DOT_MM_DOT_YYYY("dd.MM.yyyy"),
        DAY_MM_SHORT("d MMM"),
        YYYY_MONTH_DD_HH_MM("yyyy-MM-dd HH:mm"),
        YYYY_MONTH_DD_HH_MM_SEC("yyyy-MM-dd HH:mm:ss"),
        TIME_MM_SEC("00:mm:ss"),
        DAY_MM_DAY_OF_WEEK("d MMM, EEE"),
        DD_DAY_OF_WEEK_2_LINES("dd\nEEE"),
        MONTH("LLLL"),
        FULL_DATE("dd MMMM yyyy"),
        ONLY_DATE("d"),
        ONLY_TIME("mm:ss"),
        HOURS_MIN("HH:mm"),
        DATE_MM_DAY_OF_WEEK("dd/MM EEE"),
    }

    /**
     * Returns the shared formatter built for the given constant, not a new instance, so callers
     * must not change its pattern or time zone. Because the when is used as an expression over an
     * enum, a new DatePattern constant will not compile until it gets a branch and a matching
     * field here.
     */
    fun getSimpleDateByPattern(datePatterns: DatePattern): SimpleDateFormat {
        return when (datePatterns) {
            DatePattern.YYYY_MM_DD_DASH -> baseDateFormatProcessor
            DatePattern.DD_MM_DOT -> dayMonthDotNumbersFormatProcessor
            DatePattern.DD_MONTH_FULL -> fullMonthFormatProcessor
            DatePattern.DD_MONTH_NOT_FULL -> notFullMonthFormatProcessor
            DatePattern.DAY_MM_SHORT -> dayAndShortMonthFormatProcessor
            DatePattern.YYYY_MONTH_DD_HH_MM -> dateWithTimeProcessor
            DatePattern.DD_MMM_DOT_YYYY -> dayNotFullMothYearFormatProcessor
            DatePattern.DD_DOT_MM_DOT_YYYY -> displayDateFormatProcessor
            DatePattern.DAY_MM_DAY_OF_WEEK -> dateWithDayOfWeekProcessor
            DatePattern.DD_DAY_OF_WEEK_2_LINES -> dayWithWeekDayTwoLines
            DatePattern.D_MONTH_FULL -> daySingleFullMonthFormatProcessor
            DatePattern.ONLY_DATE -> displayOnlyDateProcessor
            DatePattern.MONTH -> monthProcessor
            DatePattern.FULL_DATE -> fullDateProcessor
            DatePattern.DD_DD_HH_MM_SEC_MS_DOT -> fullDateWithTimeProcessor
            DatePattern.ONLY_TIME -> onlyTimeProcessor
            DatePattern.YYYY_MONTH_DD_HH_MM_SEC -> dateWithTimeSecProcessor
            DatePattern.TIME_MM_SEC -> fullTimeProcessor
            DatePattern.HOURS_MIN -> hoursMinProcessor
            DatePattern.DATE_MM_DAY_OF_WEEK -> dateSlashMonthDayOfWeek
            DatePattern.D_MONTH_FULL_AND_WEEK_DAY -> fullMonthAndWeekDayFormatProcessor
            DatePattern.DD_MM_YYYY_DASH -> slashedDateFormatProcessor
        }
    }

    /*
    * return greatest from two dates
    * */
    fun getLaterDate(
        strStartDate: String,
        strEndDate: String,
        pattern: DatePattern = baseDatePattern
    ): Date = runCatching {
        // Both strings are read with the same pattern. If either parse or DateUtil.getCustomDate
        // throws, runCatching returns a fresh Date(), meaning the current moment, not either
        // input.
        var maxDate = DateUtil.getCustomDate(
            strStartDate,
            getSimpleDateByPattern(pattern)
        ).date
        val endDate = DateUtil.getCustomDate(
            strEndDate,
            getSimpleDateByPattern(pattern)
        ).date
        // Equal dates keep the start date; only a strictly later end date replaces it.
        if (maxDate.before(endDate))
            maxDate = endDate

        maxDate
    }.getOrDefault(Date())

    /*
    * return greatest from two dates
    * */
    fun getLaterDateString(
        strStartDate: String,
        strEndDate: String,
        pattern: DatePattern = baseDatePattern
    ): String = runCatching {
        // The result is always printed in the base pattern "yyyy-MM-dd", whatever pattern the
        // inputs used. Since getLaterDate already falls back to Date(), a bad input yields today's
        // date as text rather than "".
        baseDateFormatProcessor.format(
            getLaterDate(strStartDate, strEndDate, pattern)
        )
    }.getOrDefault("")

    fun isCurrentOrBeforeDate(
        strDate: String,
        minDate: String?,
        diffCount: Int = 0,
        pattern: DatePattern = baseDatePattern
    ): Boolean {
        return try {
            // minDate is always read with the base formatter, even when pattern says otherwise, so
            // it must be in "yyyy-MM-dd" form.
            val compareDate =  DateUtil.getCustomDate(
                minDate,
                baseDateFormatProcessor
            ).date
            // When the pattern parse returns null, the date becomes compareDate itself and the
            // method answers true.
            val date =
                getSimpleDateByPattern(pattern).parse(strDate) ?: compareDate

            val calendar = Calendar.getInstance(locale)
            calendar.time = date
            // The tested date is moved back by diffCount days before the check. For example, with
            // diffCount = 2, a strDate two days after minDate lands exactly on minDate and returns
            // true, and three days after returns false. This Calendar is local, so the shared
            // calendar field is untouched.
            calendar.add(Calendar.DAY_OF_YEAR, -diffCount)
            calendar.time.before(compareDate) || calendar.time == compareDate
        } catch (e: Exception) {
            return false
        }
    }

    fun isCurrentOrBeforeDateV2(
        strDate: String,
        diffCount: Int = 0,
        pattern: DatePattern = baseDatePattern
    ): Boolean {
        return try {
            // The reference is whatever DateUtil.getCustomDate returns with no arguments, and
            // diffCount is passed negated as minusDays to the second call; unlike
            // isCurrentOrBeforeDate, no shift happens in this class.
            val compareDate = DateUtil.getCustomDate().date
            val date = DateUtil.getCustomDate(
                strDate,
                getSimpleDateByPattern(pattern),
                minusDays = -diffCount
            ).date

            date.before(compareDate) || date == compareDate
        } catch (e: Exception) {
            return false
        }
    }

    fun isAnyDateBetween(
        strStartDate: String,
        strEndDate: String,
        pattern: DatePattern = baseDatePattern
    ): Boolean {
        return try {
            val startDate = DateUtil.getCustomDate(
                strStartDate,
                getSimpleDateByPattern(pattern)
            ).date
            val endDate = DateUtil.getCustomDate(
                strEndDate,
                getSimpleDateByPattern(pattern)
            ).date

            // Strictly later only: equal start and end give false, the same as a parse failure.
            endDate.after(startDate)
        } catch (e: Exception) {
            return false
        }
    }

    fun isRangeContainsDate(
        strStartDate: String,
        strEndDate: String,
        date: String,
        pattern: DatePattern = baseDatePattern
    ): Boolean {
        return try {
            val startDate = DateUtil.getCustomDate(
                strStartDate,
                getSimpleDateByPattern(pattern)
            ).date
            val endDate = DateUtil.getCustomDate(
                strEndDate,
                getSimpleDateByPattern(pattern)
            ).date
            val compareDate = DateUtil.getCustomDate(
                date,
                getSimpleDateByPattern(pattern)
            ).date
            // Both bounds go through the afterOrEquals and beforeOrEquals extensions and must hold
            // together; a failure to read any of the three strings gives false.
            compareDate.afterOrEquals(startDate) && compareDate.beforeOrEquals(endDate)
        } catch (e: Exception) {
            return false
        }
    }

    /*
    * return day and full month name from base date
    * ex. from "2022-06-05" return "05 июня"
    * */
    fun dayValueFromDate(baseDate: String): String = runCatching {
        // A null parse result becomes "" through orEmpty, and a thrown ParseException becomes ""
        // through getOrDefault, so both failure kinds look the same to the caller.
        baseDateFormatProcessor.parse(baseDate)?.let {
            fullMonthFormatProcessor.format(it)
        }.orEmpty()
    }.getOrDefault("")

    fun dayMonthFullFormat(date: Date): String = runCatching {
        fullMonthFormatProcessor.format(date)
    }.getOrDefault("")

    /*
    * return day value from base date
    * ex. from "2022-06-05" return "05.06"
    * */
    fun numericDayValueFromDate(baseDate: String): String = runCatching {
        baseDateFormatProcessor.parse(baseDate)?.let {
            dayMonthDotNumbersFormatProcessor.format(it)
        }.orEmpty()
    }.getOrDefault("")

    /*
    * return date value from base date
    * ex. from "2022-06-05" return Date()
    * */
    fun parseStringDate(stringDate: String): Date = runCatching {
        // Both a null parse and an exception fall back to the current moment, so an unreadable
        // string cannot be told apart from today.
        baseDateFormatProcessor.parse(stringDate) ?: Date()
    }.getOrDefault(Date())

    /*
    * return date value from base date
    * */
    fun parseStringDottedDate(stringDate: String): Date = runCatching {
        displayDateFormatProcessor.parse(stringDate) ?: Date()
    }.getOrDefault(Date())

    fun formatFullDate(date: Date): String {
        return kotlin.runCatching {
            fullDateProcessor.format(date)
        }.getOrDefault("")
    }

    fun toMillisecondsBaseData(stringDate: String): Long {
        return kotlin.runCatching {
            // Goes through DateUtil.getCustomDate rather than parsing directly, and any failure
            // returns 0L, the epoch.
            DateUtil.getCustomDate(stringDate, baseDateFormatProcessor).date.time
        }.getOrDefault(0L)
    }

    fun toMillisecondsBaseDataWithTime(stringDate: String): Long? = kotlin.runCatching {
        // Splits on "-", so "2022-06-05 14:30" gives ["2022", "06", "05 14:30"], and the third
        // part carries the optional time.
        val dateArray = stringDate.split("-")
        if (dateArray.isNotEmpty()) {
            val year = dateArray[0].toIntOrNull() ?: 0
            // Calendar months start at 0, hence the minus one. A non-numeric month falls back to
            // 2, which becomes 1, that is February; a non-numeric year becomes 0.
            val month = (dateArray[1].toIntOrNull() ?: 2) - 1
            // A third part longer than two characters is taken to hold " HH:mm". For "05 14:30"
            // this gives day 5, hour 14, minute 30. Without a time, hour and minute are 0. A
            // missing part or a bad number throws, and the caller receives 0L.
            val (day, hour, min) = if (dateArray[2].length > 2) {
                val dayTime = dateArray[2].split(" ")
                val time = dayTime[1].trim().split(":")
                Triple(dayTime[0].trim().toInt(), time[0].toInt(), time[1].toInt())
            } else {
                val day = dateArray[2].toInt()
                Triple(day, 0, 0)
            }

            // clear() resets seconds and milliseconds to zero on the shared calendar; without it,
            // values from the time of construction or a previous call would be added to the
            // result.
            calendar.clear()
            // Kotlin's indexed-set operator calls Calendar.set(year, month, day, hour, min), so
            // min is the fifth argument, not an assigned value.
            calendar[year, month, day, hour] = min
            calendar.time.time
        } else null
    }.getOrDefault(0L)


    /*
    * convert date from "yyyy-mm-dd" to "dd.mm.yyyy"
    * */
    fun convertBaseDateStringToDisplay(dateStr: String): String {
        return try {
            baseDateFormatProcessor.parse(dateStr)?.let {
                displayDateFormatProcessor.format(it)
            }.orEmpty()

        } catch (e: Exception) {
            ""
        }
    }

    /*
    * convert date from "yyyy-mm-dd" to any format
    * */
    fun convertBaseDateStringToByPattern(dateStr: String, pattern: DatePattern): String {
        return try {
            baseDateFormatProcessor.parse(dateStr)?.let {
                getSimpleDateByPattern(pattern).format(it)
            }.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /*
    * convert date from Date() to any format
    * */
    fun convertDateByPattern(date: Date, pattern: DatePattern): String {
        return try {
            getSimpleDateByPattern(pattern).format(date)
        } catch (e: Exception) {
            ""
        }
    }

    fun convertDisplayDateToBase(dateStr: String): String {
        return try {
            displayDateFormatProcessor.parse(dateStr)?.let {
                baseDateFormatProcessor.format(it)
            }.orEmpty()

        } catch (e: Exception) {
            ""
        }
    }

    fun getDisplayDateFormat(date: Date): String {
        return try {
            displayDateFormatProcessor.format(date).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /*
    * convert date to day month short string
    * */
    fun dayShortMonthFormatDate(date: Date?): String {
        return try {
            date?.let {
                dayAndShortMonthFormatProcessor.format(it).orEmpty()
            }.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }


    /*
     * convert date to day, full month and week day string
     * */
    fun dayFullMonthAndWeekDayFormatDate(date: Date?): String {
        return try {
            date?.let {
                fullMonthAndWeekDayFormatProcessor.format(it).orEmpty()
            }.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /*
     * convert date to day, short month and week day string
     * */
    fun dateWithDayOfWeek(date: Date): String {
        return try {
            dateWithDayOfWeekProcessor.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /*
    * convert date to format with time
    * */
    fun exacTime(date: Date): String {
        return try {
            fullDateWithTimeProcessor.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    fun getCurrentDateString(): String {
        return try {
            val currentDate =
                Calendar.getInstance(locale).time

            baseDateFormatProcessor.format(currentDate)

        } catch (e: Exception) {
            ""
        }
    }

    /*
    * return current date
    * */
    fun getCurrentDate(): Date {
        return try {
            Calendar.getInstance(locale).time
        } catch (e: Exception) {
            Date()
        }
    }

    /*
    * return pair of dates in range of days from start point date
    * */
    fun getDatePairByRangeString(
        startPointDate: String,
        minData: String?,
        minusDays: Int,
        plusDays: Int,
        pattern: DatePattern = DatePattern.YYYY_MM_DD_DASH
    ): Pair<String, String> {
        return try {
            // A blank or null minData falls back to the no-argument DateUtil.getCustomDate(). A
            // non-blank value is read with the base formatter regardless of pattern.
            val defDate =
                minData?.takeIf { it.isNotBlank() }?.let {
                    DateUtil.getCustomDate(
                        baseDateFormatProcessor.parse(it)
                    )
                } ?: DateUtil.getCustomDate()

            // Only a thrown exception falls back to defDate; a null from parse is passed on to
            // DateUtil.getCustomDate as is.
            val startDate =
                DateUtil.getCustomDate(
                    kotlin.runCatching { getSimpleDateByPattern(pattern).parse(startPointDate) }
                        .getOrElse { defDate.date }
                )

            // diff is the day count from diffBetweenDays and decides how far back the range may
            // go.
            val diff = defDate.date.diffBetweenDays(startDate.date)

            val startRange = Calendar.getInstance(locale).also {
                it.time = startDate.date
                // Moves back by the smaller of diff and minusDays. For example, with minusDays = 7
                // and diff = 2, the start moves back 2 days; with diff = 10, it moves back 7.
                it.add(Calendar.DAY_OF_YEAR, (if (diff < minusDays) -diff else -minusDays).toInt())
            }.time

            val endEndRange = Calendar.getInstance(locale).also {
                it.time = startDate.date
                it.add(Calendar.DAY_OF_YEAR, plusDays)
            }.time

            // minOf and maxOf order the two ends, so a negative diff or plusDays still gives first
            // <= second. Date.time is a Long, and SimpleDateFormat.format accepts a Number as
            // epoch milliseconds.
            Pair(
                getSimpleDateByPattern(pattern).format(
                    minOf(startRange, endEndRange).time
                ),
                getSimpleDateByPattern(pattern).format(
                    maxOf(startRange, endEndRange).time
                )
            )
        } catch (e: Exception) {
            return Pair("", "")
        }
    }

    /*
    * return pair of dates in range of days from current or from custom date or base date
    * */
    fun getDateRangeWithIncludingString(
        startPointDate: String,
        currentDate: String? = null,
        minusDays: Int,
        plusDays: Int,
        pattern: DatePattern = DatePattern.YYYY_MM_DD_DASH
    ): Range<String> {
        return try {
            val defDate =
                currentDate?.let { current ->
                    DateUtil.getCustomDate(
                        baseDateFormatProcessor.parse(current)
                    )
                } ?: DateUtil.getCustomDate()

            val startDate =
                (if (startPointDate.length == pattern.pattern.length) {
                    getSimpleDateByPattern(pattern).parse(startPointDate)
                } else null)?.let {
                    DateUtil.getCustomDate(it)
                } ?: DateUtil.getCustomDate()

            // As in getDatePairByRangeString, diff limits how far back the start goes; here the
            // unused part of minusDays is moved to the end.
            val diff = defDate.date.diffBetweenDays(startDate.date)

            val start = getSimpleDateByPattern(pattern).format(
                Calendar.getInstance(locale).also {
                    it.time = startDate.date
                    // Moves back min(diff, minusDays) days.
                    it.add(
                        Calendar.DAY_OF_YEAR, (
                                if (diff >= minusDays) -minusDays
                                else -diff.toInt()
                                )
                    )
                }.time
            )

            val end = getSimpleDateByPattern(pattern).format(
                Calendar.getInstance(locale).also {
                    it.time = startDate.date
                    // When diff < minusDays, the unused back days are added forward, keeping the
                    // span at plusDays + minusDays. For example, with minusDays = 7, plusDays = 3
                    // and diff = 2, start is -2 and end is +8, 10 days in total, the same as
                    // -7/+3.
                    it.add(
                        Calendar.DAY_OF_YEAR, (
                                if (diff < minusDays) plusDays + minusDays - diff.toInt()
                                else plusDays
                                )
                    )
                }.time
            )

            // android.util.Range checks lower <= upper with String.compareTo. For "yyyy-MM-dd"
            // text order matches date order; if the check throws, the catch returns Range("", "").
            Range(
                start,
                end
            )
        } catch (e: Exception) {
            return Range("", "")
        }
    }

    fun getRangeMinusDateSting(
        startPointDate: String,
        minDate: String? = null,
        minusDays: Int,
        pattern: DatePattern
    ): Range<String> {
        return try {
            val startDate = getSimpleDateByPattern(pattern).parse(startPointDate)
            // minDate is read with the same pattern as the start. A null minDate is passed to
            // getRangeMinusDate as null, which hands it to DateUtil.getCustomDate.
            val minDateDate = minDate?.let {
                getSimpleDateByPattern(pattern).parse(minDate)
            }
            // The upper bound is the start date itself, and the lower bound lies up to minusDays
            // before it, limited by diff.
            val range = getRangeMinusDate(startDate, minDateDate, minusDays)
            Range(
                getSimpleDateByPattern(pattern).format(range.lower),
                getSimpleDateByPattern(pattern).format(range.upper)
            )

        } catch (e: Exception) {
            return Range("", "")
        }
    }

    fun getRangPlusDateSting(
        startPointDate: String,
        plusDays: Int,
        pattern: DatePattern
    ): Range<String> {
        return try {
            // parse may return null, and the result is handed straight to DateUtil.getCustomDate;
            // a thrown parse error returns Range("", "").
            val startDate =
                DateUtil.getCustomDate(
                getSimpleDateByPattern(pattern).parse(
                startPointDate
            )
            ).date
            val range = getRangePlusDate(startDate, plusDays)
            Range(
                getSimpleDateByPattern(pattern).format(range.lower),
                getSimpleDateByPattern(pattern).format(range.upper)
            )

        } catch (e: Exception) {
            return Range("", "")
        }
    }

    fun getRangPlusMonthSting(
        startPointDate: String,
        plusMonth: Int,
        pattern: DatePattern
    ): Range<String> {
        return try {
            val startDate =
                DateUtil.getCustomDate(
                    getSimpleDateByPattern(pattern).parse(
                        startPointDate
                    )
                ).date
            val range = getRangePlusMonth(startDate, plusMonth)
            Range(
                getSimpleDateByPattern(pattern).format(range.lower),
                getSimpleDateByPattern(pattern).format(range.upper)
            )

        } catch (e: Exception) {
            return Range("", "")
        }
    }

    private fun getRangeMinusDate(
        date: Date,
        minDate: Date? = null,
        minusDays: Int
    ): Range<Date> {
        return try {
            val defDate = DateUtil.getCustomDate(minDate)
            val startDate = DateUtil.getCustomDate(date).date

            val diff = defDate.date.diffBetweenDays(startDate)

            val startRange = Calendar.getInstance(locale).also {
                it.time = startDate
                it.add(Calendar.DAY_OF_YEAR, (if (diff < minusDays) -diff else -minusDays).toInt())
            }.time

            Range(startRange, startDate)

        } catch (e: Exception) {
            Range(Date(), Date())
        }
    }

    private fun getRangePlusDate(
        date: Date,
        plusDays: Int
    ): Range<Date> {
        return try {
            // The lower bound goes through DateUtil.getCustomDate, while the end is computed from
            // the raw date argument.
            val startDate = DateUtil.getCustomDate(date).date

            val endDate = Calendar.getInstance(locale).also {
                it.time = date
                it.add(Calendar.DAY_OF_YEAR, plusDays)
            }.time

            Range(startDate, endDate)

        } catch (e: Exception) {
            Range(Date(), Date())
        }
    }

    private fun getRangePlusMonth(
        date: Date,
        plusMonth: Int
    ): Range<Date> {
        return try {
            val startDate = DateUtil.getCustomDate(date).date

            val endDate = Calendar.getInstance(locale).also {
                it.time = date
                // Calendar.add on MONTH clamps the day to the target month's length, so day 31
                // plus one month into a 30-day month gives day 30.
                it.add(Calendar.MONTH, plusMonth)
            }.time

            Range(startDate, endDate)

        } catch (e: Exception) {
            Range(Date(), Date())
        }
    }

    fun getMoth(dateStr: String, pattern: DatePattern): String? {
        return try {
            val date = getSimpleDateByPattern(pattern).parse(dateStr)
            // Re-formats with "LLLL", giving the stand-alone month name. A null parse result
            // returns null, while an exception returns "", so callers see two different failure
            // values.
            date?.let { getSimpleDateByPattern(DatePattern.MONTH).format(it) }
        } catch (e: Exception) {
            ""
        }
    }

    fun stringDatePresentation(dateValue: Date): String {
        return runCatching { baseDateFormatProcessor.format(dateValue) }.getOrDefault("")
    }

    fun stringTimePresentation(dateValue: Date): String {
        return runCatching { onlyTimeProcessor.format(dateValue) }.getOrDefault("")
    }

    fun parseDateWithTime(dateWithTime: String): Date =
        runCatching { dateWithTimeProcessor.parse(dateWithTime) ?: Date() }.getOrDefault(Date())

    fun parseDateWithTimeSec(dateWithTime: String): Date =
        runCatching { dateWithTimeSecProcessor.parse(dateWithTime) ?: Date() }.getOrDefault(Date())

    fun stringDateToHoursMin(dateValue: Date): String {
        return runCatching { hoursMinProcessor.format(dateValue) }.getOrDefault("")
    }

    fun returnLatestByStr(dateStr1: String, dateStr2: String, pattern: DatePattern): String {
        return runCatching {
            val date1 = getSimpleDateByPattern(pattern).parse(dateStr1)?.time ?: 0
            val date2 = getSimpleDateByPattern(pattern).parse(dateStr2)?.time ?: 0
            // runCatching is inline, so this return leaves the whole method directly;
            // getOrDefault("") applies only when parsing throws. An unparsed string counts as time
            // 0, and ties return dateStr1.
            return if (date1 < date2) dateStr2 else dateStr1
        }.getOrDefault("")
    }

    fun returnEarliestByStr(dateStr1: String, dateStr2: String, pattern: DatePattern): String {
        return runCatching {
            val date1 = getSimpleDateByPattern(pattern).parse(dateStr1)?.time ?: 0
            val date2 = getSimpleDateByPattern(pattern).parse(dateStr2)?.time ?: 0
            // Same flow as returnLatestByStr with the comparison reversed; ties again return
            // dateStr1.
            return if (date1 > date2) dateStr2 else dateStr1
        }.getOrDefault("")
    }


    fun getListByRangeOfStrDate(
        dateStr1: String,
        dateStr2: String,
        pattern: DatePattern = baseDatePattern
    ): List<String> = try {
        val list = mutableListOf<String>()
        val date1 = getSimpleDateByPattern(pattern).parse(dateStr1)
        val date2 = getSimpleDateByPattern(pattern).parse(dateStr2)
        // Requires date1 strictly before date2; equal or reversed inputs give an empty list rather
        // than one entry.
        if (date1 != null && date2 != null && date1.time < date2.time) {
            val calendar1 = Calendar.getInstance(locale).also { it.time = date1 }
            val calendar2 = Calendar.getInstance(locale).also { it.time = date2 }
            // Both ends are included. From "2022-06-05" to "2022-06-07" the list holds three
            // strings, each formatted with the input pattern.
            while (!calendar1.after(calendar2)) {
                val dateResult = getSimpleDateByPattern(pattern).format(calendar1.time)
                list.add(dateResult)
                calendar1.add(Calendar.DATE, 1)
            }
        }
        list
    } catch (e: Exception) {
        emptyList()
    }

    fun countDaysBetween(
        dateFrom: String,
        dateTo: String,
        pattern: DatePattern = DatePattern.YYYY_MM_DD_DASH
    ): Long = try {
        val date1 = getSimpleDateByPattern(pattern).parse(dateFrom)
        val date2 = getSimpleDateByPattern(pattern).parse(dateTo)
        if (date1 != null && date2 != null) {
            // The count and its sign come from the diffBetweenDays extension; a null parse gives
            // 0L, and so does an exception.
            date1.diffBetweenDays(date2)
        } else 0L
    } catch (e: Exception) {
        0L
    }

    companion object {
        const val MILLIS_IN_MINUTE = 60000L
        const val MILLIS_IN_HOUR = MILLIS_IN_MINUTE * 60
        /**
         * 60,000 ms × 1,440 minutes = 86,400,000 ms in one day.
         */
        const val MILLIS_IN_DAY = MILLIS_IN_MINUTE * 1440
    }
}
