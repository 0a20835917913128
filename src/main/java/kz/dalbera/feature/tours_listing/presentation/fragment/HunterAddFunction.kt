/*
 * Bound two-argument reference to TourListingFragment.onHunterAdd, passing a tour and a callback
 * through to the fragment stored as receiver.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter

private class HunterAddFunction(fragment: TourListingFragment) :
    FunctionReferenceImpl(2, fragment, TourListingFragment::class.java, "onHunterAdd", "onHunterAdd(Lkz/dalbera/feature/tours_listing/presentation/list/adapter/TourListAdapter\$HttpTour;Lkotlin/jvm/functions/Function0;)Z", 0),
    Function2<TourListAdapter.HttpTour, () -> Unit, Any?> {
    /**
     * The descriptor ends in Z, so the Boolean from onHunterAdd comes back as the Any? result.
     */
    override fun invoke(p1: TourListAdapter.HttpTour, p2: () -> Unit) =
        (receiver as TourListingFragment).onHunterAdd(p1, p2)
}
