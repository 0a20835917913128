/*
 * Adapts a bound HttpBotaChatFragment into a callback that forwards a nullable GalleryResponse to
 * handleGalleryForTour.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse

/**
 * Arity 1 and the signature string match handleGalleryForTour's single parameter, so changing that
 * method needs matching edits here.
 */
internal class InitObserversGalleryRef(boundReceiver: Any) : FunctionReferenceImpl(
    1,
    boundReceiver,
    HttpBotaChatFragment::class.java,
    "handleGalleryForTour",
    "handleGalleryForTour(Lkz/dalbera/feature/hotels_listing/presentation/tool/GalleryResponse;)V",
    0
), Function1<GalleryResponse?, Any?> {
  override operator fun invoke(p1: GalleryResponse?) {
    (this.receiver as HttpBotaChatFragment).handleGalleryForTour(p1)
  }
}
