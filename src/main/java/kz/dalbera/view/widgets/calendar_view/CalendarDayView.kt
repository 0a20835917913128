/*
 * A calendar day cell that inflates its own layout and shows a day label, an optional short price,
 * a range background and up to four marker images. Observed properties push each new value
 * straight into the child views that init looks up, so the views change as soon as a property is
 * set. rangePos picks which marker images to show by their index in ivList, and the companion
 * lists are ready-made index sets. Clicks pass this view and its current selected state to one
 * listener, but only when the cell has text.
 */
package kz.dalbera.view.widgets.calendar_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import kotlin.properties.Delegates
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.extention.roundAfterPoint
import kz.dalbera.core.extention.setTextOrGone

class CalendarDayView : FrameLayout {

    /**
     * Runs as a property initializer, so the layout is attached before init() looks up its
     * children in the constructor body.
     */
    private val view: View = inflate(context, R.layout.calendar_item_day, this)

    var rvBackground: RelativeLayout? = null
    var tvDay: TextView? = null
    var tvPrice: TextView? = null
    var ivList: List<ImageView> = emptyList()

    var isShowPrice: Boolean = true
    var isEnableRange: Boolean by Delegates.observable(false) { _, _, newValue ->
        rvBackground?.isVisible = newValue
    }

    /**
     * Whatever the new value, the price label is hidden.
     */
    var isOldDay: Boolean by Delegates.observable(true) { _, _, newValue ->
        tvDay?.isEnabled = newValue
        isEnabled = newValue

        tvPrice?.gone()
    }

    /**
     * Old indices are hidden before new ones are shown, so a shared index stays visible: FIRST to
     * MIDDLE hides 0 and 2, then shows 2 again. An index beyond ivList's size throws.
     */
    var rangePos: List<Int> by Delegates.observable<List<Int>>(emptyList()) { _, oldPos, newPos ->
        oldPos.forEach {
            ivList[it].gone()
        }
        newPos.forEach {
            ivList[it].visible()
        }
    }

    var text: String by Delegates.observable("") { _, _, newValue ->
        tvDay?.text = newValue
    }

    var currency: String = context.getString(R.string.kzt_currency)

    private var onSelectChange: ((CalendarDayView, Boolean) -> Unit)? = null

    companion object {

        /**
         * Indices follow the order in which init builds ivList: 0 start, 1 end, 2 middle, 3
         * circle.
         */
        val FIRST = listOf(0, 2)
        val LAST = listOf(1, 2)
        val MIDDLE = listOf(2)
        val ALONE = listOf(3)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    var price: String? = ""
        set(value) {
            field = value
            if (isShowPrice) {
                tvPrice?.setTextOrGone(makeCalendarPrice(value))
            }
            // A null price dims the day label to a quarter opacity, even when prices are hidden.
            tvDay?.alpha = (if (value != null) 1f else 0.25f)
        }

    /**
     * Worked numbers: "500" gives "500". "1500" gives the thousands text with 1 in the default
     * currency, or 1.5 in any other currency. "2500000" gives the millions text with 2.5. Text
     * that isn't a number gives null.
     */
    private fun makeCalendarPrice(value: String?): String? {
        val priceValue = value?.toDoubleOrNull() ?: return null

        val prepareValue = priceValue / 1000

        val priceInMil = when {
            prepareValue < 1 -> {
                priceValue.toInt().toString()
            }

            prepareValue < 1000 -> {
                if (currency != context.getString(R.string.kzt_currency)) {
                    context.getString(R.string.calendar_price_thousand_placeholder)
                        .format(prepareValue.roundAfterPoint(2))
                } else {
                    context.getString(R.string.calendar_price_thousand_placeholder)
                        .format(prepareValue.toInt())
                }
            }

            prepareValue >= 1000 -> {
                context.getString(R.string.calendar_price_million_placeholder)
                    .format((priceValue / 1_000_000).roundAfterPoint(1))
            }

            else -> null
        }

        // A zero or negative price yields null even though the branch above formatted it.
        return if (priceValue > 0 && !priceInMil.isNullOrBlank()) {
            context.getString(R.string.currency_price_placeholder)
                .format(currency, priceInMil)
        } else null
    }

    private fun init() {
        setOnClickListener {
            // isSelected is passed on as it is; the click itself doesn't change it.
            if (text.isNotEmpty()) {
                onSelectChange?.invoke(this, this.isSelected)
            }
        }

        rvBackground = view.findViewById(R.id.rvDaysBackground)
        tvDay = view.findViewById(R.id.tvDayCalendar)
        tvPrice = view.findViewById(R.id.tvPrice)
        // If an id is missing it is dropped, which moves every later image to a lower index.
        ivList = listOfNotNull(
            view.findViewById(R.id.ivDayStart),
            view.findViewById(R.id.ivDayEnd),
            view.findViewById(R.id.ivDayMiddle),
            view.findViewById(R.id.ivDayCircle)
        )
    }

    fun setOnSelectedChangeListener(listener: (CalendarDayView, Boolean) -> Unit) {
        onSelectChange = listener
    }
}
