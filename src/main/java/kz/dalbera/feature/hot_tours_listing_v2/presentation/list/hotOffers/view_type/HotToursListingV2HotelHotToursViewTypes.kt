/*
 * Enumerates one item kind, HOT_TOUR_ITEM, which carries the integer id 0.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.view_type

enum class HotToursListingV2HotelHotToursViewTypes(val id: Int) {
    HOT_TOUR_ITEM(0)
}
