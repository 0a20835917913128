/*
 * Backs a hotel info screen. Hotel details are loaded by id or alias, then a flow of the hotel's
 * tours is observed and its first element is published. Room variants, good and bad tags and
 * stories are also loaded. Search parameters are tied to the hotel and used for two requests: a
 * web-socket search that yields `listingSearchId`, and a price-calendar caching request that
 * yields `calendarSearchId`. `hotelId`, `searchParams`, `tourType` and `filter` are shared state
 * that callers must set (via `prepareSearchParams`, `requestFromDeepLink` or directly) before the
 * loaders that read them.
 */
package kz.dalbera.feature.hotel_info.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.common.util.DateTool
import kz.dalbera.coordinator.routing_cache.IRoutingData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.isNotNullOrPositive
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.rooms.RoomDetailsResponseModel
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.network.model.tags.HotelTagRequest
import kz.dalbera.data.network.socket.HtWebSocketConnection
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.repository.OrderRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.ClearToursForHotelUseCase
import kz.dalbera.interactor.GetBannersUseCase
import kz.dalbera.interactor.GetHotelDetailsUseCase
import kz.dalbera.interactor.GetHotelTagsUseCase
import kz.dalbera.interactor.GetTourForHotelFlowUseCase
import kz.dalbera.interactor.HotelInfoBySingleUseCase
import kz.dalbera.interactor.HotelStoriesLoadingUseCase
import kz.dalbera.interactor.PriceCalendarCachingUseCase
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.model.hotel.HotelModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel

class HotelInfoViewModel(
  val routingData: IRoutingData?,
  private val getHotelTagsUseCase: GetHotelTagsUseCase,
  private val getHotelDetailsUseCase: GetHotelDetailsUseCase,
  private val getTourForHotelFlowUseCase: GetTourForHotelFlowUseCase,
  private val hotelInfoBySingleUseCase: HotelInfoBySingleUseCase,
  private val htKzAppPreferences: HtKzAppPreferences,
  private val getBannersUseCase: GetBannersUseCase,
  private val htWebSocketConnection: HtWebSocketConnection,
  private val appStorage: HtKzAppPreferences,
  private val clearToursForHotelUseCase: ClearToursForHotelUseCase,
  private val repository: OrderRepository,
  private val priceCalendarCacheUseCase: PriceCalendarCachingUseCase,
  private val dateTool: DateTool,
  private val hotelStoriesUseCase: HotelStoriesLoadingUseCase,
) : BaseAppViewModel() {

  /**
   * -1 means no hotel chosen yet. `getHotelsTours`, `loadRoomVariants`, `loadHotelStories` and the
   * defaults of `requestFromDeepLink` all read this value.
   */
  var hotelId = -1
    set(value) {
      logUnlimited("---HotelInfoViewModel->SET_HOTEL_ID->$value")
      field = value
    }

  var hotelAlias: String? = null

  var hotelData: HotelModel? = null

  var isHotTours: Boolean = false

  /**
   * Has no backing field; reads and writes go straight to preferences, so the flag outlives this
   * ViewModel.
   */
  var isStoriesOnBoardingShow: Boolean
    get() = htKzAppPreferences.getStoriesOnBoardingShowing()
    set(value) {
      htKzAppPreferences.setStoriesOnBoardingShowing(value)
    }

  val hotelDetailsLiveData = MutableLiveData<HotelDetailsInfoModel>()
  val tourModelWithMinPriceLiveData = MutableLiveData<TourModel>()
  val goodTagsLiveData = MutableLiveData<List<HotelTag>>()
  val badTagsLiveData = MutableLiveData<List<HotelTag>>()
  val hotelStoriesLiveData = MutableLiveData<List<HotelStoryModel>?>()
  /**
   * Night bounds used to clamp the calendar request in `requestTourTableCache`; `setDestination`
   * can replace these defaults of 4 and 14.
   */
  var minSearchNights: Int = 4
  var maxSearchNights: Int = 14
  val roomInfoLiveData = MutableLiveData<List<RoomDetailsResponseModel>>()

  var filters: Map<String, List<Any>>? = null
  var destinationModel: DestinationModel? = null
  var filter: FilterResultModel? = null

  /**
   * While this is 0, the tour observer detaches itself after its first emission, so only the first
   * list from the database is handled.
   */
  var lastLoadingState: Int = 0

  var tourType: Int = 0

  var listingSearchId: String? = null
  var calendarSearchId: String? = null

  var searchParams: TourSearchParamsModel? = null
    set(value) {
      logUnlimited("---HotelInfoViewModel->searchParams->SET=$value")
      field = value
    }

  /**
   * Mutates the given model in place. A null model sets `searchParams` to null, which makes
   * `requestTourTableCache` and the listing search do nothing.
   */
  fun prepareSearchParams(
    searchParamsModel: TourSearchParamsModel?,
    hotelID: Int,
    isHotTours: Boolean,
    hotelName: String,
  ) {
    this.hotelId = hotelID
    this.isHotTours = isHotTours

    if (searchParamsModel != null) {
      searchParamsModel.hotelsId = arrayListOf(hotelID)
      searchParamsModel.hotelsName = arrayListOf(hotelName)
      searchParamsModel.currency = htKzAppPreferences.getCurrency()
      searchParamsModel.searchType = 3
    }

    this.searchParams = searchParamsModel
  }

  fun requestHotelDetailedInfo(
    forHotelId: Int = -1,
    forHotelAlias: String? = null,
  ) {
    // The id is sent only when it passes `isNotNullOrPositive`, and the alias only when it is
    // non-blank and the id does not pass. For example, (-1, "a") sends (null, "a") and (5, "a")
    // sends (5, null).
    getHotelDetailsUseCase(
      GetHotelDetailsUseCase.Request(
        forHotelId.takeIf { it.isNotNullOrPositive() },
        forHotelAlias?.takeIf { it.isNotBlank() && !forHotelId.isNotNullOrPositive() }
      )
    ) {
      it.either(::handleFailure) { data ->
        this.processHotelDetailedData(data)
        // Tours are requested for the stored `hotelId`, not the loaded data's id, so `hotelId`
        // must already be set.
        this.getHotelsTours()
        // Copies the hotel's country and region into the search parameters so later searches are
        // scoped to its location.
        this.searchParams?.let { params ->
          params.countryId = data.country.id
          params.filterParams?.regions = arrayListOf(data.region.id)
        }
      }
    }
  }

  fun getHotelsTours() {
    // On success the returned flow becomes LiveData. The observer is detached from the previous
    // source first, so it never listens to two sources at once.
    getTourForHotelFlowUseCase(GetTourForHotelFlowUseCase.GetTourForHotelRequest(hotelId, tourType, filter)) {
      it.either(::handleFailure) {
        dbLiveData?.removeObserver(observer)
        dbLiveData = it.asLiveData()
        // `observeForever` has no lifecycle owner, so `onCleared` must remove this observer.
        dbLiveData?.observeForever(observer)
      }
    }
  }

  /**
   * Fetches information about available room variations for the hotel
   */
  fun loadRoomVariants() {
    // Runs on the IO dispatcher, hence `postValue`; a failure is ignored and leaves the LiveData
    // unchanged.
    viewModelScope.launch(Dispatchers.IO) {
      repository.getHotelRooms(hotelId).either({}, roomInfoLiveData::postValue)
    }
  }

  /**
   * A null destination or a missing `nightRange` keeps the previous night bounds.
   */
  fun setDestination(destinationModel: DestinationModel?) {
    this.destinationModel = destinationModel
    destinationModel?.nightRange?.let {
      minSearchNights = it.min
    }
    destinationModel?.nightRange?.let {
      maxSearchNights = it.max
    }
  }

  private fun processHotelDetailedData(data: HotelDetailsInfoModel) {
    hotelDetailsLiveData.value = data
  }

  /**
   * Runs the callback synchronously and does nothing else.
   */
  fun clearResults(onFinish: () -> Unit = {}) {
    onFinish()
  }

  private var dbLiveData: LiveData<List<TourModel>>? = null

  private fun handleTourListForHotel(tours: List<TourModel>?) {
    if (lastLoadingState == 0) {
      dbLiveData?.removeObserver(observer)
    }
    // Null or empty lists leave the previous tour in place.
    if (!tours.isNullOrEmpty()) tourModelWithMinPriceLiveData.value = tours.first()
  }

  private val observer = Observer<List<TourModel>> {
    handleTourListForHotel(it)
  }

  override fun onCleared() {
    dbLiveData?.removeObserver(observer)
    super.onCleared()
  }

  /**
   * The defaults read the current alias and id at call time. Unlike `requestHotelDetailedInfo`,
   * both are passed through unfiltered.
   */
  fun requestFromDeepLink(
    hotelAlias: String? = this.hotelAlias,
    hotelID: Int = hotelId,
    isPrepareSearchParams: Boolean = true
  ) {
    hotelInfoBySingleUseCase(GetHotelDetailsUseCase.Request(hotelID, hotelAlias)) {
      it.either(
        ::handleFailure
      ) { (hotelModel, tourSearchParamsModel) ->
        if (isPrepareSearchParams) prepareSearchParams(
          searchParamsModel = tourSearchParamsModel,
          hotelID = hotelID,
          isHotTours = this.isHotTours,
          hotelName = hotelModel.name
        )
        this.processHotelDetailedData(hotelModel)
        this.getHotelsTours()
      }
    }
  }

  /**
   * A null `hotelId` becomes a single empty-string id. The result goes to `goodTagsLiveData`
   * whatever `isGood` is, and failures are ignored.
   */
  fun loadGoodHotelTags(
    countryId: Int?,
    regionId: Int?,
    smartFilterTags: List<HotelTag>,
    hotelId: Int?,
    limit: Int = 15,
    isGood: Boolean,
  ) {
    getHotelTagsUseCase(
      HotelTagRequest(
        countryId = countryId,
        regionId = regionId,
        hotelIds = listOf(hotelId?.toString() ?: ""),
        limit = limit,
        isGood = isGood,
        requiredTagIds = smartFilterTags.map { it.id }
      )
    ) {
      it.either({}, goodTagsLiveData::setValue)
    }
  }

  /**
   * Same request as `loadGoodHotelTags` but without required tag ids; the result always goes to
   * `badTagsLiveData`.
   */
  fun loadBadHotelTags(
    countryId: Int?,
    regionId: Int?,
    hotelId: Int?,
    limit: Int = 15,
    isGood: Boolean,
  ) {
    getHotelTagsUseCase(
      HotelTagRequest(
        countryId = countryId,
        regionId = regionId,
        hotelIds = listOf(hotelId?.toString() ?: ""),
        limit = limit,
        isGood = isGood
      )
    ) {
      it.either({}, badTagsLiveData::setValue)
    }
  }

  /**
   * Searches at once if the socket is ready; otherwise it connects first and searches when the
   * socket reports ready. A socket error is pushed to `failure`, and a disconnect is ignored.
   */
  fun startSearchForSearchId() {
    if (htWebSocketConnection.readyForDataTransfer()) requestSearchForListingSearchId()
    else htWebSocketConnection.createConnection(object : HtWebSocketConnection.WebSocketStateListener {

      override fun onSocketReady(createdSessionId: Long?) {
        requestSearchForListingSearchId()
      }

      override fun onSocketError(sessionId: Long?, failure: Failure) {
        this@HotelInfoViewModel.failure.value = failure
      }

      override fun onSocketDisconnect() {

      }

    })
  }

  /**
   * Builds a copy of `searchParams`, so the stored params are not changed. Dates run from the
   * lower bound of the range one day before `dateFrom` to the upper bound of the range five days
   * after it. With bounds 4..14, `nightsFrom` 7 gives 6..12, `nightsFrom` 12 gives 8..14 (capped
   * at 14, then shifted back six), and `nightsFrom` 3 gives 4..10.
   */
  fun requestTourTableCache() {
    if (this.searchParams?.dateFrom == null) return

    val dateFrom = dateTool.getRangeMinusDateSting(
      this.searchParams?.dateFrom ?: "", minusDays = 1, pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
    ).lower

    val dateTo = dateTool.getRangPlusDateSting(
      this.searchParams?.dateFrom ?: "", 5, DateTool.DatePattern.YYYY_MM_DD_DASH
    ).upper

    searchParams
      ?.let {
        val from = (it.nightsFrom - 1)
          .takeIf { nights -> nights >= minSearchNights }
          ?: minSearchNights
        val to = (from + 6)
          .takeIf { nights -> nights <= maxSearchNights }
          ?: maxSearchNights
        it.copy(
          nightsFrom = if (to == maxSearchNights) (to - 6).coerceAtLeast(minSearchNights) else from,
          nightsTo = to,
          dateFrom = dateFrom,
          dateTo = dateTo
        )
      }
      ?.let { tourTableSearchParams ->
        clearResults {
          priceCalendarCacheUseCase(
            PriceCalendarCachingUseCase.PriceCalendarRequestModel.fromSearchParams(tourTableSearchParams)
          ) {
            it.either({}, {
              // Only a successful response updates `calendarSearchId`; failures keep the old id.
              this.calendarSearchId = it.requestId
            })
          }
        }
      }
  }

  /**
   * Authorizes with the device key off the main thread. `searchParams` is read when the callback
   * fires, and a null value skips the search.
   */
  private fun requestSearchForListingSearchId() {
    viewModelScope.launch(Dispatchers.IO) {
      htWebSocketConnection.authorizeConnection(appStorage.getDeviceKeyValue(), null) { isAuthorized, _ ->
        searchParams?.let {
          runSearchForListing(
            state = isAuthorized,
            searchParams = it
          )
        }
      }
    }
  }

  private fun runSearchForListing(
    state: Boolean,
    searchParams: TourSearchParamsModel,
  ) {
    // Nothing is searched unless authorization succeeded. A null id from the socket keeps the
    // previous `listingSearchId`.
    if (state) htWebSocketConnection.startSearchForSearchId(
      searchParams = searchParams
    ) {
      it?.let { id -> listingSearchId = id }
    }
  }

  fun stopSearch() {
    // Unsubscribes the connection from all of its requests, not only the ones this ViewModel
    // started.
    htWebSocketConnection.unsubscribeFromAllRequests()
  }

  fun loadHotelStories() {
    hotelStoriesUseCase(hotelId) {
      it.either(::handleFailure, hotelStoriesLiveData::setValue)
    }
  }

  /**
   * Returns an empty list until stories have loaded or when the loaded value is null.
   */
  fun getStoriesList(): List<HotelStoryModel> {
    return hotelStoriesLiveData.value ?: listOf()
  }

}
