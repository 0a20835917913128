/*
 * Copies the request id from a calendar cache search result onto the view model's
 * calendarSearchId.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kz.dalbera.data.network.model.calendar.PriceCalendarCacheSearchId

internal fun applyCalendarSearchId(viewModel: TourListingLoadingViewModel, id: PriceCalendarCacheSearchId) {
    viewModel.calendarSearchId = id.requestId
}
