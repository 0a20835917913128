/*
 * Hosts the hot tours listing screen: on creation it gives the injected router the binding's
 * fragment container id, has it open the listing fragment into this activity, and logs a screen
 * view. On a destroy that is not a configuration change, it hands an OK result for the intent's
 * routing data back through the routing result handler.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.activity

import android.os.Bundle
import kz.dalbera.coordinator.routing_cache.IRoutingResultDataHandler
import kz.dalbera.coordinator.routing_cache.RoutingResult
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.data.common.routing_data.result.HotToursListingV2RoutingResultData
import kz.dalbera.feature.hot_tours_listing_v2.presentation.router.HotToursListingV2Router
import kz.dalbera.hot_tours_listing_v2.databinding.ActivityHotToursListingV2Binding
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject

class HotToursListingV2Activity :
    BaseAppActivity<ActivityHotToursListingV2Binding>(ActivityHotToursListingV2Binding::inflate),
    IRoutingResultDataHandler {

    private val hotToursListingV2Router: HotToursListingV2Router by inject()
    private val statisticsTool: StatisticsTool by inject()

    /**
     * Nothing here checks savedInstanceState, so a recreated activity opens the listing fragment
     * again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(hotToursListingV2Router) {
            setContainerId(binding.fragmentContainer.id)
            openHotToursListingV2Fragment(activity = this@HotToursListingV2Activity)
        }
        // This runs on every onCreate, so recreation after a rotation logs another screen view.
        statisticsTool.screenViewEvent("hot_tours_v2", javaClass.simpleName)
    }

    override fun onDestroy() {
        // Reports OK for the routing data in the intent extras on every destroy that is not a
        // configuration change, before super.onDestroy().
        if (!isChangingConfigurations) {
            setAndRemoveRoutingResultData(
                arguments = intent.extras,
                result = HotToursListingV2RoutingResultData(RoutingResult.OK)
            )
        }
        super.onDestroy()
    }

}
