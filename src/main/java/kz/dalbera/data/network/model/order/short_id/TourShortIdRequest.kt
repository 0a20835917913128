/*
 * Wraps a single tour id string as a request model.
 */
package kz.dalbera.data.network.model.order.short_id

data class TourShortIdRequest(
    val tourId: String
)
