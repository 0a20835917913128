/*
 * Defines a closed set of shared-data events: one with no payload, one holding a tour hunter open
 * state, and one pairing default data with tour search params.
 */
package kz.dalbera.core.util.shared_params.data.enums

import kz.dalbera.data.global.enums.TourHunterOnOpenState
import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

sealed class SharedDataEvent {
    /**
     * A singleton with no payload, so it can stand for an event that carries nothing.
     */
    data object EmptyDataEvent: SharedDataEvent()

    data class TourHunterDataEvent(
        val openState: TourHunterOnOpenState
    ) : SharedDataEvent()

    data class MiniSearchDataEvent(
        val defaultData: DefaultModel,
        val searchParamsData: TourSearchParamsModel
    ) : SharedDataEvent()
}
