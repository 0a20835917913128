/*
 * Prepares a compact tour search for one hotel: on creation it snapshots the shared search state
 * held by TourSearchGlobalViewModel, overwrites that state with the routing input (depart city,
 * hotel direction, dates, nights, tourists), and then checks which departure cities can reach the
 * hotel. The result is published once through hotelAvailabilityTrigger, and only when some city
 * remains does the code start following the selected params in GlobalSharedParamsStore, passing
 * each value to handleDefaultModel. Each lookup is wrapped in an async helper on the default
 * dispatcher and awaited at once, so the init steps run strictly one after another. When the
 * ViewModel is cleared, the snapshot is written back to the global state if its reset flag is set.
 */
package kz.dalbera.feature.main_search_mini.presentation.viewmodel

import androidx.core.math.MathUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.data.common.routing_data.MainSearchMiniRoutingData
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.feature.main_search_mini.presentation.analytics.MainSearchMiniAnalyticsLogger
import kz.dalbera.feature.main_search_mini.presentation.event.MainSearchMiniUIEvent
import kz.dalbera.feature.main_search_mini.presentation.state.MainSearchMiniPreferredParamsState
import kz.dalbera.feature.main_search_mini.presentation.state.MainSearchMiniSelectedParamsState
import kz.dalbera.interactor.DefaultDataUpdateUseCase
import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.model.RangeModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.destination.departs.DepartSelectionModel
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel

/**
 * inputRoutingData may be null; every read of it below is null-safe, so a null input leaves depart
 * city, dates, nights and tourists null and the depart city allow-list empty.
 */
class MainSearchMiniViewModel(
    val inputRoutingData: MainSearchMiniRoutingData?,
    private val dispatchers: IDispatchersProvider,
    internal val searchStartRepository: SearchStartRepository,
    internal val tourInfoViewModel: TourInfoViewModel,
    internal val tourSearchGlobalViewModel: TourSearchGlobalViewModel,
    private val globalSharedParamsStore: GlobalSharedParamsStore,
    internal val updateUseCase: DefaultDataUpdateUseCase,
    internal val mainSearchMiniAnalyticsLogger: MainSearchMiniAnalyticsLogger,
    internal val dateToolV2: DateToolV2,
) : BaseAppViewModel() {

    /**
     * Mutable source of the screen's selected parameters; it is internal, so code in the module
     * can update it, while the UI reads the read-only selectedParams view.
     */
    internal val _selectedParams: MutableStateFlow<MainSearchMiniSelectedParamsState> = MutableStateFlow(MainSearchMiniSelectedParamsState())
    val selectedParams: StateFlow<MainSearchMiniSelectedParamsState> = _selectedParams.asStateFlow()

    /**
     * With replay 1, a collector that subscribes after init has finished its city check still
     * receives the last availability result.
     */
    private val _hotelAvailabilityTrigger = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 0
    )
    val hotelAvailabilityTrigger = _hotelAvailabilityTrigger.asSharedFlow()

    /**
     * True only when the routing data says isHotSearch is true; a null routing data or null flag
     * gives false.
     */
    private val isLimitDepartCitySelection =
        inputRoutingData?.isHotSearch?: false

    /**
     * Snapshot of the global search state taken in init, later used by the reset on clear.
     */
    internal val _initialParamsDataState = MutableStateFlow(MainSearchMiniPreferredParamsState())

    init {
        // Set synchronously in the constructor, before the launched coroutine below runs.
        tourSearchGlobalViewModel.isOrderHotelFlow = false

        // Preserve initial states to reset when exit
        viewModelScope.launch(dispatchers.default) {
            // The reset flag is carried over unchanged, so init never turns it on; only the
            // destination, dates, availability and search params are captured.
            _initialParamsDataState.update { currentState ->
                    currentState.copy(
                        isResetSelectedParamsToInitialOnExit = currentState.isResetSelectedParamsToInitialOnExit,
                        destinationModel = tourSearchGlobalViewModel.globalDestination,
                        dateModel = tourSearchGlobalViewModel.globalDateModel,
                        hasAvailableDates = tourSearchGlobalViewModel.hasAvailableDatesState.value.isAnyDateAvailable,
                        searchParamsData = tourSearchGlobalViewModel.searchParamsData,
                    )
                }

            // Override search params in "search flow switchboard" with the input data
            val inputData = inputRoutingData
            val switchboardSelectedDepartCityId: Int? = inputData?.departCityId
            // Adapt input dates to user selected hotel and its min start date
            val switchboardInputMonthAndNightData = Triple(
                inputData?.dateFrom,
                inputData?.dateTo,
                inputData?.nights
            )
            val switchboardInputTouristsData = Pair(
                inputData?.numOfAdults,
                inputData?.numOfChildren
            )
            // Get required countryId and regionId for getting destination data
            val inputHotelDirCountryId = inputData?.hotelData?.country?.id
            val inputHotelDirRegionId = inputData?.hotelData?.region?.id
            // Get latest updated DestinationModel for selected tour hotel
            val switchboardSelectedDestinationDataByParams = getDestinationData(
                this,
                switchboardSelectedDepartCityId,
                inputHotelDirCountryId,
                inputHotelDirRegionId
            ).await()
            // Get "minStartDate" for the direction
            val minStartDateForDirection = getMinStartDateForDirectionAsync(
                this,
                switchboardSelectedDestinationDataByParams?.minStartDate
            ).await()
            // Each input date is kept only when dateToolV2.isDateBetween accepts it with the
            // direction's minimum start date and the date itself as the bounds; otherwise it
            // becomes null.
            val switchboardPreferredMinDateFromByParams = minStartDateForDirection.let { minStartDate ->
                switchboardInputMonthAndNightData.first.takeIf {
                    dateToolV2.isDateBetween(it, minStartDate, it)
                }
            }
            val switchboardPreferredMaxDateToByParams = minStartDateForDirection.let { minStartDate ->
                switchboardInputMonthAndNightData.second.takeIf {
                    dateToolV2.isDateBetween(it, minStartDate, it)
                }
            }
            // Both dates must pass; if either is null the pair is null and the global date pair is
            // kept further down.
            val switchboardFinalInputMonthAndNightData =
                switchboardPreferredMinDateFromByParams?.let { res1 ->
                    switchboardPreferredMaxDateToByParams?.let { res2 ->
                        Pair(
                            res1,
                            res2
                        )
                    }
                }
            // Equal dates highlight that date; otherwise only an even-length list of all dates in
            // between yields its lower middle entry, e.g. four dates give the second one, while an
            // odd-length list gives null and the global date stays.
            val dateToHighlightByParams = switchboardFinalInputMonthAndNightData?.let { re ->
                if (re.first == re.second) {
                    re.first
                } else {
                    val listOfAllDates = dateToolV2
                        .getListOfAllDatesBetween(
                            re.first,
                            re.second
                        )
                    val mid =
                        listOfAllDates
                            .takeIf { it.size % 2 == 0 }
                            ?.let { listOfAllDates[it.size / 2 - 1] }
                    mid
                }
            }
            // RangeModel takes the max first, as the RangeModel(9, 7) default below shows; input
            // nights 7, 10 and 8 give max 10 and min 7.
            val nightRangeByParams = switchboardInputMonthAndNightData.third?.let {
                RangeModel(
                    it.max(),
                    it.min()
                )
            }
            val globalDateModel = tourSearchGlobalViewModel.globalDateModel
            val globalDestination = switchboardSelectedDestinationDataByParams
            // If the global date model is null, dateInfo is null as well; otherwise each input
            // value replaces its global counterpart only when present, while night range and min
            // date always come from the freshly loaded destination.
            val dateInfo = globalDateModel?.copy(
                date = dateToHighlightByParams?: globalDateModel.date,
                selectedRange = nightRangeByParams?: globalDateModel.selectedRange,
                datePair = switchboardFinalInputMonthAndNightData ?:globalDateModel.datePair,
                nightRange = globalDestination?.nightRange,
                minDateString = globalDestination?.minStartDate,
                false
            )
            // These writes replace the global state captured in the snapshot above, which is what
            // the reset on clear can undo.
            tourSearchGlobalViewModel.setDestination(switchboardSelectedDestinationDataByParams)
            tourSearchGlobalViewModel.setDateInfo(dateInfo)
            // A positive child count is passed as a one-element list holding that count; zero or
            // null passes null.
            tourSearchGlobalViewModel.setTouristsData(
                adultsAmount = switchboardInputTouristsData.first,
                childAmount = switchboardInputTouristsData
                    .second
                    ?.takeIf { it > 0 }
                    ?.let { listOf(it) }
                    ?.toArrayList()
            )


            // Collect available departure cities for selected hotel
            val availableDepartCitiesForHotelAsync = getAllAvailableCitiesForSelectedHotelAsync(
                this,
                allowedDepartCityIds = inputRoutingData?.departCityId
                    .takeIf { _ -> isLimitDepartCitySelection }
                    ?.let { listOf(it) }?: emptyList(),

                hotelData = inputRoutingData?.hotelData
            )
            val hotelCountryId = inputRoutingData?.hotelData?.country?.id
            val hotelRegionId = inputRoutingData?.hotelData?.region?.id
            // The lookup started just above receives the input depart city as the only allowed id
            // in hot search mode and an empty list otherwise; awaiting here means the hotel ids
            // read above are ready before the next step.
            val hotelsAvailableDepartCities = availableDepartCitiesForHotelAsync.await()
            // The raw city list for the hotel is checked again against the hotel's country and
            // region; this verified list is what handleDefaultModel receives later.
            val hotSearchAvailableDepartCities = getVerifiedAvailableDepartCitiesForHotel(
                this,
                hotelCountryId,
                hotelRegionId,
                hotelsAvailableDepartCities,
            ).await()

            val isAnyAvailableDepartCity = hotSearchAvailableDepartCities.isNotEmpty()
            // Emitted before the early return so collectors also learn about the case with no
            // usable city.
            _hotelAvailabilityTrigger.emit(isAnyAvailableDepartCity)
            if (!isAnyAvailableDepartCity)
                return@launch
            // collectLatest does not finish on its own, so this coroutine runs until
            // viewModelScope is cancelled; a new shared value cancels a handleDefaultModel call
            // still running for the previous one.
            globalSharedParamsStore.globalSelectedMainSearchParams.collectLatest { currentSharedSelectedParams ->
                handleDefaultModel(currentSharedSelectedParams, hotSearchAvailableDepartCities)
            }
        }
    }

    /**
     * Each event gets its own coroutine on the default dispatcher, so this returns at once and
     * does not wait for an earlier event to finish before starting the next.
     */
    internal fun onUiEvent(event: MainSearchMiniUIEvent) {
        viewModelScope.launch(dispatchers.default) {
            processUiEvent(event)
        }
    }

    /**
     * Reports the same flag that limits the depart city choice in init.
     */
    fun isHotSearchV2Flow(): Boolean = isLimitDepartCitySelection

    /**
     * The deferred is a child of the caller's scope, so under structured concurrency a failure in
     * the load also cancels that scope's coroutine, not just the await.
     */
    private fun getAllAvailableCitiesForSelectedHotelAsync(
        scope: CoroutineScope,
        allowedDepartCityIds: List<Int>,
        hotelData: HotelDetailsInfoModel?
    ): Deferred<List<DepartSelectionModel>?> {
        return scope.async(dispatchers.default) {
            loadAllAvailableCitiesForSelectedHotel(
                hotelData,
                allowedDepartCityIds
            )
        }
    }

    /**
     * Rebuilds the selected params around the hotel: the current depart city is checked against
     * the hotel's cities, the destination is reloaded for the verified city, the hotel country and
     * its first region, and the night range is fitted into the destination's range. Returns null
     * when currentSelectedParams is null.
     */
    internal suspend fun getVerifiedSelectedParams(
        currentSelectedParams: DefaultModel?,
        availableDepartCitiesForHotel: List<DepartCityModel>?,
        hotelCountryData: CountryModel?
    ): DefaultModel? {
        return withContext(dispatchers.default) {
            val departCityVerifiedModelByHotelAsync =
                getVerifiedDepartCityModelForHotelAsync(
                    this,
                    availableDepartCitiesForHotel,
                    currentSelectedDepartCity = currentSelectedParams?.destinationModel?.departCityModel
                )

            val departCityVerifiedModelByHotel = departCityVerifiedModelByHotelAsync.await()
            val destinationModelByParamsAsync =
                getDestinationData(
                    this,
                    departCityId = departCityVerifiedModelByHotel?.id,
                    dirCountryId = hotelCountryData?.id,
                    dirRegionId = hotelCountryData?.regionList?.firstOrNull()?.id
                )

            val destinationModelByParams = destinationModelByParamsAsync.await()
            logUnlimited("---MainSearchMiniViewModel->getVerifiedSelectedParams->destinationModelByParams=${destinationModelByParams}")
            // Without a destination night range the bounds fall back to max 9 and min 7.
            val defaultNightRange = destinationModelByParams?.nightRange?: RangeModel(9, 7)
            // Each selected bound is clamped into the default range, e.g. with bounds 7 to 9 a
            // selection of 14 max and 5 min becomes 9 and 7; with no selection the destination's
            // range is used, then the default.
            val nightRangeByParams = RangeModel(
                currentSelectedParams?.dateModel?.selectedRange?.max?.let {
                    MathUtils.clamp(
                        it,
                        defaultNightRange.min,
                        defaultNightRange.max
                    )
                } ?: destinationModelByParams?.nightRange?.max
                ?: defaultNightRange.max,

                currentSelectedParams?.dateModel?.selectedRange?.min?.let {
                    MathUtils.clamp(
                        it,
                        defaultNightRange.min,
                        defaultNightRange.max
                    )
                } ?: destinationModelByParams?.nightRange?.min
                ?: defaultNightRange.min
            )

            // dateModel stays null when the current params had none; otherwise its selected range,
            // night range and min date are replaced.
            currentSelectedParams?.copy(
                destinationModel = destinationModelByParams,
                dateModel = currentSelectedParams.dateModel?.copy(
                    selectedRange = nightRangeByParams,
                    nightRange = destinationModelByParams?.nightRange,
                    minDateString = destinationModelByParams?.minStartDate
                )
            )
        }
    }

    /**
     * Wraps the verified city lookup for the hotel's direction as a child of the caller's scope.
     */
    private fun getVerifiedAvailableDepartCitiesForHotel(
        scope: CoroutineScope,
        hotelCountryId: Int?,
        hotelRegionId: Int?,
        hotelAvailableDepartCities: List<DepartSelectionModel>?
    ): Deferred<List<DepartCityModel>> {
        return scope.async(dispatchers.default) {
            loadVerifiedAvailableDepartCitiesForHotel(
                hotelCountryId,
                hotelAvailableDepartCities,
                hotelRegionId
            )
        }
    }

    /**
     * Resolves which depart city to keep for the hotel, given the cities already verified for it
     * and the current choice.
     */
    private fun getVerifiedDepartCityModelForHotelAsync(
        scope: CoroutineScope,
        hotelAvailableDepartCities: List<DepartCityModel>?,
        currentSelectedDepartCity: DepartCityModel?
    ): Deferred<DepartCityModel?> {
        return scope.async(dispatchers.default) {
            loadVerifiedDepartCityModelForHotel(hotelAvailableDepartCities, currentSelectedDepartCity)
        }
    }

    /**
     * Shared by init and getVerifiedSelectedParams; any of the ids may be null and is passed
     * unchanged to loadDestinationData.
     */
    internal fun getDestinationData(
        scope: CoroutineScope,
        departCityId: Int?,
        dirCountryId: Int?,
        dirRegionId: Int?
    ): Deferred<DestinationModel?> {
        return scope.async(dispatchers.default) {
            loadDestinationData(
                departCityId,
                dirCountryId,
                dirRegionId
            )
        }
    }

    /**
     * The direction's min start date from the loaded destination is handed on, null included, and
     * the result bounds the input dates in init.
     */
    private fun getMinStartDateForDirectionAsync(
        scope: CoroutineScope,
        minDateForDirection: String?
    ): Deferred<String?> {
        return scope.async(dispatchers.default) {
            loadMinStartDateForDirection(minDateForDirection)
        }
    }

    /**
     * Restores the snapshot's destination, date info and tourists into the global view model only
     * when the snapshot's reset flag is set; searchParamsData is replaced only if the snapshot
     * holds one, so a null snapshot value keeps the current global data.
     */
    private fun checkAndResetMainSearchSelectedParamsIfNeeded() {
        val initParams = _initialParamsDataState.value
    if (initParams.isResetSelectedParamsToInitialOnExit) {
        logUnlimited("---MainSearchMiniViewModel->checkAndResetMainSearchSelectedParamsIfNeeded->RESET")
        tourSearchGlobalViewModel.setDestination(initParams.destinationModel)
        tourSearchGlobalViewModel.setDateInfo(initParams.dateModel)
        tourSearchGlobalViewModel.setTouristsData(
            initParams.searchParamsData?.adultsAmount,
            initParams.searchParamsData?.childrenAges
        )
        initParams.searchParamsData?.let {
            tourSearchGlobalViewModel.searchParamsData = it
        }
    }
    }

    override fun onCleared() {
        // Without this call the destination, dates and tourists written into
        // tourSearchGlobalViewModel during init would stay there after this ViewModel is gone.
        checkAndResetMainSearchSelectedParamsIfNeeded()
        super.onCleared()
    }

    // Whether the tourists have to be split into several rooms
    internal fun getIsSplitRoom(adultsAmount: Int, childrenAmount: Int): Boolean {
        // For example, 3 adults with no children, 2 adults with 3 children and 4 adults with any
        // children all split, while 3 adults with 1 child stay in one room.
        if (childrenAmount == 0 && adultsAmount >= 3) {
            return true
        }
        if (childrenAmount >= 3 && adultsAmount >= 2) {
            return true
        }
        if (adultsAmount >= 4) {
            return true
        }
        return false
    }

    private companion object {
        @Deprecated("")
        const val DEFAULT_DAYS_TO_ADD_FOR_MIN_ALLOWED_DATE = 2
    }
}
