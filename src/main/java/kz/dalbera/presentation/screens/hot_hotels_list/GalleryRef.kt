/*
 * Callback that forwards a GalleryResponse, which may be null, to the fragment's
 * handleGalleryForTour unchanged.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse

internal class GalleryRef(private val fragment: HotHotelsListFragment) : (GalleryResponse?) -> Unit {

    override fun invoke(response: GalleryResponse?) {
        // No null check is done here.
        fragment.handleGalleryForTour(response)
    }
}
