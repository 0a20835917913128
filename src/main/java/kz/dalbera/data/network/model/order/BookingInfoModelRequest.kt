/*
 * Request model carrying only the tour id as a string.
 */
package kz.dalbera.data.network.model.order

data class BookingInfoModelRequest(
    val tourId: String
)
