/*
 * Holds one destination country with its tour count and lowest tour price; every field is
 * nullable.
 */
package kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.destination

data class HotOffersFiltersDestinationCountryResponseDto(
    val id: Int?,
    val name: String?,
    val code: String?,
    val toursCount: Int?,
    val tourMinPrice: Int?
)
