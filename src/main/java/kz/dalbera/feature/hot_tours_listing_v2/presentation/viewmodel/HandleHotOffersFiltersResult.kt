/*
 * Applies one Resource emission from the filters request to the view model's filters state. On
 * error it first emits a retryable error event and then marks the state as failed. Loading and
 * Success only update the state.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import kz.dalbera.core.Resource
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.HotOffersFiltersResponseModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2ErrorEvent

internal suspend fun HotToursListingV2ViewModel.handleHotOffersFiltersResult(
    resource: Resource<HotOffersFiltersResponseModel>
) {
    when (resource) {
        is Resource.Error -> {
            // Logs both the message and the exception, since either one may be the only detail
            // available.
            logUnlimited("---HotToursListingV2ViewModel->getHotOffersFilters->ERROR=" + resource.message + " " + resource.exception)
            // The event is emitted before the state update, so the error is published even while
            // the state still shows loading. The retry lambda launches on the io dispatcher in
            // viewModelScope and calls retryHotOffersFilters.
            _errorEventBus.emit(
                HotToursListingV2ErrorEvent.GeneralError(
                    errorException = resource.exception,
                    apiRoute = "filters",
                    actionToRepeat = {
                        viewModelScope.launch(dispatchers.io) {
                            retryHotOffersFilters()
                        }
                    }
                )
            )
            // Previously loaded filters are kept
            _filtersResultState.update {
                it.copy(isLoading = false, isError = true)
            }
        }
        is Resource.Loading -> {
            _filtersResultState.update {
                // Unlike the hot offers handler, Loading does not clear data, so filters from an
                // earlier load stay visible while reloading.
                it.copy(isLoading = true, isError = false)
            }
        }
        is Resource.Success -> {
            _filtersResultState.update {
                it.copy(
                    isLoading = false,
                    isError = false,
                    data = resource.data
                )
            }
        }
    }
}
