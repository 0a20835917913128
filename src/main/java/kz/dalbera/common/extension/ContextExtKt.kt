package kz.dalbera.common.extension

import android.content.Context
import android.util.TypedValue
import android.widget.Toast

/**
 * An Int is read as a string resource id. Null or any other type shows an empty toast.
 */
fun Context.showToast(message: Any?) {
    val finalMessage = when (message) {
        is Int -> getString(message)
        is String -> message
        else -> String()
    }
    // Messages longer than 40 characters get the long duration.
    val longToast = finalMessage.length > 40
    Toast.makeText(this, finalMessage, if (longToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        .show()
}

/**
 * Расскраивает в пиксели
 *
 * @param dip расширение
 * */
fun Context.dpToPx(dip: Float): Float {
    // Worked example: at density 2.0, 10 dp gives 20 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dip,
        resources.displayMetrics
    )
}

/**
 * Переводит пиксели в dp
 *
 * @param px пиксели
 * */
fun Context.pxToDp(px: Float): Float {
    // This reverses dpToPx, so at density 2.0, 20 px gives 10 dp.
    return px / resources.displayMetrics.density
}

/**
 * Расскраивает в пиксели за 1 секунду
 *
 * @param dpPerSecond скорость в дп за секунду
 * */
fun Context.dpPerSecondToPxPerSecond(dpPerSecond: Float): Float {
    // The per-second unit passes through unchanged, so this is the same conversion as dpToPx.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpPerSecond,
        resources.displayMetrics
    )
}
