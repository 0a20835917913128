/*
 * Lists delete-account reasons in the credit item layout, hiding its amount and per-month texts,
 * with at most one reason selected. selectedReason starts null, so nothing is checked at first.
 */
package kz.dalbera.presentation.adapters.profile

import android.content.Context
import androidx.core.content.ContextCompat
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.ItemCreditBinding

class DeleteAccReasonAdapter(
    context: Context,
    private var reasons: List<String>,
    var onReasonSelected: (String) -> Unit = {}
) : SimpleAdapter<String, ItemCreditBinding>(context, ItemCreditBinding::inflate) {

    var selectedReason: String? = null
        private set

    // Loads the constructor list once; reasons is not read again.
    init { setItems(reasons) }

    override fun onBindViewHolder(holder: SimpleViewHolder<ItemCreditBinding>, position: Int) {
        // A row with no item keeps whatever it showed before.
        val item = getItem(position) ?: return
        val binding = holder.binding
        binding.tvPaymentAmount.gone()
        binding.tvPerMonth.gone()
        binding.rbPaymentCount.text = item
        // Selection is matched by string equality, so two equal reason strings would show as
        // checked together.
        binding.rbPaymentCount.isChecked = item == selectedReason
        binding.clRoot.isSelected = item == selectedReason
        val color = if (binding.rbPaymentCount.isChecked)
            ContextCompat.getColor(context, R.color.black_color) else ContextCompat.getColor(context, R.color.black_alpha_50_color)
        binding.tvPaymentAmount.setTextColor(color)
        binding.tvPerMonth.setTextColor(color)
        // selectedReason is set before notifyDataSetChanged, so every row rebinds against the new
        // choice and the old one clears.
        binding.viewClickArea.setOnClickListener {
            selectedReason = item
            notifyDataSetChanged()
            onReasonSelected(item)
        }
    }
}
