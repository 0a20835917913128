/*
 * Holds a validation result as a success flag plus a token string.
 */
package kz.dalbera.data.network.model.authorization

data class ValidationSuccessModel(
    val success: Boolean,
    val token: String
)
