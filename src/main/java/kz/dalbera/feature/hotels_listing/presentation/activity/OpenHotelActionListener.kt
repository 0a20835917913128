/*
 * Forwards a chosen TourModel to the activity's handler for opening a hotel.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import kz.dalbera.presentation.model.tour.TourModel

private class OpenHotelActionListener(private val activity: HotelsListingActivity) : (TourModel) -> Unit {
    override fun invoke(p1: TourModel) {
        activity.handleOpenHotelAction(p1)
    }
}
