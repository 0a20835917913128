/*
 * Suspend extension that passes each collected selected-filters state to the fragment's
 * handleSelectedFilters.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.HotToursListingV2SelectedFiltersState

internal suspend fun HotToursListingV2Fragment.collectSelectedFilters(
    value: HotToursListingV2SelectedFiltersState
) {
    handleSelectedFilters(value)
}
