/*
 * Holds the hot-tour filter state and loads filter options through FilterLoadingUseCase. setFilter
 * keeps a filter only if it differs from the default, so loadFilters sends null rather than an
 * empty filter when nothing is chosen. Loaded options are posted to filterLiveData, and failures
 * go to handleFailure.
 */
package kz.dalbera.presentation.screens.filters.hot_filters

import androidx.lifecycle.MutableLiveData
import kz.dalbera.common.consts.Const
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.interactor.filters.FilterLoadingUseCase
import kz.dalbera.presentation.model.filter.FilterModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

class HotFilterViewModel(private val filtersUseCase: FilterLoadingUseCase) : BaseAppViewModel() {

    val filterLiveData = MutableLiveData<FilterModel>()
    var chosenFilter: FilterResultModel? = null
    var lastSearchProgress = 0
    var searchParams: TourSearchParamsModel? = null

    /**
     * A filter counts as clear only when category is -1, every set is empty and both price bounds
     * equal the Const defaults. A filter with a single meal id, or with a changed maxPrice, is not
     * clear.
     */
    private fun isFilterClear(filter: FilterResultModel) = with(filter) {
        category == -1 && hotelClassSet.isEmpty() && mealsIdSet.isEmpty() && nightsSet.isEmpty()
                && minPrice == Const.Price.MIN_TOUR_FILTER_PRICE && maxPrice == Const.Price.MAX_TOUR_FILTER_PRICE && starsSet.isEmpty() && regionsIdSet.isEmpty()
                && tempRegionIdSet.isEmpty() && airlineCodeSet.isEmpty() && ratingSet.isEmpty()
                && beachTypeSet.isEmpty() && servicesSet.isEmpty() && childrenServicesSet.isEmpty()
                && seaLineSet.isEmpty()
    }

    fun setTourSearchParams(tourSearchParamsModel: TourSearchParamsModel?) {
        searchParams = tourSearchParamsModel
    }

    fun setFilter(filter: FilterResultModel) {
        // Reset first, so that passing a clear filter also drops any filter chosen earlier.
        chosenFilter = null
        if (!isFilterClear(filter))
            chosenFilter = filter
    }

    fun clearChosenFilter() {
        chosenFilter = null
    }


    fun loadFilters(category: Int) {
        // The request takes chosenFilter as it is at call time, so setFilter or clearChosenFilter
        // must run before this call to affect the result.
        filtersUseCase(FilterLoadingUseCase.FilterLoadingUseCaseRequest(category, chosenFilter)) {
            it.either(::handleFailure, ::handleFilters)
        }
    }

    private fun handleFilters(filterModel: FilterModel) {
        // The value is assigned directly, which LiveData allows only on the main thread.
        filterLiveData.value = filterModel
    }
}
