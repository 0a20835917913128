/*
 * Binds BotaChatFragment.scrollToBottom to a receiver as a no-argument function, so callers can
 * trigger it without holding the fragment.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScrollToBottomReference(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    BotaChatFragment::class.java,
    "scrollToBottom",
    "scrollToBottom()V",
    0
), kotlin.jvm.functions.Function0<Any?> {
    /**
     * The receiver must be a BotaChatFragment.
     */
    override fun invoke() {
        (this.receiver as BotaChatFragment).scrollToBottom()
    }
}
