/*
 * Wraps a hot-offers response: a list of hotel entries, a total count and a ttl string, each of
 * which may be null.
 */
package kz.dalbera.data.remote.mobile.hot_offers.dto.response

import kz.dalbera.data.remote.mobile.hot_offers.dto.response.hotel.HotOffersHotelResponseDto

data class HotOffersResponseDto(
    val results: List<HotOffersHotelResponseDto>?,
    val total: Int?,
    val ttl: String?
)
