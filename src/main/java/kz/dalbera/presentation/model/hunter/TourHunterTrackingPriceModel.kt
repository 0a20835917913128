/*
 * Holds one dated tour price; toString prints date and price but leaves out currency.
 */
package kz.dalbera.presentation.model.hunter

data class TourHunterTrackingPriceModel(
    val date: String,
    val currency: String? = null,
    var tourHunterPrice: Int
) {
    override fun toString(): String {
        return "date = $date, price = $tourHunterPrice"
    }
}
