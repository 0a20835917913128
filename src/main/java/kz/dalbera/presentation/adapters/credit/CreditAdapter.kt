/*
 * Lists credit options for a fixed tour price, showing for each the month count and a monthly
 * payment derived from tourPrice and the option's coefficient, and highlights the row equal to
 * selectedCredit. Tapping a row's click area stores that option in selectedCredit and redraws
 * every row, so the old row unchecks and the new one checks. The choice stays only in this field,
 * and no callback reports it.
 */
package kz.dalbera.presentation.adapters.credit

import android.content.Context
import androidx.core.content.ContextCompat
import kz.dalbera.R
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.core.extention.makePrice
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.config.CreditBank
import kz.dalbera.databinding.ItemCreditBinding

class CreditAdapter(
    context: Context,
    var selectedCredit: CreditBank?,
    val tourPrice: Double,
    private val currencyTool: CurrencyTool,
) : SimpleAdapter<CreditBank, ItemCreditBinding>(context, ItemCreditBinding::inflate) {

    override fun onBindViewHolder(holder: SimpleViewHolder<ItemCreditBinding>, position: Int) {
        // A position with no item is skipped, and the holder keeps whatever it showed before.
        val item = getItem(position) ?: return
        holder.binding.apply {
            rbPaymentCount.text = context.resources.getQuantityString(R.plurals.month_amount_string, item.month, item.month)
            // The monthly amount is tourPrice times the coefficient in Float, as the tour's row
            // counts it, truncated to Int: 200000 * 0.0525 gives 10500.
            tvPaymentAmount.text = (tourPrice.toFloat() * item.coefficient).toInt().makePrice(context, currencyTool.getCurrencyString())
            // The match uses CreditBank's equals, so every item equal to selectedCredit shows as
            // checked.
            rbPaymentCount.isChecked = item == selectedCredit
            clRoot.isSelected = item == selectedCredit

            // The text color follows the checked state set just above: full black for the selected
            // row and half alpha for the others.
            val color = if (rbPaymentCount.isChecked) {
                ContextCompat.getColor(context, R.color.black_color)
            } else ContextCompat.getColor(context, R.color.black_alpha_50_color)

            tvPaymentAmount.setTextColor(color)
            tvPerMonth.setTextColor(color)

            viewClickArea.setOnClickListener {
                selectedCredit = item
                // A full refresh is needed because the previously selected row must also be
                // rebound to clear its check.
                notifyDataSetChanged()
            }
        }
    }
}
