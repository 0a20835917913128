/*
 * Checks the View click debounce extension. A tap that comes sooner than the delay after the last
 * accepted tap is dropped, and a tap after the delay counts again.
 */
package kz.dalbera.common.util

import android.os.SystemClock
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebounceClickListenerTest {

    @Test
    fun secondTapWithinTheDelayIsIgnoredAndALaterOneAccepted() {
        val button = View(RuntimeEnvironment.getApplication())
        var opened = 0
        button.setDebounceClickListener(1000L) { opened++ }

        button.performClick()
        // Under Robolectric, SystemClock.sleep moves the test clock forward instead of blocking
        // the thread.
        SystemClock.sleep(300)
        button.performClick()
        assertEquals(1, opened)

        SystemClock.sleep(1000)
        button.performClick()
        assertEquals(2, opened)
    }
}
