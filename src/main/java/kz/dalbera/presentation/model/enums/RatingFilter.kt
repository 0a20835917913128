/*
 * Defines rating filter buckets from 6.0 to 9.9, each pairing an inclusive score range with the
 * string resource used as its label.
 */
package kz.dalbera.presentation.model.enums

import android.util.Range
import kz.dalbera.R

enum class RatingFilter(val range: Range<Double>, val stringId: Int) {
    NORMAL(Range(6.0, 6.9), R.string.normal_string),
    GOOD(Range(7.0, 7.9), R.string.good_string),
    BEST(Range(8.0, 8.9), R.string.best_string),
    PERFECT(Range(9.0, 9.9), R.string.perfect_string),
}
