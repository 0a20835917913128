/*
 * Carries one flight segment as parsed from the network and converts it into FlightInfoModel for
 * presentation. Both convert overloads copy the same fields, convert the nested travel time, and
 * pass each baggage field through FlightBaggageModel.convert. They differ only in markup and
 * currency, which the no-argument form sets to null. transfersNumber is the only mutable field, so
 * it can be changed after parsing; a null there becomes 0 in the model.
 */
package kz.dalbera.data.network.model.flight

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.flynew.FlightInfoBaggage
import kz.dalbera.presentation.model.flight.FlightBaggageModel
import kz.dalbera.presentation.model.flight.FlightInfoModel

/**
 * Id, times, cities and airports may be null, while airline, aircraft and number are non-null.
 * formatAnyToResponse fills those three with empty strings when they are absent.
 */
data class FlightInfoResponse(
    val id: String?,
    val airline: String,
    val airlineCode: String?,
    val aircraft: String,
    val number: String,
    val departure: String?,
    val departureCity: String?,
    val departureAirport: String?,
    val arrival: String?,
    val arrivalCity: String?,
    val arrivalAirport: String?,
    val travelTime: TravelTimeResponse?,
    val type: String?,
    val hasAirlineLogo: Boolean,
    val baggage: FlightInfoBaggage?,
    val handLuggage: FlightInfoBaggage?,
    val luggage: FlightInfoBaggage?,
    var transfersNumber: Int? = 0,
) : Convertable<FlightInfoModel> {

    /**
     * Serves the Convertable contract, where no pricing context is passed, so markup and currency
     * stay null.
     */
    override fun convert(): FlightInfoModel {
        return FlightInfoModel(
            id = this.id,
            airline = this.airline,
            airlineCode = this.airlineCode,
            aircraft = this.aircraft,
            number = this.number,
            departure = this.departure,
            departureCity = this.departureCity,
            departureAirport = this.departureAirport,
            arrivalCity = this.arrivalCity,
            arrivalAirport = this.arrivalAirport,
            arrival = this.arrival,
            travelTime = this.travelTime?.convert(),
            type = this.type,
            markup = null,
            baggage = FlightBaggageModel.convert(baggage),
            handLuggage = FlightBaggageModel.convert(handLuggage),
            luggage = FlightBaggageModel.convert(luggage),
            currency = null,
            hasAirlineLogo = hasAirlineLogo,
            transfersNumber = transfersNumber ?: 0
        )
    }

    /**
     * For example, convert(500, "USD") gives a model with markup 500 and currency "USD", with
     * every other field equal to what convert() produces.
     */
    fun convert(markup: Int?, currency: String?): FlightInfoModel {
        return FlightInfoModel(
            id = this.id,
            airline = this.airline,
            airlineCode = this.airlineCode,
            aircraft = this.aircraft,
            number = this.number,
            departure = this.departure,
            departureCity = this.departureCity,
            departureAirport = this.departureAirport,
            arrivalCity = this.arrivalCity,
            arrivalAirport = this.arrivalAirport,
            arrival = this.arrival,
            travelTime = this.travelTime?.convert(),
            type = this.type,
            markup = markup,
            baggage = FlightBaggageModel.convert(baggage),
            handLuggage = FlightBaggageModel.convert(handLuggage),
            luggage = FlightBaggageModel.convert(luggage),
            currency = currency,
            hasAirlineLogo = hasAirlineLogo,
            transfersNumber = transfersNumber ?: 0
        )
    }

}
