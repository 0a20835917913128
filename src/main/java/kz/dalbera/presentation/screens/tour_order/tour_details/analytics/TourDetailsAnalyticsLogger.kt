/*
 * Builds analytics parameter bundles for actions on the tour details screen and passes each one to
 * StatisticsTool.logEvent under a fixed event name. Every public method launches a coroutine in
 * the injected appScope on the default dispatcher, so callers return at once and the event is sent
 * later. Inside that coroutine the selected-airlines flow and the split-room flow are each read
 * once with firstOrNull, so the logged values are whatever those flows emit first. The three
 * hunter events share one bundle from getBundleForHunterAnalyticsLog, while the other three events
 * build near-identical bundles inline.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.presentation.screens.tour_order.state.TourDetailsSelectedFlightSharedDataState
import kz.dalbera.utils.tools.StatisticsTool

/**
 * Holds no mutable state. All per-event data arrives as arguments, and the constructor
 * dependencies supply the coroutine scope, dispatcher, event sink, date formatting and the stored
 * currency preference.
 */
class TourDetailsAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    val statisticsTool: StatisticsTool,
    val dateToolV2: DateToolV2,
    val prefsDataStore: IPrefsDataStore
) {

    /**
     * Logs the main button press. isOrderHotelFlow picks both the event name and the
     * flight_included flag: true gives "tour_wto_order_in_app_hotel" with flight_included false,
     * and false gives "tour_wto_order_in_app" with flight_included true. isAuthorized is inverted
     * into is_need_authorize, the only key this event adds over the continue and entry-rules
     * events.
     */
    fun logMainButtonAction(
        fromWhichCase: String?,
        isAuthorized: Boolean,
        isOrderHotelFlow: Boolean,
        hotelData: HotelShortModel?,
        tourData: TourDetailsModel?,
        price: String,
        isSplitRoom: Flow<Boolean?>,
        airlinesDataFlow: Flow<TourDetailsSelectedFlightSharedDataState>
    ) {
        // Launching in appScope instead of suspending keeps this method non-blocking. The event is
        // emitted only after both flows yield a first value or complete.
        appScope.launch(dispatchers.default) {
            // Flattens the selected airline names into one comma-separated string, so ["X", "Y"]
            // becomes "X, Y". An empty list, a null list or a flow that completes without emitting
            // all give null instead of an empty string.
            val airlineNames: String? = airlinesDataFlow.firstOrNull()
                ?.resultedSelectedAirlineNames
                ?.takeIf { it.isNotEmpty() }
                ?.joinToString(", ")

            // Price is parsed with toIntOrNull, so "125000" is logged as 125000, while "125 000"
            // or "" is logged as null. count_rooms falls back to 1 when tourData or its rooms list
            // is null, and a null split-room value is logged as false.
            statisticsTool.logEvent(
                params = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "hotel_name" to hotelData?.name,
                    "hotel_stars" to hotelData?.hotelClass,
                    "duration" to tourData?.nights,
                    "departure_date" to tourData?.departDate?.let {
                        // Formats only when a departure date exists. A missing tour or date leaves
                        // departure_date null, and bundleOf keeps the key with a null value rather
                        // than dropping it.
                        dateToolV2.convertTo_dd_mm_yyyy(it)
                    },
                    "destination_country" to tourData?.country?.name,
                    "destination_region" to tourData?.region?.name,
                    "flight_included" to !isOrderHotelFlow,
                    "price" to price.toIntOrNull(),
                    "currency" to prefsDataStore.getFirstPreference(
                        PrefsDataStoreKeys.CURRENCY,
                        "kzt"
                    ),
                    "discount" to tourData?.discountPercent,
                    "pax_adults" to tourData?.tourist?.adults,
                    "pax_children" to tourData?.tourist?.child,
                    "is_splitted" to (isSplitRoom.firstOrNull() ?: false),
                    "supply_type" to tourData?.meal?.name,
                    "airlines" to airlineNames,
                    "count_rooms" to (tourData?.rooms?.size ?: 1),
                    "hotel_room_type" to tourData?.room?.name,
                    "is_need_authorize" to !isAuthorized
                ),
                eventName = "tour_wto_order_in_app" + if (isOrderHotelFlow) "_hotel" else ""
            )
        }
    }

    /**
     * Logs the continue press as tour_next_step. Unlike the main button event, flight inclusion is
     * passed in directly as isFlightIncluded and no authorization flag is sent. fromWhichCase
     * defaults to null, so callers may omit it.
     */
    fun logBtnContinue(
        fromWhichCase: String? = null,
        hotelData: HotelShortModel?,
        tourData: TourDetailsModel?,
        price: String,
        isFlightIncluded: Boolean,
        isSplitRoom: Flow<Boolean?>,
        airlinesDataFlow: Flow<TourDetailsSelectedFlightSharedDataState>
    ) {
        // Runs on dispatchers.default inside appScope, so sending the event does not depend on the
        // caller's own coroutine scope.
        appScope.launch(dispatchers.default) {
            // Uses the same airline flattening as logMainButtonAction. A change to the format has
            // to be repeated in all four copies to keep events comparable.
            val airlineNames: String? = airlinesDataFlow.firstOrNull()
                ?.resultedSelectedAirlineNames
                ?.takeIf { it.isNotEmpty() }
                ?.joinToString(", ")

            // The key set matches logMainButtonAction minus is_need_authorize, with the same
            // integer price parsing and room-count fallback of 1.
            statisticsTool.logEvent(
                params = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "hotel_name" to hotelData?.name,
                    "hotel_stars" to hotelData?.hotelClass,
                    "duration" to tourData?.nights,
                    "departure_date" to tourData?.departDate?.let {
                        dateToolV2.convertTo_dd_mm_yyyy(it)
                    },
                    "destination_country" to tourData?.country?.name,
                    "destination_region" to tourData?.region?.name,
                    "flight_included" to isFlightIncluded,
                    "price" to price.toIntOrNull(),
                    "currency" to prefsDataStore.getFirstPreference(
                        PrefsDataStoreKeys.CURRENCY,
                        "kzt"
                    ),
                    "discount" to tourData?.discountPercent,
                    "pax_adults" to tourData?.tourist?.adults,
                    "pax_children" to tourData?.tourist?.child,
                    "is_splitted" to (isSplitRoom.firstOrNull() ?: false),
                    "supply_type" to tourData?.meal?.name,
                    "airlines" to airlineNames,
                    "count_rooms" to (tourData?.rooms?.size ?: 1),
                    "hotel_room_type" to tourData?.room?.name,
                ),
                eventName = "tour_next_step"
            )
        }
    }

    /**
     * Logs a tap on the entry rules as tour_click_entry_rules with the same parameters as
     * logBtnContinue; only the event name differs.
     */
    fun logEntryRulesClick(
        fromWhichCase: String? = null,
        hotelData: HotelShortModel?,
        tourData: TourDetailsModel?,
        price: String,
        isFlightIncluded: Boolean,
        isSplitRoom: Flow<Boolean?>,
        airlinesDataFlow: Flow<TourDetailsSelectedFlightSharedDataState>
    ) {
        appScope.launch(dispatchers.default) {
            // Reads the first emission of the airlines flow. A flow that never emits keeps this
            // coroutine suspended, and then no event is sent.
            val airlineNames: String? = airlinesDataFlow.firstOrNull()
                ?.resultedSelectedAirlineNames
                ?.takeIf { it.isNotEmpty() }
                ?.joinToString(", ")

            // A null split-room emission is logged as false, and an absent room list as one room,
            // the same as in the other events.
            statisticsTool.logEvent(
                params = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "hotel_name" to hotelData?.name,
                    "hotel_stars" to hotelData?.hotelClass,
                    "duration" to tourData?.nights,
                    "departure_date" to tourData?.departDate?.let {
                        dateToolV2.convertTo_dd_mm_yyyy(it)
                    },
                    "destination_country" to tourData?.country?.name,
                    "destination_region" to tourData?.region?.name,
                    "flight_included" to isFlightIncluded,
                    "price" to price.toIntOrNull(),
                    "currency" to prefsDataStore.getFirstPreference(
                        PrefsDataStoreKeys.CURRENCY,
                        "kzt"
                    ),
                    "discount" to tourData?.discountPercent,
                    "pax_adults" to tourData?.tourist?.adults,
                    "pax_children" to tourData?.tourist?.child,
                    "is_splitted" to (isSplitRoom.firstOrNull() ?: false),
                    "supply_type" to tourData?.meal?.name,
                    "airlines" to airlineNames,
                    "count_rooms" to (tourData?.rooms?.size ?: 1),
                    "hotel_room_type" to tourData?.room?.name,
                ),
                eventName = "tour_click_entry_rules"
            )
        }
    }

    /**
     * Logs hunter_log_in using the shared hunter bundle. This method and the two hunter click
     * methods below differ only in event name.
     */
    fun logAuthorizationOnAddToHunter(
        fromWhichCase: String?,
        hotelData: HotelShortModel?,
        tourData: TourDetailsModel?,
        isOrderHotelFlow: Boolean,
        price: String,
        isSplitRoom: Flow<Boolean?>,
        airlinesDataFlow: Flow<TourDetailsSelectedFlightSharedDataState>
    ) {
        appScope.launch(dispatchers.default) {
            // The bundle is built inside the launched coroutine because
            // getBundleForHunterAnalyticsLog suspends while reading the flows.
            statisticsTool.logEvent(
                eventName = "hunter_log_in",
                params = getBundleForHunterAnalyticsLog(
                    fromWhichCase = fromWhichCase,
                    hotelData = hotelData,
                    tourData = tourData,
                    isOrderHotelFlow = isOrderHotelFlow,
                    price = price,
                    isSplitRoom = isSplitRoom,
                    airlinesDataFlow = airlinesDataFlow
                )
            )
        }
    }

    /**
     * Sends tour_click_select_for_hunter with the shared hunter bundle.
     */
    fun logOnClickAddToHunter(
        fromWhichCase: String?,
        hotelData: HotelShortModel?,
        tourData: TourDetailsModel?,
        isOrderHotelFlow: Boolean,
        price: String,
        isSplitRoom: Flow<Boolean?>,
        airlinesDataFlow: Flow<TourDetailsSelectedFlightSharedDataState>
    ) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "tour_click_select_for_hunter",
                params = getBundleForHunterAnalyticsLog(
                    fromWhichCase = fromWhichCase,
                    hotelData = hotelData,
                    tourData = tourData,
                    isOrderHotelFlow = isOrderHotelFlow,
                    price = price,
                    isSplitRoom = isSplitRoom,
                    airlinesDataFlow = airlinesDataFlow
                )
            )
        }
    }

    /**
     * Sends tour_click_remove_from_hunter with the shared hunter bundle.
     */
    fun logOnClickRemoveFromHunter(
        fromWhichCase: String?,
        hotelData: HotelShortModel?,
        tourData: TourDetailsModel?,
        isOrderHotelFlow: Boolean,
        price: String,
        isSplitRoom: Flow<Boolean?>,
        airlinesDataFlow: Flow<TourDetailsSelectedFlightSharedDataState>
    ) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "tour_click_remove_from_hunter",
                params = getBundleForHunterAnalyticsLog(
                    fromWhichCase = fromWhichCase,
                    hotelData = hotelData,
                    tourData = tourData,
                    isOrderHotelFlow = isOrderHotelFlow,
                    price = price,
                    isSplitRoom = isSplitRoom,
                    airlinesDataFlow = airlinesDataFlow
                )
            )
        }
    }

    /**
     * Suspends to read the two flows and returns the parameter bundle shared by the hunter events.
     * It switches to dispatchers.default itself, so callers on any dispatcher get the same
     * behaviour.
     */
    private suspend fun getBundleForHunterAnalyticsLog(
        fromWhichCase: String?,
        hotelData: HotelShortModel?,
        tourData: TourDetailsModel?,
        isOrderHotelFlow: Boolean,
        price: String,
        isSplitRoom: Flow<Boolean?>,
        airlinesDataFlow: Flow<TourDetailsSelectedFlightSharedDataState>
    ): Bundle = withContext(dispatchers.default) {
        // Uses the same airline flattening as the inline events: an empty or missing selection
        // gives null, and ["X", "Y"] gives "X, Y".
        val airlineNames: String? = airlinesDataFlow.firstOrNull()
            ?.resultedSelectedAirlineNames
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(", ")
        // Differs from the inline bundles in three ways. It adds place fixed to "tour_view" and
        // adds tour_id. It also logs price as the raw string, so "125 000" is sent unchanged here,
        // where the other events would send null. flight_included comes from !isOrderHotelFlow, as
        // in logMainButtonAction.
        bundleOf(
            "place" to "tour_view",
            "from_which_case" to fromWhichCase,
            "hotel_name" to hotelData?.name,
            "hotel_stars" to hotelData?.hotelClass,
            "duration" to tourData?.nights,
            "departure_date" to tourData?.departDate
                ?.let {
                    // Uses the same date formatting as the other events, giving null when the tour
                    // or its departure date is missing.
                    dateToolV2.convertTo_dd_mm_yyyy(it)
                },
            "destination_country" to tourData?.country?.name,
            "destination_region" to tourData?.region?.name,
            "flight_included" to !isOrderHotelFlow,
            "price" to price,
            "currency" to prefsDataStore.getFirstPreference(
                PrefsDataStoreKeys.CURRENCY,
                "kzt"
            ),
            "pax_adults" to tourData?.tourist?.adults,
            "pax_children" to tourData?.tourist?.child,
            "is_splitted" to (isSplitRoom.firstOrNull() ?: false),
            "supply_type" to tourData?.meal?.name,
            "tour_id" to tourData?.tourId,
            "count_rooms" to (tourData?.rooms?.size ?: 1),
            "hotel_room_type" to tourData?.room?.name,
            "airlines" to airlineNames,
            "discount" to tourData?.discountPercent
        )
    }
}
