/*
 * Adapts a bound HttpBotaChatFragment into a no-argument callback that calls its scrollToBottom
 * each time it is invoked.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChatAdapterScrollToBottomRef(boundReceiver: Any) : FunctionReferenceImpl(
    0,
    boundReceiver,
    HttpBotaChatFragment::class.java,
    "scrollToBottom",
    "scrollToBottom()V",
    0
), Function0<Any?> {
  override operator fun invoke() {
    (this.receiver as HttpBotaChatFragment).scrollToBottom()
  }
}
