/*
 * Carries only a FromWhichCase value as IRoutingData, with no other payload.
 */
package kz.dalbera.data.common.routing_data

import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.coordinator.routing_cache.IRoutingData

data class TourReviewRoutingData(
    val fromWhichCase: FromWhichCase
) : IRoutingData()
