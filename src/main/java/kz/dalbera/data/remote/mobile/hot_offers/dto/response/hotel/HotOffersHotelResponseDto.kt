/*
 * Describes one hotel in the hot-offers results: its identity, photo and video counts, stars and
 * booking rating, location, sea line and beach details, and the tours offered there.
 */
package kz.dalbera.data.remote.mobile.hot_offers.dto.response.hotel

import kz.dalbera.data.remote.mobile.hot_offers.dto.response.hotel.hot_tour.HotOffersHotelHotTourResponseDto

data class HotOffersHotelResponseDto(
    val id: Long?,
    val name: String?,
    val photo: String?,
    val photosCount: Int?,
    val videoCount: Int?,
    val stars: Int?,
    val bookingRating: Float?,
    val bookingReviewsCount: Int?,
    val region: String?,
    val country: String?,
    val seaLine: Int?,
    val beachType: String?,
    val aquaPark: Boolean?,
    val tours: List<HotOffersHotelHotTourResponseDto>?
)
