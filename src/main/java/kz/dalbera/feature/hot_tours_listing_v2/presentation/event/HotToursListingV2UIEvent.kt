/*
 * Defines the closed set of user actions on the hot tours listing screen as typed values, so a
 * `when` over the sealed interface can be checked for exhaustiveness when a new event is added.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.event

import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.item.HotToursV2DepartSelectorItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.item.HotToursV2DestinationSelectorItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelHotToursItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems

sealed interface HotToursListingV2UIEvent {

    /**
     * Payload-free events are data objects, so each is a single instance that compares equal to
     * itself and prints by name.
     */
    data object OnClickDepartSelector : HotToursListingV2UIEvent

    data object OnClickDestinationSelector : HotToursListingV2UIEvent

    data class OnApplySelectedDepartCity(
        val selectedDepartCityItem: HotToursV2DepartSelectorItems.DepartSelectorCityItem,
    ) : HotToursListingV2UIEvent

    /**
     * Unlike the depart event, which carries one city item, this carries a list of destination
     * items.
     */
    data class OnApplySelectedDestinationCountry(
        val selectedDestinationItems: List<HotToursV2DestinationSelectorItems>,
    ) : HotToursListingV2UIEvent

    /**
     * Typed as the general hotel items type rather than HotelItem, so any entry of that list can
     * be reported.
     */
    data class OnClickHotelAdapterItem(
        val hotelItem: HotToursV2HotelsItems,
    ) : HotToursListingV2UIEvent

    /**
     * Carries both a hotel item and a tour item.
     */
    data class OnClickHotelHotTourItem(
        val hotelItem: HotToursV2HotelsItems.HotelItem,
        val hotelHotToursItem: HotToursV2HotelHotToursItems,
    ) : HotToursListingV2UIEvent

    data object OnClickUpdateData : HotToursListingV2UIEvent

    data object OnNothingFound : HotToursListingV2UIEvent
}
