/*
 * Carries a currency, an amount and an optional pre-discount amount, and convert passes all three
 * positionally to SimplePriceModel in that order.
 */
package kz.dalbera.data.network.model.search.default_search

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.price.SimplePriceModel

data class TourPriceResponse(
    val currency: String,
    val amount: Double,
    val amountWithoutDiscount: Double? = null
):Convertable<SimplePriceModel>{
    override fun convert(): SimplePriceModel {
        return SimplePriceModel(currency, amount, amountWithoutDiscount)
    }
}
