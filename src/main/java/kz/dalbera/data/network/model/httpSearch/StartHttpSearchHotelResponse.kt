/*
 * Holds the id, timeout and ttl that starting a hotel search returns.
 */
package kz.dalbera.data.network.model.httpSearch

data class StartHttpSearchHotelResponse(
    val id: String,
    val timeout: Int,
    val ttl: Long,
)
