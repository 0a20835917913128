/*
 * Screen-level state holder for HTTP search filters: loadFilters and loadFiltersTour fetch a
 * filter model from the repository on the IO dispatcher and route it to handleFailure or
 * handleFilters. handleFilters merges the loaded price range into stateOfPriceRangeFilter, keeps
 * the smart tags and posts the model to filtersLiveData. getChosenSmartTagsName reads those stored
 * tags together with smartFilters, so it only yields names after a successful load.
 * prepareSearchParam copies a FilterResultModel's selections into a TourSearchParamsModel in
 * place.
 */
package kz.dalbera.presentation.screens.filters.http_filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kz.dalbera.common.consts.Const
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.network.model.tags.HttpHotelSmartFiltersSearchParams
import kz.dalbera.data.repository.HttpSearchProcessRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.filters.FilterLoadingUseCase
import kz.dalbera.presentation.model.filter.FilterModel
import kz.dalbera.presentation.model.filter.FilterPriceModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.filter.http.HttpFiltersModel
import kz.dalbera.presentation.model.result_data.FilterParams
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.screens.filters.http_filters.state.PriceRangeFilterState
import kz.dalbera.utils.additional.NetworkHandler

class HttpFilterViewModel(
    private val appStorage: HtKzAppPreferences,
    private val filtersUseCase: FilterLoadingUseCase,
    private val networkHandler: NetworkHandler,
    private val repository: HttpSearchProcessRepository,
) : BaseAppViewModel() {

    val filterLiveData = MutableLiveData<FilterModel>()
    val filtersLiveData = MutableLiveData<HttpFiltersModel>()

    var searchParams: TourSearchParamsModel? = null

    var lastSearchProgress = 0
    var lastLoadingState = 0

    var allSmartTags: List<HotelTag>? = emptyList()
    var filterPriceModel: FilterPriceModel = FilterPriceModel()
    var chosenFilter: Map<String, List<Any>>? = null
    var smartFilters: HttpHotelSmartFiltersSearchParams = HttpHotelSmartFiltersSearchParams(3)
    /**
     * Updated only through a compareAndSet retry loop in handleFilters, so concurrent loads never
     * overwrite each other's merge.
     */
    val stateOfPriceRangeFilter: MutableStateFlow<PriceRangeFilterState> = MutableStateFlow(PriceRangeFilterState())

    /**
     * True only when category is -1, every selection set is empty and both price bounds equal the
     * Const.Price tour defaults; any one change makes it false.
     */
    private fun isFilterClear(filter: FilterResultModel): Boolean {
        return filter.category == -1 &&
                filter.hotelClassSet.isEmpty() &&
                filter.mealsIdSet.isEmpty() &&
                filter.nightsSet.isEmpty() &&
                filter.starsSet.isEmpty() &&
                filter.minPrice == Const.Price.MIN_TOUR_FILTER_PRICE &&
                filter.maxPrice == Const.Price.MAX_TOUR_FILTER_PRICE &&
                filter.regionsIdSet.isEmpty() &&
                filter.tempRegionIdSet.isEmpty() &&
                filter.airlineCodeSet.isEmpty() &&
                filter.ratingSet.isEmpty() &&
                filter.beachTypeSet.isEmpty() &&
                filter.servicesSet.isEmpty() &&
                filter.childrenServicesSet.isEmpty() &&
                filter.seaLineSet.isEmpty()
    }

    fun setTourSearchParams(tourSearchParamsModel: TourSearchParamsModel) {
        this.searchParams = tourSearchParamsModel
    }

    private fun prepareSearchParam(
        filter: FilterResultModel?,
        searchParamsModel: TourSearchParamsModel?,
    ): TourSearchParamsModel? {
        // With a null filter, airLines, meals and filterParams are cleared. A null
        // searchParamsModel is returned unchanged as null.
        filter?.also {
            // Mutates the passed model in place, and the same object is returned. Meal ids that
            // are not numeric are dropped, so {"2", "x"} becomes [2].
            searchParamsModel?.airLines = it.airlineCodeSet.toList().toArrayList()
            searchParamsModel?.meals = it.mealsIdSet.mapNotNull { it.toIntOrNull() }.toArrayList()
            searchParamsModel?.filterParams =
                if (!it.nightsSet.isEmpty() || !it.regionsIdSet.isEmpty() || !it.starsSet.isEmpty()) {
                    FilterParams(
                        stars = if (it.starsSet.isEmpty()) null else it.starsSet.toMutableList(),
                        nights = if (it.nightsSet.isEmpty()) null else it.nightsSet.toMutableList(),
                        regions = if (it.regionsIdSet.isEmpty()) null else it.regionsIdSet.toMutableList()
                    )
                } else {
                    null
                }
        } ?: run {
            searchParamsModel?.airLines = null
            searchParamsModel?.meals = null
            searchParamsModel?.filterParams = null
        }
        return searchParamsModel
    }

    fun clearChosenFilter() {
        // Only a non-null map is cleared, and smartFilters is reset to a default-constructed
        // instance only in that case.
        if (chosenFilter != null) {
            (chosenFilter as MutableMap<String, List<Any>>).clear()
            smartFilters = HttpHotelSmartFiltersSearchParams()
        }
    }

    fun checkNetworkConnection() {
        // Reports the failure through handleFailure only when disconnected; nothing is returned to
        // the caller.
        if (!networkHandler.isConnected) {
            handleFailure(Failure.NetworkConnection)
        }

    }

    fun getSelectedFilter(): FilterResultModel {
        // Falls back to a freshly constructed FilterResultModel when storage has nothing saved.
        return appStorage.getSelectedFilter() ?: FilterResultModel()
    }

    fun loadFilters(searchId: String, isHotel: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The result's either receives handleFailure first and handleFilters second, so
            // handleFilters runs on the IO dispatcher.
            repository.loadFilters(searchId, isHotel)
                .either(::handleFailure, ::handleFilters)
        }
    }
    fun loadFiltersTour(searchId: String, isHotel: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.loadFiltersTour(searchId, isHotel)
                .either(::handleFailure, ::handleFilters)
        }
    }

    fun handleFilters(filterModel: HttpFiltersModel) {
        val priceStateFlow = stateOfPriceRangeFilter
        // Keeps already chosen price bounds, otherwise takes the loaded price range
        do {
            // A current bound is kept only when isNotNullOrZero returns true for it; otherwise the
            // loaded min or max price is taken, which may itself be null.
            val priceFilterState = priceStateFlow.value
            val rightNum: Int? = if (priceFilterState.currentRight?.isNotNullOrZero() == true) {
                priceFilterState.currentRight!!
            } else {
                filterModel.prices?.max?.value
            }
            val leftNum: Int? = if (priceFilterState.currentLeft?.isNotNullOrZero() == true) {
                priceFilterState.currentLeft!!
            } else {
                filterModel.prices?.min?.value
            }
            val newState = priceFilterState.copy(currentRight = rightNum, currentLeft = leftNum)
        } while (!priceStateFlow.compareAndSet(priceFilterState, newState))

        allSmartTags = filterModel.smartTags?.tags
        // postValue is used because this runs off the main thread.
        filtersLiveData.postValue(filterModel)
    }

    fun getChosenSmartTagsName(): String? {
        val filteredTags = allSmartTags?.filter {
            smartFilters.tagsIds.contains(it.id)
        }
        // Returns null when no tags were loaded, an empty string when none match, otherwise names
        // joined with the default ", " separator.
        return filteredTags?.joinToString { "${it.name}"}
    }
}
