/*
 * Binds an HttpBotaChatFragment into a single-argument callback, so a hotel passed as
 * HttpHotelModel is forwarded to the fragment's openHotel.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.presentation.model.tour.HttpHotelModel

internal class HotelsDelegateOpenHotelRef(boundReceiver: Any) : FunctionReferenceImpl(
    1,
    boundReceiver,
    HttpBotaChatFragment::class.java,
    "openHotel",
    "openHotel(Lkz/dalbera/presentation/model/tour/HttpHotelModel;)V",
    0
), Function1<HttpHotelModel, Any?> {
  /**
   * A receiver that is not the fragment fails here with ClassCastException.
   */
  override operator fun invoke(p1: HttpHotelModel) {
    (this.receiver as HttpBotaChatFragment).openHotel(p1)
  }
}
