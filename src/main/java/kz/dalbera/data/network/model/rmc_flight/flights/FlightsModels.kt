package kz.dalbera.data.network.model.rmc_flight.flights

// Flight booking models named by the aliases in data.global.typealias; no code reads their fields yet.

class FlightsResponse

class Airline

class Flight

class Ancillaries
