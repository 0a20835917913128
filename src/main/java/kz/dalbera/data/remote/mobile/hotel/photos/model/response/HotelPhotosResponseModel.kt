/*
 * Carries hotel photo URLs, with the list defaulting to empty rather than null.
 */
package kz.dalbera.data.remote.mobile.hotel.photos.model.response

data class HotelPhotosResponseModel(
    val hotelPhotosUrl: List<String> = emptyList(),
)
