package kz.dalbera.presentation.screens.tour_order.tour_details

import kz.dalbera.presentation.model.tour.TourDetailsModel

// Passes the tour's airlines on to the shared order view model
internal suspend fun TourDetailsFragment.updateSelectedFlightData(tourModel: TourDetailsModel) {
    // Only airlines are forwarded, and the other TourDetailsModel fields are not passed on.
    sharedViewModel.updateTourDetailsSelectedFlightData(inAirlinesDataFromTourViewApi = tourModel.airlines)
}
