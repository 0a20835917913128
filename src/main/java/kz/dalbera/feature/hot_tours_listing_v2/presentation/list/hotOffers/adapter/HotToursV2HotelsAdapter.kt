/*
 * Shows hot-tour search results as a vertical list of hotel cards, with extra rows for tourist
 * info, loading and no results. Each hotel card holds two nested horizontal lists, one for photos
 * and one for hot tours. Their adapters are created once per hotel id, kept in maps and reattached
 * whenever a card is rebound. Item views are inflated ahead of time into shared deques that both
 * this adapter and the nested adapters draw from. Photo lists are filled either by
 * `submitHotelPhotosItemToAdapter` or, at bind time, from the view model's stored photo items.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper

import com.bumptech.glide.Glide
import com.google.android.material.divider.MaterialDividerItemDecoration

import java.util.concurrent.ConcurrentLinkedDeque

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kz.dalbera.R
import kz.dalbera.common.ui.view.RecyclerViewWithFlingSpeedLimit
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.GlideAdvancedImageLoader
import kz.dalbera.common.util.HotelStarsResolver
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.PricePrettier
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.extention.clamp
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.databinding.ItemEmptyBinding
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelHotToursItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelPhotosItem
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.view_holder.HotToursV2HotelsViewHolders
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.view_type.HotToursListingV2HotelsViewTypes
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2HotelPhotosAdapterViewModel
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2HotelBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2HotelPhotoBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2HotelTourBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2InfoTouristsBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2LoadingBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2NoToursBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The callbacks reach the screen that owns the list: `requestToGetMorePhotos` fires for each hotel
 * bind, and the two click lambdas are passed to view holders and nested adapters.
 */
class HotToursV2HotelsAdapter(
    context: Context,
    private val coroutineScope: CoroutineScope,
    private val recyclerView: RecyclerViewWithFlingSpeedLimit,
    private val layoutInflater: LayoutInflater,
    private val requestToGetMorePhotos: (hotelId: Long, firstPhotoUrl: String?) -> Unit,
    private val onClickHotel: (hotelItem: HotToursV2HotelsItems) -> Unit,
    private val onClickHotelHotTour: (
        hotelItem: HotToursV2HotelsItems.HotelItem,
        hotelHotTourItem: HotToursV2HotelHotToursItems
    ) -> Unit,
    private val hotToursListingV2HotelPhotosAdapterViewModel: HotToursListingV2HotelPhotosAdapterViewModel,
    private val currencyTool: CurrencyTool
) : ListAdapter<HotToursV2HotelsItems, HotToursV2HotelsViewHolders>(DifferCallback()), KoinComponent {
    /**
     * Each pre-cache count is inflated one extra time, so 30 gives 31 views. A transparent divider
     * 1 px thick only adds spacing between photos.
     */
    private companion object {
        const val PRE_CACHED_VIEWS_FOR_ITEMS = 30
        const val PRE_CACHED_VIEWS_FOR_PHOTO_ITEMS = 30
        const val PRE_CACHED_VIEWS_FOR_HOT_TOUR_ITEMS = 30
        const val HOTEL_PHOTO_LIST_DIVIDER_COLOR = Color.TRANSPARENT
        const val HOTEL_PHOTO_LIST_DIVIDER_THICKNESS = 1
        const val NUM_OF_PRELOADED_PHOTOS = 10
    }

    /**
     * `dispatchers` and `imageUrlGetterTool` are internal, and are also handed to every nested
     * adapter created here.
     */
    internal val dispatchers: IDispatchersProvider by inject()
    internal val imageUrlGetterTool: ImageUrlProviderTool by inject()
    private val pricePrettier: PricePrettier by inject()
    private val dateTool: DateTool by inject()
    private val glideAdvancedImageLoader: GlideAdvancedImageLoader by inject()
    private val hotelStarsResolver: HotelStarsResolver by inject()
    private val asyncLayoutInflater: AsyncLayoutInflater = AsyncLayoutInflater(context)
    /**
     * These concurrent deques act as pools of ready-made bindings. The photo and tour pools are
     * passed by reference to the nested adapters, so they share the same pool.
     */
    private var cachedHotelItemBindings: ConcurrentLinkedDeque<ItemHotToursListingV2HotelBinding> =
        ConcurrentLinkedDeque()
    private var cachedPhotoItemsBinding: ConcurrentLinkedDeque<ItemHotToursListingV2HotelPhotoBinding> =
        ConcurrentLinkedDeque()
    private var cachedTourItemsBindings: ConcurrentLinkedDeque<ItemHotToursListingV2HotelTourBinding> =
        ConcurrentLinkedDeque()
    /**
     * Keyed by the hotel id as a string. Entries are added and never removed here, so each hotel
     * keeps one nested adapter across rebinds.
     */
    private val hotelPhotosAdapters: MutableMap<String, HotToursV2HotelPhotosAdapter> = mutableMapOf()
    private val hotelHotToursAdapters: MutableMap<String, HotToursV2HotelHotToursAdapter> = mutableMapOf()

    init {
        // Pre-inflate item views in the background so that view holders can reuse them
        coroutineScope.launch(dispatchers.default) {
            // `AsyncLayoutInflater` calls back on the main thread. Passing `recyclerView` as the
            // parent gives the views layout params without attaching them.
            repeat(PRE_CACHED_VIEWS_FOR_ITEMS + 1) {
                asyncLayoutInflater.inflate(
                    R.layout.item_hot_tours_listing_v2_hotel,
                    recyclerView
                ) { view, _, _ ->
                    cachedHotelItemBindings.push(
                        ItemHotToursListingV2HotelBinding.bind(view)
                    )
                }
            }
        }

        coroutineScope.launch(dispatchers.default) {
            repeat(PRE_CACHED_VIEWS_FOR_PHOTO_ITEMS + 1) {
                asyncLayoutInflater.inflate(
                    R.layout.item_hot_tours_listing_v2_hotel_photo,
                    recyclerView
                ) { view, _, _ ->
                    cachedPhotoItemsBinding.push(
                        ItemHotToursListingV2HotelPhotoBinding.bind(view)
                    )
                }
            }
        }

        coroutineScope.launch(dispatchers.default) {
            repeat(PRE_CACHED_VIEWS_FOR_HOT_TOUR_ITEMS + 1) {
                asyncLayoutInflater.inflate(
                    R.layout.item_hot_tours_listing_v2_hotel_tour,
                    recyclerView
                ) { view, _, _ ->
                    cachedTourItemsBindings.push(
                        ItemHotToursListingV2HotelTourBinding.bind(view)
                    )
                }
            }
        }
    }

    /**
     * Updates only hotels whose photo adapter already exists, that is, hotels bound at least once.
     * Other hotels get their photos from the view model on their next bind.
     */
    fun submitHotelPhotosItemToAdapter(hotelPhotosItems: List<HotToursV2HotelPhotosItem>) {
        hotelPhotosItems.forEach { item ->
            val hotelId = item.hotelId
            val adapter = hotelPhotosAdapters[hotelId]
            // The list given to `submitList` and `storedItems` are separate copies of the incoming
            // URLs.
            adapter?.submitList(item.hotelPhotoUrls.toList())
            adapter?.storedItems = item.hotelPhotoUrls.toMutableList()
        }
    }

    /**
     * Each item subtype maps to one view type id, and `onCreateViewHolder` switches on that id.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is HotToursV2HotelsItems.HotelItem -> HotToursListingV2HotelsViewTypes.HOTEL_ITEM.id
            is HotToursV2HotelsItems.InfoTouristsItem -> HotToursListingV2HotelsViewTypes.INFO_TOURISTS_ITEM.id
            is HotToursV2HotelsItems.LoadingItem -> HotToursListingV2HotelsViewTypes.LOADING_ITEM.id
            is HotToursV2HotelsItems.NoResultItem -> HotToursListingV2HotelsViewTypes.NO_RESULT_ITEM.id
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotToursV2HotelsViewHolders {
        return when (viewType) {
            HotToursListingV2HotelsViewTypes.HOTEL_ITEM.id -> {
                // `pop` throws on an empty deque, so the pool is checked first. An empty pool, for
                // example before background inflation finishes, falls back to inflating on the
                // spot.
                val binding = if (cachedHotelItemBindings.isEmpty()) {
                    ItemHotToursListingV2HotelBinding.inflate(layoutInflater, parent, false)
                } else cachedHotelItemBindings.pop()
                // A decoration is added only here, when the holder is created, so rebinding a
                // recycled holder does not stack dividers.
                binding.rvHotelPhotoList.setHasFixedSize(true)
                binding.rvHotelPhotoList.addItemDecoration(
                    MaterialDividerItemDecoration(
                        parent.context,
                        (binding.rvHotelPhotoList.layoutManager as LinearLayoutManager).orientation
                    ).apply {
                        dividerColor = HOTEL_PHOTO_LIST_DIVIDER_COLOR
                        dividerThickness = HOTEL_PHOTO_LIST_DIVIDER_THICKNESS
                    }
                )
                HotToursV2HotelsViewHolders.HotelViewHolder(
                    binding = binding,
                    hotelStarsResolver = hotelStarsResolver,
                    onClick = onClickHotel
                )
            }
            HotToursListingV2HotelsViewTypes.INFO_TOURISTS_ITEM.id -> {
                val binding = ItemHotToursListingV2InfoTouristsBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                HotToursV2HotelsViewHolders.InfoTouristsViewHolder(
                    binding = binding,
                    onClick = onClickHotel
                )
            }
            HotToursListingV2HotelsViewTypes.LOADING_ITEM.id -> {
                val binding = ItemHotToursListingV2LoadingBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                HotToursV2HotelsViewHolders.LoadingViewHolder(
                    binding = binding,
                    onClick = onClickHotel
                )
            }
            HotToursListingV2HotelsViewTypes.NO_RESULT_ITEM.id -> {
                val binding = ItemHotToursListingV2NoToursBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                HotToursV2HotelsViewHolders.NoResultViewHolder(
                    binding = binding,
                    onClick = onClickHotel
                )
            }
            else -> HotToursV2HotelsViewHolders.EmptyViewHolder(
                binding = ItemEmptyBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: HotToursV2HotelsViewHolders, position: Int) {
        when (holder) {
            is HotToursV2HotelsViewHolders.HotelViewHolder -> {
                // Binding and nested-list setup run only for a `HotelItem` with a non-null hotel
                // id. Preloading below runs for every hotel holder regardless.
                getItem(position)?.let { item ->
                    (item as? HotToursV2HotelsItems.HotelItem)?.data?.hotelId?.let { hotelId ->
                        holder.bind(getItem(position) as HotToursV2HotelsItems.HotelItem)
                        setupHotelPhotosAdapterForHotelItem(
                            hotelId = hotelId,
                            hotelItem = item,
                            holder = holder
                        )
                        setupHotelHotToursAdapterForHotelItem(
                            hotelId = hotelId,
                            hotelItem = item,
                            holder = holder
                        )
                    }
                }
                preloadNextMainPhotos(holder, position)
            }
            is HotToursV2HotelsViewHolders.InfoTouristsViewHolder -> {
                holder.bind(getItem(position) as HotToursV2HotelsItems.InfoTouristsItem)
            }
            is HotToursV2HotelsViewHolders.LoadingViewHolder -> {
                holder.bind(getItem(position) as HotToursV2HotelsItems.LoadingItem)
            }
            is HotToursV2HotelsViewHolders.NoResultViewHolder -> {
                holder.bind(getItem(position) as HotToursV2HotelsItems.NoResultItem)
            }
            is HotToursV2HotelsViewHolders.EmptyViewHolder -> {
                holder.bind()
            }
        }
    }

    /**
     * Reuses this hotel's tour adapter, or builds one with the shared tour-binding pool and stores
     * it. Then it attaches the adapter to the card and refreshes its tours from the current item.
     */
    private fun setupHotelHotToursAdapterForHotelItem(
        hotelId: Long,
        hotelItem: HotToursV2HotelsItems.HotelItem,
        holder: HotToursV2HotelsViewHolders.HotelViewHolder
    ) {
        (hotelHotToursAdapters[hotelId.toString()] ?: HotToursV2HotelHotToursAdapter(
            context = holder.itemView.context,
            adapterId = hotelId,
            preCachedTourItemsBindings = cachedTourItemsBindings,
            coroutineScope = coroutineScope,
            layoutInflater = layoutInflater,
            dispatchers = dispatchers,
            imageUrlGetterTool = imageUrlGetterTool,
            pricePrettier = pricePrettier,
            dateTool = dateTool,
            hotelItem = hotelItem,
            onClick = onClickHotelHotTour,
            currencyTool = currencyTool
        ).also { newHotelHotToursAdapter ->
            hotelHotToursAdapters[hotelId.toString()] = newHotelHotToursAdapter
        }).also { hotelHotToursAdapter ->
            holder.binding.rvHotelHotToursList.adapter =
                hotelHotToursAdapter
            val newHotelHotToursItems =
                hotelItem.data.hotTours.map {
                    // hotelId uses the same string form as the adapter map keys.
                    HotToursV2HotelHotToursItems.HotTourItem(hotelId = hotelId.toString(), tourData = it)
                }
            // `storedItems` is replaced on every bind, so tours always match the latest
            // `HotelItem` even when the adapter is reused.
            hotelHotToursAdapter.storedItems = newHotelHotToursItems.toMutableList()
            // An empty tour list is stored but not submitted, so the adapter keeps whatever it
            // showed before.
            if (hotelHotToursAdapter.storedItems.isNotEmpty()) {
                hotelHotToursAdapter.submitList(hotelHotToursAdapter.storedItems)
            }
        }
    }

    /**
     * Mirrors the tour setup for photos. Clicking a photo opens the hotel through `onClickHotel`,
     * and a null argument is ignored.
     */
    private fun setupHotelPhotosAdapterForHotelItem(
        hotelId: Long,
        hotelItem: HotToursV2HotelsItems.HotelItem,
        holder: HotToursV2HotelsViewHolders.HotelViewHolder

    ) {
        (hotelPhotosAdapters[hotelId.toString()] ?: HotToursV2HotelPhotosAdapter(
            adapterId = hotelId,
            preCachedPhotoItemsBinding = cachedPhotoItemsBinding,
            coroutineScope = coroutineScope,
            layoutInflater = layoutInflater,
            dispatchers = dispatchers,
            imageUrlGetterTool = imageUrlGetterTool,
            glideAdvancedImageLoader = glideAdvancedImageLoader,
            hotelItem = hotelItem,
            requestToGetMorePhotos = requestToGetMorePhotos,
            onClickPhotoToGo = { it?.let(onClickHotel) }
        ).also { hotelPhotosAdapter ->
            hotelPhotosAdapters[hotelId.toString()] = hotelPhotosAdapter
        }).also { hotelPhotosAdapter ->
            holder.binding.rvHotelPhotoList.apply {
                // Fires on every bind of this hotel, not only when its adapter is first created.
                requestToGetMorePhotos(hotelId, hotelItem.data.hotelMediaData.firstPhotoUrl)
                adapter = hotelPhotosAdapter
                // Attaching a `SnapHelper` sets the fling listener, and attaching one where a
                // listener already exists throws. The null check keeps recycled holders from
                // snapping twice.
                if (onFlingListener == null) PagerSnapHelper().attachToRecyclerView(
                    this
                )
            }
            // The dots indicator is reattached to the photo list on each bind.
            holder.binding.dotsIndicator.attachToRecyclerView(
                holder.binding.rvHotelPhotoList
            )
            // Photos already loaded into the view model take priority over `storedItems`. A hotel
            // with no entry there keeps its adapter's previous items.
            hotToursListingV2HotelPhotosAdapterViewModel.hotelPhotoItems.find { it.hotelId == hotelId.toString() }
                ?.let {
                    hotelPhotosAdapter.storedItems = it.hotelPhotoUrls.toMutableList()
                }
            // An empty photo list is not submitted, which leaves the adapter's current list as it
            // is.
            if (hotelPhotosAdapter.storedItems.isNotEmpty()) {
                hotelPhotosAdapter.submitList(hotelPhotosAdapter.storedItems)
            }
        }
    }

    // Every NUM_OF_PRELOADED_PHOTOS positions, preloads the main photos of the next hotels in the scroll direction
    private fun preloadNextMainPhotos(holder: HotToursV2HotelsViewHolders.HotelViewHolder, position: Int) {
        // Taken before launching, so the indices below refer to the list as it was when this
        // position was bound.
        val items = currentList
        coroutineScope.launch(dispatchers.default) {
            // Runs only at positions 0, 10, 20, and so on. Scrolling forward at 20 preloads
            // 21..30, and scrolling back preloads 10..19. The range passes through clamp(0,
            // items.size - 1) before any item is read.
            if (position % NUM_OF_PRELOADED_PHOTOS == 0) {
                (if (recyclerView.scrollDirection > 0) {
                    // At position 0 going forward, this reads indices 1 to 10, within the clamped
                    // bounds.
                    position + 1..position + NUM_OF_PRELOADED_PHOTOS
                } else {
                    // At position 0 going backward, this gives -10 to -1, and the clamp limits it
                    // before any read.
                    position - NUM_OF_PRELOADED_PHOTOS..position - 1
                }).clamp(0, items.size - 1)
                    .forEach { index ->
                        items[index].let { hotelItem ->
                            (hotelItem as? HotToursV2HotelsItems.HotelItem)?.let { hotel ->
                                launch(dispatchers.default) {
                                    // `preload` fetches and caches the big first photo without a
                                    // target. A hotel with no photo URL passes an empty string to
                                    // the URL tool.
                                    Glide
                                        .with(holder.itemView.context)
                                        .load(
                                            imageUrlGetterTool.getHotelPhotoBig(
                                                hotel.data.hotelMediaData.firstPhotoUrl ?: ""
                                            )
                                        )
                                        .preload()
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Rows count as the same item when their `id` matches. Only then does `DiffUtil` compare full
     * equality to decide whether to rebind.
     */
    class DifferCallback : DiffUtil.ItemCallback<HotToursV2HotelsItems>() {
        override fun areItemsTheSame(oldItem: HotToursV2HotelsItems, newItem: HotToursV2HotelsItems): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HotToursV2HotelsItems, newItem: HotToursV2HotelsItems): Boolean {
            return oldItem == newItem
        }

    }
}
