/*
 * Turns error events into analytics calls on the view model's logger and changes no state. Both
 * no-initial-selection events log the same no-hot-tours call, a general error logs its exception
 * and API route, and every other event is ignored.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2ErrorEvent

internal class ErrorEventHandler(private val viewModel: HotToursListingV2ViewModel) {
    suspend operator fun invoke(event: HotToursListingV2ErrorEvent) {
        when (event) {
            HotToursListingV2ErrorEvent.NoError -> Unit

            HotToursListingV2ErrorEvent.NoAvailableDepartCitiesForInitialSelection,
            HotToursListingV2ErrorEvent.NoAvailableDestinationCountriesForInitialSelection,
                -> {
                viewModel.hotToursListingV2AnalyticsLogger.onErrorNoHotToursAtAll()
            }

            is HotToursListingV2ErrorEvent.GeneralError -> {
                // The exception and route are read from the event itself, so the logged route is
                // whatever the emitter attached.
                viewModel.hotToursListingV2AnalyticsLogger.onApiError(
                    event.errorException,
                    event.apiRoute,
                )
            }

            else -> Unit
        }
    }
}
