/*
 * Returns whatever the fragment's getPayer yields, which may be null, as a no-argument function
 * value.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import kz.dalbera.presentation.model.tour.PayerModel

class PayerGetter(private val fragment: TourOrderFillFragment) : () -> PayerModel? {
    override fun invoke(): PayerModel? {
        return with(fragment) {
            getPayer()
        }
    }
}
