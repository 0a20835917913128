/*
 * Gives the upstream Boolean flow with false values removed. Each collect starts its own upstream
 * collection through a new SpecialFilterCollector.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialFilterFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SpecialFilterCollector(collector))
    }
}
