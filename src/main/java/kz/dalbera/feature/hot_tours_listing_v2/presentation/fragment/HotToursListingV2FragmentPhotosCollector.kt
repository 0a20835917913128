/*
 * Lets the fragment serve as a FlowCollector for lists of hotel photo items.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import kotlinx.coroutines.flow.FlowCollector

import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelPhotosItem

internal class HotToursListingV2FragmentPhotosCollector<T> (
    private val fragment: HotToursListingV2Fragment
) : FlowCollector<List<HotToursV2HotelPhotosItem>> {
    /**
     * Each emitted list goes whole to handlePhotosItems, one emission at a time and in emission
     * order.
     */
    override suspend fun emit(value: List<HotToursV2HotelPhotosItem>) {
        fragment.handlePhotosItems(value)
    }
}
