/*
 * Tracks how long ago the last tour search ran and signals when a fixed window since then has
 * passed. searchTime anchors the window, and getTourTimeForLiveLeft turns it into the remaining
 * milliseconds, which both isNeedResearch and startTimer use. When the countdown finishes it posts
 * true to researchLiveData. resumeState chooses between starting a fresh search, signalling at
 * once, or arming the timer. clearData cancels any countdown and nulls the search fields.
 */
package kz.dalbera.utils.managers

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import kz.dalbera.common.consts.Const
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import timber.log.Timber

class ResearchTourManager {

    val researchLiveData = MutableLiveData<Boolean>()

    var searchParams: TourSearchParamsModel? = null
    var searchTime: Long? = null

    var cheapestPrice: Double? = null
    var itemsFound: Int? = null

    private var countDownTimer: CountDownTimer? = null

    private var isCalendarCacheLoaded: Boolean = false

    private val maxTimeForResearch = Const.DelayValues.RESEARCH_TIME_DELAY

    /**
     * True only when the helper returns the full window: either the window has already passed, or
     * searchTime is null or not earlier than now. For example, with a 60000 ms window, a search 70
     * s ago gives true, while one 20 s ago leaves 40000 ms and gives false.
     */
    fun isNeedResearch(): Boolean = getTourTimeForLiveLeft() >= maxTimeForResearch

    fun startTimer() {
        val timeToTick = getTourTimeForLiveLeft()

        // An earlier countdown is cancelled first, so a repeated call does not leave it running to
        // post a second signal.
        countDownTimer?.cancel()

        this.countDownTimer = object : CountDownTimer(timeToTick, 1000) {
            override fun onFinish() {
                stopTimer()
                researchLiveData.value = true
            }

            override fun onTick(millisUntilFinished: Long) {
                Timber.tag("TIMER_TAG").v((millisUntilFinished / 1000L).toString())
            }
        }.start()
    }

    /**
     * Remaining time is the window minus the time elapsed since searchTime, and a null searchTime
     * counts as zero elapsed. Once the elapsed time reaches the window, the full window is
     * returned again, so a timer started then runs a whole new window.
     */
    private fun getTourTimeForLiveLeft(): Long {
        val currentTime = System.currentTimeMillis()
        val passedTime = currentTime - (searchTime ?: currentTime)
        return if (passedTime < maxTimeForResearch) {
            maxTimeForResearch - passedTime
        } else {
            maxTimeForResearch
        }
    }

    fun stopTimer() {
        this.countDownTimer?.cancel()
        this.countDownTimer = null
    }

    /**
     * With no recorded search, the caller's search is started. With a recorded search, an expired
     * window posts the signal immediately, and otherwise the timer is armed for the time that is
     * left.
     */
    fun resumeState(onStartTourSearch: () -> Unit) {
        if (searchTime == null) {
            onStartTourSearch()
        } else {
            if (isNeedResearch()) {
                researchLiveData.value = true
            } else {
                startTimer()
            }
        }
    }

    fun clearData() {
        countDownTimer?.cancel()
        isCalendarCacheLoaded = false
        cheapestPrice = null
        itemsFound = null
        searchTime = null
        countDownTimer = null
        searchParams = null
    }
}
