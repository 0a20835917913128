/*
 * Shows a fixed list of currencies as radio buttons, keeps one checked, and reports each new pick
 * through onCurrencyClick. Binding checks the row whose code matches currentCurrencyCode and
 * remembers that holder in selectedItem. A tap unchecks that holder, checks the tapped one, stores
 * the new code and then calls back.
 */
package kz.dalbera.presentation.adapters.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.databinding.ItemCurrencyHolderBindingBinding

class CurrencyAdapter(
    private val items: List<CurrencyItemModel>,
    private val selectedCurrencyCode: String,
    private val onCurrencyClick: (currencyCode: String) -> Unit
) : RecyclerView.Adapter<CurrencyAdapter.CurrencyHolder>() {
    /**
     * Holder checked most recently; it is read only to uncheck it when another row is tapped.
     */
    private var selectedItem: CurrencyHolder? = null

    private var currentCurrencyCode: String = selectedCurrencyCode

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CurrencyHolder {
        val binding = ItemCurrencyHolderBindingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CurrencyHolder(binding)
    }

    override fun onBindViewHolder(holder: CurrencyHolder, position: Int) {
        // Check state comes from the last chosen code, starting with the one given at construction.
        holder.binding.rbCurrency.setOnCheckedChangeListener(null)
        if (currentCurrencyCode == items[position].code) {
            selectedItem = holder
            holder.changeCheck(true)
        } else {
            holder.changeCheck(false)
        }

        holder.bind(items[position]) {
            // Unchecking fires the old holder's listener with false, which bind ignores, so only
            // the tapped row reports.
            selectedItem?.changeCheck(false)
            selectedItem = holder
            holder.changeCheck(true)
            // Stored so rows rebound while scrolling keep the new choice checked.
            currentCurrencyCode = it
            onCurrencyClick(it)
        }
    }

    override fun getItemCount() = items.size

    class CurrencyHolder(
        val binding: ItemCurrencyHolderBindingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(currency: CurrencyItemModel, onCurrencyClick: (currencyCode: String) -> Unit) {
            binding.rbCurrency.text = currency.title

            // Only the change to checked calls back, so clearing a check reports nothing.
            binding.rbCurrency.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    onCurrencyClick(currency.code)
                }
            }
        }

        fun changeCheck(isCheck: Boolean) {
            binding.rbCurrency.isChecked = isCheck
        }
    }
}
