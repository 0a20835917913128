/*
 * Base for results returned through the routing cache, carrying a RoutingResult.
 */
package kz.dalbera.coordinator.routing_cache

abstract class IRoutingDataResult(open val result: RoutingResult)
