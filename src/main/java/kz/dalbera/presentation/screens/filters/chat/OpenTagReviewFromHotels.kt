/*
 * Binds BotaChatFragment.openTagReview to a receiver as a three-argument function taking the
 * chosen HotelTag, the full tag list and the TourModel they belong to.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.presentation.model.tour.TourModel

internal class OpenTagReviewFromHotels(receiver: Any) : FunctionReferenceImpl(
    3,
    receiver,
    BotaChatFragment::class.java,
    "openTagReview",
    "openTagReview(Lkz/dalbera/data/network/model/tags/HotelTag;Ljava/util/List;Lkz/dalbera/presentation/model/tour/TourModel;)V",
    0
), kotlin.jvm.functions.Function3<HotelTag, List<HotelTag>, TourModel, Any?> {
    /**
     * Arguments keep their order on the way through, and this target is the same method
     * OpenTagReviewFromChatAdapter calls.
     */
    override fun invoke(p1: HotelTag, p2: List<HotelTag>, p3: TourModel) {
        (this.receiver as BotaChatFragment).openTagReview(p1, p2, p3)
    }
}
