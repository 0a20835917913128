/*
 * Function reference bound to a TourInfoFragment that passes each Int it receives straight to the
 * fragment's onRated.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FeedbackRatedListener(receiver: Any) :
    FunctionReferenceImpl(1, receiver, TourInfoFragment::class.java, "onRated", "onRated(I)V", 0),
    Function1<Int, Any?> {
    override fun invoke(p1: Int) {
        (receiver as TourInfoFragment).onRated(p1)
    }
}
