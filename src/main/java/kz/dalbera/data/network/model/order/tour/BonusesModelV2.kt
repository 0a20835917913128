/*
 * Pairs an integer bonus value with its currency string.
 */
package kz.dalbera.data.network.model.order.tour

data class BonusesModelV2(
    val value: Int,
    val currency: String
)
