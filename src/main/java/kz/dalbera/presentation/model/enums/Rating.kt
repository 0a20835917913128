/*
 * Maps a score to a label string resource and a color resource, where each entry owns an
 * android.util.Range with both bounds inclusive, together spanning 0.0 to 10.1.
 */
package kz.dalbera.presentation.model.enums

import android.util.Range
import kz.dalbera.R

enum class Rating(val range: Range<Double>, val stringId: Int, val colorId: Int) {
    HORRIBLY(Range(0.0, 2.9), R.string.horribly_string, R.color.red_56_color),
    BAD(Range(3.0, 4.9), R.string.bad_string, R.color.orange_fb4_color),
    NORMAL(Range(5.0, 6.9), R.string.middle_string, R.color.yellow_df63_color),
    GOOD(Range(7.0, 8.9), R.string.good_string, R.color.green_daf_color),
    BEST(Range(9.0, 10.1), R.string.best_string, R.color.green_9bff_color),
}
