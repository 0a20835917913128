package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

/**
 * Creates the photo item of the given hotel through the hotel photos adapter view model.
 */
internal suspend fun HotToursListingV2Fragment.createHotelPhotoItem(
    hotelId: Long,
    photoUrl: String?,
) {
    // Only forwards both arguments. It must be called from a coroutine because it is declared
    // suspend.
    hotToursListingV2HotelPhotosAdapterViewModel.createHotelPhotoItem(
        hotelId,
        photoUrl
    )
}
