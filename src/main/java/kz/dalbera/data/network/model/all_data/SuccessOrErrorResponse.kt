/*
 * Response shape carrying a success flag together with an error message string.
 */
package kz.dalbera.data.network.model.all_data

data class SuccessOrErrorResponse(
    val success: Boolean,
    val error: String
)
