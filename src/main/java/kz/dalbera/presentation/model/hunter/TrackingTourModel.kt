/*
 * Pairs a tracked tour with its tracking id, old and current hashes, an actual flag and its price
 * history.
 */
package kz.dalbera.presentation.model.hunter

import kz.dalbera.presentation.model.tour.TourDetailsModel

data class TrackingTourModel(
    val trackingId: Int,
    val oldTourHash: String?,
    val tourHash: String?,
    val tour: TourDetailsModel,
    val isActual: Boolean,
    val tourHunterTrackingPriceModel: List<TourHunterTrackingPriceModel>
)
