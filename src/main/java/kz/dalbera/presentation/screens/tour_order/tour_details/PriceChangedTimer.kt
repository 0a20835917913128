/*
 * Animates a pair of integer prices from old to new values, publishing intermediate pairs to
 * livePrice on the main thread every 50 ms for about 500 ms. startAnimation sets the start, target
 * and per-tick step, then timerRunnable reposts itself via animationRecursion until the target is
 * reached.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

class PriceChangedTimer {

    val livePrice = MutableLiveData<Pair<Int, Int>>()
    private var step: Pair<Double, Double> = Pair(0.0, 0.0)
    /**
     * Unrounded running values, so fractional steps accumulate instead of being truncated each
     * tick.
     */
    private var exactValue: Pair<Double, Double> = Pair(0.0, 0.0)
    private var finalValue: Pair<Int, Int> = Pair(0, 0)
    private val handler: Handler = Handler(Looper.getMainLooper())

    private val timerRunnable = Runnable {
        val newExact = Pair(exactValue.first + step.first, exactValue.second + step.second)
        val newValueUsd = newExact.first.toInt()
        val newValueRub = newExact.second.toInt()
        val newValue = Pair(newValueUsd, newValueRub)

        // Direction comes from the first step alone; ticking continues while both values are short
        // of the target, otherwise finalValue is published and ticking stops.
        val isValueFinished = if (step.first > 0) {
            newValue.first < finalValue.first && newValue.second < finalValue.second
        } else {
            newValue.first > finalValue.first && newValue.second > finalValue.second
        }

        if (isValueFinished) {
            exactValue = newExact
            livePrice.value = newValue
            animationRecursion()
        } else {
            livePrice.value = finalValue
        }
    }

    fun startAnimation(oldPrice: Pair<Int, Int>, newPrice: Pair<Int, Int>) {
        exactValue = Pair(oldPrice.first.toDouble(), oldPrice.second.toDouble())
        finalValue = newPrice

        val difUsdRub = newPrice.first - oldPrice.first
        val difRubUsd = newPrice.second - oldPrice.second

        // Example: (100, 7000) to (200, 9000) over 10 ticks gives steps of 10.0 and 200.0.
        step = Pair(
            difUsdRub / (ANIMATION_TIME_MS / ANIMATION_DELAY_MS.toDouble()),
            difRubUsd / (ANIMATION_TIME_MS / ANIMATION_DELAY_MS.toDouble())
        )

        // Drops a pending tick so a restart does not run two chains at once.
        handler.removeCallbacks(timerRunnable)
        animationRecursion()
    }

    private fun animationRecursion() {
        handler.postDelayed(timerRunnable, ANIMATION_DELAY_MS)
    }

    companion object {
        const val ANIMATION_TIME_MS = 500L
        const val ANIMATION_DELAY_MS = 50L
    }

}
