/*
 * Lets a receiving screen send a result back to the screen waiting for it. The key comes from the
 * Bundle's KEY_EXTRA_COORDINATOR_ROUTING_CACHE string. The matching CompletableDeferred is taken
 * out of CoordinatorRoutingCache, which is fetched from Koin on each access, and then completed.
 */
package kz.dalbera.coordinator.routing_cache

import android.os.Bundle
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/* HOW TO USE

class FragmentExampleSecond : Fragment(R.layout.fragment_example_second), IRoutingDataHandler, IRoutingResultDataHandler {

    ...STEP1...
    OPTIONAL - onBackPressedCallback?.setEnabled(false)

    ...STEP2....
    setAndRemoveRoutingResultData(arguments, RoutingResultSuccess(RoutingDataExample()))

    ...STEP3...
    OPTIONAL - activity?.onBackPressed()
}
*/








interface IRoutingResultDataHandler : KoinComponent {

    private val coordinatorRoutingCache: CoordinatorRoutingCache
        get() = inject<CoordinatorRoutingCache>().value


    /**
     * The deferred is removed before it is completed, so a repeated call, a null Bundle or a
     * missing key does nothing.
     */
    fun setAndRemoveRoutingResultData(arguments: Bundle?, result: IRoutingDataResult) {
        coordinatorRoutingCache.getAndRemoveStoredResultFlowData(
            arguments?.getString("KEY_EXTRA_COORDINATOR_ROUTING_CACHE")
        )?.run {
            complete(result)
        }
    }

}
