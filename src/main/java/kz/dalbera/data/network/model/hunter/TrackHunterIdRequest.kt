/*
 * Request body that names a tracking entry by its string id.
 */
package kz.dalbera.data.network.model.hunter

data class TrackHunterIdRequest(
    val trackingId: String
)
