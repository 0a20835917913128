/*
 * Bound reference to TourListingFragment.onHunterRemove, forwarding a tour and an Int to the
 * fragment kept as receiver.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter

private class HunterRemoveFragmentFunction(fragment: TourListingFragment) :
    FunctionReferenceImpl(2, fragment, TourListingFragment::class.java, "onHunterRemove", "onHunterRemove(Lkz/dalbera/feature/tours_listing/presentation/list/adapter/TourListAdapter\$HttpTour;I)Z", 0),
    Function2<TourListAdapter.HttpTour, Int, Any?> {
    /**
     * p2 is a primitive int in the descriptor; the Boolean result (Z) is returned as Any?.
     */
    override fun invoke(p1: TourListAdapter.HttpTour, p2: Int) =
        (receiver as TourListingFragment).onHunterRemove(p1, p2)
}
