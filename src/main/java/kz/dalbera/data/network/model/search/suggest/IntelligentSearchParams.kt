/*
 * Query parameters for an intelligent search suggestion request.
 */
package kz.dalbera.data.network.model.search.suggest

data class IntelligentSearchParams(
    val term: String,
    val countryId: Int?,
    val type: String?,
    val limit: Int,
    val departCityId: Int? = null
)
