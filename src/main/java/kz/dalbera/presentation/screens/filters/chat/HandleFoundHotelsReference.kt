/*
 * Binds BotaChatFragment.handleFoundHotels to a receiver as a one-argument function that passes on
 * a possibly null list of tours.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.presentation.model.tour.TourModel

internal class HandleFoundHotelsReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    BotaChatFragment::class.java,
    "handleFoundHotels",
    "handleFoundHotels(Ljava/util/List;)V",
    0
), kotlin.jvm.functions.Function1<List<TourModel>?, Any?> {
    /**
     * The receiver must be a BotaChatFragment, or this cast throws.
     */
    override fun invoke(p1: List<TourModel>?) {
        (this.receiver as BotaChatFragment).handleFoundHotels(p1)
    }
}
