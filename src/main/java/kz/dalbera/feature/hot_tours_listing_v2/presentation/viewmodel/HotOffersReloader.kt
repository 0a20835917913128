/*
 * Builds a hot-offers request from a selected-filters snapshot and starts it, replacing the
 * request job the view model tracks.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import kz.dalbera.data.remote.mobile.hot_offers.dto.request.HotOffersRequestDto
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.HotToursListingV2SelectedFiltersState

internal class HotOffersReloader(private val viewModel: HotToursListingV2ViewModel) {
    suspend operator fun invoke(selectedFiltersState: HotToursListingV2SelectedFiltersState) {
        // Cancelling first stops an earlier request that is still running, so only the newest job
        // stays stored.
        viewModel.getHotOffersJob?.cancel()

        val departCityId = selectedFiltersState.selectedDepartCityData.cityId
        // An empty country list gives an empty id list, which is how the all-countries choice
        // reaches the request.
        val destinationCountriesIds = selectedFiltersState.selectedDestinationCountriesData.map { it.countryId }

        val requestDto = HotOffersRequestDto(
            departCityId,
            destinationCountriesIds,
        )

        viewModel.getHotOffersJob = viewModel.getHotOffers(requestDto)
    }
}
