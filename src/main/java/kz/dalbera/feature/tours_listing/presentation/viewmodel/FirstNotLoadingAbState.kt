package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kotlinx.coroutines.flow.first
import kz.dalbera.feature.tours_listing.presentation.state.ToursListingABState

/**
 * Suspends until the A/B data state is no longer loading and returns that state.
 */
internal suspend fun firstNotLoadingAbState(
    model: TourListingLoadingViewModel
): ToursListingABState {
    val filterFlow = UpdateStateFilterFlow(model.abDataState)
    // first() stops collecting after the first non-loading state and throws NoSuchElementException
    // if abDataState completes without one.
    return filterFlow.first()
}
