/*
 * Translates tour attribute aliases into string resource ids and numeric ratings into rating
 * enums. Alias lookups return null for unknown aliases, and rating lookups test the enum ranges in
 * a fixed order.
 */
package kz.dalbera.utils.binders

import kz.dalbera.R
import kz.dalbera.presentation.model.enums.Rating
import kz.dalbera.presentation.model.enums.RatingFilter

object TourAdditionalParamsBinder {

    fun getServices(alias: String): Int? = when (alias) {
        "heated_pool" -> R.string.heated_pool_string
        "wifi" -> R.string.wifi_string
        "invalids" -> R.string.invalids_string
        "aquapark" -> R.string.aquapark_string
        "indoor_pool" -> R.string.indoor_pool_string
        else -> null
    }

    fun getChildrenServices(alias: String): Int? = when (alias) {
        "nurse" -> R.string.nurse_string
        else -> null
    }

    fun getBeachType(alias: String): Int? = when (alias) {
        "pebble" -> R.string.pebble_string
        "sandy_pebble" -> R.string.sand_and_pebble_string
        "sandy" -> R.string.sandy_string
        else -> null
    }

    /**
     * A null rating gives null; ranges are tested NORMAL, GOOD, BEST, so a value in more than one
     * takes the first match, and any value outside all three becomes PERFECT.
     */
    fun getRatingFilters(ratingCount: Double?): RatingFilter? {
        ratingCount?.let {
            return when {
                it in RatingFilter.NORMAL.range -> RatingFilter.NORMAL
                it in RatingFilter.GOOD.range -> RatingFilter.GOOD
                it in RatingFilter.BEST.range -> RatingFilter.BEST
                else -> RatingFilter.PERFECT
            }
        }
        return null
    }

    /**
     * Ranges are tested in the same ordered way over four levels; any value outside all of them
     * becomes BEST.
     */
    fun getRating(ratingCount: Double): Rating {
        return when {
            ratingCount in Rating.HORRIBLY.range -> Rating.HORRIBLY
            ratingCount in Rating.BAD.range -> Rating.BAD
            ratingCount in Rating.NORMAL.range -> Rating.NORMAL
            ratingCount in Rating.GOOD.range -> Rating.GOOD
            else -> Rating.BEST
        }
    }
}
