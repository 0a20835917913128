/*
 * Request body that names a tour by its string id.
 */
package kz.dalbera.data.network.model.hunter

data class TourIdForHunterRequest (
    val tourId: String
)
