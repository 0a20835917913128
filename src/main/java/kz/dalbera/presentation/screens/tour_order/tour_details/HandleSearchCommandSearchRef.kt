/*
 * Wraps TourDetailsFragment.handleSearchCommandSearch of one bound owner as a (Boolean?) -> Any?
 * value, so code that takes a function can call into the fragment.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Owner must be a TourDetailsFragment; a null Boolean reaches handleSearchCommandSearch unchanged.
 */
internal class HandleSearchCommandSearchRef(owner: Any) :
    FunctionReferenceImpl(
        1,
        owner,
        TourDetailsFragment::class.java,
        "handleSearchCommandSearch",
        "handleSearchCommandSearch(Ljava/lang/Boolean;)V",
        0
    ), (Boolean?) -> Any? {
    /**
     * Returning Unit fits the declared Any? result.
     */
    override fun invoke(p0: Boolean?) {
        (this.receiver as TourDetailsFragment).handleSearchCommandSearch(p0)
    }
}
