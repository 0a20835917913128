/*
 * Forwards a nullable Int result action unchanged to the fragment's handleResultAction.
 */
package kz.dalbera.presentation.screens.tour_search

class TourSearchResultActionHandler(private val fragment: TourSearchFragment) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        fragment.handleResultAction(integer)
    }
}
