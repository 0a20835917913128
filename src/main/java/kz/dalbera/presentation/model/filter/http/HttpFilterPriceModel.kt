/*
 * Pairs a filter value with its display text, a count and a minimum price.
 */
package kz.dalbera.presentation.model.filter.http

data class HttpFilterPriceModel(
    val filterValue: HttpFilterValue,
    val viewValue: String,
    val count: Int,
    val minPrice: Int,
)
