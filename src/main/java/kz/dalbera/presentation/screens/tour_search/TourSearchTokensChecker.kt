/*
 * Defers checkTokensData on the view model behind a no-argument function.
 */
package kz.dalbera.presentation.screens.tour_search

class TourSearchTokensChecker(private val viewModel: TourSearchViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.checkTokensData()
    }
}
