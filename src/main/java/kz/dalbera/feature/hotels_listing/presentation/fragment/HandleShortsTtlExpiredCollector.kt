/*
 * Suspend callback that turns each invocation into an OnShortsTtlExpired UI event sent to the
 * fragment's view model.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import kz.dalbera.feature.hotels_listing.presentation.event.HotelsListingUIEvent

internal class HandleShortsTtlExpiredCollector(
    private val fragment: HotelsListFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.viewModel.onUiEvent(HotelsListingUIEvent.OnShortsTtlExpired)
    }
}
