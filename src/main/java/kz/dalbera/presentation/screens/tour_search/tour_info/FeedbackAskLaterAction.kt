/*
 * No-argument function reference bound to a TourInfoFragment; each call runs that fragment's
 * onAskMeLater and nothing else.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FeedbackAskLaterAction(receiver: Any) :
    FunctionReferenceImpl(0, receiver, TourInfoFragment::class.java, "onAskMeLater", "onAskMeLater()V", 0),
    Function0<Any?> {
    override fun invoke() {
        (receiver as TourInfoFragment).onAskMeLater()
    }
}
