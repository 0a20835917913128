/*
 * Request body pairing exactly one departure city id with a list of destination country ids.
 */
package kz.dalbera.data.remote.mobile.hot_offers.dto.request

data class HotOffersRequestDto(
    val departureCityId: Int,
    val destinationCountriesIds: List<Int>
)
