/*
 * Passes a list of TourModel items to the activity's handler for other hotels.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import kz.dalbera.presentation.model.tour.TourModel

private class OtherHotelsListener(private val activity: HotelsListingActivity) : (List<TourModel>) -> Unit {
    override fun invoke(p1: List<TourModel>) {
        activity.handleOtherHotels(p1)
    }
}
