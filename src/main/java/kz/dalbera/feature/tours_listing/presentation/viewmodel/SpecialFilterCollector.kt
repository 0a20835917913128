/*
 * Forwards only true values to the wrapped collector. Every false emission is dropped without
 * reaching it.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class SpecialFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
