/*
 * Carries the hotel and search state that the hotels listing router copies into Intent extras when
 * it opens hotel details. Every field except fromWhichCase and isOrderHotelFlow is nullable.
 * selectedTag defaults to null, so callers may omit it.
 */
package kz.dalbera.feature.hotels_listing.presentation.router.data

import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

data class HotelsListingToHotelInfoRoutingData(
    val fromWhichCase: FromWhichCase,
    val searchId: String?,
    val selectedSearchParams: TourSearchParamsModel?,
    val selectedFilters: Map<String, List<Any>>?,
    val selectedDestinationModel: DestinationModel?,
    val isOrderHotelFlow: Boolean,

    val hotelId: Int?,
    val hotelName: String?,
    val hotelCountryName: String?,
    val hotelRegionName: String?,
    val hotelStars: Int?,
    val hotelRating: Double?,
    val hotelReviewsCount: Int?,
    val hotelBookingReviewsCount: Int?,
    val hotelFirstPhotoUrl: String?,
    val hotelPrice: Double?,
    val selectedTag: HotelTag? = null
)
