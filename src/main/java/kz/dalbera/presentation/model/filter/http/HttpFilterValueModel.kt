/*
 * Bundles a filter value with its display text, count and minimum price.
 */
package kz.dalbera.presentation.model.filter.http

data class HttpFilterValueModel(
    val filterValue: HttpFilterValue,
    val viewValue: String,
    val count: Int,
    val minPrice: Int
)
