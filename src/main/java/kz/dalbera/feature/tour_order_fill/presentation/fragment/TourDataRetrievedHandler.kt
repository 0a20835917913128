/*
 * Passes a non-null TourDetailsModel to the fragment's tourDataRetrieved on each call, exposing
 * that method as a single-argument function.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import kz.dalbera.presentation.model.tour.TourDetailsModel

class TourDataRetrievedHandler(private val fragment: TourOrderFillFragment) : (TourDetailsModel) -> Unit {
    override fun invoke(model: TourDetailsModel) {
        with(fragment) {
            tourDataRetrieved(model)
        }
    }
}
