/*
 * Moves a progress bar forward in fixed steps on a CountDownTimer schedule.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.os.CountDownTimer
import kz.dalbera.databinding.FragmentTourPreviewBinding

class ShowProgressOnBtnTimer(
    private val binding: FragmentTourPreviewBinding,
    private val intervalCounting: Int,
    millisInFuture: Long,
    countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
    }

    /**
     * With intervalCounting 10, each tick raises the bar by 10. If the binding has no progress
     * view, the tick does nothing.
     */
    override fun onTick(millisUntilFinished: Long) {
        binding.progress?.let {
            it.progress += intervalCounting
        }
    }
}
