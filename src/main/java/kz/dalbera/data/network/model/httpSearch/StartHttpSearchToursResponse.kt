/*
 * Same id, timeout and ttl fields as the hotel start response, for tours.
 */
package kz.dalbera.data.network.model.httpSearch

data class StartHttpSearchToursResponse(
    val id: String,
    val timeout: Int,
    val ttl: Long,
)
