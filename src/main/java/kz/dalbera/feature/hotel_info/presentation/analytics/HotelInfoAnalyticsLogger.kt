/*
 * Builds analytics events for the hotel info screen and hands each one, as an event name plus a
 * Bundle of parameters, to StatisticsTool.logEvent. Each public method launches a coroutine in
 * appScope on the default dispatcher, so the caller returns at once and the work is not tied to
 * the screen's lifetime. Inside the coroutine, the method turns its raw inputs into strings: a
 * night range, a dd_mm_yyyy date and comma-joined names. The methods share no mutable state; apart
 * from their arguments, only the currency read from preferences feeds the bundles.
 */
package kz.dalbera.feature.hotel_info.presentation.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.data.routing_data.parcelable.MealDataParcel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.utils.tools.StatisticsTool

class HotelInfoAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val preferences: HtKzAppPreferences,
    private val dateToolV2: DateToolV2,
) {

    fun onShowMiniSearchAfterMainButtonClick(
        fromWhichCase: String?,
        hotelData: HotelDetailsInfoModel,
        departCityName: String?,
        departCityCountryName: String?,
        dateFrom: String?,
        dateTo: String?,
        nightsList: ArrayList<Int>?,
    ) {
        appScope.launch(dispatchers.default) {
            // A null list gives null for both bounds, so they compare equal and the duration
            // becomes the string "null".
            val nightsFrom = nightsList?.min()
            val nightsTo = nightsList?.max()
            // Equal bounds collapse to one number: [7, 7, 7] gives "7", while [7, 10] gives "7-10"
            // with no spaces.
            val duration = if (nightsFrom == nightsTo) {
                nightsFrom.toString()
            } else {
                "$nightsFrom-$nightsTo"
            }
            // The date is reformatted only when present; a null dateFrom logs a null
            // departure_date.
            val date = dateFrom?.let { dateToolV2.convertTo_dd_mm_yyyy(dateFrom) }
            statisticsTool.logEvent(
                eventName = "ht_search_click_show_tours",
                params = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "departure_country" to departCityCountryName,
                    "departure_city" to departCityName,
                    "destination_country" to hotelData.country.name,
                    "destination_region" to hotelData.region.name,
                    "departure_date" to date,
                    "duration" to duration,
                    "hotel_name" to hotelData.name,
                ),
            )
        }
    }

    fun logOnFindToursAction(
        fromWhichCase: String?,
        hotelData: HotelDetailsInfoModel?,
        selectedParams: TourSearchParamsModel?,
        tourPrice: Int?,
        discountPercent: Int?,
        airlinesData: List<AirlineDataParcel>?,
        mealsData: List<MealDataParcel>?,
        isSplitRooms: Boolean,
    ) {
        appScope.launch(dispatchers.default) {
            // The search counts as flexible whenever the two dates differ; a null selectedParams
            // makes both sides null, so the result is false.
            val isDateFlexible = selectedParams?.dateFrom != selectedParams?.dateTo
            val nightsFrom = selectedParams?.nightsFrom
            val nightsTo = selectedParams?.nightsTo
            // This event spaces its range as "7 - 10", unlike the "7-10" format in
            // onShowMiniSearchAfterMainButtonClick.
            val duration = if (nightsFrom == nightsTo) {
                nightsFrom.toString()
            } else {
                "$nightsFrom - $nightsTo"
            }
            // Only the hotel-only main search case reports no flight; any other value, including
            // null, reports true.
            val flightIncluded = fromWhichCase != FromWhichCase.FROM_MAIN_SEARCH_HOTELS.value
            // An empty list maps to null rather than an empty string; otherwise names are joined
            // with the default ", " separator, so BB and HB give "BB, HB".
            val supplyType = mealsData?.map { it.name }?.takeIf { it.isNotEmpty() }?.joinToString()
            val airlines = airlinesData?.map { it.name }?.takeIf { it.isNotEmpty() }?.joinToString()
            val departureDate =
                selectedParams?.dateFrom?.let { dateToolV2.convertTo_dd_mm_yyyy(it) }
            statisticsTool.logEvent(
                eventName = "hotel_main_show_all_tours",
                params = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "hotel_name" to hotelData?.name,
                    "hotel_rate" to hotelData?.rating,
                    "hotel_stars" to hotelData?.hotelClass,
                    "is_date_flexible" to isDateFlexible,
                    "duration" to duration,
                    "destination_country" to hotelData?.country?.name,
                    "destination_region" to hotelData?.region?.name,
                    "supply_type" to supplyType,
                    "airlines" to airlines,
                    "price" to tourPrice,
                    "currency" to preferences.getCurrency(),
                    "discount" to discountPercent,
                    "beach" to hotelData?.beachType,
                    "distance_to_sea" to hotelData?.seaLine,
                    "photo_counter" to hotelData?.photos?.size,
                    "departure_date" to departureDate,
                    "pax_adults" to selectedParams?.adultsAmount,
                    "pax_children" to (selectedParams?.childrenAges?.size ?: 0),
                    "is_splitted" to isSplitRooms,
                    "total_reviews" to hotelData?.bookingReviewsCount,
                    "flight_included" to flightIncluded,
                ),
            )
        }
    }

    /**
     * Logs a tap on a hotel story, passing both ids and the optional category through unchanged.
     */
    fun storiesClickOnHotel(
        hotelId: Int,
        storiesId: Int,
        categoryName: String?,
        fromWhichCase: String?,
    ) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "hotel_main_stories",
                params = bundleOf(
                    "hotel_id" to hotelId,
                    "stories_id" to storiesId,
                    "category_name" to categoryName,
                    "from_which_case" to fromWhichCase,
                ),
            )
        }
    }
}
