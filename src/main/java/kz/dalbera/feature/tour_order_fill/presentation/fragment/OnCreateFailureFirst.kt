/*
 * Routes a Failure to the fragment's handleFailure, giving a value usable wherever a (Failure) ->
 * Unit callback is expected.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import kz.dalbera.core.brander.exception.Failure

class OnCreateFailureFirst(private val fragment: TourOrderFillFragment) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        with(fragment) {
            handleFailure(failure)
        }
    }
}
