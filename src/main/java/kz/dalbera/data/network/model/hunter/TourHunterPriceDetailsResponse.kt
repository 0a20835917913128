/*
 * Holds the tour price as text, which TourHunterTrackingPriceResponse parses to Int.
 */
package kz.dalbera.data.network.model.hunter

data class TourHunterPriceDetailsResponse(
    val forTour: String
)
