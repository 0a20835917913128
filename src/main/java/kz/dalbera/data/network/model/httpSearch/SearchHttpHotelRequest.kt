/*
 * Wraps the hotel search parameters in a single params field.
 */
package kz.dalbera.data.network.model.httpSearch

data class SearchHttpHotelRequest(
    val params: SearchHttpHotelParams,
)
