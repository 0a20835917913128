/*
 * Shows a scrollable calendar as a RecyclerView list of month headers and week rows, plus one
 * trailing spacer item. It turns taps on days into a single date, a fixed-length range or a
 * two-tap range. Day state lives in the shared CalendarModel objects: the range methods rewrite
 * each DayDate's isChosen and rangePos, and setupDate reads them back when rows rebind. Selected
 * positions are kept as (list index, index within week) pairs in lastSelectedItem and
 * previousSelectedItem, and isStartOfRange decides which end the next tap or setSelectedDate
 * fills. Results reach callers through the date and date-range listeners, which are replayed on
 * registration and by notifyCalendar when a selection exists.
 */
package kz.dalbera.view.widgets.calendar_view

import android.util.Range
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import kz.dalbera.R
import kz.dalbera.common.util.DateUtil
import kz.dalbera.common.util.afterOrEquals
import kz.dalbera.common.util.beforeOrEquals
import kz.dalbera.common.util.diffBetweenDays
import kz.dalbera.databinding.CalendarItemWeekBinding
import kz.dalbera.databinding.ItemCalendarBottomMarginBinding
import kz.dalbera.databinding.ItemMonthBinding

/**
 * list must be in date order, because two-date ranges are ordered by list position before an
 * android.util.Range is built, and that constructor throws if lower is after upper. minStartDate
 * and isCurrentEnable are only passed on to DateGenerator.getRangeDate, and priceCurrency is
 * copied into every bound day view.
 */
class CalendarAdapter(
    val list: List<CalendarModel>,
    private val minStartDate: Date? = null,
    private val isCurrentEnable: Boolean = true,
    private val priceCurrency: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the chosen date and the current availability flag, isSelectedAvailableDate.
     */
    private var listener: ((Date, Boolean) -> Unit)? = null
    private var dateRangeListener: ((Range<Date>, Boolean) -> Unit)? = null
    /**
     * Start of the current selection; endOfSelectedDateRange is filled only for ranges or by
     * setSelectedDate when isStartOfRange is false.
     */
    private var selectedDate: Date? = null
    private var endOfSelectedDateRange: Date? = null
    /**
     * Length given to DateGenerator.getRangeDate, both for TYPE_ONE_DATE styling and for the price
     * check in getIsRangeHasPrice.
     */
    private var range = 0
    /**
     * When true, a tap's availability is judged over the whole fixed range instead of the tapped
     * day, and day views get isEnableRange.
     */
    private var isRangeSelected = false
    // TYPE_ONE_DATE (0) - range of fixed length, TYPE_TWO_DATES (1) - range between two chosen days
    var calendarType = CalendarView.TYPE_ONE_DATE
    /**
     * Called instead of selecting when an end tap in TYPE_TWO_DATES lies more than 30 days from
     * the start.
     */
    var onRangeLimitReached = {}
    /**
     * Once set, every bound day gets an empty-string price instead of null, so every tapped day
     * counts as available.
     */
    private var isEnabledAllDates = false
    /**
     * True while the next tap or setSelectedDate sets the start; inside this class only
     * twoDaysRangeAction flips it.
     */
    var isStartOfRange = true

    /**
     * Pair(-1, -1) means unset; setupDate then seeds it with the first non-old day it binds.
     */
    private var lastSelectedItem = Pair(-1, -1)
    /**
     * After a two-date start tap this holds the start, so the end tap can be ordered against it.
     */
    private var previousSelectedItem = Pair(-1, -1)

    private var isShowPrices = true
    /**
     * Last computed availability, sent to listeners together with the selection.
     */
    private var isSelectedAvailableDate = true
    private var lastSelectedRange: Range<Date>? = null

    /**
     * Replays the current date at once, so a listener registered after a selection still receives
     * it.
     */
    fun setOnDateChosen(listener: ((Date, Boolean) -> Unit)) {
        this.listener = listener
        selectedDate?.let { listener.invoke(it, isSelectedAvailableDate) }
    }

    fun setOnDateRangeChosen(listener: ((Range<Date>, Boolean) -> Unit)) {
        this.dateRangeListener = listener

        if (selectedDate != null && endOfSelectedDateRange != null) {
            listener.invoke(Range(selectedDate!!, endOfSelectedDateRange!!), isSelectedAvailableDate)
        }
    }

    /**
     * Returns the index of the header whose number is one above date's month value and whose year
     * matches, or -1. Example: month value 3 in year Y looks for number 4 and year Y; month value
     * 12 looks for number 1 in the same year Y.
     */
    fun findPosOfCurrentMonth(date: Date): Int {
        val customDate = DateUtil.getCustomDate(date)
        val monthCurrent = customDate.month
        val yearCurrent = if (monthCurrent == 12) customDate.year else customDate.year
        val monthNumber =
            if (monthCurrent == 12) 1 else customDate.month + 1
        var el: CalendarModel
        var month: CalendarModel.MonthModel?
        for (index in list.indices) {
            el = list[index]
            month = el.month
            if (month != null && month.number == monthNumber) {
                if (month.year == yearCurrent) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * The range listener is skipped until both ends exist; rebinding afterwards shows the current
     * marks.
     */
    fun notifyCalendar() {
        if (selectedDate != null && listener != null) {
            listener!!.invoke(selectedDate!!, isSelectedAvailableDate)
        }
        if (selectedDate != null && endOfSelectedDateRange != null && dateRangeListener != null) {
            dateRangeListener!!.invoke(
                Range(
                    selectedDate!!,
                    endOfSelectedDateRange!!
                ), isSelectedAvailableDate
            )
        }
        this.notifyDataSetChanged()
    }


    /**
     * Clears isChosen on every day, including the other end, then marks days equal to date and
     * records their position by isStartOfRange. The adapter is not notified here.
     */
    fun setSelectedDate(date: Date?) {
        if (isStartOfRange) {
            this.selectedDate = date
        } else {
            this.endOfSelectedDateRange = date
        }
        for (i in list.indices) {
            list[i].week?.forEachIndexed { j, day ->
                day.isChosen = false
                // mark the day matching the given date as chosen
                if (DateUtil.compare(day.date, date)) {
                    list[i].week?.get(j)?.isChosen = true
                    if (isStartOfRange) {
                        lastSelectedItem = Pair(i, j)
                    } else {
                        previousSelectedItem = Pair(i, j)
                    }
                }
            }
        }
    }

    /**
     * Does nothing until a position is known. In TYPE_TWO_DATES this goes through
     * twoDaysRangeAction, which also flips isStartOfRange.
     */
    fun setRangeCount(count: Int) {
        if (lastSelectedItem.first != -1) {
            range = count
            if (calendarType == CalendarView.TYPE_ONE_DATE) {
                rangeActions(lastSelectedItem.first, lastSelectedItem.second)
            } else {
                twoDaysRangeAction(lastSelectedItem.first, lastSelectedItem.second)
            }
        }

    }

    fun setRangeEnabled(isEnabled: Boolean) {
        isRangeSelected = isEnabled
    }

    /**
     * One extra position for the bottom spacer after the last model.
     */
    override fun getItemCount(): Int = list.size + 1

    /**
     * Week rows use their own position as view type, so every week row lands in the DayViewHolder
     * branch of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == list.size -> BOTTOM_ITEM
            list[position].month != null -> MONTH_ITEM
            else -> position
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {

        BOTTOM_ITEM -> BottomViewHolder(
            ItemCalendarBottomMarginBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        MONTH_ITEM -> MonthViewHolder(
            ItemMonthBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> DayViewHolder(
            CalendarItemWeekBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {

        // The spacer position equals list.size, so it must return before list[pos] is read.
        if (holder is BottomViewHolder) {
            holder.bind()
            return
        }
        val model = list[pos]
        when (holder) {
            is MonthViewHolder -> holder.bind(model)
            is DayViewHolder -> holder.bind(model, pos)
        }
    }

    /**
     * notifyDataSetChanged only schedules a rebind, so marks set later in the same call are the
     * ones drawn.
     */
    private fun cleanRanges() {
        list.filter { it.week != null }.forEach {
            it.week?.forEach { w ->
                w.rangePos = emptyList()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Marks are assigned per week row: a row's days inside [lower, upper] get FIRST, MIDDLE, LAST
     * in row order, or ALONE if only one falls inside. Example: 3 days in one row and 2 in the
     * next give FIRST, MIDDLE, LAST and FIRST, LAST.
     */
    private fun rangeActions(pos: Int, posInLine: Int) {
        cleanRanges()
        val item = list[pos].week?.get(posInLine)

        item?.let {
            val rangeDate = DateGenerator.getRangeDate(it.date, range, minStartDate, isCurrentEnable)

            list.forEach { listItem ->
                val fullRange = listItem.week?.filter { filterItem ->
                    filterItem.date.afterOrEquals(rangeDate.lower) && filterItem.date.beforeOrEquals(rangeDate.upper)
                }

                if (fullRange?.isNotEmpty() == true) {
                    if (fullRange.size > 1) {
                        // set pos in range
                        fullRange.first().rangePos = CalendarDayView.FIRST

                        fullRange.last().rangePos = CalendarDayView.LAST

                        // Covers indices 1 to lastIndex - 1, so with two days it runs zero times.
                        for (i in 1 until fullRange.lastIndex) {
                            fullRange[i].rangePos = CalendarDayView.MIDDLE
                        }
                    } else {
                        fullRange.first().rangePos = CalendarDayView.ALONE
                    }
                }
            }
        }
    }

    /**
     * Matches day dates exactly against the bounds, stores the start in previousSelectedItem and
     * the end in lastSelectedItem, and reports the range as available. If lower equals upper, the
     * when takes only its first branch, lastPos stays null and nothing is reported. The same
     * happens when a bound has no matching day.
     */
    fun setDefaultTwoDaysRange(selectedRange: Range<Date>) {
        var firstPos: Pair<Int, Int>? = null
        var lastPos: Pair<Int, Int>? = null
        list.forEachIndexed { index, month ->
            month.week?.forEachIndexed { i, day ->
                when {
                    day.date == selectedRange.lower -> {
                        firstPos = Pair(index, i)
                    }
                    day.date == selectedRange.upper -> {
                        lastPos = Pair(index, i)
                    }
                }
            }
        }
        firstPos?.let {
            previousSelectedItem = Pair(firstPos!!.first, firstPos!!.second)
            lastPos?.let {
                lastSelectedItem = Pair(lastPos!!.first, lastPos!!.second)
                dateRangeListener?.invoke(
                    handleTwoDaysRange(
                        firstPos!!.first,
                        firstPos!!.second,
                        lastPos!!.first,
                        lastPos!!.second
                    ),
                    true
                )
            }
        }

    }

    /**
     * A start tap gives a one-day range. An end tap is ordered against previousSelectedItem by
     * list position. Example: start (7, 5) and tap (6, 2) give a range from (6, 2) to (7, 5).
     */
    private fun twoDaysRangeAction(pos: Int, posInLine: Int): Range<Date> {
        val selectedDate = if (isStartOfRange) {
            handleTwoDaysRange(pos, posInLine, pos, posInLine)
        } else if (isDateBefore(Pair(pos, posInLine), previousSelectedItem)) {
            handleTwoDaysRange(
                pos,
                posInLine,
                previousSelectedItem.first,
                previousSelectedItem.second
            )
        } else {
            handleTwoDaysRange(
                previousSelectedItem.first,
                previousSelectedItem.second,
                pos,
                posInLine
            )
        }
        // The next tap fills the other end.
        isStartOfRange = !isStartOfRange
        return selectedDate
    }

    /**
     * Rebuilds styling between two days and marks both as chosen. The first position must be the
     * earlier date: otherwise the filter matches nothing and the Range constructor throws.
     */
    private fun handleTwoDaysRange(
        firstPos: Int,
        firstPosInLine: Int,
        secondPos: Int,
        secondPosInLine: Int
    ): Range<Date> {
        cleanRanges()
        val firstItem = list[firstPos].week?.get(firstPosInLine)
        // The second day is looked up only when the first exists.
        val secondItem = firstItem?.let { list[secondPos].week?.get(secondPosInLine) }
        if (firstItem != null && secondItem != null) {
            list.forEach { model ->

                model.week?.forEach { item ->
                    if (item.date == firstItem.date) {
                        item.isChosen = true
                    }
                    if (item.date == secondItem.date) {
                        item.isChosen = true
                    }
                }
                val fullRange = model.week?.filter {
                    it.date.afterOrEquals(firstItem.date) && it.date.beforeOrEquals(secondItem.date)
                }

                if (fullRange?.isNotEmpty() == true) {
                    if (fullRange.size > 1) {
                        // set pos in range
                        fullRange.first().rangePos = CalendarDayView.FIRST

                        fullRange.last().rangePos = CalendarDayView.LAST

                        for (i in 1 until fullRange.lastIndex) {
                            fullRange[i].rangePos = CalendarDayView.MIDDLE
                        }
                    } else {
                        fullRange.first().rangePos = CalendarDayView.ALONE
                    }
                }
            }
            return Range(firstItem.date, secondItem.date)
        }
        // If either position is not a day, both ends are the current time.
        return Range(Date(), Date())

    }

    /**
     * Compares positions row first, then index in week. Example: (4, 6) is before (5, 0), and (5,
     * 2) is before (5, 4).
     */
    private fun isDateBefore(datePoint: Pair<Int, Int>, lastDate: Pair<Int, Int>): Boolean {
        return datePoint.first < lastDate.first ||
                datePoint.first == lastDate.first && datePoint.second < lastDate.second
    }

    inner class BottomViewHolder(private val binding: ItemCalendarBottomMarginBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {}
    }

    inner class MonthViewHolder(private val binding: ItemMonthBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: CalendarModel) {
            val month = model.month
            // The year is omitted for months in the year returned by DateUtil.getCustomDate().
            binding.tvMonthCalendar.text =
                if (month != null && DateUtil.getCustomDate().year == month.year) month.name
                else String.format("%s %s", month?.name, month?.year)
        }
    }

    inner class DayViewHolder(private val binding: CalendarItemWeekBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: CalendarModel, pos: Int) {
            // i is the index in week, not the weekday, so a tap maps back to list[pos].week[i].
            model.week?.forEachIndexed { i, day ->
                when (day.dayOfWeek) {
                    Calendar.SUNDAY -> setupDate(binding.cdvSunCalendar, day, pos, i)
                    Calendar.MONDAY -> setupDate(binding.cdvMonCalendar, day, pos, i)
                    Calendar.TUESDAY -> setupDate(binding.cdvTueCalendar, day, pos, i)
                    Calendar.WEDNESDAY -> setupDate(binding.cdvWedCalendar, day, pos, i)
                    Calendar.THURSDAY -> setupDate(binding.cdvThuCalendar, day, pos, i)
                    Calendar.FRIDAY -> setupDate(binding.cdvFriCalendar, day, pos, i)
                    Calendar.SATURDAY -> setupDate(binding.cdvSatCalendar, day, pos, i)
                }
            }

            if (pos == list.lastIndex) {
                // set margin bottom
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // getDimension returns pixels, and dividing by density gives the dimension's dp
                // number, which is then set as the margin in pixels.
                params.bottomMargin =
                    (itemView.context.resources.getDimension(R.dimen.normal_360dp) / itemView.context.resources.displayMetrics.density).toInt()
                binding.root.layoutParams = params
            }
        }
    }

    /**
     * posInLine is the day's index within model.week, not a Calendar weekday constant.
     */
    private fun setupDate(
        dayView: CalendarDayView,
        day: CalendarModel.DayDate,
        pos: Int,
        posInLine: Int
    ) {
        dayView.currency = priceCurrency
        dayView.text = day.number.toString()
        dayView.isShowPrice = isShowPrices
        // prevent set selected for OLD days
        if (!day.isOld) {
            // get default clicked item
            if (lastSelectedItem.first == -1) {
                lastSelectedItem = Pair(pos, posInLine)
            }
            if (previousSelectedItem.first == -1) {
                previousSelectedItem = Pair(pos, posInLine)
            }
            dayView.isSelected = day.isChosen
        }
        dayView.isOldDay = !day.isOld
        dayView.isEnableRange = isRangeSelected
        dayView.rangePos = day.rangePos
        // A null price makes a tapped day unavailable in the listener below; the empty string used
        // with isEnabledAllDates is non-null.
        dayView.price = if (isEnabledAllDates) "" else if (!day.isOld) day.price else null

        // A tap runs the 30-day check, computes availability, clears the old selection, builds the
        // new one, rebinds and then reports.
        dayView.setOnSelectedChangeListener { view, isSelected ->
            // a two days range may span at most 30 days
            if (!isStartOfRange) {
                // The start is found at previousSelectedItem, and isBreak is checked after each
                // finished row, so the handler returns without selecting once that row ends.
                var isBreak = false
                list.forEachIndexed { i, m ->
                    m.week?.forEachIndexed { k, weekDay ->
                        if (i == previousSelectedItem.first &&
                            k == previousSelectedItem.second &&
                            calendarType == CalendarView.TYPE_TWO_DATES &&
                            day.date.diffBetweenDays(weekDay.date) > 30L
                        ) {
                            onRangeLimitReached()
                            isBreak = true
                        }
                    }
                    if (isBreak) {
                        return@setOnSelectedChangeListener
                    }
                }
            }
            // In range mode, the tap is available if any day in the fixed range has a price.
            isSelectedAvailableDate =
                if (isRangeSelected)
                    getIsRangeHasPrice(pos, posInLine)
                else
                    view.price != null

            view.isSelected = true

            val previousPos = lastSelectedItem.first
            val previousPosInLine = lastSelectedItem.second

            // Both clears notify row previousPos; the row of previousSelectedItem is redrawn by
            // the notifyDataSetChanged below.
            if ((calendarType == CalendarView.TYPE_ONE_DATE || isStartOfRange)) {
                // clean prev if needed
                list[previousPos].week?.apply {
                    get(previousPosInLine).rangePos = emptyList()
                    get(previousPosInLine).isChosen = false
                    notifyItemChanged(previousPos)
                }

                list[previousSelectedItem.first].week?.apply {
                    get(previousSelectedItem.second).rangePos = emptyList()
                    get(previousSelectedItem.second).isChosen = false
                    notifyItemChanged(previousPos)
                }
            }

            list[pos].week?.let {
                // In TYPE_ONE_DATE this is null and only selectedDate changes. In TYPE_TWO_DATES a
                // start tap yields a one-day range.
                val selectedRange =
                    if (calendarType == CalendarView.TYPE_ONE_DATE) {
                        rangeActions(pos, posInLine)
                        null
                    } else twoDaysRangeAction(pos, posInLine)
                list[pos].week?.get(posInLine)?.isChosen = true

                // twoDaysRangeAction has already flipped the flag, so a two-date start tap goes to
                // previousSelectedItem and an end tap to lastSelectedItem.
                if (isStartOfRange) {
                    lastSelectedItem = Pair(pos, posInLine)
                } else {
                    previousSelectedItem = Pair(pos, posInLine)
                }

                this.notifyDataSetChanged()


                selectedDate = day.date
                if (selectedRange != null) {
                    selectedDate = selectedRange.lower
                    endOfSelectedDateRange = selectedRange.upper
                }
                if (listener != null) {
                    // Receives the tapped day, not the range start.
                    listener!!.invoke(day.date, isSelectedAvailableDate)
                }
                if (selectedDate != null && endOfSelectedDateRange != null && dateRangeListener != null) {
                    dateRangeListener!!.invoke(Range(selectedDate!!, endOfSelectedDateRange!!), isSelectedAvailableDate)
                }
            }
        }

    }


    /**
     * Uses the fixed-length range whatever calendarType is set. The result turns true at the first
     * row holding a priced day and stays true. It is false when the position is not a day.
     */
    private fun getIsRangeHasPrice(pos: Int, posInLine: Int): Boolean {
        val item = list[pos].week?.get(posInLine)

        var isPriceInRange = false
        item?.let {
            val rangeDate = DateGenerator.getRangeDate(it.date, range, minStartDate, isCurrentEnable)

            list.forEach { listItem ->
                val fullRange = listItem.week?.filter { filterItem ->
                    filterItem.date.afterOrEquals(rangeDate.lower)
                            && filterItem.date.beforeOrEquals(rangeDate.upper)
                }
                if (!isPriceInRange) {
                    val index = fullRange?.indexOfFirst { it.price != null }
                    isPriceInRange =  index != null && index != -1
                }
            }
        }
        return isPriceInRange
    }

    /**
     * Rebinds so every day view picks up the flag.
     */
    fun setIsShowPrices(showPrice: Boolean) {
        isShowPrices = showPrice
        notifyDataSetChanged()
    }

    /**
     * Reported by the next notifyCalendar or listener registration, unless a tap recomputes it
     * first.
     */
    fun setIsSelectedAvailableDate(isAvailable: Boolean) {
        isSelectedAvailableDate = isAvailable
    }

    fun setLastSelectedRange(selectedRange: Range<Date>) {
        lastSelectedRange = selectedRange
    }

    /**
     * No rebind here, so only rows bound later show the empty prices.
     */
    fun setEnabledAllDates() {
        isEnabledAllDates = true
    }

    companion object {
        /**
         * Negative, so it never equals a week row's position.
         */
        private const val BOTTOM_ITEM = -1
        private const val MONTH_ITEM = 0
    }
}
