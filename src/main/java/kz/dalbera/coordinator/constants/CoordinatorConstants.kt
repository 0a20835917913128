/*
 * Holds one string constant, whose value equals its own name.
 */
package kz.dalbera.coordinator.constants

object CoordinatorConstants {
	const val KEY_EXTRA_COORDINATOR_ROUTING_CACHE: String = "KEY_EXTRA_COORDINATOR_ROUTING_CACHE"
}
