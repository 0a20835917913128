/*
 * Sends two filter-screen analytics events, closing and resetting, through StatisticsTool. Each
 * call launches a coroutine on the injected scope with the default dispatcher, so the caller
 * returns before the event is logged, and the key prefix depends on whether the tour flow is
 * active.
 */
package kz.dalbera.presentation.screens.filters.http_filters.analytic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.utils.tools.StatisticsTool

class FilterAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
) {

    fun closeFilterScreen(isTourFlow: Boolean) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                key = if (isTourFlow) "tl_main_" else "listing_filters_",
                event = "filters_close",
            )
        }
    }

    fun clearFiltersEvent(isTourFlow: Boolean) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                key = if (isTourFlow) "tl_main_" else "listing_filters_",
                event = "filters_reseted",
            )
        }
    }

}
