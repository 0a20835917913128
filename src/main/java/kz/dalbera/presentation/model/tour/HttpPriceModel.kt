/*
 * Pairs a price amount, mutable in place, with its currency.
 */
package kz.dalbera.presentation.model.tour

data class HttpPriceModel(
    var value: Double,
    val currency: String
)
