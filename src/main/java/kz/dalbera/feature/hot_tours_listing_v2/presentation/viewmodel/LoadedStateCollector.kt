/*
 * Wraps a downstream collector and forwards upstream values to it, acting as the filter behind
 * LoadedStateFlow.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kz.dalbera.hot_tours_listing_v2.presentation.state.HotToursListingV2FiltersResultState

// Passes on only states that are neither loading nor failed.
internal class LoadedStateCollector(private val collector: FlowCollector<HotToursListingV2FiltersResultState>) :
    FlowCollector<HotToursListingV2FiltersResultState> {
    override suspend fun emit(value: HotToursListingV2FiltersResultState) {
        // A state is forwarded only when both flags are false. A state flagged loading, error or
        // both is dropped with no signal downstream.
        if (!value.isError && !value.isLoading) {
            collector.emit(value)
        }
    }
}
