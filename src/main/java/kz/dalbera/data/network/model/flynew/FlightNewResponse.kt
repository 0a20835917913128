/*
 * Converts flight responses with forward and backward legs into presentation models, giving each
 * response's own markup and currency to its leg conversions. The companion functions map whole
 * lists, either to full FlightModelV2 pairs or to first segments only.
 */
package kz.dalbera.data.network.model.flynew

import kz.dalbera.presentation.model.flight.FlightModel
import kz.dalbera.presentation.model.flight.FlightModelV2
import kz.dalbera.presentation.model.flight.FlightsModel

data class FlightNewResponse(
    val forward: FlightInfoNewResponse,
    val backward: FlightInfoNewResponse,
    val markup: Int?,
    val currency: String?
) {
    fun convertToFlightModelV2(): FlightModelV2 =
        FlightModelV2(
            forward.convert(markup, currency),
            backward.convert(markup, currency)
        )

    companion object {
        fun convertListToModel(fly: List<FlightNewResponse>): FlightModel =
            FlightModel(fly.map {
                // Only the first segment of each leg is kept; an empty segments list makes first()
                // throw NoSuchElementException.
                it.forward.segments.first().convert(it.markup, it.currency)
            }, fly.map {
                it.backward.segments.first().convert(it.markup, it.currency)
            })

        fun convertListToFlightsModel(fly: List<FlightNewResponse>): FlightsModel =
            FlightsModel(fly.map {
                FlightModelV2(
                    it.forward.convert(it.markup, it.currency),
                    it.backward.convert(it.markup, it.currency)
                )
            })
    }
}
