/*
 * Builds chart day entries for today and the following 366 days, 367 entries in all, each with
 * both amounts set to zero. One GregorianCalendar is moved forward a day at a time. Each step
 * reads that calendar's day of month and weekday, and getDayOfWeekName turns the weekday into a
 * name from the injected array.
 */
package kz.dalbera.presentation.screens.chart

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import kz.dalbera.common.util.DateTool

class ChartDataTool(
    private val dateTool: DateTool,
    private val daysOfWeek: Array<String>,
) {

    fun generateYearDates(): List<ChartDataItem> {
        val data = arrayListOf<ChartDataItem>()
        val currentDate = System.currentTimeMillis()

        val date = Date(currentDate)
        val calendar = GregorianCalendar(Locale("kk"))
        calendar.setTime(date)

        data.add(
            ChartDataItem(
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.DAY_OF_WEEK),
                getDayOfWeekName(calendar.get(Calendar.DAY_OF_WEEK)),
                dateTool.stringDatePresentation(date),
                0,
                0,
                date.time
            )
        )

        // The loop makes 366 steps after today's entry, so the list covers a full leap year and
        // ends a year or a day past today.
        for (day in 0 until 366) {
            // Each step adds one calendar day in the calendar's time zone.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val oneMoreDate = calendar.time

            data.add(
                ChartDataItem(
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.DAY_OF_WEEK),
                    getDayOfWeekName(calendar.get(Calendar.DAY_OF_WEEK)),
                    dateTool.stringDatePresentation(oneMoreDate),
                    0,
                    0,
                    oneMoreDate.time
                )
            )
        }

        return data
    }

    /**
     * daysOfWeek must hold at least seven names in Monday-to-Sunday order. Calendar.SUNDAY is 1,
     * yet it maps to index 6 here.
     */
    private fun getDayOfWeekName(dayNumber: Int): String {
        return when(dayNumber) {
            Calendar.MONDAY -> daysOfWeek[0]
            Calendar.TUESDAY -> daysOfWeek[1]
            Calendar.WEDNESDAY -> daysOfWeek[2]
            Calendar.THURSDAY -> daysOfWeek[3]
            Calendar.FRIDAY -> daysOfWeek[4]
            Calendar.SATURDAY -> daysOfWeek[5]
            Calendar.SUNDAY -> daysOfWeek[6]
            else -> daysOfWeek[4]
        }
    }
}
