/*
 * Adapts the range seek bar callback to one abstract method taking whole numbers, with the
 * touch-tracking callbacks left empty.
 */
package kz.dalbera.view.listeners

import kz.dalbera.view.widgets.seek_bar.OnRangeChangedListener
import kz.dalbera.view.widgets.seek_bar.RangeSeekBar

abstract class SeekBarRangeChangeListener : OnRangeChangedListener {

    abstract fun onRangeChange(left: Int, right: Int, isFromUser: Boolean)

    override fun onRangeChanged(
        view: RangeSeekBar?,
        leftValue: Float,
        rightValue: Float,
        isFromUser: Boolean
    ) {
        // toInt truncates toward zero, so 3.9 becomes 3 and -0.5 becomes 0.
        onRangeChange(leftValue.toInt(), rightValue.toInt(), isFromUser)
    }

    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
    }

    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
    }

}
