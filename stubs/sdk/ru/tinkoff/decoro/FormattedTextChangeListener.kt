// Stand-in for ru.tinkoff.decoro.FormattedTextChangeListener (decoro input-mask library, not
// served here): told by a FormatWatcher before and after it formats a change of the text.
package ru.tinkoff.decoro

import ru.tinkoff.decoro.watchers.FormatWatcher

interface FormattedTextChangeListener {

    /**
     * [oldValue] is the text before the change, [newValue] the text as typed. Returning true
     * leaves the typed text unformatted this time.
     */
    fun beforeFormatting(oldValue: String, newValue: String): Boolean

    /** Called once the formatted text and the cursor are in the view. */
    fun onTextFormatted(formatter: FormatWatcher, newFormattedText: String?)
}
