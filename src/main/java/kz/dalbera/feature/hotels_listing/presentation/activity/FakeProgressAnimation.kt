/*
 * Advances a counter label by one animation tick inside a coroutine. It reads the animator's
 * current value, stores it on the activity, shows it as a plural count, pauses, then clears the
 * activity's running flag.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import android.animation.ValueAnimator
import android.widget.TextView

import kotlinx.coroutines.delay

import kz.dalbera.R
import kz.dalbera.common.consts.Const

internal suspend fun fakeProgressAnimationStep(
    activity: HotelsListingActivity,
    animation: ValueAnimator,
    view: TextView
) {
    // Stop the fake counter once the loading state reports 200
    if (activity.viewModel.loadingStateLiveData.value == Const.SearchState.FINISH_STATE) {
        animation.cancel()
        return
    }
    // The animator must produce Int values, or this cast throws.
    val newValue = animation.animatedValue as Int
    activity.localValue = newValue
    // The count picks the plural form and also fills the format argument, so 3 shows as the "many
    // hotels" form with 3 in it.
    view.text = view.resources.getQuantityString(R.plurals.found_hotel_count_string, newValue, newValue)
    delay(1500L)
    // If the coroutine is cancelled during the delay, this line is skipped and the flag stays set.
    activity.isCoroutineRunning = false
}
