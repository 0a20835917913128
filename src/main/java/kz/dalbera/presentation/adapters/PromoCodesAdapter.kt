/*
 * Shows promo codes as a single-choice list, where each item carries its own isSelected flag. The
 * holder binds each item's checked or unchecked look from that flag. A tap on the row or its
 * checkbox goes to setChecked, which clears the flag on every item, sets it on the tapped one,
 * reports it through onBonusClicked and redraws the list. getSelectedBonus reads the choice back
 * from the same shared items.
 */
package kz.dalbera.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kz.dalbera.R
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.data.network.model.promo_code.PromoByRegistration
import kz.dalbera.databinding.ItemPromoWithCheckBoxBinding

class PromoCodesAdapter(private val items: List<PromoByRegistration>) : BaseAdapter(items.toMutableList()) {
    var onBonusClicked: ((PromoByRegistration) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemPromoWithCheckBoxBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false).let {
            PromoViewHolder(it)
        }

    /**
     * Returns the first item whose isSelected is true, or null when nothing has been picked yet.
     */
    fun getSelectedBonus() = items.find { it.isSelected }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        (onGetHolder(holder) as PromoViewHolder).bind(data, position)
    }

    inner class PromoViewHolder(
        private val binding: ItemPromoWithCheckBoxBinding
    ) : BaseViewHolder<PromoByRegistration, ItemPromoWithCheckBoxBinding>(binding) {

        override fun bind(data: PromoByRegistration, position: Int) {
            binding.checkbox.isChecked = false
            binding.checkbox.text = data.code
            binding.tvCount.text = itemView.context.getString(R.string.plus_n_tenge, data.amount.toString())
            // Mirrors the item's selection on the row container, so the row's selected state
            // always matches the data.
            binding.clParent.isSelected = data.isSelected
            if (data.isSelected) {
                binding.checkbox.isChecked = true
                binding.checkbox.setButtonDrawable(R.drawable.ic_radio_button_on)
                binding.tvCount.setBackgroundResource(R.drawable.ic_bonus_label_selected)
                binding.tvCount.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            } else {
                binding.checkbox.isChecked = false
                binding.checkbox.setButtonDrawable(R.drawable.ic_radio_button_off)
                binding.tvCount.setBackgroundResource(R.drawable.ic_bonus_count_background)
                binding.tvCount.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
            }
            // Listeners are set again on each bind because recycled holders get new data. The
            // checkbox and the whole row lead to the same handler.
            binding.checkbox.setOnClickListener { setChecked(data, itemView) }
            binding.clParent.setOnClickListener { setChecked(data, itemView) }
        }

        private fun setChecked(data: PromoByRegistration, itemView: View) {
            // A tap on the item that is already selected does nothing, so a choice can't be
            // cleared this way and onBonusClicked fires only when the choice changes.
            if (!data.isSelected) {
                binding.checkbox.isChecked = true
                // Clears every item first, which keeps at most one item selected.
                items.forEach { it.isSelected = false }
                data.isSelected = binding.checkbox.isChecked
                onBonusClicked?.invoke(data)
                // Redraws every row, since the previously selected item can be at any position.
                notifyDataSetChanged()
            }
        }
    }
}
