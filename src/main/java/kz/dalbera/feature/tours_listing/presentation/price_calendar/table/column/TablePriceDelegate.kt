/*
 * Renders the price cells of the calendar table. Items that are HttpPriceTableEntity are bound
 * with a formatted price or a dash, a background chosen from the entity's preselect, best-price,
 * corner and first-column flags, and a text color that reflects selection. Clicks on a priced cell
 * are reported through onTablePriceClick, which the owner assigns; by default it does nothing.
 * Currency text comes from a CurrencyTool injected lazily through Koin. All visual state is read
 * from the entity, so to change a cell's look the caller updates those flags and rebinds the cell.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar.table.column

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kz.dalbera.R
import kz.dalbera.core.adapter.delegate.BaseAdapterDelegate
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.core.extention.makePrice
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.calendar.HttpPriceTableEntity
import kz.dalbera.databinding.ItemTourPriceTablePriceBinding
import kz.dalbera.view.listeners.onSingleClick

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TablePriceDelegate : BaseAdapterDelegate(), KoinComponent {

    /**
     * Resolved from Koin on first use, which happens only when a cell with a non-null price is
     * bound.
     */
    private val currencyTool by inject<CurrencyTool>()

    /**
     * Receives the clicked entity and the bound position minus one; only cells that have a price
     * invoke it.
     */
    var onTablePriceClick: (tourModel: HttpPriceTableEntity, position: Int) -> Unit = {_, _ ->}

    override fun isForViewType(items: List<*>, position: Int): Boolean = items[position] is HttpPriceTableEntity

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SimpleViewHolder(
            ItemTourPriceTablePriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(allItems: List<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
        with(viewHolder as? SimpleViewHolder<*>) {
            if (this?.binding is ItemTourPriceTablePriceBinding) {
                val data = allItems[position] as? HttpPriceTableEntity ?: return
                val binding = this.binding as ItemTourPriceTablePriceBinding
                // A null price shows "-" instead of a formatted amount, and the click handler
                // below ignores such cells.
                binding.tvTablePrice.text = data.price?.let { totalPrice ->
                    totalPrice.makePrice(viewHolder.itemView.context, currencyTool.getCurrencyString())
                } ?: "-"
                setPriceState(context = viewHolder.itemView.context, binding = binding, tourModel = data)
                // The item and position are captured when the cell is bound, so a click reports
                // the values from the most recent bind of this holder.
                binding.flPriceCell.onSingleClick {
                    if (data.price != null) {
                        // For example, a cell bound at adapter position 3 is reported as 2.
                        onTablePriceClick(data, position - 1)
                    }
                }
            }
        }
    }

    private fun setPriceState(context: Context, binding: ItemTourPriceTablePriceBinding, tourModel: HttpPriceTableEntity) {
        val backgroundDrawable = ContextCompat.getDrawable(context,
            if (tourModel.isTablePreselected && !tourModel.isTableTourSelected) {
                if (tourModel.isBest) {
                    // In every branch, corner type 1 wins over the first-column flag, so a
                    // best-price cell with corner type 1 in the first column gets the corner
                    // selector.
                    when {
                        tourModel.tableCornerType == 1 -> R.drawable.table_price_corner_selector_preselect_bestprice_new
                        tourModel.isTableFirstColumn -> R.drawable.table_price_first_column_selector_preselect_best_new
                        else -> R.drawable.table_price_selector_preselect_best_new
                    }
                } else {
                    when {
                        tourModel.tableCornerType == 1 -> R.drawable.table_price_nobest_corner_selector_preselect_new
                        tourModel.isTableFirstColumn -> R.drawable.table_price_first_column_selector_nobest_preselect_new
                        else -> R.drawable.table_price_selector_nobest_preselect_new
                    }
                }
            } else {
                if (tourModel.isBest) {
                    when {
                        tourModel.tableCornerType == 1 -> R.drawable.table_price_corner_selector_new
                        tourModel.isTableFirstColumn -> R.drawable.table_price_first_column_selector_new
                        else -> R.drawable.table_price_selector_new
                    }
                } else {
                    when {
                        tourModel.tableCornerType == 1 -> R.drawable.table_price_nobest_corner_selector_new
                        tourModel.isTableFirstColumn -> R.drawable.table_price_first_column_selector_nobest_new
                        else -> R.drawable.table_price_selector_nobest_new
                    }
                }
            }
        )
        binding.flPriceCell.background = backgroundDrawable
        // Follows isTableTourSelected only; the preselect flag has no effect on this state.
        binding.flPriceCell.isSelected = tourModel.isTableTourSelected
        val textColor = ContextCompat.getColor(
            context,
            if (tourModel.isTableTourSelected) {
                R.color.white
            } else {
                // A selected cell always gets white text. Otherwise best-price cells are green and
                // the rest are dark, so a selected best price loses its green.
                if (tourModel.isBest) R.color.totally_green else R.color.text_color_dark
            }
        )
        binding.tvTablePrice.setTextColor(textColor)
    }

}
