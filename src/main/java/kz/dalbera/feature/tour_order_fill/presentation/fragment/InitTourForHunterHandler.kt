/*
 * Passes a possibly null TourDetailsModel straight to the fragment's initTourForHunter, so null
 * handling rests with that method.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import kz.dalbera.presentation.model.tour.TourDetailsModel

class InitTourForHunterHandler(private val fragment: TourOrderFillFragment) : (TourDetailsModel?) -> Unit {
    override fun invoke(model: TourDetailsModel?) {
        with(fragment){
            initTourForHunter(model)
        }
    }
}
