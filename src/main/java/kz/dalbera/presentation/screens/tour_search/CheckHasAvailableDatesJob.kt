/*
 * Marks the view model's shared availability state as loading, requests calendar prices built from
 * its current request, then writes whether any date is available and clears loading in one update.
 */
package kz.dalbera.presentation.screens.tour_search

import kotlinx.coroutines.flow.update

private class CheckHasAvailableDatesJob(
    private val viewModel: TourSearchGlobalViewModel
) {
    suspend operator fun invoke() {
        viewModel._hasAvailableDatesState.update {
            it.copy(isLoading = true)
        }
        // Stays false when the result is a left value, so a failed request shows as no available
        // dates.
        var hasAvailableDates = false
        viewModel.repository.getPricesForCalendar(
            tourCalendarRequest = viewModel.generateCalendarRequest()
        ).either(
            fnL = {},
            fnR = {
                hasAvailableDates = viewModel.checkHasAvailableDates(it)
            }
        )
        viewModel._hasAvailableDatesState.update {
            it.copy(isLoading = false, isAnyDateAvailable = hasAvailableDates)
        }
    }
}
