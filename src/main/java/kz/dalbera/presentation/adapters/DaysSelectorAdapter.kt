/*
 * Shows day numbers as tappable cells, marks those inside range as activated, and turns taps into
 * a (start, end) pair sent to onDaysCountChoose. Taps alternate: the first of a pair reports a
 * one-day range, and the second pairs the tapped day with range.min, smaller value first. The
 * adapter never assigns range itself, so the second tap uses whatever range the caller set after
 * the first callback. setFlexibleLineSize must run before display to split the items into rows.
 */
package kz.dalbera.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import kz.dalbera.core.extention.roundToBigger
import kz.dalbera.databinding.ItemDaySelectorBinding
import kz.dalbera.presentation.model.RangeModel
import kz.dalbera.view.listeners.onSingleClick

class DaysSelectorAdapter(
    virtualLayoutManager: VirtualLayoutManager,
    private val items: List<Int>,
    var range: RangeModel
) : VirtualLayoutAdapter<DaysSelectorAdapter.DaySelectorHolder>(virtualLayoutManager) {
    var onDaysCountChoose: ((Int, Int) -> Unit)? = null
    /**
     * One flag for the whole adapter, not per cell: it flips on every tap of any cell.
     */
    private var isFirstClick: Boolean = true

    class DaySelectorHolder(val binding: ItemDaySelectorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaySelectorHolder {
        val binding = ItemDaySelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DaySelectorHolder(binding)
    }

    override fun onBindViewHolder(holder: DaySelectorHolder, position: Int) {
        with(holder.binding) {
            val dayValue = items[position]
            tvDayRange.isActivated = range.isInRange(dayValue)
            tvDayRange.text = dayValue.toString()
            tvDayRange.onSingleClick {
                if (isFirstClick) {
                    //new fresh range
                    onDaysCountChoose?.invoke(dayValue, dayValue)
                } else {
                    // With range.min = 5, tapping 3 reports (3, 5) and tapping 8 reports (5, 8).
                    if (dayValue < range.min)
                        onDaysCountChoose?.invoke(dayValue, range.min)
                    else
                        onDaysCountChoose?.invoke(range.min, dayValue)
                }
                isFirstClick = !isFirstClick
            }
        }
    }

    fun setFlexibleLineSize(maxItemsInLine: Int) {
        val layouts = mutableListOf<LayoutHelper>()
        val lineCount = (items.size.toDouble() / maxItemsInLine).roundToBigger()
        // The range is inclusive, so the loop runs lineCount + 1 times; passes after the last item
        // get from == to and an empty sublist, skipped below.
        val divisions = 0..lineCount

        var from = 0
        var to = 0

        for (index in divisions) {
            to += maxItemsInLine
            // Clamps the last row. With 10 items and 4 per line the rows are 0..4, 4..8 and 8..10.
            if (to > items.size) {
                to = items.size
            }
            val subList = items.subList(from, to)

            if (subList.isNotEmpty()) {
                // Columns equal this row's cell count, so a short last row gets fewer columns
                // instead of empty slots.
                val gridLayoutHelper = GridLayoutHelper(subList.size)
                with(gridLayoutHelper) {
                    itemCount = subList.size
                }

                layouts.add(gridLayoutHelper)
            }

            from = to
        }

        // Replaces any helpers set earlier with the new row list.
        this.setLayoutHelpers(layouts)
    }
}
