/*
 * Decides, after a search trigger, whether the tours listing shows its onboarding and whether it
 * auto-opens the price calendar, and hands that decision back through a Deferred. init cancels any
 * earlier run under a mutex and starts two lifecycle-bound jobs. The first waits briefly for
 * loaded A/B data and turns each non-null trigger into a triggered LogicState. The second reacts
 * to the first triggered, not yet shown state: it reads and writes two preferences, completes the
 * shared output, then cancels every tracked job. An optional debug TextView counts down the
 * seconds until the next allowed auto-open.
 */
package kz.dalbera.feature.tours_listing.presentation.util

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.extension.launchRepeatWhenResumed
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.feature.tours_listing.presentation.state.ToursListingABState
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys

/**
 * А/Б тест
 * Первый поиск с результатом закончен.
 *
 * Что показываем:
 * 1) Онбординг для ЭТОГО АБ теста
 * 2) Календарь цен
 *
 * * Показываем календарь цен ЕСЛИ:
 * 1) Онбординг ещё не показывали (не заказ отеля и не раздельные номера), то показываем без учета условия ниже
 * 2) Календарь цен раз в сутки, если это включено в АБ данных и пришли из Сторис/Шортс или горящих туров
 */

class ToursListingOnFirstSearchWithResultDoneHandler(
    private val dispatchers: IDispatchersProvider,
    private val prefsDataStore: IPrefsDataStore,
    private val dateToolV2: DateToolV2
) {

    /**
     * Guards jobs: cancelAllJobs, jobs.add and jobs.addAll all run while this lock is held.
     */
    private val mutex = Mutex()

    /**
     * Holds the latest init coroutine and its two repeat jobs; cancelAllJobs cancels and empties
     * it.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Links the trigger job to the calendar job; isShown stops the filter from passing the same
     * state again.
     */
    private val logicState = MutableStateFlow(LogicState())

    /**
     * Every init call returns this same instance, and only the first complete call gives it a
     * value.
     */
    private val output =
        CompletableDeferred<ToursListingOnFirstSearchWithResultDoneHandlerOutputResult>()

    private val debugOutputState = MutableStateFlow(DebugOutputModel())

    /**
     * Returns at once; the value arrives when the calendar job finishes. A repeated call cancels
     * the previous call's jobs, but the returned object stays the same, so an already completed
     * result is kept.
     */
    fun init(
        lifecycleOwner: LifecycleOwner,
        triggerFlow: Flow<Any?>,
        adDataState: Flow<ToursListingABState>,
        fromWhichCase: FromWhichCase,
        isOrderHotelFlow: Boolean,
        isSplitRooms: Boolean,
        debugTextView: TextView? = null
    ): Deferred<ToursListingOnFirstSearchWithResultDoneHandlerOutputResult> {
        if (debugTextView != null) runDebugWorker(lifecycleOwner, debugTextView)
        lifecycleOwner.lifecycleScope.launch(dispatchers.default) {
            mutex.withLock {
                cancelAllJobs()
                // Tracking the launching coroutine lets a later init or the final cleanup cancel
                // it as well.
                jobs.add(coroutineContext.job)
                handleOnFirstSearchWithResultActions(
                    lifecycleOwner,
                    triggerFlow,
                    adDataState,
                    fromWhichCase,
                    isOrderHotelFlow,
                    isSplitRooms
                )
            }
        }
        return output
    }

    private suspend fun handleOnFirstSearchWithResultActions(
        lifecycleOwner: LifecycleOwner,
        triggerFlow: Flow<Any?>,
        adDataState: Flow<ToursListingABState>,
        fromWhichCase: FromWhichCase,
        isOrderHotelFlow: Boolean,
        isSplitRooms: Boolean
    ) {
        withContext(dispatchers.default) {
            val logicStateJob = lifecycleOwner.launchRepeatWhenResumed {
                // Waits at most one second for a non-loading A/B state. On timeout or an ended
                // flow, abData is null, and the check below then treats the every-day calendar
                // flag as off.
                val state = withTimeoutOrNull(1.seconds) {
                    adDataState.filter { it.isLoading.not() }
                        .firstOrNull()
                }
                triggerFlow
                    .filterNotNull()
                    .collectLatest {
                        // The update ignores the old value, so each trigger writes a fresh
                        // triggered, not-shown state with the same A/B snapshot.
                        logicState.update {
                            LogicState(true, false, state)
                        }
                    }
            }
            val calendarShowingJob = lifecycleOwner.launchRepeatWhenResumed {
                logicState
                    .filter { state -> state.isTriggered && state.isShown.not() }
                    .collectLatest { state ->
                        handleOutputResult(
                            state.abData,
                            fromWhichCase,
                            isOrderHotelFlow,
                            isSplitRooms
                        )
                        // The state is marked shown so it cannot pass the filter again.
                        // cancelAllJobs then stops both repeat jobs, this one included, so no
                        // later trigger is handled.
                        logicState.update { it.copy(isTriggered = true, isShown = true) }
                        mutex.withLock { cancelAllJobs() }
                    }
            }

            // Added while init still holds the mutex, so a concurrent init or cleanup waits until
            // the list is complete.
            jobs.addAll(
                listOf(
                    logicStateJob,
                    calendarShowingJob
                )
            )
        }
    }

    private suspend fun handleOutputResult(
        abData: ToursListingABState?,
        fromWhichCase: FromWhichCase,
        isOrderHotelFlow: Boolean,
        isSplitRooms: Boolean
    ) {
        withContext(dispatchers.default) {
            val isOnBoardingShown = prefsDataStore.getFirstPreference(
                PrefsDataStoreKeys.IS_TOURS_LISTING_ONBOARDING_SHOWN,
                false
            )
            // Onboarding is chosen only when its saved flag is still false and the flow is neither
            // hotel ordering nor split rooms. The flag is saved right away, so later runs skip it.
            val isShowOnBoarding = isOnBoardingShown.not()
                .and(isOrderHotelFlow.not())
                .and(isSplitRooms.not())
            if (isShowOnBoarding) {
                prefsDataStore.putPreference(PrefsDataStoreKeys.IS_TOURS_LISTING_ONBOARDING_SHOWN, true)
            }
            val timeLastWhenPriceCalendarAutoOpenedInMs = prefsDataStore.getFirstPreference(
                PrefsDataStoreKeys.LAST_TIME_WHEN_PRICE_CALENDAR_AUTO_OPENED_MILLISECONDS,
                0L
            )
            val currentTime = dateToolV2.getCurrentTimeInMillis()
            // Holds elapsed whole seconds, used only when the saved time is at least 1 and earlier
            // than now. Otherwise it is 86400 + 10 = 86410, which passes the check, so a missing,
            // zero or future time counts as long ago. Example: saved 90000 s ago passes, 3600 s
            // ago does not.
            val lastTimePriceCalendarAutoOpenedInMinutes = timeLastWhenPriceCalendarAutoOpenedInMs
                .takeIf { it >= 1L && it < currentTime } // only a saved time from the past
                ?.let {
                    dateToolV2.getDifferenceBetweenTimeInMillis(it, currentTime)
                        .inWholeSeconds
                }
                ?: run { TIME_DELAY_BETWEEN_PRICE_CALENDAR_AUTO_OPEN + 10 }
            // Onboarding alone forces the calendar. Otherwise all of these must hold: the A/B flag
            // is on, more than 86400 seconds have elapsed, the flow is neither hotel ordering nor
            // split rooms, and the user came from one of the three listed sources.
            val isShowPriceCalendar = (isShowOnBoarding)
                .or(isShowOnBoarding.not()
                    .and(abData?.isShowPriceCalendarEveryDay ?: false)
                    .and(lastTimePriceCalendarAutoOpenedInMinutes > TIME_DELAY_BETWEEN_PRICE_CALENDAR_AUTO_OPEN)
                    .and(isOrderHotelFlow.not())
                    .and(isSplitRooms.not())
                    .and(
                        (fromWhichCase == FromWhichCase.FROM_STORIES_SHORTS)
                            .or(fromWhichCase == FromWhichCase.FROM_STORIES_AUTO_HOT)
                            .or(fromWhichCase == FromWhichCase.FROM_MAIN_SEARCH_HOT_TOURS_V2)
                    )
                )
            // Saving now restarts the daily window, also when the calendar opens only because of
            // onboarding.
            if (isShowPriceCalendar) {
                prefsDataStore.putPreference(
                    PrefsDataStoreKeys.LAST_TIME_WHEN_PRICE_CALENDAR_AUTO_OPENED_MILLISECONDS,
                    currentTime
                )
            }
            // If an earlier run already completed output, this call leaves the first value in
            // place.
            output.complete(
                ToursListingOnFirstSearchWithResultDoneHandlerOutputResult(
                    isShowOnBoarding,
                    isShowPriceCalendar
                )
            )
        }
    }

    /**
     * Cancellation is only requested; the list is cleared at once without waiting for the jobs to
     * finish.
     */
    private suspend fun cancelAllJobs() = withContext(dispatchers.default) {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    /**
     * Starts a loop that recomputes the remaining seconds once a second, and a collector that
     * writes them into the TextView.
     */
    private fun runDebugWorker(lifecycleOwner: LifecycleOwner, debugTextView: TextView) {
        lifecycleOwner.launchRepeatWhenCreated {
            debugTextView.visible()
            var timeLastWhenPriceCalendarAutoOpenedInMs = prefsDataStore.getFirstPreference(
                PrefsDataStoreKeys.LAST_TIME_WHEN_PRICE_CALENDAR_AUTO_OPENED_MILLISECONDS,
                0L
            )
            while (true) {
                val currentTime = dateToolV2.getCurrentTimeInMillis()
                val lastTimePriceCalendarAutoOpenedInMinutes =
                    timeLastWhenPriceCalendarAutoOpenedInMs
                        .takeIf { it >= 1L && it < currentTime } // only a saved time from the past
                        ?.let {
                            dateToolV2.getDifferenceBetweenTimeInMillis(it, currentTime).inWholeSeconds
                        }
                // Remaining time is 86400 minus elapsed, floored at 0. Example: 86000 elapsed
                // gives 400. Without a valid saved time it shows the full 86400.
                val timeLeft = TIME_DELAY_BETWEEN_PRICE_CALENDAR_AUTO_OPEN
                    .minus(lastTimePriceCalendarAutoOpenedInMinutes ?: 0)
                    .coerceAtLeast(0)
                debugOutputState.emit(
                    DebugOutputModel(
                        timeLeft = timeLeft.toString()
                    )
                )
                delay(1_000)
                // Re-read after each delay, so a time saved by handleOutputResult appears within
                // about a second.
                timeLastWhenPriceCalendarAutoOpenedInMs = prefsDataStore.getFirstPreference(
                    PrefsDataStoreKeys.LAST_TIME_WHEN_PRICE_CALENDAR_AUTO_OPENED_MILLISECONDS,
                    0L
                )
            }
        }
        lifecycleOwner.launchRepeatWhenCreated {
            debugOutputState.collectLatest { data ->
                debugTextView.text = "До след. автооткр. календ. ${data.timeLeft} сек"
            }
        }
    }

    /**
     * Returned to init callers; the calendar flag is true whenever the onboarding flag is.
     */
    data class ToursListingOnFirstSearchWithResultDoneHandlerOutputResult(
        val isShowOnBoarding: Boolean,
        val isShowPriceCalendar: Boolean
    )

    /**
     * isTriggered is set by triggers and isShown after the result is computed; abData is the A/B
     * snapshot or null.
     */
    private data class LogicState(
        val isTriggered: Boolean = false,
        val isShown: Boolean = false,
        val abData: ToursListingABState? = null
    )

    private data class DebugOutputModel(
        val currentTime: String? = null,
        val timeLeft: String? = null
    )

    private companion object {
        /**
         * Threshold in seconds, compared with elapsed whole seconds; 86400 seconds is one day,
         * matching the once-a-day rule. The fallback elapsed value and the debug countdown are
         * also derived from it.
         */
        @Deprecated("CHECK THIS VALUE BEFORE ANY RELEASE!")
        const val TIME_DELAY_BETWEEN_PRICE_CALENDAR_AUTO_OPEN = 86400L
    }
}
