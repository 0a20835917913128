/*
 * Carries a code, name and description as three plain strings.
 */
package kz.dalbera.data.network.model.order.tour

data class IncludeModelV2(
    val code: String,
    val name: String,
    val description: String
)
