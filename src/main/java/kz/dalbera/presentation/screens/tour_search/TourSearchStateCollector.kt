package kz.dalbera.presentation.screens.tour_search

/**
 * Marked suspend, but it only forwards the state directly to handleStateTourSearch2.
 */
suspend inline fun collectTourSearchState(fragment: HotelSearchFragment, state: Int) {
    fragment.handleStateTourSearch2(state)
}
