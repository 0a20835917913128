/*
 * Turns the parent listing's hot-offers result into the rows the hotels adapter shows, and
 * publishes each new row list through a replaying shared flow. The init block collects the parent
 * state on the default dispatcher with collectLatest, so a newer result cancels work still running
 * for an older one. Each pass clears the shared CopyOnWriteArrayList, refills it by case and emits
 * a copy. createItems builds the hotel rows and emits them itself, so a non-empty result is
 * emitted twice. An empty, non-loading, non-error result also tells the parent that nothing was
 * found.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.HotOffersHotelResponseModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.analytics.HotToursListingV2AnalyticsLogger
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2UIEvent
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems

class HotToursListingV2HotelsAdapterViewModel(
    private val dispatchers: IDispatchersProvider,
    private val hotToursListingV2ViewModel: HotToursListingV2ViewModel,
    private val hotToursListingV2AnalyticsLogger: HotToursListingV2AnalyticsLogger,
) : ViewModel() {

    private val hotelItems = CopyOnWriteArrayList<HotToursV2HotelsItems>()

    /**
     * With replay = 1, a late collector gets the latest list at once. emit suspends only when slow
     * collectors leave 8192 lists unread.
     */
    private val _hotelItemsState = MutableSharedFlow<List<HotToursV2HotelsItems>>(
        replay = 1, extraBufferCapacity = 8192, onBufferOverflow = BufferOverflow.SUSPEND,
    )
    val hotelItemsState: SharedFlow<List<HotToursV2HotelsItems>> = _hotelItemsState.asSharedFlow()

    init {
        // This row is cleared before anything is emitted, so collectors see nothing until the
        // first parent state arrives.
        hotelItems.add(HotToursV2HotelsItems.LoadingItem())

        viewModelScope.launch(dispatchers.default) {
            hotToursListingV2ViewModel.hotOffersResultState.collectLatest {
                hotelItems.clear()
                when {
                    it.isLoading -> hotelItems.add(HotToursV2HotelsItems.LoadingItem())
                    // An error leaves the list empty, so an empty list is emitted.
                    it.isError -> {}
                    !it.data?.hotels.isNullOrEmpty() -> {
                        it.data?.hotels?.let { hotels ->
                            createItems(hotels)
                        }
                    }
                    else -> {
                        // Reached when data is null or its hotels are null or empty.
                        hotToursListingV2ViewModel.onUiEvent(HotToursListingV2UIEvent.OnNothingFound)
                        hotelItems.add(HotToursV2HotelsItems.NoResultItem())
                    }
                }

                // toList hands out a snapshot, so the next clear cannot change a list a collector
                // already holds.
                _hotelItemsState.emit(hotelItems.toList())
            }
        }
    }

    private suspend fun createItems(foundData: List<HotOffersHotelResponseModel>) {
        withContext(dispatchers.default) {
            val items = ArrayList<HotToursV2HotelsItems>()
            for (i in foundData.indices) {
                // Each branch yields a HotelItem, which also adds after any info block. That keeps
                // the info block ahead of its hotel.
                foundData[i].let { item ->
                    // The tourists info block goes in before the hotel at this position
                    when (i) {
                        ITEM_INFO_TOURISTS_POS -> {
                            items.add(HotToursV2HotelsItems.InfoTouristsItem())
                            HotToursV2HotelsItems.HotelItem(item)
                        }
                        else -> {
                            HotToursV2HotelsItems.HotelItem(item)
                        }
                    }
                }.also { items.add(it) }
            }

            // All rows go in with one call, so a reader of hotelItems never sees part of a batch.
            hotelItems.addAll(items)
            _hotelItemsState.emit(hotelItems.toList())
        }
    }

    private companion object {
        /**
         * Index 1 is the second entry: three hotels give hotel, info block, hotel, hotel. A single
         * hotel gets no info block.
         */
        const val ITEM_INFO_TOURISTS_POS = 1
    }
}
