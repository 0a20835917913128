/*
 * Pairs a departure city id with a destination country id, plus tour count and lowest price; every
 * field is nullable.
 */
package kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.direction

data class HotOffersFiltersDirectionResponseDto(
    val departureCityId: Int?,
    val destinationCountryId: Int?,
    val toursCount: Int?,
    val tourMinPrice: Int?
)
