/*
 * Applies one Resource emission from the hot offers request to the offers state and emits a
 * retryable error event on failure. The original request is captured so a retry repeats exactly
 * that request. On success a TTL timer is started from the response.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import kz.dalbera.core.Resource
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.mobile.hot_offers.dto.request.HotOffersRequestDto
import kz.dalbera.data.remote.mobile.hot_offers.model.response.HotOffersResponseModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2ErrorEvent

internal suspend fun HotToursListingV2ViewModel.handleHotOffersResult(
    resource: Resource<HotOffersResponseModel>,
    requestData: HotOffersRequestDto
) {
    when (resource) {
        is Resource.Error -> {
            logUnlimited("---HotToursListingV2ViewModel->getHotOffers->ERROR=" + resource.message + " " + resource.exception)
            _errorEventBus.emit(
                HotToursListingV2ErrorEvent.GeneralError(
                    errorException = resource.exception,
                    apiRoute = "hot_tours",
                    actionToRepeat = {
                        viewModelScope.launch(dispatchers.io) {
                            // Reuses the captured requestData, so the retry sends the same search
                            // again.
                            retryHotOffers(requestData)
                        }
                    }
                )
            )
            // Previously loaded offers are kept
            _hotOffersResultState.update {
                it.copy(isLoading = false, isError = true)
            }
        }
        is Resource.Loading -> {
            _hotOffersResultState.update {
                // Clearing data here means an Error that follows a Loading leaves data null, even
                // though Error itself keeps whatever data it finds.
                it.copy(isLoading = true, isError = false, data = null)
            }
        }
        is Resource.Success -> {
            _hotOffersResultState.update {
                it.copy(
                    isLoading = false,
                    isError = false,
                    data = resource.data
                )
            }
            // Runs after the state holds the new data. Null data or an empty or null hotels list
            // both give isResultEmpty = true, and ttl is passed as is, so it may be null.
            startTTLTimer(
                isResultEmpty = resource.data?.hotels.isNullOrEmpty(),
                ttlTime = resource.data?.ttl
            )
        }
    }
}
