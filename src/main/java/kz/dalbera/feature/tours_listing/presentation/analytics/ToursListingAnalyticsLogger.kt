/*
 * Builds analytics events for the tours listing screen and sends them through StatisticsTool. Each
 * public method launches a coroutine on appScope with the injected default dispatcher, so the
 * caller returns before the event is built or sent. Tour-selection and price-calendar events
 * assemble their bundles inline. The three hunter events share one bundle from
 * getBundleForHunterAnalyticsLog and differ only in event name. The currency field is read from
 * the preferences store each time an event is built.
 */
package kz.dalbera.feature.tours_listing.presentation.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.utils.tools.StatisticsTool

/**
 * Keeps no mutable state of its own; every value in an event comes from the call's arguments, the
 * tour data or the stored currency preference, so calls do not depend on one another.
 */
class ToursListingAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val dateToolV2: DateToolV2,
    private val prefsDataStore: IPrefsDataStore,
) {
    /**
     * Reports that a tour card was chosen. Room count and split flag come from the caller here,
     * while the hunter events derive both from the tour's rooms list.
     */
    fun logSelectedTour(
        fromWhichCase: String?,
        numOfRooms: Int?,
        tourData: TourListAdapter.HttpTour,
        hotelData: HotelShortModel?,
        isSplitRooms: Boolean,
        destinationCountryName: String?,
        destinationRegionName: String?,
        searchParams: TourSearchParamsModel?,
        isOrderHotelFlow: Boolean,
    ) {
        appScope.launch(dispatchers.default) {
            // A tour counts as flexible when its start and end dates differ; equal dates give
            // false.
            val isFlexibleDate = tourData.tour.dateFrom != tourData.tour.dateTo

            // The hotel-order flow gets its own event name: with isOrderHotelFlow true the name is
            // "tl_main_tour_selected_hotel", otherwise "tl_main_tour_selected".
            val eventName = "tl_main_tour_selected${
                if (isOrderHotelFlow) "_hotel" else ""
            }"

            // Nullable values such as hotel name or region are passed to bundleOf as they are, so
            // they appear as null entries rather than being dropped. "flight_included" is simply
            // the inverse of the hotel-order flag.
            statisticsTool.logEvent(
                null, eventName, bundleOf(
                    // 1) from where user clicked tour (from where user moved to tour)
                    "from_which_case" to fromWhichCase,
                    // 2) hotel name
                    "hotel_name" to hotelData?.name,
                    // 3) hotel rate
                    "hotel_rate" to hotelData?.rating,
                    // 4) hotel stars
                    "hotel_stars" to hotelData?.hotelClass,
                    // 5) duration
                    "duration" to tourData.tour.nights,
                    // 6) isFlexibleDate (Bool)
                    "is_date_flexible" to isFlexibleDate,
                    // 7) departureDate (dd.mm.yyyy)
                    "departure_date" to dateToolV2.convertTo_dd_mm_yyyy(
                        tourData.tour.dateFrom
                    ),
                    // 8) destinationCountryName
                    "destination_country" to destinationCountryName,
                    // 9) destinationRegionName
                    "destination_region" to destinationRegionName,
                    // 10) is flight included
                    "flight_included" to !isOrderHotelFlow,
                    // 11) tour price
                    "price" to tourData.tour.price.value,
                    // 12) tour currency
                    "currency" to prefsDataStore.getFirstPreference(
                        PrefsDataStoreKeys.CURRENCY, ""
                    ),
                    // 13) discount
                    "discount" to tourData.tour.discount,
                    // 14) paxAdultsNum
                    "pax_adults" to tourData.tour.adults,
                    // 15) paxChildrenNum
                    "pax_children" to (searchParams?.childrenAges?.count() ?: 0),
                    // 16) isSplitRoom
                    "is_splitted" to isSplitRooms,
                    // 17) supply type
                    "supply_type" to tourData.tour.meal,
                    // 18) airlines
                    "airlines" to tourData.tour.airlines?.takeIf { it.isNotEmpty() }
                        ?.joinToString { it.name },
                    // 19) tour id
                    "tour_id" to tourData.tour.id,
                    // 20) count_rooms
                    "count_rooms" to numOfRooms,
                    // 21) hotel_room_type
                    "hotel_room_type" to tourData.tour.room,
                )
            )
        }
    }

    /**
     * Reports that the price calendar was opened. Dates, nights and passenger counts come from the
     * search parameters rather than from a tour, because no tour is selected at this point.
     */
    fun logOpenPriceCalendar(
        fromWhichCase: String?,
        clickedButtonPosition: PriceCalendarButtonPosition?,
        isAutoOpened: Boolean,
        isShowPriceCalendarEveryDay: Boolean,
        destinationCountryName: String?,
        destinationRegionName: String?,
        searchParams: TourSearchParamsModel?,
        isOrderHotelFlow: Boolean,
    ) {
        appScope.launch(dispatchers.default) {
            // With no searchParams both sides are null and compare equal, so the flag is false.
            val isFlexibleDate = searchParams?.dateFrom != searchParams?.dateTo

            val nightsFrom = searchParams?.nightsFrom
            val nightsTo = searchParams?.nightsTo

            // Equal bounds give a single number and different bounds give a range. For example, 7
            // and 7 give "7", and 7 and 10 give "7 - 10". When searchParams is null, both bounds
            // are null and equal, so the result is the text "null".
            val durationStr = when (nightsFrom == nightsTo) {
                true -> nightsFrom.toString()
                false -> "$nightsFrom - $nightsTo"
            }

            // The event name is fixed and does not change in the hotel-order flow; that flow is
            // visible only through "flight_included".
            statisticsTool.logEvent(
                null, "tl_main_state_calendar_opened", bundleOf(
                    // 1) from where user clicked calendar
                    "from_which_case" to fromWhichCase,
                    // 2) position of clicked button
                    "calendar_position" to clickedButtonPosition?.value,
                    // 3) is calendar auto opened
                    "is_auto" to isAutoOpened,
                    // 4) If is calendar more was shown to user
                    "is_need_to_show_calendar_more" to isShowPriceCalendarEveryDay,
                    // 5) duration (nights or nights range)
                    "duration" to durationStr,
                    // 6) isFlexibleDate (Bool)
                    "is_date_flexible" to isFlexibleDate,
                    // 7) departureDate (dd.mm.yyyy)
                    "departure_date" to searchParams?.dateFrom?.let {
                        // The departure date is formatted only when a dateFrom exists; otherwise
                        // the entry is null.
                        dateToolV2.convertTo_dd_mm_yyyy(
                            it
                        )
                    },
                    // 8) destinationCountryName
                    "destination_country" to destinationCountryName,
                    // 9) destinationRegionName
                    "destination_region" to destinationRegionName,
                    // 10) is flight included
                    "flight_included" to !isOrderHotelFlow,
                    // 11) tour currency
                    "currency" to prefsDataStore.getFirstPreference(
                        PrefsDataStoreKeys.CURRENCY, ""
                    ),
                    // 12) pax adults
                    "pax_adults" to (searchParams?.adultsAmount ?: 0),
                    // 13) pax children
                    "pax_children" to (searchParams?.childrenAges?.count() ?: 0),
                )
            )
        }
    }

    /**
     * Reports the choice applied in the price calendar. The duration is logged unchanged, and
     * departDate is passed through the same dd.mm.yyyy conversion used by the other events.
     */
    fun logPriceCalendarApply(
        fromWhichCase: String?,
        isBestPrice: Boolean,
        duration: Int,
        departDate: String
    ) {
        appScope.launch(dispatchers.default) {
            // A best-price pick is reported as "green_price" and any other pick as
            // "regular_price".
            val selectedPriceType = when (isBestPrice) {
                true -> PriceCalendarSelectedPriceType.GREEN
                false -> PriceCalendarSelectedPriceType.REGULAR
            }

            statisticsTool.logEvent(
                null, "tl_main_calendar_click_apply", bundleOf(
                    // 1) from where user clicked calendar
                    "from_which_case" to fromWhichCase,
                    // 2) price type to define which tour the user chose (REGULAR or GREEN)
                    "chosen_price_type" to selectedPriceType.value,
                    // 3) chosen duration
                    "chosen_duration" to duration,
                    // 4) chosen departure date
                    "chosen_departure_date" to dateToolV2.convertTo_dd_mm_yyyy(
                        departDate
                    ),
                )
            )
        }
    }

    /**
     * Reports the log-in step reached from adding a tour to the hunter, under the event name
     * "hunter_log_in".
     */
    fun logAuthorizationOnAddToHunter(
        fromWhichCase: String?,
        tourData: TourListAdapter.HttpTour,
        hotelData: HotelShortModel?,
        destinationCountryName: String?,
        destinationRegionName: String?,
        searchParams: TourSearchParamsModel?,
        isOrderHotelFlow: Boolean,
    ) {
        appScope.launch(dispatchers.default) {
            // The bundle is built inside the launched coroutine because the helper is a suspend
            // function.
            val bundle = getBundleForHunterAnalyticsLog(
                fromWhichCase,
                tourData,
                hotelData,
                destinationCountryName,
                destinationRegionName,
                searchParams,
                isOrderHotelFlow,
            )
            statisticsTool.logEvent(
                null, "hunter_log_in", bundle
            )
        }
    }

    /**
     * Reports a tap that adds the tour to the hunter. It uses the same bundle as the other two
     * hunter events, under "tour_click_select_for_hunter".
     */
    fun logOnClickAddToHunter(
        fromWhichCase: String?,
        tourData: TourListAdapter.HttpTour,
        hotelData: HotelShortModel?,
        destinationCountryName: String?,
        destinationRegionName: String?,
        searchParams: TourSearchParamsModel?,
        isOrderHotelFlow: Boolean,
    ) {
        appScope.launch(dispatchers.default) {
            val bundle = getBundleForHunterAnalyticsLog(
                fromWhichCase,
                tourData,
                hotelData,
                destinationCountryName,
                destinationRegionName,
                searchParams,
                isOrderHotelFlow,
            )
            statisticsTool.logEvent(
                null, "tour_click_select_for_hunter", bundle
            )
        }
    }

    /**
     * Reports a tap that removes the tour from the hunter. It uses the same shared bundle, under
     * "tour_click_remove_from_hunter".
     */
    fun logOnClickRemoveFromHunter(
        fromWhichCase: String?,
        tourData: TourListAdapter.HttpTour,
        hotelData: HotelShortModel?,
        destinationCountryName: String?,
        destinationRegionName: String?,
        searchParams: TourSearchParamsModel?,
        isOrderHotelFlow: Boolean,
    ) {
        appScope.launch(dispatchers.default) {
            val bundle = getBundleForHunterAnalyticsLog(
                fromWhichCase,
                tourData,
                hotelData,
                destinationCountryName,
                destinationRegionName,
                searchParams,
                isOrderHotelFlow,
            )
            statisticsTool.logEvent(
                null, "tour_click_remove_from_hunter", bundle
            )
        }
    }

    /**
     * Returns the Bundle shared by the three hunter events. Unlike logSelectedTour, it takes no
     * room count or split flag; both are derived from the tour's own rooms list. It always tags
     * the bundle with place "tour_listing" and, compared with the tour-selection event, leaves out
     * hotel rating and date flexibility.
     */
    private suspend fun getBundleForHunterAnalyticsLog(
        fromWhichCase: String?,
        tourData: TourListAdapter.HttpTour,
        hotelData: HotelShortModel?,
        destinationCountryName: String?,
        destinationRegionName: String?,
        searchParams: TourSearchParamsModel?,
        isOrderHotelFlow: Boolean,
    ) = withContext(dispatchers.default) {
        // A null rooms list leaves countRooms null here, and the next step normalizes it.
        var countRooms = tourData.tour.rooms?.size

        // Use the rooms count if it is positive, otherwise 1
        countRooms = if (countRooms != null && countRooms > 0) countRooms else 1

        // The room fields follow from the normalized count. A tour with 2 rooms gives count_rooms
        // 2 and is_splitted true. A null or empty rooms list gives count_rooms 1 and is_splitted
        // false.
        bundleOf(
            // 1) place
            "place" to "tour_listing",
            // 2) fromWhichCase string,
            "from_which_case" to fromWhichCase,
            // 3) hotel name
            "hotel_name" to hotelData?.name,
            // 4) hotel stars
            "hotel_stars" to hotelData?.hotelClass,
            // 5) duration
            "duration" to tourData.tour.nights,
            // 6) departureDate (dd.mm.yyyy)
            "departure_date" to dateToolV2.convertTo_dd_mm_yyyy(tourData.tour.dateFrom),
            // 7) destinationCountryName
            "destination_country" to destinationCountryName,
            // 8) destinationRegionName
            "destination_region" to destinationRegionName,
            // 9) is flight included
            "flight_included" to !isOrderHotelFlow,
            // 10) tour price
            "price" to tourData.tour.price.value,
            // 11) tour currency
            "currency" to prefsDataStore.getFirstPreference(
                PrefsDataStoreKeys.CURRENCY, ""
            ),
            // 12) paxAdultsNum
            "pax_adults" to tourData.tour.adults,
            // 13) paxChildrenNum
            "pax_children" to (searchParams?.childrenAges?.count() ?: 0),
            // 14) isSplitRoom
            "is_splitted" to (countRooms > 1),
            // 15) supply type
            "supply_type" to tourData.tour.meal,
            // 16) tour id
            "tour_id" to tourData.tour.id,
            // 17) count_rooms
            "count_rooms" to countRooms,
            // 18) hotel_room_type
            "hotel_room_type" to tourData.tour.room,
            // 19) airlines
            "airlines" to tourData.tour.airlines?.takeIf { it.isNotEmpty() }
                ?.joinToString { it.name },
            // 20) discount
            "discount" to tourData.tour.discount,
        )
    }

    /**
     * Tells which calendar button was pressed; the string value is what the open-calendar event
     * logs. A null position is logged as a null entry.
     */
    enum class PriceCalendarButtonPosition(val value: String) {
        TOP("top"),
        BOTTOM("bottom"),
    }

    /**
     * Holds the two price kinds reported when a calendar choice is applied. The best price maps to
     * GREEN and any other price maps to REGULAR.
     */
    enum class PriceCalendarSelectedPriceType(val value: String) {
        GREEN("green_price"),
        REGULAR("regular_price"),
    }
}
