/*
 * Wraps a bound HttpBotaChatFragment as a callback that takes a nullable list of HttpHotelModel
 * and forwards it unchanged to handleFoundHotels.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.presentation.model.tour.HttpHotelModel

internal class InitObserversFoundHotelsRef(boundReceiver: Any) : FunctionReferenceImpl(
    1,
    boundReceiver,
    HttpBotaChatFragment::class.java,
    "handleFoundHotels",
    "handleFoundHotels(Ljava/util/List;)V",
    0
), Function1<List<HttpHotelModel>?, Any?> {
  /**
   * A null list is passed through as null, not replaced by an empty list.
   */
  override operator fun invoke(p1: List<HttpHotelModel>?) {
    (this.receiver as HttpBotaChatFragment).handleFoundHotels(p1)
  }
}
