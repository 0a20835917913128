/*
 * Forwards navigation requests from the main screen to one of two feature coordinators given
 * through the constructor: one for the tours listing and one for the tour review. Each method
 * picks its coordinator and passes the caller's context with routing data, or null where the
 * method passes none.
 */
package kz.dalbera.presentation.screens.main.router

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.Deferred
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.routing_cache.IRoutingDataResult
import kz.dalbera.data.common.routing_data.TourReviewRoutingData

/**
 * Маршрутизатор к фичам
 */
class MainActivityRouter(

        /**
         * Фича просмотра списка туров v2
         */
        private val toursListingV2Coordinator: IFeatureCoordinatorToActivity,

        /**
         * Фича экрана отзыва о туре
         */
        private val tourReviewCoordinator: IFeatureCoordinatorToActivity

) {

    fun openToursListingV2Feature(
            context: Context,
            extras: Bundle,
    ) {
        toursListingV2Coordinator.navigateToFeature(
                context,
                null
        )
    }

    /**
     * The context must not be null, because the !! throws a NullPointerException before any
     * navigation starts; the caller awaits the returned Deferred to get the feature's result.
     */
    suspend fun openToursListingV2FeatureForResultAsync(context: Context?): Deferred<IRoutingDataResult> {
        return toursListingV2Coordinator.navigateToFeatureToGetResultAsync(
                context!!,
                null
        )
    }

    fun openTourReviewFeature(
            context: Context,
            routingData: TourReviewRoutingData
    ) {
        // The tour review routing data goes to the coordinator as is, so what that screen shows
        // depends on the caller.
        tourReviewCoordinator.navigateToFeature(
                context,
                routingData = routingData
        )
    }

}
