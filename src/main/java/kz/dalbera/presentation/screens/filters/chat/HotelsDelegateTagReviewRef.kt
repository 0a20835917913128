/*
 * Gives hotel-list code a three-argument callback bound to an HttpBotaChatFragment, which sends a
 * tag, a list of tags and the hotel to openTagReview.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.presentation.model.tour.HttpHotelModel

internal class HotelsDelegateTagReviewRef(boundReceiver: Any) : FunctionReferenceImpl(
    3,
    boundReceiver,
    HttpBotaChatFragment::class.java,
    "openTagReview",
    "openTagReview(Lkz/dalbera/data/network/model/tags/HotelTag;Ljava/util/List;Lkz/dalbera/presentation/model/tour/HttpHotelModel;)V",
    0
), Function3<HotelTag, List<HotelTag>, HttpHotelModel, Any?> {
  /**
   * ChatAdapterTagReviewRef wraps the same method with the same signature, so any change to
   * openTagReview must be matched in both classes.
   */
  override operator fun invoke(
    p1: HotelTag,
    p2: List<HotelTag>,
    p3: HttpHotelModel,
  ) {
    (this.receiver as HttpBotaChatFragment).openTagReview(p1, p2, p3)
  }
}
