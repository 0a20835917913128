/*
 * Turns a Boolean flow into one that emits only its true values, by collecting the source through
 * HotelsListingViewModelFilterCollector.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HotelsListingViewModelFilterFlow(private val source: Flow<Boolean>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The flow is cold: each collect call starts its own collection of source.
        return source.collect(HotelsListingViewModelFilterCollector<Boolean>(collector))
    }
}
