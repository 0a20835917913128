/*
 * Three-argument callback that forwards a HotelTag, a list of tags and a TourModel, in the same
 * order, to the fragment's onHotelTagClick.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.presentation.model.tour.TourModel

internal class HotelTagClickRef(private val fragment: HotHotelsListFragment) : (HotelTag, List<HotelTag>, TourModel) -> Unit {

    override fun invoke(p0: HotelTag, p1: List<HotelTag>, p2: TourModel) {
        fragment.onHotelTagClick(p0, p1, p2)
    }
}
