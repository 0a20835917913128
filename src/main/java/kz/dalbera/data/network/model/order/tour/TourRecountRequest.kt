/*
 * Groups a tour id, optional service and flight id lists, and a currency.
 */
package kz.dalbera.data.network.model.order.tour

data class TourRecountRequest(
    val id: String,
    val serviceIds: List<String>?,
    val flightIds: List<String>?,
    val currency: String
)
