/*
 * Groups a filter's display name and request key with its selectable values.
 */
package kz.dalbera.presentation.model.filter.http

data class HttpFilterHeadModel(
    val name: String,
    val filterKey: String,
    val values: List<HttpFilterValueModel>
)
