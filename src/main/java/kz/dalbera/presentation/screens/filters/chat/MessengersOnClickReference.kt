/*
 * Binds BotaChatFragment.messengersOnClick to a receiver as a one-argument function that takes the
 * chosen SocialNetworkBinder.SocialNetworkEnum value.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.utils.binders.SocialNetworkBinder

internal class MessengersOnClickReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    BotaChatFragment::class.java,
    "messengersOnClick",
    "messengersOnClick(Lkz/dalbera/utils/binders/SocialNetworkBinder\$SocialNetworkEnum;)V",
    0
), kotlin.jvm.functions.Function1<SocialNetworkBinder.SocialNetworkEnum, Any?> {
    /**
     * Unlike the list handlers, the argument is non-null, and a receiver that is not a
     * BotaChatFragment makes the cast throw.
     */
    override fun invoke(p1: SocialNetworkBinder.SocialNetworkEnum) {
        (this.receiver as BotaChatFragment).messengersOnClick(p1)
    }
}
