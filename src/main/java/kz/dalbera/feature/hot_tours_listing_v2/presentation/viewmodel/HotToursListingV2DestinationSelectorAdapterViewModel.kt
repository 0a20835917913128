/*
 * Keeps the destination-country selector list for the hot tours listing in step with the parent
 * HotToursListingV2ViewModel, and pushes each new list to the UI through a shared flow that
 * replays the latest list. Rebuilds come from combining the parent's selected filters with its
 * loaded filter results. Taps arrive on the selection event bus and toggle items. An apply trigger
 * sends the current items back to the parent as a UI event. The three functions that edit
 * destinationItems all take one mutex, so a rebuild and a tap edit never interleave.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.destination.HotOffersFiltersDestinationCountryResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.direction.HotOffersFiltersDirectionResponseModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.analytics.HotToursListingV2AnalyticsLogger
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2UIEvent
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.item.HotToursV2DestinationSelectorItems
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.destination.HotToursListingV2SelectedDestinationCountryData

/**
 * Its only data source is the parent view model passed in. The parent is exposed as internal so
 * that other code in the module can reach it through this adapter.
 */
class HotToursListingV2DestinationSelectorAdapterViewModel(
    private val dispatchers: IDispatchersProvider,
    internal val hotToursListingV2ViewModel: HotToursListingV2ViewModel,
    private val hotToursListingV2AnalyticsLogger: HotToursListingV2AnalyticsLogger,
) : ViewModel() {

    // 1. Состояние списка для UI
    private val _destinationItemsState = MutableSharedFlow<List<HotToursV2DestinationSelectorItems>>(
        replay = 1, // Чтобы новые подписчики сразу получили последнее состояние
        extraBufferCapacity = 8192,
        onBufferOverflow = BufferOverflow.SUSPEND // Обработка переполнения
    )
    /**
     * Because replay is 1, a collector that subscribes late gets the latest list at once. Emitting
     * suspends only when 8192 values are waiting to be delivered.
     */
    val destinationItemsState = _destinationItemsState.asSharedFlow()

    // 2. Внутренний список, чтобы не пересоздавать его каждый раз
    // CopyOnWriteArrayList безопасен для потоков
    internal var destinationItems = CopyOnWriteArrayList<HotToursV2DestinationSelectorItems>()

    // Serializes rebuilds and tap edits of destinationItems
    private val destinationItemsMutex = Mutex()

    /**
     * The flow has no replay and no buffer. A tap emitted while no collector is subscribed is
     * dropped, and emit suspends until the collector started in init takes the value.
     */
    val _selectDestinationItemEventBus =
        MutableSharedFlow<HotToursV2DestinationSelectorItems>()

    // Событие применения параметров
    val _applySelectedParamsTrigger = MutableSharedFlow<Unit>()

    init {
        // Пересобираем список стран при изменении выбранных фильтров или результата загрузки фильтров
        combine(
            hotToursListingV2ViewModel.selectedFiltersState,
            hotToursListingV2ViewModel.filtersResultState,
        ) { selectedFiltersState, filtersResultState ->
            logUnlimited("===HotToursListingV2DestinationSelectorAdapterViewModel->init->inFunction")

            // When the selected-filters state is null, this is null and no rebuild happens.
            val selectedDestinationCountriesData = selectedFiltersState?.selectedDestinationCountriesData

            val allDestinationCountries = filtersResultState.data?.destinationCountries
            val allDirections = filtersResultState.data?.directions

            // Directions are kept only for the departure city currently selected in the parent.
            // For example, with city 5 selected, directions from cities 5 and 7 reduce to those
            // from 5. This reads the parent's current value, not the combined argument.
            val actualDirections = allDirections?.filter {
                it.departureCityId == hotToursListingV2ViewModel.selectedFiltersState.value?.selectedDepartCityData?.cityId
            }

            // A rebuild needs all of the following: loading has finished without error, there are
            // countries, the departure city has directions, and a selection exists. Otherwise the
            // previous list stays as it is and nothing is emitted.
            if (!filtersResultState.isLoading) {
                if (!filtersResultState.isError) {
                    if (!allDestinationCountries.isNullOrEmpty()) {
                        if (!actualDirections.isNullOrEmpty()) {
                            if (selectedDestinationCountriesData != null) {
                                createItems(
                                    selectedDestinations = selectedDestinationCountriesData,
                                    allDestinationFilters = allDestinationCountries,
                                    allDirections = actualDirections,
                                )
                            }
                        }
                    }
                }
            }
        }.stateIn(
            viewModelScope + dispatchers.default,
            SharingStarted.Eagerly, // Eagerly, чтобы поток сразу активировался при создании VM
            Unit,
        )

        viewModelScope.launch(dispatchers.default) {
            // With collectLatest, a new tap cancels the handler of the previous tap if it is still
            // running. Cancellation inside withLock releases the mutex. Bottom-space items do
            // nothing.
            _selectDestinationItemEventBus.collectLatest { data ->
                when (data) {
                    is HotToursV2DestinationSelectorItems.DestinationSelectorAllSelectorItem -> selectAllSelectorItem()
                    is HotToursV2DestinationSelectorItems.DestinationSelectorCountryItem -> {
                        // Only countryId is used for matching later. The name and code are carried
                        // along without being compared.
                        selectNormalDestinationItem(
                            selectedDestination = HotToursListingV2SelectedDestinationCountryData(
                                countryId = data.data.countryId,
                                countryName = data.data.countryName,
                                countryCode = data.data.countryCode,
                            )
                        )
                    }
                    is HotToursV2DestinationSelectorItems.DestinationSelectorAdditionalBottomSpaceItem -> {}
                }
            }
        }

        viewModelScope.launch(dispatchers.default) {
            _applySelectedParamsTrigger.collectLatest {
                // This hands over the destinationItems instance itself, as it stands when the
                // trigger fires.
                hotToursListingV2ViewModel.onUiEvent(
                    uiEvent = HotToursListingV2UIEvent.OnApplySelectedDestinationCountry(
                        selectedDestinationItems = destinationItems
                    )
                )
            }
        }
    }

    /**
     * The All item is toggled and every country is deselected. For example, [All false, FR true,
     * TR false] becomes [All true, FR false, TR false], and a second tap gives All false with no
     * country selected.
     */
    internal suspend fun selectAllSelectorItem(): Unit = destinationItemsMutex.withLock {
        withContext(dispatchers.default) {
            val mutableList = mutableListOf<HotToursV2DestinationSelectorItems>()
            mutableList.addAll(destinationItems)
            for ((index, item) in mutableList.withIndex()) {
                when (item) {
                    is HotToursV2DestinationSelectorItems.DestinationSelectorAllSelectorItem -> {
                        // Toggle state: Если был выбран (true) -> становится false. Если был false -> становится true.
                        val newState = !item.isSelected
                        mutableList[index] = item.copy(isSelected = newState)
                    }
                    is HotToursV2DestinationSelectorItems.DestinationSelectorCountryItem -> {
                        mutableList[index] = item.copy(isSelected = false)
                    }
                    else -> {}
                }
            }
            // The contents are replaced in place rather than by assigning a new list, so holders
            // of the same instance, such as the last emitted value, see the new items.
            destinationItems.clear()
            destinationItems.addAll(mutableList)
            _destinationItemsState.emit(destinationItems)
        }
    }

    /**
     * The All item is deselected and only the country with the tapped id is toggled; other
     * countries keep their state. For example, [All true, FR false, TR false] becomes [All false,
     * FR true, TR false] after a tap on FR, and a second tap on FR leaves every item unselected.
     */
    internal suspend fun selectNormalDestinationItem(
        selectedDestination: HotToursListingV2SelectedDestinationCountryData,
    ): Unit = destinationItemsMutex.withLock {
        withContext(dispatchers.default) {
            logUnlimited("===HotToursListingV2DestinationSelectorAdapterViewModel->selectNormalDestinationItem->inFunction")

            val list = destinationItems
            // A CopyOnWriteArrayList iterates over a snapshot, so setting elements inside the loop
            // throws no ConcurrentModificationException. Each set copies the backing array.
            for ((index, item) in list.withIndex()) {
                when (item) {
                    is HotToursV2DestinationSelectorItems.DestinationSelectorAllSelectorItem -> {
                        list[index] = item.copy(isSelected = false)
                    }
                    is HotToursV2DestinationSelectorItems.DestinationSelectorCountryItem -> {
                        // Выбранная страна переключается (инверсия выбора)
                        if (item.data.countryId == selectedDestination.countryId) {
                            list[index] = item.copy(isSelected = !item.isSelected)
                        }
                    }
                    else -> {}
                }
            }
            destinationItems = list
            _destinationItemsState.emit(destinationItems)
        }
    }

    private suspend fun createItems(
        selectedDestinations: List<HotToursListingV2SelectedDestinationCountryData>,
        allDestinationFilters: List<HotOffersFiltersDestinationCountryResponseModel>,
        allDirections: List<HotOffersFiltersDirectionResponseModel>,
    ): Unit = destinationItemsMutex.withLock {
        withContext(dispatchers.default) {
            logUnlimited("===HotToursListingV2DestinationSelectorAdapterViewModel->createItems->inFunction")
            // Чистим внутренний список перед пересозданием
            destinationItems.clear()
            val list = mutableListOf<HotToursV2DestinationSelectorItems>()
            // The All item is selected exactly when no destination is chosen.
            list.add(HotToursV2DestinationSelectorItems.DestinationSelectorAllSelectorItem(isSelected = selectedDestinations.isEmpty()))

            // Each country takes the first direction with the same destination id; countries with
            // no matching direction get a null count. The filter treats a null count as 0, so only
            // countries with tours remain, in the order of allDestinationFilters. For example, TR
            // with 12 tours stays, while EG with 0 tours and countries with no direction are
            // dropped.
            val countriesDataWithAvailableTours = allDestinationFilters.map {
                val tourData = allDirections.firstOrNull { filter ->
                    filter.destinationCountryId == it.countryId
                }

                HotOffersFiltersDestinationCountryResponseModel(
                    countryId = it.countryId,
                    countryName = it.countryName,
                    countryCode = it.countryCode,
                    toursCount = tourData?.toursCount,
                    tourMinPrice = tourData?.tourMinPrice,
                )
            }.filter {
                (it.toursCount ?: 0) > 0
            }
            // In the else branch, a country is selected when its id appears among the selected
            // destinations. Selected ids with no available tours produce no item.
            if (selectedDestinations.isEmpty()) {
                list.addAll(
                    countriesDataWithAvailableTours.map {
                        HotToursV2DestinationSelectorItems.DestinationSelectorCountryItem(
                            isSelected = false,
                            data = it
                        )
                    }
                )
            } else {
                list.addAll(
                    countriesDataWithAvailableTours.map { filterData ->
                        HotToursV2DestinationSelectorItems.DestinationSelectorCountryItem(
                            isSelected = selectedDestinations.any { it.countryId == filterData.countryId },
                            data = filterData
                        )
                    }
                )
            }

            // Заполняем основной список
            destinationItems.addAll(list)

            // Сообщаем UI, что список обновился
            _destinationItemsState.emit(destinationItems)
        }
    }
}
