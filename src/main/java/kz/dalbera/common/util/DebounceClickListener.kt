package kz.dalbera.common.util

import android.os.SystemClock
import android.view.View

private const val DEFAULT_DEBOUNCE_TIME = 500L

/**
 * Runs action on a click and ignores further clicks until delay ms have passed since the last
 * accepted one, so a double tap opens a screen or sends a request only once.
 */
fun View.setDebounceClickListener(delay: Long = DEFAULT_DEBOUNCE_TIME, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long? = null

        override fun onClick(v: View?) {
            val now = SystemClock.elapsedRealtime()
            val last = lastClickTime
            if (last != null && now - last < delay) return
            lastClickTime = now
            action()
        }
    })
}
