/*
 * Holds eight integer price figures for an offer and turns them into an OfferPriceModel through
 * Convertable.
 */
package kz.dalbera.data.network.model.order.tour

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.price.OfferPriceModel

data class OfferPriceItem(
    val forOne: Int,
    val forTour: Int,
    val withoutDiscountForOne: Int,
    val withoutDiscountForTour: Int,
    val bonusesForPayment: Int,
    val forTourWithBonuses: Int,
    val forOneWithBonuses: Int,
    val bonuses: Int
) : Convertable<OfferPriceModel> {
    /**
     * Passes the fields positionally in this class's declaration order; since all eight are Int,
     * the compiler cannot catch a mismatch with OfferPriceModel's parameter order.
     */
    override fun convert(): OfferPriceModel =
        OfferPriceModel(
            forOne,
            forTour,
            withoutDiscountForOne,
            withoutDiscountForTour,
            bonusesForPayment,
            forTourWithBonuses,
            forOneWithBonuses,
            bonuses
        )
}
