/*
 * Builds money formatters. A currency code is mapped to a localized symbol, which becomes a
 * space-separated suffix on a grouped pattern with space grouping and a dot decimal separator. The
 * resulting CustomDecimalFormat then strips ',' and '.00' from what it prints. The
 * whitespace-grouping helpers do not use this path and delegate to one shared PricePrettier.
 */
package kz.dalbera.common.util

import android.content.Context
import kz.dalbera.common.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.FieldPosition

class NumericTool {

    companion object {

        private const val AMOUNT_OUTPUT_FORMAT_TRIADS = "#,###,###.00"

        private val pricePrettier = PricePrettier()

        fun getPriceFormat(context: Context, currency: String): DecimalFormat {
            return getAmountFormat(
                CurrencyTool.getCurrencyString(
                    context,
                    currency
                ), 2
            )
        }

        fun getAmountFormat(
            symbol: String,
            fractionDigits: Int
        ): DecimalFormat {
            var symbol = symbol
            // Dots are removed from the symbol before it becomes part of the pattern. An empty
            // symbol, as for an unknown currency, leaves the bare pattern with no trailing space.
            symbol = symbol.replace(".", "")
            val format: String = if (symbol.isEmpty()) {
                AMOUNT_OUTPUT_FORMAT_TRIADS
            } else {
                AMOUNT_OUTPUT_FORMAT_TRIADS + " " + symbol
            }
            val decimalFormat: DecimalFormat = CustomDecimalFormat(format)
            decimalFormat.minimumIntegerDigits = 1
            // With fractionDigits 2, whole amounts print '.00', which CustomDecimalFormat later
            // removes.
            decimalFormat.minimumFractionDigits = fractionDigits
            val decimalFormatSymbols = decimalFormat.decimalFormatSymbols
            // Fixing both separators makes output independent of the device locale: 1234567.5
            // prints as '1 234 567.50' before any suffix.
            decimalFormatSymbols.decimalSeparator = '.'
            decimalFormatSymbols.groupingSeparator = ' '
            decimalFormat.decimalFormatSymbols = decimalFormatSymbols
            return decimalFormat
        }

        fun formatSimpleIntegerWithWhitespaceGroupDivider(value: Number): String {
            return pricePrettier.getPrettyPriceText(value)
        }

        fun formatNumberWithWhitespaceGroupDivider(value: Long): String {
            return pricePrettier.getPrettyPriceText(value)
        }

    }

    object CurrencyTool {

        fun getCurrencyString(context: Context, currency: String): String {
            // Matching is case-sensitive, so "KZT" or any other unlisted code gives an empty
            // string and therefore a formatter with no symbol.
            return when (currency) {
                "eur" -> context.getString(R.string.eur_currency)
                "usd" -> context.getString(R.string.usd_currency)
                "kzt" -> context.getString(R.string.kzt_currency)
                else -> ""
            }
        }

    }

    class CustomDecimalFormat(pattern: String) : DecimalFormat(pattern) {
        override fun format(number: Double, result: StringBuffer, fieldPosition: FieldPosition): StringBuffer {
            // Example with symbol S: 1234.0 comes back from the superclass as '1 234.00 S' and
            // leaves here as '1 234 S', while 1234.5 keeps '1 234.50 S'.
            var correctedPrice =
                super.format(number, result, fieldPosition)
                    .toString()
                    .replace(",", ".")
                    .replace(".00", "")
            return StringBuffer(correctedPrice)
        }

        /**
         * Long values get the same cleanup, so a whole amount loses its '.00' tail.
         */
        override fun format(number: Long, result: StringBuffer, fieldPosition: FieldPosition): StringBuffer {
            var correctedPrice =
                super.format(number, result, fieldPosition)
                    .toString()
                    .replace(",", ".")
                    .replace(".00", "")
            return StringBuffer(correctedPrice)
        }
    }

}
