/*
 * Holds recounted price data; every field is nullable, so each value may be absent and callers
 * must check it.
 */
package kz.dalbera.data.network.model.order.tour

data class TourRecountResponse(
    val currency: String?,
    val isActual: Boolean?,
    val totalPrice: Int?,
    val totalPriceWithBonuses: Int?,
    val actualInformation: String?,
    val withoutDiscountForTour: Int?,
    val bonusesForTour: Int?,
    val priceIncreaseReason: String?,
    val discountPercent: Int?
)
