/*
 * Gson mapping of a filter response: filter names to raw value lists, smart filters, and optional
 * price bounds.
 */
package kz.dalbera.data.network.model.httpSearch

import com.google.gson.annotations.SerializedName

import kz.dalbera.data.network.model.tags.HttpHotelSmartFiltersSearchParams

data class HttpFilterWrapperForResponse(
    @SerializedName("filters")
    val filters: Map<String, List<Any>>,
    @SerializedName("smartfilters")
    val smartFilters: HttpHotelSmartFiltersSearchParams,
    @SerializedName("priceMax")
    var priceMax: Int? = null,
    @SerializedName("priceMin")
    var priceMin: Int? = null
)
