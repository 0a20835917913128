/*
 * Lets the fragment serve as a FlowCollector for lists of hotel items.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import kotlinx.coroutines.flow.FlowCollector

import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems

internal class HotToursListingV2FragmentHotelItemsCollector<T>(
    private val fragment: HotToursListingV2Fragment
) : FlowCollector<List<HotToursV2HotelsItems>> {
    /**
     * Each emitted list goes whole to handleHotelItems, one emission at a time and in emission
     * order.
     */
    override suspend fun emit(value: List<HotToursV2HotelsItems>) {
        fragment.handleHotelItems(value)
    }
}
