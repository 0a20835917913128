/*
 * Drives a chat-style hotel filter for one search identified by idResearch. loadHotelsInfo loads
 * the search's tags and the good and bad tags. filterHotelsByTags turns the selected tags into
 * price groups held in availablePrices. filterHotelsByPriceRange turns the selected price option
 * and tags into a smart-filter request and publishes the converted hotels. Network calls run on
 * Dispatchers.IO and report through LiveData with postValue. isFoundHotels carries the found or
 * failed outcome. Callers must set idResearch, selectedTags and isBestHotelOnly first, because
 * every repository call is skipped silently while idResearch is null.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.util.Log
import android.util.Range
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.common.consts.Const
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.brander.viewmodel.BaseViewModel
import kz.dalbera.core.extention.roundDown
import kz.dalbera.data.network.model.filter.HotelsByTagsResponse
import kz.dalbera.data.network.model.httpSearch.convert
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.network.model.tags.HotelTagRequest
import kz.dalbera.data.network.model.tags.HttpHotelSearchParams
import kz.dalbera.data.network.model.tags.HttpHotelSmartFiltersSearchParams
import kz.dalbera.data.network.model.tags.HttpPriceGroupsRequest
import kz.dalbera.data.network.model.tags.HttpPriceGroupsResponse
import kz.dalbera.data.repository.HttpSearchProcessRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.feature.hotels_listing.presentation.tool.ToursImageGallerySyncingTool
import kz.dalbera.interactor.GetHotelPhotosUseCase
import kz.dalbera.interactor.GetHotelTagsUseCase
import kz.dalbera.interactor.GetHotelsBySmartFilterTags
import kz.dalbera.interactor.GetUserProfileUseCase
import kz.dalbera.interactor.TourListLoadingFromDBUseCase
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.HttpHotelModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.tools.SmartFilterTool

class HttpBotaChatViewModel(
    private val getHotelsBySmartFilterTags: GetHotelsBySmartFilterTags,
    private val galleryLoadingUseCase: GetHotelPhotosUseCase,
    private val tourListLoadingFromDBUseCase: TourListLoadingFromDBUseCase,
    private val profileUseCase: GetUserProfileUseCase,
    private val getHotelTagsUseCase: GetHotelTagsUseCase,
    private val preferences: HtKzAppPreferences,
    private val repository: HttpSearchProcessRepository
) : BaseViewModel() {

    var idResearch: String? = null

    /**
     * Sent with the tag request, the price-group request and the smart-filter request, so changing
     * it between calls mixes results from different scopes.
     */
    var isBestHotelOnly: Boolean = false

    private var minPrice = 0
    private var regionIds: List<Int>? = null
    /**
     * A lower bound of -2 (set by setFiveBestHotels) selects mode 1 and -1 selects mode 2. Any
     * other value is a view price that filterHotelsByPriceRange looks up and then overwrites with
     * the matching filter range.
     */
    var selectedPrices: Range<Int>? = null

    var hotelCount = Const.AppSetupParams.DEFAULT_HOTEL_COUNT
    /**
     * Sent as the hotel ids of both good and bad tag requests in loadAvailableTags.
     */
    private var allHotelIds: List<String> = emptyList()
    private var hotelsByTags: List<HotelsByTagsResponse> = emptyList()

    val availableTagsLiveData = MutableLiveData<List<HotelTag>>()
    val availableGoodTagsLiveData = MutableLiveData<List<HotelTag>>()
    val availableBadTagsLiveData = MutableLiveData<List<HotelTag>>()

    val liveRequestedGalleryInfo = MutableLiveData<GalleryResponse>()
    val resultHotelsLiveData = MutableLiveData<List<HttpHotelModel>>()

    private val gallerySyncingTool = ToursImageGallerySyncingTool()

    /**
     * Replaced only when a price-group response has at least one group, so an empty response
     * leaves the previous groups in place.
     */
    var availablePrices = HttpPriceGroupsResponse(emptyList())
    var selectedTags: List<HotelTag> = emptyList()

    /**
     * The same value marks an open upper bound in toAvailablePrices and in the price mapping of
     * filterHotelsByPriceRange.
     */
    private var maxPrice = 100000000
    var searchParams: TourSearchParamsModel = TourSearchParamsModel()
    private var countryId: Int = -1

    private val MAX_LIMIT = 1000

    /**
     * Requests price groups for the selected tag ids. isFoundHotels becomes true only for a
     * non-empty group list and false on an empty list or a failure.
     */
    fun filterHotelsByTags() {
        Log.e("demo-bota", "filterHotelsByTags >> ${selectedTags}")

        viewModelScope.launch(Dispatchers.IO) {
            idResearch?.let { id ->
                repository
                    .loadBotaPriceGroups(
                        id,
                        selectedTags.toHttpPriceGroupsRequest()
                    )
                    .either(
                        fnL = {
                            Log.e("demo-bota", "loadBotaPriceGroups-fail")
                            isFoundHotels.postValue(false)
                        },
                        fnR = { response ->
                            Log.d("demo-bota", "loadBotaPriceGroups >> $response")
                            if (!response.pricesGroups.isNullOrEmpty()) {
                                availablePrices = response
                                isFoundHotels.postValue(true)
                            } else {
                                isFoundHotels.postValue(false)
                            }
                        }
                    )
            }
        }
    }

    /**
     * Only starts loadAvailableTags; the flag is not read.
     */
    fun loadHotelsInfo(isHotelOrderFlow: Boolean = false) {
        Log.d("demo-bota", "idResearch >> $idResearch")

        loadAvailableTags()
    }


    fun filterHotelsByPriceRange(isFromHotel: Boolean) {
        val filters = selectedPrices
        val tags = selectedTags

        Log.d("demo-bota", "filterHotelsByPriceRange >> $filters >> $tags")

        // A null selectedPrices falls into the else branch. There no group matches a null lower
        // bound, so range stays null and the request carries no price bounds with selectMode 0.
        val requestParams = when (filters?.lower) {
            -2 -> {
                HttpHotelSearchParams(
                    smartfilters = HttpHotelSmartFiltersSearchParams(
                        selectMode = 1,
                        tagsIds = tags.map { it.id },
                        bestHotelOnly = isBestHotelOnly,
                    )
                )
            }

            -1 -> {
                HttpHotelSearchParams(
                    smartfilters = HttpHotelSmartFiltersSearchParams(
                        selectMode = 2,
                        tagsIds = tags.map { it.id },
                        bestHotelOnly = isBestHotelOnly,
                    )
                )
            }

            else -> {
                // Example: a group with minViewPrice 50000, minFilterPrice 48000 and
                // maxFilterPrice 0 turns a selection starting at 50000 into Range(48000,
                // 100000000). A second call then searches for 48000 as a view price and keeps the
                // range unchanged if no group starts there.
                val range = availablePrices.getFilterPriceByView(selectedPrices)
                selectedPrices = range
                // An open upper bound is sent as a null priceMax, so the example above sends only
                // priceMin 48000.
                val topPrice = range?.takeIf { it.upper != 100000000 }?.upper
                val bottomPrice = range?.lower

                HttpHotelSearchParams(
                    priceMax = topPrice,
                    priceMin = bottomPrice,
                     smartfilters = HttpHotelSmartFiltersSearchParams(
                         selectMode = 0,
                         tagsIds = tags.map { it.id },
                         bestHotelOnly = isBestHotelOnly,
                     )
                 )
            }
        }

        // A failure posts false to isFoundHotels, but a success posts only the hotel list and
        // leaves isFoundHotels untouched.
        viewModelScope.launch(Dispatchers.IO) {
            idResearch?.let { id ->
                repository
                    .loadingPageWithSmartFilters(
                        id,
                        requestParams,
                        isFromHotel
                    )
                    .either(
                        fnL = {
                            Log.e("demo-bota", "filterHotelsByPriceRange")
                            isFoundHotels.postValue(false)
                        },
                        fnR = {
                            Log.d("demo-bota", "filterHotelsByPriceRange >> $it")
                            resultHotelsLiveData.postValue(it.tours.map { it.convert() })
                        }
                    )
            }
        }
    }

    /**
     * Получает все туры из локальной базы
     */
    private fun getAllTours(onResult: (List<TourModel>) -> Unit) {
        // Failures go to handleFailure, and onResult runs only with a successful tour list.
        tourListLoadingFromDBUseCase.invoke(
            TourListLoadingFromDBUseCase.TourRequestModel()
        ) {
            it.either(::handleFailure) { tours ->
                onResult.invoke(tours)
            }
        }
    }

    /**
     * Returns cached preview data at once. If a load for this hotel is already running, it does
     * nothing and relies on that load to post. On failure the tool is told loading ended, but
     * nothing is posted.
     */
    fun loadTourGallery(idHotel: Int) {
        val galleryPreview = gallerySyncingTool.getItems(idHotel.toString())
        if (galleryPreview != null) {
            liveRequestedGalleryInfo.postValue(galleryPreview)
            return
        }
        val isLoadingNow = gallerySyncingTool.isLoading(idHotel)
        if (!isLoadingNow) {
            galleryLoadingUseCase.invoke(idHotel) {
                it.either(
                    { gallerySyncingTool.onImagesLoaded(idHotel) }
                ) { gallery ->
                    val galleryInfo =
                        gallerySyncingTool.onImagesLoaded(idHotel, gallery.map { it.url })
                    liveRequestedGalleryInfo.postValue(galleryInfo)
                }
            }
        }
    }

    fun setSearchParams(
        countryId: Int,
        regionIds: List<Int>?,
        searchParams: TourSearchParamsModel
    ) {
        this.countryId = countryId
        this.regionIds = regionIds
        this.searchParams = searchParams

    }

    fun setLimitPrices(minPrice: Int, maxPrice: Int) {
        this.minPrice = minPrice
        this.maxPrice = maxPrice
    }

    fun isFirstChatEnter() = preferences.isFirstChatEnter()

    fun getUserName(onResult: (String?) -> Unit) {
        profileUseCase.invoke(UseCase.None()) {
            // Both a failure and a null or blank first name give null to the callback.
            it.either({ onResult.invoke(null) }) {
                onResult.invoke(it.firstName.let { if (it.isNullOrBlank()) null else it })
            }
        }
    }

    /**
     * The step depends on about 30% of minPrice. For 250000, 75000 is at most 100000, so the step
     * is 10000. For 500000, 150000 exceeds 100000, so the step is 100000. minPrice is then passed
     * to roundDown with that step.
     */
    fun getMinPrice(): Int {
        val jump = if ((minPrice.toDouble() + minPrice * 0.3).toInt() - minPrice <= 100000) {
            10000
        } else {
            100000
        }
        return minPrice.roundDown(jump)
    }

    fun setFiveBestHotels() {
        // -2 is the marker that filterHotelsByPriceRange and isFiveBestSelected check for.
        selectedPrices = Range(-2, -2)
    }

    /**
     * Shared by the tag, price-group and hotel loaders, so an observer sees whichever result was
     * posted last.
     */
    val isFoundHotels = MutableLiveData<Boolean>()

    /**
     * Loads tags for the search with the best-only flag and posts them. Only after that succeeds
     * does it request good and bad tags, so a failure here posts false and skips both.
     */
    private fun loadAvailableTags() {
        Log.e("demo-bota", "loadAvailableTags >> ")

        viewModelScope.launch(Dispatchers.IO) {
            idResearch?.let { id ->
                repository
                    .loadBotaTags(
                        id,
                        isBestHotelOnly
                    )
                    .either(
                        fnL = {
                            Log.e("demo-bota", "loadAvailableTags-fail")
                            isFoundHotels.postValue(false)
                        },
                        fnR = {
                            Log.d("demo-bota", "loadBotaTags >> $it")
                            availableTagsLiveData.postValue(it.tags)
                            getHotelTagsUseCase.invoke(
                                HotelTagRequest(
                                    hotelIds = allHotelIds,
                                    isGood = true,
                                )
                            ) {
                                // Good and bad tag failures go to handleFailure rather than to
                                // isFoundHotels, and the two requests are not ordered against each
                                // other.
                                it.either(::handleFailure, availableGoodTagsLiveData::postValue)
                            }

                            getHotelTagsUseCase.invoke(
                                HotelTagRequest(
                                    hotelIds = allHotelIds,
                                    isGood = false,
                                )
                            ) {
                                it.either(::handleFailure, availableBadTagsLiveData::postValue)
                            }
                        }
                    )
            }
        }
    }

    /**
     * Declared inside the view model so it can read isBestHotelOnly at call time.
     */
    fun List<HotelTag>.toHttpPriceGroupsRequest() : HttpPriceGroupsRequest =
        HttpPriceGroupsRequest(this.map { it.id }, isBestHotelOnly)

    /**
     * A maxViewPrice of 0 means open-ended, and bounds are swapped because android.util.Range
     * throws when lower exceeds upper. Example: min 80000 with max 0 gives Range(80000,
     * 100000000), and min 90000 with max 60000 gives Range(60000, 90000). Null groups give an
     * empty list.
     */
    fun HttpPriceGroupsResponse.toAvailablePrices() : List<Range<Int>> =
        pricesGroups?.map {
            val maxViewPrice = if (it.maxViewPrice == 0) 100000000 else it.maxViewPrice
            if (it.minViewPrice <= maxViewPrice) {
                Range(it.minViewPrice, maxViewPrice)
            } else {
                Range(maxViewPrice, it.minViewPrice)
            }
        } ?: emptyList()

    /**
     * Built from the current availablePrices, so it reflects the last non-empty response of
     * filterHotelsByTags.
     */
    fun getAvailablePriceRanges() : List<Range<Int>> {
        return SmartFilterTool.generatePriceCategories(availablePrices.toAvailablePrices())
    }

    /**
     * Matches the selection's lower bound against minViewPrice and returns that group's filter
     * bounds, with a maxFilterPrice of 0 turned into the open upper bound. If nothing matches, the
     * input is returned unchanged.
     */
    fun HttpPriceGroupsResponse.getFilterPriceByView(searchObj: Range<Int>?): Range<Int>? =
        pricesGroups?.firstOrNull { it.minViewPrice == searchObj?.lower }
            ?.let { Range(it.minFilterPrice.value, if (it.maxFilterPrice.value == 0) 100000000 else it.maxFilterPrice.value) }
            ?: searchObj

    fun isFiveBestSelected(): Boolean = selectedPrices?.lower == -2


}
