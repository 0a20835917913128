/*
 * Converts a SortType to and from its other forms: an integer id, a string resource for its label,
 * and a server sort key.
 */
@file:JvmName("SortTypeKt")

package kz.dalbera.presentation.model.enums

import kz.dalbera.R

/**
 * Any id outside 2 to 5, such as 0, 1, 7 or a negative, falls back to CHIP.
 */
fun resolveSortType(id: Int): SortType = when (id) {
    3 -> SortType.POPULARITY
    5 -> SortType.RATING
    2 -> SortType.PRICE_QUALITY
    4 -> SortType.RATING_REVIEW
    else -> SortType.CHIP
}

/**
 * This when covers every SortType with no else branch, so adding a constant fails to compile until
 * it is handled here and in resolveSortTypeToServer.
 */
fun resolveSortTypeName(type: SortType): Int = when (type) {
    SortType.POPULARITY -> R.string.first_popular_string
    SortType.RATING -> R.string.tourists_ration_string
    SortType.PRICE_QUALITY -> R.string.price_quality_string
    SortType.RATING_REVIEW -> R.string.rating_review_string
    SortType.CHIP -> R.string.first_chip_string
}

/**
 * The returned keys are kept exactly as written, including the leading minus in "-sales".
 */
fun resolveSortTypeToServer(type: SortType): String = when (type) {
    SortType.POPULARITY -> "-sales"
    SortType.RATING -> "rating"
    SortType.PRICE_QUALITY -> "price_quality"
    SortType.RATING_REVIEW -> "wrating"
    SortType.CHIP -> "price"
}
