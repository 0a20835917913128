/*
 * Exposes the owner fragment's handleApplyBonuses as a one-argument function over a pair of
 * integers.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleApplyBonusesRef(owner: Any) :
    FunctionReferenceImpl(
        1,
        owner,
        TourDetailsFragment::class.java,
        "handleApplyBonuses",
        "handleApplyBonuses(Lkotlin/Pair;)V",
        0
    ), (Pair<Int, Int>) -> Any? {
    /**
     * The pair is forwarded as is, and the cast fails for an owner that is not a
     * TourDetailsFragment.
     */
    override fun invoke(p0: Pair<Int, Int>) {
        (this.receiver as TourDetailsFragment).handleApplyBonuses(p0)
    }
}
