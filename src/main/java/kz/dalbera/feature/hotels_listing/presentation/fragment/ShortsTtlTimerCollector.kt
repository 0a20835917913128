package kz.dalbera.feature.hotels_listing.presentation.fragment

import kz.dalbera.feature.hotels_listing.presentation.event.HotelsListingUIEvent
import kz.dalbera.feature.hotels_listing.presentation.state.HotelsListingShortsDataState

/**
 * Starts the shorts TTL timer of [HotelsListFragment] for every new
 * [HotelsListingShortsDataState], anchored to the state's shorts data and its ttl.
 */
internal class ShortsTtlTimerCollector(private val fragment: HotelsListFragment) {

    /**
     * Data and ttl are both null when the state has no shorts. On expiry, the timer calls the view
     * model with this fragment.
     */
    suspend fun collect(state: HotelsListingShortsDataState) {
        fragment.shortsTtlHandler.setTimer(
            fragment,
            state.data,
            state.data?.ttl,
            { fragment.viewModel.onUiEvent(HotelsListingUIEvent.OnShortsTtlExpired) },
        )
    }
}
