/*
 * Binds hotel smart-filter tags into list rows showing the tag name and its use count, and reports
 * row taps through a replaceable callback.
 */
package kz.dalbera.presentation.adapters.hotels

import android.content.Context
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.databinding.ItemSmartFilterHotelTagBinding

class HotelsSmartFilterTagsAdapter(
    context: Context,
) : SimpleAdapter<HotelTag, ItemSmartFilterHotelTagBinding>(context, ItemSmartFilterHotelTagBinding::inflate) {

    /**
     * Set by the owner; it defaults to a no-op, so taps before it is assigned do nothing.
     */
    var onTagClick: (HotelTag) -> Unit = {}

    override fun onBindViewHolder(holder: SimpleViewHolder<ItemSmartFilterHotelTagBinding>, position: Int) {
        val item = getItem(position) ?: return

        with(holder.binding) {
            tvTagName.text = item.name
            tvCounter.text = item.useCount.toString()
            // The counter view is hidden whenever usePercent is null, whatever the value of
            // useCount.
            if (item.usePercent == null) {
                tvCounter.gone()
            } else {
                tvCounter.visible()
            }

            root.setOnClickListener {
                onTagClick(item)
            }
        }
    }
}
