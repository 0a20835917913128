/*
 * Turns a bound HttpBotaChatFragment into a callback that sends a nullable android.util.Range of
 * Int to onItemPriceRangeChanged.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.util.Range
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PricesAdapterPriceRangeRef(boundReceiver: Any) : FunctionReferenceImpl(
    1,
    boundReceiver,
    HttpBotaChatFragment::class.java,
    "onItemPriceRangeChanged",
    "onItemPriceRangeChanged(Landroid/util/Range;)V",
    0
), Function1<Range<Int>?, Any?> {
  /**
   * The range bounds reach the fragment untouched, and a null range is passed as null.
   */
  override operator fun invoke(p1: Range<Int>?) {
    (this.receiver as HttpBotaChatFragment).onItemPriceRangeChanged(p1)
  }
}
