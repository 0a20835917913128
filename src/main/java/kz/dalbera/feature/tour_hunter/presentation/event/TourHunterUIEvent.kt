/*
 * Defines the closed set of actions the tour hunter screen emits, so a `when` over them must cover
 * every case.
 */
package kz.dalbera.feature.tour_hunter.presentation.event

import kz.dalbera.presentation.model.hunter.TrackingTourModel

sealed interface TourHunterUIEvent {
    data class OnClickTour(
        val data: TrackingTourModel,
        val priceStatus: Pair<String, Int?>?
    ) : TourHunterUIEvent

    data class OnClickShowOtherTours(
        val data: TrackingTourModel,
        val priceStatus: Pair<String, Int?>?
    ) : TourHunterUIEvent

    /**
     * The removeAction lambda takes part in data-class equality, so two otherwise identical events
     * with different lambda instances usually compare unequal.
     */
    data class OnRemoveTour(
        val trackId: Int,
        val data: TrackingTourModel,
        val priceStatus: Pair<String, Int?>?,
        val removeAction: (Int) -> Unit,
    ) : TourHunterUIEvent

    data object OnClickSkipOnboarding : TourHunterUIEvent
    data object OnClickOpenAuthorization : TourHunterUIEvent
}
