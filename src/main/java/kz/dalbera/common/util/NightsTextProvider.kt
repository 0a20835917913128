/*
 * Turns a night count into localized text from string and plural resources, and appends the nights
 * spent on the way only when that count is positive.
 */
package kz.dalbera.common.util

import android.content.Context
import kz.dalbera.common.R

class NightsTextProvider {

    /**
     * Wraps the plural night phrase in the in-hotel string before the optional on-way wrapping.
     */
    fun getNightsTextType1(context: Context, nights: Int, nightsOnWay: Int): String {
        val nightsText = context.resources.getString(
            R.string.nights_in_hotel_v2,
            context.resources.getQuantityString(R.plurals.night_count_string, nights, nights)
        )
        // A zero or negative nightsOnWay returns the hotel text unchanged.
        return if (nightsOnWay > 0) context.resources.getString(
            R.string.nights_on_way_v2,
            nightsText,
            nightsOnWay
        )
        else nightsText
    }

    /**
     * Uses the bare plural phrase, without the in-hotel wrapper.
     */
    fun getNightsTextType2(context: Context, nights: Int, nightsOnWay: Int): String {
        val nightsText = context.resources.getQuantityString(
                    R.plurals.night_count_string,
                    nights,
                    nights
                )
        return if (nightsOnWay > 0) context.resources.getString(
            R.string.nights_on_way_v2,
            nightsText,
            nightsOnWay
        )
        else nightsText
    }

}
