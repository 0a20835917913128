/*
 * Holds a selected destination country's id, name and nullable country code.
 */
package kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.destination

data class HotToursListingV2SelectedDestinationCountryData(
    val countryId: Int,
    val countryName: String,
    val countryCode: String?,
)
