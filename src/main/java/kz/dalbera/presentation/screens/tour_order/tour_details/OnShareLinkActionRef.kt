/*
 * Presents the owner fragment's onShareLinkAction as a function of one nullable String.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnShareLinkActionRef(owner: Any) :
    FunctionReferenceImpl(
        1,
        owner,
        TourDetailsFragment::class.java,
        "onShareLinkAction",
        "onShareLinkAction(Ljava/lang/String;)V",
        0
    ), (String?) -> Any? {
    /**
     * A null or empty link reaches the fragment untouched, with no filtering here.
     */
    override fun invoke(p0: String?) {
        (this.receiver as TourDetailsFragment).onShareLinkAction(p0)
    }
}
