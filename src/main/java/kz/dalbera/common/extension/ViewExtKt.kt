package kz.dalbera.common.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * Сделать виденым
 * */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Сделать скрытым и не писать место
 * */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Сделать скрытым но писать место
 * */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Если [isVisible] true, сделать вью видимым и выполнить [actionIfVisible], иначе скрыть
 *
 * @param isVisible делать или нет видимым
 * */
inline fun <reified T : View> T.goneOrVisible(
    isVisible: Boolean,
    actionIfVisible: T.() -> Unit = {}
) {
    // This is GONE, not INVISIBLE, so a hidden view frees its layout space.
    visibility = if (isVisible.not()) View.GONE else View.VISIBLE
    if (isVisible) {
        // The action runs only after the view is made visible and never when it is hidden.
        actionIfVisible(this)
    }
}

/**
 * Показать клавиатуру
 * */
fun View.showKeyboard() {
    // The view takes focus first, because showSoftInput acts on the focused view.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)

}

/**
 * Скрыть клавиатуру
 * */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Установить текст и если он есть включить видимость, если нет выключить видимость
 *
 * @param text текст
 * */
fun TextView.setTextOrGone(text: String?) {
    // A blank or null text hides the view but keeps its earlier text.
    if (text.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setText(text)
    }
}
