/*
 * Binds BotaChatFragment.openHotel to a receiver as a one-argument function taking a non-null
 * TourModel.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.presentation.model.tour.TourModel

internal class OpenHotelReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    BotaChatFragment::class.java,
    "openHotel",
    "openHotel(Lkz/dalbera/presentation/model/tour/TourModel;)V",
    0
), kotlin.jvm.functions.Function1<TourModel, Any?> {
    /**
     * The cast fails unless the receiver is a BotaChatFragment.
     */
    override fun invoke(p1: TourModel) {
        (this.receiver as BotaChatFragment).openHotel(p1)
    }
}
