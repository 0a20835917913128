/*
 * Wraps an inflated minus button, value label and plus button in a counter that steps one at a
 * time between a minimum and a maximum and reports each click change to an optional listener. The
 * binding is created in onFinishInflate, and the XML attributes and click handlers are applied
 * later, on the first pre-draw. The sizes and margins read from those attributes are stored in
 * fields and then written into child layout params on each onMeasure. Every label update goes
 * through getStringValue, so a plurals resource, once set, formats all later values.
 */
package kz.dalbera.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.doOnPreDraw
import kotlin.properties.Delegates
import kz.dalbera.R
import kz.dalbera.databinding.PlusMinusControllerBinding

class PlusMinusController @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Once set, getStringValue formats every value with this plurals resource instead of printing
     * the bare number.
     */
    private var pluralId: Int? = null
    private lateinit var _binding: PlusMinusControllerBinding
    /**
     * Neither setter below clamps this to the min/max bounds, so a value set from code can lie
     * outside them.
     */
    private var counter = DEFAULT_MIN_COUNTER_VALUE
    private var maxCounterValue: Int = DEFAULT_MAX_COUNTER_VALUE
    private var minCountValue = DEFAULT_MIN_COUNTER_VALUE
    private var countChangeListener: PlusMinusChangeListener? = null
    /**
     * Read in pixels from the attributes in initView; zero or less leaves the inflated button size
     * unchanged in onMeasure.
     */
    private var buttonWidth = 0f
    private var buttonHeight = 0f
    /**
     * Stays null when the view has no attributes, and onMeasure then leaves the label margins
     * alone.
     */
    private var valueMarginPair: Pair<Float, Float>? = null

    /**
     * Writes straight to the binding, so it must not be set before onFinishInflate has created it.
     */
    var isCounterEnabled: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        isEnabled = newValue
        _binding.minusBtn.isEnabled = newValue
        _binding.plusBtn.isEnabled = newValue
    }

    fun setMaxCounterValue(value: Int) {
        maxCounterValue = value
    }

    fun setMinCounterValue(value: Int) {
        minCountValue = value
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        _binding = PlusMinusControllerBinding.inflate(LayoutInflater.from(context), this)
        // The attributes are read on pre-draw so that the default button size can come from the
        // plus button's size at that point; until then the buttons have no click handlers.
        _binding.root.doOnPreDraw {
            initView(context, attrs)
        }
    }

    /**
     * Updates the label without calling the listener; setCounterValueWithNotify below does the
     * same and also notifies.
     */
    fun setCounterValue(value: Int) {
        counter = value
        _binding.controllerValue.text = getStringValue(counter)
    }

    fun setCounterValueWithNotify(value: Int) {
        counter = value
        _binding.controllerValue.text = getStringValue(counter)
        countChangeListener?.onCountChange(value)
    }

    fun setPluralsCounterValue(pluralRes: Int) {
        pluralId = pluralRes
        // Gives the count as both the quantity and the format argument, so for 3 the resource's
        // form for 3 is chosen and filled with 3.
        _binding.controllerValue.text =
            context?.resources?.getQuantityString(pluralRes, counter, counter)
    }

    fun getCounterValue() = counter

    fun setControllerCountChangeListener(listener: PlusMinusChangeListener) {
        this.countChangeListener = listener
    }

    fun setControllerCountChangeListener(callback: (Int) -> Unit) {
        this.countChangeListener = object : PlusMinusChangeListener {
            override fun onCountChange(newValue: Int) {
                callback(newValue)
            }
        }
    }

    interface PlusMinusChangeListener {
        fun onCountChange(newValue: Int)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Applied after super.onMeasure, so the new button sizes take effect on the next layout
        // pass.
        _binding.plusBtn.layoutParams = _binding.plusBtn.layoutParams.apply {
            this.height = if (buttonHeight > 0f) buttonHeight.toInt() else this.height
            this.width = if (buttonWidth > 0f) buttonWidth.toInt() else this.width
        }
        _binding.minusBtn.layoutParams = _binding.minusBtn.layoutParams.apply {
            this.height = if (buttonHeight > 0f) buttonHeight.toInt() else this.height
            this.width = if (buttonWidth > 0f) buttonWidth.toInt() else this.width
        }
        valueMarginPair?.let {
            val layoutParams = _binding.controllerValue.layoutParams as MarginLayoutParams
            // Dimensions are truncated to whole pixels, so 12.7 becomes a margin of 12.
            layoutParams.marginStart = it.first.toInt()
            layoutParams.marginEnd = it.second.toInt()

            _binding.controllerValue.layoutParams = layoutParams
        }
    }

    /**
     * Falls back to the plain number when resources are unavailable.
     */
    private fun getStringValue(value: Int) =
        if (pluralId == null) value.toString() else context?.resources?.getQuantityString(
            pluralId!!,
            value,
            value
        ) ?: value.toString()

    private fun initView(context: Context?, attrs: AttributeSet? = null) {
        val resultAttr = attrs?.let {
            context?.obtainStyledAttributes(it, R.styleable.PlusMinusController, 0, 0)
        }
        resultAttr?.let {
            val leftMargin = it.getDimension(
                R.styleable.PlusMinusController_controller_value_margin_start,
                0f
            )

            val rightMargin = it.getDimension(
                R.styleable.PlusMinusController_controller_value_margin_end,
                0f
            )

            buttonHeight =
                it.getDimension(
                    R.styleable.PlusMinusController_button_heigth_size,
                    _binding.plusBtn.height.toFloat()
                )

            buttonWidth = it.getDimension(
                R.styleable.PlusMinusController_button_width_size,
                _binding.plusBtn.width.toFloat()
            )

            valueMarginPair = leftMargin to rightMargin
            it.recycle()
        }
        _binding.controllerValue.text = getStringValue(counter)

        _binding.minusBtn.setOnClickListener {
            // With the default minimum of 0, a counter of 1 drops to 0 and notifies; at 0 the
            // click does nothing.
            if (counter > minCountValue) {
                counter--
                countChangeListener?.onCountChange(counter)
                _binding.controllerValue.text = getStringValue(counter)
            }
        }

        _binding.plusBtn.setOnClickListener {
            // The default maximum is Int.MAX_VALUE, so this check also keeps the increment from
            // overflowing.
            if (counter < maxCounterValue) {
                counter++
                countChangeListener?.onCountChange(counter)
                _binding.controllerValue.text = getStringValue(counter)
            }
        }
    }

    companion object {
        private const val DEFAULT_MIN_COUNTER_VALUE = 0
        private const val DEFAULT_MAX_COUNTER_VALUE = Int.MAX_VALUE
    }
}
