/*
 * Applies the outcome of an add-to-hunter request to the view model. run sends a failure to the
 * model's shared failure handling, and a success first updates hunterList and then fires callback.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.data.network.model.hunter.SuccessOrErrorHunterResponse
import kz.dalbera.data.storage.database.entity.hunter.HunterTourEntity

internal class AddHunterResponseHandler(
    private val either: Either<Failure, SuccessOrErrorHunterResponse>,
    private val model: TourListingLoadingViewModel,
    private val oldTourHash: String,
    private val callback: (Int, String) -> Unit,
    private val tourId: String,
) {

    fun run() {
        either.either(
            ::handleFail,
            ::handleSuccess
        )
    }

    private fun handleFail(failure: Failure) {
        model.handleFailure(failure)
    }

    private fun handleSuccess(success: SuccessOrErrorHunterResponse) {
        // If hunterList is null, no entity is added, but callback still runs with the returned id
        // and tourId.
        model.hunterList?.apply {
            add(HunterTourEntity(success.id, oldTourHash, success.tourHash!!))
        }
        callback.invoke(success.id, tourId)
    }


}
