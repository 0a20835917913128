/*
 * Function reference bound to a TourInfoFragment that forwards each Failure, including null, to
 * that fragment's handleFailure.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import kotlin.jvm.internal.FunctionReferenceImpl

import kz.dalbera.core.brander.exception.Failure

internal class FailureHandler(receiver: Any) :
    FunctionReferenceImpl(1, receiver, TourInfoFragment::class.java, "handleFailure", "handleFailure(Lkz/dalbera/core/brander/exception/Failure;)V", 0),
    Function1<Failure?, Any?> {
    /**
     * Throws ClassCastException if the bound receiver is not a TourInfoFragment.
     */
    override fun invoke(p1: Failure?) {
        (receiver as TourInfoFragment).handleFailure(p1)
    }
}
