/*
 * Bound reference to TourListingFragment.handleFailure: invoke casts the stored receiver back and
 * forwards the possibly null Failure.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.core.brander.exception.Failure

/**
 * Arity 1 and the void descriptor mean invoke yields Unit.
 */
private class HandleFailureFunction(fragment: TourListingFragment) :
    FunctionReferenceImpl(1, fragment, TourListingFragment::class.java, "handleFailure", "handleFailure(Lkz/dalbera/core/brander/exception/Failure;)V", 0),
    Function1<Failure?, Any?> {
    override fun invoke(p1: Failure?) =
        (receiver as TourListingFragment).handleFailure(p1)
}
