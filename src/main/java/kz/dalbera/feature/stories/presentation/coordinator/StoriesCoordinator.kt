/*
 * Tells the coordinator interface to launch StoriesActivity with no extra activity flags.
 */
package kz.dalbera.feature.stories.presentation.coordinator

import android.app.Activity
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.feature.stories.presentation.activity.StoriesActivity

class StoriesCoordinator : IFeatureCoordinatorToActivity {

    override val activity: Class<out Activity>
        get() = StoriesActivity::class.java

    /**
     * An empty list means the launch adds no flags.
     */
    override val activityFlags: List<Int>
        get() = emptyList()
}
