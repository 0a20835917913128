/*
 * Suspend callback that logs each AvailableDatesStatusState it receives and then passes only its
 * isAnyDateAvailable flag to the TourInfoFragment.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import kz.dalbera.core.logUnlimited
import kz.dalbera.presentation.screens.tour_search.state.AvailableDatesStatusState

internal class AvailableDatesStateHandler(fragment: TourInfoFragment) : suspend (AvailableDatesStatusState) -> Unit {
    private final val fragment: TourInfoFragment

    init {
        this.fragment = fragment
    }

    override suspend fun invoke(state: AvailableDatesStatusState) {
        logUnlimited("---TourInfoFragment->subscribeToObservables->hasAvailableDatesState=${state}")
        // All other fields of the state are dropped here, so the fragment sees just the boolean.
        this.fragment.handleAvailableDates(state.isAnyDateAvailable)
    }
}
