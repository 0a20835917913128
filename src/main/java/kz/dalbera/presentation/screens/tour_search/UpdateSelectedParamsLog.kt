/*
 * Writes one fixed trace line when the selected-parameters update runs.
 */
package kz.dalbera.presentation.screens.tour_search

import kz.dalbera.core.logUnlimited

private class UpdateSelectedParamsLog {
    suspend operator fun invoke() {
        logUnlimited("---TourSearchGlobalViewModel->updateSelectedParams->")
    }
}
