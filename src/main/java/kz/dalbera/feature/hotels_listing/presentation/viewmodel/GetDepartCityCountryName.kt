/*
 * Finds the country name of a departure city in the repository's depart list; a null id, no match
 * or missing country all give null.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

internal suspend fun HotelsListingViewModel.getDepartCityCountryNameByDepartCityIdAsync(
    departCityId: Int?
): String? {
    if (departCityId == null) return null

    val departModel = searchStartRepository.getDepartsData().firstOrNull {
        it.departCityModel?.id == departCityId
    }
    return departModel?.countryModel?.name
}
