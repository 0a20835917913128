/*
 * Binds BotaChatFragment.onItemPriceRangeChanged to a receiver, passing on a possibly null Range
 * of Int prices.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.util.Range
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnItemPriceRangeChangedReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    BotaChatFragment::class.java,
    "onItemPriceRangeChanged",
    "onItemPriceRangeChanged(Landroid/util/Range;)V",
    0
), kotlin.jvm.functions.Function1<Range<Int>?, Any?> {
    /**
     * The range goes on unchanged; the receiver must be a BotaChatFragment.
     */
    override fun invoke(p1: Range<Int>?) {
        (this.receiver as BotaChatFragment).onItemPriceRangeChanged(p1)
    }
}
