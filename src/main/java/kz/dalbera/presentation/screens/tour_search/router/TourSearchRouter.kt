/*
 * Opens the three features reachable from tour search by delegating to one injected coordinator
 * per feature. It passes the caller's Context and, where needed, routing data. Only the
 * hotels-listing call is suspending and switches to the default dispatcher; the other two run on
 * the caller's thread.
 */
package kz.dalbera.presentation.screens.tour_search.router

import android.content.Context
import kotlinx.coroutines.withContext
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.data.common.routing_data.HotelsListingRoutingData

class TourSearchRouter(
    private val dispatchers: IDispatchersProvider,
    private val hotToursListingV2Coordinator: IFeatureCoordinatorToActivity,
    private val hotelsListingCoordinator: IFeatureCoordinatorToActivity,
    private val hotelInfoCoordinator: IFeatureCoordinatorToActivity,
) {

    fun openHotToursListingV2Feature(context: Context) {
        hotToursListingV2Coordinator.navigateToFeature(context = context)
    }

    suspend fun openHotelsListingFeature(context: Context, dataToShare: HotelsListingRoutingData): Unit =
        withContext(dispatchers.default) {
            hotelsListingCoordinator.navigateToFeature(
                context = context,
                routingData = dataToShare,
            )
        }

    fun openHotelInfoFeature(context: Context, routingData: HotelInfoRoutingData) {
        // Logs the routing data, through its string form, before navigating.
        logUnlimited("---TourSearchRouter->openHotelInfoFeature->dataToShare=$routingData")
        hotelInfoCoordinator.navigateToFeature(
            context = context,
            routingData = routingData,
        )
    }

}
