/*
 * Turns a hotel-details callback into a call to onOpenMap on the given ActiveTourPackageFragment,
 * passing the model through unchanged.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel

class HotelInfoOpenMapFunction(
    private val fragment: ActiveTourPackageFragment
) : (HotelDetailsInfoModel) -> Unit {

    override fun invoke(
        hotelInfo: HotelDetailsInfoModel
    ) {
        fragment.onOpenMap(hotelInfo)
    }
}
