/*
 * Sends analytics events for the tour order form: the screen opening, booking attempts and
 * results, passport capture steps, comments, FAQ and cancellation actions. Each public method
 * starts a coroutine on the injected application scope with the default dispatcher and hands an
 * event name plus a bundle to StatisticsTool, so callers never wait. The tour-related methods
 * build one shared set of fields from a TourDetailsModel, the stored currency preference and the
 * first values of two flows. Because every call launches its own coroutine, events from calls made
 * back to back may be logged out of call order.
 */
package kz.dalbera.feature.tour_order_fill.presentation.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.presentation.screens.tour_order.state.TourDetailsSelectedFlightSharedDataState
import kz.dalbera.utils.tools.StatisticsTool

/**
 * Holds no mutable state. appScope owns every launched job, so an event can still be logged after
 * the screen that asked for it is gone. prefsDataStore supplies the currency and dateToolV2
 * formats the departure date.
 */
class TourOrderFillAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val dateToolV2: DateToolV2,
    private val prefsDataStore: IPrefsDataStore
) {

    /**
     * Logs "order_state_screen_opened" with the full tour field set. A null tourData leaves the
     * tour fields null, but "flight_included", "is_splitted" and "count_rooms" still get values
     * from the arguments or their defaults.
     */
    fun logScreenAppeared(
        fromWhichCase: String?,
        isOrderHotelFlow: Boolean,
        tourData: TourDetailsModel?,
        isSplitRoom: Flow<Boolean?>,
        airlinesDataFlow: Flow<TourDetailsSelectedFlightSharedDataState>,
    ) {
        // The block suspends on the preference read and on both flows, so it runs in the
        // background rather than on the caller's thread. If either flow never emits, the coroutine
        // stays suspended and the event is never sent.
        appScope.launch(dispatchers.default) {
            // "is_splitted" takes only the first emission of isSplitRoom, and a null or empty flow
            // gives false. "airlines" becomes null when the name list is empty, otherwise it is
            // joined with ", ", so ["A", "B"] gives "A, B". "count_rooms" falls back to 1 when
            // rooms is null.
            statisticsTool.logEvent(
                eventName = "order_state_screen_opened",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "hotel_name" to tourData?.hotel?.name,
                    "hotel_stars" to tourData?.hotel?.hotelClass,
                    "duration" to tourData?.nights,
                    "departure_date" to tourData?.departDate?.let { dateToolV2.convertTo_dd_mm_yyyy(it) },
                    "destination_country" to tourData?.country?.name,
                    "destination_region" to tourData?.region?.name,
                    "flight_included" to !isOrderHotelFlow,
                    "price" to tourData?.offerPriceItem?.forTour,
                    "currency" to prefsDataStore.getFirstPreference(PrefsDataStoreKeys.CURRENCY, "kzt"),
                    "discount" to tourData?.discountPercent,
                    "pax_adults" to tourData?.tourist?.adults,
                    "pax_children" to tourData?.tourist?.child,
                    "is_splitted" to (isSplitRoom.firstOrNull() ?: false),
                    "supply_type" to tourData?.meal?.name,
                    "airlines" to airlinesDataFlow.firstOrNull()?.resultedSelectedAirlineNames?.takeIf { it.isNotEmpty() }?.joinToString(),
                    "count_rooms" to (tourData?.rooms?.count() ?: 1),
                    "hotel_room_type" to tourData?.room?.name
                )
            )
        }
    }

    /**
     * Logs "order_booking_created" once a booking exists. It carries the same fields as the screen
     * event plus the package id, which is sent twice: as "tour_package_id" and again as
     * "af_order_id".
     */
    fun logReserveTourResult(
        fromWhichCase: String?,
        tourPackageId: Int?,
        isOrderHotelFlow: Boolean,
        tourData: TourDetailsModel?,
        isSplitRoom: Flow<Boolean?>,
        airlinesDataFlow: Flow<TourDetailsSelectedFlightSharedDataState>,
    ) {
        appScope.launch(dispatchers.default) {
            // The currency is read once here so that "currency" and "af_currency" in the same
            // bundle always match. The other methods read it inline.
            val currency = prefsDataStore.getFirstPreference(PrefsDataStoreKeys.CURRENCY, "kzt")
            // This is the only call in the class that passes sendToAppsflyer = true. The "af_"
            // keys at the end repeat the package id, price and currency under the names that the
            // AppsFlyer send path is given.
            statisticsTool.logEvent(
                eventName = "order_booking_created",
                bundle = bundleOf(
                    "tour_package_id" to tourPackageId,
                    "from_which_case" to fromWhichCase,
                    "hotel_name" to tourData?.hotel?.name,
                    "hotel_stars" to tourData?.hotel?.hotelClass,
                    "duration" to tourData?.nights,
                    "departure_date" to tourData?.departDate?.let { dateToolV2.convertTo_dd_mm_yyyy(it) },
                    "destination_country" to tourData?.country?.name,
                    "destination_region" to tourData?.region?.name,
                    "flight_included" to !isOrderHotelFlow,
                    "price" to tourData?.offerPriceItem?.forTour,
                    "currency" to currency,
                    "discount" to tourData?.discountPercent,
                    "pax_adults" to tourData?.tourist?.adults,
                    "pax_children" to tourData?.tourist?.child,
                    "is_splitted" to (isSplitRoom.firstOrNull() ?: false),
                    "supply_type" to tourData?.meal?.name,
                    "airlines" to airlinesDataFlow.firstOrNull()?.resultedSelectedAirlineNames?.takeIf { it.isNotEmpty() }?.joinToString(),
                    "count_rooms" to (tourData?.rooms?.count() ?: 1),
                    "hotel_room_type" to tourData?.room?.name,
                    "af_order_id" to tourPackageId,
                    "af_price" to tourData?.offerPriceItem?.forTour,
                    "af_currency" to currency
                ),
                sendToAppsflyer = true
            )
        }
    }

    /**
     * Logs a booking attempt. The fields are the same as in logScreenAppeared, and only the event
     * name differs.
     */
    fun logReserveTourEvent(
        fromWhichCase: String?,
        isOrderHotelFlow: Boolean,
        tourData: TourDetailsModel?,
        isSplitRoom: Flow<Boolean?>,
        airlinesDataFlow: Flow<TourDetailsSelectedFlightSharedDataState>,
    ) {
        appScope.launch(dispatchers.default) {
            // The name depends on the flow. isOrderHotelFlow = true gives "order_booking_hotel",
            // false gives "order_booking". "flight_included" below is always the opposite of that
            // flag.
            statisticsTool.logEvent(
                eventName = "order_booking${if (isOrderHotelFlow) "_hotel" else ""}",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "hotel_name" to tourData?.hotel?.name,
                    "hotel_stars" to tourData?.hotel?.hotelClass,
                    "duration" to tourData?.nights,
                    "departure_date" to tourData?.departDate?.let { dateToolV2.convertTo_dd_mm_yyyy(it) },
                    "destination_country" to tourData?.country?.name,
                    "destination_region" to tourData?.region?.name,
                    "flight_included" to !isOrderHotelFlow,
                    "price" to tourData?.offerPriceItem?.forTour,
                    "currency" to prefsDataStore.getFirstPreference(PrefsDataStoreKeys.CURRENCY, "kzt"),
                    "discount" to tourData?.discountPercent,
                    "pax_adults" to tourData?.tourist?.adults,
                    "pax_children" to tourData?.tourist?.child,
                    "is_splitted" to (isSplitRoom.firstOrNull() ?: false),
                    "supply_type" to tourData?.meal?.name,
                    "airlines" to airlinesDataFlow.firstOrNull()?.resultedSelectedAirlineNames?.takeIf { it.isNotEmpty() }?.joinToString(),
                    "count_rooms" to (tourData?.rooms?.count() ?: 1),
                    "hotel_room_type" to tourData?.room?.name
                )
            )
        }

    }

    /**
     * Logs "screenshot" with the screen class the caller passes in. This method does not detect
     * screenshots itself.
     */
    fun screenshotEvent(fromWhichCase: String?, screenClass: String) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "screenshot",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "screen_class" to screenClass
                )
            )
        }
    }

    /**
     * Logs a generic "screen_view". screenClass and fromWhichCase default to null and are still
     * put in the bundle under their keys.
     */
    fun screenViewEvent(
        screenName: String,
        screenClass: String? = null,
        fromWhichCase: String? = null,
    ) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "screen_view",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "screen_name" to screenName,
                    "screen_class" to screenClass,
                )
            )
        }
    }

    /**
     * Logs the tap on the FAQ button. fromWhichCase defaults to null here, unlike the passport and
     * comment methods, which require it.
     */
    fun clickFaqButtonOrderEvent(
        fromWhichCase: String? = null,
    ) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_tourists_faq",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    /**
     * Logs opening the comment input, which is separate from submitting it in
     * orderCommentClickAdd.
     */
    fun orderClickAddComment(fromWhichCase: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_click_add_comment",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    /**
     * Logs a submitted comment. The text, which may be null, goes into the bundle exactly as
     * given, with no trimming or length limit applied here.
     */
    fun orderCommentClickAdd(fromWhichCase: String?, comment: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_comment_click_add",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "comment" to comment
                )
            )
        }
    }

    /**
     * Logs the request to add another tourist to the order.
     */
    fun orderTouristsAddTourist(fromWhichCase: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_tourists_add_tourist",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    /**
     * The passport methods from here on each log one fixed event name with only "from_which_case".
     * Each one marks a source choice, a recognition state or a confirmation in the passport step.
     */
    fun orderPassportsClickOpenCamera(fromWhichCase: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_passports_click_open_camera",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    /**
     * Logs the choice of picking a passport image from the gallery.
     */
    fun orderPassportsClickOpenGallery(fromWhichCase: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_passports_click_open_gallery",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    /**
     * Logs the choice of picking a PDF as the passport source.
     */
    fun orderPassportsClickOpenPdf(fromWhichCase: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_passports_click_open_pdf",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    /**
     * Logs the choice of entering passport data by hand instead of scanning it.
     */
    fun orderPassportsClickAddManually(fromWhichCase: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_passports_click_add_manually",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    /**
     * Logs that passport recognition has started. orderPassportsStateRecognized and
     * orderPassportsErrorNotRecognized log its outcomes.
     */
    fun orderPassportsStateRecognizing(fromWhichCase: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_passports_state_recognizing",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    /**
     * The only passport event with an extra field: the caller's mimeType is stored under
     * "file_type", so failures can be grouped by file kind.
     */
    fun orderPassportsErrorNotRecognized(fromWhichCase: String?, mimeType: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_passports_error_not_recognized",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "file_type" to mimeType
                )
            )
        }
    }

    /**
     * Logs the choice of filling a tourist from previously saved data.
     */
    fun orderPassportsClickSavedTourist(fromWhichCase: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_passports_click_saved_tourist",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    /**
     * Logs the user confirming the recognized passport data as correct.
     */
    fun orderPassportsClickAllRight(fromWhichCase: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_passports_click_all_right",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    /**
     * Logs a successful recognition. Callers log either this or the error event for each attempt.
     */
    fun orderPassportsStateRecognized(fromWhichCase: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_passports_state_recognized",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    /**
     * Logs the user choosing to correct the recognized passport data.
     */
    fun orderPassportsClickEdit(fromWhichCase: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_passports_click_edit",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    /**
     * Logs "order_cancel_click_add_to_hunter" with almost the same fields as the booking events,
     * plus "tour_id". Unlike the other methods, "count_rooms" has no fallback here, so a null
     * rooms gives null rather than 1.
     */
    fun logOnClickAddToHunterOnCancelOrder(
        fromWhichCase: String?,
        isOrderHotelFlow: Boolean,
        tourData: TourDetailsModel?,
        isSplitRoom: Flow<Boolean?>,
        airlinesDataFlow: Flow<TourDetailsSelectedFlightSharedDataState>,
    ) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_cancel_click_add_to_hunter",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "hotel_name" to tourData?.hotel?.name,
                    "hotel_stars" to tourData?.hotel?.hotelClass,
                    "duration" to tourData?.nights,
                    "departure_date" to tourData?.departDate?.let { dateToolV2.convertTo_dd_mm_yyyy(it) },
                    "destination_country" to tourData?.country?.name,
                    "destination_region" to tourData?.region?.name,
                    "flight_included" to !isOrderHotelFlow,
                    "price" to tourData?.offerPriceItem?.forTour,
                    "currency" to prefsDataStore.getFirstPreference(PrefsDataStoreKeys.CURRENCY, "kzt"),
                    "pax_adults" to tourData?.tourist?.adults,
                    "pax_children" to tourData?.tourist?.child,
                    "is_splitted" to (isSplitRoom.firstOrNull() ?: false),
                    "supply_type" to tourData?.meal?.name,
                    "tour_id" to tourData?.tourId,
                    "count_rooms" to tourData?.rooms?.count(),
                    "hotel_room_type" to tourData?.room?.name,
                    "airlines" to airlinesDataFlow.firstOrNull()?.resultedSelectedAirlineNames?.takeIf { it.isNotEmpty() }?.joinToString(),
                    "discount" to tourData?.discountPercent
                )
            )
        }
    }
}
