package kz.dalbera.common.util

import kz.dalbera.core.StandardDispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The calendar's range check: it walks the days from the first date to the last one, and ends for
 * dates written with dots and for a first date too short to be read.
 */
class DateToolV2Test {

    private val dateTool = DateToolV2(StandardDispatchers())

    @Test(timeout = 10_000)
    fun theRangeCheckEndsForDottedAndShortFirstDates() {
        assertTrue(dateTool.isDateBetween("2024-05-02", "2024.05.01", "2024.05.03"))
        assertFalse(dateTool.isDateBetween("2024-05-02", "2024-05", "2024-05-03"))
    }
}
