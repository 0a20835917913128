/*
 * Routes a fresh list of tours straight into the fragment's handleToursData.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import kz.dalbera.presentation.model.tour.HttpTourModel

internal fun TourListingFragment.handleToursUpdate(tours: List<HttpTourModel>) {
    handleToursData(tours)
}
