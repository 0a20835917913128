/*
 * Holds the filter screen's state: the chosen filter, the tour search parameters it is applied to,
 * and the latest FilterModel. setFilter turns an all-default filter into null and then rewrites
 * searchParams from it. loadFilters sends the category and chosenFilter to the use case and routes
 * the result to failure handling or to filterLiveData. FilterActivity also writes filterLiveData
 * and failure directly from service broadcasts.
 */
package kz.dalbera.presentation.screens.filters.default_filters

import androidx.lifecycle.MutableLiveData
import kz.dalbera.common.consts.Const
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.filters.FilterLoadingUseCase
import kz.dalbera.presentation.model.filter.FilterModel
import kz.dalbera.presentation.model.filter.FilterPriceModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.result_data.FilterParams
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.utils.additional.NetworkHandler

class FilterViewModel(private val appStorage: HtKzAppPreferences, private val filtersUseCase: FilterLoadingUseCase,
                      private val networkHandler: NetworkHandler) : BaseAppViewModel() {

    var chosenFilter: FilterResultModel? = null
    var searchParams: TourSearchParamsModel? = null
    val filterLiveData = MutableLiveData<FilterModel>()
    /**
     * Both are filled by FilterActivity from intent extras in onCreate.
     */
    var lastSearchProgress = 0
    var lastLoadingState = 0
    var filterPriceModel = FilterPriceModel()

    /**
     * True only when category is -1, every set is empty and the price bounds equal the Const
     * defaults; for example, raising only minPrice makes the filter not clear.
     */
    private fun isFilterClear(filter: FilterResultModel): Boolean {
        return filter.category == -1
                && filter.hotelClassSet.isEmpty()
                && filter.mealsIdSet.isEmpty()
                && filter.nightsSet.isEmpty()
                && filter.starsSet.isEmpty()
                && filter.minPrice == Const.Price.MIN_TOUR_FILTER_PRICE
                && filter.maxPrice == Const.Price.MAX_TOUR_FILTER_PRICE
                && filter.regionsIdSet.isEmpty()
                && filter.tempRegionIdSet.isEmpty()
                && filter.airlineCodeSet.isEmpty()
                && filter.ratingSet.isEmpty()
                && filter.beachTypeSet.isEmpty()
                && filter.servicesSet.isEmpty()
                && filter.childrenServicesSet.isEmpty()
                && filter.seaLineSet.isEmpty()
    }

    fun setTourSearchParams(tourSearchParamsModel: TourSearchParamsModel) {
        searchParams = tourSearchParamsModel
    }

    fun setFilter(filter: FilterResultModel) {
        // chosenFilter is assigned first because prepareSearchParam reads it and takes its reset
        // branch when it is null.
        chosenFilter = if (isFilterClear(filter)) null else filter
        searchParams = prepareSearchParam(chosenFilter, searchParams)
    }

    /**
     * Edits the passed searchParams in place and returns that same object. With a filter but null
     * searchParams, it returns null.
     */
    private fun prepareSearchParam(filter: FilterResultModel?, searchParams: TourSearchParamsModel?): TourSearchParamsModel? {
        return filter?.let {
            searchParams?.airLines = it.airlineCodeSet.toList().toArrayList()
            // Meal ids that are not numbers are dropped, so {"1","x","3"} becomes [1, 3].
            searchParams?.meals = (it.mealsIdSet.map { num -> num.toIntOrNull() ?: return@map null }.filterNotNull()).toArrayList()
            // filterParams is built only if stars, nights or regions has an entry, and each empty
            // set becomes null; for example, stars {4,5} alone gives FilterParams([4,5], null,
            // null).
            val hasHotelData = it.nightsSet.isNotEmpty() || it.regionsIdSet.isNotEmpty() || it.starsSet.isNotEmpty()
            searchParams?.filterParams = if (hasHotelData)
                FilterParams(if (it.starsSet.isEmpty()) null else it.starsSet.toMutableList(),
                        if (it.nightsSet.isEmpty()) null else it.nightsSet.toMutableList(),
                        if (it.regionsIdSet.isEmpty()) null else it.regionsIdSet.toMutableList())
            else null
            searchParams
        } ?: searchParams?.let {
            // With no filter, airLines, meals and filterParams are reset; a null searchParams
            // stays null.
            searchParams.airLines = null
            searchParams.meals = null
            searchParams.filterParams = null
            searchParams
        }
    }

    /**
     * Only filterParams is cleared here; airLines and meals keep their values, unlike the
     * no-filter branch of prepareSearchParam.
     */
    fun clearChosenFilter() {
        chosenFilter = null
        searchParams?.filterParams = null
    }

    fun checkNetworkConnection(): Unit {
        // A connected network posts nothing.
        if (!networkHandler.isConnected) handleFailure(Failure.NetworkConnection)
    }

    fun loadFilters(category: Int) {
        // The request uses the current chosenFilter, which is null after a clear filter or
        // clearChosenFilter.
        filtersUseCase.invoke(FilterLoadingUseCase.FilterLoadingUseCaseRequest(category, chosenFilter)) { it.either(::handleFailure, ::handleFilters) }
    }

    fun handleFilters(filterModel: FilterModel) {
        filterLiveData.value = filterModel
    }

    /**
     * When storage has no selected filter, a new default FilterResultModel is returned.
     */
    fun getSelectedFilter(): FilterResultModel = if (appStorage.getSelectedFilter() != null) appStorage.getSelectedFilter()!! else FilterResultModel()
}
