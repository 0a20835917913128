/*
 * Listener that LoadingReceiver calls for visibility, finish, error and tour-list events; it has
 * no filter event.
 */
package kz.dalbera.service.hotel_loading

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.presentation.model.tour.TourModel

interface OnLoadingCallback {
    fun onVisibleState()
    fun onFinishState(isEmpty: Boolean, hasCoordinate: Boolean)
    fun onErrorState(failure: Failure)
    fun onLoadingState(toursList: List<TourModel>)
}
