/*
 * Adapts TourDetailsFragment.handleCheckedTourId to a one-argument function, so a caller holding
 * only the function can deliver a CheckedTourId.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.data.network.model.order.tour.CheckedTourId

internal class HandleCheckedTourIdRef(owner: Any) :
    FunctionReferenceImpl(
        1,
        owner,
        TourDetailsFragment::class.java,
        "handleCheckedTourId",
        "handleCheckedTourId(Lkz/dalbera/data/network/model/order/tour/CheckedTourId;)V",
        0
    ), (CheckedTourId?) -> Any? {
    /**
     * Null is allowed and passed on, so handleCheckedTourId must cope with a missing value.
     */
    override fun invoke(p0: CheckedTourId?) {
        (this.receiver as TourDetailsFragment).handleCheckedTourId(p0)
    }
}
