/*
 * Routes each observed value to handleFailure; non-Failure values make the cast throw.
 */
package kz.dalbera.presentation.screens.tour_search

import kz.dalbera.core.brander.exception.Failure

class TourSearchParamsFailureHandler(private val fragment: TourSearchFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        fragment.handleFailure(value as Failure)
    }
}
