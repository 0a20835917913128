/*
 * Click listener that drops clicks arriving within 500 ms of the last delivered one, timed by
 * uptimeMillis.
 */
package kz.dalbera.view.listeners

import android.os.SystemClock
import android.view.View

abstract class SingleClickListener : View.OnClickListener {
    companion object {
        const val CLICK_INTERVAL_MS = 500
    }

    private var lastNotifyTime: Long = 0

    abstract fun onSingleClick(v: View?)

    override fun onClick(v: View?) {
        val currentTime = SystemClock.uptimeMillis()
        // Only delivered clicks reset the clock: taps at t, t+300 and t+600 deliver the first and
        // third.
        val isDoubleTap = currentTime - lastNotifyTime <= CLICK_INTERVAL_MS
        if (isDoubleTap) return
        lastNotifyTime = currentTime
        onSingleClick(v)
    }
}
