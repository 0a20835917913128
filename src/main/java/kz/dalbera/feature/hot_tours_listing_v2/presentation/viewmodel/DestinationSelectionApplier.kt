/*
 * Writes the user's destination choices into the view model's selected-filters state. A selected
 * all-countries item clears the country list; otherwise only the selected country items are mapped
 * in. Because of the safe-call copy, nothing changes while that state is null.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import kotlinx.coroutines.flow.update
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.item.HotToursV2DestinationSelectorItems

internal class DestinationSelectionApplier(
    private val selectedDestinationItems: List<HotToursV2DestinationSelectorItems>,
    private val viewModel: HotToursListingV2ViewModel,
) {
    suspend operator fun invoke() {
        // A selected all-countries item wins even when country items are also selected:
        // all-countries plus two countries still stores an empty list.
        val isAllCountriesDestination = selectedDestinationItems.any {
            it is HotToursV2DestinationSelectorItems.DestinationSelectorAllSelectorItem && it.isSelected
        }

        if (isAllCountriesDestination) {
            viewModel._selectedFiltersState.update { currentState ->
                currentState?.copy(
                    selectedDestinationCountriesData = emptyList()
                )
            }
        } else {
            // Items of other types and unselected countries are dropped, so with no country
            // selected the list ends up empty, the same as the all-countries branch.
            viewModel._selectedFiltersState.update { currentState ->
                currentState?.copy(
                    selectedDestinationCountriesData = selectedDestinationItems
                        .filterIsInstance<HotToursV2DestinationSelectorItems.DestinationSelectorCountryItem>()
                        .filter { it.isSelected }
                        .map { it.mapToSelectedFilter() }
                )
            }
        }
    }
}
