/*
 * Delivers a ReserveTourModel to the fragment's handleReserveInfo whenever invoked, wrapping that
 * method as a (ReserveTourModel) -> Unit function.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import kz.dalbera.presentation.model.tour.ReserveTourModel

class ReserveInfoHandler(private val fragment: TourOrderFillFragment) : (ReserveTourModel) -> Unit {
    override fun invoke(model: ReserveTourModel) {
        with(fragment){
            handleReserveInfo(model)
        }
    }
}
