/*
 * Loads tours for the map screen, orders them by hotel name or by a price-quality cut, and
 * publishes both the ordered tour list and the map markers built from it. loadHotels hands the use
 * case result to handleHotelList, which fills hotelListLiveData first and then derives
 * mapItemsLiveData from that value. updateMapList later moves the active flag between markers
 * already published in mapItemsLiveData.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import kz.dalbera.common.consts.Const
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.interactor.TourListLoadingFromDBUseCase
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.presentation.screens.map.hotel_list.map_cluster.MarkerClusterItem
import kz.dalbera.presentation.screens.map.hotel_list.map_cluster.MarkerClusterWrapperForMapItem
import kz.dalbera.utils.additional.NetworkHandler

class HotHotelListMapViewModel(
    private val hotelListLoadingFromDBUseCase: TourListLoadingFromDBUseCase,
    private val networkHandler: NetworkHandler
) : BaseAppViewModel() {

    var searchParams: TourSearchParamsModel? = null
    var filterModel: FilterResultModel? = null

    val hotelListLiveData = MutableLiveData<List<TourModel>>()
    val mapItemsLiveData = MutableLiveData<MarkerClusterWrapperForMapItem>()

    /**
     * Any value other than PRICE_QUALITY falls back to sorting by hotel name, and no sort type is
     * sent to the use case.
     */
    var sortingType = SortType.CHIP

    fun loadHotels() {
        // Failures go to handleFailure and successful lists to handleHotelList.
        hotelListLoadingFromDBUseCase.invoke(TourListLoadingFromDBUseCase.TourRequestModel(
            sortType = if (sortingType == SortType.PRICE_QUALITY) sortingType else null,
            filter = filterModel,
            isMap = true
        )) { it.either(::handleFailure, ::handleHotelList) }
    }


    /**
     * Markers are matched by markerPos, not by identity. Nothing changes unless both markers are
     * found in the current list.
     */
    fun updateMapList(newItem: MarkerClusterItem?, oldItem: MarkerClusterItem?) {
        mapItemsLiveData.value?.let { wrapper ->
            wrapper.list?.let { list ->
                val newMarker = newItem?.let { item -> list.firstOrNull { it.markerPos == item.markerPos } }
                val oldMarker = oldItem?.let { item -> list.firstOrNull { it.markerPos == item.markerPos } }
                if(newMarker != null && oldMarker != null) {
                    newMarker.apply {
                        isActive = true
                    }
                    oldMarker.apply {
                        isActive = false
                    }
                    // Posting a new wrapper around the same mutated list makes observers receive a
                    // fresh value.
                    mapItemsLiveData.value = MarkerClusterWrapperForMapItem(list = list)
                }
            }
        }

    }


    /**
     * Сортирует список туров и строит по нему маркеры карты.
     * Маркеры с одинаковыми координатами немного смещаются, чтобы не перекрывать друг друга.
     */
    fun handleHotelList(list: List<TourModel>?) {
        // A null list stays null under name sorting, but becomes an empty list under price-quality
        // filtering.
        hotelListLiveData.value = if (this.sortingType == SortType.PRICE_QUALITY)
            filterByPriceQuality(list)
        else
            list?.sortedBy { it.hotelModel?.name }

        hotelListLiveData.value?.let { filteredList ->
            filteredList.mapIndexedNotNull { ind: Int, it ->
                val latitude = it.hotelModel?.latitude ?: return@mapIndexedNotNull null
                // Tours without both coordinates get no marker. markerPos still uses the tour's
                // index in the sorted list, so marker positions can skip numbers.
                val longitude = it.hotelModel?.longitude ?: return@mapIndexedNotNull null
                MarkerClusterItem(
                    it.price?.amount ?: 0.0,
                    it.price?.currency ?: "",
                    LatLng(latitude, longitude),
                    markerPos = ind,
                    isActive = false
                )
            }.also { wrapper ->
                wrapper.groupBy { it.position }
                    .filter { it.value.size > 1 }
                    .forEach { (key, value) ->
                    value.foldIndexed(0.0){
                        // Within a group of identical positions, the first marker keeps its place.
                        // Each later marker is shifted north by one more step: the second by
                        // 0.0001, the third by 0.0002.
                        ind, acc, _ ->
                        val shift = if(ind != 0) MARKER_HARD_MOVE.toDouble() else 0.0
                        if(ind > 0) {
                            value[ind].additionCoordinates = LatLng(
                                key.latitude + acc + shift,
                                key.longitude
                            )

                        }

                        // The accumulator carries the total shift applied so far.
                        acc + shift

                    }
                    }
            }.also { wrapper ->
                mapItemsLiveData.value = MarkerClusterWrapperForMapItem(true, wrapper.toMutableList())
            }
        }
    }

    private fun filterByPriceQuality(tourList: List<TourModel>?): List<TourModel> {
        // Below the minimum count, the whole list is returned sorted by price. Tours without a
        // price sort first.
        return if ((tourList?.size ?: 0) >= Const.AppSetupParams.MIN_HOTEL_COUNT_FOR_PRICE_QUALITY) {
            (tourList?.subList(0, let {
                val num = getThirtyPercent((tourList?.size ?: 0).toFloat())
                // Rounding looks only at the first decimal digit: 11 tours give 3.3, so 3 are
                // kept, and 15 tours give 4.5, so 5 are kept.
                return@let if ((num * 10) % 10 > 4) num.toInt() + 1 else num.toInt()
            }))?.sortedBy { it.price?.amount } ?: emptyList()
        } else {
            tourList?.sortedBy {
                it.price?.amount
            } ?: emptyList()
        }
    }

    private fun getThirtyPercent(mount: Float): Float {
        // Divides by ten before multiplying by three, so 20 gives 6.0.
        return mount / 10 * 3
    }


    companion object {
        private const val MARKER_HARD_MOVE = 0.0001F
    }


}
