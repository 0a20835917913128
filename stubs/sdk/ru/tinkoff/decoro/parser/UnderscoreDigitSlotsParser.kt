// Stand-in for ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser (decoro input-mask library,
// not served here): reads a mask string where '_' is a digit slot and every other character is
// fixed, e.g. "__.__.____" gives 2 digit slots, a fixed '.', 2 digit slots, a '.', 4 digit slots.
package ru.tinkoff.decoro.parser

import ru.tinkoff.decoro.slots.Slot

class UnderscoreDigitSlotsParser {

    fun parseSlots(rawMask: String): Array<Slot> =
        rawMask.map { Slot(if (it == '_') null else it) }.toTypedArray()
}
