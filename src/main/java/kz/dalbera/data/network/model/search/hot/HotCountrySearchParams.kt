/*
 * Optional filters for a hot-country search; every field defaults to null except onlyActual, which
 * defaults to true.
 */
package kz.dalbera.data.network.model.search.hot

data class HotCountrySearchParams(
    val departCityId : Int? = null,
    val currency : String? = null,
    val cityId : Int? = null,
    val type : String? = null,
    val countryId : Int? = null,
    val onlyActual : Boolean = true
)
