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
    private val dispatchers: IDispatchersProvider,
    private val hotToursListingV2Repository: IHotToursListingV2Repository,
    private val searchStartRepository: SearchStartRepository,
    private val tourInfoViewModel: TourInfoViewModel,
    private val tourSearchGlobalViewModel: TourSearchGlobalViewModel,
    private val globalSharedParamsStore: GlobalSharedParamsStore,
    private val updateUseCase: DefaultDataUpdateUseCase,
    private val hotToursListingV2AnalyticsLogger: HotToursListingV2AnalyticsLogger
) : ViewModel() {

    private companion object {
        /**
         * Fallback lifetime in seconds (one hour), used when a successful response carries no TTL.
         */
        const val DEFAULT_TTL_TIME: Long = (60 * 60)
    }

    private var getHotOffersJob: Job? = null
    private var ttlTimerJob: Job? = null

    private val _selectedFiltersState =
        MutableStateFlow<HotToursListingV2SelectedFiltersState?>(null)
    val selectedFiltersState: StateFlow<HotToursListingV2SelectedFiltersState?> =
        _selectedFiltersState.asStateFlow()

    private val _filtersResultState =
        MutableStateFlow(HotToursListingV2FiltersResultState())
    val filtersResultState: StateFlow<HotToursListingV2FiltersResultState> =
        _filtersResultState.asStateFlow()

    private val _hotOffersResultState =
        MutableStateFlow(HotToursListingV2HotOffersResultState())
    val hotOffersResultState =
        _hotOffersResultState.asStateFlow()

    /**
     * Replay of 1 delivers the latest error to a collector that subscribes later, including the
     * analytics collector below. The extra slot lets emit return without waiting for slow
     * collectors.
     */
    private val _errorEventBus = MutableSharedFlow<HotToursListingV2ErrorEvent>(
        replay = 1,
        extraBufferCapacity = 1
    )
    val errorEventBus =
        _errorEventBus.asSharedFlow()

    /**
     * With no replay and no buffer, emit waits until every current subscriber has received the
     * value. If nobody is subscribed, the value is dropped.
     */
    private val _hotelItemSelectedDataBus =
        MutableSharedFlow<HotToursListingV2SelectedParams>(
            replay = 0,
            extraBufferCapacity = 0
        )
    val hotelItemSelectedDataBus =
        _hotelItemSelectedDataBus.asSharedFlow()

    init {
        viewModelScope.launch(dispatchers.default) {
            getHotOffersFilters()
        }

        // Picks the initial filters once the filters data has been loaded
        viewModelScope.launch(dispatchers.default) {
            // Each new non-null filters result recomputes the initial selection from the data in
            // updateUseCase. collectLatest abandons a selection still in progress when newer
            // filters arrive.
            filtersResultState
                .filter { it.data != null }
                .collectLatest {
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
                    // The offers job is launched in viewModelScope, not as a child of this
                    // collector. So collectLatest cannot cancel it, and it must be cancelled here.
                    // Joining first keeps an older request from emitting after a newer one starts.
                    getHotOffersJob?.cancelAndJoin()
                    getHotOffersJob = getHotOffers(
                        requestData = it.getRequestData()
                    )
                }
        }

        viewModelScope.launch(dispatchers.default) {
            errorEventBus.collectLatest {
                hotToursListingV2AnalyticsLogger.onErrorEvent(
                    errorEvent = it
                )
            }
        }
    }

    fun onUiEvent(event: HotToursListingV2UIEvent) {
        viewModelScope.launch(dispatchers.default) {
            when (event) {

                is HotToursListingV2UIEvent.OnBackPressed -> {

                }

                is HotToursListingV2UIEvent.OnErrorStateApplyDataAction -> {
                    // Retries with the current selection and does nothing if no filters are
                    // selected yet.
                    _selectedFiltersState.value?.let {
                        getHotOffers(
                            requestData = it.getRequestData()
                        )
                    }
                }

                is HotToursListingV2UIEvent.OnFiltersResultPreviewStateItemSelected -> {
                    applySelectedDestination(
                        selectedDestinationItems = listOf(event.data)
                    )
                }

                is HotToursListingV2UIEvent.OnFiltersResultPreviewStateItemDeleted -> {
                    applySelectedDestination(
                        selectedDestinationItems = if (event.data.isDestinationItem()) {
                            emptyList()
                        } else {
                            _selectedFiltersState.value?.departCityState?.hotToursV2SearchStartUpdateData?.selectedFilters?.selectedCountries?.destinationSelectorItems?.filterNot {
                                it.id == event.data.id
                            } ?: emptyList()
                        }
                    )
                }

                is HotToursListingV2UIEvent.OnHotelItemSelected -> {
                    // The event is ignored until a depart city has been selected.
                    val selectedDepartCityData =
                        _selectedFiltersState.value?.departCityState ?: return@launch

                    _hotelItemSelectedDataBus.emit(
                        getAllSelectedParamsData(
                            hotelId = event.hotelId,
                            selectedDepartCityData = selectedDepartCityData,
                            hotTourData = event.hotTourData
                        ).await()
                    )
                }

                is HotToursListingV2UIEvent.OnBookButtonClick -> {

                    // Read before the other view models are updated, so the request reflects this
                    // screen's current selection.
                    val recentRequestData =
                        _selectedFiltersState.value?.getRequestData()

                    tourSearchGlobalViewModel.updateData(
                        newData = event.data
                    )
                    tourInfoViewModel.updateHotelData(
                        hotelData = event.data.hotelData
                    )
                    tourInfoViewModel.updateRecentRequestData(
                        recentRequestData = recentRequestData
                    )
                }

                is HotToursListingV2UIEvent.OnOfferSelected -> {
                    globalSharedParamsStore.updateData(event.data)
                }

                is HotToursListingV2UIEvent.OnRefresh -> {
                    updateAllData()
                }

                is HotToursListingV2UIEvent.OnPricePerNightInfoClick -> {
                    hotToursListingV2AnalyticsLogger.onPricePerNightInfoClick(
                        detailsUrl = event.data
                    )
                }
            }
        }
    }

    private suspend fun applySelectedDestination(
        selectedDestinationItems: List<HotToursV2DestinationSelectorItems>
    ) {
        withContext(dispatchers.default) {
            _selectedFiltersState.value?.let { selectedFiltersState ->
                _selectedFiltersState.emit(
                    selectedFiltersState.updateSelectedDestination(
                        destinationSelectorItems = selectedDestinationItems
                    )
                )
            }
        }
    }

    private suspend fun selectInitialFilters(
        allFiltersData: HotOffersFiltersResponseModel
    ) {
        withContext(dispatchers.default) {
            val selectedFiltersStateData =
                allFiltersData.selectInitialState(
                    searchStartUpdateData = updateUseCase.getData()
                )

            _selectedFiltersState.emit(selectedFiltersStateData)
        }
    }

    private suspend fun getHotOffersFilters() {
        withContext(dispatchers.io) {
            logUnlimited("---===HotToursListingV2ViewModel->getHotOffersFilters->")
            // Suspends until the repository flow completes, so the caller waits for the whole
            // filters load.
            hotToursListingV2Repository.getHotOffersFilters().collectLatest {
                _filtersResultState.emit(it)

                when {
                    it.isFailure -> {
                        // Clearing the selection on failure pauses offer loading, because nulls
                        // are filtered out before offers are requested. Offers load again only
                        // after new filters arrive.
                        _selectedFiltersState.emit(null)
                        startTTLTimer(
                            isResultEmpty = true,
                            ttlTime = null
                        )
                    }

                    it.isLoading -> {
                        // Same as the failure case: no offers are requested while filters are
                        // loading.
                        _selectedFiltersState.emit(null)
                    }

                    else -> {
                        startTTLTimer(
                            isResultEmpty = it.data?.isResultEmpty() ?: true,
                            ttlTime = it.data?.data?.ttl
                        )
                    }
                }
            }
        }
    }

    private suspend fun getHotOffers(
        requestData: HotOffersRequestDto
    ): Job =
        viewModelScope.launch(dispatchers.io) {

            logUnlimited("---HotToursListingV2ViewModel->getHotOffers->")

            hotToursListingV2Repository.getHotOffers(
                requestData = requestData
            ).collectLatest {

                // Logged for every emitted state, including loading and failure, before the state
                // reaches the UI.
                hotToursListingV2AnalyticsLogger.onHotOffersLoaded(
                    it = it,
                    countriesIds = requestData.filter.countries,
                    departCityName = requestData.filter.cityFrom.cityName
                )

                _hotOffersResultState.emit(it)

                when {
                    it.isFailure -> {
                        startTTLTimer(
                            isResultEmpty = true,
                            ttlTime = null
                        )
                    }

                    it.isSuccess -> {
                        startTTLTimer(
                            isResultEmpty = it.data?.result.isNullOrEmpty(),
                            ttlTime = it.data?.ttlSearchUnixTime
                        )
                    }
                }
            }
        }

    /**
     * As a CoroutineScope extension, the async runs as a child of the caller's coroutine, which
     * awaits it right away.
     */
    private fun CoroutineScope.getAllSelectedParamsData(
        hotelId: Long,
        selectedDepartCityData: HotToursListingV2SelectedDepartCityData,
        hotTourData: HotOffersHotelHotTourResponseModel
    ): Deferred<HotToursListingV2SelectedParams> =
        async(dispatchers.default) {
            HotToursListingV2SelectedParams(
                hotelId = hotelId,
                selectedDepartCityData = selectedDepartCityData,
                hotTourData = hotTourData
            )
        }

    private suspend fun startTTLTimer(
        isResultEmpty: Boolean,
        ttlTime: Long?
    ) {
        withContext(dispatchers.default) {

            // Waits for the running countdown to stop before starting a new one, so a new result
            // always replaces the previous countdown instead of running beside it.
            ttlTimerJob?.cancelAndJoin()

            // Failed or empty results start no countdown. The previous one has already been
            // cancelled, so no timer is left running.
            if (!isResultEmpty) {
                // Counts down the lifetime of the loaded results, in seconds
                ttlTimerJob =
                    viewModelScope.launch(dispatchers.io) {

                        // Treats the TTL as seconds and counts down in milliseconds. With no TTL,
                        // 3600 s becomes 3,600,000 ms, which takes 3600 one-second ticks to reach
                        // zero.
                        var ttlTimeCounter = (ttlTime ?: DEFAULT_TTL_TIME) * 1_000

                        while (ttlTimeCounter > 0) {
                            delay(1_000)
                            ttlTimeCounter -= 1_000
                        }
                    }
            }
        }
    }

    private suspend fun updateAllData() {
        withContext(dispatchers.default) {
            // Resets offers to the default state first. Reloading filters then leads to a new
            // initial selection and a fresh offers request.
            _hotOffersResultState.emit(HotToursListingV2HotOffersResultState())
            getHotOffersFilters()
        }
    }

}
