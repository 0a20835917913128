/*
 * Holds one departure city from the hot-offers filters response; every field is nullable, so any
 * value may be missing.
 */
package kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.depart

data class HotOffersFiltersDepartCityResponseDto(
    val id: Int?,
    val name: String?,
    val nameFrom: String?,
    val countryCode: String?,
    val countryName: String?
)
