/*
 * Shows departure countries and cities in a RecyclerView, where country rows load an image and
 * city rows report taps through the callback. Each item subclass picks a view type, the view type
 * picks the binding and holder, and binding casts the item back to the matching subclass. DiffUtil
 * matches rows by id and refreshes them when any data-class field, such as the selected flag,
 * changes.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.databinding.ItemEmptyBinding
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.item.HotToursV2DepartSelectorItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.view_holder.HotToursV2DepartSelectorViewHolders
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.view_type.HotToursListingV2DepartSelectorViewTypes
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2DepartSelectorDepartCityBinding
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2DepartSelectorDepartCountryBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HotToursV2DepartSelectorAdapter(
    private val layoutInflater: LayoutInflater,
    private val onClickSelect: (item: HotToursV2DepartSelectorItems.DepartSelectorCityItem) -> Unit
) : ListAdapter<HotToursV2DepartSelectorItems, HotToursV2DepartSelectorViewHolders>(DifferCallback()), KoinComponent {

    /**
     * Koin resolves this lazily on first use, which is when the first country row is created; only
     * country holders receive it.
     */
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed item class, so every item maps to one of the two
        // view type ids.
        return when (val item = getItem(position)) {
            is HotToursV2DepartSelectorItems.DepartSelectorCityItem -> HotToursListingV2DepartSelectorViewTypes.DEPART_CITY_ITEM.id
            is HotToursV2DepartSelectorItems.DepartSelectorCountryItem -> HotToursListingV2DepartSelectorViewTypes.DEPART_COUNTY_ITEM.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotToursV2DepartSelectorViewHolders {
        // Any view type other than these two ids falls through to an empty holder, so some holder
        // is returned for every id.
        return if (viewType == HotToursListingV2DepartSelectorViewTypes.DEPART_CITY_ITEM.id) {
            val binding = ItemHotToursListingV2DepartSelectorDepartCityBinding.inflate(layoutInflater, parent, false)
            HotToursV2DepartSelectorViewHolders.DepartCityViewHolder(binding, onClickSelect)
        } else if (viewType == HotToursListingV2DepartSelectorViewTypes.DEPART_COUNTY_ITEM.id) {
            val binding = ItemHotToursListingV2DepartSelectorDepartCountryBinding.inflate(layoutInflater, parent, false)
            HotToursV2DepartSelectorViewHolders.DepartCountryViewHolder(binding, imageUrlProviderTool)
        } else {
            val binding = ItemEmptyBinding.inflate(layoutInflater, parent, false)
            HotToursV2DepartSelectorViewHolders.EmptyViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: HotToursV2DepartSelectorViewHolders, position: Int) {
        // The casts hold because getItemViewType gave this position the id that created this
        // holder, so a city holder is bound with a city item.
        when (holder) {
            is HotToursV2DepartSelectorViewHolders.DepartCityViewHolder -> holder.bind(getItem(position) as HotToursV2DepartSelectorItems.DepartSelectorCityItem)
            is HotToursV2DepartSelectorViewHolders.DepartCountryViewHolder -> holder.bind(getItem(position) as HotToursV2DepartSelectorItems.DepartSelectorCountryItem)
            is HotToursV2DepartSelectorViewHolders.EmptyViewHolder -> holder.bind()
        }
    }

    class DifferCallback : DiffUtil.ItemCallback<HotToursV2DepartSelectorItems>() {
        override fun areItemsTheSame(oldItem: HotToursV2DepartSelectorItems, newItem: HotToursV2DepartSelectorItems): Boolean {
            // A city row's id is its numeric cityId as text and a country row's id is its name, so
            // a row keeps its identity across updates while those stay the same.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HotToursV2DepartSelectorItems, newItem: HotToursV2DepartSelectorItems): Boolean {
            // Data-class equality compares every field, so flipping isSelected on a city from
            // false to true rebinds just that row.
            return oldItem == newItem
        }
    }
}
