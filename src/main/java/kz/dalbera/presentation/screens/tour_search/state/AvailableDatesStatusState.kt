/*
 * Holds two immutable flags: whether loading is in progress and whether any date is available.
 */
package kz.dalbera.presentation.screens.tour_search.state

data class AvailableDatesStatusState(
    val isLoading: Boolean,
    val isAnyDateAvailable: Boolean,
)
