/*
 * Holds an optional rating as a Float and an optional review count, either of which may be null.
 */
package kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.rating_data

data class HotOffersHotelRatingDataResponseModel(
    val bookingRating: Float?,
    val bookingReviewsCount: Int?
)
