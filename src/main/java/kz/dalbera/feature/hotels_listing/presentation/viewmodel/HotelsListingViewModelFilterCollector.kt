/*
 * Wraps a Boolean collector so that only true values reach it, in their original order.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class HotelsListingViewModelFilterCollector<T>(
    @PublishedApi
    internal val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False is dropped here.
        if (!value) return
        downstream.emit(value)
    }
}
