/*
 * Retries the offers search by emitting NoError to clear the shown error, then rerunning
 * getHotOffers with the same request.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import kz.dalbera.data.remote.mobile.hot_offers.dto.request.HotOffersRequestDto
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2ErrorEvent

internal suspend fun HotToursListingV2ViewModel.retryHotOffers(requestData: HotOffersRequestDto) {
    _errorEventBus.emit(HotToursListingV2ErrorEvent.NoError)
    getHotOffers(requestData)
}
