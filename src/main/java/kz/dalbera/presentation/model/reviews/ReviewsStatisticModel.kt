/*
 * Pairs a Rating value with a mutable counter that starts at zero.
 */
package kz.dalbera.presentation.model.reviews

import kz.dalbera.presentation.model.enums.Rating

data class ReviewsStatisticModel(
    val rating: Rating,
    var count: Int = 0
)
