/*
 * Number formatting helpers that build price strings with whitespace-grouped digits and an
 * optional currency, plus rounding, digit counting and code-point conversion. Each function works
 * on its receiver alone, with no shared state.
 */
package kz.dalbera.core.extention

import android.content.Context
import kz.dalbera.R
import kz.dalbera.common.util.NumericTool
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * A negative value gives an empty string and a blank currency gives only the grouped number.
 * Otherwise the placeholder resource joins the number with the resolved currency symbol, falling
 * back to the raw currency text when no symbol resolves.
 */
fun Number.makePrice(context: Context, currency: String): String {
    val doubleValue = this.toDouble()
    return if (doubleValue >= 0.0)
        if (currency.isNotBlank())
            String.format(
                context.getString(R.string.currency_price_placeholder),
                NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(doubleValue),
                NumericTool.CurrencyTool.getCurrencyString(context, currency).ifBlank { currency }
            )
        else
            NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(doubleValue)
    else
        ""

}

/**
 * Same rules as the Number variant, except that the currency text is inserted unchanged.
 */
fun Long.makePrice(context: Context, currency: String): String {
    return if (this >= 0)
        if (currency.isNotBlank())
            String.format(
                context.getString(R.string.currency_price_placeholder),
                NumericTool.formatNumberWithWhitespaceGroupDivider(this),
                currency
            )
        else
            NumericTool.formatNumberWithWhitespaceGroupDivider(this)
    else
        ""
}

/**
 * Example: 3.14159 with 2 digits becomes 314.159, which rounds to 314 and then divides back to
 * 3.14.
 */
fun Double.roundAfterPoint(digitsAfterPoint: Int): Double {
    val multiplier = 10.0.pow(digitsAfterPoint)
    return (this * multiplier).roundToInt() / multiplier
}

/**
 * Example: 47.roundDown(10) is 40, and any value below min returns min.
 */
fun Int.roundDown(referencePoint: Int, min: Int = 0): Int {
    return if (this >= min) this / referencePoint * referencePoint else min
}

fun Int.getEmojiByUnicode(): String {
    return String(Character.toChars(this))
}

/**
 * Example: 345 gives floor(log10 345) + 1 = 3, and 0 is special-cased to 1.
 */
fun Int.length(): Int {
    return if (this == 0) 1 else Math.log10(Math.abs(this.toDouble())).toInt() + 1
}

fun Any?.anyNumToInt(): Int? =
    this?.toString()?.toDoubleOrNull()?.toInt()

/**
 * Example: 2.3 gives 3, while 4.0 has no fraction and stays 4.
 */
fun Double.roundToBigger(): Int {
    val originalValue = this
    val intValue = originalValue.toInt()
    return if (originalValue - intValue != 0.0)
        intValue + 1
    else
        intValue
}
