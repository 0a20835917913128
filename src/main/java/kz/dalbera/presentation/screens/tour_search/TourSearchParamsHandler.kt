/*
 * Wraps the fragment's processSearchParams as a function, passing each TourSearchParamsModel
 * straight through unchanged.
 */
package kz.dalbera.presentation.screens.tour_search

import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

class TourSearchParamsHandler(private val fragment: TourSearchFragment) : Function1<TourSearchParamsModel, Unit> {
    override fun invoke(model: TourSearchParamsModel) {
        fragment.processSearchParams(model)
    }
}
