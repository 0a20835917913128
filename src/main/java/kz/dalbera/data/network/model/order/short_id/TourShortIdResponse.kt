/*
 * Holds the single short id string received as a response.
 */
package kz.dalbera.data.network.model.order.short_id

data class TourShortIdResponse(
    val shortId: String
)
