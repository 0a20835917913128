/*
 * Shows a hotel's star rating on a CompoundRatingBar when the input parses as a number. Otherwise
 * it shows a text label, localized for known property types, in a separate view, and only one of
 * the two views is left visible.
 */
package kz.dalbera.common.util

import android.content.Context
import android.widget.TextView
import kz.dalbera.common.R
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.ui.view.CompoundRatingBar

class HotelStarsResolver(private val context: Context) {

    fun getHotelStars(
        ratingBarView: CompoundRatingBar,
        textViewForNoStarInfo: TextView? = null,
        inputString: String?,
    ) {
        // Null or empty input changes nothing, so both views keep their previous visibility.
        if (!inputString.isNullOrEmpty()) {
            try {
                // For example, "4" and "4.5" parse as ratings, while "Villa" throws and takes the
                // text branch.
                ratingBarView.setRating(inputString.toFloat())
                ratingBarView.visible()
                textViewForNoStarInfo?.invisible()
            } catch (e: NumberFormatException) {
                textViewForNoStarInfo?.text = getHotelInfo(inputString)
                textViewForNoStarInfo?.visible()
                ratingBarView.invisible()
            }
        }
    }

    /**
     * Matching ignores case, so "villa" maps to the villa string. Unknown values such as "Resort"
     * are returned unchanged.
     */
    fun getHotelInfo(inputString: String): String =
        when (inputString.uppercase()) {
            "BOUTIQUE" -> context.getString(R.string.common_hotel_boutique)
            "GUESTHOUSE" -> context.getString(R.string.common_hotel_guesthouse)
            "APT" -> context.getString(R.string.common_hotel_apt)
            "VILLA" -> context.getString(R.string.common_hotel_villa)
            "HOSTEL" -> context.getString(R.string.common_hotel_hostel)
            else -> inputString
        }
}
