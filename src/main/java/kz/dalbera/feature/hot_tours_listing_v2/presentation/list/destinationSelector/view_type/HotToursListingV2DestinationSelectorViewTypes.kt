/*
 * Fixed integer view type ids for the rows of the destination selector list.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.view_type

enum class HotToursListingV2DestinationSelectorViewTypes(val id: Int) {
    DESTINATION_COUNTRY_ITEM(0),
    ALL_SELECTOR_ITEM(1),
    BOTTOM_SPACE_ITEM(2)
}
