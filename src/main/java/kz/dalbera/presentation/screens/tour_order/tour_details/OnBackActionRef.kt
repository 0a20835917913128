/*
 * Binds onBackAction of one owner as a no-argument function value; arity 0 matches the ()V
 * descriptor.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * No-argument reference that calls onBackAction on the owning fragment.
 */
internal class OnBackActionRef(owner: Any) :
    FunctionReferenceImpl(
        0,
        owner,
        TourDetailsFragment::class.java,
        "onBackAction",
        "onBackAction()V",
        0
    ), () -> Any? {
    /**
     * An owner that is not a TourDetailsFragment fails this cast.
     */
    override fun invoke() {
        (this.receiver as TourDetailsFragment).onBackAction()
    }
}
