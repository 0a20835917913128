/*
 * Holds price slider state and converts between raw prices and slider positions. When the maximum
 * exceeds six million, the slider becomes piecewise: its lower half covers prices up to
 * OFFSET_VALUE and its upper half covers the rest. All derived values are computed lazily from the
 * constructor values.
 */
package kz.dalbera.presentation.screens.filters.http_filters.state

import kz.dalbera.core.logUnlimited

data class PriceRangeFilterState(
    val currentRight: Int? = null,
    val currentLeft: Int? = null,
    val maxValue: Int? = null,
    val minValue: Int? = null,
    val isNeedToSetInSeekBar: Boolean = false,
) {
    /**
     * Missing bounds count as zero, so with both null every derived value, rangeInterval included,
     * is zero.
     */
    private val notNullMinValue by lazy {
        minValue ?: 0
    }
    private val notNullMaxValue by lazy {
        maxValue ?: 0
    }
    // Large price ranges get a non-linear scale on the range bar
    private val isNeedDynamicRange by lazy {
        notNullMaxValue > 6_000_000
    }

    /**
     * With maxValue 10_000_000 the middle is 7_000_000 and resizedMaxPrice is 14_000_000; with
     * maxValue 4_000_000 they are 2_000_000 and 4_000_000, a plain one-to-one scale.
     */
    private val resizedMiddlePoint by lazy {
        if (isNeedDynamicRange) notNullMaxValue - OFFSET_VALUE else notNullMaxValue / 2
    }

    val resizedMaxPrice by lazy {
        if (isNeedDynamicRange) resizedMiddlePoint * 2 else notNullMaxValue
    }

    /**
     * Slider step size, e.g. (14_000_000 - 0) / 500 = 28_000, truncated by integer division.
     */
    val rangeInterval: Int by lazy {
        (resizedMaxPrice - notNullMinValue) / RANGE_BAR_STEPS_AMOUNT
    }

    fun convertValueFromRangeBarToRawValue(value: Int, ifLeft: Boolean): Int {
        var convertedValue = value
        if (isNeedDynamicRange) {
            // With max 10_000_000, position 8_000_000 becomes 4_000_000 one-to-one, while
            // 3_500_000 is squeezed from 0..7_000_000 into 0..3_000_000 and becomes 1_500_000.
            convertedValue = if (convertedValue > resizedMiddlePoint) {
                convertedValue - resizedMiddlePoint + OFFSET_VALUE
            } else {
                convertedValue.interpolate(
                    notNullMinValue,
                    resizedMiddlePoint,
                    notNullMinValue,
                    OFFSET_VALUE
                )
            }
        }

        // The left thumb is only clamped up to the minimum, and the right thumb only down to the
        // raw maximum.
        return if (ifLeft) {
            if (convertedValue < notNullMinValue) notNullMinValue else convertedValue
        } else {
            if (convertedValue > notNullMaxValue) notNullMaxValue else convertedValue
        }

    }

    fun convertValueFromRawValueToRangeBar(value: Int, ifLeft: Boolean): Int {
        var convertedValue = value
        logUnlimited("====PriceRangeFilterState->convertValueFromRawValueToRangeBar->value = $convertedValue middlePoint = $resizedMiddlePoint notNullMinValue = $notNullMinValue notNullMaxValue = $notNullMaxValue resizedMaxValue = $resizedMaxPrice ifLeft = $ifLeft")
        if (isNeedDynamicRange) {
            // Inverse of the mapping above: with max 10_000_000, price 4_000_000 maps from
            // 3_000_000..10_000_000 onto 7_000_000..14_000_000 and lands at 8_000_000.
            convertedValue = if (convertedValue > OFFSET_VALUE) convertedValue.interpolate(
                OFFSET_VALUE,
                notNullMaxValue,
                resizedMiddlePoint,
                resizedMaxPrice
            ) else convertedValue.interpolate(
                notNullMinValue,
                OFFSET_VALUE,
                notNullMinValue,
                resizedMiddlePoint
            )
        }
        logUnlimited("====PriceRangeFilterState->convertValueFromRawValueToRangeBar->value = $convertedValue resizedMaxValue = $resizedMaxPrice ifLeft = $ifLeft")
        return if (ifLeft) {
            if (convertedValue < notNullMinValue) notNullMinValue else convertedValue
        } else {
            if (convertedValue > resizedMaxPrice) resizedMaxPrice else convertedValue
        }

    }

    /**
     * Maps linearly between the two ranges in Float and truncates toward zero with toInt.
     */
    private fun Int.interpolate(
        inMin: Int,
        inMax: Int,
        outMin: Int,
        outMax: Int,
    ): Int =
        (outMin + ((this - inMin.toFloat()) / (inMax - inMin.toFloat())) * (outMax - outMin.toFloat())).toInt()

    companion object {
        private const val OFFSET_VALUE = 3_000_000
        private const val RANGE_BAR_STEPS_AMOUNT = 500
    }
}
