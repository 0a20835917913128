/*
 * Sealed row type for one hotel's hot tours, each row keyed by a string id.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item

import kz.dalbera.core.getRandomUUID
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.HotOffersHotelHotTourResponseModel

sealed class HotToursV2HotelHotToursItems(
    open val id: String,
) {
    /**
     * The id is generated on each construction and left out of data-class equality, which compares
     * only hotelId and tourData.
     */
    data class HotTourItem(
        val hotelId: String,
        val tourData: HotOffersHotelHotTourResponseModel,
    ) : HotToursV2HotelHotToursItems(id = getRandomUUID())

}
