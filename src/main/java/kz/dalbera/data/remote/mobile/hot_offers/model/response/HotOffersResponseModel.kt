/*
 * Carries the hotel list of a hot-offers response, which must be present, along with a total and a
 * ttl that may both be null.
 */
package kz.dalbera.data.remote.mobile.hot_offers.model.response

import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.HotOffersHotelResponseModel

data class HotOffersResponseModel(
    val hotels: List<HotOffersHotelResponseModel>,
    val total: Int?,
    val ttl: Long?
)
