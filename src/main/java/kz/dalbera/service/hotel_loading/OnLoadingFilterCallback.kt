/*
 * The same loading events as OnLoadingCallback plus a filter event. LoadingReceiver holds only an
 * OnLoadingCallback, so it calls none of these. The null default lets the filter event fire
 * without a model.
 */
package kz.dalbera.service.hotel_loading

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.presentation.model.filter.FilterModel
import kz.dalbera.presentation.model.tour.TourModel

interface OnLoadingFilterCallback {
    fun onVisibleState()
    fun onFinishState(isEmpty: Boolean, hasCoordinate: Boolean)
    fun onErrorState(failure: Failure)
    fun onLoadingState(toursList: List<TourModel>)
    fun onFilterLoadingState(filterModel: FilterModel? = null)
}
