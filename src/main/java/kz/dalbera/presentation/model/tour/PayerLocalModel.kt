/*
 * A payer's name, sex and nationality; iin and number are optional.
 */
package kz.dalbera.presentation.model.tour

data class PayerLocalModel(
    val name: String,
    val surname: String,
    val iin: String?,
    val number: String?,
    val sex: Int,
    val nationalityId: Int
)
