/*
 * Backs a column of night counts in a price table. setNightsData builds a header label followed by
 * each count from nightsFrom to nightsTo. Binding styles every row by its position and by whether
 * it matches the stored preselected value. setPreselected replaces that value and rebinds all
 * rows.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar.table.column_nights

import android.content.Context
import androidx.core.content.ContextCompat
import kz.dalbera.R
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.ItemPriceTableNightsBinding

class TableNightsAdapter(context: Context) :
    SimpleAdapter<String, ItemPriceTableNightsBinding>(
        context,
        ItemPriceTableNightsBinding::inflate
    ) {

    /**
     * Compared as text with each bound item; it stays empty until setNightsData or setPreselected
     * sets it.
     */
    private var preselectedNight: String = ""

    override fun onBindViewHolder(holder: SimpleViewHolder<ItemPriceTableNightsBinding>, position: Int) {
        val item = getItem(position) ?: return

        holder.binding.tvTableNightsCount.text = item

        setIsItemPreselected(preselectedNight == item, holder.binding, position)
    }

    private fun setIsItemPreselected(
        isPreselected: Boolean,
        binding: ItemPriceTableNightsBinding,
        position: Int
    ) {
        // Row 0 is the header and always gets the top corner whether or not it matches. The last
        // row gets the bottom corner, in its selected form when preselected. Every branch uses the
        // same text color.
        val (drawable, textColor) = when (position) {
            0 -> ContextCompat.getDrawable(context, R.drawable.table_corner_top_left_new) to ContextCompat.getColor(context, R.color.text_color_dark)

            itemCount - 1 -> {
                if (isPreselected) ContextCompat.getDrawable(context, R.drawable.table_corner_bottom_left_selected_new) to ContextCompat.getColor(context, R.color.text_color_dark)
                else ContextCompat.getDrawable(context, R.drawable.table_corner_bottom_left_new) to ContextCompat.getColor(context, R.color.text_color_dark)
            }

            else -> {
                if (isPreselected) ContextCompat.getDrawable(context, R.drawable.table_nights_background_selected_new) to ContextCompat.getColor(context, R.color.text_color_dark)
                else ContextCompat.getDrawable(context, R.drawable.table_nights_background_new) to ContextCompat.getColor(context, R.color.text_color_dark)
            }
        }

        with(binding) {
            flTableNights.background = drawable
            tvTableNightsCount.setTextColor(textColor)
        }
    }

    fun setNightsData(context: Context, nightsFrom: Int, nightsTo: Int, preselectedNightCount: Int) {
        val daysStringList = mutableListOf<String>()

        preselectedNight = preselectedNightCount.toString()

        daysStringList.add(context.getString(R.string.days_dates))

        // For example, 7 to 9 gives the header plus "7", "8" and "9". If nightsTo is below
        // nightsFrom, only the header is added.
        for (day in nightsFrom..nightsTo) {
            daysStringList.add(day.toString())
        }

        setItems(daysStringList)
    }

    fun setPreselected(data: String) {
        preselectedNight = data
        // Rebinds every row so that both the old and new match are restyled.
        notifyDataSetChanged()
    }
}
