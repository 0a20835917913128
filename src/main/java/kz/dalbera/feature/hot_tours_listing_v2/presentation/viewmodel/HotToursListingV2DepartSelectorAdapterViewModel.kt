/*
 * Builds and maintains the departure-city selector list from two flows of the parent listing view
 * model: the selected filters and the filter results. When both have loaded data without error and
 * a city is selected, a combine started in init rebuilds the whole list. The list is a country
 * header followed by that country's cities, with the selected city flagged. City items sent to the
 * event bus only move the selection flag within the current list. Both paths run under one mutex
 * on the default dispatcher, replace the contents of departItems and emit the new list to
 * departItemsState.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.depart.HotOffersFiltersDepartCityResponseModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.analytics.HotToursListingV2AnalyticsLogger
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.item.HotToursV2DepartSelectorItems
import kz.dalbera.hot_tours_listing_v2.presentation.state.HotToursListingV2FiltersResultState
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.HotToursListingV2SelectedFiltersState
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.depart.HotToursListingV2SelectedDepartCityData

class HotToursListingV2DepartSelectorAdapterViewModel(
    private val dispatchers: IDispatchersProvider,
    private val hotToursListingV2ViewModel: HotToursListingV2ViewModel,
    private val hotToursListingV2AnalyticsLogger: HotToursListingV2AnalyticsLogger
) : ViewModel() {
    /**
     * The last built list, read as the base when selection changes; a selection arriving before
     * any build works on an empty list and emits it empty.
     */
    private var departItems = CopyOnWriteArrayList<HotToursV2DepartSelectorItems>()
    private val departItemsMutex = Mutex()
    /**
     * Replay of one gives late collectors the latest list; with the large extra buffer, emit
     * suspends only when a slow collector lets it fill.
     */
    private val _departItemsState = MutableSharedFlow<List<HotToursV2DepartSelectorItems>>(1, 8192, BufferOverflow.SUSPEND)
    val departItemsState = _departItemsState.asSharedFlow()
    /**
     * Collected from init onward; collectLatest cancels a selection still in progress when a newer
     * item arrives.
     */
    val _selectDepartItemEventBus = MutableSharedFlow<HotToursV2DepartSelectorItems.DepartSelectorCityItem>()

    init {
        combine(
            hotToursListingV2ViewModel.selectedFiltersState ,
            hotToursListingV2ViewModel.filtersResultState
        ) { selectedFiltersState : HotToursListingV2SelectedFiltersState? , allDepartFiltersState : HotToursListingV2FiltersResultState ->
            val selectedDepart = selectedFiltersState?.selectedDepartCityData
            val allDepartFilters = allDepartFiltersState.data?.departureCities

            // While loading, on error, with no cities or with no selected city, nothing is rebuilt
            // and the previous list stays.
            if (!allDepartFiltersState.isLoading && !allDepartFiltersState.isError) {
                if (allDepartFilters?.isNotEmpty() == true && selectedDepart != null) {
                    createItems(
                        selectedDepart = selectedDepart,
                        allDepartFilters = allDepartFilters
                    )
                }
            }
        }.stateIn(viewModelScope + dispatchers.default , started = SharingStarted.Eagerly , initialValue = Unit)

        viewModelScope.launch(dispatchers.default) {
            _selectDepartItemEventBus.collectLatest {
                selectDepartCityItem(
                    HotToursListingV2SelectedDepartCityData(
                        it.data.cityId ,
                        it.data.cityName ,
                        it.data.cityNameGenitive ,
                        it.data.countryName ,
                        it.data.countryCode
                    )
                )
            }
        }
    }


    /**
     * Example: with [country X, city 1 selected, city 2], selecting cityId 2 clears city 1's flag
     * and sets city 2's; country items are left as they are.
     */
    private suspend fun selectDepartCityItem(selectedDepart: HotToursListingV2SelectedDepartCityData): Unit = departItemsMutex.withLock {
        withContext(dispatchers.default) {
            // Edits a copy, so departItems is replaced only after every flag is set.
            val newList = mutableListOf<HotToursV2DepartSelectorItems>().apply {
                addAll(departItems)
            }

            newList.forEachIndexed { index, it ->
                if (it is HotToursV2DepartSelectorItems.DepartSelectorCityItem) {
                    if (it.isSelected && it.data.cityId != selectedDepart.cityId) {
                        newList[index] = it.copy(isSelected = false)
                    } else if (it.data.cityId == selectedDepart.cityId) {
                        newList[index] = it.copy(isSelected = true)
                    }
                }
            }
            // Clear and addAll happen under the mutex, so createItems cannot interleave with them.
            departItems.clear()
            departItems.addAll(newList)
            _departItemsState.emit(newList)
        }
    }

    private suspend fun createItems(
        selectedDepart: HotToursListingV2SelectedDepartCityData,
        allDepartFilters: List<HotOffersFiltersDepartCityResponseModel>
    ): Unit = departItemsMutex.withLock {
        withContext(dispatchers.default) {
            // Emptied first; the rebuilt items are added back only once the whole list is built.
            departItems.clear()
            val newList = mutableListOf<HotToursV2DepartSelectorItems>()

            // mutableSetOf keeps insertion order, so countries appear in the order their first
            // city occurs in the input.
            val countryNamesSet = mutableSetOf<String>().apply {
                allDepartFilters.forEach {
                    add(it.countryName)
                }
            }

            // mutableMapOf is also insertion-ordered, which keeps that country order when items
            // are created.
            val sortedMap = mutableMapOf<HotOffersFiltersDepartCityResponseModel, List<HotOffersFiltersDepartCityResponseModel>>()

            // group cities by country name, keyed by the first city of each country
            countryNamesSet.forEach { countryName ->
                val sorted = allDepartFilters.filter { it.countryName == countryName }
                sorted.firstOrNull()?.let { main -> sortedMap[main] = sorted }
            }

            // create items
            sortedMap.forEach { (first , citiesList) ->
                newList.add(HotToursV2DepartSelectorItems.DepartSelectorCountryItem(first))
                // Cities keep their input order within a country. Example: input [a in X, b in Y,
                // c in X] gives [country(a), a, c, country(b), b].
                citiesList.forEach { city ->
                    newList.add(
                        HotToursV2DepartSelectorItems.DepartSelectorCityItem(
                            isSelected = city.cityId == selectedDepart.cityId ,
                            city
                        )
                    )
                }
            }
            // Both paths emit the same list instance they store the contents of, so collectors
            // always see a complete list.
            departItems.addAll(newList)
            _departItemsState.emit(newList)
        }
    }
}
