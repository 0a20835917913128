/*
 * Binds BotaChatFragment.handleTags to a receiver as a one-argument function carrying a possibly
 * null list of hotel tags.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.data.network.model.tags.HotelTag

internal class HandleTagsReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    BotaChatFragment::class.java,
    "handleTags",
    "handleTags(Ljava/util/List;)V",
    0
), kotlin.jvm.functions.Function1<List<HotelTag>?, Any?> {
    /**
     * A receiver of any other type fails here with a cast exception.
     */
    override fun invoke(p1: List<HotelTag>?) {
        (this.receiver as BotaChatFragment).handleTags(p1)
    }
}
