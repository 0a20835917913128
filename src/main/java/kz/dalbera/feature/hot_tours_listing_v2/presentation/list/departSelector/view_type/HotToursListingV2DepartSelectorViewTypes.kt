/*
 * Gives the departure picker's two row kinds the int ids that the RecyclerView uses as view types.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.view_type

enum class HotToursListingV2DepartSelectorViewTypes(val id: Int) {
    DEPART_CITY_ITEM(0),
    DEPART_COUNTY_ITEM(1),
}
