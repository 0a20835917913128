/*
 * Loads hotel map data for a search and turns it into map markers. loadHotels gets a search id
 * through startSearch when none is stored. It then fetches map hotel data with that id and the
 * current filterModel on the IO dispatcher. handleHotelList posts the raw hotels to
 * hotelListLiveData and builds MarkerClusterItem entries into mapItemsLiveData, nudging markers
 * that share a position so they stay visible. updateMapList later moves the active flag between
 * two of those markers by index, and failures from either request go to the inherited failure
 * LiveData.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.common.consts.Const
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.extention.isNull
import kz.dalbera.data.network.model.httpSearch.HttpMapModel
import kz.dalbera.data.network.model.httpSearch.HttpMapModelWrapper
import kz.dalbera.data.repository.HttpSearchProcessRepository
import kz.dalbera.interactor.TourListLoadingFromDBUseCase
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.presentation.screens.map.hotel_list.map_cluster.MarkerClusterItem
import kz.dalbera.presentation.screens.map.hotel_list.map_cluster.MarkerClusterWrapperForMapItem
import kz.dalbera.utils.additional.NetworkHandler

class HotelListMapViewModel(
    private val hotelListLoadingFromDBUseCase: TourListLoadingFromDBUseCase,
    private val networkHandler: NetworkHandler,
    private val repository: HttpSearchProcessRepository,
) : BaseAppViewModel() {

    /**
     * Holds the hotels exactly as the map request returned them, posted from a background thread.
     */
    val hotelListLiveData: MutableLiveData<List<HttpMapModel>> = MutableLiveData()
    /**
     * Each item's markerPos equals its index in this list, which updateMapList relies on for its
     * lookups.
     */
    val mapItemsLiveData: MutableLiveData<MarkerClusterWrapperForMapItem> = MutableLiveData()

    var sortingType: SortType = SortType.CHIP

    /**
     * Sent with every map request; null is sent as an empty map.
     */
    var filterModel: Map<String, List<Any>>? = null

    /**
     * Once set, later loadHotels calls skip startSearch and reuse this id.
     */
    var searchId: String? = null

    fun loadHotels(
        isHotel: Boolean,
        searchParamsModel: TourSearchParamsModel? = null
    ) {

        // With no id yet, the search starts asynchronously, so searchId is still null just after
        // and the block below does nothing; the map request happens when loadSearchId calls
        // loadHotels again.
        if (searchId.isNull()) {
            // Without params no search can start, so the call ends with nothing loaded.
            searchParamsModel ?: return
            // The hotel id and name lists are emptied before a new search is started with these
            // params.
            searchParamsModel.hotelsId = arrayListOf()
            searchParamsModel.hotelsName = arrayListOf()

            loadSearchId(searchParamsModel, isHotel)
        }

        searchId?.let { id ->
            viewModelScope.launch(Dispatchers.IO) {
                repository.loadMapHotelData(id, filterModel ?: emptyMap(), isHotel).either(
                    { failure ->
                        Log.e("dev-http", "loadMapHotelData >> fail >> $failure")
                        this@HotelListMapViewModel.failure.postValue(failure)
                    },
                    ::handleHotelList
                )
            }
        }
    }

    private fun loadSearchId(searchParamsModel: TourSearchParamsModel, isHotel: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.startSearch(searchParamsModel, isHotel)
                .either(
                    { failure ->
                        this@HotelListMapViewModel.failure.postValue(failure)
                    },
                    { response ->
                        searchId = response.id
                        // This call passes no params, but searchId is now set, so it goes straight
                        // to the map request.
                        loadHotels(isHotel)
                    }
                )
        }
    }


    fun updateMapList(
        newItem: MarkerClusterItem?,
        oldItem: MarkerClusterItem?
    ) {
        // Acts only once a marker list exists, both items are non-null and both markerPos values
        // are inside the list.
        mapItemsLiveData.value?.list?.let { list ->
            if (newItem == null || oldItem == null) return
            if (list.size <= newItem.markerPos || list.size <= oldItem.markerPos) return
            list[newItem.markerPos].isActive = true
            list[oldItem.markerPos].isActive = false
            // The items were changed in place, so a new wrapper is set to make observers fire;
            // assigning value needs the main thread.
            mapItemsLiveData.value =
                MarkerClusterWrapperForMapItem(list = list)
        }

    }

    private fun handleHotelList(list: HttpMapModelWrapper) {

        val toursOnline = list.tours
        hotelListLiveData.postValue(toursOnline)
        val oldData = toursOnline.mapIndexed { index, model ->
            MarkerClusterItem(
                model.price.value,
                model.price.currency,
                LatLng(model.lat, model.long),
                markerPos = index,
                isActive = false
            )
        }

        // Groups on the original position and keeps only positions held by more than one marker.
        val hMap = oldData.groupBy { it.position }.filterValues { it.size > 1 }

        // Markers sharing the same position are shifted north step by step so they don't overlap
        hMap.forEach { item, list ->
            var koef = 0.0
            (1..list.lastIndex).forEach {
                // Example: with three hotels at one point, the first keeps its position, the
                // second gets about 0.0001 added to latitude and the third about 0.0002.
                koef += MARKER_HARD_MOVE
                val newPos = LatLng(
                    item.latitude + koef,
                    item.longitude
                )
                list[it].additionCoordinates = newPos
            }
        }

        mapItemsLiveData.postValue(
            MarkerClusterWrapperForMapItem(
                isHotelList = true,
                list = oldData.toMutableList()
            )
        )
    }

    private fun filterByPriceQuality(tourList: List<TourModel>?): List<TourModel> {
        return if ((tourList?.size ?: 0) >= Const.AppSetupParams.MIN_HOTEL_COUNT_FOR_PRICE_QUALITY) {
            val thirtyPercent = getThirtyPercent(tourList?.size?.toFloat() ?: 0f)
            val countToShowMoreExpensive = thirtyPercent
                .times(10)
                .rem(10)
                .let {
                    if (it > 4f) thirtyPercent.toInt() + 1
                    else thirtyPercent.toInt()
                }
            tourList?.subList(0, countToShowMoreExpensive)
                ?.sortedBy {
                    it.price?.amount
                } ?: emptyList()
        } else tourList?.sortedBy { it.price?.amount } ?: emptyList()
    }

    private fun getThirtyPercent(mount: Float) = mount / 10 * 3

    companion object {
        /**
         * Latitude step in degrees between stacked markers at one position.
         */
        const val MARKER_HARD_MOVE = 0.0001f
    }
}
