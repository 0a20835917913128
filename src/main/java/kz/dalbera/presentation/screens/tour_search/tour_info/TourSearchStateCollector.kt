/*
 * Passes each Int that a flow emits straight to the fragment's handleClickSelectorState, without
 * filtering or changing it.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import kotlinx.coroutines.flow.FlowCollector

class TourSearchStateCollector(
    private val fragment: TourInfoFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.handleClickSelectorState(value)
    }
}
