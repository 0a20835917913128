/*
 * Holds a single bestHotelOnly flag for a request.
 */
package kz.dalbera.data.network.model.httpSearch

data class BotaParamsRequest(
    val bestHotelOnly: Boolean
)
