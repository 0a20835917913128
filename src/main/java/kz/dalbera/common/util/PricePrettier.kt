/*
 * Formats prices as whole numbers grouped by spaces, with a dashed placeholder for null. It also
 * offers a short form that divides amounts of 1000 or more by 1000, floors them and adds a
 * thousands suffix.
 */
package kz.dalbera.common.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PricePrettier {

    private val decimalFormatterTypeOne: DecimalFormat by lazy {
        // The pattern has no fraction part, so fractions are rounded by DecimalFormat's default
        // half-even mode. US symbols give ',' grouping, which is then swapped for spaces.
        DecimalFormat("###,###,###,###,###", DecimalFormatSymbols(Locale.US))
    }

    fun getPrettyPriceText(price: Number?): String = kotlin.run {
        price?.let {
            decimalFormatterTypeOne
                .format(price)
                .replace(",", " ")
        }
            ?: NO_PRICE
    }

    fun getShortPriceWithK(price: Number?): String? {
        return if(price != null) {
            val priceValue = price.toDouble()
            priceValue.let {
                if (priceValue >= 1000) {
                    // Example: 12500 becomes 12.5, is floored to 12 and prints '12 к'; 999 stays
                    // '999' with no suffix.
                    priceValue * 0.001 to K_ENDING
                } else {
                    priceValue * 1 to ""
                }
            }.let { (priceValue, ending) ->
                getPrettyPriceText(priceValue.floor()) + ending
            }
        } else null
    }

    private fun Double.floor() = kotlin.math.floor(this)

    private companion object {
        const val NO_PRICE = "-------"

        const val K_ENDING = " к"
    }

}
