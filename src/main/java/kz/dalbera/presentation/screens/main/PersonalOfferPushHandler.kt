/*
 * Function object that forwards a tour model received from a push to the activity's personal-offer
 * handler.
 */
package kz.dalbera.presentation.screens.main

import kz.dalbera.presentation.model.tour.TourDetailsModel

internal class PersonalOfferPushHandler(
    private val activity: MainActivity
) : (TourDetailsModel) -> Unit {
    override fun invoke(model: TourDetailsModel) {
        activity.handlePersonalOfferFromPush(model)
    }
}
