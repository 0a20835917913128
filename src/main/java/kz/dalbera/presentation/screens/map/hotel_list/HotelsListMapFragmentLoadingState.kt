/*
 * Reacts to a search status code on the fragment, and only the finish state does anything: it
 * either starts loading hotels or shows whatever list the fragment's view model already holds.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import kz.dalbera.common.consts.Const

private fun HotelsListMapFragment.handleLoadingStateResult(status: Int?) = when (status) {
    Const.SearchState.FINISH_STATE -> {
        if (hotelsListingViewModel.isHotelsLoadedLiveData.value?.isAnyHotelFound == true) {
            // Hotels were found but none are held here yet, so the not-found view is hidden and a
            // load starts for the current flow.
            if(viewModel.hotelListLiveData.value.isNullOrEmpty()) {
                parentActivity.hideHotelsNotFound()
                viewModel.loadHotels(isOrderHotelFlow)
            }else{
                handelHotelList(viewModel.hotelListLiveData.value)
            }

        } else handelHotelList(viewModel.hotelListLiveData.value)

    }
    else -> Unit
}
