/*
 * Sends a TourModel to the activity's handler that opens a tour list.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import kz.dalbera.presentation.model.tour.TourModel

private class OpenTourListListener(private val activity: HotelsListingActivity) : (TourModel) -> Unit {
    override fun invoke(p1: TourModel) {
        activity.handleOpenTourList(p1)
    }
}
