// Stand-in for ru.tinkoff.decoro.MaskImpl (decoro input-mask library, not served here): a
// terminated mask (no input beyond its slots). Typed digits fill the digit slots in order, other
// typed characters are dropped, and a fixed character is written only when a digit follows it:
// with "__.__.____", "1203" becomes "12.03" and "12" stays "12".
package ru.tinkoff.decoro

import ru.tinkoff.decoro.slots.Slot

class MaskImpl private constructor(private val slots: Array<Slot>) {

    companion object {
        @JvmStatic
        fun createTerminated(slots: Array<Slot>): MaskImpl = MaskImpl(slots)
    }

    /** When true, input into a filled mask is refused as a whole; when false, extra digits are dropped. */
    internal var forbidInputWhenFilled = false
        private set

    /** Number of places of the mask, fixed ones included. */
    val size: Int get() = slots.size

    private val digitSlotCount: Int get() = slots.count { it.isDigit }

    fun setForbidInputWhenFilled(forbid: Boolean) {
        forbidInputWhenFilled = forbid
    }

    internal fun isFilled(text: CharSequence) = text.count { it.isDigit() } >= digitSlotCount

    /**
     * Formats [raw]; [rawCursor] is a position in [raw]. Returns the text and the cursor placed
     * after the same digits as in [raw] (after the fixed characters shown before them, if none).
     */
    internal fun format(raw: CharSequence, rawCursor: Int): Pair<String, Int> {
        val digits = raw.filter { it.isDigit() }.take(digitSlotCount)
        val digitsBeforeCursor = raw.take(rawCursor.coerceIn(0, raw.length)).count { it.isDigit() }
        val out = StringBuilder()
        val pending = StringBuilder()
        var used = 0
        var cursor = 0
        for (slot in slots) {
            if (used == digits.length) break
            if (slot.isDigit) {
                out.append(pending).append(digits[used++])
                pending.clear()
                if (used <= digitsBeforeCursor) cursor = out.length
            } else {
                pending.append(slot.fixedChar)
            }
        }
        return out.toString() to cursor
    }
}
