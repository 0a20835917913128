/*
 * Hands each observed value to handleFailure; anything but a Failure makes the cast throw.
 */
package kz.dalbera.presentation.screens.tour_search

import kz.dalbera.core.brander.exception.Failure

class TourSearchFailureHandler(private val fragment: TourSearchFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        fragment.handleFailure(value as Failure)
    }
}
