/*
 * Bound reference to TourListingFragment.onUpdateTourListFromCalendar, passing a non-null
 * TourSearchParamsModel to the fragment held as receiver.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

private class OnUpdateTourListFromCalendarFunction(fragment: TourListingFragment) :
    FunctionReferenceImpl(1, fragment, TourListingFragment::class.java, "onUpdateTourListFromCalendar", "onUpdateTourListFromCalendar(Lkz/dalbera/presentation/model/result_data/TourSearchParamsModel;)V", 0),
    Function1<TourSearchParamsModel, Any?> {
    /**
     * The cast to TourListingFragment holds because the constructor accepts only that type as
     * receiver.
     */
    override fun invoke(p1: TourSearchParamsModel) =
        (receiver as TourListingFragment).onUpdateTourListFromCalendar(p1)
}
