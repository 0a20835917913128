/*
 * Function-typed adapter that forwards a banner-loading Failure to the view model's handleFailure.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kz.dalbera.core.brander.exception.Failure

internal class LoadBannersFailureHandler(
    private val model: TourListingLoadingViewModel,
) : (Failure) -> Unit {

    override fun invoke(p1: Failure) {
        model.handleFailure(p1)
    }
}
