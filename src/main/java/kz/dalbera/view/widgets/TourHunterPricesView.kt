/*
 * Draws a row of vertical price bars, one per day, for at most twelve days counting back from
 * today, with the oldest day added first. PriceDateUtil turns the raw price records into that
 * daily series and works out the latest price change and a label date. The view then scales each
 * price into a ProgressBar level and places the bars in equal-width slots. Clicking a bar passes
 * its PriceData to onPriceClicked and moves the highlight to that bar. All of this runs in the
 * constructor, so the records must be supplied when the view is created.
 */
package kz.dalbera.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Range
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import java.lang.reflect.Field
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kz.dalbera.R
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.util.DateTool
import kz.dalbera.presentation.model.hunter.TourHunterTrackingPriceModel
import kz.dalbera.view.listeners.onViewSingleClick

@SuppressLint("ViewConstructor")
class TourHunterPricesView : LinearLayout {

    /**
     * Click payload; isToday is true only for the bar whose date matches today's date.
     */
    data class PriceData(val data: TourHunterTrackingPriceModel, val isToday: Boolean = false)
    /**
     * Builds the daily series once, while the view is being constructed; every public value here
     * comes from priceList or from what prepareList stored.
     */
    class PriceDateUtil(
        private val dateTool: DateTool,
        items: List<TourHunterTrackingPriceModel>,
        currentPrice: Int
    ) {
        companion object {
            /**
             * The neutral status ("equal", 0), used when there is no change to report.
             */
            private val defStatus = "equal" to 0
            const val PRICE_EQUAl = "equal"
            const val PRICE_DOWN = "down"
            const val PRICE_UP = "up"
            const val PRICE_TODAY = "today"
        }

        // Declared before priceList: prepareList() fills both
        var lastDate: String? = null

        /**
         * Declared before priceList as well, so its null initializer runs before prepareList sets
         * it.
         */
        private var priceStatus: Pair<String, Int>? = null

        val todayDate = dateTool.stringDatePresentation(Date())
        val priceList = prepareList(items, currentPrice)
        /**
         * Counts distinct prices: the filter keeps an item only when its price is new to the set,
         * so 500, 500, 480 gives 2.
         */
        val pricesCount: Int by lazy {
            val tempSet = hashSetOf<Int>()
            priceList.filter {
                tempSet.add(it.tourHunterPrice)
            }.size
        }

        val status
            get() = priceStatus ?: defStatus

        private fun prepareList(
            list: List<TourHunterTrackingPriceModel>,
            currentPrice: Int
        ): ArrayList<TourHunterTrackingPriceModel> {
            val resultList: ArrayList<TourHunterTrackingPriceModel> = arrayListOf()
            val calendar = Calendar.getInstance(Locale("ru", "RU"))
            var counter = 0
            // Records are walked newest first, and each one fills every day from the calendar's
            // current day back to the record's own date. A day with no record therefore repeats
            // the price of the nearest older record. For example, a record three days old gives a
            // range of 3 and four entries, today back to its date, and the calendar then points
            // one day earlier for the next record.
            distinctByDateAndMinPrice(list)
                .sortedByDescending { task ->
                    dateTool.parseStringDate(task.date).time
                }.forEach {
                    val range = getRange(dateTool.parseStringDate(it.date) to calendar.time)
                    repeat(range.toInt() + 1) { num ->
                        if (counter < 12) {
                            resultList.add(
                                TourHunterTrackingPriceModel(
                                    dateTool.stringDatePresentation(calendar.time),
                                    it.currency,
                                    it.tourHunterPrice
                                )
                            )
                            // Rewritten for entries 5 to 12, so it ends as the oldest entry's day
                            // and stays null when there are four entries or fewer.
                            if (counter >= 4) {
                                lastDate = dateTool.dayShortMonthFormatDate(calendar.time)
                            }

                            counter++
                        }
                        // The calendar stops stepping back once 12 entries exist.
                        if (counter < 12) {
                            decreaseDay(calendar)
                        }
                    }
                }
            // Status compares the two newest entries; a series of one entry or none yields
            // ("today", 0).
            priceStatus = if (resultList.size > 1) {
                checkPriceStatus(resultList[0] to resultList[1])
            } else {
                PRICE_TODAY to 0
            }
            return resultList
        }

        /**
         * Keeps one record per date, the cheapest. A cheaper duplicate is moved to the end of the
         * list, and the caller re-sorts by date afterwards.
         */
        private fun distinctByDateAndMinPrice(models: List<TourHunterTrackingPriceModel>): List<TourHunterTrackingPriceModel> {
            val tempSet = mutableSetOf<String>()
            val distinctList = arrayListOf<TourHunterTrackingPriceModel>()
            models.forEach {
                if (tempSet.add(it.date)) {
                    distinctList.add(it)
                } else {
                    val ind = distinctList.indexOfFirst { id -> id.date == it.date }
                    if (ind >= 0) {
                        if (distinctList[ind].tourHunterPrice > it.tourHunterPrice) {
                            distinctList.removeAt(ind)
                            distinctList.add(it)
                        }
                    }
                }
            }
            return distinctList
        }

        private fun decreaseDay(calendar: Calendar) 	{
            calendar.add(Calendar.DATE, -1)
        }

        /**
         * A change is reported only when the newest entry is dated today; for example 480 today
         * against 500 the day before gives ("down", 20).
         */
        private fun checkPriceStatus(pair: Pair<TourHunterTrackingPriceModel, TourHunterTrackingPriceModel>) =
            if (pair.first.date == dateTool.stringDatePresentation(
                    Calendar.getInstance(Locale("ru", "RU")).time
                )
            ) {
                when {
                    pair.first.tourHunterPrice > pair.second.tourHunterPrice -> PRICE_UP to pair.first.tourHunterPrice - pair.second.tourHunterPrice
                    pair.first.tourHunterPrice < pair.second.tourHunterPrice -> PRICE_DOWN to pair.second.tourHunterPrice - pair.first.tourHunterPrice
                    else -> defStatus
                }
            } else {
                defStatus
            }

        // Whole days between the two dates
        private fun getRange(dateRange: Pair<Date, Date>): Long {
            val diffInMillies = dateRange.second.time - dateRange.first.time
            // The division truncates, so 36 hours gives 1.
            return diffInMillies / DateTool.MILLIS_IN_DAY
        }
    }

    /**
     * Called before the highlight moves to the clicked bar.
     */
    var onPriceClicked: ((PriceData) -> Unit)? = null
    private var selectedView: ProgressBar? = null

    private val dateTool: DateTool
    private val priceDateUtil: PriceDateUtil
    private val maxProgressHeight = resources.getDimensionPixelSize(R.dimen.strong_65dp)
    private val standardHeightRange = resources.getDimensionPixelSize(R.dimen.normal_35dp)
    private val viewMarginEnd = resources.getDimensionPixelSize(R.dimen.normal_2dp)
    private val heightValue: Double

    private val weightValue = 1.2f

    /**
     * The width comes from PriceView.onLayout, so reading this before layout caches 0 for good.
     */
    private val innerViewWidth by lazy {
        (children.firstOrNull { it is PriceView } as PriceView).actualWidth
    }

    private var progressRange: Range<Int> = Range(0, 0)
    private var currentCurrency: String?

    private var dif = 0

    constructor(context: Context,
        dateTool: DateTool,
        items: List<TourHunterTrackingPriceModel>,
        currentPrice: Int) : this(context, null, dateTool, items, currentPrice) 	{ }

    constructor(context: Context,
        attrs: AttributeSet?,
        dateTool: DateTool,
        items: List<TourHunterTrackingPriceModel>,
        currentPrice: Int) : this(context, attrs, 0, dateTool, items, currentPrice) 	{ }

    constructor(context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        dateTool: DateTool,
        items: List<TourHunterTrackingPriceModel>,
        currentPrice: Int) : super(context, attrs, defStyleAttr) 	{
        this.dateTool = dateTool
        priceDateUtil = PriceDateUtil(dateTool, items, currentPrice)
        // items.first() throws on an empty list, so at least one record is required.
        currentCurrency = items.first().currency

        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        setPadding(0, resources.getDimensionPixelSize(R.dimen.normal_10dp), 0, 0)
        // With five distinct prices, for example, the standard height is divided by 3.
        heightValue = if (priceDateUtil.pricesCount > 3) {
            standardHeightRange / (priceDateUtil.pricesCount - 2).toDouble()
        } else {
            standardHeightRange.toDouble()
        }
        // An empty series passes 0 for both values, which setMinMaxPrice turns into the range 0 to
        // 100.
        setMinMaxPrice(priceDateUtil.priceList.minByOrNull { it.tourHunterPrice }?.tourHunterPrice ?: 0,
            priceDateUtil.priceList.maxByOrNull { it.tourHunterPrice }?.tourHunterPrice ?: 0)
        buildGraph()
    }

    private fun onClicked(view: View, data: TourHunterTrackingPriceModel, isToday: Boolean = false) 	{
        onPriceClicked?.invoke(PriceData(data, isToday))
        // Gives the previous bar the same alpha OldPrice uses, and the new bar the alpha
        // CurrentPrice uses.
        selectedView?.let 	{
            it.alpha = 0.15f
        }
        selectedView = view as ProgressBar
        selectedView?.let 	{
            it.alpha = 0.50f
        }
    }

    private fun setMinMaxPrice(min: Int, max: Int) 	{
        // The lower bound sits one price spread below the minimum, so the cheapest bar still shows
        // height: min 100 and max 150 give the range 50 to 150 and a dif of 3.
        val minPrice = if (min > 0) {
            min - (max - min)
        } else {
            0
        }
        val maxPrice = if (max > 0) {
            max
        } else {
            DEFAULT_MAX
        }
        progressRange = Range(minPrice, maxPrice)
        dif = (maxPrice * (DEFAULT_DIF / 100.toDouble())).toInt()
    }

    /**
     * Maps a price from the range onto 0 to max, then adds dif. With the range 50 to 150, a price
     * of 100 gives 50/100*150 = 75, plus 3 = 78, on a bar whose max is 153.
     */
    private fun recountPrice(value: Double): Int {
        val min = progressRange.lower.toDouble()
        val max = progressRange.upper.toDouble()

        // When every price is equal the range collapses, for example 120 to 120, and the formula
        // would divide by zero; this branch returns max instead.
        val diff = if (value == max) {
            value
        } else {
            ((value - min) / (max - min) * max)
        }
        return (diff + dif).toInt()
    }

    val priceStatus: Pair<String, Int>
        get() = priceDateUtil.status

    val lastDate: String?
    get() = priceDateUtil.lastDate

    val startOffset: Int
        get() 	{
            // The offset spans every bar but the last, and it is zero for one or two entries.
            val count = if (priceDateUtil.priceList.size > 2) 	{
                priceDateUtil.priceList.size - 1
            } else 	{
                0
            }
            return innerViewWidth * count
        }

    val pricesCount
        get() = priceDateUtil.priceList.size

    private fun buildGraph() 	{
        // Sorting oldest first lays the bars out in date order. Today's bar starts as the selected
        // one, so the first click dims it.
        priceDateUtil.priceList.sortedBy 	{
            dateTool.parseStringDate(it.date).time
        }.forEach 	{ data ->
            if (data.date == priceDateUtil.todayDate) 	{
                CurrentPrice(context,
                    progressRange.upper + dif,
                    recountPrice(data.tourHunterPrice.toDouble()),
                    data.tourHunterPrice).apply 	{
                    selectedView = this
                    onViewSingleClick 	{
                        onClicked(it, data, true)
                    }

                    addView(this, getParams())
                }
            } else 	{
                OldPrice(context,
                    progressRange.upper + dif,
                    recountPrice(data.tourHunterPrice.toDouble()),
                    data.tourHunterPrice).apply 	{
                    onViewSingleClick 	{
                        onClicked(it, data)
                    }
                    addView(this, getParams())
                }
            }
        }
        // Invisible placeholders keep the bar widths stable for short histories
        if (priceDateUtil.priceList.size < 12) 	{
            // Pads the row to 12 slots, for example 5 hidden bars after 7 entries.
            for (i in 0 until (12 - priceDateUtil.priceList.size)) 	{
                PriceView(context).apply 	{
                    invisible()
                    addView(this, getParams())
                }
            }
        }
    }

    /**
     * Zero width with equal weights splits the row evenly among all bars, including the hidden
     * ones.
     */
    private fun getParams() = LayoutParams(0, maxProgressHeight).apply 	{
        weight = weightValue
        marginEnd = viewMarginEnd
    }


    /**
     * A vertical progress bar that stands for one day's price.
     */
    private open inner class PriceView @SuppressLint("PrivateResource") constructor(
        context: Context,
        priceValue: Int = 0
    ) :
        ProgressBar(context) {
        var actualWidth = 0

        init 	{
            isIndeterminate = false
            try 	{
                // Clear the private flag that would force indeterminate mode
                val field: Field = ProgressBar::class.java.getDeclaredField("mOnlyIndeterminate")
                field.isAccessible = true
                field.set(this, false)
                progressDrawable =
                        ContextCompat.getDrawable(context, R.drawable.progress_vertical_hunter_drawable)
            } catch (ex: Throwable) 	{
                throw ex
            }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) 	{
            super.onLayout(changed, left, top, right, bottom)
            // Stored for innerViewWidth, which reads it from the first bar.
            actualWidth = right - left
        }
    }

    private inner class CurrentPrice(context: Context, max: Int, value: Int, priceValue: Int) :
        PriceView(context, priceValue) 	{

        init 	{
            isIndeterminate = false
            alpha = 0.5f
            // The qualifier is needed because the parameter max shadows ProgressBar's max. Max is
            // set before progress so that ProgressBar does not clamp the value to its default max
            // of 100.
            this@CurrentPrice.max = max
            progress = value
        }
    }

    private inner class OldPrice(context: Context, max: Int, value: Int, priceValue: Int) :
        PriceView(context, priceValue) 	{

        init 	{
            isIndeterminate = false
            alpha = 0.15f
            this@OldPrice.max = max
            progress = value
        }
    }

    companion object 	{
        private const val DEFAULT_MAX = 100
        private const val DEFAULT_MIN = 0
        /**
         * Percent of the upper bound added to every bar's level and to its max.
         */
        private const val DEFAULT_DIF = 2
        private const val COEFFICIENT = 1
    }
}
