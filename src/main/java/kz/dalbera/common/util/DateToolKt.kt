/*
 * Extension functions parse, format, compare and measure Date values, using formatters that
 * DateTool supplies for each DatePattern. Formatting failures are caught and leave an empty
 * string, while parsing gives null for blank text and the current date for unparseable text.
 */
package kz.dalbera.common.util

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

fun String.toDate(
    dateTool: DateTool,
    pattern: DateTool.DatePattern
): Date? {
    var res: Date?

    try {
        // Blank or whitespace-only text yields null before any parsing is tried.
        val str = if (this.isBlank()) null else this
        res = if (str == null) null else dateTool.getSimpleDateByPattern(pattern).parse(str)
    } catch (e: Exception) {
        // Unparseable input falls back to the current date
        res = Date()
    }

    return res
}

fun Date.toString(
    dateTool: DateTool,
    pattern: DateTool.DatePattern
): String {
    var res: String = ""

    try {
        res = dateTool.getSimpleDateByPattern(pattern).format(this)
    } catch (e: Exception) { }

    return res
}

fun Long.toStringDate(
    dateTool: DateTool,
    pattern: DateTool.DatePattern
): String {
    var res: String = ""

    try {
        res = dateTool.getSimpleDateByPattern(pattern).format(Date(this))
    } catch (e: Exception) { }

    return res
}

fun Long.toStringDateByPattern(
    dateTool: DateTool,
    pattern: DateTool.DatePattern
): String {
    var res: String = ""

    try {
        res = dateTool.getSimpleDateByPattern(pattern).format(Date(this))
    } catch (e: Exception) { }

    return res
}

fun String.convertToAnotherFormat(
    dateTool: DateTool,
    curPattern: DateTool.DatePattern,
    resPattern: DateTool.DatePattern
): String? {
    var res: String? = ""

    try {
        // Blank input gives null through toDate, while unparseable input comes back as the current
        // date in the result pattern.
        res = this.toDate(dateTool, curPattern)?.toString(dateTool, resPattern)
    } catch (e: Exception) { }

    return res
}

fun Date.afterOrEquals(
    date: Date
): Boolean {
    var res: Boolean = false

    try {
        // The equality check is needed because Date.after is strict, so equal instants would
        // otherwise return false.
        res = date == this || this.after(date)
    } catch (e: Exception) { }

    return res
}

fun Date.beforeOrEquals(
    date: Date
): Boolean {
    var res = false

    try {
        res = date == this || this.before(date)
    } catch (e: Exception) { }

    return res
}

fun Date.diffBetweenDays(
    date: Date
): Long {
    var res = 0L

    try {
        // The absolute value makes argument order irrelevant, and toDays truncates, so 36 hours
        // apart gives 1.
        val diff = abs(this.time - date.time)

        res = TimeUnit.MILLISECONDS.toDays(diff)
    } catch (e: Exception) { }

    return res
}
