/*
 * Builds the short hotel model from the detailed one on a caller-supplied dispatcher, adding
 * region-and-country name, date and day ranges and the combined-tour flag, which the caller passes
 * in rather than taking from the detailed model.
 */
package kz.dalbera.feature.hotel_info.presentation.mapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.model.hotel.HotelShortModel

internal suspend fun HotelDetailsInfoModel.mapToHotelShortModel(
    dispatcher: CoroutineDispatcher,
    regionAndCountryName: String,
    dateRange: Pair<String, String>?,
    daysRange: Pair<Int, Int>?,
    isCombinedTour: Boolean,
) = withContext(dispatcher) {
    // Most fields copy one-to-one; the booking reviews count falls back to reviewsCount when
    // bookingReviewsCount is null, so null and 12 gives 12.
    HotelShortModel(
        hotelClass = hotelClass,
        id = id,
        photo = photo,
        name = name,
        alias = alias,
        regionAndCountry = regionAndCountryName,
        rating = rating,
        daysRange = daysRange,
        recommendations = recommendations,
        dateRange = dateRange,
        isCombine = isCombinedTour,
        salesCount = salesCount,
        bookingReviewsCount = this@mapToHotelShortModel.bookingReviewsCount ?: reviewsCount
    )
}
