/*
 * Presents TourDetailsFragment.handleHunterInfo as a function of one nullable Boolean.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleHunterInfoRef(owner: Any) :
    FunctionReferenceImpl(
        1,
        owner,
        TourDetailsFragment::class.java,
        "handleHunterInfo",
        "handleHunterInfo(Ljava/lang/Boolean;)V",
        0
    ), (Boolean?) -> Any? {
    /**
     * Null is passed through, so the handler sees three states: true, false and absent.
     */
    override fun invoke(p0: Boolean?) {
        (this.receiver as TourDetailsFragment).handleHunterInfo(p0)
    }
}
