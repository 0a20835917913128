/*
 * Adapts a chat fragment receiver into a plain one-argument function over a tag list, so tag
 * changes can be handed over as a lambda.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.data.network.model.tags.HotelTag

// Bound reference to HttpBotaChatFragment.onItemTagChanged
internal class HttpBotaChatTagListener(receiver: Any?) : FunctionReferenceImpl(1, receiver, HttpBotaChatFragment::class.java, "onItemTagChanged", "onItemTagChanged(Ljava/util/List;)V", 0), (List<HotelTag>) -> Any? {
   override fun invoke(p0: List<HotelTag>) {
      (receiver as HttpBotaChatFragment).onItemTagChanged(p0)
   }
}
