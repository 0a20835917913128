// Stand-in for ru.tinkoff.decoro.slots.Slot (decoro input-mask library, not served here): one
// place of a mask, either a digit slot (value null) or a fixed character that typing never changes.
package ru.tinkoff.decoro.slots

class Slot internal constructor(internal val fixedChar: Char?) {
    internal val isDigit: Boolean get() = fixedChar == null
}
