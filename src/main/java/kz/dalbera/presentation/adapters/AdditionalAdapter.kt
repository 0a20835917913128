/*
 * Shows a list of filter options that mixes meal entries and star ratings, with each row a
 * checkbox that adds or removes that option in a selection list supplied by the caller. Each
 * AdditionalParamsWrapper carries either a meal or a star, and the adapter picks the row layout by
 * checking whether meal is null. Both view holders read and change the shared selected list in
 * place, matching meals by name and stars by value, so the caller's list reflects each tap
 * immediately. After every toggle, the optional action callback receives that same list and a flag
 * saying whether the selection count equals the item count.
 */
package kz.dalbera.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.databinding.ItemFilterDefaultPriceBinding
import kz.dalbera.databinding.ItemFilterStarsBinding
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.view.listeners.onSingleClick

class AdditionalAdapter(
    private val items: MutableList<AdditionalParamsWrapper>,
    private val selected: MutableList<AdditionalParamsWrapper>,
    private val action: ((MutableList<AdditionalParamsWrapper>, isAll: Boolean) -> Unit)? = null
) : BaseAdapter(items) {

    companion object {
        private const val MEAL = -1
        private const val STAR = -2
    }

    override fun getItemViewType(position: Int): Int {
        // A wrapper without a meal is treated as a star row, so every item needs one of the two
        // fields set.
        return if (items[position].meal == null) STAR else MEAL
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == MEAL) {
            val binding = ItemFilterDefaultPriceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            MealViewHolder(binding)
        } else {
            val binding = ItemFilterStarsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            StarsViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == MEAL) {
            val holder = onGetHolder<MealViewHolder>(holder)
            // The !! depends on getItemViewType having sent this position here using the same null
            // check on meal.
            holder.bind(items[position].meal!!, position)
        } else {
            val holder = onGetHolder<StarsViewHolder>(holder)
            holder.bind(items[position].star!!, position)
        }
    }


    inner class MealViewHolder(
        private val binding: ItemFilterDefaultPriceBinding
    ) : BaseViewHolder<MealModel, ItemFilterDefaultPriceBinding>(binding) {
        override fun bind(data: MealModel, position: Int) {
            binding.apply {
                // Selection is matched by meal name, not by object equality, so a different
                // MealModel instance with the same name still shows as checked.
                val filter = selected.find { filter -> filter.meal?.name == data.name }

                cbDefaultPriceFilter.isChecked = filter != null
                cbDefaultPriceFilter.text = data.name

                clickZoneDefaultPriceFilter.onCheckFilter {
                    // The checkbox's current state decides the direction: checking appends a new
                    // wrapper, and unchecking removes every selected wrapper with that meal name.
                    cbDefaultPriceFilter.isChecked = if (!cbDefaultPriceFilter.isChecked) {
                        selected.add(AdditionalParamsWrapper(meal = data))
                        true
                    } else {
                        selected.removeIf { item -> item.meal?.name == data.name }
                        false
                    }
                }
            }
        }
    }

    inner class StarsViewHolder(
        private val binding: ItemFilterStarsBinding
    ) : BaseViewHolder<Int, ItemFilterStarsBinding>(binding) {
        override fun bind(data: Int, position: Int) {
            binding.apply {
                // Meal wrappers have a null star, which becomes -1 here, so they never match a
                // real rating such as 3.
                val filter = selected.find { filter -> (filter.star ?: -1) == data }

                cbStarFilter.isChecked = filter != null

                rtbStarFilter.rating = data.toFloat()

                clickZoneStarFilter.onCheckFilter {
                    cbStarFilter.isChecked = if (!cbStarFilter.isChecked) {
                        selected.add(AdditionalParamsWrapper(star = data))
                        true
                    } else {
                        selected.removeIf { filter -> filter.star == data }
                        false
                    }
                }
            }
        }
    }

    private fun View.onCheckFilter(unit: () -> Unit){
        onSingleClick {
            unit()
            // This runs after the toggle, so the callback sees the updated list. isAll compares
            // counts only: for example, 4 items and 4 selected gives true.
            action?.invoke(selected, items.size == selected.size)
        }
    }


    data class AdditionalParamsWrapper(
        val star: Int? = null,
        val meal: MealModel? = null
    )
}
