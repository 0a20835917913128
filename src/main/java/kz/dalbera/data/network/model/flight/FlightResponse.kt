/*
 * Turns a response with forward and backward flight lists into a FlightModel by converting every
 * entry of both lists.
 */
package kz.dalbera.data.network.model.flight

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.flight.FlightModel

data class FlightResponse(
    val forward: List<FlightInfoResponse>,
    val backward: List<FlightInfoResponse>
) : Convertable<FlightModel> {
    /**
     * Every entry is converted with the same fixed arguments, not values from the response.
     */
    override fun convert(): FlightModel =
        FlightModel(forward.map { it.convert(0, "") }, backward.map { it.convert(0, "") })
}
