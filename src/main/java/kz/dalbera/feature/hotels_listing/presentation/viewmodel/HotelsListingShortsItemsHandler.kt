/*
 * Turns the latest shorts response into grouped video-block items for the hotels listing and
 * publishes them to subscribers. A coroutine started at construction collects the shorts data
 * state. When that state holds results, it rebuilds the item list through createItems, and it
 * emits the current list after each state. The rebuilt list lives in a copy-on-write list read
 * through items. A separate set of seen block numbers makes block-appearance analytics fire once
 * per block.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.getAndUpdate
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.common.shorts.model.response.short_data.ShortDataResponseModel
import kz.dalbera.feature.hotels_listing.presentation.analytics.HotelsListingAnalyticsLogger
import kz.dalbera.feature.hotels_listing.presentation.list.item.HotelsListingAdapterItems
import kz.dalbera.feature.hotels_listing.presentation.state.HotelsListingShortsDataState

class HotelsListingShortsItemsHandler(
    private val dispatchers: IDispatchersProvider,
    private val hotelsListingAnalyticsLogger: HotelsListingAnalyticsLogger,
    private val coroutineScope: CoroutineScope,
    private val shortsDataState: StateFlow<HotelsListingShortsDataState>,
) {
    /**
     * Replaced as a whole on each rebuild and read only through the items snapshot.
     */
    private val shortsItems =
        CopyOnWriteArrayList<HotelsListingAdapterItems.ShortVideoItem>()
    /**
     * A replay of one hands the last list to late subscribers, and a full extra buffer suspends
     * the emitter rather than dropping lists.
     */
    private val _shortsItemsState =
        MutableSharedFlow<List<HotelsListingAdapterItems.ShortVideoItem>>(
            replay = 1,
            extraBufferCapacity = 8192,
            onBufferOverflow = BufferOverflow.SUSPEND
        )
    val shortsItemsState: SharedFlow<List<HotelsListingAdapterItems.ShortVideoItem>> =
        _shortsItemsState.asSharedFlow()

    /**
     * Block numbers already reported to analytics, kept for the handler's lifetime.
     */
    private val _appearedBlocksPosDataState = MutableStateFlow<Set<Int>>(setOf())

    init {
        coroutineScope.launch(dispatchers.default) {
            // collectLatest cancels an unfinished rebuild when a newer state arrives.
            shortsDataState.collectLatest { state ->
                val shortsData = state.data?.results
                if (!state.isError && !state.isLoading && !shortsData.isNullOrEmpty()) {
                    createItems(shortsData)
                }
                // Runs for loading, error and empty states too, so subscribers then get the
                // previous list unchanged.
                _shortsItemsState.emit(items)
            }
        }
    }

    suspend fun logShortsBlockAppeared(blockNumber: Int) = withContext(dispatchers.default) {
        // getAndUpdate adds the number atomically and returns the set from before the update, so
        // only the first call for a given block passes the check, even when calls run
        // concurrently.
        val set = _appearedBlocksPosDataState.getAndUpdate { it + blockNumber }
        if (set.isEmpty() || !set.contains(blockNumber)) {
            logUnlimited("---HotelsListingShortsItemsHandler->logShortsBlockAppeared->blockNumber = $blockNumber")
            hotelsListingAnalyticsLogger.logShortsBlockAppeared(blockNumber)
        }
    }

    /**
     * Returns a copy, so callers can't alter the backing list.
     */
    val items: List<HotelsListingAdapterItems.ShortVideoItem>
        get() = shortsItems.toList()

    private suspend fun createItems(
        inputModels: List<ShortDataResponseModel>,
    ) = withContext(dispatchers.default) {
        val asyncItems = mutableListOf<Deferred<HotelsListingAdapterItems.ShortVideoItem>>()
        val acc = mutableListOf<ShortDataResponseModel>()
        // Models are grouped four per block; a trailing remainder of two or more yields a block of its first two
        inputModels.forEachIndexed { index, value ->
            val pos = index + 1
            acc += value
            // With ten models, positions 4 and 8 close blocks of four and position 10 closes a
            // block of two. With nine, the lone ninth model is dropped. With eleven, only models
            // nine and ten are kept.
            if (pos % 4 == 0) {
                asyncItems += mapShortModelsToItem(
                    pos = pos,
                    input = acc.toList()
                )
                acc.clear()
            } else if (pos == inputModels.size && acc.size > 1) {
                asyncItems += mapShortModelsToItem(
                    pos = pos,
                    input = acc.take(2).toList()
                )
                acc.clear()
            }
        }
        // Ids are positions held as strings, so they are sorted numerically and "10" comes after
        // "8".
        val newItems = asyncItems.awaitAll().sortedBy { it.id.toIntOrNull() }
        shortsItems.clear()
        shortsItems.addAll(newItems)
        _shortsItemsState.emit(items)
    }

    private fun CoroutineScope.mapShortModelsToItem(
        pos: Int,
        input: List<ShortDataResponseModel>
    ): Deferred<HotelsListingAdapterItems.ShortVideoItem> {
        // Started in the caller's scope, here the withContext block of createItems, so awaitAll
        // there waits for it and cancelling that block cancels it.
        return async(dispatchers.default) {
            logUnlimited("---HotelsListingShortsItemsHandler->mapShortModelsToItem->ID=$pos")
            // A block's number is its closing position divided by four, rounded up: 4 gives 1, 8
            // gives 2 and 10 gives 3.
            HotelsListingAdapterItems.ShortVideoItem(
                id = pos.toString(),
                blockNumber = ceil(pos * 0.25f).toInt(),
                data = input
            )
        }
    }
}
