/*
 * Maps each shorts resource onto the shorts state, logging every case: success stores the data,
 * error raises the error flag and loading raises the loading flag.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import kotlinx.coroutines.flow.update
import kz.dalbera.core.Resource
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.common.shorts.model.response.ShortsResponseModel

internal suspend fun HotelsListingViewModel.handleShortsResource(resource: Resource<ShortsResponseModel>) {
    when (resource) {
        is Resource.Success -> {
            logUnlimited("---HotelsListingViewModel->getShorts->SUCCESS->result=$resource")
            // The data is replaced even when the success carries null, which clears earlier
            // shorts.
            _shortsDataState.update {
                it.copy(
                    isLoading = false, isError = false, data = resource.data
                )
            }
        }
        is Resource.Error -> {
            logUnlimited("---HotelsListingViewModel->getShorts->ERROR-> exc=${resource.exception} msg=${resource.message}")
            // Error and loading updates leave the previously stored data in place, so old shorts
            // stay available.
            _shortsDataState.update {
                it.copy(
                    isLoading = false, isError = true
                )
            }
        }
        is Resource.Loading -> {
            logUnlimited("---HotelsListingViewModel->getShorts->LOADING")
            _shortsDataState.update {
                it.copy(
                    isLoading = true, isError = false
                )
            }
        }
    }
}
