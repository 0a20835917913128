package kz.dalbera.coordinator.routing_cache

/* Class interface for data storing */

abstract class IRoutingData
