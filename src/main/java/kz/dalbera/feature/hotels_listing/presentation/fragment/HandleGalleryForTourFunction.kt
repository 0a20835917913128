/*
 * Exposes the fragment's handleGalleryForTour as a (GalleryResponse) -> Unit callback and passes
 * every gallery response straight through to the fragment.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse

internal class HandleGalleryForTourFunction(
    private val fragment: HotelsListFragment
) : (GalleryResponse) -> Unit {
    override fun invoke(response: GalleryResponse) {
        fragment.handleGalleryForTour(response)
    }
}
