/*
 * Carries a tour id, a currency and an optional airline code for a room-variant request.
 */
package kz.dalbera.data.network.model.rooms

data class RoomVariantRequest(
    val tourId: String,
    val currency: String,
    val airlineCode: String?,
)
