/*
 * Wraps items in flex lines like FlexboxLayoutManager, but drops every line past a limit. The
 * limit starts at 3 and can be changed at runtime. Whenever the layout asks for its lines,
 * getFlexLinesInternal cuts the list in place, so items beyond the limit are not laid out.
 */
package kz.dalbera.presentation.adapters.smart_filter

import android.content.Context
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class SmartfiltersFlexBoxLimitedLinesLayoutManager(
    context: Context,
    @AlignItems alignItems: Int = AlignItems.STRETCH,
    @FlexWrap flexWrap: Int = FlexWrap.WRAP,
    @FlexDirection flexDirection: Int = FlexDirection.ROW
) : FlexboxLayoutManager(
    context,
    flexDirection,
    flexWrap
) {
    init {
        // The parent constructor takes only direction and wrap, so alignment is applied here.
        this.alignItems = alignItems
    }

    private var maxLineCount: Int = DEFAULT_LINES_COUNT

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        val linesSize = flexLines.size
        if (linesSize > maxLineCount) {
            flexLines.subList(maxLineCount, linesSize).clear()
        }
        return flexLines
    }

    fun isDefaultCountLines(): Boolean {
        // True only while the limit equals 3. After setDefaultCountLines it is false.
        return maxLineCount == DEFAULT_LINES_COUNT
    }

    fun setMaxCountLines(maxCount: Int) {
        maxLineCount = maxCount
        // Trims the current lines straight away; the returned list is ignored.
        getFlexLinesInternal()
    }

    fun setDefaultCountLines() {
        // Sets the limit to 1000, which lifts the cap for practical layouts.
        maxLineCount = INFINITY_MAX_LINES_COUNT
        getFlexLinesInternal()
    }

    private companion object {
        const val INFINITY_MAX_LINES_COUNT = 1000
        const val DEFAULT_LINES_COUNT = 3
    }
}
