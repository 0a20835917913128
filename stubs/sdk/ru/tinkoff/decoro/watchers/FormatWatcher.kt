// Stand-in for ru.tinkoff.decoro.watchers.FormatWatcher (decoro input-mask library, not served
// here): a TextWatcher that puts every change of its TextView through a mask. Deleting only fixed
// characters also deletes the digit before them, so backspace over a separator moves on.
package ru.tinkoff.decoro.watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.MaskImpl

abstract class FormatWatcher : TextWatcher {

    protected abstract val mask: MaskImpl

    private var textView: TextView? = null
    private var callback: FormattedTextChangeListener? = null
    private var selfEdit = false
    private var refreshed = false

    private var oldValue = ""
    private var changeStart = 0
    private var removed = ""
    private var insertedCount = 0

    /** Cursor position in the formatted text after the last formatting; -1 before any. */
    var cursorPosition: Int = -1
        private set

    fun installOn(textView: TextView) {
        this.textView?.removeTextChangedListener(this)
        this.textView = textView
        textView.addTextChangedListener(this)
    }

    fun setCallback(callback: FormattedTextChangeListener) {
        this.callback = callback
    }

    /** Formats the view's current text again, keeping the cursor after the same digits. */
    fun refreshMask() {
        val view = textView ?: return
        val text = view.text.toString()
        val selection = (view as? EditText)?.selectionEnd ?: text.length
        write(mask.format(text, if (selection < 0) text.length else selection))
    }

    /** Starts the mask over with [initialValue] as the typed text, the cursor at its end. */
    fun refreshMask(initialValue: CharSequence?) {
        val value = initialValue ?: ""
        write(mask.format(value, value.length))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (selfEdit) return
        oldValue = s.toString()
        changeStart = start
        removed = s.subSequence(start, start + count).toString()
        insertedCount = after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (selfEdit) return
        val newValue = s.toString()
        refreshed = false
        val skip = callback?.beforeFormatting(oldValue, newValue) ?: false
        // A refreshMask call from the callback already wrote the text.
        if (skip || refreshed) return
        var raw = newValue
        var rawCursor = (changeStart + insertedCount).coerceAtMost(raw.length)
        if (insertedCount == 0 && removed.isNotEmpty() && removed.none { it.isDigit() }) {
            val digitIndex = raw.substring(0, changeStart.coerceAtMost(raw.length))
                .indexOfLast { it.isDigit() }
            if (digitIndex >= 0) {
                raw = raw.removeRange(digitIndex, digitIndex + 1)
                rawCursor = digitIndex
            }
        }
        if (mask.forbidInputWhenFilled && mask.isFilled(oldValue) && raw.length > oldValue.length) {
            raw = oldValue
            rawCursor = changeStart
        }
        write(mask.format(raw, rawCursor))
        callback?.onTextFormatted(this, textView?.text?.toString())
    }

    private fun write(formatted: Pair<String, Int>) {
        val view = textView ?: return
        val (text, cursor) = formatted
        selfEdit = true
        try {
            val editable = view.editableText
            if (editable != null) {
                if (editable.toString() != text) editable.replace(0, editable.length, text)
            } else {
                view.text = text
            }
            if (view is EditText) view.setSelection(cursor.coerceIn(0, view.length()))
        } finally {
            selfEdit = false
        }
        cursorPosition = cursor
        refreshed = true
    }
}
