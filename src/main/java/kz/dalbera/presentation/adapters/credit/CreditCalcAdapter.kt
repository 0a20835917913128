/*
 * Lists credit options whose monthly payments depend on a tour price set after construction, and
 * shows the payment only on the selected row once a nonzero price is known. The setters of
 * selectedCredit and tourPrice each redraw every row. A tap selects the row, runs onCreditClick
 * and, when the price is positive, reports the month count and price to statisticsTool. The items
 * are given once, through setItems in init.
 */
package kz.dalbera.presentation.adapters.credit

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import kz.dalbera.R
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.core.extention.makePrice
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.config.CreditBank
import kz.dalbera.databinding.ItemCreditBinding
import kz.dalbera.utils.tools.StatisticsTool

class CreditCalcAdapter(
    context: Context,
    val statisticsTool: StatisticsTool,
    credits: List<CreditBank>,
    private val currencyTool: CurrencyTool,
) : SimpleAdapter<CreditBank, ItemCreditBinding>(context, ItemCreditBinding::inflate) {

    /**
     * The setter redraws all rows, so both the old and the new selection are rebound.
     */
    var selectedCredit: CreditBank? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * A price of 0 means no price is known yet, and rows then hide the amount and the per-month
     * label.
     */
    var tourPrice: Long = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * This runs after a tap stores the new selection. By default it does nothing.
     */
    var onCreditClick: () -> Unit = {}

    init {
        setItems(credits)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<ItemCreditBinding>, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.apply {
            rbPaymentCount.text = context.resources.getQuantityString(R.plurals.month_amount_string, item.month, item.month)
            // toLong truncates toward zero: a price of 300000 with coefficient 0.1 gives 30000.
            tvPaymentAmount.text = (tourPrice * item.coefficient).toLong().makePrice(context, currencyTool.getCurrencyString())
            rbPaymentCount.isChecked = item == selectedCredit
            clRoot.isSelected = item == selectedCredit
            // The amount and its label appear only together, on the selected row, with a nonzero
            // price.
            tvPerMonth.visibility = if (item == selectedCredit && tourPrice != 0L) View.VISIBLE else View.GONE
            tvPaymentAmount.visibility = if (item == selectedCredit && tourPrice != 0L) View.VISIBLE else View.GONE
            // The notice shows only on the selected row above 1500000. At exactly 1500000 it stays
            // hidden.
            tvMaxTourCredit.visibility = if (item != selectedCredit || tourPrice <= 1500000) View.GONE else View.VISIBLE

            val color = if (rbPaymentCount.isChecked) {
                ContextCompat.getColor(context, R.color.black_color)
            } else ContextCompat.getColor(context, R.color.black_alpha_50_color)

            tvPaymentAmount.setTextColor(color)
            tvPerMonth.setTextColor(color)

            viewClickArea.setOnClickListener {
                selectedCredit = item
                notifyDataSetChanged()
                // The callback runs after selectedCredit is stored, so it can read the new choice.
                onCreditClick()
                // Statistics are sent only with a positive price, so taps before a price arrives
                // go unreported.
                if (tourPrice > 0) {
                    statisticsTool.selectCreditOnBanner(item.month, tourPrice)
                }
            }
        }
    }
}
