/*
 * Binds rows of a bonus operation history list. Each row shows the category name and the amount
 * formatted with the operation's currency, then the operation's type string decides the sign, the
 * colour and which dates appear. Receipts show the creation date and an optional expiry date.
 * Expenses show the activation date, and any other type shows an unsigned amount with the creation
 * date. Two Russian-locale date formatters are held as fields and reused on every bind to turn
 * server timestamps into display text.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.NumericTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.data.network.model.bonuses.BonusOperationModel
import kz.dalbera.databinding.ItemBonusHistoryBinding

class BonusHistoryAdapter(
    context: Context,
    private val dateTool: DateTool
) : SimpleAdapter<BonusOperationModel, ItemBonusHistoryBinding>(
    context = context,
    bindingInflater = ItemBonusHistoryBinding::inflate
) {

    override fun onBindViewHolder(
        holder: SimpleViewHolder<ItemBonusHistoryBinding>,
        position: Int
    ) {
        // If there is no item at this position, binding stops here and the row's views are left as
        // they were.
        val model = getItem(position) ?: return

        holder.binding.apply {
            operationNameTV.text = model.category.name

            val amount = model.amount
            val amountString = NumericTool.getPriceFormat(context, model.currency).format(amount)

            // The type string picks the style: "receipt" gets a plus sign and green text,
            // "expense" gets a minus sign and pink text, and anything else gets no sign and black
            // text.
            when (model.type) {
                "receipt" -> {
                    holder.itemView.apply {
                        amountTV.text = "+$amountString"
                        amountTV.setTextColor(ContextCompat.getColor(context, R.color.green_42c8_color))
                        dateTV.text = parseDate(model.createdAt)
                        // The date is hidden when createdAt is null or blank, because parseDate
                        // would return an empty string for it anyway.
                        dateTV.isVisible = model.createdAt.isNullOrBlank().not()

                        // A receipt shows an expiry line only when expiredAt is non-blank. The
                        // date is converted from the dash year-month-day pattern to the full date
                        // pattern and then placed into the expires_at string.
                        if (model.expiredAt.isNullOrBlank().not()) {
                            tvExpirationDate.text = context.getString(
                                R.string.expires_at, model.expiredAt?.convertToAnotherFormat(
                                    dateTool = dateTool,
                                    curPattern = DateTool.DatePattern.YYYY_MM_DD_DASH,
                                    resPattern = DateTool.DatePattern.FULL_DATE
                                )
                            )
                            tvExpirationDate.visible()
                        } else {
                            // Hiding the line here matters because rows are recycled, so an expiry
                            // line from an earlier item would otherwise stay visible.
                            tvExpirationDate.gone()
                        }
                    }
                }

                "expense" -> {
                    holder.itemView.apply {
                        amountTV.text = "-$amountString"
                        amountTV.setTextColor(ContextCompat.getColor(context, R.color.pink_56_color))
                        // Expenses show activateAt instead of createdAt.
                        dateTV.text = parseDate(model.activateAt)
                        dateTV.isVisible = model.activateAt.isNullOrBlank().not()
                        tvExpirationDate.gone()
                    }
                }

                else -> {
                    holder.itemView.apply {
                        amountTV.text = amountString
                        amountTV.setTextColor(ContextCompat.getColor(context, R.color.black_color))
                        dateTV.isVisible = model.createdAt.isNullOrBlank().not()
                        dateTV.text = parseDate(model.createdAt)
                        tvExpirationDate.gone()
                    }
                }
            }
        }
    }

    /**
     * Server timestamps are read in the year-month-day hours:minutes:seconds layout.
     */
    private val serverDateParser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("ru", "RU"))
    /**
     * The display pattern quotes the localized "at" word as literal text, giving the day, the full
     * month name, the year, that word, and then hours:minutes.
     */
    private val displayDateParser = SimpleDateFormat(
        "dd MMMM yyyy '${context.getString(R.string.locale_time_at)}' HH:mm",
        Locale("ru", "RU")
    )

    /**
     * A null or malformed input makes parsing throw, and the exception is turned into an empty
     * string instead of crashing the bind.
     */
    private fun parseDate(serverDate: String?): String {
        return try {
            val date = serverDateParser.parse(serverDate)
            displayDateParser.format(date)
        } catch (e: Exception) {
            ""
        }
    }
}
