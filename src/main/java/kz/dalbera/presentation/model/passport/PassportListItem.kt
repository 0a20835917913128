/*
 * Base for passport list rows, where each subclass returns one of the companion codes from getType
 * to pick its row kind; the base class itself returns -1.
 */
package kz.dalbera.presentation.model.passport

abstract class PassportListItem {

    companion object {
        const val EMPTY_TYPE = 0
        const val FILLED_TYPE = 1
        const val ASK_PAYER_TYPE = 2
        const val PHOTO_TYPE = 3
        const val CHECKED_FILLED_TYPE = 4
        const val REMIND_PASSPORT = 5

    }

    open fun getType(): Int {
        return -1
    }
}
