/*
 * Enumerates four item kinds, each paired with a distinct integer id from 0 to 3.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.view_type

enum class HotToursListingV2HotelsViewTypes(val id: Int) {
    HOTEL_ITEM(0),
    NO_RESULT_ITEM(1),
    LOADING_ITEM(2),
    INFO_TOURISTS_ITEM(3)
}
