/*
 * Renders the date cells of the price calendar table for a delegate-based RecyclerView adapter.
 * isForViewType claims items that are TableDateDelegateModel, onCreateViewHolder inflates the date
 * cell binding, and onBindViewHolder formats the date and styles the cell. Styling depends on one
 * piece of shared mutable state, the preselected date. setNewPreselectDate replaces it, and every
 * bind compares against it by dateStr. Changing it does not redraw anything by itself, so visible
 * cells keep their old highlight until they are rebound.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar.table.column

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kz.dalbera.R
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.adapter.delegate.BaseAdapterDelegate
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.ItemTourPriceTableDateBinding
import kz.dalbera.feature.tours_listing.presentation.price_calendar.table.TableDateDelegateModel

class TableDateDelegate(
    private val dateTool: DateTool,
) : BaseAdapterDelegate() {

    /**
     * Matched only by dateStr, so any model with an equal date string counts as selected; null
     * means no date cell is highlighted.
     */
    var preselectedDate: TableDateDelegateModel? = null

    override fun isForViewType(items: List<*>, position: Int): Boolean = items[position] is TableDateDelegateModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SimpleViewHolder(
            ItemTourPriceTableDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(allItems: List<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
        with(viewHolder as? SimpleViewHolder<*>) {
            // Holders of another type or binding are skipped, and so are items that are not date
            // models, leaving whatever the recycled view last showed.
            if (this?.binding is ItemTourPriceTableDateBinding) {
                val date = allItems[position] as? TableDateDelegateModel ?: return
                val binding = this.binding as ItemTourPriceTableDateBinding
                // The stored date string is reformatted with DateTool using the DAY_MM_DAY_OF_WEEK
                // pattern.
                binding.tvTableDate.text =
                    dateTool.convertBaseDateStringToByPattern(date.dateStr, DateTool.DatePattern.DAY_MM_DAY_OF_WEEK)
                setCellState(
                    context = viewHolder.itemView.context,
                    binding = binding,
                    isSelected = date.dateStr == preselectedDate?.dateStr,
                    cornerType = date.cornerType,
                    isFirstItem = date.isFirstItem
                )
            }
        }
    }

    private fun setCellState(
        context: Context,
        binding: ItemTourPriceTableDateBinding,
        isSelected: Boolean,
        cornerType: Int?,
        isFirstItem: Boolean
    ) {
        // Corner type 2 takes precedence over isFirstItem, so a top-right cell that is also first
        // still gets the corner selector; any other value, including null, falls back to the
        // first-column or regular selector.
        val backgroundRes = when (cornerType) {
            //TABLE_CORNER_TOP_RIGHT
            2 -> R.drawable.selector_table_corner_top_right_new
            else -> if (isFirstItem) {
                R.drawable.table_date_first_column_selector_new
            } else {
                R.drawable.table_date_selector_new
            }
        }
        binding.flDateRoot.background = ContextCompat.getDrawable(context, backgroundRes)
        // The background is chosen without regard to selection; selection is shown only through
        // this state and the text color below.
        binding.flDateRoot.isSelected = isSelected
        val textColor = if (isSelected) {
            ContextCompat.getColor(context, R.color.colorPrimary)
        } else {
            ContextCompat.getColor(context, R.color.text_color_dark)
        }
        binding.tvTableDate.setTextColor(textColor)
    }

    /**
     * Only stores the value; the date cells must be rebound for the new highlight to appear.
     */
    fun setNewPreselectDate(data: TableDateDelegateModel) {
        preselectedDate = data
    }
}
