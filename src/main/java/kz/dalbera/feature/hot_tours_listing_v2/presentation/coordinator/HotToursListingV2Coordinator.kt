/*
 * Ties this feature's coordinator to HotToursListingV2Activity as the activity it targets, and
 * supplies an empty list of activity flags.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.coordinator

import android.app.Activity
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.feature.hot_tours_listing_v2.presentation.activity.HotToursListingV2Activity

class HotToursListingV2Coordinator : IFeatureCoordinatorToActivity {
    override val activity: Class<out Activity> = HotToursListingV2Activity::class.java
    override val activityFlags: List<Int> = emptyList<Int>()
}
