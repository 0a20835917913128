/*
 * Turns loosely typed flight data, left by Gson as LinkedTreeMap and ArrayList values, into a
 * FlightResponse or a list of FlightInfoResponse. isFlights and isTourPackageFlights both hand
 * each raw entry to formatAnyToResponse, which reads string fields and a travelTime map through
 * the private Map helpers. A failed cast inside formatAnyToResponse yields null instead of an
 * exception. Each caller then decides whether such a null drops just that entry or the whole
 * result.
 */
package kz.dalbera.data.network.model.flight

import com.google.gson.internal.LinkedTreeMap
import kz.dalbera.core.extention.filterIsInstance

// Round-trip flights arrive as a map with "forward" and "backward" lists; a plain list is not accepted here.
fun isFlights(flights: Any?): FlightResponse? {
    if (flights == null) return null
    if (flights is List<*>) return null
    val castedFlights: Map<String, Any?> = (flights as LinkedTreeMap<*, *>).filterIsInstance()

    // A missing "forward" or "backward" key ends with null. Entries that are not LinkedTreeMap are
    // dropped by filterIsInstance before parsing.
    val forwardId = castedFlights["forward"] as ArrayList<*>? ?: return null
    val forwardFlights = forwardId.filterIsInstance<LinkedTreeMap<*, *>>()
        .map { formatAnyToResponse(it) }

    val backwardId = castedFlights["backward"] as ArrayList<*>? ?: return null
    val backwardFlights = backwardId.filterIsInstance<LinkedTreeMap<*, *>>()
        .map { formatAnyToResponse(it) }

    // A side whose entries all fail to parse makes the result null; otherwise unparsed
    // entries are dropped.
    return if (forwardFlights.any { it != null } && backwardFlights.any { it != null }) {
        FlightResponse(forwardFlights.filterNotNull(), backwardFlights.filterNotNull())
    } else {
        null
    }
}

fun isTourPackageFlights(flights: Any?): List<FlightInfoResponse>? {
    if (flights == null) return null
    // Only a non-empty ArrayList is accepted; null, another type or an empty list gives null.
    val flightsRaw = (flights as? ArrayList<*>)?.takeIf { it.isNotEmpty() } ?: return null

    // The return inside map leaves the whole function, so one unparseable entry makes the result
    // null. For example, with three entries where the second fails, nothing is returned at all,
    // unlike isFlights, which drops bad entries.
    return flightsRaw.map { formatAnyToResponse(it as LinkedTreeMap<*, *>) ?: return null }
}

/**
 * Airline, aircraft and number fall back to an empty string, while other missing strings stay
 * null. Baggage fields are set to null and hasAirlineLogo to false.
 */
fun formatAnyToResponse(response: LinkedTreeMap<*, *>): FlightInfoResponse? {
    // Any exception, such as a field holding a number where a string is expected, is caught below
    // and turns into null.
    try {
        val packageFlight: Map<String, Any?> = response.filterIsInstance()
        return FlightInfoResponse(
            id = packageFlight.getString("id"),
            airline = packageFlight.getString("airline") ?: "",
            aircraft = packageFlight.getString("aircraft") ?: "",
            number = packageFlight.getString("number") ?: "",
            departure = packageFlight.getString("departure"),
            departureAirport = packageFlight.getString("departureAirport"),
            arrival = packageFlight.getString("arrival"),
            arrivalAirport = packageFlight.getString("arrivalAirport"),
            airlineCode = packageFlight.getString("airlineCode"),
            departureCity = packageFlight.getString("departureCity"),
            type = packageFlight.getString("type"),
            arrivalCity = packageFlight.getString("arrivalCity"),
            travelTime = packageFlight.getMap("travelTime")?.let { travelTime ->
                TravelTimeResponse(
                    travelTime["hour"]?.toInt() ?: 0,
                    travelTime["minute"]?.toInt() ?: 0,
                )
            },
            hasAirlineLogo = false,
            baggage = null,
            handLuggage = null,
            luggage = null
        )
    } catch (e: Exception) {
        return null
    }
}

private fun Map<String, Any?>.getString(key: String): String? {
    // A key holding a non-string value throws ClassCastException, which formatAnyToResponse
    // catches.
    return this[key] as String?
}

/**
 * The caller reads hour and minute as Double and truncates them with toInt, so 2.0 becomes 2. A
 * missing hour or minute becomes 0.
 */
private fun Map<String, Any?>.getMap(key: String): Map<String, Double>? {
    val data = this[key] as Map<*, *>? ?: return null
    return data.filterIsInstance()
}
