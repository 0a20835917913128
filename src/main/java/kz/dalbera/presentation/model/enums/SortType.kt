/*
 * Sort orders that SortTypeKt builds from integer ids and turns into labels and server keys.
 */
package kz.dalbera.presentation.model.enums

enum class SortType {
    CHIP,
    POPULARITY,
    RATING,
    PRICE_QUALITY,
    RATING_REVIEW
}
