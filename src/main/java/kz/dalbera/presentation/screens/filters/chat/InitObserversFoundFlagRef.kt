/*
 * Binds an HttpBotaChatFragment into a one-argument callback that hands a nullable Boolean, null
 * included, to the fragment's isFoundHotelsData.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class InitObserversFoundFlagRef(boundReceiver: Any) : FunctionReferenceImpl(
    1,
    boundReceiver,
    HttpBotaChatFragment::class.java,
    "isFoundHotelsData",
    "isFoundHotelsData(Ljava/lang/Boolean;)V",
    0
), Function1<Boolean?, Any?> {
  override operator fun invoke(p1: Boolean?) {
    (this.receiver as HttpBotaChatFragment).isFoundHotelsData(p1)
  }
}
