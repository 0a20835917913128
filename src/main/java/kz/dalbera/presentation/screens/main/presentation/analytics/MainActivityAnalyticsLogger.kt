/*
 * Logs one analytics event for a tap on the tour hunter tab, taking the screen state from the next
 * tour hunter event on the app-wide shared event bus. At most one wait is pending: each tap
 * cancels the previous job and starts a new one on the application scope.
 */
package kz.dalbera.presentation.screens.main.presentation.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.timeout
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.core.util.shared_params.data.enums.SharedDataEvent
import kz.dalbera.utils.tools.StatisticsTool
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MainActivityAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val globalSharedParamsStore: GlobalSharedParamsStore,
    private val dateToolV2: DateToolV2,
) {
    /**
     * Holds the pending wait, so repeated taps replace it instead of stacking.
     */
    private var hunterLogJob: Job? = null

    fun logOnClickHunter() {
        logUnlimited("---MainActivityAnalyticsLogger->logOnClickHunter->")
        // A cancelled earlier wait never logs, so two quick taps produce one event.
        hunterLogJob?.cancel()
        // Logs the first tour hunter event that arrives within five seconds
        hunterLogJob = appScope.launch(dispatchers.default) {
            // The timeout sits before the filter, so any bus emission restarts the five seconds;
            // on expiry its cancellation exception simply ends the job.
            globalSharedParamsStore.globalSharedEventsBus
                .timeout(5.toDuration(DurationUnit.SECONDS))
                .filterIsInstance<SharedDataEvent.TourHunterDataEvent>()
                .onCompletion {
                    // The cause is null after a logged event, otherwise the timeout or
                    // cancellation.
                    logUnlimited("---MainActivityAnalyticsLogger->logOnClickHunter->completed->$it")
                }
                .firstOrNull { event ->
                    statisticsTool.logEvent(
                        null,
                        "tabs_click_tour_hunter",
                        bundleOf(
                            "screen_state" to event.openState.value
                        )
                    )
                    // Returning true stops collection after the first match.
                    true
                }
        }
    }
}
