/*
 * Turns a tracked tour from the network into a TrackingTourModel by converting the tour details
 * and every price entry.
 */
package kz.dalbera.data.network.model.hunter

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.order.tour.TourDetailsResponse
import kz.dalbera.presentation.model.hunter.TrackingTourModel

data class TrackingTourResponse (
    val trackingId: Int,
    val tourHash: String?,
    val tour: TourDetailsResponse,
    val isActual: Boolean,
    val prices: List<TourHunterTrackingPriceResponse>
): Convertable<TrackingTourModel> {
    override fun convert(): TrackingTourModel {
        return TrackingTourModel(
            trackingId = trackingId,
            tourHash = tourHash,
            oldTourHash = tourHash,
            tour = tour.convert().apply {
                // A non-null combinedName replaces the hotel name and flags the hotel as combined.
                hotel.name = combinedName ?: hotel.name
                hotel.isCombine = combinedName != null
                // A null or blank tourHash keeps the hash from the tour details.
                if (!tourHash.isNullOrBlank()) {
                    hash = tourHash
                }
            },
            isActual = isActual,
            tourHunterTrackingPriceModel = prices.map { it.convert() }
        )
    }
}
