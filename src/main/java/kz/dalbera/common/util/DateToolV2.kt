/*
 * Provides current-time helpers and day arithmetic over date strings. The shift and format helpers
 * read only the first ten characters, turn dots into dashes and parse the result as an ISO
 * yyyy-MM-dd LocalDate, and new dates come back in ISO form. The range helpers build day-by-day
 * lists by calling the one-day shift repeatedly, and the membership check searches those lists.
 * Only the dd.MM.yyyy conversion suspends, and it runs on the injected default dispatcher.
 */
package kz.dalbera.common.util

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.datetime.minus
import kz.dalbera.core.IDispatchersProvider
import kotlin.time.Duration
import kotlin.time.DurationUnit

class DateToolV2(
    private val dispatchers: IDispatchersProvider
) {

    fun getCurrentTime(): Instant = Clock.System.now()

    fun getCurrentTimeInMillis(): Long = getCurrentTime().toEpochMilliseconds()

    /**
     * Subtracts timeOne from timeTwo, so the Duration is negative when timeTwo is the earlier
     * instant.
     */
    fun getDifferenceBetweenTimeInMillis(timeOne: Long, timeTwo: Long): Duration {
        return Instant.fromEpochMilliseconds(timeTwo) - Instant.fromEpochMilliseconds(timeOne)
    }

    fun getTimeSinceLastUpdateTime(
        lastUpdatedTime: Long,
        durationUnit: DurationUnit = DurationUnit.MINUTES
    ): Int {
        // Whole units truncate toward zero: an update 90 seconds ago gives 1 with MINUTES and 90
        // with SECONDS.
        val diff = getDifferenceBetweenTimeInMillis(lastUpdatedTime, getCurrentTimeInMillis())
        return when (durationUnit) {
            DurationUnit.MINUTES -> diff.inWholeMinutes
            DurationUnit.SECONDS -> diff.inWholeSeconds
            DurationUnit.NANOSECONDS -> diff.inWholeNanoseconds
            DurationUnit.MICROSECONDS -> diff.inWholeMicroseconds
            DurationUnit.MILLISECONDS -> diff.inWholeMilliseconds
            DurationUnit.HOURS -> diff.inWholeHours
            DurationUnit.DAYS -> diff.inWholeDays
        }.toInt()
    }

    fun formPackedDateData(
        minDate: String?,
        dateRange: Int
    ): PackedDateData? {
        // Chains two shifts of dateRange days. With a range of 7, the middle date is 7 days after
        // minDate and the max date is 14 days after it. A null minDate yields no data.
        return if (minDate != null) {
            val secondDate = getDateShiftedToProvidedNumberOfDays(minDate, dateRange)
            val maxDate = getDateShiftedToProvidedNumberOfDays(
                inputDate = secondDate,
                numberOfDays = dateRange
            )
            PackedDateData(
                minDate = minDate,
                middleDate = secondDate,
                maxDate = maxDate
            )
        } else {
            null
        }
    }

    data class PackedDateData(
        val minDate: String,
        val middleDate: String,
        val maxDate: String,
    )

    /**
     * Returns an empty string for input shorter than ten characters. Otherwise day and month are
     * zero-padded, so day 5 of month 3 becomes 05.03 followed by the year.
     */
    suspend fun convertTo_dd_mm_yyyy(inputDate: String) = withContext(dispatchers.default) {
        CoroutineScope(dispatchers.default).async {
            if (inputDate.length < 10) return@async ""
            val securedDate = inputDate.substring(startIndex = 0, endIndex = 10).replace(".", "-")
            val parsedDate = LocalDate.parse(securedDate)
            val day = if (parsedDate.dayOfMonth < 10) {
                "0${parsedDate.dayOfMonth}"
            } else {
                parsedDate.dayOfMonth.toString()
            }
            val month = if (parsedDate.monthNumber < 10) {
                "0${parsedDate.monthNumber}"
            } else {
                parsedDate.monthNumber.toString()
            }
            "$day.$month.${parsedDate.year}"
        }
    }.await()

    /**
     * Inclusive check done by exact string membership in the day list. dateToCheck must therefore
     * match the list's format, which is ISO for every entry except the first.
     */
    fun isDateBetween(dateToCheck: String?, minDate: String?, maxDate: String?): Boolean {
        return if (
            !dateToCheck.isNullOrEmpty() &&
            !minDate.isNullOrEmpty() &&
            !maxDate.isNullOrEmpty()
        ) {
            val datesList = getListOfAllDatesBetween(minDate, maxDate)
            return datesList.contains(dateToCheck)
        } else {
            false
        }
    }

    fun getListOfAllDatesBetween(minDate: String?, maxDate: String?): List<String> {
        return if (
            !minDate.isNullOrEmpty() &&
            !maxDate.isNullOrEmpty()
        ) {
            val mutableList = mutableListOf<String>()
            // The first entry is minDate exactly as passed, before any dot-to-dash conversion.
            mutableList.add(minDate)
            var loopDate: String = minDate
            // Dates are compared as ISO strings (yyyy-MM-dd)
            while (loopDate.isNotEmpty() && loopDate.replace(".", "-") < maxDate.replace(".", "-")) {
                // Each pass adds one day, so a min two days before max gives three entries with
                // both ends included. An empty shift result ends the loop.
                loopDate = getDateShiftedToProvidedNumberOfDays(loopDate, 1)
                mutableList.add(loopDate)
            }
            mutableList
        } else {
            emptyList()
        }
    }

    fun getListOfAllDatesBetweenNoMinKnown(firstData: String?, secondDate: String?): List<String> {
        return if (
            !firstData.isNullOrEmpty() &&
            !secondDate.isNullOrEmpty()
        ) {
            // Orders the pair by string comparison. Equal strings return an empty list rather than
            // a single day.
            val orderedDates = if (firstData < secondDate) {
                Pair(firstData, secondDate)
            } else if (firstData > secondDate) {
                Pair(secondDate, firstData)
            } else {
                return emptyList()
            }
            getListOfAllDatesBetween(orderedDates.first, orderedDates.second)
        } else {
            emptyList()
        }
    }

    fun getDateShiftedToProvidedNumberOfDays(inputDate: String, numberOfDays: Int): String {
        // Short input returns an empty string. Longer input that is not a valid date makes
        // LocalDate.parse throw.
        if (inputDate.length < 10) return ""
        val securedDate = inputDate.substring(startIndex = 0, endIndex = 10).replace(".", "-")
        val parsedDate = LocalDate.parse(securedDate)
        // Negative counts are negated and subtracted, so -3 moves three days back.
        val shiftedDate = if (numberOfDays >= 0) {
            parsedDate.plus(numberOfDays, DateTimeUnit.DAY)
        } else {
            parsedDate.minus(numberOfDays * -1, DateTimeUnit.DAY)
        }
        return shiftedDate.toString()
    }

}
