/*
 * Opens the hotel info feature from the tour hunter screen by passing a context and routing data
 * to an injected coordinator. Only that coordinator is used here, and it does the actual
 * navigation.
 */
package kz.dalbera.feature.tour_hunter.presentation.router

import android.content.Context

import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData

class TourHunterRouter(
    private val dispatchers: IDispatchersProvider,
    private val globalSharedParamsStore: GlobalSharedParamsStore,
    private val hotelInfoCoordinator: IFeatureCoordinatorToActivity,
) {
    fun openHotelInfoFeature(
        context: Context,
        routingData: HotelInfoRoutingData
    ) {
        // The routing data passes through unchanged, and the coordinator chooses how the target
        // screen opens.
        hotelInfoCoordinator.navigateToFeature(context, routingData)
    }
}
