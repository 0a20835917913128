/*
 * Holds the state of the tour and hotel search form: a mutable TourSearchParamsModel plus global
 * destination, date and meal selections, which the setter methods fill in from the UI.
 * setDefaultData merges a stored DefaultModel into that state and derives hotel-flow check-in and
 * check-out dates. beginTourSearch and beginHotelFlowSearch then persist the selection through the
 * update use case, publish the finished parameters through searchParamsLiveData and send an
 * analytics event. A separate path checks whether the chosen range has priced dates: it cancels
 * any running check under a mutex, then either marks dates as freely selectable or queries
 * calendar prices and publishes the outcome through a StateFlow. All selection state lives in
 * plain var properties that the methods read and write without locking.
 */
package kz.dalbera.presentation.screens.tour_search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kz.dalbera.common.consts.Const
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.diffBetweenDays
import kz.dalbera.common.util.toDate
import kz.dalbera.common.util.toStringDateByPattern
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.extention.isNotZero
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.data.network.model.calendar.CalendarPriceResponse
import kz.dalbera.data.network.model.calendar.ToursCalendarRequestModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.DefaultDataUpdateUseCase
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.RangeModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.result_data.FilterParams
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.screens.tour_search.state.AvailableDatesStatusState
import kz.dalbera.utils.tools.StatisticsTool

class TourSearchGlobalViewModel(
    private val dispatchers: IDispatchersProvider,
    private val htKzAppPreferences: HtKzAppPreferences,
    private val statisticsTool: StatisticsTool,
    private val updateUseCase: DefaultDataUpdateUseCase,
    private val dateTool: DateTool,
    internal val repository: SearchStartRepository,
    private val globalSharedParamsStore: GlobalSharedParamsStore,
    private val localeTool: LocaleTool,
) : BaseAppViewModel() {

    /**
     * Check-in and check-out strings for the hotel flow; beginHotelFlowSearch parses both with the
     * YYYY_MM_DD_DASH pattern to derive the night count, and the setter logs every assignment.
     */
    var hotelFlowSelectedDates: Pair<String, String>? = null
        set(value) {
            logUnlimited("---TourSearchGlobalViewModel->hotelFlowSelectedDates->SET=$value")
            field = value
        }
    /**
     * Date model last applied to the hotel flow; setDefaultData derives hotel dates only while
     * this is null, and setDateInfo updates this object in place when it exists.
     */
    var hotelFlowSelectedGlobalDateModel: DateModel? = null
        set(value) {
            logUnlimited("---TourSearchGlobalViewModel->hotelFlowSelectedGlobalDateModel->SET=$value")
            field = value
        }
    /**
     * Fallback night count for beginHotelFlowSearch when either hotel date string does not parse;
     * setDefaultData and setHotelDateInfo overwrite it.
     */
    var hotelNightsCount = 3

    var isAdditionalUse: Boolean = false
    var globalMealsList: List<MealModel>? = null
    var globalDestination: DestinationModel? = null
    /**
     * After setDefaultData this is the same object as hotelFlowSelectedGlobalDateModel, so a
     * change made through one reference shows through the other until setDateInfo replaces this
     * reference.
     */
    var globalDateModel: DateModel? = null
        set(value) {
            logUnlimited("---TourSearchGlobalViewModel->globalDateModel->SET=$value")
            field = value
        }
    /**
     * One FilterParams instance shared by setDestination and setStarsData, so regions and stars
     * build up on the same object, which is also assigned to searchParamsData.filterParams.
     */
    var filterModel: FilterParams? = null


    var isDataLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val updateStateLiveDate = MutableLiveData<Int>()
    val searchParamsLiveData = MutableLiveData<TourSearchParamsModel?>()
    var hotDepartModel = MutableLiveData<DepartCityModel?>()
    /**
     * Starts as AvailableDatesStatusState(false, true), the same pair written when the direction
     * allows any date to be chosen.
     */
    internal val _hasAvailableDatesState =
        MutableStateFlow(AvailableDatesStatusState(false, true))
    val hasAvailableDatesState: StateFlow<AvailableDatesStatusState> = _hasAvailableDatesState.asStateFlow()
    /**
     * Serializes cancelling the previous availability job and storing the new one, so two
     * overlapping calls cannot each start a job without cancelling the other.
     */
    private val mutexForAvailableDatesJob = Mutex()
    private var checkAvailableDatesJob: Job? = null
    private val _clickSelectorState = MutableStateFlow(Const.SelectedTourSearchState.STATE_SELECTED_TOUR_SEARCH)
    val clickSelectorState: StateFlow<Int> = _clickSelectorState.asStateFlow()
    /**
     * Set by the two begin methods; while true, setDestination forces both night bounds to the
     * destination's minimum.
     */
    var isOrderHotelFlow = false

    var recommendationStories: List<HotelStoryModel> = listOf()
    var viewedRecommendationStories: MutableSet<Int> = mutableSetOf()

    private var isSplitRoom = false

    /**
     * beginTourSearch and beginHotelFlowSearch publish this same instance to searchParamsLiveData,
     * so later setter calls also change the object that observers already received.
     */
    var searchParamsData: TourSearchParamsModel = TourSearchParamsModel()

    /**
     * Skips null values; collectLatest cancels an unfinished handler as soon as a newer parameter
     * set arrives.
     */
    init {
        viewModelScope.launch(dispatchers.default) {
            globalSharedParamsStore.globalSelectedMainSearchParams
                .filterNotNull()
                .collectLatest(::updateSelectedParamsFromGlobal)
        }
    }

    fun getStories(): List<HotelStoryModel> {
        return recommendationStories
    }

    /**
     * Resets only the search model, meals, destination and filter; date models, hotel-flow fields
     * and searchParamsLiveData keep their values.
     */
    fun clearSearchParams() {
        searchParamsData = TourSearchParamsModel()
        globalMealsList = null
        globalDestination = null
        filterModel = null
    }

    fun setStateClickSelectorTourSearchButtonState(state: Int) {
        _clickSelectorState.update {
            return@update state
        }
    }

    /**
     * Order matters here: toDefaultData first writes the night range into globalDateModel and the
     * result is stored as the new defaults, then the first search is flagged, and only then are
     * the parameters published. A null departCity is stored as -1.
     */
    fun beginTourSearch(departCity: Int?) {
        updateUseCase(searchParamsData.toDefaultData())

        htKzAppPreferences.setFirstSearchDone()

        isOrderHotelFlow = false

        searchParamsLiveData.value = searchParamsData.let {
            it.currency = htKzAppPreferences.getCurrency()
            it.language = localeTool.appLanguage
            it.departCityId = departCity ?: -1

            // When the global date model has a pair, its dates replace whatever dates the search
            // model held.
            globalDateModel?.datePair?.let { datePair ->
                it.dateFrom = datePair.first
                it.dateTo = datePair.second
            }

            it.isSplitRoom = it.isSplitRoom
            it.filterParams = searchParamsData.filterParams
            it
        }

        // Reads searchParamsData after it was completed above. Equal dates send one date with
        // isPeriod false; nights 6..6 send "6", while 5..9 sends "5 - 9".
        statisticsTool.findTourMainEvent(
            countryCode = globalDestination?.departCityModel?.countryCode ?: "",
            departCityName = globalDestination?.departCityModel?.name ?: "",
            countryName = globalDestination?.countryModel?.name ?: "",
            regionList = globalDestination?.countryModel?.regionList?.mapNotNull { it.name } ?: emptyList(),
            datePeriod = if (searchParamsData.dateFrom != searchParamsData.dateTo)
                "${searchParamsData.dateFrom} - ${searchParamsData.dateTo}" else searchParamsData.dateFrom,
            isPeriod = searchParamsData.dateFrom != searchParamsData.dateTo,
            nightsCount = if (searchParamsData.nightsFrom == searchParamsData.nightsTo)
                "${searchParamsData.nightsFrom}" else "${searchParamsData.nightsFrom} - ${searchParamsData.nightsTo}",
            peopleCountAdult = searchParamsData.adultsAmount,
            peopleCountChild = searchParamsData.childrenAges?.size ?: 0,
            filterStarsList = searchParamsData.filterParams?.stars ?: listOf(),
            mealTypeList = globalMealsList?.map { it.shortName } ?: listOf(),
            hotelList = searchParamsData.hotelsName ?: listOf(),
            isAddRoom = searchParamsData.isSplitRoom ?: false,
        )
    }

    /**
     * Same flow as beginTourSearch, but isHotel = true keeps toDefaultData from changing
     * globalDateModel's range, and the dates and nights come from the hotel-flow fields.
     */
    fun beginHotelFlowSearch() {
        logUnlimited("---TourSearchGlobalViewModel->beginHotelFlowSearch->")
        updateUseCase(searchParamsData.toDefaultData(isHotel = true))

        htKzAppPreferences.setFirstSearchDone()

        isOrderHotelFlow = true

        searchParamsLiveData.value = searchParamsData.let {
            val dateFrom = (hotelFlowSelectedDates?.first ?: "").toDate(
                dateTool = dateTool,
                pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
            )
            val dateTo = (hotelFlowSelectedDates?.second ?: "").toDate(
                dateTool = dateTool,
                pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
            )
            // Nights come from diffBetweenDays on the two parsed dates; if either parse gives
            // null, hotelNightsCount is used instead.
            val nightsCount = if (dateFrom != null && dateTo != null) {
                dateFrom.diffBetweenDays(dateTo).toInt()
            } else {
                hotelNightsCount
            }

            it.isSplitRoom = it.isSplitRoom
            it.currency = htKzAppPreferences.getCurrency()
            it.language = localeTool.appLanguage
            // Hotel search carries no depart city, which is the same -1 that beginTourSearch
            // stores for a null city.
            it.departCityId = -1

            // Both bounds get the same value, and missing hotel dates become empty strings.
            it.nightsFrom = nightsCount
            it.nightsTo = nightsCount
            it.dateFrom = hotelFlowSelectedDates?.first ?: ""
            it.dateTo = hotelFlowSelectedDates?.second ?: ""

            it
        }

        // Because nightsFrom equals nightsTo at this point, nightsCount is always a single number
        // here.
        statisticsTool.findHotelMainEvent(
            countryCode = globalDestination?.departCityModel?.countryCode ?: "",
            departCityName = globalDestination?.departCityModel?.name ?: "",
            countryName = globalDestination?.countryModel?.name ?: "",
            regionList = (globalDestination?.countryModel?.regionList?.mapNotNull { it.name } ?: emptyList()),
            datePeriod = if (searchParamsData.dateFrom != searchParamsData.dateTo)
                "${searchParamsData.dateFrom} - ${searchParamsData.dateTo}" else searchParamsData.dateFrom,
            isPeriod = searchParamsData.dateFrom != searchParamsData.dateTo,
            nightsCount = if (searchParamsData.nightsFrom == searchParamsData.nightsTo)
                "${searchParamsData.nightsFrom}" else "${searchParamsData.nightsFrom} - ${searchParamsData.nightsTo}",
            peopleCountAdult = searchParamsData.adultsAmount,
            peopleCountChild = searchParamsData.childrenAges?.size ?: 0,
            filterStarsList = searchParamsData.filterParams?.stars ?: listOf(),
            mealTypeList = globalMealsList?.map { it.shortName } ?: listOf(),
            hotelList = searchParamsData.hotelsName ?: listOf(),
        )
    }

    /**
     * Builds the snapshot that is persisted as the user's default search. In the tour flow it
     * first stores the current night bounds in globalDateModel.selectedRange, which changes shared
     * state. isFlex is true only when the date pair's ends differ; a missing pair compares null
     * with null and gives false.
     */
    private fun TourSearchParamsModel.toDefaultData(isHotel: Boolean = false): DefaultModel {
        if (!isHotel) {
            globalDateModel?.let {
                it.selectedRange = RangeModel(nightsTo, nightsFrom)
                logUnlimited("===TourSearchGlobalViewModel->toDefaultData->selectedRange = ${it.selectedRange}")
            }
        }
        return DefaultModel(
            destinationModel = globalDestination,
            dateModel = globalDateModel,
            touristsCount = adultsAmount,
            touristChildren = childrenAges,
            mealsList = globalMealsList,
            starsList = filterParams?.stars ?: listOf(),
            isFlex = globalDateModel?.datePair?.first != globalDateModel?.datePair?.second,
            isSplitRoom = isSplitRoom ?: false,
        )
    }

    /**
     * Fills the search model from a stored DefaultModel: nonzero or non-empty values already in
     * the model are kept, and the current global selections win over stored ones. A null model
     * changes nothing.
     */
    private fun TourSearchParamsModel.mergeWith(anotherModel: DefaultModel?) {
        if (anotherModel == null) return
        this.isSplitRoom = anotherModel.isSplitRoom
        val destinationModel = globalDestination ?: anotherModel.destinationModel
        // Keeps the global date model unless it has no selected range, or the stored night range
        // rejects the global minimum or maximum; then the stored model wins. Example: global 5..9
        // with a stored range of 3..8 rejects 9, so the stored model is chosen. A stored model
        // without a nightRange yields null, not false, and therefore counts as in range.
        val dateModel = with(this@TourSearchGlobalViewModel.globalDateModel?.selectedRange) {
            when {
                this == null || anotherModel.dateModel?.nightRange?.isInRange(globalDateModel?.selectedRange?.min) == false -> {
                    anotherModel.dateModel
                }
                anotherModel.dateModel == null -> globalDateModel
                anotherModel.dateModel?.nightRange?.isInRange(globalDateModel?.selectedRange?.max) == false -> {
                    anotherModel.dateModel
                }
                else -> globalDateModel
            }
        }
        val mealsList = globalMealsList ?: anotherModel.mealsList
        // Region ids come from the chosen destination's country, or from the stored destination's
        // country if that is missing.
        val regionsIdList = (destinationModel?.countryModel ?: anotherModel.destinationModel?.countryModel)
            ?.regionList?.map { r -> r.id }?.toMutableList()
        // Existing meal ids are kept; otherwise the stored meals' mealId strings are parsed, and
        // non-numeric ids are dropped.
        val mealsIdList = (this.meals ?: anotherModel.mealsList?.mapNotNull { meal -> meal.mealId?.toIntOrNull() })
            ?.toArrayList()
        this.departCityId = if (this.departCityId != 0) {
            this.departCityId
        } else {
            anotherModel.destinationModel?.departCityModel?.id ?: 0
        }
        this.countryId = if (this.countryId != 0) {
            this.countryId
        } else {
            anotherModel.destinationModel?.countryModel?.id ?: 0
        }
        // Empty dates take the stored pair, or else the stored single date; if the stored
        // dateModel is null here, the !! throws a NullPointerException.
        this.dateFrom = this.dateFrom.ifEmpty {
            anotherModel.dateModel?.datePair?.first ?: anotherModel.dateModel!!.date
        }
        this.dateTo = this.dateTo.ifEmpty {
            anotherModel.dateModel?.datePair?.second ?: anotherModel.dateModel!!.date
        }
        this.nightsTo = if (this.nightsTo != 0) {
            this.nightsTo
        } else {
            anotherModel.dateModel!!.selectedRange.max
        }
        this.nightsFrom = if (this.nightsFrom != 0) {
            this.nightsFrom
        } else {
            anotherModel.dateModel!!.selectedRange.min
        }
        this.adultsAmount = if (this.adultsAmount != 0) {
            this.adultsAmount
        } else {
            anotherModel.touristsCount
        }
        this.childrenAges = if (!this.childrenAges.isNullOrEmpty()) {
            this.childrenAges
        } else {
            anotherModel.touristChildren?.toArrayList()
        }
        this.meals = mealsIdList
        // Stars already set are kept, but regions are always replaced by regionsIdList.
        val filterParams = this.filterParams ?: FilterParams()
        filterParams.stars = filterParams.stars ?: anotherModel.starsList?.toMutableList()
        this.meals = mealsIdList
        filterParams.regions = regionsIdList
        this.filterParams = filterParams
        // Writes the chosen destination, date model and meals back to the global selections; the
        // globalDateModel setter logs this.
        this@TourSearchGlobalViewModel.globalDestination = destinationModel
        this@TourSearchGlobalViewModel.globalDateModel = dateModel
        this@TourSearchGlobalViewModel.globalMealsList = mealsList
    }

    /**
     * After the merge, and only while no hotel-flow date model exists yet, derives hotel check-in
     * and check-out from the merged dates and nights.
     */
    fun setDefaultData(defaultModel: DefaultModel?) {
        searchParamsData.mergeWith(defaultModel)

        if (hotelFlowSelectedGlobalDateModel == null) {
            val dateFrom = searchParamsData.dateFrom.ifEmpty {
                defaultModel?.dateModel?.datePair?.first ?: defaultModel?.dateModel!!.date
            }
            val dateTo = searchParamsData.dateTo.ifEmpty {
                defaultModel?.dateModel?.datePair?.second ?: defaultModel?.dateModel!!.date
            }
            // When both dates parse to the same instant, check-out is computed. Calendar.add on
            // DAY_OF_WEEK moves the date by whole days, so a single date with 10 nights gives a
            // check-out ten days later. nightsTo of 0 falls back to the stored selected maximum.
            if (dateTool.parseStringDate(dateFrom) == dateTool.parseStringDate(dateTo)) {
                val hotelDateFrom = dateFrom
                val hotelDateTo_temp = Calendar.getInstance(
                    Locale("ru", "RU")
                )
                hotelDateTo_temp.time = dateTool.parseStringDate(hotelDateFrom)
                hotelDateTo_temp.add(
                    Calendar.DAY_OF_WEEK,
                    if (searchParamsData.nightsTo == 0) {
                        defaultModel?.dateModel!!.selectedRange.max
                    } else {
                        searchParamsData.nightsTo
                    }
                )
                val hotelDateTo = hotelDateTo_temp.time.time.toStringDateByPattern(
                    dateTool = dateTool,
                    pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
                )

                hotelFlowSelectedDates = Pair(
                    hotelDateFrom,
                    hotelDateTo
                )
            } else {
                hotelFlowSelectedDates = Pair(
                    dateFrom,
                    dateTo
                )
            }
            hotelNightsCount = if (searchParamsData.nightsTo == 0) {
                defaultModel?.dateModel!!.selectedRange.max
            } else {
                searchParamsData.nightsTo
            }
            // The global pair keeps the unshifted dates, and the global model itself then becomes
            // the hotel-flow date model.
            globalDateModel?.datePair = Pair(
                dateFrom,
                dateTo
            )
            hotelFlowSelectedGlobalDateModel = globalDateModel
        }
    }

    /**
     * Copies the hotel date pair and its minimum nights into the hotel-flow fields. It collapses
     * the global pair to the first date and sets the global night range to the destination's
     * minimum for both bounds. A null dateModel, a missing pair, or a destination without
     * nightRange throws at the !! operators.
     */
    fun setHotelDateInfo(dateModel: DateModel?) {
        logUnlimited("---TourSearchGlobalViewModel->setHotelDateInfo->IN=$dateModel")
        if (dateModel != null) {
            hotelFlowSelectedDates = dateModel.datePair
            hotelNightsCount = dateModel.selectedRange.min
            hotelFlowSelectedGlobalDateModel = dateModel
        }
        searchParamsData.dateFrom = dateModel?.datePair?.first ?: searchParamsData.dateFrom
        searchParamsData.dateTo = dateModel?.datePair?.first ?: searchParamsData.dateTo
        globalDateModel?.minDateString = dateModel?.date
        globalDateModel?.datePair = Pair(
            dateModel?.datePair?.first!!,
            dateModel.datePair?.first!!,
        )
        globalDateModel?.date = dateModel?.datePair?.first ?: globalDateModel?.date ?: ""
        globalDateModel?.selectedRange =
            RangeModel(
                globalDestination?.nightRange?.min!!,
                globalDestination?.nightRange?.min!!,
            )
        // Destinations with directionId -1 get a fixed 7..7 selected range instead.
        if (globalDestination != null && (globalDestination?.directionId == -1)) {
            logUnlimited("===TourSearchGlobalViewModel->setHotelDateInfo->WTF? selectedRange for global 7-7")
            globalDateModel?.selectedRange =
                RangeModel(
                    7,
                    7,
                )
        }
    }

    /**
     * When the model, its date or its pair is missing, records a non-fatal exception to
     * Crashlytics and returns without changing anything.
     */
    fun setDateInfo(dateModel: DateModel?) {
        logUnlimited("---===TourSearchGlobalViewModel->setDateInfo->")
        val date = dateModel?.date
        val datePair = dateModel?.datePair
        if (dateModel == null || date == null || datePair == null) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("ERROR: setDateInfo(dateModel or dateModel.date or dateModel.datePair = null)"))
            return
        }
        // A pair with different ends is a range and is copied as is; otherwise both search dates
        // take the single date.
        val hotDatePair = if (datePair.first != datePair.second) {
            datePair
        } else {
            null
        }

        if (hotDatePair != null) {
            searchParamsData.dateFrom = hotDatePair.first
            searchParamsData.dateTo = hotDatePair.second
        } else {
            searchParamsData.dateTo = date
            searchParamsData.dateFrom = date
        }

        // Only when a hotel-flow date model exists: update it in place, and for a single date move
        // check-out forward by the selected minimum nights (for example, 4 nights gives four days
        // later). hotelFlowSelectedDates receives the unshifted pair.
        hotelFlowSelectedGlobalDateModel?.let {
            it.date = date
            it.datePair = datePair
            val dates = Pair(
                datePair.first,
                datePair.second
            )
            if (dates.first == dates.second) {
                val hotelDateFrom = dates.first
                val hotelDateTo_temp = Calendar.getInstance(
                    Locale("ru", "RU")
                )
                hotelDateTo_temp.time = dateTool.parseStringDate(hotelDateFrom)
                hotelDateTo_temp.add(
                    Calendar.DAY_OF_WEEK,
                    dateModel.selectedRange.min
                )
                val hotelDateTo = hotelDateTo_temp.time.time.toStringDateByPattern(
                    dateTool = dateTool,
                    pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
                )

                it.datePair = Pair(
                    hotelDateFrom,
                    hotelDateTo
                )
            }
            logUnlimited("===TourSearchGlobalViewModel->setDateInfo->selectedRange = ${dateModel.selectedRange}")
            it.selectedRange = dateModel.selectedRange
            it.minDateString = dateModel.minDateString
            hotelFlowSelectedDates = dates
        }

        // Replaces the global date model with the given one and copies its selected night bounds
        // into the search model.
        globalDateModel = dateModel
        searchParamsData.nightsFrom = dateModel.selectedRange.min
        searchParamsData.nightsTo = dateModel.selectedRange.max
    }

    /**
     * Applies a destination: country, depart city, hotels and regions go into the search model,
     * nights are fitted to the destination's range and its available values, and the global date
     * model's date, ranges and pair are adjusted to match. A destination without countryModel
     * throws at the !!.
     */
    fun setDestination(destinationModel: DestinationModel?) {
        if (destinationModel == null) return
        val countryModel = destinationModel.countryModel!!
        val departCityModel = destinationModel.departCityModel
        val hotelListId = destinationModel.hotelsModel?.map { hotel -> hotel.toSearchHotelInfo() }
        val minStartDate = destinationModel.minStartDate
        var nightsRange = destinationModel.nightRange
        val regionIdList = countryModel.regionList?.map { it.id }?.toMutableList()

        globalDestination = destinationModel

        searchParamsData.countryId = countryModel.id
        // With no depart city the search model stores -1, as beginTourSearch does.
        searchParamsData.departCityId = departCityModel?.id ?: -1

        // Hotel ids that are not numeric are dropped. An empty or missing hotel list clears
        // existing lists, and lists that are null stay null.
        if (hotelListId?.isNotEmpty() == true) {
            searchParamsData.hotelsId = hotelListId.mapNotNull { hotelId -> hotelId.hotelId?.toIntOrNull() }.toArrayList()
            searchParamsData.hotelsName = hotelListId.mapNotNull { hotel -> hotel.hotelName }.toArrayList()
        } else {
            searchParamsData.hotelsId?.clear()
            searchParamsData.hotelsName?.clear()
        }

        // If the country has no regionList, filterParams becomes null and filterModel is left
        // unchanged.
        searchParamsData.filterParams = regionIdList?.let { region ->
            filterModel?.also {
                it.regions = region
            } ?: FilterParams(regions = region)
        }?.also {
            filterModel = it
        }

        // Clamps each bound into the destination range. For example, in a 3..10 range nightsFrom 0
        // becomes 3 and nightsTo 14 becomes 10; the hotel flow then forces both bounds to the
        // minimum.
        if (nightsRange != null) {
            searchParamsData.nightsFrom =
                if (searchParamsData.nightsFrom in nightsRange.min..nightsRange.max) {
                    searchParamsData.nightsFrom
                } else {
                    nightsRange.min
                }
            searchParamsData.nightsTo =
                if (searchParamsData.nightsTo in nightsRange.min..nightsRange.max) {
                    searchParamsData.nightsTo
                } else {
                    nightsRange.max
                }
            if (isOrderHotelFlow) {
                searchParamsData.nightsFrom = nightsRange.min
                searchParamsData.nightsTo = nightsRange.min
            }

            // Taken before nightsTo is adjusted, so a single-value selection stays single after
            // both bounds are snapped.
            val isSingleDayTrip = searchParamsData.nightsTo == searchParamsData.nightsFrom
            // Snaps nightsTo up to the nearest available value first, and nightsFrom down first.
            // With available nights [4, 6, 9] and a selection of 7..7, nightsTo becomes 9, and
            // because the trip is single, nightsFrom copies 9.
            if (!destinationModel.availableNights.contains(searchParamsData.nightsTo)) {
                searchParamsData.nightsTo =
                    getNearestNumberMoreThanX(destinationModel.availableNights, searchParamsData.nightsTo)
                        ?: getNearestNumberLessThanX(destinationModel.availableNights, searchParamsData.nightsTo)
                                ?: searchParamsData.nightsTo
            }
            if (!destinationModel.availableNights.contains(searchParamsData.nightsFrom)) {
                if (isSingleDayTrip) {
                    searchParamsData.nightsFrom = searchParamsData.nightsTo
                } else {
                    searchParamsData.nightsFrom =
                        getNearestNumberLessThanX(destinationModel.availableNights, searchParamsData.nightsFrom)
                            ?: getNearestNumberMoreThanX(destinationModel.availableNights, searchParamsData.nightsFrom)
                                    ?: searchParamsData.nightsFrom
                }
            }
            // Destinations with directionId -1 override the nights with fixed values, after all
            // the snapping above.
            if (destinationModel.directionId == -1) {
                searchParamsData.nightsFrom = 7
                searchParamsData.nightsTo = 7
                globalDateModel?.selectedRange = RangeModel(7, 7)
                logUnlimited("===TourSearchGlobalViewModel->setDestination->WTF? selectedRange 7-7")
                nightsRange = RangeModel(12, 7)
            }
        }

        // A date still at minDateString jumps to the destination's minStartDate; any other date is
        // passed with minStartDate to dateTool.getLaterDateString. A single-date pair is
        // re-centred on the new date, and a range is rebuilt by getDatePairByRangeString.
        globalDateModel?.let {
            it.date = if (minStartDate != null && it.date == it.minDateString) {
                minStartDate
            } else if (minStartDate != null) {
                dateTool.getLaterDateString(minStartDate, it.date)
            } else {
                it.date
            }
            it.nightRange = nightsRange
            it.selectedRange = RangeModel(
                searchParamsData.nightsTo,
                searchParamsData.nightsFrom
            )
            if (it.datePair != null) {
                if (it.datePair?.first == it.datePair?.second) {
                    it.datePair = Pair(it.date, it.date)
                } else {
                    it.datePair = dateTool.getDatePairByRangeString(it.date, minStartDate, 2, 2)
                }
            }
        }

        // Search dates follow the global pair; without a pair they keep their previous values.
        globalDateModel?.datePair?.let {
            searchParamsData.dateFrom = it.first
        }
        globalDateModel?.datePair?.let {
            searchParamsData.dateTo = it.second
        }
    }

    /**
     * Returns the smallest positive list value that is at least X, or null if there is none. For
     * [4, 6, 9] and X = 7 it returns 9, and for X = 6 it returns 6 because equality is accepted.
     */
    @Suppress("LocalVariableName")
    private fun getNearestNumberMoreThanX(
        list: List<Int>,
        X: Int
    ): Int? {
        val listFiltered = list.filter { it > 0 }
        var min = Int.MAX_VALUE
        var targetNumber: Int? = null
        listFiltered.forEach {
            val temp = abs(it - X)
            if (temp < min && it >= X) {
                min = temp
                targetNumber = it
            }
        }
        return targetNumber
    }

    /**
     * Mirror of getNearestNumberMoreThanX: returns the largest positive value that is at most X,
     * or null. For [4, 6, 9] and X = 7 it returns 6, and for X = 3 it returns null.
     */
    @Suppress("LocalVariableName")
    private fun getNearestNumberLessThanX(
        list: List<Int>,
        X: Int
    ): Int? {
        val listFiltered = list.filter { it > 0 }
        var min = Int.MAX_VALUE
        var targetNumber: Int? = null
        listFiltered.forEach {
            val temp = abs(it - X)
            if (temp < min && it <= X) {
                min = temp
                targetNumber = it
            }
        }
        return targetNumber
    }

    /**
     * A null or non-positive adult count ignores the whole call, children included; otherwise the
     * children list replaces the old one even when it is null.
     */
    fun setTouristsData(adultsAmount: Int?, childAmount: ArrayList<Int>?) {
        if (adultsAmount != null && adultsAmount > 0) {
            searchParamsData.adultsAmount = adultsAmount
            searchParamsData.childrenAges = childAmount
        }
    }

    /**
     * A null stars list sets filterParams to null and leaves filterModel unchanged.
     */
    fun setStarsData(stars: List<Int>?) {
        searchParamsData.filterParams = stars?.toMutableList()?.let { starList ->
            filterModel?.also {
                it.stars = starList
            } ?: FilterParams(stars = starList)
        }?.also {
            filterModel = it
        }
    }

    /**
     * Meal ids that are not numeric are dropped; a null list clears both the global meals and the
     * search model's meal ids.
     */
    fun setMealsData(mealsList: List<MealModel>?) {
        globalMealsList = mealsList
        searchParamsData.meals = mealsList?.mapNotNull { it.mealId?.toIntOrNull() }?.toArrayList()
    }

    /**
     * Clears only the published parameters; searchParamsData keeps its values.
     */
    fun clearSearchParamsData() {
        searchParamsLiveData.value = null
    }

    /**
     * Cancels the previous check before starting a new one, and does both under the mutex so
     * concurrent calls replace the stored job one at a time.
     */
    fun checkHasAvailableDates() {
        viewModelScope.launch(dispatchers.default) {
            mutexForAvailableDatesJob.withLock {
                checkAvailableDatesJob?.cancel()
                checkAvailableDatesJob = checkHasAvailableDatesJobby()
            }
        }
    }

    /**
     * Does not set a loading state at the start. A direction that allows any date gives (false,
     * true); otherwise the price response decides availability, a Left result reports no dates,
     * and isLoading ends as false in both branches.
     */
    private fun checkHasAvailableDatesJobby(): Job = viewModelScope.launch(dispatchers.default) {
        val canChooseAnyDate = withContext(dispatchers.io) { readCanChooseAnyDate() }
        if (canChooseAnyDate) {
            _hasAvailableDatesState.update { it.copy(false, true) }
        } else {
            withContext(dispatchers.io) {
                repository.getPricesForCalendar(generateCalendarRequest()).either(
                    fnR = { calendarPrices ->
                        _hasAvailableDatesState.update {
                            it.copy(
                                isAnyDateAvailable = checkHasAvailableDates(calendarPrices),
                                isLoading = false,
                            )
                        }
                    },
                    fnL = {
                        _hasAvailableDatesState.update {
                            it.copy(
                                isAnyDateAvailable = false,
                                isLoading = false
                            )
                        }
                    },
                )
            }
        }
    }

    /**
     * True if at least one calendar price with a non-zero priceForOne falls inside the selected
     * dateFrom..dateTo range, as judged by dateTool.isRangeContainsDate.
     */
    internal fun checkHasAvailableDates(calendarPrices: CalendarPriceResponse): Boolean {
        return calendarPrices.prices.any {
            dateTool.isRangeContainsDate(searchParamsData.dateFrom, searchParamsData.dateTo, it.date)
                    && it.priceForOne.isNotZero()
        }
    }

    /**
     * The night bounds pass through unchanged, -1 included, while a depart city of -1 is sent as
     * null.
     */
    internal fun generateCalendarRequest(): ToursCalendarRequestModel {
        return ToursCalendarRequestModel(
            countryId = searchParamsData.countryId,
            nightsFrom = searchParamsData.nightsFrom.takeIf { it != -1 } ?: -1,
            nightsTo = searchParamsData.nightsTo.takeIf { it != -1 } ?: -1,
            departCityId = searchParamsData.departCityId.takeIf { it != -1 },
            hotelIds = searchParamsData.hotelsId,
            regionIds = searchParamsData.filterParams?.regions,
        )
    }

    /**
     * Reads on the IO dispatcher, then delivers the result on the main dispatcher so the callback
     * can touch UI.
     */
    fun getCanChooseAnyDate(onResult: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = readCanChooseAnyDate()
            viewModelScope.launch(Dispatchers.Main) { onResult(result) }
        }
    }

    /**
     * Gives false when no direction exists for the current country and depart city pair; both
     * callers run it off the main thread.
     */
    private fun readCanChooseAnyDate(): Boolean = repository.getDirectionByCountryAndDepart(
        countryId = searchParamsData.countryId,
        departId = searchParamsData.departCityId,
    )?.canChooseAnyDate ?: false

    internal suspend fun updateSelectedParamsFromGlobal(globalSelectedMainSearchParams: DefaultModel) {
        withContext(dispatchers.default) {
        }
    }
}
