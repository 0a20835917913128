/*
 * Reacts to the AB state flags and to whether the search has finished by loading the
 * recommended-hotels item and shorts into the view model state, using the caller's scope for the
 * fetches.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kz.dalbera.feature.hotels_listing.presentation.state.HotelsListingABState
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

internal suspend fun HotelsListingViewModel.handleAbData(
    abData: HotelsListingABState,
    isSearchDone: Boolean,
    searchId: String,
    lastLaunchTourSearchParams: TourSearchParamsModel,
    scope: CoroutineScope,
) {
    // With the recommendation flag on, a finished search starts the fetch and an unfinished one
    // only shows the item as loading; with the flag off, nothing happens here.
    when {
        abData.isShowRecommendedHotelsItem && isSearchDone -> {
            scope.getRecommendedHotels(searchId, lastLaunchTourSearchParams)

        }
        abData.isShowRecommendedHotelsItem && isSearchDone.not() -> {
            // The children flag is true only when childrenAges has at least one entry.
            _recommendedHotelsItemState.update {
                it.copy(
                    isLoading = true,
                    isError = false,
                    isChildrenTouristsAdded = lastLaunchTourSearchParams.childrenAges.isNullOrEmpty().not()
                )
            }
            // The trigger is read from the state after the update, so collectors see the loading
            // state already set.
            recommendedHotelsItemState.value.itemInsertedTrigger.emit(Unit)
        }
    }

    // Shorts are requested only while the search is unfinished, whatever the recommendation branch
    // did.
    if (abData.isShowShortsItems && isSearchDone.not()) {
        scope.getShorts(
            lastLaunchTourSearchParams.departCityId, lastLaunchTourSearchParams.countryId
        )
    }
}
