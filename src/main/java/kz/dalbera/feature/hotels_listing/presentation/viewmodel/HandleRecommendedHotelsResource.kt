/*
 * Maps each recommended-hotels resource onto the item state: success and error clear loading and
 * set the hotel list, loading only logs, and a non-empty success also reports an analytics event.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import kotlinx.coroutines.flow.update
import kz.dalbera.core.Resource
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.RecommendedHotelsResponseModel

internal suspend fun HotelsListingViewModel.handleRecommendedHotelsResource(
    resource: Resource<RecommendedHotelsResponseModel>
) {
    when (resource) {
        is Resource.Success -> {
            // A success without data returns early and leaves the state untouched, so a loading
            // flag set earlier stays on.
            val data = resource.data ?: return
            _recommendedHotelsItemState.update {
                it.copy(
                    isLoading = false,
                    isError = false,
                    hotels = data.hotels
                )
            }
            // The event fires on every success with at least one hotel, not only on the first one
            // seen here.
            if (!data.hotels.isNullOrEmpty()) {
                hotelsListingAnalyticsLogger.logRecommendationsItemWithDataAppearedForTheFirstTime()
            }
        }
        is Resource.Error -> {
            // The hotel list is replaced by whatever the error carries, so an error without data
            // clears previously shown hotels.
            _recommendedHotelsItemState.update {
                it.copy(
                    isLoading = false,
                    isError = true,
                    hotels = resource.data?.hotels
                )
            }
            logUnlimited("---HotelsListingViewModel->getRecommendedHotels->ERROR->${resource.message} ${resource.exception}")
        }
        is Resource.Loading -> {
            // The loading flag is not set here; handleAbData sets it before the fetch starts.
            logUnlimited("---HotelsListingViewModel->getRecommendedHotels->LOADING")
        }
    }
}
