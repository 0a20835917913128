/*
 * Returns a suspend block that, once launched in a coroutine scope, asks the fragment to show one
 * room in detail by that room's id.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlinx.coroutines.CoroutineScope
import kz.dalbera.presentation.model.tour.HttpTourModel

internal fun showSingleRoomFromGallery(
    fragment: TourDetailsFragment,
    roomModel: HttpTourModel.HttpRoomsModel
): suspend CoroutineScope.() -> Unit = {
    fragment.showSingleRoomInDetails(roomModel.id)
}
