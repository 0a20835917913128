/*
 * Hands the data of a filters result to the view model's initial-filter selection. The loading and
 * error flags are not checked here.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import kz.dalbera.hot_tours_listing_v2.presentation.state.HotToursListingV2FiltersResultState

internal class InitialFiltersSelector(private val viewModel: HotToursListingV2ViewModel) {
    suspend operator fun invoke(initialFilters: HotToursListingV2FiltersResultState) {
        viewModel.selectInitialFilters(initialFilters.data)
    }
}
