/*
 * Drives the hot tours listing screen: it loads the filter options, picks an initial selection
 * from them, reloads offers each time the selection changes, routes errors to a handler and counts
 * down how long loaded results stay valid. Repository filter results go through
 * handleHotOffersFiltersResult. Every non-null filtersResultState value triggers a new initial
 * selection, which is written into _selectedFiltersState. Every non-null selection cancels the
 * running offers load and starts a new one tracked in getHotOffersJob. UI events, destination
 * changes and data refreshes all run on the default or io dispatcher within viewModelScope.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.data.remote.mobile.hot_offers.dto.request.HotOffersRequestDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.HotOffersFiltersResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.HotOffersHotelHotTourResponseModel
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.feature.hot_tours_listing_v2.presentation.analytics.HotToursListingV2AnalyticsLogger
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2ErrorEvent
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2UIEvent
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.item.HotToursV2DestinationSelectorItems
import kz.dalbera.hot_tours_listing_v2.domain.IHotToursListingV2Repository
import kz.dalbera.hot_tours_listing_v2.presentation.data.HotToursListingV2SelectedParams
import kz.dalbera.hot_tours_listing_v2.presentation.state.HotToursListingV2FiltersResultState
import kz.dalbera.hot_tours_listing_v2.presentation.state.HotToursListingV2HotOffersResultState
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.HotToursListingV2SelectedFiltersState
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.depart.HotToursListingV2SelectedDepartCityData
import kz.dalbera.interactor.DefaultDataUpdateUseCase
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel

class HotToursListingV2ViewModel(
    val dispatchers: IDispatchersProvider,
    private val hotToursListingV2Repository: IHotToursListingV2Repository,
    private val searchStartRepository: SearchStartRepository,
    private val tourInfoViewModel: TourInfoViewModel,
    private val tourSearchGlobalViewModel: TourSearchGlobalViewModel,
    private val globalSharedParamsStore: GlobalSharedParamsStore,
    private val updateUseCase: DefaultDataUpdateUseCase,
    val hotToursListingV2AnalyticsLogger: HotToursListingV2AnalyticsLogger
) : ViewModel() {

    private companion object {
        /**
         * Default result lifetime in seconds (60 * 60 = 3600). startTTLTimer multiplies it by 1000
         * to count in milliseconds.
         */
        const val DEFAULT_TTL_TIME: Long = (60 * 60)
    }

    /**
     * Handle of the running offers load. The selection collector cancels and joins it before
     * storing the next one, so one load runs per selection.
     */
    var getHotOffersJob: Job? = null
    /**
     * Handle of the running countdown. When results are empty, the previous job stays referenced
     * here, already cancelled.
     */
    var ttlTimerJob: Job? = null

    val _selectedFiltersState =
        MutableStateFlow<HotToursListingV2SelectedFiltersState?>(null)
    val selectedFiltersState: StateFlow<HotToursListingV2SelectedFiltersState?> =
        _selectedFiltersState.asStateFlow()

    val _filtersResultState =
        MutableStateFlow(HotToursListingV2FiltersResultState())
    val filtersResultState: StateFlow<HotToursListingV2FiltersResultState> =
        _filtersResultState.asStateFlow()

    val _hotOffersResultState =
        MutableStateFlow(HotToursListingV2HotOffersResultState())
    val hotOffersResultState =
        _hotOffersResultState.asStateFlow()

    /**
     * replay = 1 keeps the latest error, so the collector in init receives it even if it was
     * emitted before collection began. The extra slot adds one more buffered value before emitters
     * wait on a slow collector.
     */
    val _errorEventBus = MutableSharedFlow<HotToursListingV2ErrorEvent>(
        replay = 1,
        extraBufferCapacity = 1
    )
    val errorEventBus =
        _errorEventBus.asSharedFlow()

    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the value.
     * A value emitted while nobody subscribes is dropped.
     */
    val _hotelItemSelectedDataBus =
        MutableSharedFlow<HotToursListingV2SelectedParams>(
            replay = 0,
            extraBufferCapacity = 0
        )
    val hotelItemSelectedDataBus =
        _hotelItemSelectedDataBus.asSharedFlow()

    init {
        // Filter loading gets its own coroutine because getHotOffersFilters suspends for as long
        // as the repository flow keeps emitting.
        viewModelScope.launch(dispatchers.default) {
            getHotOffersFilters()
        }

        // Picks the initial filters once the filters data has been loaded
        viewModelScope.launch(dispatchers.default) {
            // Each new non-null filters result recomputes the initial selection. collectLatest abandons a selection still in progress when newer
            // filters arrive.
            filtersResultState
                .filter { it.data != null }
                .collectLatest {
                    // The filter above does not smart-cast data, so the null check repeats here.
                    it.data?.let { allFiltersData ->
                        selectInitialFilters(
                            allFiltersData = allFiltersData
                        )
                    }
                }
        }

        // Reloads the offers whenever the selected filters change
        viewModelScope.launch(dispatchers.default) {
            selectedFiltersState
                .filterNotNull()
                .collectLatest {
                    // getHotOffers launches in viewModelScope rather than as a child of this
                    // block, so collectLatest cancelling the block would not stop an older load.
                    // The explicit cancelAndJoin stops it and waits until its collector has
                    // finished before the new load starts.
                    getHotOffersJob?.cancelAndJoin()
                    // The request carries the depart city id and the chosen country ids in
                    // selection order. An empty destination list is sent as an empty list.
                    getHotOffersJob = getHotOffers(
                        requestData = HotOffersRequestDto(it.selectedDepartCityData.cityId, it.selectedDestinationCountriesData.map { c -> c.countryId })
                    )
                }
        }

        viewModelScope.launch(dispatchers.default) {
            errorEventBus.collectLatest {
                // A fresh handler is built for each error, and a newer error cancels one still
                // being handled.
                ErrorEventHandler(this@HotToursListingV2ViewModel)(it)
            }
        }
    }

    /**
     * Each event gets its own coroutine, so events that suspend may overlap instead of running in
     * order. The handler also receives viewModelScope for work it launches itself.
     */
    fun onUiEvent(uiEvent: HotToursListingV2UIEvent) {
        viewModelScope.launch(dispatchers.default) {
            handleHotToursListingV2UiEvent(viewModelScope, uiEvent)
        }
    }

    suspend fun applySelectedDestination(
        selectedDestinationItems: List<HotToursV2DestinationSelectorItems>
    ) {
        withContext(dispatchers.default) {
            // Builds an applier with the chosen items and this view model, then invokes it once.
            DestinationSelectionApplier(selectedDestinationItems, this@HotToursListingV2ViewModel)()
        }
    }

    suspend fun selectInitialFilters(
        allFiltersData: HotOffersFiltersResponseModel?
    ) {
        withContext(dispatchers.default) {
            // Delegates to the three-argument overload and hands it the mutable error bus and
            // selection state to write into. A new selection written there triggers the offers
            // reload in init.
            selectInitialFilters(allFiltersData, _errorEventBus, _selectedFiltersState)
        }
    }

    suspend fun getHotOffersFilters() {
        withContext(dispatchers.io) {
            logUnlimited("---===HotToursListingV2ViewModel->getHotOffersFilters->")
            // collectLatest abandons handling of an older result when the repository emits a newer
            // one.
            hotToursListingV2Repository.getHotOffersFilters().collectLatest {
                handleHotOffersFiltersResult(it)
            }
        }
    }

    suspend fun getHotOffers(
        requestData: HotOffersRequestDto
    ): Job =
        viewModelScope.launch(dispatchers.io) {

            logUnlimited("---HotToursListingV2ViewModel->getHotOffers->")

            hotToursListingV2Repository.getHotOffers(
                requestData = requestData
            ).collectLatest {
                handleHotOffersResult(it, requestData)
            }
        }

    /**
     * The async runs in the given scope; the caller awaits it right away.
     */
    fun getAllSelectedParamsData(
        scope: CoroutineScope,
        hotelId: Long,
        selectedDepart: HotToursListingV2SelectedDepartCityData?,
        hotelSelectedHotTour: HotOffersHotelHotTourResponseModel
    ): Deferred<HotToursListingV2SelectedParams> =
        scope.async(dispatchers.default) {
            buildSelectedParams(
                hotelId = hotelId,
                selectedDepartCityData = selectedDepart,
                hotTourData = hotelSelectedHotTour
            )
        }

    suspend fun startTTLTimer(
        isResultEmpty: Boolean,
        ttlTime: Long?
    ) {
        withContext(dispatchers.default) {

            // Cancelling first means at most one countdown exists. With an empty result, no new
            // one is started.
            ttlTimerJob?.cancelAndJoin()

            if (!isResultEmpty) {
                // Counts down the lifetime of the loaded results, in seconds
                ttlTimerJob =
                    viewModelScope.launch(dispatchers.io) {

                        // Converts seconds to milliseconds. For example, ttlTime 5 gives 5000 and
                        // five one-second ticks, null uses 3600 and gives 3600 ticks, and zero or
                        // a negative value finishes at once.
                        var ttlTimeCounter = (ttlTime ?: DEFAULT_TTL_TIME) * 1_000

                        while (ttlTimeCounter > 0) {
                            delay(1_000)
                            ttlTimeCounter -= 1_000
                        }
                    }
            }
        }
    }

    suspend fun updateAllData() {
        withContext(dispatchers.default) {
            // Observers see the default offers state while the filters reload. If the reloaded
            // selection equals the current one, the StateFlow does not re-emit it, so offers
            // reload only when the selection actually changes.
            _hotOffersResultState.emit(HotToursListingV2HotOffersResultState())
            getHotOffersFilters()
        }
    }

}
