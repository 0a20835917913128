/*
 * Feeds the destination picker's rows into a RecyclerView: country rows, an all-selector row and a
 * bottom spacer. getItemViewType turns each item's class into a view type id, and
 * onCreateViewHolder turns that id into the matching holder. onBindViewHolder then casts the item
 * back to the class that holder expects, so these three mappings must stay in step. Taps from
 * country and all-selector rows go to the single onClickSelect callback. DifferCallback decides
 * which rows change when a new list is submitted.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.dalbera.common.util.PricePrettier
import kz.dalbera.common.util.TextToEmojiConverter
import kz.dalbera.databinding.ItemEmptyBinding
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.item.HotToursV2DestinationSelectorItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.item.HotToursV2DestinationSelectorItems.DestinationSelectorAdditionalBottomSpaceItem
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.item.HotToursV2DestinationSelectorItems.DestinationSelectorAllSelectorItem
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.item.HotToursV2DestinationSelectorItems.DestinationSelectorCountryItem
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.view_holder.HotToursV2DestinationSelectorViewHolders
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.view_type.HotToursListingV2DestinationSelectorViewTypes
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2DestinationSelectorAllSelectorBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2DestinationSelectorBottomSpaceBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2DestinationSelectorCountryBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HotToursV2DestinationSelectorAdapter(
    private val layoutInflater: LayoutInflater,
    private val onClickSelect: (HotToursV2DestinationSelectorItems) -> Unit,
) : ListAdapter<HotToursV2DestinationSelectorItems, HotToursV2DestinationSelectorViewHolders>(DifferCallback()),
    KoinComponent {

    /**
     * Koin's inject is lazy, so both helpers are resolved on first use, which is when the first
     * country row holder is created. Every country holder then shares the same two instances.
     */
    private val textToEmojiConverter: TextToEmojiConverter by inject()
    private val pricePrettier: PricePrettier by inject()

    /**
     * This when has no else branch, so it must cover every item subtype. A new subtype fails to
     * compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DestinationSelectorCountryItem -> HotToursListingV2DestinationSelectorViewTypes.DESTINATION_COUNTRY_ITEM.id
            is DestinationSelectorAllSelectorItem -> HotToursListingV2DestinationSelectorViewTypes.ALL_SELECTOR_ITEM.id
            is DestinationSelectorAdditionalBottomSpaceItem -> HotToursListingV2DestinationSelectorViewTypes.BOTTOM_SPACE_ITEM.id
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HotToursV2DestinationSelectorViewHolders {
        return when (viewType) {
            HotToursListingV2DestinationSelectorViewTypes.DESTINATION_COUNTRY_ITEM.id -> {
                // Country rows are the only rows that get the emoji and price helpers.
                HotToursV2DestinationSelectorViewHolders.DestinationCountryViewHolder(
                    binding = ItemHotToursListingV2DestinationSelectorCountryBinding.inflate(
                        layoutInflater,
                        parent,
                        false,
                    ),
                    textToEmojiConverter = textToEmojiConverter,
                    pricePrettier = pricePrettier,
                    onClick = onClickSelect,
                )
            }

            HotToursListingV2DestinationSelectorViewTypes.ALL_SELECTOR_ITEM.id -> {
                HotToursV2DestinationSelectorViewHolders.DestinationAllSelectorViewHolder(
                    binding = ItemHotToursListingV2DestinationSelectorAllSelectorBinding.inflate(
                        layoutInflater,
                        parent,
                        false,
                    ),
                    onClick = onClickSelect,
                )
            }

            HotToursListingV2DestinationSelectorViewTypes.BOTTOM_SPACE_ITEM.id -> {
                HotToursV2DestinationSelectorViewHolders.BottomSpaceViewHolder(
                    binding = ItemHotToursListingV2DestinationSelectorBottomSpaceBinding.inflate(
                        layoutInflater,
                        parent,
                        false,
                    ),
                )
            }

            else -> {
                // Any id not listed above, such as one outside the destination view types, falls
                // back to a blank row instead of throwing.
                HotToursV2DestinationSelectorViewHolders.EmptyViewHolder(
                    binding = ItemEmptyBinding.inflate(
                        layoutInflater,
                        parent,
                        false,
                    ),
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: HotToursV2DestinationSelectorViewHolders,
        position: Int,
    ) {
        // The holder's type, not the position, picks the branch. The cast then assumes
        // getItem(position) has the class that view type was created for, and it throws
        // ClassCastException if the two mappings disagree.
        when (holder) {
            is HotToursV2DestinationSelectorViewHolders.BottomSpaceViewHolder -> {
                holder.bind()
            }

            is HotToursV2DestinationSelectorViewHolders.DestinationAllSelectorViewHolder -> {
                holder.bind(item = getItem(position) as DestinationSelectorAllSelectorItem)
            }

            is HotToursV2DestinationSelectorViewHolders.DestinationCountryViewHolder -> {
                holder.bind(item = getItem(position) as DestinationSelectorCountryItem)
            }

            is HotToursV2DestinationSelectorViewHolders.EmptyViewHolder -> {
                holder.bind()
            }
        }
    }

    /**
     * DiffUtil uses these two checks to pair old and new rows and to decide which paired rows need
     * rebinding.
     */
    class DifferCallback : DiffUtil.ItemCallback<HotToursV2DestinationSelectorItems>() {
        override fun areItemsTheSame(
            oldItem: HotToursV2DestinationSelectorItems,
            newItem: HotToursV2DestinationSelectorItems,
        ): Boolean {
            // Rows with equal ids count as the same row, so ids must be unique across all item
            // kinds in one list. A duplicate id can make DiffUtil pair the wrong rows.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HotToursV2DestinationSelectorItems,
            newItem: HotToursV2DestinationSelectorItems,
        ): Boolean {
            // This relies on the items' equals. If equals compares properties, a row with an
            // unchanged id but a changed property is rebound in place, while an equal item is left
            // untouched.
            return oldItem == newItem
        }
    }
}
