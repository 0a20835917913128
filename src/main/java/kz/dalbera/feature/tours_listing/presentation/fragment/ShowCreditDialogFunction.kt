/*
 * Bound two-argument reference to TourListingFragment.showCreditDialog, taking a tour and a
 * CreditBank; invoke casts the stored receiver and forwards both unchanged.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.data.network.model.config.CreditBank
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter

/**
 * Name and JVM descriptor must match the real method, since FunctionReferenceImpl reports them for
 * reflection and reference equality.
 */
private class ShowCreditDialogFunction(fragment: TourListingFragment) :
    FunctionReferenceImpl(2, fragment, TourListingFragment::class.java, "showCreditDialog", "showCreditDialog(Lkz/dalbera/feature/tours_listing/presentation/list/adapter/TourListAdapter\$HttpTour;Lkz/dalbera/data/network/model/config/CreditBank;)V", 0),
    Function2<TourListAdapter.HttpTour, CreditBank, Any?> {
    override fun invoke(p1: TourListAdapter.HttpTour, p2: CreditBank) =
        (receiver as TourListingFragment).showCreditDialog(p1, p2)
}
