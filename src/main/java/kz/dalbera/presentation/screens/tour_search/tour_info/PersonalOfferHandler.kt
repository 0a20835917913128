/*
 * Function reference bound to a TourInfoFragment that hands each TourDetailsModel, including null,
 * to its handlePersonalOffer.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import kotlin.jvm.internal.FunctionReferenceImpl

import kz.dalbera.presentation.model.tour.TourDetailsModel

internal class PersonalOfferHandler(receiver: Any) :
    FunctionReferenceImpl(1, receiver, TourInfoFragment::class.java, "handlePersonalOffer", "handlePersonalOffer(Lkz/dalbera/presentation/model/tour/TourDetailsModel;)V", 0),
    Function1<TourDetailsModel?, Any?> {
    /**
     * A null model is passed on as it is, and any check for it is left to the fragment.
     */
    override fun invoke(p1: TourDetailsModel?) {
        (receiver as TourInfoFragment).handlePersonalOffer(p1)
    }
}
