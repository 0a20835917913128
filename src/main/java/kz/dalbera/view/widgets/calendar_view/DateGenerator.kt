/*
 * Builds the month-by-month data for a calendar widget, and separately computes a selectable date
 * range around a chosen day. createCalendarList asks getMonthRange for the first day of each month
 * in a window around the current month. getDatesBetween and getDatesPerMonth expand each of those
 * months into its days. Each month then becomes a header model followed by week rows, and
 * getCalendarWeek flags each day against today and a threshold date. The two getRangeDate
 * overloads do not use that path: each returns a Range a fixed number of days around a date, held
 * below by a minimum date.
 */
package kz.dalbera.view.widgets.calendar_view

import android.util.Range
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kz.dalbera.common.util.DateUtil
import kz.dalbera.common.util.diffBetweenDays

class DateGenerator {


    /**
     * Turns one week group of dates into day models. isInvalid compares each day with today's
     * midnight, while isOld compares it with minCalendar. For example, if minCalendar is tomorrow,
     * today is isOld but not isInvalid.
     */
    private fun getCalendarWeek(
        mapEntity: Map.Entry<Int, List<Date>>,
        minCalendar: Calendar
    ): List<CalendarModel.DayDate> {
        return mapEntity.value.map {

            // Today's midnight is rebuilt for every day in the group, so the comparison below uses
            // the clock at the time of mapping.
            val currentDate = Calendar.getInstance(Locale("ru", "RU")).apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val calendarDay = Calendar.getInstance(Locale("ru", "RU"))
            calendarDay.clear()
            calendarDay.time = it
            val entireDate = calendarDay.time

            CalendarModel.DayDate(
                calendarDay.get(Calendar.DATE),
                calendarDay.get(Calendar.DAY_OF_WEEK),
                entireDate,
                false,
                isInvalid = calendarDay.time.before(currentDate.time),
                isOld = calendarDay.time.before(minCalendar.time)
            )
        }
    }

    /**
     * The month index and name come from date, but the year comes from weekFirstDate.
     * createCalendarList passes a month's first day as both arguments, so both values describe the
     * same month.
     */
    private fun getCalendarMonthModel(date: Date, weekFirstDate: Date): CalendarModel.MonthModel {
        val monthName =
            SimpleDateFormat("LLLL", Locale("ru", "RU")).format(date).capitalize()

        val calendarDay = Calendar.getInstance(Locale("ru", "RU"))
        calendarDay.clear()
        calendarDay.time = date
        val month = calendarDay.get(Calendar.MONTH)


        val calendar = Calendar.getInstance(Locale("ru", "RU"))
        calendar.clear()
        calendar.time = weekFirstDate

        val year = calendar.get(Calendar.YEAR)


        return CalendarModel.MonthModel(monthName, month, year)
    }


    /**
     * Returns one pair per month, holding the month's first day and all of its days. The window
     * runs from minusCurrent months before the current month through plusCurrent months after it.
     */
    private fun getMonthRange(minusCurrent: Int, plusCurrent: Int): List<Pair<Date, List<Date>>> {
        val calendar = Calendar.getInstance(Locale("ru", "RU"))

        val currentMonth = calendar.get(Calendar.MONTH)
        val currentYear = calendar.get(Calendar.YEAR)

        val calStart = (calendar.clone() as Calendar)
        val monthStart = currentMonth - minusCurrent
        calStart.clear()
        if (monthStart >= 0) {
            calStart.set(currentYear - (monthStart / 12), monthStart, 1)
        } else {
            // A negative monthStart moves the start into the previous year. For example, with
            // February (1) and minusCurrent 3, monthStart is -2, so the start is month 10 of
            // currentYear - 0 - 1, which is November of last year.
            calStart.set(currentYear - ((monthStart + 12) / 12) - 1, monthStart + 12, 1)
        }

        val calEnd = (calendar.clone() as Calendar)
        calEnd.clear()
        // The end is the exclusive first day of the month after the last one shown. A month past
        // 11 rolls into the next year because the calendar is lenient. For example, with November
        // (10) and plusCurrent 1, month 12 becomes January 1 of next year, so December is the last
        // month.
        calEnd.set(
            currentYear,
            currentMonth + plusCurrent + 1,
            1
        )

        return getDatesBetween(calStart, calEnd)
    }


    private fun getDatesBetween(
        startCalendar: Calendar,
        endCalendar: Calendar
    ): MutableList<Pair<Date, List<Date>>> {
        // The caller's calendar is cloned so that advancing month by month does not change it.
        val startDate = startCalendar.clone() as Calendar

        val datesInRange: MutableList<Pair<Date, List<Date>>> = mutableListOf()

        while (startDate.before(endCalendar)) {
            // getDatesPerMonth moves its calendar forward day by day, so it gets a clone and the
            // loop cursor stays on the month's first day.
            datesInRange.add(startDate.time to getDatesPerMonth(startDate.clone() as Calendar))
            startDate.add(Calendar.MONTH, 1)
        }

        return datesInRange
    }

    private fun getDatesPerMonth(calendar: Calendar): List<Date> {
        val datesByMonth = mutableListOf<Date>()

        // Expects calendar on the month's first day. getActualMaximum gives the month length
        // (28–31), so the list covers exactly that month.
        repeat(calendar.getActualMaximum(Calendar.DATE)) {
            datesByMonth.add(calendar.time)
            calendar.add(Calendar.DATE, 1)
        }

        return datesByMonth
    }

    companion object {

        private const val RANGE = 3
        private const val WEEK = 7

        /**
         * Returns the absolute gap in whole days, truncated. For example, 36 hours gives 1, and
         * the order of the arguments does not matter.
         */
        private fun diffBetweenDays(date1: Date, date2: Date): Long {
            val diff: Long = date1.getTime() - date2.getTime()
            return TimeUnit.MILLISECONDS.toDays(Math.abs(diff))
        }

        /**
         * The lower bound is date moved back by the day gap to min, but by no more than rangeCount
         * days. The upper bound is always date plus rangeCount days. min is built from minDate if
         * given, otherwise with plusDays = 1 when the current day is disabled, otherwise with no
         * arguments.
         */
        fun getRangeDate(
            date: Date,
            rangeCount: Int,
            minDate: Date? = null,
            isCurrentEnable: Boolean = true,
        ): Range<Date> {
            val min = if (minDate != null) {
                DateUtil.getCustomDate(minDate)
            } else if (!isCurrentEnable) {
                DateUtil.getCustomDate(plusDays = 1)
            } else {
                DateUtil.getCustomDate()
            }

            val first = DateUtil.getCustomDate(date)
            //get a difference between 2 calendars
            val diff = min.date.diffBetweenDays(first.date)

            // calculate the rest of range
            val calendar = Calendar.getInstance(Locale("ru", "RU"))
            calendar.time = date
            // For example, with rangeCount 3, a gap of 1 gives date - 1, and a gap of 5 gives date
            // - 3.
            calendar.add(Calendar.DAY_OF_YEAR, if (diff > rangeCount) -rangeCount else -diff.toInt())

            val minSeleable = calendar.time

            // get range
            val maxCalendar = Calendar.getInstance(Locale("ru", "RU"))
            maxCalendar.time = date
            maxCalendar.add(Calendar.DAY_OF_YEAR, rangeCount)

            return Range(minSeleable, maxCalendar.time)

        }

        /**
         * Like the overload above, but lastDate can pull the upper bound in. Here the gap is
         * measured with the companion's own absolute whole-day diffBetweenDays.
         */
        fun getRangeDate(
            date: Date,
            rangeCount: Int,
            minDate: Date? = null,
            lastDate: Date? = null,
            isCurrentEnable: Boolean,
        ): Range<Date> {
            val min = if (minDate != null) {
                DateUtil.getCustomDate(minDate)
            } else if (!isCurrentEnable) {
                DateUtil.getCustomDate(plusDays = 1)
            } else {
                DateUtil.getCustomDate()
            }

            val max = DateUtil.getCustomDate(lastDate)
            val first = DateUtil.getCustomDate(date)
            //get a difference between 2 calendars
            val diff = diffBetweenDays(min.date, first.date)

            // calculate the rest of range
            val calendar = Calendar.getInstance(Locale("ru", "RU")).apply {
                time = date
                add(Calendar.DAY_OF_YEAR, if (diff > rangeCount) -rangeCount else -diff.toInt())
            }
            val minSeleable = calendar.time

            var maxSeleable: Date

            // lastDate becomes the upper bound only when all four checks hold. For example, with
            // first.number 10 and rangeCount 3, a max.number of 12 in the same month and year
            // gives max.date, while 14 gives date plus 3 days.
            if (max.month == first.month
                && max.year == first.year
                && first.number + rangeCount >= max.number
                && max.date > minSeleable
            ) {
                maxSeleable = max.date
            } else {
                Calendar.getInstance(Locale("ru", "RU")).apply {
                    time = date
                    add(Calendar.DAY_OF_YEAR, rangeCount)
                }.also {
                    maxSeleable = it.time
                }
            }

            return Range(minSeleable, maxSeleable)
        }


        /**
         * The threshold for isOld is today's midnight, moved to tomorrow when isCurrentEnable is
         * false, or replaced outright by minDate. The minDate time is used as given, without being
         * cut to midnight. Each month adds a header model followed by its week rows.
         */
        suspend fun createCalendarList(
            minusCurrent: Int = 0,
            plusCurrent: Int = 0,
            minDate: Date? = null,
            isCurrentEnable: Boolean = false
        ): List<CalendarModel> {
            val generator = DateGenerator()
            val calendarPresent = Calendar.getInstance(Locale("ru", "RU")).apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            when {
                minDate != null -> {
                    calendarPresent.time = minDate
                }
                !isCurrentEnable -> {
                    calendarPresent.add(Calendar.DATE, 1)
                }
            }

            val calendarItems = mutableListOf<CalendarModel>()
            generator.getMonthRange(minusCurrent, plusCurrent)
                .forEach { mapItem ->
                    calendarItems.add(
                        CalendarModel(
                            generator.getCalendarMonthModel(
                                mapItem.first,
                                mapItem.second[0]
                            )
                        )
                    )
                    // The block resumes before it returns, so the week rows are built at once on
                    // the calling coroutine.
                    calendarItems.addAll(suspendCancellableCoroutine<List<CalendarModel>> { continuation ->
                        val dateWeekItems = mutableListOf<CalendarModel>()
                        mapItem.second
                            .groupBy {
                                val calendarDay = Calendar.getInstance(Locale("ru", "RU"))
                                calendarDay.clear()
                                calendarDay.time = it
                                calendarDay.get(Calendar.WEEK_OF_MONTH)
                            }
                            .forEach { mapEntity ->
                                dateWeekItems.add(
                                    CalendarModel(
                                        week = generator.getCalendarWeek(mapEntity, calendarPresent)
                                            .sortedBy { x -> x.number }.toMutableList().let { weekItem ->
                                                // pad an incomplete week up to a full week with placeholder days
                                                if (weekItem.size < WEEK) {
                                                    // A short week that starts on day 1 is the month's
                                                    // opening week, so placeholders go in front to push
                                                    // day 1 into its weekday column. Any other short
                                                    // week is the closing one and is padded at the end.
                                                    if (weekItem.first().number == 1) {
                                                        repeat(WEEK - weekItem.size) {
                                                            weekItem.add(0, CalendarModel.invalidDay())
                                                        }
                                                    } else {
                                                        repeat(WEEK - weekItem.size) {
                                                            weekItem.add(CalendarModel.invalidDay())
                                                        }
                                                    }
                                                }

                                                weekItem
                                            }
                                    )
                                )
                            }
                        continuation.resume(dateWeekItems)
                    })
                }

            return calendarItems
                .filter {
                    // Drops week rows whose days are all isInvalid. Header rows have a null week,
                    // so both counts are null and equal, and their non-null month keeps them.
                    !(it.week?.count { item -> item.isInvalid } == it.week?.size && it.month == null)
                }

        }
    }


}
