/*
 * Sealed row types for a hotel list: hotel rows plus loading, no-result and tourist-info
 * placeholders, each with a string id.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item

import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.HotOffersHotelResponseModel

sealed class HotToursV2HotelsItems(open val id: String) {

    /**
     * The id is the hotel's hotelId as a string, so two rows for the same hotel share an id.
     */
    data class HotelItem(
        val data: HotOffersHotelResponseModel,
    ) : HotToursV2HotelsItems(id = data.hotelId.toString())

    /**
     * Each placeholder kind defaults to its own fixed id, distinct from the other two.
     */
    data class LoadingItem(override val id: String = ", ") : HotToursV2HotelsItems(id)

    data class NoResultItem(override val id: String = " ") : HotToursV2HotelsItems(id)

    data class InfoTouristsItem(override val id: String = "_") : HotToursV2HotelsItems(id)

}
