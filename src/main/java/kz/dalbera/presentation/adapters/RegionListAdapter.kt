/*
 * Shows regions as a checkbox list whose first item, id -1, checks or unchecks all the others.
 * selectionRegionList keeps the RegionModel of each checked real region. It is seeded in init and
 * updated on every tap. After each tap, onRegionChoose receives that list, or null when it is
 * empty. Checking a single region also keeps the first item's checked state in line with whether
 * all the other regions are checked.
 */
package kz.dalbera.presentation.adapters

import android.content.Context

import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.core.extention.setVisibleOrGone
import kz.dalbera.databinding.ItemCheckBoxBinding
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.regions.RegionSelectionModel

class RegionListAdapter(context: Context, private val items: List<RegionSelectionModel>) :
    SimpleAdapter<RegionSelectionModel, ItemCheckBoxBinding>(context, ItemCheckBoxBinding::inflate) {
    var onRegionChoose: ((List<RegionModel>?) -> Unit)? = null
    /**
     * Never holds the id -1 item. The callback gets this same list instance, not a copy.
     */
    private val selectionRegionList = mutableListOf<RegionModel>()

    init {
        setItems(items)
        for (item in items) {
            // Starts the selection from items that came in already checked, skipping the "select
            // all" item.
            if (item.isChecked && item.regionModel.id != -1) {
                selectionRegionList.add(item.regionModel)
            }
        }
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<ItemCheckBoxBinding>, position: Int) {
        getItem(position)?.let { item ->
            with(holder.binding) {
                checkbox.isChecked = item.isChecked
                checkbox.text = item.regionModel.name
                // The label shows only when isNeedVaccine is exactly true, so null counts as
                // false.
                tvVisaType.setVisibleOrGone(item.regionModel.isNeedVaccine == true)

                checkbox.setOnClickListener {
                    // id -1 marks the "select all" item
                    if (item.regionModel.id == -1) {
                        // Rebuilds the selection from scratch, so unchecking "select all" leaves
                        // it empty and the callback gets null.
                        selectionRegionList.clear()
                        items.forEach {
                            it.isChecked = checkbox.isChecked
                            if (it.isChecked && it.regionModel.id != -1) {
                                selectionRegionList.add(it.regionModel)
                            }
                        }
                        notifyDataSetChanged()
                    } else {
                        item.isChecked = checkbox.isChecked
                        if (checkbox.isChecked) {
                            selectionRegionList.add(item.regionModel)
                        } else {
                            selectionRegionList.remove(item.regionModel)
                        }

                        val allItem = items.first()
                        // This assumes item 0 is "select all" and the list is not empty. Example:
                        // with five items, indices 1..4 must all be checked. With only the "select
                        // all" item, the range is empty and all() returns true.
                        val checkAll = (1..items.lastIndex).all { items[it].isChecked }

                        // Redraws row 0 only when its state actually flips.
                        if (allItem.isChecked != checkAll) {
                            allItem.isChecked = checkAll
                            notifyItemChanged(0)
                        }
                    }

                    onRegionChoose?.invoke(if (selectionRegionList.isEmpty()) null else selectionRegionList)
                }
            }
        }
    }

    /**
     * Each position gets its own view type, so the RecyclerView pool never reuses a holder at a
     * different position.
     */
    override fun getItemViewType(position: Int): Int = position
}
