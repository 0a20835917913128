/*
 * Two input-mask helpers for text fields live here. PhoneMaskWatcher is a plain TextWatcher that
 * fills in a phone mask's literal characters as the user types. DateInputMaskWatcher plugs into a
 * decoro MaskFormatWatcher and turns typed day, month and year digits into a clamped, real
 * calendar date. On each edit, PhoneMaskWatcher passes a deleting flag and a rejected-hyphen index
 * from beforeTextChanged through onTextChanged to afterTextChanged. DateInputMaskWatcher needs
 * attachTo first; decoro then calls beforeFormatting and onTextFormatted, both of which lead to
 * recountDate, and losing focus forces a final recount.
 */
package kz.dalbera.view.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Locale
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import timber.log.Timber

/**
 * The class is sealed, so its only subtypes are the two nested watchers; the shared callback and
 * countDefLength sit here.
 */
sealed class MaskWatcher {

    /**
     * PhoneMaskWatcher invokes this on every text change, passing true when the input stripped of
     * hyphens, spaces and plus signs is as long as the mask stripped the same way;
     * DateInputMaskWatcher never calls it.
     */
    var onTextChangedAction: ((Boolean) -> Unit)? = null

    class PhoneMaskWatcher(
        useMask: String,
        private val baseSymbol: Char,
        length: Int,
    ) : MaskWatcher(), TextWatcher {

        companion object {
            val PHONE_REGEX = Regex("([- +])")
        }

        /**
         * The mask is cut from the left to at most (non-slot character count) + length characters.
         * Example: "+7 ___-__" with '_' slots has 4 non-slot characters, so with length 3 the
         * limit is 7 and the mask becomes " ___-__".
         */
        val mask = useMask.let {
            val maxCount = countDefLength(useMask, baseSymbol) + length
            if (useMask.length > maxCount) {
                useMask.substring(useMask.length - maxCount)
            } else {
                it
            }
        }
        private val defLengthChar = countDefLength(useMask, baseSymbol)
        private var isManual = false
        private var isDeleting = false
        private var isForbiddenIndex: Int? = null

        /**
         * The watcher's own edits to the Editable re-enter these callbacks, and the flag makes
         * them skip the hyphen check and the mask filling.
         */
        private fun manualChange(changeAction: () -> Unit) {
            isManual = true
            changeAction()
            isManual = false
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // A change that removes more characters than it adds counts as deleting, and while
            // deleting nothing is added back.
            isDeleting = count > after
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChangedAction?.invoke(s.toString().replace(PHONE_REGEX, "").length ==
                mask.replace(PHONE_REGEX, "").length)
            if (!isManual && !isDeleting && s != null) {
                // Only a hyphen that arrives from the user is recorded, not one the watcher
                // inserted, so that afterTextChanged can remove it.
                isForbiddenIndex = if (s.isNotEmpty() && s[start] == '-') start else null
            }
        }

        override fun afterTextChanged(s: Editable?) {
            s ?: return
            if (isManual || isDeleting) return
            // A recorded hyphen is deleted, or the text is cleared if it is the only character,
            // and no mask filling happens on that pass.
            isForbiddenIndex?.let { index ->
                manualChange {
                    if (s.length > 1) {
                        s.delete(index, index + 1)
                    } else {
                        s.clear()
                    }
                }
                isForbiddenIndex = null
                return
            }
            manualChange {
                val length = s.length
                // The mask character just past the text decides the step. If it is a slot after a
                // literal, that literal is inserted before the last typed character; if it is a
                // literal, it is appended. With " ___-__", typing "1" gives " 1", and " 123" gets
                // a '-' appended.
                if (length < mask.length) when (mask.getOrNull(length)) {
                    baseSymbol -> if (mask.getOrNull(length - 1) != baseSymbol) {
                        s.insert(length - 1, mask, length - 1, length)
                    }
                    else -> mask.getOrNull(length)?.also(s::append)
                }
            }
        }
    }

    /**
     * The mask uses underscores for digit slots, and baseSymbol separates day, month and year.
     */
    class DateInputMaskWatcher(
        private val mask: String,
        private val baseSymbol: Char
    ) : FormattedTextChangeListener {

        companion object {
            private const val MAX_MONTH_COUNT = 12
            private const val MAX_DAYS_COUNT = 31
            private const val DEFAULT_MAX_LENGTH = 10
            private const val DEFAULT_COUNT = 3
            private const val DEFAULT_MIN_YEAR = 1800
            private const val DEFAULT_MAX_YEAR = 2150
        }

        /**
         * These are the bounds the year is clamped to; with the defaults, every year prints as
         * four digits.
         */
        var minYear = DEFAULT_MIN_YEAR
        var maxYear = DEFAULT_MAX_YEAR
        var minMonth: Int? = null
        var minDay: Int? = null
        /**
         * isActualBefore replaces a date later than now with today, and isActualAfter replaces one
         * not after tomorrow with tomorrow; if both are set, isActualBefore wins.
         */
        var isActualAfter = false
        var isActualBefore = false

        /**
         * onObserveCallback runs at the end of every recount, even when no date results;
         * onFormatFinished runs only on focus loss.
         */
        var onObserveCallback: (() -> Unit)? = null
        var onFormatFinished: () -> Unit = {}

        /**
         * maxSize becomes the mask's slot count in attachTo, and isDone is true right after a
         * complete date has been written back.
         */
        private var maxSize = DEFAULT_MAX_LENGTH
        private var currentSelection = 0
        private var isDone = false
        /**
         * This calendar is reused for every recount and only day, month and year are set, so its
         * time of day stays at the moment of creation and takes part in the isActual comparisons.
         */
        private val cal = Calendar.getInstance(Locale("ru", "RU"))
        /**
         * Both are set only by attachTo, and reading them earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var input: EditText
        private lateinit var formatWatcher: FormatWatcher

        /**
         * These are the segment widths, e.g. 2, 2, 4 for "__.__.____" split on '.'.
         */
        private val dividerPositions = mutableListOf<Int>()

        fun attachTo(textInputLayout: TextInputLayout) {
            val editText = textInputLayout.editText ?: return
            input = editText
            val parser = UnderscoreDigitSlotsParser()
            val slots = parser.parseSlots(mask)
            val immutableMaskImpl = MaskImpl.createTerminated(slots)
            immutableMaskImpl.setForbidInputWhenFilled(false)
            maxSize = immutableMaskImpl.size

            mask.also {
                it.split(baseSymbol).forEach {
                    dividerPositions.add(it.length)
                }
            }

            // Only a mask with exactly three segments gets the watcher and the focus listener;
            // otherwise the field stays unformatted.
            if (DEFAULT_COUNT == dividerPositions.size) {
                formatWatcher = MaskFormatWatcher(immutableMaskImpl)
                formatWatcher.installOn(editText)
                formatWatcher.setCallback(this)
                // Leaving the field forces a recount that treats each segment as complete,
                // whatever its length.
                editText.onFocusChangeListener = View.OnFocusChangeListener { _, focus: Boolean ->
                    if (!focus) {
                        recountDate(editText.text.toString(), true)
                        onFormatFinished.invoke()
                    }
                }
            }
        }

        override fun onTextFormatted(formatter: FormatWatcher, newFormattedText: String?) {
            // When a complete date is shown and the cursor is not at the end, the text is replaced
            // by the single character before the cursor, so the date restarts from that digit.
            if (isDone && newFormattedText?.length != formatter.cursorPosition) {
                Timber.tag("TEXT_CHANGE").v(
                    input.text.toString()[formatter.cursorPosition - 1].toString()
                )
                formatWatcher.refreshMask(
                    input.text.toString()[formatter.cursorPosition - 1].toString()
                )
                isDone = false
            }
        }

        override fun beforeFormatting(oldValue: String, newValue: String): Boolean {
            // This is the same restart for an insertion into a finished date away from its end.
            if (isDone && oldValue.length <= newValue.length) {
                if (input.selectionStart != newValue.length) {
                    if (input.selectionStart > 0) {
                        val symbol = input.text.toString()[input.selectionStart - 1].toString()
                        formatWatcher.refreshMask(symbol)
                        isDone = false
                        recountDate(newValue, false)
                        return false
                    }
                }
            }
            // A deletion anywhere but the end calls refreshMask() and clears isDone, so the next
            // insertion does not restart the date.
            if (oldValue.length > newValue.length) {
                if (input.selectionStart != newValue.length) {
                    formatWatcher.refreshMask()
                    isDone = false
                }
            }
            recountDate(newValue, false)
            return false
        }

        private fun recountDate(value: String, isAllReadyDone: Boolean) {
            val change = if (value.length > maxSize) {
                value.substring(startIndex = 0, endIndex = maxSize - 1)
            } else {
                value
            }
            // Each segment counts only once it reaches its width from dividerPositions, unless the
            // recount is forced; a missing or non-numeric segment leaves the date unresolved.
            val dateElements = change.split(baseSymbol).toMutableList()
            val daysString = dateElements.getOrNull(0)?.run {
                if (isAllReadyDone) {
                    this
                } else {
                    when {
                        length >= dividerPositions[0] -> this
                        else -> null
                    }
                }
            }
            val days = daysString?.toIntOrNull()
            val monthString = dateElements.getOrNull(1)?.run {
                if (isAllReadyDone) {
                    this
                } else {
                    when {
                        length >= dividerPositions[1] -> this
                        else -> null
                    }
                }
            }
            val month = monthString?.toIntOrNull()
            val yearString = dateElements.getOrNull(2)?.run {
                if (isAllReadyDone) {
                    this
                } else {
                    when {
                        length >= dividerPositions[2] -> this
                        else -> null
                    }
                }
            }
            val year = yearString?.toIntOrNull()

            // A date is written back only when all three parts parse and either the text fills the
            // mask or the recount is forced.
            if (days != null && month != null && year != null)
                if (isAllReadyDone || change.length >= maxSize) {
                    // Reset the day first so the previous day cannot roll the new month over
                    cal[Calendar.DAY_OF_MONTH] = 1
                    cal[Calendar.MONTH] = when {
                        month < 1 -> 1
                        month > MAX_MONTH_COUNT -> MAX_MONTH_COUNT
                        else -> month
                    } - 1
                    cal[Calendar.YEAR] = when {
                        year < minYear -> minYear
                        year > maxYear -> maxYear
                        else -> year
                    }
                    // The day is clamped to 1..31 and then to the month's length, so 31.02.2023
                    // becomes 28.02.2023 and month 13 becomes 12.
                    val calculatedDays = when {
                        days < 1 -> 1
                        days > MAX_DAYS_COUNT -> MAX_DAYS_COUNT
                        else -> days
                    }
                    cal[Calendar.DAY_OF_MONTH] = when {
                        calculatedDays > cal.getActualMaximum(Calendar.DAY_OF_MONTH) ->
                            cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                        else -> calculatedDays
                    }

                    var outputText = String.format(
                        "%02d" + baseSymbol +
                                "%02d" + baseSymbol + "%02d",
                        cal[Calendar.DAY_OF_MONTH],
                        cal[Calendar.MONTH] + 1,
                        cal[Calendar.YEAR]
                    )
                    if (isActualAfter || isActualBefore) {
                        val currentDate = Calendar.getInstance(Locale("ru", "RU"))
                        // The reference is now for isActualBefore and now plus one day for
                        // isActualAfter, and the comparisons are on full instants.
                        currentDate.add(Calendar.DATE, if (isActualBefore) 0 else 1)
                        val comparison = if (isActualBefore) {
                            currentDate.time < cal.time
                        } else {
                            currentDate.time >= cal.time
                        }
                        if (comparison) {
                            outputText = String.format(
                                "%02d" + baseSymbol +
                                        "%02d" + baseSymbol + "%02d",
                                currentDate[Calendar.DAY_OF_MONTH],
                                currentDate[Calendar.MONTH] + 1,
                                currentDate[Calendar.YEAR]
                            )
                        }
                    }
                    formatWatcher.refreshMask(outputText)

                    // The cursor goes where decoro reports it, or to the end of the written date
                    // if decoro reports a negative position.
                    val cursor = if (formatWatcher.cursorPosition >= 0) {
                        formatWatcher.cursorPosition
                    } else {
                        outputText.length
                    }
                    input.setSelection(cursor)
                    // This marks the date complete, so the next insertion in the middle of the
                    // text restarts from the typed character.
                    isDone = true
                }

            onObserveCallback?.invoke()
        }
    }

    companion object {
        /**
         * This counts mask characters other than baseSymbol; for PhoneMaskWatcher these are the
         * literals around the slots.
         */
        fun countDefLength(mask: String, baseSymbol: Char) = mask.count { it != baseSymbol }
    }
}
