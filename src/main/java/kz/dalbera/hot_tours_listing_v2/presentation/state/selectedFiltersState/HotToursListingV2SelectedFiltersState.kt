/*
 * Groups the chosen departure city and the chosen destination countries into one immutable value.
 */
package kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState

import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.depart.HotToursListingV2SelectedDepartCityData
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.destination.HotToursListingV2SelectedDestinationCountryData

/**
 * forceUpdateCounter defaults to zero; data class equality includes it, so changing it makes
 * otherwise identical selections compare unequal.
 */
data class HotToursListingV2SelectedFiltersState(
    val forceUpdateCounter: Int = 0,
    val selectedDepartCityData: HotToursListingV2SelectedDepartCityData,
    val selectedDestinationCountriesData: List<HotToursListingV2SelectedDestinationCountryData>
)
