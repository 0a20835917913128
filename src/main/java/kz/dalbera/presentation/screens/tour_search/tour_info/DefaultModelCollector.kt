/*
 * Passes each DefaultModel that a flow emits on to the fragment's handleDefaultData, and logs a
 * fixed trace line before every hand-off.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import kotlinx.coroutines.flow.FlowCollector
import kz.dalbera.core.logUnlimited
import kz.dalbera.presentation.model.DefaultModel

class DefaultModelCollector(
    private val fragment: TourInfoFragment
) : FlowCollector<DefaultModel> {
    override suspend fun emit(value: DefaultModel) {
        logUnlimited("===TourInfoFragment->subscribeToObservables->viewModel.defaultValueState.collectLatest")

        fragment.handleDefaultData(value)
    }
}
