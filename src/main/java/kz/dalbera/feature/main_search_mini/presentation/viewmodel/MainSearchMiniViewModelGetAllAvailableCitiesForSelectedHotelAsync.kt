/*
 * Fetches the depart options for the hotel's country, drops entries without a depart city, then
 * narrows them to the allowed ids; a null hotel returns null.
 */
package kz.dalbera.feature.main_search_mini.presentation.viewmodel

import kz.dalbera.presentation.model.destination.departs.DepartSelectionModel
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel

internal suspend fun MainSearchMiniViewModel.loadAllAvailableCitiesForSelectedHotel(
    hotelData: HotelDetailsInfoModel?,
    allowedDepartCityIds: List<Int>
): List<DepartSelectionModel>? {

    val hotelDirectionAndCountryId = hotelData ?: return null

    return searchStartRepository.getAllDepartsAvailableForDirectionCountry(
        selectedDepartCityId = inputRoutingData?.departCityId ?: -1,
        directionCountryId = hotelDirectionAndCountryId.country.id
    ).filter {
        it.departCityModel != null
    }.filter {
        // An empty allowedDepartCityIds list makes takeIf return null, so every depart is kept;
        // with [3, 5], a depart city id of 7 is dropped.
        allowedDepartCityIds
            .takeIf { ids -> ids.isNotEmpty() }
            ?.contains(it.departCityModel?.id) ?: true
    }
}
