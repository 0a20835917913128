/*
 * Builds the RecyclerView rows for the departure picker: a country row with a name and flag, a
 * tappable city row with a radio state, and a blank row. Each holder receives a binding that has
 * already been inflated and writes item data into it on bind. Only the city row reports taps,
 * through the callback it was built with.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.view_holder

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kz.dalbera.R
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.extention.loadImage
import kz.dalbera.databinding.ItemEmptyBinding
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.item.HotToursV2DepartSelectorItems.DepartSelectorCityItem
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.item.HotToursV2DepartSelectorItems.DepartSelectorCountryItem
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2DepartSelectorDepartCityBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2DepartSelectorDepartCountryBinding

/**
 * The private constructor means only the holders nested in this class can extend this base.
 */
abstract class HotToursV2DepartSelectorViewHolders private constructor(
    binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root) {

    class DepartCountryViewHolder(
        private val binding: ItemHotToursListingV2DepartSelectorDepartCountryBinding,
        private val imageUrlGetterTool: ImageUrlProviderTool,
    ) : HotToursV2DepartSelectorViewHolders(binding) {

        private lateinit var item: DepartSelectorCountryItem

        /**
         * Sets the name on every bind and either loads the flag or clears it, so a recycled row
         * never keeps the flag of a country it showed before.
         */
        fun bind(item: DepartSelectorCountryItem) {
            this.item = item
            binding.run {
                tvName.text = item.data.countryName

                if (item.data.countryCode != null) {
                    ivFlag.loadImage(
                        path = imageUrlGetterTool.getFlagUrl78(code = item.data.countryCode),
                        placeholder = R.drawable.place_holder_flag,
                    )
                } else {
                    // Without this, a reused row whose new country has no code would still show
                    // the previous country's flag.
                    ivFlag.setImageDrawable(null)
                }
            }
        }
    }

    /**
     * The tap handler is attached once in init rather than on every bind. The lambda reads the
     * item field at tap time, so it reports the item most recently bound to this row.
     */
    class DepartCityViewHolder(
        private val binding: ItemHotToursListingV2DepartSelectorDepartCityBinding,
        private val onClick: (DepartSelectorCityItem) -> Unit,
    ) : HotToursV2DepartSelectorViewHolders(binding) {

        private lateinit var item: DepartSelectorCityItem

        /**
         * bind must run before the first tap, because reading the lateinit item earlier throws.
         */
        init {
            binding.root.setDebounceClickListener(SELECT_DEBOUNCE_TIME) {
                onClick(item)
            }
        }

        fun bind(item: DepartSelectorCityItem) {
            this.item = item

            binding.run {
                tvName.text = item.data.cityName
                // This is set on every bind, so a reused row drops the checked state of its
                // previous city.
                radioButton.isChecked(isChecked = item.isSelected)
            }
        }
    }

    class EmptyViewHolder(
        private val binding: ItemEmptyBinding,
    ) : HotToursV2DepartSelectorViewHolders(binding) {

        /**
         * This only makes the row background transparent and shows no item data.
         */
        fun bind() {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private companion object {
        /**
         * The window given to setDebounceClickListener for city row taps.
         */
        const val SELECT_DEBOUNCE_TIME = 600L
    }
}
