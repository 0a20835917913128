package kz.dalbera.presentation.screens.tour_order.state

import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.presentation.model.flight.AirlinesModel
import kz.dalbera.presentation.model.flight.FlightModelV2

/**
 * Each source is kept apart and defaults to null, so one can be filled without the others; null
 * means that source gave nothing.
 */
data class TourDetailsSelectedFlightSharedDataState(

    // Итоговые результаты
    val resultedSelectedAirlineNames: List<String>? = null,

    // Данные из входных аргументов предыдущей фичи
    val airlinesDataFromInputArgsOfPreviousFeature: List<AirlineDataParcel>? = null,

    // Данные полученные из Api фичи "tour_view"
    val airlinesDataFromTourViewApi: List<AirlinesModel>? = null,

    // Данные полученные из Api фичи "flights"
    val airlinesDataFromFlightsApi: FlightModelV2? = null
)
