package kz.dalbera.presentation.screens.tour_search

/**
 * Marked suspend, but it only forwards the state directly to handleClickSelectorState.
 */
suspend inline fun collectTourSearchState(fragment: HotelSearchFragment, state: Int) {
    fragment.handleClickSelectorState(state)
}
