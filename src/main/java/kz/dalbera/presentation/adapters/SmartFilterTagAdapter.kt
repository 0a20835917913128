/*
 * Shows hotel tags as chips that allow up to three selections, and puts a star on the first
 * selected tag. selectedTags is an ordered list shared by binding, taps and the listener. Every
 * change passes that same list instance to onItemSelected and then redraws all rows.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import androidx.core.content.ContextCompat
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.databinding.ItemSmartFilterBinding

class SmartFilterTagAdapter(context: Context) :
    SimpleAdapter<HotelTag, ItemSmartFilterBinding>(context, ItemSmartFilterBinding::inflate) {

    /**
     * Public and mutable, and order matters: the tag at index 0 gets the star.
     */
    val selectedTags = arrayListOf<HotelTag>()

    /**
     * Clears without a redraw or callback, so the caller must refresh the chips.
     */
    fun clearSelectedTags() {
        selectedTags.clear()
    }

    var onItemSelected: (ArrayList<HotelTag>) -> Unit = {}

    fun setSelectedTags(tags: List<HotelTag>) {
        selectedTags.clear()
        selectedTags.addAll(tags)
        notifyDataSetChanged()
        // Passes the live list rather than a copy, so a holder of it sees later taps.
        onItemSelected.invoke(selectedTags)
    }


    override fun onBindViewHolder(
        holder: SimpleViewHolder<ItemSmartFilterBinding>,
        position: Int
    ) {
        val item = getItem(position) ?: return
        holder.binding.apply {
            // Example: with selection [A, B], row A shows the star and row B does not. If A is
            // removed, B moves to index 0 and gets the star on the next redraw.
            if (selectedTags.isNotEmpty()) {
                if (selectedTags[0] == item) {
                    ivStar.visible()
                } else {
                    ivStar.gone()
                }
            } else {
                ivStar.gone()
            }
            tvTagName.text = item.name
            // Membership uses HotelTag equality, not identity.
            flItemTag.isSelected = selectedTags.contains(item)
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
                // A tap on a selected tag removes it. With three tags already selected, a tap on a
                // fourth falls to remove, which finds nothing, yet the callback and redraw still
                // run.
                if (selectedTags.count() < 3 && !selectedTags.contains(item)) {
                    selectedTags.add(item)
                } else {
                    selectedTags.remove(item)
                }
                onItemSelected.invoke(selectedTags)
                notifyDataSetChanged()
            }
        }
    }
}
