/*
 * Runs a hotel tour search over a websocket and keeps a callback fed with the tour list stored in
 * the local database. A load opens a DB-backed LiveData and observes it, then creates a
 * connection, authorizes it with the device key and starts the search. Each result batch is saved
 * through a use case while counters track stored batches against the operation total that finish
 * messages report. Assigning tripleResult checks whether the search is complete, and if so
 * triggers one last DB read and the finish callback. The callback should be set before loading,
 * since errors, lists, visibility and finish are reported only through it.
 */
package kz.dalbera.service.hotel_loading

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import kotlin.coroutines.resume
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kz.dalbera.common.consts.Const
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.data.network.socket.HtWebSocketConnection
import kz.dalbera.data.storage.local.DeveloperModePersistenceCache
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.ClearSearchDataUseCase
import kz.dalbera.interactor.HotelListLoadingDbUseCase
import kz.dalbera.interactor.HotelLoadingUseCase
import kz.dalbera.interactor.filters.FilterLoadingUseCase
import kz.dalbera.interactor.filters.FilterPreLoading
import kz.dalbera.interactor.tour_search.ToursSearchUseCase
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.additional.NetworkHandler
import timber.log.Timber

/**
 * appStorage and htKzAppPreferences share a type: appStorage supplies the device key for
 * authorization, while htKzAppPreferences is handed to each new socket connection.
 */
class HotelLoaderHelper(
    internal val loadingUseCase: HotelLoadingUseCase,
    private val filterPreLoading: FilterPreLoading,
    private val clearSearchDataUseCase: ClearSearchDataUseCase,
    private val toursSearchUseCase: ToursSearchUseCase,
    internal val appStorage: HtKzAppPreferences,
    private val filtersUseCase: FilterLoadingUseCase,
    private val htKzAppPreferences: HtKzAppPreferences,
    private val networkHandler: NetworkHandler,
    private val developerPersistenceCache: DeveloperModePersistenceCache,
    private val hotelListLoadingDbUseCase: HotelListLoadingDbUseCase,
    private val localeTool: LocaleTool
) {
    internal val TAG = javaClass.simpleName

    companion object {
        /**
         * Sent as percentForAction when a search starts; the isAction flag that comes back to
         * searchProgressHandler is what makes the tours visible.
         */
        private const val PERCENT_FOR_SHOW = 40
    }

    init {
        Timber.tag(TAG).v("---------------------------------")
    }

    private var filterModel: FilterResultModel? = null
    private var isFinish: Boolean = false
    private var operationCount: Int = 0
    /**
     * -1 means no finish message has reported an operation count yet, so it can never equal the
     * non-negative operationCount in the finish check.
     */
    private var totalOperationCount: Int = -1
    private var toursDbLiveData: LiveData<List<TourModel>>? = null
    private var hardLoadingJob: Job? = null
    /**
     * A single instance, so removeObserver can detach exactly the observer that cleanLoadingFromDB
     * attached.
     */
    private var toursObserver = Observer<List<TourModel>> { handleToursList(it) }
    /**
     * Three states: false means visibility is not yet due, true means onVisibleState is pending,
     * and null means it was already sent, which blocks isAction from setting it again until
     * invalidateParams restores false.
     */
    private var isVisible: Boolean? = false
    /**
     * Every connection made by runToursSearch is added here and leaves when its search finishes or
     * all are unsubscribed; the finish check requires this list to be empty.
     */
    private var socketConnectionList: MutableList<HtWebSocketConnection> = mutableListOf()
    private var loadingCallback: OnLoadingFilterCallback? = null
    private var searchParams: TourSearchParamsModel? = null
    internal var sortType = SortType.CHIP

    var isAlive = true

    // Once every expected operation is processed and the search has finished, reload from DB to finish
    private var tripleResult: Triple<Int, Int, Boolean> by Delegates.observable(Triple(0, -1, false)) { _, _, newValue ->
        if (newValue.first == newValue.second && socketConnectionList.isEmpty() && newValue.third) {
            // The trailing lambda binds to unitV2, so handleToursList is skipped here; that
            // matters because handleToursList reassigns tripleResult and would re-enter this
            // check.
            hardLoadingFromDb {
                performFinishState(it)
            }
        }
    }

    @MainThread
    fun setOnLoadingCallback(loadingCallback: OnLoadingFilterCallback) {
        this.loadingCallback = loadingCallback
    }

    /**
     * Resets counters and flags for a fresh search; the reset tripleResult, with a total of -1,
     * cannot satisfy the finish check.
     */
    private fun invalidateParams() {

        isVisible = false
        isAlive = true
        isFinish = false

        operationCount = 0
        totalOperationCount = -1
        tripleResult = Triple(0, -1, false)

    }

    /**
     * Stops the search: clears counters and flags, detaches the DB observer, cancels any running
     * one-shot DB read and unsubscribes every open connection.
     */
    @MainThread
    fun cancelToursSearch() {

        isAlive = false
        operationCount = 0
        totalOperationCount = -1

        isFinish = false
        isVisible = false

        // LiveData observers may only be removed on the main thread, and this method is also
        // reached from the socket error callback, so the removal is posted to Main.
        GlobalScope.launch(Dispatchers.Main) {
            toursDbLiveData?.removeObserver(toursObserver)
        }

        tripleResult = Triple(0, -1, false)

        hardLoadingJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        unsubscribeFromAllRequests()

    }

    /**
     * Requests filter data for the current filterModel. It runs on each non-empty list from
     * handleToursList, so filters reload whenever the observed tours change.
     */
    private fun loadFilters() {
        filtersUseCase.invoke(
            FilterLoadingUseCase.FilterLoadingUseCaseRequest(
                -1,
                filterModel
            )
        ) {
            it.either(
                {
                    loadingCallback?.onErrorState(it)
                },
                {
                    loadingCallback?.onFilterLoadingState(it)
                }
            )
        }
    }

    /**
     * Only re-attaches the DB observer with the new sort and filter; no new network search is
     * started.
     */
    @MainThread
    fun changeSortType(sortType: SortType, filterModel: FilterResultModel?) {

        this.filterModel = prepareMainFilter(filterModel)
        this.sortType = sortType

        cleanLoadingFromDB()

    }

    /**
     * Reuses the parameters stored by loadTourList and does nothing if loadTourList never ran; it
     * runs a filter search when filterParams is present.
     */
    @MainThread
    fun restartSearch() {

        this.searchParams?.let { params ->
            // Drops the connections still in the list, so that one new search takes their place.
            unsubscribeFromAllRequests()
            runToursSearch(
                params,
                params.filterParams != null
            )
        }

    }

    /**
     * Reads the DB once with the new filter and sort. On success unit runs first: it sets
     * isVisible and re-attaches the observer, which starts a new search. Then, because unitV2 is
     * absent, the list goes to handleToursList, which can fire onVisibleState right away. The
     * given searchParams are not stored for restartSearch.
     */
    @MainThread
    fun filterToursList(
        searchParams: TourSearchParamsModel,
        filterModel: FilterResultModel? = null,
        sortType: SortType = SortType.CHIP
    ) {

        this.filterModel = prepareMainFilter(filterModel)
        this.sortType = sortType

        hardLoadingFromDb({
            isVisible = true
            cleanLoadingFromDB {
                runToursSearch(searchParams, searchParams.filterParams != null)
            }
        })

    }

    /**
     * Stores the parameters for restartSearch, preloads filters for the country and departure
     * city, and clears the previous search data before observing the DB and starting a non-filter
     * search.
     */
    @MainThread
    fun loadTourList(
        searchParams: TourSearchParamsModel,
        sortType: SortType = SortType.CHIP,
        filterModel: FilterResultModel?
    ) {

        this.searchParams = searchParams

        this.filterModel = prepareMainFilter(filterModel)
        this.sortType = sortType

        filterPreLoading.invoke(
            FilterPreLoading.FilterPreLoadingRequest(
                searchParams.countryId,
                searchParams.departCityId
            )
        )
        clearSearchDataUseCase.invoke(UseCase.None()) {
            cleanLoadingFromDB {
                runToursSearch(searchParams, false)
            }
        }

    }

    /**
     * Replaces the observed LiveData. The optional unit runs before the old observer is removed;
     * sort and filter are captured at that moment, and the coroutine suspends until the use case
     * delivers a flow.
     */
    private fun cleanLoadingFromDB(unit: (() -> Unit)? = null) {

        Timber.tag(TAG).v("cleanLoadingFromDB")

        GlobalScope.launch(Dispatchers.Main) {

            unit?.invoke()
            toursDbLiveData?.removeObserver(toursObserver)

            val filterModel = this@HotelLoaderHelper.filterModel
            val sortType = this@HotelLoaderHelper.sortType

            toursDbLiveData = suspendCancellableCoroutine { coroutine ->
                loadingUseCase.invoke(
                    HotelLoadingUseCase.HotelLoadingUseCaseRequest(
                        sortType,
                        filterModel
                    )
                ) { response ->
                    response.either(
                        {
                            loadingCallback?.onErrorState(it)
                        },
                        { toursFlow ->

                            coroutine.resume(toursFlow.asLiveData())
                        }
                    )

                    // resume is called only on success, so without this cancel a failed request
                    // would leave the coroutine suspended forever. Cancelling skips the assignment
                    // and observeForever, leaving toursDbLiveData at the old instance with no
                    // observer.
                    if (response.isLeft) coroutine.cancel()

                    Timber.tag(TAG).v("cleanLoadingFromDB -> loadingUseCase")

                }
            }
            // observeForever is not tied to a lifecycle; the observer stays until
            // cancelToursSearch, performFinishState or the next call here removes it.
            toursDbLiveData?.observeForever(toursObserver)

        }

    }

    /**
     * One-shot DB read. On success unit runs first; the list then goes to unitV2 if given,
     * otherwise to handleToursList. The job is kept so cancelToursSearch can cancel it, and each
     * call overwrites the previous one.
     */
    private fun hardLoadingFromDb(
        unit: (() -> Unit)? = null,
        unitV2: ((List<TourModel>) -> Unit)? = null
    ) {

        Timber.tag(TAG)
            .v("hardLoadingFromDb(v1 = ${unit != null}, v2 = ${unitV2 != null})")

        hardLoadingJob = hotelListLoadingDbUseCase.invoke(
            HotelListLoadingDbUseCase.HotelLoadingRequest(
                sortType,
                filterModel
            )
        ) {
            it.either(
                {
                    loadingCallback?.onErrorState(it)
                },
                {
                    unit?.invoke()

                    if (unitV2 == null) {
                        Timber.tag(TAG).v("hardLoadingFromDb -> handleToursList")
                        handleToursList(it)
                    }

                    Timber.tag(TAG).v("hardLoadingFromDb -> tourListLoadingFromDBUseCase(${it.size})")

                    unitV2?.invoke(it)

                }
            )
        }
    }

    @MainThread
    private fun runToursSearch(
        searchParams: TourSearchParamsModel,
        isFilter: Boolean
    ) {

        // A new connection is made per search and added to the list before connecting, so the
        // finish check counts it as pending.
        val currentConnection = HtWebSocketConnection(
            htKzAppPreferences,
            networkHandler,
            developerPersistenceCache,
            localeTool
        )

        socketConnectionList.add(currentConnection)

        if (currentConnection.readyForDataTransfer()) {
            startSearch(currentConnection, searchParams, isFilter)
        } else {
            currentConnection.createConnection(object :
                HtWebSocketConnection.WebSocketStateListener {
                override fun onSocketReady(createdSessionId: Long?) {
                    startSearch(currentConnection, searchParams, isFilter)
                }

                override fun onSocketDisconnect() {}

                // Reports the failure, resets state, then cancels everything, which also
                // unsubscribes this connection and empties the list.
                override fun onSocketError(sessionId: Long?, failure: Failure) {
                    loadingCallback?.onErrorState(failure)
                    invalidateParams()
                    cancelToursSearch()
                }
            })
        }

    }

    private fun startSearch(
        currentConnection: HtWebSocketConnection,
        searchParams: TourSearchParamsModel,
        isFilter: Boolean = false
    ) {

        // Counters reset each time a connection starts, so counts from an earlier search begin
        // again at zero.
        invalidateParams()

        GlobalScope.launch(Dispatchers.IO) {
            // The device key is read on the IO dispatcher before authorization.
            val token = appStorage.getDeviceKeyValue()

            currentConnection.authorizeConnection(token, null) { status, error ->
                processSocketAuthorization(currentConnection, status, error, searchParams, isFilter)
            }
        }

    }

    /**
     * Emptying the list satisfies the connection part of the finish check.
     */
    private fun unsubscribeFromAllRequests() {
        for (socketConnection in socketConnectionList)
            socketConnection.unsubscribeFromAllRequests()
        socketConnectionList.clear()
    }

    /**
     * On successful authorization the hotel search starts with searchProgressHandler as its
     * listener; otherwise the error text is reported as a server error.
     */
    private fun processSocketAuthorization(
        connection: HtWebSocketConnection,
        state: Boolean,
        errorData: String?,
        searchParams: TourSearchParamsModel,
        isFilter: Boolean = false
    ) {

        if (state) {
            connection.startToursSearch(
                listenerV5 = ::searchProgressHandler,
                searchParams = searchParams,
                isFilterSearch = isFilter,
                percentForAction = PERCENT_FOR_SHOW,
                isHotelsSearch = true
            )
        } else {
            loadingCallback?.onErrorState(Failure.ServerErrorWithDescription(Const.ResponseCode.SERVER_ERROR, errorData))
        }
    }

    private fun searchProgressHandler(
        connection: HtWebSocketConnection,
        subscriptionName: String,
        data: Map<String, Any>?,
        isFinish: Boolean,
        isAction: Boolean,
        operations: Int,
        searchParams: TourSearchParamsModel
    ) {

        // Only messages for the search results subscription are handled; anything else is ignored.
        if ("search.results" == subscriptionName) {

            if (isFinish) {

                this.isFinish = isFinish
                // Totals add up across finish messages: a first finish reporting 3 operations sets
                // 3, and a later one reporting 4 makes 7, unless invalidateParams ran in between.
                this.totalOperationCount =
                    if (this.totalOperationCount >= 0) operations + this.totalOperationCount else operations

                // The finished connection, matched by id, is unsubscribed and then dropped from
                // the list.
                socketConnectionList.firstOrNull { it.getId() == connection.getId() }
                    ?.unsubscribeFromAllRequests()

                socketConnectionList.removeIf { it.getId() == connection.getId() }

                tripleResult = Triple(operationCount, totalOperationCount, this.isFinish)

                Timber.tag(TAG)
                    .v("searchProgressHandler = $totalOperationCount operationCount = $operationCount isFinish = $isFinish")

            }

            // isAction makes the tours visible unless onVisibleState was already sent (null).
            if (isAction && isVisible != null) {
                isVisible = true
            }

            // Each batch is stored through the use case; only a successful store counts. With a
            // total of 5, the fifth stored batch makes Triple(5, 5, true) and triggers the final
            // load.
            toursSearchUseCase(
                ToursSearchUseCase.TourSearchRequest(
                    data,
                    searchParams
                )
            ) {
                it.either(
                    {
                        loadingCallback?.onErrorState(it)
                    },
                    {
                        operationCount++

                        tripleResult = Triple(operationCount, totalOperationCount, this.isFinish)

                        Timber.tag(TAG)
                            .v("searchProgressHandler = $totalOperationCount operationCount = $operationCount isFinish = $isFinish")
                    }
                )

            }

        }
    }

    private fun performVisibleState() {

        // Fires at most once per search: isVisible becomes null right after the callback is posted
        // to the main thread.
        if (isVisible == true) {

            GlobalScope.launch(Dispatchers.IO) {

                withContext(Dispatchers.Main) {
                    loadingCallback?.onVisibleState()
                    Timber.tag(TAG).v("performVisibleState")
                }

            }
            isVisible = null

        }

    }

    private fun performFinishState(toursList: List<TourModel>?) {

        Timber.tag(TAG).v("init : performFinishState - isFinish: $isFinish")

        // isFinish is cleared first, so repeated finish checks deliver onFinishState only once per
        // search.
        if (isFinish) {

            isFinish = false

            Timber.tag(TAG).v("start : performFinishState(${toursList?.size})")

            GlobalScope.launch {

                withContext(Dispatchers.Main) {
                    // isMap is true when at least one tour has a hotel with non-zero latitude and
                    // longitude; a list whose only hotel has latitude 0 gives false.
                    val isMap =
                        toursList?.any {
                            it.hotelModel?.latitude.isNotNullOrZero() && it.hotelModel?.longitude.isNotNullOrZero()
                        } == true
                    val isEmpty = toursList.isNullOrEmpty()

                    // Removing the observer stops later DB changes from reaching onLoadingState
                    // after the finish.
                    toursDbLiveData?.removeObserver(toursObserver)
                    loadingCallback?.onFinishState(isEmpty, isMap)

                    Timber.tag(TAG)
                        .v("finish : performFinishState(${toursList?.size})")
                }

            }

        }
    }

    /**
     * Null or empty lists are not forwarded, but tripleResult is always reassigned, so every list
     * update re-runs the finish check.
     */
    private fun handleToursList(toursList: List<TourModel>?) {
        if (!toursList.isNullOrEmpty()) {
            loadingCallback?.onLoadingState(toursList)
            loadFilters()
            performVisibleState()
        }
        tripleResult = Triple(operationCount, totalOperationCount, isFinish)
    }

    /**
     * Returns the given model unchanged.
     */
    private fun prepareMainFilter(filterModel: FilterResultModel?): FilterResultModel? = filterModel


}
