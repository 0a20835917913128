/*
 * Wraps a RoutingResult for the IRoutingDataResult base, adding an optional integer id and an
 * untyped payload that both default to null.
 */
package kz.dalbera.data.common.routing_data.result

import kz.dalbera.coordinator.routing_cache.IRoutingDataResult
import kz.dalbera.coordinator.routing_cache.RoutingResult

data class HotToursListingV2RoutingResultData(
    override val result: RoutingResult,
    val someId: Int? = null,
    val someData: Any? = null,
) : IRoutingDataResult(result)
