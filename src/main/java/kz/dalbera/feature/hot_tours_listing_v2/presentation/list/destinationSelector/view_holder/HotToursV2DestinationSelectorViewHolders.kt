/*
 * Binds each destination selector row kind to its layout inside a RecyclerView. The spacer and
 * empty holders hold no item, and only the empty one changes its view. The "all" and country
 * holders attach a debounced click listener once, in init, that passes the last bound item to
 * onClick. Because that item is lateinit, bind must run before any click reaches the listener. The
 * country holder fills in a flag-plus-name label, an optional tour count, an optional minimum
 * price and the checkbox state.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.view_holder

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.PricePrettier
import kz.dalbera.common.util.TextToEmojiConverter
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.databinding.ItemEmptyBinding
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.item.HotToursV2DestinationSelectorItems
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2DestinationSelectorAllSelectorBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2DestinationSelectorBottomSpaceBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2DestinationSelectorCountryBinding

/**
 * Common base so an adapter can hold any of the row holders; it only hands the binding's root view
 * to RecyclerView.ViewHolder.
 */
sealed class HotToursV2DestinationSelectorViewHolders(
    binding: ViewBinding
) : RecyclerView.ViewHolder(
    binding.root
) {
    class BottomSpaceViewHolder(
        private val binding: ItemHotToursListingV2DestinationSelectorBottomSpaceBinding
    ) : HotToursV2DestinationSelectorViewHolders(
        binding = binding
    ) {

        /**
         * Nothing to bind; the layout alone provides the spacing.
         */
        fun bind() {

        }
    }

    class EmptyViewHolder(
        private val binding: ItemEmptyBinding
    ) : HotToursV2DestinationSelectorViewHolders(
        binding = binding
    ) {

        fun bind() {
            // Clears the background so the empty row shows whatever lies beneath it.
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    class DestinationAllSelectorViewHolder(
        private val binding: ItemHotToursListingV2DestinationSelectorAllSelectorBinding,
        private val onClick: (HotToursV2DestinationSelectorItems) -> Unit
    ) : HotToursV2DestinationSelectorViewHolders(
        binding = binding
    ) {
        /**
         * Reassigned on every bind, so a recycled holder reports the item it currently shows.
         */
        private lateinit var item: HotToursV2DestinationSelectorItems.DestinationSelectorAllSelectorItem

        init {
            // Registered once per holder rather than per bind, which avoids stacking a new
            // listener each time the holder is recycled.
            binding.root.setDebounceClickListener {
                onClick(item)
            }
        }

        fun bind(item: HotToursV2DestinationSelectorItems.DestinationSelectorAllSelectorItem) {
            this.item = item

            // The checkbox only reflects item.isSelected; toggling the selection is left to
            // onClick.
            binding.checkboxButton.isChecked(isChecked = item.isSelected)
        }
    }

    class DestinationCountryViewHolder(
        private val binding: ItemHotToursListingV2DestinationSelectorCountryBinding,
        private val textToEmojiConverter: TextToEmojiConverter,
        private val pricePrettier: PricePrettier,
        private val onClick: (HotToursV2DestinationSelectorItems) -> Unit
    ) : HotToursV2DestinationSelectorViewHolders(
        binding = binding
    ) {
        /**
         * Set in bind; a click before the first bind would read an uninitialized property.
         */
        private lateinit var item: HotToursV2DestinationSelectorItems.DestinationSelectorCountryItem

        init {
            binding.root.setDebounceClickListener {
                onClick(item)
            }
        }

        fun bind(item: HotToursV2DestinationSelectorItems.DestinationSelectorCountryItem) {
            this.item = item

            with(binding) {
                // The country name is combined with a flag emoji built from the country code, with
                // a space between them.
                tvName.text = textToEmojiConverter.getCountryNameWithEmojiFlagText(
                    item.data.countryName,
                    item.data.countryCode,
                    isAddSpaceBetween= true
                )

                tvToursCount.apply {
                    // A null or non-positive count hides the view; for example, 3 shows the view
                    // and picks the plural form for 3 from tour_count_string.
                    item.data.toursCount?.takeIf { it > 0 }?.let {
                        visible()
                        text = context.resources.getQuantityString(
                            R.plurals.tour_count_string,
                            it,
                            it
                        )
                    } ?: gone()
                }

                tvPriceMin.apply {
                    // The view is shown first and hidden again if the short price formatter
                    // returns null, so it stays visible only for a positive price that can be
                    // formatted.
                    item.data.tourMinPrice?.takeIf { it > 0 }?.let {
                        visible()
                        pricePrettier.getShortPriceWithK(it)?.let {
                            text = context.getString(R.string.hot_tours_listing_v2_tour_min_price, it)
                        } ?: gone()
                    } ?: gone()
                }

                // Runs on every bind, so a recycled row never keeps the previous country's
                // checkbox state.
                checkboxButton.isChecked(isChecked = item.isSelected)
            }
        }
    }
}
