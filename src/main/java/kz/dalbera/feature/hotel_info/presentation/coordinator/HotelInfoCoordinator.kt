/*
 * Maps the hotel-info feature to HotelInfoActivity and the intent flags for launching it, both
 * supplied through IFeatureCoordinatorToActivity.
 */
package kz.dalbera.feature.hotel_info.presentation.coordinator

import android.app.Activity
import android.content.Intent
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity

class HotelInfoCoordinator : IFeatureCoordinatorToActivity {

    override val activity: Class<out Activity> get() =
        HotelInfoActivity::class.java

    /**
     * REORDER_TO_FRONT brings an existing HotelInfoActivity forward instead of stacking a copy,
     * and NEW_TASK permits launching from a non-activity context.
     */
    override val activityFlags = listOf(
        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
        Intent.FLAG_ACTIVITY_NEW_TASK,
    )

}
