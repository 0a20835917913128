/*
 * Lists the user actions the mini search screen can emit: opening one of four selectors, reporting
 * a value picked in a selector, and pressing the main button, which carries a callback that takes
 * a DefaultModel and a TourSearchParamsModel.
 */
package kz.dalbera.feature.main_search_mini.presentation.event

import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

/**
 * Because the interface is sealed, a when over these events can be exhaustive, so a new case
 * forces each such handler to cover it.
 */
internal sealed interface MainSearchMiniUIEvent {

    // MENU BUTTONS
    data object OnClickOpenDepartCitySelector : MainSearchMiniUIEvent
    data object OnClickOpenTouristsSelector : MainSearchMiniUIEvent
    data object OnClickOpenDateSelector : MainSearchMiniUIEvent
    data object OnClickOpenNightsSelector : MainSearchMiniUIEvent

    // SELECTED VALUES
    data class OnNewDepartCitySelected(
        val departCityName: String?,
        val departCityCountry: String?
    ) : MainSearchMiniUIEvent

    data class OnNewTouristsAmountSelected(
        val adults: Int?,
        val children: Int?
    ) : MainSearchMiniUIEvent

    data class OnNewDateSelected(val date: String?) : MainSearchMiniUIEvent
    data class OnNewNightsSelected(val nightsFrom: Int?, val nightsTo: Int?) : MainSearchMiniUIEvent

    // MAIN BUTTON
    data class OnClickMainButton(val actionOnSuccess: (DefaultModel, TourSearchParamsModel) -> Unit) : MainSearchMiniUIEvent
}
