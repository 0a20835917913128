/*
 * Builds a hotel's price calendar: a grid of price cells keyed by night count and date, loaded one
 * date page at a time and then extended to the left or right. Callers set mainSearchParams and
 * destinationModel, call setNightCount to fix the seven-count night window, and then call
 * loadTours. loadTours either polls a cached search by id or asks the repository for the calendar.
 * Each result goes through mergeDataAndShow into the shared cashData map, which is then posted to
 * allToursLiveData; when the server sends no calendar, a placeholder grid is used instead.
 * totalDateRangeLiveData holds the outer edges of all loaded dates, and each paging call moves out
 * from it.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.calendar.HttpPriceTableEntity
import kz.dalbera.data.network.socket.HtWebSocketConnection
import kz.dalbera.data.repository.HttpSearchProcessRepository
import kz.dalbera.data.storage.local.DeveloperModePersistenceCache
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.PriceCalendarCachingUseCase
import kz.dalbera.interactor.TourListLoadingFromDBUseCase
import kz.dalbera.interactor.tour_search.ToursForHotelSearchUseCase
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.utils.additional.NetworkHandler
import kz.dalbera.utils.managers.ResearchTourManager

class PriceCalendarViewModel(
    private val appStorage: HtKzAppPreferences,
    private val networkHandler: NetworkHandler,
    private val developerPersistenceCache: DeveloperModePersistenceCache,
    private val toursSearchUseCase: ToursForHotelSearchUseCase,
    private val tourListLoadingFromDBUseCase: TourListLoadingFromDBUseCase,
    private val priceTableCacheUseCase: PriceCalendarCachingUseCase,
    private val dateTool: DateTool,
    private val researchTourManager: ResearchTourManager,
    private val repository: HttpSearchProcessRepository,
    private val localeTool: LocaleTool
) : BaseAppViewModel() {

    /**
     * Created on first access, so a call to cancelToursSearch creates a connection if none exists
     * yet.
     */
    private val htWebSocketConnection: HtWebSocketConnection by lazy {
        HtWebSocketConnection(
            appStorage,
            networkHandler,
            developerPersistenceCache,
            localeTool
        )
    }

    /**
     * Plain flag, not LiveData. Every load method sets it to true, and within this class only
     * setDataLoaded sets it back to false.
     */
    private var isLoadingLiveData = true
    val isLoading: Boolean get() = isLoadingLiveData
    /**
     * The outer key is a night count and the inner key is a date string, matching the shape
     * generateEmptyDataMap builds.
     */
    var allToursLiveData: MutableLiveData<Map<Int, Map<String, HttpPriceTableEntity>>> =
        MutableLiveData()
    /**
     * The first and last date of everything loaded so far. loadTours replaces it, left paging
     * moves the first value earlier, and right paging moves the second value later.
     */
    var totalDateRangeLiveData: MutableLiveData<Pair<String, String>> = MutableLiveData()
    /**
     * Must be assigned before loadTours or currentTotalDateRange is used. The load methods
     * overwrite its nights and dates in place for each request.
     */
    lateinit var mainSearchParams: TourSearchParamsModel
    var destinationModel: DestinationModel? = null

    var filterResultModel: FilterResultModel? = null
    var selectedNightCount = 0

    private var selectedCellTour: HttpPriceTableEntity? = null
    lateinit var selectedDate: String

    private var isFinish: Boolean = false
    private var totalOperationCount = 0
    private var operationCount = 0
    private var nightCount = 0
    var isCacheLoaded = false
    /**
     * Set to true by loadRightPageTours and to false by loadLeftPageTours; loadTours leaves it
     * unchanged.
     */
    var isLastLoadingRight = false
        private set

    /**
     * Falls back to the search params' own dates until a range has been published.
     */
    val currentTotalDateRange: Pair<String, String>
        get() = totalDateRangeLiveData.value
            ?: Pair(mainSearchParams.dateFrom, mainSearchParams.dateTo)

    private val minSearchDate: String? by lazy {
        logUnlimited("---PriceCalendarViewModel->destinationModel?.minStartDate=${destinationModel?.minStartDate}")
        destinationModel?.minStartDate
    }
    /**
     * Lazy, so it is read from destinationModel once and kept. destinationModel must therefore be
     * set before the first setNightCount call, or the fallback of 4 is fixed for the life of this
     * object.
     */
    private val minSearchNights: Int by lazy { destinationModel?.nightRange?.min ?: 4 }
    private val maxSearchNights: Int by lazy { destinationModel?.nightRange?.max ?: 14 }

    /**
     * Stays -1 until setNightCount runs; loadTours copies it into the request unchanged.
     */
    var tableFromNightCount = -1

    var tableToNightCount = -1

    /**
     * Accumulates every page merged so far. The same map instance is posted again after each
     * merge.
     */
    var cashData: MutableMap<Int, MutableMap<String, HttpPriceTableEntity>> = mutableMapOf()

    var isMinDateAchievedLiveData = MutableLiveData(false)
    fun isMinDateAchieved() = isMinDateAchievedLiveData.value ?: false

    fun setSelectedCellTour(tourModel: HttpPriceTableEntity) {
        selectedCellTour = tourModel
    }

    fun getSelectedCellTour(): HttpPriceTableEntity? = selectedCellTour

    /**
     * Both dates are computed from the original start before it is overwritten below, so swapping
     * those steps would shift dateTo. Because totalDateRangeLiveData.value is set directly, this
     * must be called on the main thread.
     */
    fun loadTours(cacheSearchId: String?) {
        mainSearchParams.nightsFrom = tableFromNightCount
        mainSearchParams.nightsTo = tableToNightCount
        isLoadingLiveData = true
        val dateFrom =
            dateTool.getRangeMinusDateSting(
                mainSearchParams.dateFrom,
                destinationModel?.minStartDate,
                1,
                DateTool.DatePattern.YYYY_MM_DD_DASH
            ).lower
        logUnlimited("---PriceCalendarViewModel->loadTours->minDate=${destinationModel?.minStartDate}")
        logUnlimited("---PriceCalendarViewModel->loadTours->dateFrom=$dateFrom")

        val dateTo = dateTool.getRangPlusDateSting(
            mainSearchParams.dateFrom,
            7 - 2,
            DateTool.DatePattern.YYYY_MM_DD_DASH
        ).upper
        mainSearchParams.dateFrom = dateFrom
        mainSearchParams.dateTo = dateTo
        totalDateRangeLiveData.value = Pair(dateFrom, dateTo)
        checkMinDateLoaded()
        // With a cache id, only the first hotel id is polled. If hotelsId is null, nothing is
        // loaded and the loading flag stays set.
        if (cacheSearchId != null) {
            mainSearchParams.hotelsId?.let { hotelsId ->
                loadCachedTours(
                    hotelsId.first(),
                    cacheSearchId
                )
            }
        } else {
            Log.e("trace-calendar", "dateFrom >> $dateFrom")
            Log.e("trace-calendar", "dateTo >> $dateTo")
            Log.e("trace-calendar", "mainSearchParams >> $mainSearchParams")

            // The network call runs on IO. A success with no calendar still posts a placeholder
            // grid, so observers always get a value.
            viewModelScope.launch(Dispatchers.IO) {
                repository.loadPriceCalendar(mainSearchParams)
                    .either({
                        Log.e("trace-calendar", "loadPriceCalendar >> fail")
                        handleFailure(it)
                    }, {
                        Log.e("trace-calendar", "loadPriceCalendar >> ${it.calendar}")
                        val calendar = it.calendar
                        if (calendar != null) mergeDataAndShow(calendar)
                        else mergeDataAndShow(generateEmptyDataMap())
                    })
            }
        }
    }

    /**
     * Loads the page just before the current left edge: dateTo is one step back from that edge,
     * and the range ends six steps before it. Failures are only logged here; handleFailure is not
     * called.
     */
    fun loadLeftPageTours() {
        Log.e("trace-calendar", "!!!!!!loadLeftPageTours")
        isLastLoadingRight = false
        isLoadingLiveData = true
        val dateTo = dateTool.getRangeMinusDateSting(
            currentTotalDateRange.first,
            destinationModel?.minStartDate,
            1,
            DateTool.DatePattern.YYYY_MM_DD_DASH
        ).lower
        val dateFrom = dateTool.getRangeMinusDateSting(
            dateTo!!,
            destinationModel?.minStartDate,
            6,
            DateTool.DatePattern.YYYY_MM_DD_DASH
        )
        mainSearchParams.dateFrom = dateFrom.lower
        mainSearchParams.dateTo = dateFrom.upper
        // The right edge is read from the old range before the new value is stored, so it is kept.
        totalDateRangeLiveData.value = Pair(dateFrom.lower, currentTotalDateRange.second)
        checkMinDateLoaded()

        viewModelScope.launch(Dispatchers.IO) {
            repository.loadPriceCalendar(mainSearchParams)
                .either({
                    Log.e("trace-calendar", "loadPriceCalendar >> fail")
                }, {
                    Log.e("trace-calendar", "loadPriceCalendar >> ${it.calendar}")
                    val calendar = it.calendar
                    if (calendar != null) {
                        mergeDataAndShow(calendar)
                    } else {
                        mergeDataAndShow(generateEmptyDataMap())
                    }
                })
        }
    }

    /**
     * Loads the page starting one step after the current right edge and spanning six more. The
     * min-date flag is not rechecked here.
     */
    fun loadRightPageTours() {
        Log.e("trace-calendar", "!!!!!!loadRightPageTours")
        isLastLoadingRight = true
        isLoadingLiveData = true
        val dateFrom = dateTool.getRangPlusDateSting(
            currentTotalDateRange.second,
            0 + 1,
            DateTool.DatePattern.YYYY_MM_DD_DASH
        ).upper
        val dateTo = dateTool.getRangPlusDateSting(
            dateFrom!!,
            6,
            DateTool.DatePattern.YYYY_MM_DD_DASH
        )
        mainSearchParams.dateFrom = dateTo.lower
        mainSearchParams.dateTo = dateTo.upper
        totalDateRangeLiveData.value = Pair(currentTotalDateRange.first, dateTo.upper)
        viewModelScope.launch(Dispatchers.IO) {
            repository.loadPriceCalendar(mainSearchParams)
                .either({
                    Log.e("trace-calendar", "loadPriceCalendar >> fail")
                }, {
                    Log.e("trace-calendar", "loadPriceCalendar >> ${it.calendar}")
                    val calendar = it.calendar
                    if (calendar != null) {
                        mergeDataAndShow(calendar)
                    } else {
                        mergeDataAndShow(generateEmptyDataMap())
                    }
                })
        }
    }

    private fun generateEmptyDataMap(
        column: Int = 7,
        row: Int = 7
    ): MutableMap<Int, MutableMap<String, HttpPriceTableEntity>> {
        val data: MutableMap<Int, MutableMap<String, HttpPriceTableEntity>> = mutableMapOf()
        for (i in 0 until column) {
            val prices = mutableMapOf<String, HttpPriceTableEntity>()
            // Dates are counted from the current left edge, at offsets 0 to 6.
            val startDate = currentTotalDateRange.first
            for (j in 0 until row) {
                val date =
                    dateTool.getRangPlusDateSting(
                        startDate,
                        j,
                        DateTool.DatePattern.YYYY_MM_DD_DASH
                    ).upper
                prices[date] =
                    HttpPriceTableEntity("", "", null, false, i)
            }
            data[mainSearchParams.nightsFrom] = prices
        }
        return data

    }

    /**
     * Clears the loading flag; no load path in this class calls it.
     */
    fun setDataLoaded() {
        isLoadingLiveData = false
    }

    /**
     * Merging runs on the main thread, so cashData is only changed on one thread even though the
     * loads finish on IO. New cells replace cached cells with the same date. Example: cache {5:
     * {d1: a}} merged with {5: {d1: b, d2: c}, 6: {d1: e}} gives {5: {d1: b, d2: c}, 6: {d1: e}}.
     */
    internal fun mergeDataAndShow(data: Map<Int, Map<String, HttpPriceTableEntity>>) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            data.forEach { key, value ->
                val dataForRow = if (cashData.containsKey(key)) cashData[key] else mutableMapOf()
                dataForRow?.putAll(value)
                if (dataForRow != null) {
                    cashData[key] = dataForRow
                }
            }
            cashData.forEach { key, value ->
                val dataForRow = data[key] ?: emptyMap()
                value.putAll(dataForRow)
            }
            allToursLiveData.postValue(cashData)
        }
    }

    private fun checkMinDateLoaded() {
        // Exact string comparison, so both dates must use the same format. It is posted, which
        // makes it callable from any thread; a null minStartDate always gives false.
        isMinDateAchievedLiveData.postValue(mainSearchParams.dateFrom == destinationModel?.minStartDate)
    }

    fun cancelToursSearch() {
        htWebSocketConnection.unsubscribeFromAllRequests()
    }

    /**
     * Polls every two seconds until the cached search reports it is completed. A failure goes to
     * handleFailure and ends the polling. Each poll is a new coroutine in viewModelScope, so
     * clearing the view model stops the loop.
     */
    internal fun loadCachedTours(hotelId: Int, searchId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val priceTableCacheResponse = repository.getCachedPriceCalendar(hotelId, searchId)
            priceTableCacheResponse.either(this@PriceCalendarViewModel::handleFailure, {
                // Completed: the calendar, or a placeholder grid if it is missing, is merged and
                // shown.
                if (it.isCompleted) launch(Dispatchers.Main) {
                    val calendar = it.calendar
                    if (calendar != null) mergeDataAndShow(calendar)
                    else mergeDataAndShow(generateEmptyDataMap())
                }
                // Cached search still running: poll again after a pause
                else launch(Dispatchers.IO) {
                    delay(2000)
                    loadCachedTours(hotelId, searchId)
                }
            })
        }
    }

    // Seven-column night window starting one below the given count, clamped to the destination's night range
    fun setNightCount(nightCount: Int) {
        this.nightCount = nightCount
        // Starts one below the chosen count but never below the minimum. With the defaults 4–14,
        // nightCount 7 gives 6 and nightCount 4 gives 4.
        tableFromNightCount =
            (nightCount - 1).let { f -> if (f < minSearchNights) null else f }
                ?: minSearchNights
        // Six more than the start, capped at the maximum. Example: start 6 gives 12; start 11
        // gives 17, which is capped to 14.
        tableToNightCount =
            (tableFromNightCount + 6).let { s -> if (s > maxSearchNights) null else s }
                ?: maxSearchNights
        // When the cap applies, the start is pulled back so the window still spans seven counts.
        // Example: nightCount 12 ends as 8..14 instead of 11..14.
        if (tableToNightCount == maxSearchNights) {
            tableFromNightCount = tableToNightCount - 6
        }
        Log.d("trace-http", "tableToNightCount >> ${tableToNightCount} >> ${tableFromNightCount}")
    }

}
