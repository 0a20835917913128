package kz.dalbera.data.network.model.rmc_flight.airport

// Flight booking models named by the aliases in data.global.typealias; no code reads their fields yet.

class AirportDetailsResponse

class AirportDetails

class CountryDetails
