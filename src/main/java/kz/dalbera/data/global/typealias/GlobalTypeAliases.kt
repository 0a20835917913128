/*
 * Gives short package-level names to flight-booking network models and one shared response model,
 * so other code can import them from here instead of the long model paths. A typealias creates no
 * new type, so each alias and its target are the same class and can be passed interchangeably. The
 * package segment is backtick-escaped because typealias is a Kotlin keyword.
 */
package kz.dalbera.data.global.`typealias`

typealias AirportDetailsResponse = kz.dalbera.data.network.model.rmc_flight.airport.AirportDetailsResponse
typealias AirportDetails = kz.dalbera.data.network.model.rmc_flight.airport.AirportDetails
typealias CountryDetails = kz.dalbera.data.network.model.rmc_flight.airport.CountryDetails
typealias FlightsResponse = kz.dalbera.data.network.model.rmc_flight.flights.FlightsResponse
typealias Airline = kz.dalbera.data.network.model.rmc_flight.flights.Airline
typealias Flight = kz.dalbera.data.network.model.rmc_flight.flights.Flight
typealias Ancillaries = kz.dalbera.data.network.model.rmc_flight.flights.Ancillaries
typealias SumTo = kz.dalbera.data.network.model.rmc_flight.booking_data.SumTo
typealias FlightSegmentsPNRResponse = kz.dalbera.data.network.model.rmc_flight.booking_data.FlightSegmentsPNRResponse
typealias OrderRequestModel = kz.dalbera.data.network.model.rmc_flight.order.OrderRequestModel
typealias OrderResponse = kz.dalbera.data.network.model.rmc_flight.order.OrderResponse
typealias OrdersResponse = kz.dalbera.data.network.model.rmc_flight.order.OrdersResponse
typealias PassengerData = kz.dalbera.data.network.model.rmc_flight.passenger.PassengerData
typealias PassengerErrorData = kz.dalbera.data.network.model.rmc_flight.passenger.PassengerErrorData
/**
 * This target lives in all_data, outside rmc_flight, and is the same class HtKzCommonApi returns.
 */
typealias SuccessOrErrorResponse = kz.dalbera.data.network.model.all_data.SuccessOrErrorResponse
