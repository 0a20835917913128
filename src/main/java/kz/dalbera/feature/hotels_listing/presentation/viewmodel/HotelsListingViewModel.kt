/*
 * Runs a hotel search through the repository and polls the result pages until the server reports
 * the search as done. Each answer is merged into a hotel list, which goes out through LiveData and
 * through a search-state flow. A Firebase remote-config fetch fills an A/B state flow. Whenever
 * both the search id and the A/B flags are ready, a combine in init passes them to handleAbData.
 * Only one page job runs at a time, held in currentJob. Cancelling it, which the last poll does to
 * itself, is what fires the handlers that load queued next pages. Photo galleries, banners, shorts
 * and tutorial preferences are served alongside the search.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

import kz.dalbera.common.consts.Const
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.ui.animation.ViewSpringAnimationTriggeredController
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.common.routing_data.HotelsListingRoutingData
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.network.model.httpSearch.HttpHotelResponse
import kz.dalbera.data.network.model.httpSearch.convert
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.network.model.tags.HttpHotelSmartFiltersSearchParams
import kz.dalbera.data.repository.HttpSearchProcessRepository
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.hotels_listing.domain.IHotelsListingRepository
import kz.dalbera.feature.hotels_listing.presentation.analytics.HotelsListingAnalyticsLogger
import kz.dalbera.feature.hotels_listing.presentation.enums.HotelsListingFeaturesToggleStates
import kz.dalbera.feature.hotels_listing.presentation.event.HotelsListingUIEvent
import kz.dalbera.feature.hotels_listing.presentation.list.item.HotelsListingAdapterItems
import kz.dalbera.feature.hotels_listing.presentation.state.HotelsListingABState
import kz.dalbera.feature.hotels_listing.presentation.state.HotelsListingSearchDataState
import kz.dalbera.feature.hotels_listing.presentation.state.HotelsListingShortsDataState
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.feature.hotels_listing.presentation.tool.ToursImageGallerySyncingTool
import kz.dalbera.interactor.GetBannersUseCase
import kz.dalbera.interactor.GetHotelPhotosUseCase
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.presentation.model.HotelLoadingStateModel
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.enums.resolveSortTypeToServer
import kz.dalbera.presentation.model.filter.http.FilterPriceModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.HttpHotelModel
import kz.dalbera.presentation.model.tour.TourModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The routing data, case and order-hotel flag are fixed for the life of the instance. Services
 * come in through the constructor, except shortsItemsHandler, which is resolved through Koin.
 */
internal class HotelsListingViewModel constructor(
    val routingData: HotelsListingRoutingData?,
    val fromWhichCase: FromWhichCase,
    val isOrderHotelFlow: Boolean,

    internal val dispatchers: IDispatchersProvider,
    private val dateToolV2: DateToolV2,
    internal val htKzAppPreferences: HtKzAppPreferences,
    private val galleryLoadingUseCase: GetHotelPhotosUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private val repository: HttpSearchProcessRepository,
    internal val hotelsListingRepository: IHotelsListingRepository,
    private val firebaseHelper: FirebaseRequestHelper,
    internal val hotelsListingAnalyticsLogger: HotelsListingAnalyticsLogger,
    val viewSpringAnimationTriggeredController: ViewSpringAnimationTriggeredController,
    internal val searchStartRepository: SearchStartRepository,

    private val firebaseABShowRecommendedHotelsKey: String,
    private val firebaseABShowSortSelectorKey: String,
    private val firebaseABShortsKey: String,

    internal val prefsDataStore: IPrefsDataStore,
) : BaseAppViewModel(), KoinComponent {

    /**
     * The three toggle flags are all NORMAL, so the toggle half of each isNeedToShow check passes
     * and only the remote-config value and the order-hotel flow decide.
     */
    internal companion object {
        val RECOMMENDED_HOTELS_FEATURE_TOGGLE_FLAG = HotelsListingFeaturesToggleStates.NORMAL
        val SORT_SELECTOR_TUTORIAL_FEATURE_TOGGLE_FLAG = HotelsListingFeaturesToggleStates.NORMAL
        val SHORTS_FEATURE_TOGGLE_FLAG = HotelsListingFeaturesToggleStates.NORMAL

        const val IS_FORCE_SHOW_TUTORIALS = false

        /**
         * Passed as the page size to every repository.loadingPage call.
         */
        const val DEFAULT_HOTELS_LIST_PAGE_SIZE = 25
    }

    /**
     * Caches galleries per hotel id and tracks which ids are loading, so loadTourGallery requests
     * each hotel's photos once at a time.
     */
    private val gallerySyncingTool = ToursImageGallerySyncingTool()

    var searchParams: TourSearchParamsModel? = null
    /**
     * The map read from filterLiveData is sent as-is with every page request; a null value is sent
     * as an empty map.
     */
    var filterLiveData: MutableLiveData<Map<String, List<Any>>> = MutableLiveData()
    var smartFilters = HttpHotelSmartFiltersSearchParams(3)
    /**
     * minPriceFilter and maxPriceFilter go to the server only when they differ from the bounds in
     * availablePrices, as done inside loadNextPage.
     */
    var minPriceFilter: Int? = null
    var maxPriceFilter: Int? = null
    var availablePrices: FilterPriceModel? = null
    var sortType = SortType.POPULARITY
    val loadingStateLiveData = MutableLiveData<Int>()
    val updateHotelListLiveData = MutableLiveData<List<HttpHotelModel>>()
    val searchProgressLivaData = MutableLiveData<Int>()
    val liveRequestedGalleryInfo = MutableLiveData<GalleryResponse>()
    val bannersLiveData = MutableLiveData<List<BannerModel>>()
    internal val _loadedBannersLiveData = MutableLiveData<List<BannerModel>>()
    /**
     * Starts as a default HotelLoadingStateModel; the three set* methods below replace it only
     * when the new state differs.
     */
    val isHotelsLoadedLiveData = MutableLiveData(HotelLoadingStateModel())
    var otherHotelsLiveData: MutableLiveData<List<TourModel>> = MutableLiveData()
    /**
     * Starts true, so loadPage ignores queued requests until the first page answer sets it from
     * data.pages.
     */
    var isLastPage = true

    var smartFilterTags: ArrayList<HotelTag>? = null
    var hotelsCount: Int? = null

    var filterAvailablePrice: kz.dalbera.presentation.model.filter.FilterPriceModel? = null
    var minTourPrice: Int? = null
    var maxTourPrice: Int? = null

    var mealsList: ArrayList<MealModel>? = null

    private var isForcedTutorShown: Boolean = false

    var globalDestination: DestinationModel? = null

    var isNeedReloadMapHotels = false
    var isSearchOtherHotels = false
    var selectedHotelsFromSearch: List<IntelligentSearchHotel>? = null
    var isFirstLoading: Boolean = false
    /**
     * Every new search or filter load sets this to -1 before loadNextPage increments it, so the
     * first request always asks for page 0.
     */
    private var currentPage = 0
    @Volatile
    private var currentJob: Job? = null

    /**
     * Holds the search id, whether the server has finished, and the hotels loaded so far. Both the
     * init collectors and the combine with the A/B state react to it.
     */
    private val _searchDataState: MutableStateFlow<HotelsListingSearchDataState> =
        MutableStateFlow(HotelsListingSearchDataState(isSearchDone = false))
    val searchDataState = _searchDataState.asStateFlow()

    /** Used inside this vm */
    internal val _isFirstSearchWithResultDoneState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isFirstSearchWithResultDoneState = _isFirstSearchWithResultDoneState.asStateFlow()
    /**
     * The StateFlow only emits distinct values and the collector in init never sets it back to
     * false, so this shared flow emits true at most once. shareIn keeps no replay, so a subscriber
     * that arrives after that emission receives nothing.
     */
    val isFirstSearchWithResultDoneTrigger = isFirstSearchWithResultDoneState
        .filter { it }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
        )

    /**
     * The shorts and recommended-hotel flows are created lazily with synchronized initialisation,
     * so the first access from any thread builds a single instance.
     */
    internal val _recommendedHotelsItemState by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MutableStateFlow<HotelsListingAdapterItems.RecommendedHotelsItem>(
            HotelsListingAdapterItems.RecommendedHotelsItem(isLoading = false)
        )
    }
    val recommendedHotelsItemState by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        _recommendedHotelsItemState.asStateFlow()
    }
    internal val _shortsDataState by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MutableStateFlow(HotelsListingShortsDataState(false))
    }
    val shortsDataState by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { _shortsDataState.asStateFlow() }
    /**
     * Koin builds the handler with this ViewModel's scope and the read-only shorts flow. Reading
     * it forces the lazy _shortsDataState to be created.
     */
    val shortsItemsHandler: HotelsListingShortsItemsHandler by inject {
        parametersOf(
            viewModelScope,
            shortsDataState,
        )
    }

    /**
     * Starts with isLoading true, so the combine in init does nothing until getABData has
     * finished.
     */
    private val _abDataState: MutableStateFlow<HotelsListingABState> =
        MutableStateFlow(HotelsListingABState(isLoading = true))
    val abDataState = _abDataState.asStateFlow()

    internal val _listItemSelectedTrigger = MutableSharedFlow<Any?>()
    /** Exposes LIFE-events! */
    val listItemSelectedTrigger = _listItemSelectedTrigger.asSharedFlow()

    // Pending next-page requests, served when the current page job is cancelled
    private val poolRequest: ArrayList<Int> = arrayListOf()

    /**
     * Three coroutines on the default dispatcher live as long as viewModelScope: the first-result
     * marker, the A/B fetch, and the eager combine that drives handleAbData.
     */
    init {
        logUnlimited("---HotelsListingViewModel->INIT->isOrderHotelFlow=$isOrderHotelFlow")

        // if first search is done with some result - mark it as done
        viewModelScope.launch(dispatchers.default) {
            // collectLatest destructures the state; the first two components are the search id and
            // the done flag, the third is the loaded list. Only a finished search with at least
            // one hotel flips the flag.
            searchDataState.collectLatest { (_, isSearchDone, loadedHotelsList) ->
                if (isSearchDone && !loadedHotelsList.isNullOrEmpty()) {
                    _isFirstSearchWithResultDoneState.value = true
                }
            }
        }
        viewModelScope.launch(dispatchers.default) {
            getABData(isOrderHotelFlow = isOrderHotelFlow)
        }
        // Runs again whenever either flow emits. handleAbData is reached only when searchParams is
        // set, the A/B data has loaded and a search id exists. A search that is still running
        // still passes, with isSearchDone false.
        combine(searchDataState, abDataState) { searchIdState, abDataState ->
            logUnlimited("---HotelsListingViewModel->combine-> searchIdState = ${searchIdState.searchId} abDataState = $abDataState")
            searchParams?.also { filledSearchParams ->
                if (!abDataState.isLoading && searchIdState.searchId != null) {
                    handleAbData(
                        isSearchDone = searchIdState.isSearchDone,
                        searchId = searchIdState.searchId,
                        hotelsListingABState = abDataState,
                        searchParams = filledSearchParams,
                    )
                }
            }
            // The combined value is always Unit; stateIn with Eagerly only serves to keep the
            // combine collected from creation on.
            Unit
        }.stateIn(viewModelScope + dispatchers.default, started = SharingStarted.Eagerly, initialValue = Unit)
    }

    fun onUiEvent(event: HotelsListingUIEvent) {
        // The event is handled off the main thread; a selection it yields goes out through the
        // shared flow, which has no replay or buffer.
        viewModelScope.launch(dispatchers.default) {
            handleUiEvent(event, this)
        }
    }

    fun isHelpShowedUp(): Boolean {
        return htKzAppPreferences.isHelpFilterShow()
    }

    fun setHelpShowedUp() {
        htKzAppPreferences.setHelpFilterShown()
    }

    /**
     * The stored preference records that the tutorial was shown, so the result is its negation.
     */
    fun isShowTutorial(): Boolean {
        return !htKzAppPreferences.isNewToursTutorialShow()
    }

    fun setNewToursTutorialShown() {
        htKzAppPreferences.setNewToursTutorialShown()
    }

    /**
     * Replaces the hotel id and name filters on the current searchParams with the picked hotels,
     * clears the list and state, and starts a new search. If searchParams is null, only the list,
     * page and state are reset.
     */
    fun setHotelsFromSearch(hotels: List<IntelligentSearchHotel>, isHotel: Boolean) {
        selectedHotelsFromSearch = hotels
        searchParams?.hotelsId = hotels.map { it.id.toInt() }.toArrayList()
        searchParams?.hotelsName = hotels.map { it.name }.toArrayList()
        updateHotelListLiveData.value = null
        // startLoadData sets this to -1 again anyway, so the first page loaded is 0.
        currentPage = -1
        _searchDataState.value = HotelsListingSearchDataState(isSearchDone = false, data = null)
        searchParams?.also { startLoadData(searchParamsModel = it, isHotel = isHotel) }
    }

    /**
     * The place code sent to the banner use case depends only on the flow. A failed result is
     * ignored and leaves bannersLiveData unchanged.
     */
    fun loadBanners(isOrderHotelFlow: Boolean) {
        val place = if (isOrderHotelFlow) "MH1" else "MA1"
        getBannersUseCase.invoke(place) { banners ->
            banners.either({
            }, { data ->
                bannersLiveData.value = data
            })
        }
    }

    /**
     * A cached gallery is published at once. Otherwise a request starts only when none is already
     * running for this hotel, so repeated calls during loading do not issue duplicate requests.
     */
    fun loadTourGallery(idHotel: Int) {
        val tourGallery = gallerySyncingTool.getItems(idHotel.toString())
        if (tourGallery != null) {
            liveRequestedGalleryInfo.value = tourGallery
        } else if (!gallerySyncingTool.isLoading(idHotel)) {
            galleryLoadingUseCase.invoke(idHotel) { photoGallery ->
                photoGallery.either({
                    // On failure, onImagesLoaded is still called without URLs, which takes the
                    // hotel out of the loading state, but nothing is published.
                    gallerySyncingTool.onImagesLoaded(idHotel)
                }, { gallery ->
                    val response = gallerySyncingTool.onImagesLoaded(
                        idHotel,
                        gallery.map { it.url })
                    liveRequestedGalleryInfo.value = response
                })
            }
        }
    }

    /**
     * Uses postValue because loadNextPage calls it from an IO coroutine. The other two setters use
     * the value setter and so must be called on the main thread.
     */
    fun setHotelsFound() {
        val newState = HotelLoadingStateModel(
            isAnyHotelFound = true,
            isLoadingFinished = true,
        )
        // The check compares against the current value. A post that has not been delivered yet is
        // not seen, so two quick calls can both post.
        if (newState != isHotelsLoadedLiveData.value) {
            isHotelsLoadedLiveData.postValue(newState)
        }
    }

    fun setHotelFoundInProgress() {
        val newState = HotelLoadingStateModel(
            isAnyHotelFound = false,
            isLoadingFinished = false,
        )
        if (newState != isHotelsLoadedLiveData.value) {
            isHotelsLoadedLiveData.value = newState
        }
    }

    fun setHotelsNotFound() {
        val newState = HotelLoadingStateModel(isAnyHotelFound = false, isLoadingFinished = true)
        if (newState != isHotelsLoadedLiveData.value) {
            isHotelsLoadedLiveData.value = newState
        }
    }

    /**
     * Reports the empty result through the repository on the IO dispatcher, with no result
     * returned to the caller.
     */
    fun onHotelsNotFound() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.onHotelsNotFound()
        }
    }

    fun setSearchOtherHotels() {
        isSearchOtherHotels = true
    }

    fun clearOtherHotelSearch() {
        isSearchOtherHotels = false
    }

    /**
     * Clears only the hotel id and name filters. The list, page and search id stay until the next
     * load.
     */
    fun resetHotelsSearch() {
        searchParams?.apply {
            hotelsId = arrayListOf()
            hotelsName = arrayListOf()
        }
        selectedHotelsFromSearch = null
    }

    /**
     * True only when the current list holds at least one hotel. Reads the value directly, so posts
     * not yet delivered are not counted.
     */
    fun isHotelsFound(): Boolean {
        return !(updateHotelListLiveData.value.isNullOrEmpty())
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    /**
     * Must be called on the main thread, since it uses the value setter of
     * updateHotelListLiveData. It resets the page, the queue and the state before the network
     * call, so no answer from the previous search is merged into the new one.
     */
    fun startLoadData(
        searchParamsModel: TourSearchParamsModel,
        isHotel: Boolean,
        isFirstLoading: Boolean = false,
    ) {
        logUnlimited("---HotelsListingViewModel->startLoadData->")
        this.isFirstLoading = isFirstLoading
        updateHotelListLiveData.value = null
        currentPage = -1
        // Queued next-page requests belong to the old search and would otherwise be served by
        // loadPage against the new one.
        synchronized(poolRequest) { poolRequest.clear() }
        // The old job's ensureActive then drops any answer it is still waiting for.
        currentJob?.cancel()
        _searchDataState.update { HotelsListingSearchDataState(isSearchDone = false, data = null) }

        // Once started, the search stores its expiry time in milliseconds. For example, a ttl of
        // 600 seconds gives now + 600000. The id is saved into the state before the first page is
        // requested, because loadNextPage reads the id from searchDataState and returns at once
        // without it.
        viewModelScope.launch(Dispatchers.IO) {
            repository.startSearch(searchParamsModel, isHotel)
                .either({
                    failure.postValue(it)
                }, { data ->
                    htKzAppPreferences.setTourSearchLastTimeEnd(
                        dateToolV2.getCurrentTimeInMillis() + data.ttl * 1000
                    )
                    _searchDataState.update { oldState -> oldState.copy(searchId = data.id) }
                    loadNextPage(isHotel = isHotel)
                })
        }
    }

    /**
     * Reuses the existing search id with the current filters, sort and price bounds from page 0.
     * The request queue and searchDataState are not reset here.
     */
    fun startLoadWithFilters(isHotel: Boolean) {
        currentPage = -1
        currentJob?.cancel()
        updateHotelListLiveData.value = null
        loadNextPage(isHotel = isHotel)
    }

    private fun getSortType(): String {
        return resolveSortTypeToServer(sortType)
    }

    /**
     * Queues the page after the current one and waits for the running job to be cancelled. A
     * finished search cancels its own job, so the handler then loads the page. If currentJob is
     * null, nothing is registered and the request just stays queued. A job that has already
     * completed runs the handler at once with its completion cause.
     */
    fun loadNextPage(isOrderHotelFlow: Boolean) {
        synchronized(poolRequest) { poolRequest.add(currentPage + 1) }
        currentJob?.invokeOnCompletion { e ->
            if (e is CancellationException) {
                loadPage(isOrderHotelFlow)
            }
        }
    }

    /**
     * All queued requests collapse into a single append of the next page. Nothing is requested
     * when the server has reported the last page.
     */
    private fun loadPage(isOrderHotelFlow: Boolean) {
        synchronized(poolRequest) {
            if (poolRequest.isNotEmpty() && !isLastPage) {
                poolRequest.clear()
                loadNextPage(isHotel = isOrderHotelFlow, isNewPage = true)
            }
        }
    }

    /**
     * Each call starts a new job and stores it in currentJob. withInc false repeats the same page,
     * which is how a search still running on the server is polled. isNewPage true appends the
     * answer to the shown list instead of replacing it.
     */
    private fun loadNextPage(withInc: Boolean = true, timeout: Long = 0, isHotel: Boolean, isNewPage: Boolean = false) {
        if (withInc) currentPage++
        currentJob = viewModelScope.launch(Dispatchers.IO) {
            val searchId = searchDataState.value.searchId ?: return@launch
            if (timeout > 0) {
                delay(timeout)
            }
            // For example, with available prices 100–900 and filters 100 and 500, only the maximum
            // of 500 is sent. The minimum goes as null because it equals the available bound.
            val min = availablePrices?.min?.value
            val max = availablePrices?.max?.value
            val page = repository.loadingPage(
                searchId, currentPage, filterLiveData.value ?: mapOf(),
                getSortType(), isHotel, DEFAULT_HOTELS_LIST_PAGE_SIZE,
                smartFilters,
                if (minPriceFilter == min) null else minPriceFilter,
                if (maxPriceFilter == max) null else maxPriceFilter
            )
            // A job cancelled during the request (a new search or filters) drops its answer.
            ensureActive()
            // Failures are posted to the base failure LiveData. On success, isLastPage becomes
            // true once the reported page count is not above the current page index. For example,
            // 3 pages at index 3 gives true.
            page.either({
                failure.postValue(it)
            }, { data ->
                isLastPage = data.pages <= currentPage
                if (data.searchIsDone.not()) {
                    // Schedules the next poll of the same page 1.5 s later before this job ends.
                    // currentJob then points to that new job, so a cancel from startLoadData or
                    // startLoadWithFilters reaches the poll.
                    loadNextPage(withInc = false, timeout = 1500, isHotel = isHotel, isNewPage = isNewPage)
                    if (data.tours.isNotEmpty()) {
                        // A first-page poll replaces the list with each new answer, while an
                        // appended page keeps what is already shown. filterPriceValueAndDistrict
                        // updates prices on hotels that are already listed.
                        val prevHotels = if (isNewPage) {
                            updateHotelListLiveData.value ?: emptyList()
                        } else {
                            emptyList()
                        }
                        val updatedHotels = prevHotels.filterPriceValueAndDistrict(
                            newValue = data.tours
                        )

                        searchProgressLivaData.postValue(data.total)
                        updateHotelListLiveData.postValue(updatedHotels)

                        _searchDataState.update { oldState ->
                            oldState.copy(isSearchDone = false, data = updatedHotels)
                        }
                    }
                } else {
                    // When the finished search returns no tours, the state is marked done with no
                    // data and the empty state is posted.
                    if (data.tours.isEmpty()) {
                        _searchDataState.update { oldState -> oldState.copy(isSearchDone = true, data = null) }
                        loadingStateLiveData.postValue(Const.SearchState.EMPTY_STATE)
                        // No newer job was launched in this branch, so currentJob is normally this
                        // job. Cancelling it completes the job with a CancellationException, which
                        // fires the handlers registered by the public loadNextPage.
                        currentJob?.cancel()
                    } else {
                        isFirstLoading = false
                        setHotelsFound()
                        var isNeedRefresh = false
                        val prevHotels = if (isNewPage) {
                            updateHotelListLiveData.value ?: emptyList()
                        } else {
                            emptyList()
                        }
                        // prevHotels is empty unless this is an appended page, and tours is not
                        // empty here, so only an append can match. For example, 25 shown hotels
                        // and 25 returned tours queue another page.
                        if (data.tours.size == prevHotels.size) isNeedRefresh = true
                        val existsHotels = prevHotels.filterPriceValueAndDistrict(
                            newValue = data.tours
                        )

                        updateHotelListLiveData.postValue(existsHotels)

                        _searchDataState.update { oldState -> oldState.copy(isSearchDone = true, data = existsHotels) }

                        loadingStateLiveData.postValue(Const.SearchState.FINISH_STATE)
                        if (isNeedRefresh) {
                            synchronized(poolRequest) { poolRequest.add(currentPage + 1) }
                        }
                        // Cancels this job so that any pending invokeOnCompletion handler runs
                        // loadPage. That handler serves the request queued above or one queued by
                        // the UI.
                        currentJob?.cancel()
                    }
                }
            })
        }
    }

    /**
     * With an empty receiver, every response is converted. Otherwise the price of each
     * already-listed hotel found in the response is overwritten in place. New hotels are then
     * appended, and distinctBy keeps the first copy of each hotel id.
     */
    private fun List<HttpHotelModel>.filterPriceValueAndDistrict(
        newValue: List<HttpHotelResponse>
    ): List<HttpHotelModel> {
        return if (isEmpty()) {
            newValue.map { it.convert() }
        } else {
            val filtered = map {
                val tour = newValue.firstOrNull { response -> response.hotelId == it.hotelId }
                if (tour != null) {
                    it.price.value = tour.price.value
                }
                it
            }

            // For example, a listed [A, B] and a response [B', C] give [A, B, C], where B carries
            // B' price.
            filtered.plus(newValue.map { it.convert() }).distinctBy { it.hotelId }
        }
    }

// ---------------------Firebase A/B

    /**
     * Get remote A/B config data
     */
    private suspend fun getABData(
        isOrderHotelFlow: Boolean,
    ) {
        logUnlimited("---HotelsListingViewModel->getABData->")
        // Marks the A/B state as loading and waits for the remote-config callback to complete the
        // three deferreds. A failed fetch completes them with null, which later counts as false.
        withContext(dispatchers.io) {
            _abDataState.update { oldState -> oldState.copy(isLoading = true) }
            val showRecommendedItemsTask = CompletableDeferred<Boolean?>()
            val showSortSelectorTask = CompletableDeferred<Boolean?>()
            val showShortsTask = CompletableDeferred<Boolean?>()
            firebaseHelper.fetchRemoteConfigNoContext { rc, result ->
                if (result) {
                    showRecommendedItemsTask.complete(rc.getBoolean(firebaseABShowRecommendedHotelsKey))
                    showSortSelectorTask.complete(rc.getBoolean(firebaseABShowSortSelectorKey))
                    showShortsTask.complete(rc.getBoolean(firebaseABShortsKey))
                } else {
                    showRecommendedItemsTask.complete(null)
                    showSortSelectorTask.complete(null)
                    showShortsTask.complete(null)
                }
            }
            // Each await suspends until the callback has run. The three decisions then run as
            // async children of this withContext scope and are awaited together. The order of the
            // destructured values follows the list order.
            val (
                isNeedToShowRecommendedItem,
                isNeedToShowSortSelectorInOnboard,
                isShorts,
            ) = listOf(
                isNeedToShowRecommendedItem(
                    isShowRecommendedHotelsItemAB = showRecommendedItemsTask.await(),
                    isOrderHotelFlow = isOrderHotelFlow
                ),
                isNeedToShowForcedSortSelectorInOnboarding(showSortSelectorTask.await()),
                isNeedToShowShortsItems(isShowShortsItemsAB = showShortsTask.await(), isOrderHotelFlow = isOrderHotelFlow),
            ).awaitAll()
            // Clears the loading flag, which lets the combine in init reach handleAbData.
            _abDataState.update { oldState ->
                oldState.copy(
                    isLoading = false,
                    isShowRecommendedHotelsItem = isNeedToShowRecommendedItem,
                    isShowSortSelector = isNeedToShowSortSelectorInOnboard,
                    isShowShortsItems = isShorts,
                )
            }
        }
    }

    /**
     * Is show forced tutorial over sort filter tutorial.
     */
    private fun CoroutineScope.isNeedToShowForcedSortSelectorInOnboarding(isShowSortSelectorAB: Boolean?): Deferred<Boolean> {
        // Shows the forced sort-selector tutorial only when the remote value is true and the
        // toggle is NORMAL. Null is treated as false.
        return async(dispatchers.default) {
            val isABShowResult = isShowSortSelectorAB ?: false
            fun isFnSwitcherShowResult(): Boolean {
                return SORT_SELECTOR_TUTORIAL_FEATURE_TOGGLE_FLAG == HotelsListingFeaturesToggleStates.NORMAL
            }
            return@async isABShowResult && isFnSwitcherShowResult()
        }
    }

    private fun CoroutineScope.isNeedToShowRecommendedItem(isShowRecommendedHotelsItemAB: Boolean?, isOrderHotelFlow: Boolean): Deferred<Boolean> {
        // Requires a true remote value, the NORMAL toggle, and not being in the order-hotel flow.
        // For example, a true remote value in the order-hotel flow still yields false.
        return async(dispatchers.default) {
            val isABShowResult = isShowRecommendedHotelsItemAB ?: false
            fun isFnSwitcherShowResult(): Boolean {
                return RECOMMENDED_HOTELS_FEATURE_TOGGLE_FLAG == HotelsListingFeaturesToggleStates.NORMAL && !isOrderHotelFlow
            }
            return@async isABShowResult && isFnSwitcherShowResult()
        }
    }

    private fun CoroutineScope.isNeedToShowShortsItems(isShowShortsItemsAB: Boolean?, isOrderHotelFlow: Boolean): Deferred<Boolean> {
        // The same rule as for recommended hotels, applied to the shorts key: a true remote value,
        // the NORMAL toggle, and not the order-hotel flow.
        return async(dispatchers.default) {
            val isABShowResult = isShowShortsItemsAB ?: false
            fun isFnSwitcherShowResult(): Boolean {
                return SHORTS_FEATURE_TOGGLE_FLAG == HotelsListingFeaturesToggleStates.NORMAL && !isOrderHotelFlow
            }
            return@async isABShowResult && isFnSwitcherShowResult()
        }
    }

    /**
     * Moves to the default dispatcher and forwards to the five-argument handleAbData, passing the
     * withContext scope so that anything it launches runs inside that call.
     */
    private suspend fun handleAbData(
        isSearchDone: Boolean,
        searchId: String,
        hotelsListingABState: HotelsListingABState,
        searchParams: TourSearchParamsModel,
    ) {
        logUnlimited("---HotelsListingViewModel->handleAbData->$hotelsListingABState")
        withContext(dispatchers.default) {
            handleAbData(hotelsListingABState, isSearchDone, searchId, searchParams, this)
        }
    }

    /**
     * Yields an empty string when the id is null or when no depart entry has a matching city id.
     * Otherwise it yields that entry's country name, or an empty string if the name is null.
     */
    fun getDepartCityCountryNameByDepartCityIdAsync(departCityId: Int?): Deferred<String> {
        return viewModelScope.async(dispatchers.default) {
            var countryName = ""
            departCityId?.let { id ->
                countryName = searchStartRepository.getDepartsData()
                    .firstOrNull { it.departCityModel?.id == id }?.countryModel?.name ?: ""
            }
            countryName
        }
    }

    /**
     * Launches the fetch on the IO dispatcher in the receiver scope, so it is cancelled with that
     * scope rather than with viewModelScope.
     */
    internal fun CoroutineScope.getRecommendedHotels(
        searchId: String,
        searchParams: TourSearchParamsModel
    ) {
        logUnlimited("---HotelsListingViewModel->getRecommendedHotels->")
        launch(dispatchers.io) {
            fetchRecommendedHotels(searchParams, searchId)
        }
    }

    /**
     * Returns the launched job. collectLatest cancels the handling of one resource when the
     * repository emits the next.
     */
    internal fun CoroutineScope.getShorts(
        departCityId: Int,
        destinationCountryId: Int,
    ) = launch(dispatchers.io) {
        logUnlimited("---HotelsListingViewModel->getShorts->")
        hotelsListingRepository.getShorts(departCityId, destinationCountryId)
            .collectLatest { handleShortsResource(it) }
    }
}
