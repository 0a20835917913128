/*
 * Hands a non-null HotelShortModel to the fragment's initHotel on each invocation, as a function
 * value.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import kz.dalbera.presentation.model.hotel.HotelShortModel

class InitHotelHandler(private val fragment: TourOrderFillFragment) : (HotelShortModel) -> Unit {
    override fun invoke(model: HotelShortModel) {
       with(fragment){
           initHotel(model)
       }
    }
}
