/*
 * Presents another filters-result flow as a flow of only its loaded states, collecting the source
 * once per collect call.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.dalbera.hot_tours_listing_v2.presentation.state.HotToursListingV2FiltersResultState

internal class LoadedStateFlow(private val flow: Flow<HotToursListingV2FiltersResultState>) :
    Flow<HotToursListingV2FiltersResultState> {
    override suspend fun collect(collector: FlowCollector<HotToursListingV2FiltersResultState>) {
        // Each collection wraps the caller's collector in a LoadedStateCollector, so the filtering
        // runs inside the caller's collection.
        flow.collect(LoadedStateCollector(collector))
    }
}
