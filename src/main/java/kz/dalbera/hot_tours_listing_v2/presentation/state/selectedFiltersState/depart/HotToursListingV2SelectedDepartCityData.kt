/*
 * Immutable description of a selected departure city, where only the genitive name and the country
 * code may be null.
 */
package kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.depart

data class HotToursListingV2SelectedDepartCityData(
    val cityId: Int,
    val cityName: String,
    val cityNameGenitive: String?,
    val countryName: String,
    val countryCode: String?
)
