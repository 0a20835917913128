/*
 * Displays the hot tours of one hotel as a RecyclerView list. Each row is a hot tour view holder
 * that receives the owning hotel item, the formatting tools and the click callback, so a click
 * reports both the hotel and the chosen tour. Row bindings are taken first from a shared deque of
 * pre-inflated bindings, and a binding is inflated on the spot only when that deque is empty.
 * DiffUtil matches rows by id and rebinds them when equals reports a change.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedDeque

import kotlinx.coroutines.CoroutineScope

import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.PricePrettier
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.databinding.ItemEmptyBinding
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelHotToursItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.view_holder.HotToursV2HotelHotToursViewHolders
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.view_type.HotToursListingV2HotelHotToursViewTypes
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2HotelTourBinding

class HotToursV2HotelHotToursAdapter(
    context: Context,
    adapterId: Long,
    private val preCachedTourItemsBindings: ConcurrentLinkedDeque<ItemHotToursListingV2HotelTourBinding>,
    private val coroutineScope: CoroutineScope?,
    private val layoutInflater: LayoutInflater,
    private val dispatchers: IDispatchersProvider,
    private val imageUrlGetterTool: ImageUrlProviderTool,
    private val pricePrettier: PricePrettier,
    private val dateTool: DateTool,
    private val hotelItem: HotToursV2HotelsItems.HotelItem,
    private val onClick: (hotelItem: HotToursV2HotelsItems.HotelItem, hotTourToSelect: HotToursV2HotelHotToursItems) -> Unit,
    private val currencyTool: CurrencyTool
) : ListAdapter<HotToursV2HotelHotToursItems, HotToursV2HotelHotToursViewHolders>(DifferCallback()) {

    var storedItems: List<HotToursV2HotelHotToursItems> = ArrayList()

    private val asyncLayoutInflater = AsyncLayoutInflater(context)

    /**
     * The when must stay exhaustive over the item types, so every new item subtype needs its own
     * branch and view type id here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HotToursV2HotelHotToursItems.HotTourItem -> HotToursListingV2HotelHotToursViewTypes.HOT_TOUR_ITEM.id
        }
    }

    /**
     * Any view type id other than the hot tour one falls back to an empty holder, so an unknown id
     * still yields a valid row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotToursV2HotelHotToursViewHolders {
        return when (viewType) {
            HotToursListingV2HotelHotToursViewTypes.HOT_TOUR_ITEM.id -> {
                // Reuse a pre-inflated binding when one is available
                val binding = if (preCachedTourItemsBindings.isEmpty()) {
                    // attachToRoot is false because RecyclerView attaches the item view to the
                    // parent itself.
                    ItemHotToursListingV2HotelTourBinding.inflate(layoutInflater, parent, false)
                } else {
                    // Popping takes the head binding out of the deque, so no two holders receive
                    // the same pre-inflated view.
                    preCachedTourItemsBindings.pop()
                }

                HotToursV2HotelHotToursViewHolders.HotTourViewHolder(
                    binding = binding,
                    hotelItem = hotelItem,
                    dispatchers = dispatchers,
                    imageUrlGetterTool = imageUrlGetterTool,
                    pricePrettier = pricePrettier,
                    dateTool = dateTool,
                    onClick = onClick,
                    currencyTool = currencyTool
                )
            }
            else -> {
                val binding = ItemEmptyBinding.inflate(layoutInflater, parent, false)
                HotToursV2HotelHotToursViewHolders.EmptyViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: HotToursV2HotelHotToursViewHolders, position: Int) {
        // A hot tour holder is bound only when the item at that position casts to a hot tour item;
        // otherwise it keeps its previous content. The empty holder binds without any item.
        when (holder) {
            is HotToursV2HotelHotToursViewHolders.HotTourViewHolder -> {
                (getItem(position) as? HotToursV2HotelHotToursItems.HotTourItem)?.let {
                    holder.bind(it)
                }
            }
            is HotToursV2HotelHotToursViewHolders.EmptyViewHolder -> {
                holder.bind()
            }
        }
    }

    /**
     * Rows count as the same when their ids match. For example, a tour whose price changed but
     * whose id stayed the same keeps its row. It is then only rebound, because areContentsTheSame
     * compares the two items with equals and finds a difference.
     */
    class DifferCallback : DiffUtil.ItemCallback<HotToursV2HotelHotToursItems>() {
        override fun areItemsTheSame(
            oldItem: HotToursV2HotelHotToursItems,
            newItem: HotToursV2HotelHotToursItems
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HotToursV2HotelHotToursItems,
            newItem: HotToursV2HotelHotToursItems
        ): Boolean {
            return oldItem == newItem
        }
    }
}
