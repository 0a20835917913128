/*
 * Converts one direction's flight data into a FlightInfo and passes markup and currency down to
 * every segment conversion.
 */
package kz.dalbera.data.network.model.flynew

import kz.dalbera.data.network.model.flight.TravelTimeResponse
import kz.dalbera.presentation.model.flight.FlightInfo

data class FlightInfoNewResponse(
    val name: String,
    val transfersNumber: Int,
    val transfers: List<TransferResponse>?,
    val segments: List<FlightSegment>,
    val travelTime: TravelTimeResponse?
) {
    /**
     * A missing transfers list becomes empty, a missing travelTime stays null, and name is not
     * carried over.
     */
    fun convert(markup: Int?, currency: String?): FlightInfo =
        FlightInfo(
            transfersNumber,
            transfers?.map { it.convert() } ?: listOf(),
            segments.map { it.convert(markup, currency) },
            travelTime?.convert()
        )
}
