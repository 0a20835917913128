/*
 * Callback that passes a nullable TourModel, unchanged, to the fragment's handleOpenHotelAction
 * method.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import kz.dalbera.presentation.model.tour.TourModel

internal class OpenHotelRef(private val fragment: HotHotelsListFragment) : (TourModel?) -> Unit {

    override fun invoke(model: TourModel?) {
        fragment.handleOpenHotelAction(model)
    }
}
