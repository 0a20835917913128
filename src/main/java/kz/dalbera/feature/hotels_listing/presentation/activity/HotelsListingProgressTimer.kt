/*
 * A CountDownTimer that advances the bottom bar's progress indicator by a fixed step on each tick
 * and, when time runs out, tells the activity whether the hotel list is still empty.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import android.os.CountDownTimer
import kz.dalbera.hotels_listing.databinding.ElementHotelsListingBottomOptionsBarBinding

class HotelsListingProgressTimer(
    private val binding: ElementHotelsListingBottomOptionsBarBinding,
    private val intervalCounting: Int,
    private val activity: HotelsListingActivity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // The safe call skips the update when the binding has no progress view.
        binding.progress?.apply {
            progress += intervalCounting
        }
    }

    override fun onFinish() {
        // A list that was never posted (null) counts as empty here, just like an empty list.
        val isEmpty = (activity.viewModel.updateHotelListLiveData.value.isNullOrEmpty())
        activity.onFinishState(isEmpty, true)
    }
}
