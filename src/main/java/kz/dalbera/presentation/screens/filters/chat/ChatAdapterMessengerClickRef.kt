/*
 * Wraps a bound HttpBotaChatFragment as a one-argument callback, so code that takes a function of
 * SocialNetworkEnum can forward a messenger choice to that fragment's messengersOnClick.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.utils.binders.SocialNetworkBinder

internal class ChatAdapterMessengerClickRef(boundReceiver: Any) : FunctionReferenceImpl(
    1,
    boundReceiver,
    HttpBotaChatFragment::class.java,
    "messengersOnClick",
    "messengersOnClick(Lkz/dalbera/utils/binders/SocialNetworkBinder\$SocialNetworkEnum;)V",
    0
), Function1<SocialNetworkBinder.SocialNetworkEnum, Any?> {
  /**
   * Casts the stored receiver back to the fragment, so a receiver of any other type fails here
   * with ClassCastException.
   */
  override operator fun invoke(p1: SocialNetworkBinder.SocialNetworkEnum) {
    (this.receiver as HttpBotaChatFragment).messengersOnClick(p1)
  }
}
