/*
 * A passport list row with no fields, told apart only by reporting ASK_PAYER_TYPE.
 */
package kz.dalbera.presentation.model.passport

class HelpTouristMessage : PassportListItem() {

    override fun getType(): Int {
        return ASK_PAYER_TYPE
    }
}
