/*
 * Shows price ranges as tags with at most one selected at a time. Each label comes from
 * SmartFilterTool.resolveCategoryName, which also receives isOrderHotelFlow. selectedItem holds
 * the choice. Tapping the selected tag clears it, and tapping another tag replaces it. Each change
 * goes to onItemSelected, and then every row is redrawn so the old tag loses its highlight.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import android.util.Range
import androidx.core.content.ContextCompat
import kz.dalbera.R
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.ItemSmartFilterBinding
import kz.dalbera.utils.tools.SmartFilterTool

class SmartFilterPricesAdapter(context: Context, private val isOrderHotelFlow: Boolean) :
    SimpleAdapter<Range<Int>, ItemSmartFilterBinding>(context, ItemSmartFilterBinding::inflate) {

    /**
     * Compared with == against each row's range, so an equal Range selects the row even if it is a
     * different instance.
     */
    private var selectedItem: Range<Int>? = null

    fun getSelectedRange(): Range<Int>? {
        return selectedItem
    }

    /**
     * Only resets the field, with no redraw or callback, so the caller must refresh the list
     * itself.
     */
    fun clearSelectedRange() {
        selectedItem = null
    }

    var onItemSelected: (Range<Int>?) -> Unit = {}

    /**
     * Redraws before notifying the listener, while a tap notifies first and then redraws.
     */
    fun setSelectedRange(range: Range<Int>?) {
        selectedItem = range
        notifyDataSetChanged()
        onItemSelected.invoke(selectedItem)
    }


    override fun onBindViewHolder(
        holder: SimpleViewHolder<ItemSmartFilterBinding>,
        position: Int
    ) {
        val item = getItem(position) ?: return
        holder.binding.apply {
            tvTagName.text = SmartFilterTool.resolveCategoryName(item, context, isOrderHotelFlow)
            // The selected flag drives both the tag background state and the white or black text
            // colour.
            flItemTag.isSelected = item == selectedItem
            tvTagName.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (flItemTag.isSelected)
                        R.color.white
                    else
                        R.color.black_color
                )
            )
            flItemTag.setOnClickListener {
                // it.isSelected was set during this bind from item == selectedItem, so a second
                // tap on the same tag clears the selection.
                selectedItem = if (it.isSelected) {
                    null
                } else {
                    item
                }
                onItemSelected.invoke(selectedItem)
                notifyDataSetChanged()
            }
        }
    }
}
