/*
 * Reply of a hunter call: id, optional tour hash, success flag, error text.
 */
package kz.dalbera.data.network.model.hunter

data class SuccessOrErrorHunterResponse(
    val id: Int,
    val tourHash: String?,
    val success: Boolean,
    val error: String
)
