/*
 * Routes to the hotel info feature by logging the routing data and passing it, with the caller's
 * context, to the injected coordinator.
 */
package kz.dalbera.feature.stories.presentation.router

import android.content.Context
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData

class StoriesRouter(
    private val dispatchers: IDispatchersProvider,
    private val hotelInfoCoordinator: IFeatureCoordinatorToActivity
) {

    fun openHotelInfoFeature(context: Context, dataToShare: HotelInfoRoutingData) {
        logUnlimited("---StoriesRouter->openHotelInfoFeature->$dataToShare")
        // How navigation happens, including how the context is used, is up to the coordinator.
        hotelInfoCoordinator.navigateToFeature(context, dataToShare)
    }
}
