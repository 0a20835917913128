/*
 * Turns user actions and failures on the hot tours listing screen into named statistics events.
 * Each public method launches a coroutine in the injected appScope on the default dispatcher from
 * dispatchers, and then returns without waiting. The event is built and sent inside that
 * coroutine. Parameters are packed into a Bundle with bundleOf. Only hotel selection reads the
 * currency from preferences and formats a date with dateToolV2. The class keeps no state between
 * calls, so the methods can be called in any order.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.HotOffersHotelHotTourResponseModel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.item.HotToursV2DepartSelectorItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.item.HotToursV2DestinationSelectorItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems
import kz.dalbera.utils.tools.StatisticsTool
import retrofit2.HttpException

class HotToursListingV2AnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    val statisticsTool: StatisticsTool,
    val preferences: HtKzAppPreferences,
    val dateToolV2: DateToolV2
) {

    /**
     * Sends only the event name, with no params bundle, as do the other two parameterless error
     * and click loggers.
     */
    fun onClickOpenDepartCitySelector() {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(eventName = "hot_tours_click_city")
        }
    }

    fun onClickOpenDestinationCountrySelector() {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(eventName = "hot_tours_click_country")
        }
    }

    /**
     * Only the city name is read from the applied depart item and logged under chosen_city.
     */
    fun onApplySelectedDepart(
        selectedDepartSelectorCityItem: HotToursV2DepartSelectorItems.DepartSelectorCityItem
    ) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "hot_tours_action_city_chosen",
                params =
                    bundleOf(
                        "chosen_city" to
                            selectedDepartSelectorCityItem.data.cityName
                    )
            )
        }
    }

    fun onApplySelectedDestination(
        selectedDestinationSelectorItems: List<HotToursV2DestinationSelectorItems>,
    ) {
        appScope.launch(dispatchers.default) {
            // The country items are collected from the whole list, whether selected or not, so a
            // selected "all" item reports every country shown and not just the ticked ones.
            val allCountryItems =
                selectedDestinationSelectorItems
                    .filterIsInstance<HotToursV2DestinationSelectorItems.DestinationSelectorCountryItem>()

            // The "all" item expands to every country in the list
            val chosenCountriesNames: List<String> =
                selectedDestinationSelectorItems
                    .filter { it.isSelected }
                    .flatMap {
                        // The when covers all three item subtypes, and the bottom space item adds
                        // no names. Example: if the list is [all (selected), country A, country
                        // B], the result is [A, B]. If "all" and A are both selected, the result
                        // is [A, B, A], since duplicates are kept.
                        when (it) {
                            is HotToursV2DestinationSelectorItems.DestinationSelectorAdditionalBottomSpaceItem ->
                                emptyList()

                            is HotToursV2DestinationSelectorItems.DestinationSelectorAllSelectorItem ->
                                allCountryItems.map { countryItem ->
                                    countryItem.data.countryName
                                }

                            is HotToursV2DestinationSelectorItems.DestinationSelectorCountryItem ->
                                listOf(it.data.countryName)
                        }
                    }

            // The counter is the size of the expanded list, so repeated names are counted each
            // time. In the second example above it is 3.
            statisticsTool.logEvent(
                eventName = "hot_tours_action_country_chosen",
                params =
                    bundleOf(
                        "chosen_country" to chosenCountriesNames,
                        "chosen_country_counter" to chosenCountriesNames.size
                    )
            )
        }
    }

    /**
     * The caller passes the names already resolved, so unlike onApplySelectedDestination, no "all"
     * expansion or counter is applied here.
     */
    fun onNothingFoundForSelectedFilters(
        selectedDepartCityName: String,
        selectedDestinationCountriesNames: List<String>
    ) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "hot_tours_error_nothing_found",
                params =
                    bundleOf(
                        "chosen_city" to selectedDepartCityName,
                        "chosen_country" to selectedDestinationCountriesNames
                    )
            )
        }
    }

    fun onErrorNoHotToursAtAll() {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(eventName = "hot_tours_error_no_tours")
        }
    }

    fun onApiError(
        errorException: Exception?,
        apiRoute: String
    ) {
        appScope.launch(dispatchers.default) {
            // Only a retrofit HttpException carries an HTTP status. Any other exception, or null,
            // leaves typedException null.
            val typedException =
                when (errorException) {
                    is HttpException -> errorException
                    else -> null
                }

            // error_code is null unless the error was an HttpException; for a 404 response it
            // would be 404. error_message uses the HttpException's message first, then falls back
            // to the original exception's message. Both are null when errorException is null. The
            // route is always logged as given.
            statisticsTool.logEvent(
                eventName = "hot_tours_error_backend",
                params =
                    bundleOf(
                        "error_code" to
                            typedException?.code(),
                        "error_message" to
                            (typedException?.message ?: errorException?.message),
                        "route" to apiRoute
                    )
            )
        }
    }

    fun onApplySelectedHotel(
        hotelData: HotToursV2HotelsItems.HotelItem,
        hotelFirstHotTourData: HotOffersHotelHotTourResponseModel
    ) {
        appScope.launch(dispatchers.default) {
            // The dates are treated as flexible when the depart and return values differ by
            // equality. Identical values give false.
            val isDatesFlexible =
                hotelFirstHotTourData.dateData.departDate !=
                    hotelFirstHotTourData.dateData.returnDate

            // Only the depart date is converted, and dateToolV2 decides the exact output format.
            // The return date is used only in the flexibility check above.
            val convertedToDdMmYyyyFormatDepartDate =
                dateToolV2.convertTo_dd_mm_yyyy(
                    hotelFirstHotTourData
                        .dateData
                        .departDate
                )

            // Values are mixed from the hotel list item and from its first hot tour, which
            // supplies nights, meal, price, discount and adults. pax_children is fixed at 0,
            // is_splitted at false and flight_included at true, and none of these is read from
            // data. The currency is read from preferences when the event is built, not when the
            // hotel was shown.
            statisticsTool.logEvent(
                eventName = "listing_main_hotel_selected",
                params =
                    bundleOf(
                        "from_which_case" to
                            FromWhichCase.FROM_MAIN_SEARCH_HOT_TOURS_V2.value,
                        "hotel_name" to hotelData.data.hotelName,
                        "hotel_rate" to
                            hotelData
                                .data
                                .hotelRatingData
                                .bookingRating,
                        "hotel_stars" to
                            hotelData
                                .data
                                .stars,
                        "is_date_flexible" to isDatesFlexible,
                        "duration" to
                            hotelFirstHotTourData
                                .dateData
                                .nights,
                        "destination_country" to
                            hotelData
                                .data
                                .hotelCountryName,
                        "destination_region" to
                            hotelData
                                .data
                                .hotelRegionName,
                        "supply_type" to
                            hotelFirstHotTourData
                                .otherData
                                .meal,
                        "price" to hotelFirstHotTourData.priceData.price,
                        "currency" to preferences.getCurrency(),
                        "discount" to
                            hotelFirstHotTourData
                                .priceData
                                .discountPercent,
                        "beach" to
                            hotelData
                                .data
                                .hotelFeatures
                                .beachType,
                        "distance_to_sea" to
                            hotelData
                                .data
                                .hotelFeatures
                                .seaLine,
                        "photo_counter" to
                            hotelData
                                .data
                                .hotelMediaData
                                .photosCount,
                        "departure_date" to convertedToDdMmYyyyFormatDepartDate,
                        "pax_adults" to
                            hotelFirstHotTourData
                                .otherData
                                .adults,
                        "pax_children" to 0,
                        "is_splitted" to false,
                        "total_reviews" to
                            hotelData
                                .data
                                .hotelRatingData
                                .bookingReviewsCount,
                        "flight_included" to true
                    )
            )
        }
    }
}
