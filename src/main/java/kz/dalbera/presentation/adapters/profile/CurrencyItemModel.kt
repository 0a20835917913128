/*
 * Pairs the code used for matching and callbacks with the shown title.
 */
package kz.dalbera.presentation.adapters.profile

data class CurrencyItemModel(
    val code: String, val title: String
)
