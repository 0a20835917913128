/*
 * Writes a debug log line with the opening case and the model's current searchParams.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import android.util.Log

internal class PriceCalendarLogger(
    private val openingCases: String,
    private val model: TourListingLoadingViewModel,
) {

    fun log() {
        Log.d("jdoe-calendar", "openingCases >> $openingCases >> ${model.searchParams}")
    }
}
