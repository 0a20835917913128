/*
 * Keeps one photo-URL entry per hotel for the hot-tours listing and republishes the whole list
 * whenever an entry is added or its URLs grow. createHotelPhotoItem seeds an entry from the first
 * known URL and then starts getHotelPhotosUrl in the background. That fetch pushes a merged entry
 * into hotelPhotosResult, whose collector in init passes it to modifyHotelPhotoItem to replace the
 * stored entry. Both writers change hotelPhotoItems only while holding hotelPhotoItemsMutex, and
 * both end by emitting the list to hotelPhotosItemsState.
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kz.dalbera.common.extension.purifyList
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.Resource
import kz.dalbera.core.logUnlimited
import kz.dalbera.feature.hot_tours_listing_v2.presentation.analytics.HotToursListingV2AnalyticsLogger
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelPhotosItem
import kz.dalbera.hot_tours_listing_v2.domain.IHotToursListingV2Repository

class HotToursListingV2HotelPhotosAdapterViewModel(
    private val dispatchers: IDispatchersProvider,
    private val hotToursListingV2ViewModel: HotToursListingV2ViewModel,
    private val hotToursListingV2Repository: IHotToursListingV2Repository,
    private val hotToursListingV2AnalyticsLogger: HotToursListingV2AnalyticsLogger
) : ViewModel() {

    // Buffered, so the results of hotels that arrive together all reach the collector
    private val _hotelPhotosResult = MutableSharedFlow<HotToursV2HotelPhotosItem>(
        replay = 1,
        extraBufferCapacity = 8192,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val hotelPhotosResult = _hotelPhotosResult.asSharedFlow()

    /**
     * When changed only through the methods here, it holds at most one entry per hotel id, because
     * each add first checks for that id.
     */
    var hotelPhotoItems: CopyOnWriteArrayList<HotToursV2HotelPhotosItem> = CopyOnWriteArrayList()

    /**
     * Keeps the find-then-add and find-then-replace steps from interleaving with each other.
     */
    private val hotelPhotoItemsMutex = Mutex()

    private val _hotelPhotosItemsState: MutableSharedFlow<List<HotToursV2HotelPhotosItem>> =
        MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 8192,
            onBufferOverflow = BufferOverflow.SUSPEND
        )
    /**
     * With a replay of 1, a late subscriber gets the latest list at once.
     */
    val hotelPhotosItemsState: SharedFlow<List<HotToursV2HotelPhotosItem>> = _hotelPhotosItemsState.asSharedFlow()

    init {
        // Started at construction, so results from getHotelPhotosUrl are consumed for as long as
        // viewModelScope lives.
        viewModelScope.launch(dispatchers.default) {
            // Each fetched item reaches the list here.
            hotelPhotosResult.collect {
                modifyHotelPhotoItem(it)
            }
        }
    }

    suspend fun createHotelPhotoItem(hotelId: Long, firstHotelPhotoUrl: String?) =
        withContext(dispatchers.default) {
            hotelPhotoItemsMutex.withLock {
                val hotelPhotoItem = hotelPhotoItems.find {
                    // Hotel ids are stored as strings, so the Long is compared through its string
                    // form.
                    it.hotelId == "$hotelId"
                }
                if (hotelPhotoItem == null) {
                    // A null first URL is stored as an empty string, so the entry still holds one
                    // URL and getHotelPhotosUrl counts it as fewer than two.
                    hotelPhotoItems.add(
                        HotToursV2HotelPhotosItem("$hotelId", listOf(firstHotelPhotoUrl ?: ""))
                    )
                }
            }
            // Started in viewModelScope, so the photo fetch runs alongside the emit below, is not
            // awaited and outlives the caller.
            viewModelScope.launch(dispatchers.default) {
                getHotelPhotosUrl(hotelId)
            }
            // Emitted after the entry is added, so the list shows the new hotel before its extra
            // photos arrive.
            _hotelPhotosItemsState.emit(hotelPhotoItems)
        }

    private suspend fun modifyHotelPhotoItem(hotelPhotosItem: HotToursV2HotelPhotosItem) =
        withContext(dispatchers.default) {
            hotelPhotoItemsMutex.withLock {
                val hotelPhotoItem = hotelPhotoItems.find {
                    it.hotelId == hotelPhotosItem.hotelId
                }
                // A result for a hotel with no stored entry is dropped.
                if (hotelPhotoItem != null) {
                    hotelPhotoItems.remove(hotelPhotoItem)
                    // Removing and re-adding moves the updated entry to the end: for entries A, B,
                    // C with B updated, the order becomes A, C, B.
                    hotelPhotoItems.add(hotelPhotosItem)
                }
            }
            _hotelPhotosItemsState.emit(hotelPhotoItems)
        }

    private suspend fun getHotelPhotosUrl(hotelId: Long, offset: Int? = null, limit: Int? = null) =
        withContext(dispatchers.io) {
            // Reads the entry without taking the mutex; if the hotel has no entry, the call ends
            // with nothing fetched.
            val hotelPhotosItem = hotelPhotoItems.find {
                it.hotelId == "$hotelId"
            }?.hotelPhotoUrls ?: return@withContext
            // Additional photos are only loaded for hotels that have fewer than two
            if (hotelPhotosItem.size >= 2) {
                return@withContext
            }
            hotToursListingV2Repository.getHotelPhotosUrl(hotelId, offset, limit)
                .collectLatest { result ->
                    when (result) {
                        is Resource.Success -> {
                            // The stored URLs come first, then the fetched ones, and purifyList is
                            // applied to the combined list before it goes to the result flow.
                            _hotelPhotosResult.emit(
                                HotToursV2HotelPhotosItem(
                                    "$hotelId",
                                    (
                                        hotelPhotosItem + (result.data?.hotelPhotosUrl ?: listOf())
                                    ).purifyList()
                                )
                            )
                        }

                        is Resource.Error -> {
                            // Errors are only logged, so the entry keeps its seeded URL.
                            logUnlimited("---ERROR getHotelPhotosUrl() msg = ${result.message}")
                        }
                        is Resource.Loading -> {}
                    }
                }
        }
}
