/*
 * Records analytics events for the mini search form: taps that open the departure city, date,
 * nights and tourist selectors, and the values the user then picks. Each method is
 * fire-and-forget. It launches a coroutine in the injected app scope on the default dispatcher and
 * hands StatisticsTool.logEvent an event name, plus a bundle of parameters when a choice is
 * logged. No state is shared between calls, so they need no particular order.
 */
package kz.dalbera.feature.main_search_mini.presentation.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.utils.tools.StatisticsTool

class MainSearchMiniAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val preferences: HtKzAppPreferences
) {

    fun onClickOpenDepartCitySelector() {
        // The event is logged from the injected scope rather than the caller's, so it still runs
        // after the calling screen goes away, as long as that scope is alive.
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "ht_search_click_departure"
            )
        }
    }

    fun onClickOpenDateSelector() {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "ht_search_click_dates"
            )
        }
    }

    fun onClickOpenNightsSelector() {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "ht_search_click_duration"
            )
        }
    }

    fun onClickOpenTouristsSelector() {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "ht_search_click_pax"
            )
        }
    }

    fun onNewDepartCitySelected(
        departCityName: String?,
        departCityCountry: String?
    ) {
        // Null city or country values are put into the bundle as null entries, not dropped.
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "ht_search_action_departure_chosen",
                bundle = bundleOf(
                    "departure_city" to departCityName,
                    "departure_country" to departCityCountry
                )
            )
        }
    }

    fun onNewDateSelected(date: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "ht_search_action_dates_chosen",
                bundle = bundleOf(
                    "departure_date" to date
                )
            )
        }
    }

    fun onNewNightsSelected(nightsFrom: Int?, nightsTo: Int?) {
        appScope.launch(dispatchers.default) {
            // A single value when both ends match, otherwise a "from - to" range
            val nightsString = if (nightsFrom == nightsTo) {
                // Int?.toString() gives "null" when both ends are null. For example, 7 and 10 give
                // "7 - 10", 7 and 7 give "7", and null and 10 give "null - 10".
                nightsFrom.toString()
            } else {
                "$nightsFrom - $nightsTo"
            }
            statisticsTool.logEvent(
                eventName = "ht_search_action_duration_chosen",
                bundle = bundleOf(
                    "duration" to nightsString
                )
            )
        }
    }

    /**
     * Only children defaults to 0; a null adults value is passed through as null. For example,
     * adults 2 and children null log pax_adults 2 and pax_children 0.
     */
    fun onNewTouristsAmountSelected(adults: Int?, children: Int?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "ht_search_action_pax_chosen",
                bundle = bundleOf(
                    "pax_adults" to adults,
                    "pax_children" to (children ?: 0)
                )
            )
        }
    }

}
