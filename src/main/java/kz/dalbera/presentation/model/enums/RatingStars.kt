/*
 * Pairs each star count from 1 to 5 with the string resource used as that rating's message.
 */
package kz.dalbera.presentation.model.enums

import kz.dalbera.R

enum class RatingStars(val rating: Int, val messageId: Int) {
    NOT_RECOMMEND(1, R.string.not_recommend_rate_label),
    TERRIBLE(2, R.string.terrible_rate_label),
    BAD(3, R.string.bad_rate_label),
    GOOD(4, R.string.good_rate_label),
    PERFECT(5, R.string.perfect_string)
}
