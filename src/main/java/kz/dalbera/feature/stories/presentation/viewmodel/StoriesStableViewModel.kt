package kz.dalbera.feature.stories.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.common.routing_data.StoriesRoutingData

/**
 * Holds the routing data it was built with (null when the player was opened by an intent) and
 * never replaces it.
 */
class StoriesStableViewModel(
    val routingData: StoriesRoutingData?
) : ViewModel() {
    init {
        logUnlimited("---StoriesStableViewModel->INTI->routingData=$routingData")
    }
}
