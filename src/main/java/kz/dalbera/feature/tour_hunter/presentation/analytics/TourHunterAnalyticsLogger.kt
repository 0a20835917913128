/*
 * Sends tour-hunter events to StatisticsTool in coroutines launched on appScope with the default
 * dispatcher, so the public methods return at once without waiting for logging. Each public method
 * logs one named event. The tour click, remove and show-other-tours events share one parameter
 * bundle built from a TrackingTourModel and an optional price-change pair. Building that bundle
 * also formats the departure date and reads the stored currency preference, so it runs inside the
 * launched coroutine.
 */
package kz.dalbera.feature.tour_hunter.presentation.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.model.hunter.TrackingTourModel
import kz.dalbera.utils.tools.StatisticsTool

class TourHunterAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val dateToolV2: DateToolV2,
    private val prefsDataStore: IPrefsDataStore,
) {

    /**
     * The flag is inverted before logging: is_need_authorize is true when the user is not
     * authorized, so isAuthorized = false logs true.
     */
    fun logOnClickSkipOnboarding(isAuthorized: Boolean) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "tour_hunter_click_skip_onboarding",
                params = bundleOf("is_need_authorize" to !isAuthorized)
            )
        }
    }

    fun logOnClickAuthorize() {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "tour_hunter_auth",
            )
        }
    }

    /**
     * priceStatus may be null or carry an unrecognised first value, and in both cases
     * price_changes_for_today is put into the bundle as null.
     */
    fun logOnClickTour(data: TrackingTourModel, priceStatus: Pair<String, Int?>?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "tour_hunter_click_tour",
                params = getTourHunterAnalyticsBundle(data, priceStatus)
            )
        }
    }

    fun logOnClickRemoveTour(data: TrackingTourModel, priceStatus: Pair<String, Int?>?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "hunter_tour_removed_from_hunter",
                params = getTourHunterAnalyticsBundle(data, priceStatus)
            )
        }
    }

    fun logOnClickShowOtherTours(data: TrackingTourModel, priceStatus: Pair<String, Int?>?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "hunter_another_tours",
                params = getTourHunterAnalyticsBundle(data, priceStatus)
            )
        }
    }

    private suspend fun getTourHunterAnalyticsBundle(
        data: TrackingTourModel,
        priceStatus: Pair<String, Int?>?
    ): Bundle {
        // Building the bundle is moved onto the default dispatcher whatever context it is called
        // from; the launched callers above already run there.
        return withContext(dispatchers.default) {
            val tour = data.tour
            val hotelInfo = tour.hotel
            // Writes the whole model to the log each time a bundle is built.
            logUnlimited("---TourHunterAnalyticsLogger->getTourHunterAnalyticsBundle->data=${data}")
            // count_rooms treats a null rooms list as one room, and is_splitted is true only above
            // one, so rooms of size 2 gives count_rooms 2 and is_splitted true. flight_included is
            // always true. currency falls back to "kzt" when no preference is stored.
            bundleOf(
                "from_which_case" to FromWhichCase.FROM_TOUR_HUNTER.value,
                "hotel_name" to hotelInfo.name,
                "hotel_stars" to hotelInfo.hotelClass,
                "duration" to tour.nights,
                "departure_date" to dateToolV2.convertTo_dd_mm_yyyy(tour.departDate),
                "destination_country" to tour.country.name,
                "destination_region" to tour.region.name,
                "flight_included" to true,
                "price" to tour.offerPriceItem.forTour,
                "currency" to prefsDataStore.getFirstPreference(
                    preferenceKey = PrefsDataStoreKeys.CURRENCY,
                    defaultPreferenceValue = "kzt"
                ),
                "price_changes_for_today" to mapPriceChangeToAnalyticsText(priceStatus),
                "pax_adults" to tour.tourist.adults,
                "pax_children" to tour.tourist.child,
                "is_splitted" to ((tour.rooms?.size ?: 1) > 1),
                "supply_type" to tour.meal.name,
                "tour_id" to tour.tourId,
                "count_rooms" to (tour.rooms?.size ?: 1),
                "hotel_room_type" to tour.room.name,
                "is_actual" to data.isActual
            )
        }
    }

    /**
     * Only the pair's first element is read and its Int is ignored: "up", "down" and "equal" map
     * to fixed words, and anything else, including a null pair, gives null.
     */
    private fun mapPriceChangeToAnalyticsText(priceStatus: Pair<String, Int?>?): String? {
        return when (priceStatus?.first) {
            "up" -> "more_expensive"
            "down" -> "cheaper"
            "equal" -> "no_changes"
            else -> null
        }
    }
}
