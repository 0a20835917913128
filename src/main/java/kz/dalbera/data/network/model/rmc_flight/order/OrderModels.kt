package kz.dalbera.data.network.model.rmc_flight.order

// Flight booking models named by the aliases in data.global.typealias; no code reads their fields yet.

class OrderRequestModel

class OrderResponse

class OrdersResponse
