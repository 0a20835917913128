package kz.dalbera.presentation.adapters.smart_filter

import androidx.recyclerview.widget.DiffUtil
import kz.dalbera.data.network.model.tags.HotelTag

/**
 * Tags are the same item when their ids match; their contents when every field, the selection
 * flags included, is equal.
 */
object SmartfilterHotelTagDiffCallback : DiffUtil.ItemCallback<HotelTag>() {
    override fun areItemsTheSame(oldItem: HotelTag, newItem: HotelTag): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: HotelTag, newItem: HotelTag): Boolean = oldItem == newItem
}
