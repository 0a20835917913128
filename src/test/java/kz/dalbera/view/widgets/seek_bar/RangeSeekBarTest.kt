/*
 * Drives a RangeSeekBar laid out at 1000 by 100 pixels, through its setters and through synthetic
 * touches. Every change is recorded from its onRangeChange callback, and each test checks the last
 * one reported.
 */
package kz.dalbera.view.widgets.seek_bar

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import kz.dalbera.view.listeners.onRangeChange
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The price and nights range: values stay inside the bounds on the step grid, and the thumbs
 * never cross, whether set from code or dragged.
 */
@RunWith(RobolectricTestRunner::class)
class RangeSeekBarTest {

    private lateinit var seekBar: RangeSeekBar
    /**
     * Each entry holds left, right, and whether the change came from a touch; false marks a change
     * made from code.
     */
    private val reported = mutableListOf<Triple<Int, Int, Boolean>>()

    @Before
    fun setUp() {
        seekBar = RangeSeekBar(RuntimeEnvironment.getApplication())
        // A real size is needed so that touch x positions map onto the value range; without layout
        // the view has zero width.
        seekBar.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        seekBar.layout(0, 0, 1000, 100)
        seekBar.onRangeChange { left, right, isFromUser -> reported += Triple(left, right, isFromUser) }
    }

    private fun touch(action: Int, x: Float) {
        val time = SystemClock.uptimeMillis()
        // Down time and event time are the same, and y is fixed at the middle of the 100 pixel
        // height.
        seekBar.onTouchEvent(MotionEvent.obtain(time, time, action, x, 50f, 0))
    }

    @Test
    fun valuesFromCodeAreClampedAndSnappedToTheStep() {
        seekBar.setIntRange(10000, 60000, 500)

        // 12345 lies 4.69 steps of 500 above 10000 and lands on 12500; 99999 is over the maximum
        // and becomes 60000.
        seekBar.setIntProgress(12345, 99999)

        assertEquals(Triple(12500, 60000, false), reported.last())
    }

    @Test
    fun rightValueBelowTheLeftOneIsRaisedToIt() {
        seekBar.setIntRange(3, 14, 0)

        // Step 0 still leaves these whole values as they are; only the order is corrected.
        seekBar.setIntProgress(10, 7)

        assertEquals(Triple(10, 10, false), reported.last())
    }

    @Test
    fun draggedLeftThumbStopsAtTheRightOne() {
        seekBar.setIntRange(0, 100, 1)
        seekBar.setIntProgress(20, 60)

        // At a fifth of the width is where 20 of 0..100 lies, so the press grabs the left thumb.
        // The move to 95% would carry it past the right thumb at 60.
        touch(MotionEvent.ACTION_DOWN, seekBar.width * 0.2f)
        touch(MotionEvent.ACTION_MOVE, seekBar.width * 0.95f)
        touch(MotionEvent.ACTION_UP, seekBar.width * 0.95f)

        assertEquals(Triple(60, 60, true), reported.last())
    }
}
