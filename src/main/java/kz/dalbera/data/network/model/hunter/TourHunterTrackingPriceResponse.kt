/*
 * Maps one tracked price entry from the network into a TourHunterTrackingPriceModel, keeping date
 * and currency unchanged.
 */
package kz.dalbera.data.network.model.hunter

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.hunter.TourHunterTrackingPriceModel

data class TourHunterTrackingPriceResponse(
    val date: String,
    val currency: String? = null,
    val price: TourHunterPriceDetailsResponse
): Convertable<TourHunterTrackingPriceModel> {
    override fun convert(): TourHunterTrackingPriceModel {
        // toInt throws NumberFormatException when forTour is not a whole number, for example
        // "1500.5".
        return TourHunterTrackingPriceModel(date, currency, price.forTour.toInt())
    }
}
