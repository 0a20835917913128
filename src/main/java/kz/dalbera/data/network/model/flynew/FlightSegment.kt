/*
 * Holds one flight leg as received from the network and maps it into the presentation-layer
 * FlightInfoModel. Caller-supplied markup and currency pass through unchanged, while travel time
 * and the three baggage fields are each mapped by their own converters.
 */
package kz.dalbera.data.network.model.flynew

import kz.dalbera.data.network.model.flight.TravelTimeResponse
import kz.dalbera.presentation.model.flight.FlightBaggageModel
import kz.dalbera.presentation.model.flight.FlightInfoModel

/**
 * transfersNumber is the only var, so it can be set after construction, before convert reads it.
 */
data class FlightSegment(
    val aircraft: String,
    val airline: String?,
    val airlineCode: String,
    val arrival: String,
    val arrivalAirport: String,
    val arrivalCity: String,
    val baggage: FlightInfoBaggage?,
    val handLuggage: FlightInfoBaggage?,
    val luggage: FlightInfoBaggage?,
    val baggageNote: String,
    val departure: String,
    val departureAirport: String,
    val departureCity: String,
    val hasAirlineLogo: Boolean,
    val id: String,
    val number: String,
    val ticketClass: String,
    val travelTime: TravelTimeResponse?,
    val type: String,
    var transfersNumber: Int?
) {
    /**
     * A null transfersNumber becomes 0 in the model, while a null travelTime stays null instead of
     * being converted.
     */
    fun convert(markup: Int?, currency: String?) = FlightInfoModel(
        id = id,
        airline = airline,
        airlineCode = airlineCode,
        aircraft = aircraft,
        number = number,
        departure = departure,
        departureCity = departureCity,
        departureAirport = departureAirport,
        arrival = arrival,
        arrivalCity = arrivalCity,
        arrivalAirport = arrivalAirport,
        travelTime = travelTime?.convert(),
        type = type,
        markup = markup,
        currency = currency,
        baggage = FlightBaggageModel.convert(baggage),
        handLuggage = FlightBaggageModel.convert(handLuggage),
        luggage = FlightBaggageModel.convert(luggage),
        hasAirlineLogo = hasAirlineLogo,
        transfersNumber = transfersNumber ?: 0
    )
}
