/*
 * No-argument function reference bound to a TourInfoFragment; every invoke just calls that
 * fragment's hidePersonalOffer.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HidePersonalOfferAction(receiver: Any) :
    FunctionReferenceImpl(0, receiver, TourInfoFragment::class.java, "hidePersonalOffer", "hidePersonalOffer()V", 0),
    Function0<Any?> {
    override fun invoke() {
        (receiver as TourInfoFragment).hidePersonalOffer()
    }
}
