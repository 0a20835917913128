/*
 * Forwards each observed value, untyped and possibly null, to handleDataLoading on the fragment.
 */
package kz.dalbera.presentation.screens.tour_search

class TourSearchDataLoadingHandler(private val fragment: TourSearchFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        fragment.handleDataLoading(value)
    }
}
