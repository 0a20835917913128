/*
 * Wraps a single integer price, with no serialized-name annotations declared.
 */
package kz.dalbera.data.network.model.bonus_model

data class BonusModel(
    val price: Int
)
