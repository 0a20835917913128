/*
 * Sends hotel-listing analytics events through StatisticsTool, each one in a coroutine launched in
 * the injected scope on the default dispatcher, so callers return without waiting for the logging.
 * Most methods attach a fixed event name and, where they take any, parameters copied straight from
 * their arguments. The hotel-selection event also derives several values before logging: a
 * nights-range string, a date-flexibility flag, a formatted departure date and the stored currency
 * preference.
 */
package kz.dalbera.feature.hotels_listing.presentation.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.hotels_listing.presentation.tool.ShortsItemsUiRandomizer
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.utils.tools.StatisticsTool

/**
 * The supplied scope controls how long a pending log call can run, and cancelling it drops events
 * that have not been sent yet.
 */
class HotelsListingAnalyticsLogger(
    private val appScope: CoroutineScope,

    private val dispatchers: IDispatchersProvider,
    val statisticsTool: StatisticsTool,
    val prefsDataStore: IPrefsDataStore,
    val dateToolV2: DateToolV2
) {

    /**
     * Nothing here deduplicates, so each call logs another event whatever its name says.
     */
    fun logRecommendationsItemWithDataAppearedForTheFirstTime() {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(eventName = "listing_main_recommendation_viewed")
        }
    }

    fun logRecommendationsItemExpanded() {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(eventName = "listing_main_click_view_recs")
        }
    }

    fun logShortsBlockAppeared(blockNumber: Int) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "listing_main_state_shorts_viewed",
                bundle = bundleOf("shorts_container_position" to blockNumber)
            )
        }
    }

    /**
     * Country is read from the second component of its pair, while the other pair-typed fields use
     * the first. A null hotelName or numOfViews is put into the bundle as a null value rather than
     * being left out.
     */
    fun logShortClicked(
        hotelName: String?,
        posInsideBlock: Int,
        blockNumber: Int,
        uiData: ShortsItemsUiRandomizer.ShortElementUiSetupData,
        numOfViews: Int?
    ) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "listing_main_click_stories",
                bundle = bundleOf(
                    "hotel_name" to hotelName,
                    "shorts_card_position" to posInsideBlock,
                    "shorts_container_position" to blockNumber,
                    "country" to uiData.countryData.second,
                    "is_discount_sticker_shown" to uiData.discountData.first,
                    "is_hot_tour_sticker_shown" to uiData.isHotIndicatorVisible,
                    "is_stars_sticker_shown" to uiData.hotelStarsData.first,
                    "shown_title" to uiData.hotelNameData.first,
                    "is_price_shown" to uiData.priceData.first,
                    "is_pax_duration_supply_shown" to uiData.filtersData.first,
                    "views" to numOfViews
                )
            )
        }
    }

    fun logSelectedHotel(
        fromWhichCase: String?,
        hotelName: String?,
        hotelRating: String?,
        hotelStars: String?,
        hotelCountryName: String?,
        hotelRegionName: String?,
        hotelPrice: String?,
        hotelDiscountPercent: String?,
        hotelBeachType: String?,
        hotelSeaLine: String?,
        hotelReviewsCount: String?,
        hotelPhotosCount: String?,
        searchParamsModel: TourSearchParamsModel?,
        isOrderHotelFlow: Boolean,
        isRecommended: Boolean,
        isSplitRooms: Boolean?
    ) {
        appScope.launch(dispatchers.default) {
            // With no search params both sides are null and compare equal, giving false; otherwise
            // any difference between dateFrom and dateTo marks the dates as flexible.
            val isDateFlexible = searchParamsModel?.dateFrom != searchParamsModel?.dateTo
            // For example, nightsFrom 7 and nightsTo 10 give "7 - 10", and 7 and 7 give "7"; with
            // no search params both are null, so the string becomes "null".
            val nightsRange = (searchParamsModel?.nightsFrom to searchParamsModel?.nightsTo)
                .let { nightsRangePair ->
                    val rangeFrom = nightsRangePair.first
                    val rangeTo = nightsRangePair.second

                    if (rangeFrom == rangeTo) {
                        "$rangeFrom"
                    } else {
                        "$rangeFrom - $rangeTo"
                    }
                }

            // Price is only sent when hotelPrice parses as a whole Int; a value such as "12 500"
            // or "99.5" becomes null. The currency lookup passes "kzt" as its fallback.
            // flight_included is the inverse of isOrderHotelFlow, pax_children is the size of the
            // ages list (0 when absent), and a null isSplitRooms is logged as false.
            statisticsTool.logEvent(
                eventName = "listing_main_hotel_selected",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "hotel_name" to hotelName,
                    "hotel_rate" to hotelRating,
                    "hotel_stars" to hotelStars,
                    "duration" to nightsRange,
                    "is_date_flexible" to isDateFlexible,
                    "departure_date" to searchParamsModel?.dateFrom?.let { dateToolV2.convertTo_dd_mm_yyyy(it) },
                    "destination_country" to hotelCountryName,
                    "destination_region" to hotelRegionName,
                    "flight_included" to !isOrderHotelFlow,
                    "is_personal_recommended" to isRecommended,
                    "price" to hotelPrice?.toIntOrNull(),
                    "currency" to prefsDataStore.getFirstPreference(PrefsDataStoreKeys.CURRENCY, "kzt"),
                    "discount" to hotelDiscountPercent,
                    "beach" to hotelBeachType,
                    "distance_to_sea" to hotelSeaLine,
                    "photo_counter" to hotelPhotosCount,
                    "pax_adults" to searchParamsModel?.adultsAmount,
                    "pax_children" to (searchParamsModel?.childrenAges?.size ?: 0),
                    "is_splitted" to (isSplitRooms == true),
                    "total_reviews" to hotelReviewsCount
                )
            )
        }
    }
}
