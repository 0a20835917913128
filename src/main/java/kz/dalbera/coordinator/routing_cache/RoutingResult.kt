/*
 * Two-state outcome that every IRoutingDataResult carries: OK or NOT_OK.
 */
package kz.dalbera.coordinator.routing_cache

enum class RoutingResult{
    OK,
    NOT_OK
}
