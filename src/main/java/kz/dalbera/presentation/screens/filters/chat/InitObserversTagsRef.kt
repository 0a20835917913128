/*
 * Forwards a nullable HotelTag list from its caller to the bound HttpBotaChatFragment's
 * handleTags, as a one-argument function object.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.data.network.model.tags.HotelTag

internal class InitObserversTagsRef(boundReceiver: Any) : FunctionReferenceImpl(
    1,
    boundReceiver,
    HttpBotaChatFragment::class.java,
    "handleTags",
    "handleTags(Ljava/util/List;)V",
    0
), Function1<List<HotelTag>?, Any?> {
  override operator fun invoke(p1: List<HotelTag>?) {
    (this.receiver as HttpBotaChatFragment).handleTags(p1)
  }
}
