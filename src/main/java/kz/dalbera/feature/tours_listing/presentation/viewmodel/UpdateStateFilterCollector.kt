/*
 * Passes a ToursListingABState downstream only when isLoading is false. Loading states are
 * skipped, not queued, so downstream sees only settled states.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kz.dalbera.feature.tours_listing.presentation.state.ToursListingABState

internal class UpdateStateFilterCollector(
    private val collector: FlowCollector<ToursListingABState>
) : FlowCollector<ToursListingABState> {
    override suspend fun emit(value: ToursListingABState) {
        if (!value.isLoading) collector.emit(value)
    }
}
