package kz.dalbera.coordinator.routing_cache

import android.os.Bundle
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/* HOW TO USE

class FragmentExampleSecond : Fragment(R.layout.fragment_example_second), IRoutingDataHandler {

    private val data = with (getAndRemoveRoutingData(arguments)) {
        this as RoutingDataExample
    }
    ...
}
*/


interface IRoutingDataHandler : KoinComponent {

    /**
     * Resolved from Koin on every access.
     */
    private val coordinatorRoutingCache: CoordinatorRoutingCache
        get() = inject<CoordinatorRoutingCache>().value


    /**
     * Null arguments or a missing key return null; a found entry is removed from the cache, so it
     * can be read only once.
     */
    fun getAndRemoveRoutingData(arguments: Bundle?): IRoutingData? =
        coordinatorRoutingCache.getAndRemoveStoredData(
            arguments?.getString("KEY_EXTRA_COORDINATOR_ROUTING_CACHE"))

}
