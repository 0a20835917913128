/*
 * Airline entry inside a hot tour offer, with a nullable name and code.
 */
package kz.dalbera.data.remote.mobile.hot_offers.dto.response.hotel.hot_tour.airline

data class HotOffersHotelHotTourAirlineResponseDto(
    val name: String?,
    val code: String?,
)
