/*
 * Exposes onOpenCallManagerScreenAction of a bound owner as a () -> Any? value; the name,
 * descriptor and arity 0 handed to FunctionReferenceImpl describe that method.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-arity bound reference that calls onOpenCallManagerScreenAction on the owner fragment.
 */
internal class OnOpenCallManagerScreenActionRef(owner: Any) :
    FunctionReferenceImpl(
        0,
        owner,
        TourDetailsFragment::class.java,
        "onOpenCallManagerScreenAction",
        "onOpenCallManagerScreenAction()V",
        0
    ), () -> Any? {
    /**
     * The cast throws ClassCastException for an owner of any other type.
     */
    override fun invoke() {
        (this.receiver as TourDetailsFragment).onOpenCallManagerScreenAction()
    }
}
