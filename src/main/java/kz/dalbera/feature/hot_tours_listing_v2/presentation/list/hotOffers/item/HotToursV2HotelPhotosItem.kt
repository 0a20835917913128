/*
 * Holds a hotel's id and its photo URLs, empty by default.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item

data class HotToursV2HotelPhotosItem(
    val hotelId: String,
    val hotelPhotoUrls: List<String> = emptyList(),
)
