/*
 * Drives the tour listing screen for a single hotel: it starts a server-side tour search, pages
 * through its results and marks the tours the user already tracks. It also starts price-calendar
 * caching around the chosen dates and loads remote A/B flags and banners. Search parameters live
 * in researchTourManager, and every search or filter path reads and mutates that shared object. A
 * search is started by updateState, which waits for the A/B state, resets paging and calls
 * runToursSearch. That call in turn starts loadNextPage. Results flow through handleTourList,
 * which lazily loads the hunter list before publishing the list to toursListDataState.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.common.ui.animation.ViewSpringAnimationTriggeredController
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.data.network.model.calendar.PriceCalendarCacheSearchId
import kz.dalbera.data.network.model.hunter.SuccessOrErrorHunterResponse
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.repository.HttpSearchProcessRepository
import kz.dalbera.data.repository.HunterRepository
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.data.storage.database.entity.hunter.HunterTourEntity
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.hotels_listing.presentation.enums.HotelsListingFeaturesToggleStates
import kz.dalbera.feature.tours_listing.presentation.state.ToursListingABState
import kz.dalbera.interactor.ClearToursForHotelUseCase
import kz.dalbera.interactor.GetBannersUseCase
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.enums.resolveSortTypeToServer
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.HttpTourModel
import kz.dalbera.utils.managers.ResearchTourManager
import kz.dalbera.utils.tools.StatisticsTool

class TourListingLoadingViewModel(
    private val dispatchers: IDispatchersProvider,
    val viewSpringAnimationTriggeredController: ViewSpringAnimationTriggeredController,
    private val getBannersUseCase: GetBannersUseCase,
    private val appStorage: HtKzAppPreferences,
    private val searchStartRepository: SearchStartRepository,
    private val clearToursForHotelUseCase: ClearToursForHotelUseCase,
    private val hunterRepository: HunterRepository,
    val researchTourManager: ResearchTourManager,
    private val dateTool: DateTool,
    internal val repository: HttpSearchProcessRepository,
    private val statisticsTool: StatisticsTool,
    private val dateToolV2: DateToolV2,
    private val firebaseHelper: FirebaseRequestHelper,
    private val prefsDataStore: IPrefsDataStore,

    private val firebaseABShowPriceCalendarEveryDay: String
) : BaseAppViewModel() {

    /**
     * Starts in the loading state, so observers see isLoading = true until getABData finishes both
     * of its updates.
     */
    private val _abDataState = MutableStateFlow(ToursListingABState(isLoading = true))
    val abDataState = _abDataState.asStateFlow()

    internal val _isFirstSearchWithResultDoneState = MutableStateFlow(false)
    val isFirstSearchWithResultDoneState = _isFirstSearchWithResultDoneState.asStateFlow()

    /**
     * Only true values pass the filter. The source is a StateFlow, so setting true twice in a row
     * emits once. Sharing runs only while someone collects.
     */
    val isFirstSearchWithResultDoneTrigger = _isFirstSearchWithResultDoneState.filter { it }
        .shareIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed())

    var onFinishSearchLiveData = MutableLiveData<Boolean>()
    /**
     * Reset to -1 together with operationsDone = 0 in updateState, before every new search.
     */
    private var totalOperations = -1
    /**
     * Backed by researchTourManager, so reads and writes go to whatever instance that manager
     * holds.
     */
    var searchParams: TourSearchParamsModel?
        get() = researchTourManager.searchParams
        set(value) {
            researchTourManager.searchParams = value
            // baseSearchParams is captured from the first non-null assignment only. A null
            // assignment leaves it null, so a later non-null assignment still captures.
            if (baseSearchParams == null) {
                baseSearchParams = searchParams?.copy()
            }
        }
    /**
     * Writable only through the searchParams setter above.
     */
    var baseSearchParams: TourSearchParamsModel? = null
        private set

    /**
     * Null means the list is being (re)loaded. Searches, date changes and filter reloads reset it
     * to null first.
     */
    private val _toursListDataState = MutableStateFlow<List<HttpTourModel>?>(null)
    val toursListDataState = _toursListDataState.asStateFlow()
    val updateStateLiveData =
        MutableLiveData<Boolean>(false)

    companion object {

        // Состояние переключателя фичи показа календаря цен на каждый день
        internal val SHOW_PRICE_CALENDAR_EVERY_DAY_FEATURE_TOGGLE_FLAG =
            HotelsListingFeaturesToggleStates.NORMAL
    }

    val bannersLiveData = MutableLiveData<List<BannerModel>>()
    var filterLiveData = MutableLiveData<Map<String, List<Any>>?>()
    var listingSearchId: String? = null
    var destinationModel: DestinationModel? = null
    /**
     * Stays null until handleTourList loads it once. After that it is only trimmed locally by the
     * hunter methods.
     */
    internal var hunterList: MutableList<HunterTourEntity>? = null
    private var operationsDone = 0
    var isCalendarCacheLoaded = false
    var minPriceTour: HttpTourModel? = null
    var hotelData: HotelShortModel? = null

    var hotelName = ""
        set(value) {
            field = value
            // Replaces the whole hotel-name filter with this one name, and only when searchParams
            // already exists.
            searchParams?.hotelsName = arrayListOf(value)
        }
    var currentPage = 0
    var hotelId = 0
    var calendarSearchId = ""

    init {
        // getABData runs off the main thread as soon as the view model is created, so updateState
        // can wait on its result.
        viewModelScope.launch(dispatchers.default) {

            getABData()

        }
    }

    fun setTouristsData(
        adultsAmount: Int,
        childAmount: ArrayList<Int>,
        isSplitRoom: Boolean = false
    ) {
        // A non-positive adult count leaves the parameters untouched. Reassigning through the
        // setter may also set baseSearchParams on first use.
        if (adultsAmount > 0) {
            searchParams = searchParams?.apply {
                this.adultsAmount = adultsAmount
                childrenAges = childAmount
                this.isSplitRoom = isSplitRoom
            }
        }
    }

    /**
     * Turns the callback-style backgroundRequest into a suspend call: the CompletableDeferred is
     * completed in the callback and awaited at the end.
     */
    private suspend fun getCurrentDestination(searchParams: TourSearchParamsModel?) {
        val countryId = searchParams?.countryId
        val fromCityId = searchParams?.departCityId
        val destinationIds = searchParams?.filterParams?.regions
        val result = CompletableDeferred<Unit>()
        // When country or departure city is missing, it returns at once and leaves
        // destinationModel as it was.
        if (countryId != null && fromCityId != null) {
            backgroundRequest({
                searchStartRepository.getDestinationFromDB(
                    countryId,
                    fromCityId,
                    destinationIds
                )
            }) { destinationModel ->
                logUnlimited("---TourListingLoadingViewModel->getCurrentDestination->" + destinationModel)
                this.destinationModel = destinationModel
                result.complete(Unit)
            }
        } else result.complete(Unit)
        result.await()
    }

    fun loadBanners(isOrderHotelFlow: Boolean) {
        // The placement code passed to the use case depends only on whether this is the
        // order-hotel flow. Banners are posted from a background context.
        getBannersUseCase(if (isOrderHotelFlow) "MH2" else "MA2") {
            it.either(::handleFailure, bannersLiveData::postValue)
        }
    }


    fun clearResearchTourManager() {
        researchTourManager.clearData()
    }

    /**
     * Очистить туры - отель
     */
    fun clearFoundTours() {
        clearToursForHotelUseCase(
            ClearToursForHotelUseCase.ClearToursForHotelRequest(hotelId)
        )
    }


    /**
     * The work itself is delegated to PriceCalendarLogger on the IO dispatcher.
     */
    fun setToursFromPriceCalendar(openingCases: String) {
        viewModelScope.launch(
            Dispatchers.IO, block = setToursFromPriceCalendarBlock(openingCases)
        )
    }


    fun startCalendarPricesCaching() {
        viewModelScope.launch(Dispatchers.IO) {
            // 1. Берём текущие параметры поиска
            val originalParams = searchParams ?: return@launch

            // 2. получить значение destinationModel?.minStartDate
            if (destinationModel == null) {
                getCurrentDestination(originalParams)
            }
            logUnlimited("---TourListingLoadingViewModel->startCalendarPricesCaching->destinationModel?.minStartDate=${destinationModel?.minStartDate}")

            // The condition keeps the user's dateFrom when the dateToolV2 check passes; otherwise
            // it takes the destination's minStartDate. If that is null too, the copy below falls
            // back to the original dateFrom.
            val verifiedDateShiftedToPast =
                if (dateToolV2.isDateBetween(
                        originalParams.dateFrom,
                        destinationModel?.minStartDate,
                        originalParams.dateFrom
                    )
                ) originalParams.dateFrom else destinationModel?.minStartDate

            // This local shadows the searchParams property, so the changes below apply to the
            // value returned by copy rather than to the property.
            val searchParams = originalParams.copy(
                dateFrom = verifiedDateShiftedToPast ?: originalParams.dateFrom
            )
            logUnlimited("---TourListingLoadingViewModel->startCalendarPricesCaching->verifiedDateShiftedToPast=$verifiedDateShiftedToPast")

            // Логика range для количества ночей
            val minNightsVal = destinationModel?.nightRange?.min ?: 4
            val maxNightsVal = destinationModel?.nightRange?.max ?: 14
            // This builds a 7-value nights window starting one night below the request, clamped to
            // the destination range (default 4..14). For nightsFrom 7 the window is 6..12. For
            // nightsFrom 10, next would be 15, so it clamps to 14 and the window becomes 8..14.
            // For nightsFrom 3, prev is raised to 4, giving 4..10.
            val prevNights = originalParams.nightsFrom.minus(1).takeIf { it >= minNightsVal }
                ?: minNightsVal

            val nextNights = prevNights.plus(6).takeIf { it <= maxNightsVal } ?: maxNightsVal
            val minNights = if (nextNights == maxNightsVal) nextNights.minus(6) else prevNights

            // Логика range для поиска дат
            val (dateFrom, dateTo) = dateTool.run {
                // The lower bound is one day before dateFrom, passed with minStartDate as minDate.
                // The upper bound is five days after dateFrom. Both are formatted as
                // dash-separated year-month-day strings.
                val prev = getRangeMinusDateSting(
                    startPointDate = originalParams.dateFrom,
                    minDate = destinationModel?.minStartDate,
                    minusDays = 1,
                    pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
                ).lower

                val next = getRangPlusDateSting(
                    startPointDate = originalParams.dateFrom,
                    plusDays = 5,
                    pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
                ).upper

                prev to next
            }
            searchParams.apply {
                this.nightsFrom = minNights
                this.nightsTo = nextNights
                this.dateFrom = dateFrom
                this.dateTo = dateTo

                // Filter values come untyped from filterLiveData. Meal ids that do not parse as
                // Int are dropped, so ["3", "x", 5] becomes [3, 5]. A missing key leaves meals or
                // airLines null.
                val mealIds =
                    filterLiveData.value?.get("mealIds")?.map { it.toString().toIntOrNull() }
                val airlines =
                    filterLiveData.value?.get("airlines")?.map { it.toString() }
                this.meals = mealIds?.filterNotNull()?.toArrayList()
                this.airLines = airlines?.toArrayList()
            }

            // On success the returned search id is applied on the main dispatcher through
            // applyCalendarSearchId. On failure it goes to handleFailure.
            repository.startPriceCalendarCaching(hotelId, searchParams).either(
                ::handleFailure, { searchId ->
                    launch(Dispatchers.Main, block = startCalendarPricesCachingSuccess(searchId))
                }
            )
        }
    }


    fun updateState(isHotel: Boolean) {
        // Steps run in order. First it waits on the default dispatcher for a loaded A/B state.
        // Then it stamps the search time, clears the previous results and counters, raises
        // updateStateLiveData, and only then starts the new search.
        viewModelScope.launch(dispatchers.main) {
            withContext(dispatchers.default, block = updateStateBlock())
            researchTourManager.searchTime = System.currentTimeMillis()
            researchTourManager.researchLiveData.value = null
            _toursListDataState.value = null
            totalOperations = -1
            operationsDone = 0
            updateStateLiveData.value = true
            runToursSearch(isHotel)
        }
    }

    fun setDateFromCalendarRange(dateModel: DateModel?) {
        // A null model skips the parameter update, but the tour list is still cleared below.
        dateModel?.apply {
            val range = this.datePair

            // With a range the two dates come from the pair. Without one, both dates collapse to
            // the single selected date.
            if (range != null) {
                searchParams?.dateFrom = range.first
                searchParams?.dateTo = range.second
            } else {
                searchParams?.dateTo = date
                searchParams?.dateFrom = date
            }


            // Both night bounds are set to selectedRange.min, which pins the search to one night
            // count.
            searchParams?.nightsFrom = selectedRange.min
            searchParams?.nightsTo = selectedRange.min

        }
        _toursListDataState.value = null
    }


    private fun loadHunterList(callback: (List<HunterTourEntity>) -> Unit): Job =
        repositoryRequest(false, hunterRepository::getTrackingTourFromStorage, callback)

    /**
     * This removes hunter entries whose trackId equals the argument; a null argument removes
     * entries with null trackId. It then sets hunterTrackId on the matching tour in place, without
     * emitting a new list value.
     */
    fun updateHunterLocal(tourId: String, trackId: Int? = null) {
        hunterList?.removeIf { it.trackId == trackId }
        _toursListDataState.value?.firstOrNull { it.id == tourId }?.apply {
            hunterTrackId = trackId
        }
    }

    /**
     * The add request runs on IO. The result is handled on Main by AddHunterResponseHandler, which
     * also receives the callback.
     */
    fun addHunter(tourId: String, oldTourHash: String, callback: (Int?, String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = hunterRepository.addToHunter(tourId, oldTourHash)
            withContext(
                Dispatchers.Main,
                block = addHunterResult(result, oldTourHash, callback, tourId)
            )
        }
    }

    /**
     * On success it drops the local hunter entry and reports null with the tour id, so callers can
     * clear the tracked mark.
     */
    fun removeFromHunter(tourId: String, trackId: Int, callback: (Int?, String) -> Unit): Job =
        repositoryRequest(
            trackId,
            hunterRepository::removeFromHunter
        ) {
            it.either(::handleFailure, {
                hunterList?.removeIf {
                    it.trackId == trackId
                }
                callback.invoke(null, tourId)
            })
        }

    var currentIdSearch: String? = null
    var sortType: SortType = SortType.POPULARITY
    var fromWhichCase: String? = null

    private fun runToursSearch(isHotel: Boolean) {
        // currentPage becomes -1 so the first loadNextPage increments it to 0. currentIdSearch is
        // cleared so no page is fetched for the previous search.
        _toursListDataState.value = null
        currentPage = -1
        currentIdSearch = null
        viewModelScope.launch(Dispatchers.IO) {
            searchParams?.let {
                // A failed start is passed to handleFailure and loads no page.
                repository.startSearchTourByHotel(
                    it,
                    hotelId,
                    isHotel
                ).either(
                    ::handleFailure,
                    { result ->
                        currentIdSearch = result.id
                        // ttl is multiplied by 1000 before being added to the current epoch
                        // milliseconds. For example, ttl 600 stores now + 600000 ms as the search
                        // expiry.
                        appStorage.setTourSearchLastTimeEnd(
                            Calendar.getInstance().timeInMillis + result.ttl * 1000)
                        statisticsTool.screenViewEvent(
                            "Tours listing",
                            "TourListingFragment",
                            fromWhichCase, bundleOf(
                                "hotel_id" to hotelId,
                                "hotel_title" to hotelData?.name,
                                "search_id" to currentIdSearch
                            )
                        )

                        // The first page is requested only after the search id and expiry are
                        // stored.
                        loadNextPage(isHotel = isHotel)
                    }
                )
            }

        }
    }

    /**
     * This reuses the current search id and restarts paging from page 0 with the current filters.
     */
    fun startLoadWithFilters(isHotel: Boolean) {
        currentPage = -1
        _toursListDataState.value = null
        loadNextPage(isHotel = isHotel)
    }


    fun getSortType(): String {
        return resolveSortTypeToServer(sortType)
    }

    /**
     * With withInc = false the same page is requested again. timeout and isHotel are passed to
     * NextPageLoader unchanged.
     */
    internal fun loadNextPage(withInc: Boolean = true, timeout: Long = 0, isHotel: Boolean) {
        if (withInc) {
            currentPage++
        }

        viewModelScope.launch(
            Dispatchers.IO, block = loadNextPageBlock(timeout, isHotel)
        )
    }

    internal fun handleTourList(data: List<HttpTourModel>) {
        // The hunter list is read from storage only on the first call. Later calls reuse the
        // cached list, so the result is published right away.
        if (hunterList == null) {
            loadHunterList {
                hunterList = ArrayList<HunterTourEntity>()
                hunterList?.addAll(it)
                handleTourListResult(data)
            }
        } else {
            handleTourListResult(data)
        }
    }


    private fun handleTourListResult(data: List<HttpTourModel>) {
        // Tours are matched to tracked entries by hash == oldTourHash; matches get their trackId
        // before the list is emitted. Tours with no match keep whatever hunterTrackId they already
        // had.
        hunterList?.forEach { hunter ->
            data.find { it.hash == hunter.oldTourHash }?.apply {
                hunterTrackId = hunter.trackId
            }
        }
        _toursListDataState.value = data
    }

    fun setSelectedFilter(filterResultModel: FilterResultModel) {
        appStorage.setSelectedFilter(filterResultModel)
    }


    private var isFiltersApplied: Boolean = false


    /**
     * Runs request on IO with param as its receiver, and hands the result to callback through
     * RepositoryRequest.
     */
    private fun <PARAM, RESULT> repositoryRequest(
        param: PARAM, request: PARAM.() -> RESULT, callback: (RESULT) -> Unit
    ): Job {
        return viewModelScope.launch(Dispatchers.IO, block = repositoryRequestBlock(request, param, callback))
    }

    fun setFilterApplied() {
        isFiltersApplied = true
    }

    fun isFilterApplied(): Boolean = isFiltersApplied

    private suspend fun getABData() {
        logUnlimited("---TourListingLoadingViewModel->getABData->")

        // The remote-config callback is bridged through a CompletableDeferred. A successful fetch
        // yields the boolean stored under the configured key; any other status yields null, which
        // is passed on to the check.
        withContext(dispatchers.io) {
            _abDataState.update { it.copy(isLoading = true) }
            val showPriceCalendarEveryDayAB = CompletableDeferred<Boolean?>()
            firebaseHelper.fetchRemoteConfigNoContext { remoteConfig, status ->
                when (status) {
                    true -> {
                        showPriceCalendarEveryDayAB.complete(
                            remoteConfig.getBoolean(
                                firebaseABShowPriceCalendarEveryDay
                            )
                        )
                    }

                    else -> {
                        showPriceCalendarEveryDayAB.complete(null)
                    }
                }
            }


            // awaitAll gets a single deferred here, so index 0 below is the price-calendar flag.
            val deferredList = awaitAll(
                isNeedToShowPriceCalendarEveryDay(showPriceCalendarEveryDayAB.await()),

                )

            _abDataState.update {
                // разобрать deferredList
                it.copy(
                    isLoading = false,
                    isShowPriceCalendarEveryDay = deferredList[0],

                    )
            }

        }
    }


    /**
     * The result is computed with async on the default dispatcher by PriceCalendarEveryDayCheck,
     * using the remote value, which may be null.
     */
    private fun CoroutineScope.isNeedToShowPriceCalendarEveryDay(
        isShowPriceCalendarEveryDayAB: Boolean?
    ): Deferred<Boolean> = async(dispatchers.default, block = isNeedToShowPriceCalendarEveryDayBlock(isShowPriceCalendarEveryDayAB))

    // Tour the user tried to track before logging in; added once login returns (code 150).
    var preAuthorizationHunterTourId: String? = null
    var preAuthorizationHunterTourHash: String? = null

    /**
     * The user counts as authorized exactly when the stored JWT is not blank.
     */
    fun isAuthorized(): Boolean = appStorage.getJwtToken().isNotBlank()

    private fun setToursFromPriceCalendarBlock(openingCases: String): suspend CoroutineScope.() -> Unit =
        { PriceCalendarLogger(openingCases, this@TourListingLoadingViewModel).log() }

    /**
     * This wraps applyCalendarSearchId so it can be used as a coroutine block for launch.
     */
    private fun startCalendarPricesCachingSuccess(searchId: PriceCalendarCacheSearchId): suspend CoroutineScope.() -> Unit =
        { applyCalendarSearchId(this@TourListingLoadingViewModel, searchId) }

    // Waits until the A/B flags are loaded before a new search starts.
    private fun updateStateBlock(): suspend CoroutineScope.() -> ToursListingABState =
        { firstNotLoadingAbState(this@TourListingLoadingViewModel) }

    /**
     * Captures the add result, the hash, the callback and the tour id so that
     * AddHunterResponseHandler can run them as a coroutine block.
     */
    private fun addHunterResult(
        result: Either<Failure, SuccessOrErrorHunterResponse>,
        oldTourHash: String,
        callback: (Int?, String) -> Unit,
        tourId: String
    ): suspend CoroutineScope.() -> Unit =
        { AddHunterResponseHandler(result, this@TourListingLoadingViewModel, oldTourHash, callback, tourId).run() }

    /**
     * Every page load creates a new NextPageLoader bound to this view model.
     */
    private fun loadNextPageBlock(timeout: Long, isHotel: Boolean): suspend CoroutineScope.() -> Unit =
        { NextPageLoader(timeout, this@TourListingLoadingViewModel, isHotel).run() }

    /**
     * Wraps request, param and callback in a RepositoryRequest that runs as a coroutine block.
     */
    private fun <PARAM, RESULT> repositoryRequestBlock(
        request: PARAM.() -> RESULT, param: PARAM, callback: (RESULT) -> Unit
    ): suspend CoroutineScope.() -> Unit = { RepositoryRequest(request, param, callback).run() }

    /**
     * Wraps the flag check so isNeedToShowPriceCalendarEveryDay can run it inside async.
     */
    private fun isNeedToShowPriceCalendarEveryDayBlock(isShowPriceCalendarEveryDayAB: Boolean?): suspend CoroutineScope.() -> Boolean =
        { PriceCalendarEveryDayCheck(isShowPriceCalendarEveryDayAB).isNeedToShow() }
}
