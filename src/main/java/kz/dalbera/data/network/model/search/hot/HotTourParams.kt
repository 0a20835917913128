/*
 * Query parameters for a hot-tour search; only page and perPage have no default.
 */
package kz.dalbera.data.network.model.search.hot

data class HotTourParams(
    val type: String? = null,
    val currency: String = "kzt",
    val countryId: Int? = null,
    val cityId: Int? = null,
    val departCityId: Int? = null,
    val onlyActual: Boolean = true,
    val page: Int,
    val perPage: Int
)
