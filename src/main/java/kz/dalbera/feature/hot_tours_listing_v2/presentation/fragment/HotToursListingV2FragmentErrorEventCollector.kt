/*
 * Forwards each error event collected from the view model straight to the fragment's
 * handleErrorEvent.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2ErrorEvent

internal suspend fun HotToursListingV2Fragment.collectErrorEvent(
    errorEvent: HotToursListingV2ErrorEvent
) {
    handleErrorEvent(errorEvent)
}
