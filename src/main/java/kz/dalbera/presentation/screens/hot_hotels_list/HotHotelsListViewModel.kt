/*
 * Drives a hot-tour hotel listing screen: it resolves a hot offer, loads tours from a local
 * database with the current sort and filter, and publishes list, map, banner and gallery data
 * through LiveData. requestHotels runs the deep-link setup first, then the hot tour search;
 * handelSearchResult stores the offer and search parameters, posts the title and calls
 * updateHotels, which reloads from the database. sortType and filter are kept as state, so each
 * later reload reuses them. loadHotels builds markers from the current tour list, and
 * updateMapList addresses those markers by index, so it relies on loadHotels having run on the
 * same list.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import android.util.Range

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import kz.dalbera.common.consts.Const
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.network.model.filter.HotelsByTagsResponse
import kz.dalbera.data.network.model.search.hot.HotTourOfferModel
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.feature.hotels_listing.presentation.tool.ToursImageGallerySyncingTool
import kz.dalbera.interactor.DeepLinkSetupUseCase
import kz.dalbera.interactor.GetBannersUseCase
import kz.dalbera.interactor.GetHotelPhotosUseCase
import kz.dalbera.interactor.GetHotelTagsUseCase
import kz.dalbera.interactor.GetHotelsBySmartFilterTags
import kz.dalbera.interactor.GetMultipleHotelsTourUseCase
import kz.dalbera.interactor.TourListLoadingFromDBUseCase
import kz.dalbera.interactor.tour_search.HotToursSearchParams
import kz.dalbera.interactor.tour_search.HotToursSearchUseCase
import kz.dalbera.interactor.tour_search.TourSearchResponse
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.filter.FilterPriceModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.presentation.screens.map.hotel_list.map_cluster.MarkerClusterItem
import kz.dalbera.presentation.screens.map.hotel_list.map_cluster.MarkerClusterWrapperForMapItem

class HotHotelsListViewModel(
    private val dispatchers: IDispatchersProvider,
    val searchStartRepository: SearchStartRepository,
    private val tourListLoadingFromDBUseCase: TourListLoadingFromDBUseCase,
    private val hotToursSearchUseCase: HotToursSearchUseCase,
    private val htKzAppPreferences: HtKzAppPreferences,
    private val deepLinkSetupUseCase: DeepLinkSetupUseCase,
    private val getHotelPhotosUseCase: GetHotelPhotosUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private val getHotelsBySmartFilterTags: GetHotelsBySmartFilterTags,
    private val getHotelTagsUseCase: GetHotelTagsUseCase,
    private val getMultipleHotelsTour: GetMultipleHotelsTourUseCase,
    private val hotelListLoadingFromDBUseCase: TourListLoadingFromDBUseCase
) : BaseAppViewModel() {

    /**
     * Caches galleries per tour and tracks hotels whose photo request is in flight, so
     * loadTourGallery can answer repeat requests from memory and skip duplicate requests.
     */
    private val gallerySyncingTool = ToursImageGallerySyncingTool()

    /**
     * loadHotels and saveHotelIds read this value directly; because results arrive through
     * postValue, the value changes only once the main thread applies the post.
     */
    val tourListLiveData = MutableLiveData<List<TourModel>>()
    val updateLiveData = MutableLiveData<List<TourModel>>()
    val liveScreenTitle = MutableLiveData<String?>()
    val liveRequestedGalleryInfo = MutableLiveData<GalleryResponse>()
    val bannersLiveData = MutableLiveData<List<BannerModel>?>()
    /**
     * Stays null until loadHotels runs, and updateMapList does nothing while it is null.
     */
    val mapItemsLiveData = MutableLiveData<MarkerClusterWrapperForMapItem?>()

    var filterAvailablePrice: FilterPriceModel? = null
    var hotToursOffer: HotTourOfferModel? = null
    var appliedSmartFilterPrice: Range<Int>? = null
    var smartFilterTags: ArrayList<HotelTag>? = null
    var filter: FilterResultModel? = null
    /**
     * handleToursList reads this to decide whether the price-quality trimming applies to each
     * incoming list.
     */
    var sortType: SortType = SortType.CHIP
    var searchParams: TourSearchParamsModel? = null
    var selectedHotelsFromSearch: List<IntelligentSearchHotel>? = null
    var hotelsCount: Int? = null
    /**
     * Replaced by every filterTours result and by saveHotelIds when it is empty or overwriting.
     */
    var allHotelsFromFirstSearch: List<TourModel> = listOf()
    var appliedSmartFilterTags: List<HotelTag> = listOf()
    var hotelsBySmartFiler: List<HotelsByTagsResponse> = listOf()
    var isLoadingFinished: Boolean = false

    fun isHelpShowedUp() = htKzAppPreferences.isHelpFilterShow()

    fun setHelpShowedUp() {
        htKzAppPreferences.setHelpFilterShown()
    }

    fun isNewToursTutorialShow() = htKzAppPreferences.isNewToursTutorialShow()

    fun setNewToursTutorialShown() = htKzAppPreferences.setNewToursTutorialShown()

    fun requestHotels(
        param: String,
        bySlug: Boolean
    ) {
        // The search starts only after deep-link setup succeeds; a setup failure goes to
        // handleFailure and no search is made.
        deepLinkSetupUseCase(UseCase.None()) {
            it.either(
                ::handleFailure
            ) { _ ->
                hotToursSearchUseCase(HotToursSearchParams(param, bySlug)) { response ->
                    response.either(
                        ::handleFailure,
                        ::handelSearchResult
                    )
                }
            }
        }
    }

    fun updateHotels(sortType: SortType) {
        this.sortType = sortType
        // Passes the stored filter, so changing the sort keeps whatever filter is active.
        tourListLoadingFromDBUseCase.invoke(
            TourListLoadingFromDBUseCase.TourRequestModel(
                sortType,
                this.filter
            )
        ) { response ->
            response.either(
                ::handleFailure,
                ::handleToursList
            )
        }
    }

    fun loadBanners() {
        // Failures are ignored, leaving the previous banners in place; setValue is called
        // directly, which LiveData allows only on the main thread.
        getBannersUseCase(BANNER_POSITION) { result ->
            result.either(
                { },
                bannersLiveData::setValue
            )
        }
    }

    fun filterTours(filterResult: FilterResultModel?) {
        // Stored before loading so later updateHotels calls reuse the same filter.
        filter = filterResult
        tourListLoadingFromDBUseCase.invoke(
            TourListLoadingFromDBUseCase.TourRequestModel(
                sortType,
                filterResult
            )
        ) { response ->
            response.either(
                ::handleFailure
            ) {
                allHotelsFromFirstSearch = it
                handleToursList(it)
            }
        }
    }

    internal fun handelSearchResult(searchParams: TourSearchResponse) {
        // Only the first offer is kept; later results still replace searchParams and the title.
        if (hotToursOffer == null) hotToursOffer = searchParams.hotTourOfferModel
        this.searchParams = searchParams.response
        liveScreenTitle.postValue(searchParams.hotTourOfferModel.name)
        updateHotels(sortType)
    }

    internal fun handleToursList(pagedList: List<TourModel>) {
        viewModelScope.launch {
            // Trimming applies only under PRICE_QUALITY; every other sort publishes the list
            // unchanged.
            tourListLiveData.postValue(if (sortType == SortType.PRICE_QUALITY) filterByPriceQuality(
                pagedList
            ) else pagedList)
        }
    }

    // Keeps roughly the first 30% of the tours (rounded) and sorts them by price
    private fun filterByPriceQuality(tourList: List<TourModel>?): List<TourModel> {
        // Below the threshold the whole list is only sorted. Above it, 25 tours give 7.5, whose
        // first decimal 5 is above 4, so the first 8 are kept; 24 tours give 7.2, so 7 are kept.
        // The slice is taken before sorting, so it keeps the leading tours, not the cheapest.
        // Tours with a null amount sort first.
        if ((tourList?.size ?: 0) >= Const.AppSetupParams.MIN_HOTEL_COUNT_FOR_PRICE_QUALITY) {
            val thirtyPercent = getThirtyPercent(tourList?.size?.toFloat() ?: 0F)
            val lastElementIndex = if (thirtyPercent * 10 % 10 > 4) {
                thirtyPercent.toInt() + 1
            } else {
                thirtyPercent.toInt()
            }
            return tourList?.subList(0, lastElementIndex)?.sortedBy { it.price?.amount }
                ?: emptyList()
        }
        return tourList?.sortedBy { it.price?.amount } ?: emptyList()
    }

    /**
     * For 20 tours: 20 / 10 * 3 = 6.0.
     */
    private fun getThirtyPercent(tour: Float) = tour / 10 * 3

    fun loadTourGallery(idTour: String, idHotel: Int) {
        // A cached gallery is emitted at once, with no request.
        gallerySyncingTool.getItems(idTour)?.let { gallery ->
            liveRequestedGalleryInfo.value = gallery
        } ?: run {
            // While a request for this hotel is already running nothing is emitted here; that
            // request's result will publish the gallery.
            if (!gallerySyncingTool.isLoading(idHotel)) {
                getHotelPhotosUseCase(idHotel) { result ->
                    result.either(
                        {
                            // On failure onImagesLoaded is still called without URLs and its
                            // result is dropped; the elvis makes the lambda yield Unit when the
                            // result is null.
                            gallerySyncingTool.onImagesLoaded(idTour, idHotel) ?: Unit
                        },
                        {
                            val item = gallerySyncingTool.onImagesLoaded(
                                idTour,
                                idHotel,
                                it.map { m -> m.url })
                            liveRequestedGalleryInfo.value = item
                        }
                    )
                }
            }
        }
    }

    fun saveHotelIds(overwrite: Boolean) {
        // Without overwrite, an existing snapshot is kept and only an empty one is filled.
        if (allHotelsFromFirstSearch.isEmpty() || overwrite) {
            allHotelsFromFirstSearch = tourListLiveData.value ?: listOf()
        }
    }

    fun resetHotelsSearch() {
        // Only the hotel restriction lists are cleared; the displayed tours stay as they are.
        searchParams?.apply {
            hotelsId = arrayListOf()
            hotelsName = arrayListOf()
        }
        selectedHotelsFromSearch = null
    }

    fun setHotelsFromSearch(hotels: List<IntelligentSearchHotel>) {
        selectedHotelsFromSearch = hotels
        searchParams?.hotelsId = hotels.map { it.id.toInt() }.toArrayList()
        searchParams?.hotelsName = hotels.map { it.name }.toArrayList()
        // Always requests CHIP order, no filter and page 0, whatever the screen's sort;
        // handleToursList may still trim the result if sortType is PRICE_QUALITY. Failures are
        // ignored.
        getMultipleHotelsTour(
            GetMultipleHotelsTourUseCase.MultipleHotelsTourRequest(
                SortType.CHIP,
                null,
                hotels.map {
                    it.id.toInt().toString()
                }, 0
            )
        ) { callback ->
            callback.either(
                { },
                {
                    handleToursList(it)
                }
            )
        }
    }

    fun loadHotels() {
        val type = if (sortType == SortType.PRICE_QUALITY) SortType.PRICE_QUALITY else SortType.CHIP
        val list = tourListLiveData.value

        // markerPos is the tour's index in the list, which updateMapList uses to find markers.
        // Missing coordinates become 0.0, 0.0, and a missing currency falls back to the stored
        // preference.
        val items = list?.mapIndexed { index, tour ->
            MarkerClusterItem(
                tour.price?.amount ?: 0.0,
                tour.price?.currency ?: htKzAppPreferences.getCurrency(),
                LatLng(tour.hotelModel?.latitude ?: 0.0, tour.hotelModel?.longitude ?: 0.0),
                markerPos = index,
                isActive = false
            )
        }

        // Markers sharing a position are shifted north a little so they don't overlap
        val duplicatesMap = items?.groupBy { it.position }
        // Grouping uses exact LatLng equality, so only identical positions count as duplicates.
        val onlyDuplicates = duplicatesMap?.filterValues { it.size > 1 }
        onlyDuplicates?.forEach { mapItem ->
            var currentDelta = 0.0
            // The first marker of a group stays put; with three markers at one point, the second
            // moves about 0.0001 degrees north and the third about 0.0002.
            for (i in 1..mapItem.value.lastIndex) {
                currentDelta += 0.0001f.toDouble()
                mapItem.value[i].additionCoordinates = LatLng(
                    mapItem.key.latitude + currentDelta,
                    mapItem.key.longitude
                )
            }
        }

        // The list is wrapped as a mutable list so updateMapList can change markers in place.
        mapItemsLiveData.postValue(MarkerClusterWrapperForMapItem(true, items.orEmpty().toMutableList()))
    }

    fun updateMapList(newItem: MarkerClusterItem?, oldItem: MarkerClusterItem?) {
        val list = mapItemsLiveData.value?.list
        // Both indices are bounds-checked against the current list, so a stale marker from an
        // older list is ignored.
        if (list != null && newItem != null && oldItem != null &&
            list.size > newItem.markerPos && list.size > oldItem.markerPos
        ) {
            // If both items share a markerPos, that marker ends inactive because the second
            // assignment wins.
            list[newItem.markerPos].isActive = true
            list[oldItem.markerPos].isActive = false
            // The same list is republished in a new wrapper so observers are notified of the
            // in-place changes; setValue requires the main thread.
            mapItemsLiveData.value = MarkerClusterWrapperForMapItem(list = list)
        }
    }

    fun getDepartCityCountryNameByDepartCityIdAsync(departCityId: Int?): Deferred<String?> {
        // Runs on the default dispatcher; a null id yields null without touching the repository,
        // otherwise the first depart entry with a matching city id supplies the country name.
        return viewModelScope.async(dispatchers.default) {
            return@async departCityId?.let { cityId ->
                searchStartRepository.getDepartsData().find {
                    it.departCityModel?.id == cityId
                }?.countryModel?.name
            }
        }
    }

    companion object {
        /**
         * Position key passed to getBannersUseCase by loadBanners.
         */
        private const val BANNER_POSITION = "MA1"
    }
}
