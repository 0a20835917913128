// Stand-in for ru.tinkoff.decoro.watchers.MaskFormatWatcher (decoro input-mask library, not served
// here): a FormatWatcher with one fixed mask.
package ru.tinkoff.decoro.watchers

import ru.tinkoff.decoro.MaskImpl

class MaskFormatWatcher(override val mask: MaskImpl) : FormatWatcher()
