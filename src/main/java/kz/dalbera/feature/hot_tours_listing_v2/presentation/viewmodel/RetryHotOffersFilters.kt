/*
 * Retries loading filters by emitting NoError to clear the shown error, then calling
 * getHotOffersFilters again.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2ErrorEvent

internal suspend fun HotToursListingV2ViewModel.retryHotOffersFilters() {
    _errorEventBus.emit(HotToursListingV2ErrorEvent.NoError)
    getHotOffersFilters()
}
