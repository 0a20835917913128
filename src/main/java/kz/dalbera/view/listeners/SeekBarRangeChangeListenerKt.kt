/*
 * Lets a RangeSeekBar take a lambda for range changes, wrapping it in a SeekBarRangeChangeListener
 * so values arrive truncated to Int.
 */
@file:JvmName("SeekBarRangeChangeListenerKt")

package kz.dalbera.view.listeners

import kz.dalbera.view.widgets.seek_bar.RangeSeekBar

fun RangeSeekBar.onRangeChange(onRangeChange: (left: Int, right: Int, isFromUser: Boolean) -> Unit) {
    setOnRangeChangedListener(object : SeekBarRangeChangeListener() {
        override fun onRangeChange(left: Int, right: Int, isFromUser: Boolean) {
            onRangeChange.invoke(left, right, isFromUser)
        }
    })
}
