/*
 * Sends a hotel-selection analytics event built from listing fields and an optional tour, without
 * blocking the caller. The flexible-date flag is computed on the calling thread, then a coroutine
 * on the app scope reads the currency preference and hands the bundle to statisticsTool.
 */
package kz.dalbera.presentation.screens.hot_hotels_list.analytics

import androidx.core.os.bundleOf
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.tools.StatisticsTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HotHotelsAnalyticsLogger(
	private val appScope: CoroutineScope,
	private val dispatchers: IDispatchersProvider,
	private val statisticsTool: StatisticsTool,
	private val prefsDataStore: IPrefsDataStore,
	private val dateToolV2: DateToolV2,
) {

	fun logSelectedHotel(
		fromWhichCase: String?,
		hotelName: String?,
		hotelRating: String?,
		hotelStars: String?,
		hotelCountryName: String?,
		hotelRegionName: String?,
		hotelPrice: Int?,
		hotelDiscountPercent: String?,
		hotelBeachType: String?,
		hotelSeaLine: String?,
		hotelReviewsCount: String?,
		hotelPhotosCount: String?,
		tourData: TourModel?,
	) {
		// With tourData null both sides are null, so the flag is false; a tour whose dateFrom and
		// dateTo differ gives true.
		val isFlexibleDate = tourData?.dateFrom != tourData?.dateTo

		// The coroutine runs on appScope, not the screen's scope, so the event can still be sent
		// after the screen closes; the caller gets no result or error back.
		appScope.launch(context = dispatchers.default) {
			// Null arguments stay as null bundle values; only pax_children defaults to 0, and
			// currency is read with kzt given as its default. The is_personal_recommended,
			// is_splitted and flight_included values are the same for every event.
			statisticsTool.logEvent(
				eventName = "listing_main_hotel_selected",
				params = bundleOf(
					"from_which_case" to fromWhichCase,
					"hotel_name" to hotelName,
					"hotel_rate" to hotelRating,
					"hotel_stars" to hotelStars,
					"destination_country" to hotelCountryName,
					"destination_region" to hotelRegionName,
					"price" to hotelPrice,
					"discount" to hotelDiscountPercent,
					"beach" to hotelBeachType,
					"distance_to_sea" to hotelSeaLine,
					"total_reviews" to hotelReviewsCount,
					"photo_counter" to hotelPhotosCount,
					"duration" to tourData?.nights,
					"departure_date" to tourData?.dateFrom?.let { dateToolV2.convertTo_dd_mm_yyyy(it) },
					"pax_adults" to tourData?.touristAdult,
					"pax_children" to (tourData?.touristChild ?: 0),
					"is_personal_recommended" to false,
					"is_splitted" to false,
					"flight_included" to true,
					"is_date_flexible" to isFlexibleDate,
					"currency" to prefsDataStore.getFirstPreference(
						preferenceKey = PrefsDataStoreKeys.CURRENCY,
						defaultPreferenceValue = "kzt"
					)
				)
			)
		}
	}
}
