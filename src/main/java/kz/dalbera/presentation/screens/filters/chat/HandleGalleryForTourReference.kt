/*
 * Binds BotaChatFragment.handleGalleryForTour to a receiver so that a possibly null
 * GalleryResponse can be handed to the fragment through a one-argument function.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse

internal class HandleGalleryForTourReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    BotaChatFragment::class.java,
    "handleGalleryForTour",
    "handleGalleryForTour(Lkz/dalbera/feature/hotels_listing/presentation/tool/GalleryResponse;)V",
    0
), kotlin.jvm.functions.Function1<GalleryResponse?, Any?> {
    /**
     * The cast requires the receiver given at construction to be a BotaChatFragment.
     */
    override fun invoke(p1: GalleryResponse?) {
        (this.receiver as BotaChatFragment).handleGalleryForTour(p1)
    }
}
