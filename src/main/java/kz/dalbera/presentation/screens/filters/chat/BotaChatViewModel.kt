/*
 * Backs a chat-style hotel filter: it loads tours from the local database, collects their hotel
 * ids and requests the tags available for those hotels. It then asks the server which hotels match
 * the selected tags and narrows them by a chosen price range. loadHotelsInfo must run before
 * filterHotelsByTags, because it fills allHotelIds. filterHotelsByTags must run before
 * filterHotelsByPriceRange or getAvailablePriceRanges, because it fills hotelsByTags. Results
 * reach the screen through LiveData fields and callbacks.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.util.Range
import androidx.lifecycle.MutableLiveData
import kz.dalbera.common.consts.Const
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.brander.viewmodel.BaseViewModel
import kz.dalbera.core.extention.roundDown
import kz.dalbera.data.network.model.filter.HotelsByTagsRequestModel
import kz.dalbera.data.network.model.filter.HotelsByTagsResponse
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.network.model.tags.HotelTagRequest
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.feature.hotels_listing.presentation.tool.ToursImageGallerySyncingTool
import kz.dalbera.interactor.GetHotelPhotosUseCase
import kz.dalbera.interactor.GetHotelTagsUseCase
import kz.dalbera.interactor.GetHotelsBySmartFilterTags
import kz.dalbera.interactor.GetUserProfileUseCase
import kz.dalbera.interactor.TourListLoadingFromDBUseCase
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.tools.SmartFilterTool

class BotaChatViewModel(
    private val getHotelsBySmartFilterTags: GetHotelsBySmartFilterTags,
    private val galleryLoadingUseCase: GetHotelPhotosUseCase,
    private val tourListLoadingFromDBUseCase: TourListLoadingFromDBUseCase,
    private val profileUseCase: GetUserProfileUseCase,
    private val getHotelTagsUseCase: GetHotelTagsUseCase,
    private val preferences: HtKzAppPreferences
) : BaseViewModel() {

    /**
     * Starts at the configured default and is replaced by the real id count once loadHotelsInfo
     * finishes.
     */
    private var hotelCount = Const.AppSetupParams.DEFAULT_HOTEL_COUNT

    private val MAX_LIMIT = 1000

    private var minPrice: Int = 0
    private var maxPrice: Int = 100_000_000
    private var countryId: Int = -1
    /**
     * Stored by setSearchParams but not read by any method here.
     */
    private var regionIds: List<Int>? = null

    private var allHotelIds = emptyList<String>()
    var selectedTags: List<HotelTag> = emptyList()


    private var hotelsByTags: List<HotelsByTagsResponse> = listOf()

    val availableTagsLiveData = MutableLiveData<List<HotelTag>>()
    val liveRequestedGalleryInfo = MutableLiveData<GalleryResponse>()
    private val gallerySyncingTool = ToursImageGallerySyncingTool()

    val resultHotelsLiveData = MutableLiveData<List<TourModel>>()
    var selectedPrices: Range<Int>? = null
    var searchParams = TourSearchParamsModel()

    /**
     * Sends the tour hotel ids with the selected tag ids. It then reloads all tours and copies
     * each matching tour's price onto the response's hotelTagResponse as minTourPrice.
     */
    fun filterHotelsByTags(onFinish: (Boolean) -> Unit) {
        getHotelsBySmartFilterTags.invoke(
            params = HotelsByTagsRequestModel(
                countryId = countryId,
                expand = listOf("tags"),
                hotelIds = allHotelIds.mapNotNull { it.toIntOrNull() },
                limit = if (allHotelIds.size <= MAX_LIMIT) allHotelIds.size else MAX_LIMIT,
                tagIds = selectedTags.map { it.id }
            )
        ) {
            it.either(::handleFailure) {
                getAllTours { allTours ->
                    hotelsByTags = it.map { byTagsResponse ->
                        byTagsResponse.hotelTagResponse?.apply {
                            // Matches on the numeric hotel id; a response without a matching tour
                            // keeps its old minTourPrice.
                            val model = allTours.firstOrNull { tour ->
                                byTagsResponse.hotelTagResponse?.id == tour.hotelModel?.hotelId?.toIntOrNull()
                            }
                            model?.price?.let { this.minTourPrice = it.amount }
                        }; byTagsResponse
                    }
                    // Reports true only when the server returned at least one hotel.
                    onFinish.invoke(it.isNotEmpty())
                }
            }
        }
    }

    fun loadHotelsInfo() {
        // load from db
        getAllTours { tours ->
            allHotelIds = tours.map { it.hotelId }
            hotelCount = allHotelIds.size
            loadAvailableTags()
        }
    }

    /**
     * With no price range selected the result is an empty list. The best-five sentinel range is
     * passed through like any other range.
     */
    fun filterHotelsByPriceRange() {
        getAllTours { allTours ->
            resultHotelsLiveData.value =
                selectedPrices?.let {
                    SmartFilterTool.filterHotelsBySmartFilter(
                        allTours, hotelsByTags, it, minPrice, maxPrice
                    )
                } ?: emptyList()
        }
    }

    private fun getAllTours(onResult: (List<TourModel>) -> Unit) {
        tourListLoadingFromDBUseCase.invoke(
            TourListLoadingFromDBUseCase.TourRequestModel()
        ) {
            it.either(::handleFailure) {
                onResult.invoke(it)
            }
        }
    }

    fun loadTourGallery(
        idTour: String,
        idHotel: Int
    ) {
        // Cached images are posted at once; otherwise a second request for a hotel already loading
        // is skipped.
        gallerySyncingTool.getItems(idTour)?.let {
            liveRequestedGalleryInfo.value = it
        } ?: run {
            if (gallerySyncingTool.isLoading(idHotel)) {
                return
            }

            galleryLoadingUseCase.invoke(idHotel) { result ->
                result.either({ errorModel ->
                    gallerySyncingTool.onImagesLoaded(idTour, idHotel)
                }, {
                    liveRequestedGalleryInfo.value = gallerySyncingTool.onImagesLoaded(
                        idTour,
                        idHotel,
                        it.map { it.url }
                    )
                })
            }
        }
    }

    fun setSearchParams(countryId: Int, regionIds: List<Int>?, searchParams: TourSearchParamsModel) {
        this.countryId = countryId
        this.regionIds = regionIds
        this.searchParams = searchParams
    }

    fun setLimitPrices(minPrice: Int, maxPrice: Int) {
        this.minPrice = minPrice
        this.maxPrice = maxPrice
    }


    fun isFirstChatEnter() = preferences.isFirstChatEnter()

    /**
     * A failed profile load and a blank first name both give null.
     */
    fun getUserName(onResult: (String?) -> Unit) {
        profileUseCase.invoke(UseCase.None()) { result ->
            result.either(
                { onResult.invoke(null) },
                { onResult.invoke(it.firstName?.takeIf { it.isNotBlank() }) }
            )
        }
    }

    /**
     * For minPrice 200000, summa is 260000 and the gap is 60000, so the step is 10000. For 500000,
     * summa is 650000 and the gap is 150000, so the step is 100000. minPrice is then passed to
     * roundDown with that step.
     */
    fun getMinPrice(): Int {
        return minPrice.run {
            val coff = 0.3
            val summa = (this + coff * this).toInt()
            val step = if (summa - this > 100_000) 100_000 else 10_000
            roundDown(step)
        }
    }

    fun setFiveBestHotels() {
        // Range(-2, -2) is a marker for the best-five choice, checked by isFiveBestSelected, not a
        // real price span.
        selectedPrices = Range(-2, -2)
    }

    fun getHotelCount() = hotelCount

    fun isFiveBestSelected() = selectedPrices?.lower == -2


    private fun loadAvailableTags() {
        getHotelTagsUseCase.invoke(
            HotelTagRequest(
                hotelIds = allHotelIds
            )
        ) {
            // Uses postValue, unlike the other LiveData writes here, which assign value directly.
            it.either(::handleFailure, availableTagsLiveData::postValue)
        }
    }

    fun getAvailablePriceRanges(): List<Range<Int>> {
        return SmartFilterTool.generatePriceCategories(
            minPrice, maxPrice,
            hotelsByTags = hotelsByTags
        )
    }

    /**
     * True only for more than five hotels, so exactly five returns false.
     */
    fun hasHotels() = allHotelIds.size > 5

}
