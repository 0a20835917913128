/*
 * Drives a tour price diagram by running socket-based tour searches and turning the results into
 * per-date price lists for the UI. Requests start in initLoading, loadAddition or updateNightCount
 * and pass through a params-preparation use case. They then reach readyForLoading, which connects
 * and authorizes the socket before starting the search. Result batches are converted, counted and
 * collected until the finish count is reached, then deduplicated, merged with the cache for the
 * current night count and published through LiveData. mainSearchParams must be assigned before any
 * of these entry points or prepareResult runs.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar

import android.util.Range
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.data.network.socket.HtWebSocketConnection
import kz.dalbera.data.storage.local.DeveloperModePersistenceCache
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.tour_price_diagram.TourPriceCounterUseCase
import kz.dalbera.interactor.tour_price_diagram.TourPriceResultUseCase
import kz.dalbera.interactor.tour_price_diagram.TourPriceSearchParamsPrepareUseCase
import kz.dalbera.interactor.tour_price_diagram.TourPriceSearchUseCase
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.price_diagram.TourPriceDiagramWrapper
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.additional.NetworkHandler
import timber.log.Timber

class TourPriceDiagramViewModel(
    private val tourPriceSearchUseCase: TourPriceSearchUseCase,
    private val tourPriceSearchParamsPrepareUseCase: TourPriceSearchParamsPrepareUseCase,
    private val priceResultUseCase: TourPriceResultUseCase,
    private val tourPriceCounterUseCase: TourPriceCounterUseCase,
    private val appStorage: HtKzAppPreferences,
    private val networkHandler: NetworkHandler,
    private val developerPersistenceCache: DeveloperModePersistenceCache,
    private val localeTool: LocaleTool
) : BaseAppViewModel() {

    //data
    private val htWebSocketConnection: HtWebSocketConnection by lazy {
        // Built on first access, so cancelToursSearch and every search reuse one connection for
        // the lifetime of the view model.
        HtWebSocketConnection(appStorage, networkHandler, developerPersistenceCache, localeTool)
    }

    val dateRangeLiveData = MutableLiveData<Pair<String, String>>()
    val nightRangeLiveData = MutableLiveData<Range<Int>>()
    /**
     * Holds the counted price list, the min-to-max price range and the smallest date, which
     * becomes an empty string when the use case gives none.
     */
    val loadingPriceListLiveData = MutableLiveData<Triple<List<TourPriceDiagramWrapper>, Range<Double>, String>>()
    val isLoadingLiveData = MutableLiveData<Boolean>()

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException;
     * prepareSearchParams replaces it with the use case's mainParams on each success.
     */
    lateinit var mainSearchParams: TourSearchParamsModel
    /**
     * Gathers the batches of the current search until it completes, and is cleared once a counted
     * list is published.
     */
    private var collectibleTourList: MutableList<TourPriceDiagramWrapper> = mutableListOf()
    /**
     * Every converted batch is appended here and never removed in this class; prepareResult hands
     * all of it to the result use case.
     */
    private val tempStorage = mutableListOf<TourPriceDiagramWrapper>()
    /**
     * Set only by a finishing "search.results" message and reset at the start of every search, so
     * it also gates updateNightCount.
     */
    private var isFinish = false
    /**
     * Expected batch count reported by the finish message; operationCount counts successfully
     * converted batches, and the search completes when the two match.
     */
    private var totalOperationCount = 0
    private var operationCount = 0

    /**
     * Keyed by night count, holding the use case's cacheList so a later search or a night switch
     * can reuse earlier results.
     */
    private val cacheMap = mutableMapOf<Int, List<TourPriceDiagramWrapper>>()

    var filterResultModel: FilterResultModel? = null
    /**
     * Latest prepared request, replayed by updateLastLoadingState; that call does nothing while it
     * is still null.
     */
    private var lastLoadingParams: TourSearchParamsModel? = null

    var nightCount = 0

    var destinationModel: DestinationModel? = null

    var selectedDate: String? = null
    var selectedTour: TourModel? = null
    var resultPair: Pair<TourSearchParamsModel, List<TourModel>>? = null

    fun updateLastLoadingState() {
        lastLoadingParams?.let { readyForLoading(it) }
    }

    fun prepareResult(date: String, night: Int) {
        val request = TourPriceResultUseCase.TourResultPriceRequest(
            mainSearchParams, tempStorage, date, night
        )
        // On success only resultPair changes; on failure it keeps its previous value.
        priceResultUseCase.invoke(request) { it.either(::handleFailure) { result -> resultPair = result } }
    }

    fun updateNightCount(count: Int,
                         dateFrom: String,
                         dateTo: String,
                         daysCount: Int) {
        nightCount = count
        // Night changes made while a search is still running only store the count, and no new
        // preparation starts.
        if (isFinish) {
            val cachePair = cacheMap[count]
            val minStartDate = destinationModel?.minStartDate
            // This is the same object as mainSearchParams, so the date assignments below change
            // the main params directly.
            val searchParams = mainSearchParams
            searchParams.dateTo = dateTo
            searchParams.dateFrom = dateFrom
            prepareSearchParams(
                TourPriceSearchParamsPrepareUseCase.SearchParamsPrepareRequest(
                    searchParams, daysCount, count, isUpdate = true,
                    minStartDate = minStartDate, cacheList = cachePair
                )
            )
        }
    }

    fun initLoading(daysCount: Int, isDoubleLoading: Boolean = false) {
        val minStartDate = destinationModel?.minStartDate
        prepareSearchParams(TourPriceSearchParamsPrepareUseCase.SearchParamsPrepareRequest(
            mainSearchParams, daysCount, nightCount,
            isInit = true,
            isDoubleLoading = isDoubleLoading, minStartDate = minStartDate
        ))
    }

    fun loadAddition(loadingPos: Int? = null) {
        val minStartDate = destinationModel?.minStartDate
        prepareSearchParams(TourPriceSearchParamsPrepareUseCase.SearchParamsPrepareRequest(
            mainSearchParams, 6, nightCount, loadingPos, minStartDate = minStartDate
        ))
    }

    private fun prepareSearchParams(request: TourPriceSearchParamsPrepareUseCase.SearchParamsPrepareRequest) {
        tourPriceSearchParamsPrepareUseCase.invoke(request) {
            it.either(::handleFailure) { resultParams ->
                resultParams.mainNightPair?.let(nightRangeLiveData::setValue)
                lastLoadingParams = resultParams.resultParams
                mainSearchParams = resultParams.mainParams
                // Only updateNightCount sets isUpdate. For those requests, a false isNeedRequest
                // redraws from cacheMap alone, with no socket traffic and no loading flag raised.
                if (request.isUpdate) {
                    if (resultParams.isNeedRequest) {
                        isLoadingLiveData.value = true
                        readyForLoading(resultParams.resultParams)
                    } else {
                        prepareTourPriceList(cacheMap[nightCount] ?: emptyList(), mainSearchParams)
                    }
                } else {
                    readyForLoading(resultParams.resultParams)
                }
            }
        }
    }

    private fun prepareTourPriceList(list: List<TourPriceDiagramWrapper>, searchParams: TourSearchParamsModel) {
        // These values are captured now, so the cache entry below goes to the night count at
        // request time even if nightCount changes before the callback.
        val nightCount = nightCount
        val startDate = searchParams.dateFrom
        val endDate = searchParams.dateTo
        val minStartDate = destinationModel?.minStartDate
        val selectedDate = selectedDate
        val request = TourPriceCounterUseCase.TourPriceCounterRequest(
            nightCount, list, startDate, endDate, selectedDate, true, minStartDate
        )
        // android.util.Range throws if the minimum is above the maximum, so the use case must
        // return minValue no greater than maxValue.
        tourPriceCounterUseCase.invoke(request) {
            it.either(::handleFailure) { result ->
                loadingPriceListLiveData.value = Triple(result.list, Range(result.minValue, result.maxValue), result.smallestDate.orEmpty())
                dateRangeLiveData.value = result.dateFrom to result.dateTo
                cacheMap[nightCount] = result.cacheList
                // Emptied so the next search does not merge batches from this one again.
                collectibleTourList.clear()
            }
        }
    }

    fun cancelToursSearch() {
        htWebSocketConnection.unsubscribeFromAllRequests()
    }

    private fun runToursSearch(searchParams: TourSearchParamsModel) {
        // Resetting before the socket check keeps counts from an earlier search from satisfying
        // the completion test of this one.
        operationCount = 0
        totalOperationCount = 0
        isFinish = false
        if (htWebSocketConnection.readyForDataTransfer()) startSearch(searchParams)
        else {
            // Disconnects are ignored; a socket error goes to handleFailure and no search starts.
            htWebSocketConnection.createConnection(object : HtWebSocketConnection.WebSocketStateListener {
                override fun onSocketDisconnect() { }
                override fun onSocketReady(createdSessionId: Long?) {
                    startSearch(searchParams)
                }
                override fun onSocketError(sessionId: Long?, failure: Failure) {
                    handleFailure(failure)
                }
            })
        }
    }

    private fun readyForLoading(tourSearchParamsModel: TourSearchParamsModel) {
        tourSearchParamsModel.apply {
            currency = appStorage.getCurrency()
            // The passed object itself is modified, so lastLoadingParams carries the currency and
            // search type too when it is replayed.
            searchType = 3
        }
        runToursSearch(tourSearchParamsModel)
    }

    private fun processSocketAuthorization(state: Boolean, errorData: String?, searchParams: TourSearchParamsModel) {
        if (state) {
            htWebSocketConnection.startToursSearch(listenerV3 = ::searchProgressHandler, searchParams = searchParams)
        } else {
            // A rejected authorization is reported as a server error with code 500, carrying the
            // error text.
            failure.value = Failure.ServerErrorWithDescription(500, errorData)
        }
    }

    private fun startSearch(searchParams: TourSearchParamsModel) {
        // Authorization runs on the IO dispatcher; the search itself starts only from its callback
        // once the state is true.
        viewModelScope.launch(Dispatchers.IO) {
            htWebSocketConnection.authorizeConnection(appStorage.getDeviceKeyValue(), null) { stateReady, errorData ->
                processSocketAuthorization(stateReady, errorData, searchParams)
            }
        }
    }

    private fun searchProgressHandler(subscriptionName: String,
                                      data: Map<String, Any?>?,
                                      isFinish: Boolean,
                                      operations: Int,
                                      requestParams: TourSearchParamsModel) {
        // Messages from any other subscription are dropped without being counted.
        if (subscriptionName == "search.results") {
            if (isFinish) {
                // The parameter shadows the field, so the field is written through this and read
                // inside the lambda through the labelled this.
                this.isFinish = true
                this.totalOperationCount = operations
            }
            tourPriceSearchUseCase.invoke(TourPriceSearchUseCase.TourPriceSearchRequest(data, requestParams, filterResultModel)) {
                it.either(::handleFailure) { result ->
                    operationCount++
                    collectibleTourList.addAll(result.tourList)
                    tempStorage.addAll(result.tourList)
                    Timber.tag("PRICE_DIAGRAM").v("$totalOperationCount $operationCount")
                    // Example: the finish message reports 3 operations, and the third batch
                    // converted without error triggers the merge. A batch whose conversion fails
                    // is never counted, so the count cannot reach the total.
                    if (this@TourPriceDiagramViewModel.isFinish && operationCount == totalOperationCount) {
                        // Cached entries are appended after the new ones, so a fresh tour wins
                        // over a cached tour with the same hash.
                        cacheMap[nightCount]?.let(collectibleTourList::addAll)
                        // keep only the first tour for each hash
                        val set = HashSet<String?>()
                        val tempList = mutableListOf<TourPriceDiagramWrapper>()
                        // Example: hashes A, B, A, null, null reduce to A, B, null, because a null
                        // hash is also a single key.
                        for (i in collectibleTourList) {
                            if (set.add(i.tourModel?.hash)) {
                                tempList.add(i)
                            }
                        }
                        collectibleTourList = tempList.toMutableList()
                        // The counted list is computed against mainSearchParams at completion
                        // time, not the params this search was started with.
                        prepareTourPriceList(collectibleTourList, mainSearchParams)
                    }
                }
            }
        }
    }
}
