/*
 * Adapts a three-argument tag-click callback to the hotels list fragment, forwarding the tapped
 * tag, the whole tag list and the hotel unchanged.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.presentation.model.tour.HttpHotelModel

private class HotelTagClickHandler(
    private val fragment: HotelsListFragment,
) : (HotelTag, List<HotelTag>, HttpHotelModel) -> Unit {
    override fun invoke(tag: HotelTag, items: List<HotelTag>, hotelModel: HttpHotelModel) {
        fragment.onHotelTagClick(tag, items, hotelModel)
    }
}
