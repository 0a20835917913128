/*
 * Exposes the owner fragment's handleRepplyBonuses as a function over a pair of integers.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleRepplyBonusesRef(owner: Any) :
    FunctionReferenceImpl(
        1,
        owner,
        TourDetailsFragment::class.java,
        "handleRepplyBonuses",
        "handleRepplyBonuses(Lkotlin/Pair;)V",
        0
    ), (Pair<Int, Int>) -> Any? {
    /**
     * The pair is forwarded without checks, and a non-fragment owner fails the cast.
     */
    override fun invoke(p0: Pair<Int, Int>) {
        (this.receiver as TourDetailsFragment).handleRepplyBonuses(p0)
    }
}
