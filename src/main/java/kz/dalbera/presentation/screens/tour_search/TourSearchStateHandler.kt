/*
 * Forwards each Int state value to the fragment's suspending handleStateTourSearch.
 */
package kz.dalbera.presentation.screens.tour_search

internal class TourSearchStateHandler(
    private val fragment: TourSearchFragment
) {
    suspend fun handleState(state: Int) {
        fragment.handleStateTourSearch(state)
    }
}
