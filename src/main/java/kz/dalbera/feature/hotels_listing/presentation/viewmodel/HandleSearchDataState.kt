/*
 * Emits true once a search state reports completion with non-empty data; isSearchDone is nullable,
 * and null counts as not done.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import kz.dalbera.feature.hotels_listing.presentation.state.HotelsListingSearchDataState

internal suspend fun HotelsListingViewModel.handleSearchDataState(state: HotelsListingSearchDataState) {
    if (state.isSearchDone == true && !state.data.isNullOrEmpty()) {
        _isFirstSearchWithResultDoneState.emit(true)
    }
}
