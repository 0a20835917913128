/*
 * Shows a scrollable month calendar as a RecyclerView and turns date taps from a CalendarAdapter
 * into one listener call with the tapped date, a date range and the adapter's price flag. Settings
 * such as the minimum date, range mode, price display, calendar type and the default range are
 * kept in fields and copied into each new adapter by setCalendarData, so they must be set before
 * the data loads. loadCalendarData builds the month list on IO and hands it to setCalendarData on
 * Main. setPrices works out per-day price strings on IO and writes them back on Main.
 */
package kz.dalbera.view.widgets.calendar_view

import android.content.Context
import android.util.AttributeSet
import android.util.Range
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.R
import kz.dalbera.common.util.DateUtil
import kz.dalbera.data.network.model.calendar.Price
import kz.dalbera.view.listeners.scrollToViewPosition

class CalendarView : RecyclerView {

    companion object {

        private const val DEFAULT_MONTH_COUNT = 18

        /**
         * Default day count handed to the adapter and to DateGenerator.getRangeDate as rangeCount
         * while range mode is on.
         */
        private const val DEFAULT_RANGE = 2

        /**
         * With TYPE_ONE_DATE a single tap yields the range; with any other value the adapter
         * reports a chosen range itself.
         */
        const val TYPE_ONE_DATE = 0
        const val TYPE_TWO_DATES = 1
    }

    private var countAfter = DEFAULT_MONTH_COUNT

    private var rangeCount = DEFAULT_RANGE

    /**
     * Still false when setupCalendar runs from a constructor, so calendarWeekBefore is read into
     * beforeCount there.
     */
    private var isWeekBefore: Boolean = false

    private var beforeCount: Int = 0

    private var afterCount: Int = 0

    internal var minStartDate: Date? = null

    private var selectionDate: Date? = null

    /**
     * setPrices only parses Price.date strings through clones of this instance.
     */
    private val serverDateParser = SimpleDateFormat("yyyy-MM-dd", Locale("ru", "RU"))

    private var calendarAdapter: CalendarAdapter? = null

    /**
     * Read when a tap happens, not when it is installed, so replacing it also changes what
     * existing adapter callbacks call.
     */
    private var calendarRangeChangeListener: ((Date, Range<Date>, Boolean) -> Unit)? = null

    internal var isCurrentEnable: Boolean = true

    private var isRange: Boolean = false

    private var defaultDateRange: Range<Date>? = null

    private var isShowPrice = true

    /**
     * Copied into each adapter as onRangeLimitReached in setCalendarData; assigning it later does
     * not reach the current adapter.
     */
    var onRangeLimit: () -> Unit = {}

    private var type: Int = TYPE_ONE_DATE

    private var isEnabledAllDates: Boolean = false

    /**
     * Every constructor sets this from the kzt_currency string before anything else, so it is
     * initialized before setCalendarData passes it as priceCurrency.
     */
    lateinit var currency: String

    constructor(context: Context) : super(context) {
        currency = context.getString(R.string.kzt_currency)
        setupCalendar(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        currency = context.getString(R.string.kzt_currency)
        setupCalendar(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        currency = context.getString(R.string.kzt_currency)
        setupCalendar(context, attrs, defStyleAttr)
    }

    fun setMinDate(minDate: Date) {
        minStartDate = minDate
        calendarAdapter?.notifyCalendar()
    }

    fun setCurrentDateEnable(isEnable: Boolean) {
        isCurrentEnable = isEnable
        calendarAdapter?.notifyCalendar()
    }

    /**
     * Stores the count and redraws; the length of the month list comes from the after argument of
     * loadCalendarData.
     */
    fun setCountOfMonthAfter(count: Int) {
        countAfter = count
        invalidate()
    }

    /**
     * Updates the fields for adapters built later and the live adapter, then refreshes it.
     */
    fun setRangeEnabled(flag: Boolean, count: Int = DEFAULT_RANGE) {
        isRange = flag
        rangeCount = count
        calendarAdapter?.setRangeCount(count)
        calendarAdapter?.setRangeEnabled(flag)
        calendarAdapter?.notifyCalendar()
    }

    fun isRangeEnabled(): Boolean = isRange


    /**
     * selectionDate is kept for adapters built later; the scroll does nothing while no adapter
     * exists or the date is null.
     */
    fun setDefaultSelectedDate(date: Date?) {
        selectionDate = date
        calendarAdapter?.setSelectedDate(date)
        scrollToSelectedMonth(date)
    }

    /**
     * Only stored; setCalendarData applies it in two-date mode, so call this before the data is
     * loaded.
     */
    fun setDefaultSelectedRangeDate(dates: Range<Date>) {
        defaultDateRange = dates
    }

    /**
     * Installs the tap handling on the current adapter, if any; setCalendarData installs the same
     * logic on each new adapter, so calling this before loading also works.
     */
    fun setOnDateRangeSelectListener(listener: (Date, Range<Date>, Boolean) -> Unit) {
        calendarRangeChangeListener = listener
        if (type == TYPE_ONE_DATE) {
            calendarAdapter?.setOnDateChosen { date, isPrice ->

                val rangeDate = if (isRange) {
                    // last real day (number > 0) of the final month in the calendar
                    val lastDate = calendarAdapter?.list?.last()?.week
                        ?.lastOrNull { it.number > 0 }?.date
                    DateGenerator.getRangeDate(
                        date = date,
                        rangeCount = rangeCount,
                        minDate = minStartDate,
                        lastDate = lastDate,
                        isCurrentEnable = isCurrentEnable
                    ).also { range ->
                        calendarRangeChangeListener?.invoke(
                            date,
                            range,
                            isPrice
                        )
                    }
                } else {
                    // Without range mode the chosen day becomes a one-day range whose lower and
                    // upper bounds are both the tapped date.
                    Range(date, date).also { range ->
                        calendarRangeChangeListener?.invoke(
                            date,
                            range,
                            isPrice
                        )
                    }
                }

                calendarAdapter?.setLastSelectedRange(rangeDate)
            }
        } else {
            // In two-date mode the adapter supplies the range, and the first listener argument is
            // the current time rather than a tapped date.
            calendarAdapter?.setOnDateRangeChosen { range, isPrice ->
                calendarRangeChangeListener?.invoke(Date(), range, isPrice)
            }
        }
    }

    /**
     * The month list is generated off the main thread; all view and field updates happen
     * afterwards on Main.
     */
    fun loadCalendarData(
        selectedDate: Date? = null,
        after: Int,
        minDate: Date? = null,
        isCurrentEnable: Boolean = true
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val calendarList =
                DateGenerator.createCalendarList(
                    plusCurrent = after,
                    minDate = minDate,
                    isCurrentEnable = isCurrentEnable
                )
            withContext(Dispatchers.Main) {
                // These fields are set first because setCalendarData reads minStartDate and
                // isCurrentEnable when building the new adapter.
                this@CalendarView.isCurrentEnable = isCurrentEnable
                minStartDate = minDate
                // calendarAdapter is still the previous adapter or null here; the new adapter gets
                // selectionDate inside setCalendarData.
                setDefaultSelectedDate(selectedDate)
                setCalendarData(calendarList)
            }
        }
    }

    /**
     * Reads the calendarWeekBefore attribute, turns off change animations so rebinding a row does
     * not animate, and sets a vertical linear layout with no overscroll effect.
     */
    private fun setupCalendar(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0).apply {
            if (!isWeekBefore) {
                beforeCount = getInt(R.styleable.CalendarView_calendarWeekBefore, 0)
            }
            // The TypedArray is returned for reuse once the attribute has been read.
            recycle()
        }
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        layoutManager = LinearLayoutManager(context)
        overScrollMode = OVER_SCROLL_NEVER
    }

    /**
     * Builds a new adapter on every call and copies the stored settings into it, so changes made
     * through the fields alone appear only after the next call.
     */
    internal fun setCalendarData(data: List<CalendarModel>) {
        val adapter = CalendarAdapter(
            list = data,
            minStartDate = minStartDate,
            isCurrentEnable = isCurrentEnable,
            priceCurrency = currency
        )

        adapter.setSelectedDate(selectionDate)
        adapter.setRangeCount(rangeCount)
        adapter.setRangeEnabled(isRange)
        adapter.onRangeLimitReached = onRangeLimit
        adapter.setIsShowPrices(isShowPrice)

        // Only switches all dates on; nothing here switches them back off.
        if (isEnabledAllDates) {
            adapter.setEnabledAllDates()
        }

        if (type == TYPE_ONE_DATE) {
            // lastDate is read from calendarAdapter at tap time, which is this adapter unless a
            // later setCalendarData has replaced it.
            adapter.setOnDateChosen { date, isPrice ->

                val rangeDate = if (isRange) {
                    // last real day (number > 0) of the final month in the calendar
                    val lastDate = calendarAdapter?.list?.last()?.week
                        ?.lastOrNull { it.number > 0 }?.date

                    DateGenerator.getRangeDate(
                        date = date,
                        rangeCount = rangeCount,
                        minDate = minStartDate,
                        lastDate = lastDate,
                        isCurrentEnable = isCurrentEnable
                    ).also { range ->
                        calendarRangeChangeListener?.invoke(
                            date,
                            range,
                            isPrice
                        )
                    }
                } else {
                    Range(date, date).also { range ->
                        calendarRangeChangeListener?.invoke(
                            date,
                            range,
                            isPrice
                        )
                    }
                }

                adapter.setLastSelectedRange(rangeDate)
            }
        } else {
            adapter.setOnDateRangeChosen { range, isPrice ->
                calendarRangeChangeListener?.invoke(Date(), range, isPrice)
            }
            defaultDateRange?.let {
                adapter.setDefaultTwoDaysRange(it)
            }
            scrollToSelectedMonth(defaultDateRange?.lower)
        }

        adapter.calendarType = type

        // Stored before being attached, so later setters, notifyAdapter and tap callbacks reach
        // this adapter.
        calendarAdapter = adapter
        setAdapter(adapter)
    }

    fun notifyAdapter() {
        calendarAdapter?.notifyCalendar()
    }

    /**
     * Returns null without an adapter and exits the run block when date is null; otherwise scrolls
     * to the position findPosOfCurrentMonth gives for that date's month.
     */
    fun scrollToSelectedMonth(date: Date?): Unit? = calendarAdapter?.run {
        val weekPos = findPosOfCurrentMonth(date ?: return@run)
        this@CalendarView.scrollToViewPosition(
            position = weekPos
        )
    }

    /**
     * Runs only when the view has a lifecycle owner; without one, no prices change and onFinish is
     * not called. Every day of every week is matched against all prices, and the last match wins:
     * two prices on the same day leave the second one's priceForOne, while a day with no match
     * gets null.
     */
    fun setPrices(prices: List<Price>, onFinish: () -> Unit) {
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope
        scope?.launch(Dispatchers.IO) {
            // Each pass parses with its own copy of the parser, which is not thread-safe, and the
            // days, which the list reads on Main, are only changed there.
            val parser = serverDateParser.clone() as SimpleDateFormat
            val dayPrices = calendarAdapter?.list.orEmpty().flatMap { it.week.orEmpty() }.map { day ->
                var dayPrice: String? = null
                prices.forEach { price ->
                    val priceDate = try {
                        parser.parse(price.date)
                    } catch (e: Exception) {
                        null
                    }
                    if (DateUtil.compare(priceDate, day.date)) {
                        dayPrice = price.priceForOne.toString()
                    }
                }
                day to dayPrice
            }
            // The adapter is not notified here; onFinish runs after every day has its new value,
            // so a refresh started from it shows the new prices.
            scope.launch(Dispatchers.Main) {
                dayPrices.forEach { (day, price) -> day.price = price }
                onFinish.invoke()
            }
        }
    }

    fun setIsShowPrices(isShowPrice: Boolean) {
        this.isShowPrice = isShowPrice
        calendarAdapter?.setIsShowPrices(isShowPrice)
    }

    /**
     * Passed straight to the current adapter and not stored, so an adapter built later does not
     * receive it.
     */
    fun setIsSelectedAvailableDate(isAvailable: Boolean) {
        calendarAdapter?.setIsSelectedAvailableDate(isAvailable)
    }

    /**
     * Takes effect at the next setCalendarData and also decides which callback
     * setOnDateRangeSelectListener installs.
     */
    fun setCalendarType(type: Int) {
        this.type = type
    }

    /**
     * Only stored; applied when setCalendarData next builds an adapter.
     */
    fun setEnabledAllDates() {
        isEnabledAllDates = true
    }

}
