/*
 * An Android InputFilter that accepts an edit only if the resulting text, with spaces removed,
 * parses as an Int that is inside the min–max range or can still reach it when more digits are
 * typed; any other edit is replaced by an empty string.
 */
package kz.dalbera.interactor.filters

import android.text.InputFilter
import android.text.Spanned

class MinMaxEditTextInputFilter(private val mMin: Int, private val mMax: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {

        try {
            // Builds the text as it would read after the edit: dest before dstart, then the
            // inserted source slice, then dest after dend.
            val sb =
                "${dest.subSequence(0, dstart)}${source.subSequence(start, end)}${dest.subSequence(
                    dend,
                    dest.length
                )}"
                    .replace(" ", "")

            val input = sb.toInt()
            if (sb.endsWith(".") && input >= mMax) return ""

            if (isInRange(mMin, mMax, input) || canStillReachRange(input)) return source

        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }
        // Text that does not parse as an Int after removing spaces is rejected, as is any number
        // that cannot reach the range by typing more digits.
        return ""
    }

    /**
     * Accepts min and max in either order.
     */
    private fun isInRange(min: Int, max: Int, value: Int): Boolean {
        return if (max > min) value in min..max else value in max..min
    }

    /**
     * Appending k digits turns value into a number between value·10^k and value·10^k+10^k−1; the
     * loop widens that span one digit at a time, using Longs so the multiplication cannot
     * overflow. Range 100..500: value 3 gives 3, 30–39, 300–399, which is true; value 7 reaches
     * 700–799, whose start is above 500, so false.
     */
    private fun canStillReachRange(value: Int): Boolean {
        if (value <= 0) return false
        val low = minOf(mMin, mMax).toLong()
        val high = maxOf(mMin, mMax).toLong()
        var from = value.toLong()
        var to = value.toLong()
        while (from <= high) {
            if (to >= low) return true
            from *= 10
            to = to * 10 + 9
        }
        return false
    }
}
