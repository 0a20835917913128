/*
 * Forwards each received model to the view model, which updates its selected parameters from it.
 */
package kz.dalbera.presentation.screens.tour_search

import kz.dalbera.presentation.model.DefaultModel

private class UpdateSelectedParamsCollector(
    private val viewModel: TourSearchGlobalViewModel
) {
    suspend operator fun invoke(
        model: DefaultModel
    ) {
        viewModel.updateSelectedParamsFromGlobal(model)
    }
}
