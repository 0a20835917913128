/*
 * Gives the upstream A/B state flow without its loading states. firstNotLoadingAbState takes
 * first() of it, which ends the upstream collection after the first non-loading state.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.dalbera.feature.tours_listing.presentation.state.ToursListingABState

internal class UpdateStateFilterFlow(
    private val upstream: Flow<ToursListingABState>
) : Flow<ToursListingABState> {
    override suspend fun collect(collector: FlowCollector<ToursListingABState>) {
        upstream.collect(UpdateStateFilterCollector(collector))
    }
}
