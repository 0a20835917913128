/*
 * Lists hotel tags as toggleable chips, letting at most three be selected at once. ListAdapter
 * diffs incoming lists with SmartfilterHotelTagDiffCallback. Each holder capitalizes the tag name
 * and paints the selected or unselected look. A click flips the tag's isSelected flag in place,
 * subject to the limit. It then reports the tag through onItemSelected and repaints that one row.
 * The owner must assign onItemSelected before the first click.
 */
package kz.dalbera.presentation.adapters.smart_filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kz.dalbera.R
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.databinding.ItemSmartFilterHotelBinding

class SmartFilterHotelTagAdapter :
    ListAdapter<HotelTag, SmartFilterHotelTagAdapter.SmartFilterHotelTagViewHolder>(
        SmartfilterHotelTagDiffCallback
    ) {

    /**
     * Must be set before any chip is clicked, otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemSelected: ((HotelTag) -> (Unit))

    inner class SmartFilterHotelTagViewHolder(
        val binding: ItemSmartFilterHotelBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HotelTag) {
            with(binding) {
                // Upper-cases only the first character using the default locale; a null name
                // leaves the text null.
                tvTagName.text = item.name?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
                checkSelectedState(item)
                flItemTag.setOnClickListener {
                    item.apply {
                        // The count covers every tag in currentList, including this one if it is
                        // already selected.
                        val currentSelectedTags = currentList.count { item -> item.isSelected }
                        // With 2 selected, a click toggles the tag. With 3 selected, the result is
                        // always false. So a selected tag is cleared and an unselected one stays
                        // off, which keeps the total at or below 3.
                        isSelected = if (currentSelectedTags < MAXIMUM_SELECTED_ITEMS) {
                            !isSelected
                        } else false
                    }
                    // The callback sees the tag after its flag has changed, before the row is
                    // repainted.
                    onItemSelected.invoke(item)
                    checkSelectedState(item)
                }
            }
        }

        private fun checkSelectedState(item: HotelTag) {
            with(binding) {
                flItemTag.isSelected = item.isSelected
                tvTagName.setTextColor(
                    ContextCompat.getColor(
                        tvTagName.context,
                        if (item.isSelected)
                            R.color.white
                        else R.color.colorPrimary
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartFilterHotelTagViewHolder {
        with(LayoutInflater.from(parent.context)) {
            val binding = ItemSmartFilterHotelBinding.inflate(this, parent, false)
            return SmartFilterHotelTagViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: SmartFilterHotelTagViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        /**
         * Selection stops growing once this many tags are selected.
         */
        private const val MAXIMUM_SELECTED_ITEMS = 3
    }
}
