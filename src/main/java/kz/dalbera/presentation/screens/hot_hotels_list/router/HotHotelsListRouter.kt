/*
 * Opens the hotel-info feature by passing the caller's context and routing data straight to the
 * coordinator injected for it.
 */
package kz.dalbera.presentation.screens.hot_hotels_list.router

import android.content.Context
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData

class HotHotelsListRouter(
    private val dispatchers: IDispatchersProvider,
    private val hotelInfoCoordinator: IFeatureCoordinatorToActivity
) {
    /**
     * The context is supplied on each call, so the router holds no screen reference.
     */
    fun openHotelInfoFeature(
        context: Context,
        dataToShare: HotelInfoRoutingData,
    ) {
        hotelInfoCoordinator.navigateToFeature(
            context,
            dataToShare,
        )
    }
}
