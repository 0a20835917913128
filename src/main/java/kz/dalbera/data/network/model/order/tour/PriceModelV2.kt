/*
 * Holds tour price totals, client bonuses and a currency string; withoutDiscountForTour may be
 * null.
 */
package kz.dalbera.data.network.model.order.tour

data class PriceModelV2(
    val forTour: Int,
    val forTourWithBonuses: Int,
    val clientBonuses: Int,
    val currency: String,
    val withoutDiscountForTour: Int?
)
