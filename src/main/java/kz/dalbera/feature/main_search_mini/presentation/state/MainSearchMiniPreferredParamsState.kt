/*
 * Immutable state holding an optional destination, date, date availability and search parameters,
 * each null by default; the reset flag starts true.
 */
package kz.dalbera.feature.main_search_mini.presentation.state

import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

data class MainSearchMiniPreferredParamsState(
    val isResetSelectedParamsToInitialOnExit: Boolean = true,
    val destinationModel: DestinationModel? = null,
    val dateModel: DateModel? = null,
    val hasAvailableDates: Boolean? = null,
    val searchParamsData: TourSearchParamsModel? = null,
)
