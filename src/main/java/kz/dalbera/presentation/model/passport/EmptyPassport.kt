/*
 * A passport list row carrying no data, whose only behaviour is reporting EMPTY_TYPE.
 */
package kz.dalbera.presentation.model.passport

class EmptyPassport : PassportListItem() {
    override fun getType(): Int {
        return EMPTY_TYPE
    }
}
