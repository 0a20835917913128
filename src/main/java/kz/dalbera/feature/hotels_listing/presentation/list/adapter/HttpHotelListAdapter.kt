/*
 * Shows a mixed hotel listing in a RecyclerView: hotel cards, banners, a credit banner, a bonus
 * row, a tutorial row, a recommended-hotels block and short-video rows. submitItems first caches
 * short-video data in the player tool and then hands the list to ListAdapter's differ.
 * getItemViewType maps each item subclass to a constant, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder binds it and asks for the next page near the end of the list.
 * DifferCallbackHotelsAdapter emits map payloads for a price change or a shorts refresh, which the
 * payload overload applies as partial rebinds. Callback properties are read when holders are
 * created, so they must be assigned before the first holders exist.
 */
package kz.dalbera.feature.hotels_listing.presentation.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.flow.StateFlow

import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.HotelStarsResolver
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.remote.common.shorts.model.response.short_data.ShortDataResponseModel
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.hotel.RecommendedHotelsHotelResponseModel
import kz.dalbera.databinding.ItemBannerCreditBinding
import kz.dalbera.databinding.ItemBannerHotelListingBinding
import kz.dalbera.databinding.ItemBonusBinding
import kz.dalbera.databinding.ItemHotelListBinding
import kz.dalbera.databinding.ItemHotelsListingRecommendedHotelsBinding
import kz.dalbera.databinding.ItemHowToBuyTourBinding
import kz.dalbera.feature.hotels_listing.presentation.list.item.HotelsListingAdapterItems
import kz.dalbera.feature.hotels_listing.presentation.list.view_holder.HotelsListingViewHolders
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.hotels_listing.databinding.ItemHotelsListingShortsBinding
import kz.dalbera.hotels_listing.presentation.tool.ShortsItemsUiRandomizer
import kz.dalbera.hotels_listing.presentation.tool.ShortsItemsVideoPlayerTool
import kz.dalbera.presentation.model.tour.HttpHotelModel
import kz.dalbera.view.listeners.attachSnapHelperWithListener

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The boolean flags are copied into each hotel holder when it is created, so later changes to the
 * var flags do not reach holders that already exist.
 */
class HttpHotelListAdapter(
    activity: FragmentActivity,
    private val dateTool: DateTool,
    private var isHot: Boolean = false,
    private val isHotelOrderFlow: Boolean = false,
    private var isExpertsRecommend: Boolean = false,
    private var isStoriesShowing: Boolean = false,
    private val recommendedHotelsItemState: StateFlow<HotelsListingAdapterItems.RecommendedHotelsItem>,
    private val onClickExpandRecommendations: () -> Unit,
    private val onClickRecommendedHotel: (RecommendedHotelsHotelResponseModel) -> Unit,
    private val getPriceText: (discountedPrice: Double) -> String,
    private val onClickShort: (
        positionInList: Int,
        indexInVideosList: Int,
        shortDataResponseModel: ShortDataResponseModel,
        uiSetup: ShortsItemsUiRandomizer.ShortElementUiSetupData
    ) -> Unit,
    private val onShortsBlockAppeared: (position: Int) -> Unit
) : ListAdapter<HotelsListingAdapterItems, RecyclerView.ViewHolder>(
    DifferCallbackHotelsAdapter()
), KoinComponent {

    /**
     * Each dependency is resolved lazily from Koin on first access, not when the adapter is
     * constructed.
     */
    private val dispatchers by inject<IDispatchersProvider>()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val hotelStarsResolver: HotelStarsResolver by inject()
    private val shortsItemsUiRandomizer by inject<ShortsItemsUiRandomizer>()
    /**
     * The player tool is resolved with the hosting activity as a Koin parameter.
     */
    private val shortsItemsVideoPlayerTool by inject<ShortsItemsVideoPlayerTool> {
        parametersOf(activity)
    }
    private val currencyTool: CurrencyTool by inject()

    /**
     * Read once in createBonusHolder, so it must be set before any bonus row is created.
     */
    var onBonusClick: (() -> Unit)? = null

    /**
     * Overwritten on every submitItems call and invoked from onBindViewHolder when a row near the
     * end is bound.
     */
    var onLoadNextPage: (() -> Unit)? = null
    var onOpenTour: ((HttpHotelModel) -> Unit)? = null
    var onSmartHotelTagClick: (HotelTag, List<HotelTag>, HttpHotelModel) -> Unit = { _, _, _ -> }
    var requestGallery: (id: Int) -> Unit = {}
    var onCreditCalculatorBannerClick: () -> Unit = {}
    var onTutorialClick: () -> Unit = {}
    /**
     * Keyed by hotel id as a string. The same map instance is passed to every hotel holder, so
     * galleries added later are visible to holders created earlier.
     */
    private val loadedGallery = HashMap<String, GalleryResponse>()

    /**
     * Exposes the differ's current list, which only reflects a submitted list after diffing has
     * finished.
     */
    val currentItems: List<HotelsListingAdapterItems>
        get() = currentList

    fun submitItems(
        newItems: List<HotelsListingAdapterItems>,
        onLoadNextPage: () -> Unit
    ) {
        this.onLoadNextPage = onLoadNextPage
        // Every video from every ShortVideoItem is flattened into one list and cached before the
        // list goes to the differ, so the cache is filled before those rows can bind.
        if (newItems.any { it is HotelsListingAdapterItems.ShortVideoItem }) {
            newItems
                .filterIsInstance<HotelsListingAdapterItems.ShortVideoItem>()
                .flatMap { it.data }
                .let {
                    shortsItemsVideoPlayerTool.addDataToPlayerCache(it)
                }
        }
        // submitList diffs asynchronously, so currentList still holds the old items right after
        // this call.
        submitList(
            newItems
        )
    }

    fun removeAllBonusItems() {
        // Builds a filtered copy of the current list; the diff then removes only the bonus rows.
        submitList(currentList.filterNot { it is HotelsListingAdapterItems.HotelBonusModel })
    }

    fun onGalleryLoaded(it: GalleryResponse) {
        // The gallery is stored before the rebind, so the rebound holder can find it in the shared
        // map.
        loadedGallery[it.idHotel.toString()] = it
        // Only the first hotel row with a matching id is notified, because return leaves the whole
        // function. If the same hotel sits at indexes 3 and 8, only index 3 is rebound.
        currentList.forEachIndexed { index, hotelsListingAdapterItems ->
            if (hotelsListingAdapterItems is HotelsListingAdapterItems.HotelModel
                && hotelsListingAdapterItems.model.hotelId == it.idHotel
            ) {
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * The viewType comes from getItemViewType. Any value outside the companion constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelsListingViewHolders = when (viewType) {
        HOTEL_TYPE -> createHotelHolder(parent)
        BANNER_TYPE -> createBannerHolder(parent)
        CREDIT_BANNER_TYPE -> createCreditBannerHolder(parent)
        BONUS_TYPE -> createBonusHolder(parent)
        TUTORIAL_HOW_TO_BUY_TOUR_TYPE -> createTutorialHowToBuyTourHolder(parent)
        RECOMMENDED_HOTELS_TYPE -> createRecommendedHotelsViewHolder(parent)
        SHORT_TYPE -> createShortsHolder(parent)
        else -> throw Exception("Illegal element type for this adapter")
    }

    /**
     * The current onCreditCalculatorBannerClick lambda is captured here, so reassigning the
     * property later does not affect existing holders.
     */
    private fun createCreditBannerHolder(parent: ViewGroup): HotelsListingViewHolders.CreditBannerHolder {
        return ItemBannerCreditBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            HotelsListingViewHolders.CreditBannerHolder(
                binding = it, imageUrlProviderTool = imageUrlProviderTool,
                onCreditCalculatorBannerClick = onCreditCalculatorBannerClick
            )
        }
    }

    /**
     * onTutorialClick is captured at creation in the same way.
     */
    private fun createTutorialHowToBuyTourHolder(parent: ViewGroup): HotelsListingViewHolders.TutorialHowToBuyTourViewHolder {
        return ItemHowToBuyTourBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            HotelsListingViewHolders.TutorialHowToBuyTourViewHolder(
               binding = it, onTutorialClick = onTutorialClick
            )
        }
    }

    private fun createBonusHolder(parent: ViewGroup): HotelsListingViewHolders.BonusViewHolder {
        return ItemBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            HotelsListingViewHolders.BonusViewHolder(binding = it, currencyTool = currencyTool, onBonusClick = onBonusClick)
        }
    }

    private fun createShortsHolder(parent: ViewGroup): HotelsListingViewHolders.ShortsViewHolder {
        return ItemHotelsListingShortsBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            HotelsListingViewHolders.ShortsViewHolder(
                binding = it,
                imageUrlProviderTool = imageUrlProviderTool,
                shortsItemsVideoPlayerTool = shortsItemsVideoPlayerTool,
                shortsItemsUiRandomizer = shortsItemsUiRandomizer,
                onClickSelect = onClickShort,
                onShortsBlockAppeared = onShortsBlockAppeared
            )
        }
    }

    /**
     * Cancels any animation still running on the item view when the row leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }

    /**
     * Handles partial rebinds produced by getChangePayload.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is examined. An empty payload list, or a non-map payload such as
        // the false returned by getChangePayload, falls back to super, which performs a full bind.
        val payloadsFirst = (payloads.firstOrNull() as? MutableMap<String, Any?>) ?: return super.onBindViewHolder(holder, position, payloads)
        // Only the price view is refreshed, through bindNewPrice. If the item or holder type does
        // not match, nothing is rebound.
        if (payloadsFirst.containsKey("HOTEL_MODEL_NEW_PRICE")) {
            (payloadsFirst["HOTEL_MODEL_NEW_PRICE"] as? Double)?.let { newPrice ->
                (getItem(position) as? HotelsListingAdapterItems.HotelModel)?.let { newData ->
                    (holder as? HotelsListingViewHolders.HotelsViewHolder)?.bindNewPrice(newData, newPrice)
                }
            }
        } else if (payloadsFirst.containsKey("NEW_SHORT_DATA")) {
            (payloadsFirst["NEW_SHORT_DATA"] as? HotelsListingAdapterItems.ShortVideoItem)?.let { newData ->
                (getItem(position) as? HotelsListingAdapterItems.ShortVideoItem)?.let {
                    (holder as? HotelsListingViewHolders.ShortsViewHolder)?.bindRefreshOverlay(newData)
                }
            }
        }
    }

    /**
     * Full bind, used on first display and whenever no map payload is present.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        // With 50 items the threshold is 40, so binding positions 40 to 49 asks for the next page.
        // With fewer than 10 items the threshold is negative, so every bind asks. Repeated binds
        // in that range repeat the call, so the callee must tolerate duplicates.
        val threshold = itemCount - 10
        if (position < itemCount && threshold <= position) onLoadNextPage?.invoke()

        // If the holder is not the type expected for the item, the safe cast yields null and the
        // row stays unbound.
        when (item) {
            is HotelsListingAdapterItems.HotelModel -> (holder as? HotelsListingViewHolders.HotelsViewHolder)?.bind(item)
            is HotelsListingAdapterItems.HotelBannerModel -> (holder as? HotelsListingViewHolders.BannerViewHolder)?.bind(item)
            is HotelsListingAdapterItems.HotelBonusModel -> (holder as? HotelsListingViewHolders.BonusViewHolder)?.bind(item)
            is HotelsListingAdapterItems.HotelCreditModel -> (holder as? HotelsListingViewHolders.CreditBannerHolder)?.bind(item)
            is HotelsListingAdapterItems.HotelTutorialModel -> (holder as? HotelsListingViewHolders.TutorialHowToBuyTourViewHolder)?.bind(item)
            is HotelsListingAdapterItems.RecommendedHotelsItem -> (holder as? HotelsListingViewHolders.RecommendedHotelsViewHolder)?.bind(item)
            is HotelsListingAdapterItems.ShortVideoItem -> (holder as? HotelsListingViewHolders.ShortsViewHolder)?.bind(item)
        }
    }

    /**
     * Must produce the same constants that onCreateViewHolder switches on. An unknown item
     * subclass throws with its class name.
     */
    override fun getItemViewType(position: Int): Int = when (currentList[position]) {
        is HotelsListingAdapterItems.HotelCreditModel -> CREDIT_BANNER_TYPE
        is HotelsListingAdapterItems.HotelModel -> HOTEL_TYPE
        is HotelsListingAdapterItems.HotelBannerModel -> BANNER_TYPE
        is HotelsListingAdapterItems.HotelBonusModel -> BONUS_TYPE
        is HotelsListingAdapterItems.HotelTutorialModel -> TUTORIAL_HOW_TO_BUY_TOUR_TYPE
        is HotelsListingAdapterItems.RecommendedHotelsItem -> RECOMMENDED_HOTELS_TYPE
        is HotelsListingAdapterItems.ShortVideoItem -> SHORT_TYPE
        else -> throw Exception("Illegal element type for this adapter ${currentList[position]::class.java.name}")
    }

    /**
     * Receives the constructor flags and the shared gallery map.
     */
    private fun createHotelHolder(parent: ViewGroup): HotelsListingViewHolders.HotelsViewHolder {
        return ItemHotelListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            HotelsListingViewHolders.HotelsViewHolder(
                binding = it,
                imageUrlProviderTool = imageUrlProviderTool,
                dateTool = dateTool,
                loadedGallery = loadedGallery,
                isHot = isHot,
                isExpertsRecommend = isExpertsRecommend,
                isHotelOrderFlow = isHotelOrderFlow,
                isStoriesShowing = isStoriesShowing
            ).apply {
                // The current callback values are copied into the holder, so later reassignment of
                // the adapter properties does not reach existing hotel holders.
                onOpenTourCallback = onOpenTour
                onSmartHotelTagClickCallback = onSmartHotelTagClick
                requestGalleryCallback = requestGallery
            }.also { holder ->
                it.imagesRV.apply {
                    // A PagerSnapHelper makes the image carousel settle one image at a time, and
                    // the holder is notified when the snapped position changes.
                    attachSnapHelperWithListener(snapHelper = PagerSnapHelper(), onSnapPositionChangeListener = holder)
                }
            }
        }
    }

    private fun createBannerHolder(parent: ViewGroup): HotelsListingViewHolders.BannerViewHolder {
        return ItemBannerHotelListingBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            HotelsListingViewHolders.BannerViewHolder(binding = it, imageUrlProviderTool = imageUrlProviderTool)
        }
    }

    /**
     * Receives the recommendedHotelsItemState flow and the dispatchers, so this block gets its
     * data from the flow rather than from the bound list item alone.
     */
    private fun createRecommendedHotelsViewHolder(parent: ViewGroup): HotelsListingViewHolders.RecommendedHotelsViewHolder {
        return ItemHotelsListingRecommendedHotelsBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            HotelsListingViewHolders.RecommendedHotelsViewHolder(
                binding = it,
                dispatchers = dispatchers,
                imageUrlProviderTool = imageUrlProviderTool,
                hotelStarsResolver = hotelStarsResolver,
                currencyTool = currencyTool,
                onClickExpander = onClickExpandRecommendations,
                onClickSelect = onClickRecommendedHotel,
                getPriceText = getPriceText,
                recommendedHotelsItemState = recommendedHotelsItemState
            )
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Stops playback before the holder is reused, so video does not continue in a recycled
        // row.
        if (holder is HotelsListingViewHolders.ShortsViewHolder) holder.stopPlayer()
        super.onViewRecycled(holder)
    }

    /**
     * The id is the row position, not an item identity, so the id of an item changes when the item
     * moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The values are only compared with each other and must stay distinct.
     */
    private companion object {
        const val HOTEL_TYPE = 0
        const val BANNER_TYPE = 1
        const val CREDIT_BANNER_TYPE = 2
        const val BONUS_TYPE = 3
        const val TUTORIAL_HOW_TO_BUY_TOUR_TYPE = 4
        const val RECOMMENDED_HOTELS_TYPE = 5
        const val SHORT_TYPE = 6
    }

    /**
     * Drives ListAdapter's diff: id decides identity, equality decides whether a rebind is needed,
     * and the payload decides whether that rebind is partial.
     */
    class DifferCallbackHotelsAdapter : DiffUtil.ItemCallback<HotelsListingAdapterItems>() {
        override fun areItemsTheSame(
            oldItem: HotelsListingAdapterItems,
            newItem: HotelsListingAdapterItems
        ): Boolean {
            // Two items count as the same row when their ids match, regardless of their other
            // contents.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HotelsListingAdapterItems,
            newItem: HotelsListingAdapterItems
        ): Boolean {
            // A RecommendedHotelsItem paired with itself is never rebound by the diff. Every other
            // pair uses data-class equality.
            return when {
                oldItem is HotelsListingAdapterItems.RecommendedHotelsItem &&
                        newItem is HotelsListingAdapterItems.RecommendedHotelsItem -> {
                    // the recommended hotels block is always treated as unchanged
                    true
                }

                else -> oldItem == newItem
            }
        }

        /**
         * Called only for same-id pairs whose contents differ. It returns a map for a partial
         * rebind or false to force a full one.
         */
        override fun getChangePayload(
            oldItem: HotelsListingAdapterItems,
            newItem: HotelsListingAdapterItems
        ): Any? {
            val map = mutableMapOf<String, Any?>()
            // Applies only when both items are hotel cards for the same hotel.
            if (oldItem is HotelsListingAdapterItems.HotelModel && newItem is HotelsListingAdapterItems.HotelModel && oldItem.model.hotelId == newItem.model.hotelId) {
                // Example: a price going from 120000.0 to 115000.0 yields the map
                // {"HOTEL_MODEL_NEW_PRICE": 115000.0}. If the price is unchanged but another field
                // differs, control falls through and a full rebind follows.
                if (oldItem.model.price.value != newItem.model.price.value) {
                    map["HOTEL_MODEL_NEW_PRICE"] = newItem.model.price.value
                    return map
                }
            }
            // Applies only to the same shorts block.
            if (oldItem is HotelsListingAdapterItems.ShortVideoItem && newItem is HotelsListingAdapterItems.ShortVideoItem && oldItem.id == newItem.id) {
                val oldVideos = oldItem.data.map { it.video }
                val newVideos = newItem.data.map { it.video }
                // The two video lists are compared through their string forms. When they match,
                // only the overlay is refreshed with the new item. When they differ, the result is
                // false and the shorts row is fully rebound.
                if (oldVideos.toString() == newVideos.toString()) {
                    map["NEW_SHORT_DATA"] = newItem
                    return map
                }
            }
            // Being a Boolean rather than a map, this value makes the payload overload of
            // onBindViewHolder fall back to a full bind.
            return false
        }
    }
}
