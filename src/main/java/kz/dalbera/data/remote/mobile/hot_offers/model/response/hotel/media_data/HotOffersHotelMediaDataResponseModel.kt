/*
 * Holds an optional first photo URL and optional photo and video counts, each of which may be
 * null.
 */
package kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.media_data

data class HotOffersHotelMediaDataResponseModel(
    val firstPhotoUrl: String?,
    val photosCount: Int?,
    val videoCount: Int?
)
