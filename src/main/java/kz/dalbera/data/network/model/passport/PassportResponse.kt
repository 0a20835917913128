/*
 * Carries the server's success flag together with the returned passport records.
 */
package kz.dalbera.data.network.model.passport

data class PassportResponse(
    val success: Boolean,
    val passport: List<PassportRemoteModel>
)
