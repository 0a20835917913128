/*
 * Groups a total, the filter headings, an optional price model and reassignable smart tags.
 */
package kz.dalbera.presentation.model.filter.http

import kz.dalbera.data.network.model.tags.HttpTags

data class HttpFiltersModel(
    val total: Int,
    val filters: List<HttpFilterHeadModel>,
    val prices: FilterPriceModel?,
    var smartTags: HttpTags,
)
