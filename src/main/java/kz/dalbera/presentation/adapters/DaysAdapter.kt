package kz.dalbera.presentation.adapters

import android.content.Context
import kz.dalbera.R
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.FlowLayoutViewItemBinding
import kz.dalbera.view.listeners.onSingleClick

/**
 * Binds the nights-count options of a flow layout. Each item shows a pluralized nights label,
 * sized to a shared item width, and a tap reports the chosen number.
 */
class DaysAdapter(
    context: Context,
    items: List<Int>
) : SimpleAdapter<Int, FlowLayoutViewItemBinding>(
    context,
    FlowLayoutViewItemBinding::inflate
) {

    init {
        setItems(items)
    }

    /**
     * Setting a new width rebinds every row so that all items take the new size.
     */
    var itemWidth: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onDaysChoose: ((Int) -> Unit)? = null
    override fun onBindViewHolder(
        holder: SimpleViewHolder<FlowLayoutViewItemBinding>,
        position: Int
    ) {

        getItem(position)?.let { days ->

            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                width = itemWidth
            }

            holder.binding.apply {
                 // The count both selects the plural form and fills the number into the label.
                 itemValue.text = context.resources.getQuantityString(R.plurals.night_count_string, days, days)

                root.onSingleClick {
                    // The chosen day count goes to whatever callback the owner set; if it is null,
                    // the tap is ignored.
                    onDaysChoose?.invoke(days)
                }
            }

        }

    }

}
