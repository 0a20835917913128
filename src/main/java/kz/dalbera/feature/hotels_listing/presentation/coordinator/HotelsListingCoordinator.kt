/*
 * Binds this feature's coordinator to HotelsListingActivity as its target activity class, and
 * supplies an empty list of activity flags alongside it.
 */
package kz.dalbera.feature.hotels_listing.presentation.coordinator

import android.app.Activity
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.feature.hotels_listing.presentation.activity.HotelsListingActivity

class HotelsListingCoordinator : IFeatureCoordinatorToActivity {
    override val activity: Class<out Activity> = HotelsListingActivity::class.java
    override val activityFlags: List<Int> = emptyList()
}
