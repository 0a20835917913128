/*
 * Forwards a non-null PayerModel to the fragment's payerHandled, turning that method into a
 * (PayerModel) -> Unit callback.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import kz.dalbera.presentation.model.tour.PayerModel

class PayerHandledHandler(private val fragment: TourOrderFillFragment) : (PayerModel) -> Unit {
    override fun invoke(model: PayerModel) {
        with(fragment) {
            payerHandled(model)
        }
    }
}
