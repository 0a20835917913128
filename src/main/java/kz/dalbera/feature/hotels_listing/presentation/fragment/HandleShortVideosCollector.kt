/*
 * Suspend collector that re-renders the tour list on each invocation and ignores the shorts list
 * it receives.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import kz.dalbera.feature.hotels_listing.presentation.list.item.HotelsListingAdapterItems

internal class HandleShortVideosCollector(
    private val fragment: HotelsListFragment
) : suspend (List<HotelsListingAdapterItems.ShortVideoItem>?) -> Unit {
    override suspend fun invoke(shorts: List<HotelsListingAdapterItems.ShortVideoItem>?) {
        // Reads the current updateHotelListLiveData value, which may be null, and hands it to
        // handleUpdateTours.
        fragment.handleUpdateTours(fragment.viewModel.updateHotelListLiveData.value)
    }
}
