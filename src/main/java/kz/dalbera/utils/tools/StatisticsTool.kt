/*
 * Turns UI actions into analytics events: each public method picks an event name, packs its
 * arguments into a Bundle through params and calls one of the logEvent overloads. Those overloads
 * launch a coroutine on a private IO scope that passes the name, this instance, an AppsFlyer flag,
 * the bundle and a key prefix to logEventSuspend, so callers return at once. The four logger
 * clients are created when the tool is built and kept in public fields. customerUserId and
 * setUserId set user ids rather than logging events, the first on AppsFlyer, the second in
 * preferences and Firebase.
 */
package kz.dalbera.utils.tools

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kz.dalbera.data.storage.local.HtKzAppPreferences

/**
 * The app's analytics hub. Every event is built here with the parameters its caller gives and
 * handed to logEventSuspend, which sends it on to Firebase Analytics, Facebook, AppsFlyer and
 * Amplitude. Event names are the method names in snake case.
 */
class StatisticsTool(
    val context: Context,
    val preferences: HtKzAppPreferences,
) {

    /**
     * All four clients are created eagerly in the constructor, so building a StatisticsTool needs
     * a usable Context.
     */
    val googleLogger: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * A new Facebook logger is made for each StatisticsTool, bound to the context given here.
     */
    val facebookLogger: AppEventsLogger = AppEventsLogger.newLogger(context)
    /**
     * AppsFlyerLib.getInstance returns the process-wide instance, so the customer id set below is
     * shared with any other code using it.
     */
    val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()
    /**
     * Built from applicationContext, so this client does not hold the possibly shorter-lived
     * context passed to the constructor.
     */
    val amplitude = Amplitude(
        Configuration(
            apiKey = AMPLITUDE_API_KEY,
            context = context.applicationContext,
            loggerProvider = AmplitudeLoggerProvider()
        )
    )

    // Events are sent off the caller's thread; one failed send does not stop the others.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The CRM id of the signed-in client; AppsFlyer attributes later events to it.
     */
    var customerUserId: String? = null
        set(value) {
            // The value is kept first so the getter returns it even if the AppsFlyer call throws.
            field = value
            // Null is forwarded as is, not filtered out.
            appsFlyer.setCustomerUserId(value)
        }

    // region general events

    fun logEvent(eventName: String, params: Bundle) = logEvent(eventName, bundle = params)

    /**
     * With sendToAppsflyer the "af_" parameters go to AppsFlyer only and the rest to the other
     * loggers.
     */
    fun logEvent(eventName: String, bundle: Bundle = Bundle(), sendToAppsflyer: Boolean = false) {
        // The launched Job is not kept, so callers cannot wait for the send or cancel it; because
        // Dispatchers.IO uses several threads, two events logged one after the other may be sent
        // in either order.
        scope.launch {
            // The empty key means the event name is used without a prefix.
            logEventSuspend(eventName, this@StatisticsTool, sendToAppsflyer, bundle, "")
        }
    }

    /**
     * The event is logged as key + event: key is the prefix of the screen or feature.
     */
    fun logEvent(key: String?, event: String, bundle: Bundle = Bundle()) {
        // A call with two Strings, such as logEvent("a", "b"), resolves here: the first String is
        // the key and the second the event.
        scope.launch {
            // A null key becomes the empty string, and the AppsFlyer flag is fixed to false on
            // this path; note that event goes first and key last in the call.
            logEventSuspend(event, this@StatisticsTool, false, bundle, key.orEmpty())
        }
    }

    /**
     * A null fromWhichCase is still stored, as a null value under its key.
     */
    fun screenViewEvent(screenName: String, screenClass: String, fromWhichCase: String? = null, bundle: Bundle = Bundle()) {
        // putAll runs after the fixed keys, so a caller bundle holding screen_name, screen_class
        // or from_which_case replaces the value built from the arguments.
        logEvent(
            SCREEN_VIEW,
            params(
                SCREEN_NAME to screenName,
                SCREEN_CLASS to screenClass,
                FROM_WHICH_CASE to fromWhichCase
            ).apply { putAll(bundle) }
        )
    }

    /**
     * Shares the event name "screenshot" with onScreenshotDetection; the two differ only in their
     * parameter keys.
     */
    fun screenshotEvent(screenName: String, searchType: String? = null) =
        logEvent("screenshot", params(SCREEN_NAME to screenName, "search_type" to searchType))

    /**
     * Sends only screen_class, where screenshotEvent sends screen_name and search_type.
     */
    fun onScreenshotDetection(screenClass: String) =
        logEvent("screenshot", params(SCREEN_CLASS to screenClass))

    /**
     * No parameters: the default empty Bundle is sent and the AppsFlyer flag stays false.
     */
    fun sessionStart() = logEvent("session_start")

    /**
     * Same path as sessionStart, with no parameters.
     */
    fun firstOpen() = logEvent("first_open")

    /**
     * Only records the event; it does not set any user id.
     */
    fun login() = logEvent("login")

    /**
     * Stores the id that later events are attributed to and tells Firebase.
     */
    fun setUserId(@Suppress("UNUSED_PARAMETER") activity: Activity, userId: String) {
        // The activity argument is not read; the id goes to preferences before Firebase, and
        // neither AppsFlyer nor customerUserId is touched.
        preferences.setUserId(userId)
        // Firebase ties later events to this id.
        googleLogger.setUserId(userId)
    }

    /**
     * The web view bundle is passed on unchanged; it does not go through params, so its lists and
     * objects are not turned into text.
     */
    fun logEventWebView(event: String, bundleParams: Bundle) = logEvent(event, bundleParams)

    // endregion

    // region chat and notifications

    fun logEventOpenChat(fromWhichCase: String?, button: String) =
        logEvent("open_chat", params(FROM_WHICH_CASE to fromWhichCase, "button" to button))

    /**
     * A null fromWhichCase is sent as a null value, not left out.
     */
    fun logEventCloseChat(fromWhichCase: String?) = logEvent("close_chat", params(FROM_WHICH_CASE to fromWhichCase))

    /**
     * Only from_which_case is sent; open_chat also sends the button.
     */
    fun eventOpenChatFromManager(fromWhichCase: String?) =
        logEvent("open_chat_from_manager", params(FROM_WHICH_CASE to fromWhichCase))

    /**
     * Logs the opening of the notification list, while open_current_notification also carries the
     * notification id.
     */
    fun logEventOpenNotification(screenClass: String) =
        logEvent("open_notification", params(SCREEN_CLASS to screenClass))

    /**
     * The id is kept if it is a number, String or Boolean and converted to its toString text
     * otherwise.
     */
    fun logEventOpenCurrentNotification(screenClass: String, id: Any?) =
        logEvent("open_current_notification", params(SCREEN_CLASS to screenClass, "id" to id))

    /**
     * Sent with no parameters, so the chosen language is not part of the event.
     */
    fun logEventChangeLanguage() = logEvent("change_language")

    // endregion

    // region search form

    fun logEventShowRecommendation(isUseHotToursListingV2: Boolean) =
        logEvent("show_recommendation", params("is_use_hot_tours_listing_v2" to isUseHotToursListingV2))

    /**
     * No parameters.
     */
    fun hotelSearchSection() = logEvent("hotel_search_section")

    /**
     * The regions list is joined with ", ", so listOf("A", "B") arrives as the text "A, B".
     */
    fun selectDeparture(countryCode: String, regions: List<String>) =
        logEvent("select_departure", params("country_code" to countryCode, "regions" to regions))

    /**
     * One String parameter under the key country.
     */
    fun selectDestinationCountry(country: String) = logEvent("select_destination_country", params("country" to country))

    /**
     * Joined into one String, like the regions in selectDeparture.
     */
    fun selectDestinationRegion(regions: List<String>) = logEvent("select_destination_region", params("regions" to regions))

    /**
     * An Int or Long date stays a number; another object, such as a date class, is sent as its
     * toString text.
     */
    fun selectDate(date: Any?, isPeriod: Boolean) = logEvent("select_date", params("date" to date, "is_period" to isPeriod))

    /**
     * Nights arrive as text, not as a number.
     */
    fun selectDuration(nights: String) = logEvent("select_duration", params("nights" to nights))

    /**
     * Uses the same keys as select_tours_tour_list; only the event name tells the two screens
     * apart.
     */
    fun selectTouristsDefault(adults: Int, children: Int) =
        logEvent("select_tourists_default", params("adults" to adults, "children" to children))

    /**
     * The parameter names differ from selectTouristsDefault, but the keys are the same adults and
     * children.
     */
    fun selectTouristsTourList(adultsCount: Int, childrenCount: Int) =
        logEvent("select_tourists_tour_list", params("adults" to adultsCount, "children" to childrenCount))

    /**
     * The plus and minus events for adults carry no count; only the child events carry the age.
     */
    fun touristsAdultPlusDefault() = logEvent("tourists_adult_plus_default")

    /**
     * No parameters.
     */
    fun touristsAdultMinusDefault() = logEvent("tourists_adult_minus_default")

    /**
     * An Int age stays a number; null is sent as a null value.
     */
    fun touristsChildPlusDefault(age: Any?) = logEvent("tourists_child_plus_default", params("age" to age))

    /**
     * Same conversion as the plus event.
     */
    fun touristsChildMinusDefault(age: Any?) = logEvent("tourists_child_minus_default", params("age" to age))

    /**
     * Elements are joined through their toString, so a null element shows as "null": listOf(3,
     * null) becomes "3, null".
     */
    fun selectMeals(meals: List<Any?>) = logEvent("select_meals", params("meals" to meals))

    /**
     * Joined the same way as the meals.
     */
    fun selectHotelRatings(ratings: List<Any?>) = logEvent("select_hotel_ratings", params("ratings" to ratings))

    /**
     * The raw query text is sent.
     */
    fun selectSearchResultAll(query: String) = logEvent("select_search_result_all", params("query" to query))

    /**
     * Same shape as select_search_result_all, under another event name.
     */
    fun selectSearchResultRegion(query: String) = logEvent("select_search_result_region", params("query" to query))

    /**
     * Both values are Strings and go through unchanged.
     */
    fun selectHotDepart(departIcaoCode: String, departName: String) =
        logEvent("select_hot_depart", params("depart_icao_code" to departIcaoCode, "depart_name" to departName))

    /**
     * One String under country.
     */
    fun selectHotDestinationCountry(country: String) = logEvent("select_hot_destination_country", params("country" to country))

    /**
     * The four Any? values are kept when they are numbers, Strings or Booleans and turned into
     * text otherwise.
     */
    fun selectHotHotelCategory(name: Any?, minPrice: Any?, remainingDays: Any?, discountPercent: Any?) =
        logEvent(
            "select_hot_hotel_category",
            params("name" to name, "min_price" to minPrice, "remaining_days" to remainingDays, "discount_percent" to discountPercent)
        )

    /**
     * The text is sent as given.
     */
    fun oopsEvent(text: String) = logEvent("oops", params("text" to text))

    /**
     * Every List argument is joined into one ", "-separated String; the Int counts and the Boolean
     * flags stay typed.
     */
    fun findTourMainEvent(
        countryCode: String,
        departCityName: String,
        countryName: String,
        regionList: List<Any?>,
        datePeriod: String,
        isPeriod: Boolean,
        nightsCount: String,
        peopleCountAdult: Int,
        peopleCountChild: Int,
        filterStarsList: List<Any?>,
        mealTypeList: List<Any?>,
        hotelList: List<Any?>,
        isAddRoom: Boolean,
    ) = logEvent(
        "find_tour_main",
        params(
            "country_code" to countryCode, "depart_city_name" to departCityName, "country_name" to countryName,
            "region_list" to regionList, "date_period" to datePeriod, "is_period" to isPeriod,
            "nights_count" to nightsCount, "people_count_adult" to peopleCountAdult,
            "people_count_child" to peopleCountChild, "filter_stars_list" to filterStarsList,
            "meal_type_list" to mealTypeList, "hotel_list" to hotelList, "is_add_room" to isAddRoom
        )
    )

    /**
     * Builds the same keys as find_tour_main except is_add_room; a key changed in one should be
     * checked in the other.
     */
    fun findHotelMainEvent(
        countryCode: String,
        departCityName: String,
        countryName: String,
        regionList: List<Any?>,
        datePeriod: String,
        isPeriod: Boolean,
        nightsCount: String,
        peopleCountAdult: Int,
        peopleCountChild: Int,
        filterStarsList: List<Any?>,
        mealTypeList: List<Any?>,
        hotelList: List<Any?>,
    ) = logEvent(
        "find_hotel_main",
        params(
            "country_code" to countryCode, "depart_city_name" to departCityName, "country_name" to countryName,
            "region_list" to regionList, "date_period" to datePeriod, "is_period" to isPeriod,
            "nights_count" to nightsCount, "people_count_adult" to peopleCountAdult,
            "people_count_child" to peopleCountChild, "filter_stars_list" to filterStarsList,
            "meal_type_list" to mealTypeList, "hotel_list" to hotelList
        )
    )

    // endregion

    // region listings, filters and map

    fun listingMainHotelSearch() = logEvent("listing_main_hotel_search")

    /**
     * The hotel id is kept as a number when it is an Int or Long, otherwise converted to text.
     */
    fun listingMainHotelShow(hotelName: Any?, hotelId: Any?) =
        logEvent("listing_main_hotel_show", params("hotel_name" to hotelName, "hotel_id" to hotelId))

    /**
     * The two filter events differ only in name, telling whether filters were opened from hotels
     * or tours.
     */
    fun listingMainClickFiltersFromHotels() = logEvent("listing_main_click_filters_from_hotels")

    /**
     * No parameters.
     */
    fun listingMainClickFiltersFromTours() = logEvent("listing_main_click_filters_from_tours")

    /**
     * No parameters.
     */
    fun tlMainClickFilters() = logEvent("tl_main_click_filters")

    /**
     * No parameters; the tours variant below carries the search.
     */
    fun hotelsNotFoundHotelFlow() = logEvent("hotels_not_found_hotel_flow")

    /**
     * regionNames, hotelRates and mealTypes are joined into text; the counts stay Ints.
     */
    fun toursNotFoundHotelFlow(
        countryName: String,
        regionNames: List<Any?>,
        checkInDate: String,
        nightsNumber: String,
        adultsNumber: Int,
        childrenNumber: Int,
        hotelRates: List<Any?>,
        mealTypes: List<Any?>,
    ) = logEvent(
        "tours_not_found_hotel_flow",
        params(
            "country_name" to countryName, "region_names" to regionNames, "check_in_date" to checkInDate,
            "nights_number" to nightsNumber, "adults_number" to adultsNumber, "children_number" to childrenNumber,
            "hotel_rates" to hotelRates, "meal_types" to mealTypes
        )
    )

    /**
     * Every argument but isPeriod is Any?: a Collection such as the regions is joined with ", ",
     * numbers stay numbers and other objects become their toString text.
     */
    fun tourNotFoundMainEvent(
        currentCity: Any?,
        departCity: Any?,
        country: Any?,
        regions: Any?,
        dates: Any?,
        nights: Any?,
        isPeriod: Boolean,
        adults: Any?,
        children: Any?,
        stars: Any?,
        planingType: Any?,
    ) = logEvent(
        "tour_not_found_main",
        params(
            "current_city" to currentCity, "depart_city" to departCity, "country" to country, "regions" to regions,
            "dates" to dates, "nights" to nights, "is_period" to isPeriod, "adults" to adults,
            "children" to children, "stars" to stars, "planing_type" to planingType
        )
    )

    /**
     * The sort arrives already as text.
     */
    fun selectHotelSort(sort: String) = logEvent("select_hotel_sort", params("sort" to sort))

    /**
     * ratings and smartTags default to the empty string, so their keys are present even when
     * callers omit them.
     */
    fun selectHotelsFilters(
        rating: String,
        nights: String,
        regions: String,
        meals: String,
        hotelClass: String,
        airlines: String,
        childrenServices: String,
        services: String,
        beachType: String,
        seaLine: String,
        minPrice: String,
        maxPrice: String,
        ratings: String = "",
        smartTags: String = "",
    ) = logEvent(
        "select_hotels_filters",
        params(
            "rating" to rating, "nights" to nights, "regions" to regions, "meals" to meals,
            "hotel_class" to hotelClass, "airlines" to airlines, "children_services" to childrenServices,
            "services" to services, "beach_type" to beachType, "sea_line" to seaLine,
            "min_price" to minPrice, "max_price" to maxPrice, "ratings" to ratings, "smart_tags" to smartTags
        )
    )

    /**
     * Both filters come as prepared text.
     */
    fun selectToursFilters(meals: String, airlines: String) =
        logEvent("select_tours_filters", params("meals" to meals, "airlines" to airlines))

    /**
     * The map events carry no parameters; the chosen hotel is logged by selectHotelMap.
     */
    fun showOnMap() = logEvent("show_on_map")

    /**
     * No parameters.
     */
    fun showOnMapInfo() = logEvent("show_on_map_info")

    /**
     * A hotel card chosen on the map.
     */
    fun selectHotelMap(
        title: String,
        price: Any?,
        country: String,
        region: String,
        stars: String,
        rating: Double,
        bookingCount: Int,
        from: String,
        nights: Int,
        isHot: Boolean,
        flow: Any?,
    ) = logEvent("select_hotel_map", hotelParams(title, price, country, region, stars, rating, bookingCount, from, nights, isHot, flow))

    /**
     * A hotel card chosen in a tours or hotels listing.
     */
    fun selectHotelTourFlow(
        hotelName: String,
        price: Any?,
        countryName: String,
        regionName: String,
        category: String,
        rating: Double,
        countReviews: Int,
        date: String,
        nights: Int,
        isHotelSearch: Boolean,
        paramsSearchType: String,
    ) = logEvent(
        "select_hotel_tour_flow",
        hotelParams(hotelName, price, countryName, regionName, category, rating, countReviews, date, nights, isHotelSearch, paramsSearchType)
    )

    /**
     * A hotel card chosen in the Bota chat.
     */
    fun selectHotelBotaFlow(
        hotelName: String,
        price: Any?,
        countryName: String,
        regionName: String,
        category: String,
        rating: Double,
        countReviews: Int,
        date: String,
        nights: Int,
        isHotelSearch: Boolean,
        paramsSearchType: String,
    ) = logEvent(
        "select_hotel_bota_flow",
        hotelParams(hotelName, price, countryName, regionName, category, rating, countReviews, date, nights, isHotelSearch, paramsSearchType)
    )

    /**
     * One String under hotel_name.
     */
    fun selectAnotherTours(hotelName: String) = logEvent("select_another_tours", params("hotel_name" to hotelName))

    /**
     * Opening and closing are logged separately; the choice is logged by select_credit_on_banner.
     */
    fun openCreditBanner() = logEvent("open_credit_banner")

    /**
     * No parameters.
     */
    fun closeCreditBanner() = logEvent("close_credit_banner")

    /**
     * Month and price are kept as numbers when they are Int, Long, Double or Float.
     */
    fun selectCreditOnBanner(month: Any?, tourPrice: Any?) =
        logEvent("select_credit_on_banner", params("month" to month, "tour_price" to tourPrice))

    /**
     * The three tutorial events share the single is_accepted flag, sent as a Boolean.
     */
    fun tutorialBotaAction(isAccepted: Boolean) = logEvent("tutorial_bota_action", params("is_accepted" to isAccepted))

    /**
     * Same shape as tutorial_bota_action.
     */
    fun tutorialFiltersAction(isAccepted: Boolean) = logEvent("tutorial_filters_action", params("is_accepted" to isAccepted))

    /**
     * Same shape as tutorial_bota_action.
     */
    fun tutorialSupportAction(isAccepted: Boolean) = logEvent("tutorial_support_action", params("is_accepted" to isAccepted))

    // endregion

    // region Bota chat

    fun eventBotaStart() = logEvent("bota_start")

    /**
     * Opening the budget choice and the chosen budget are two separate events.
     */
    fun eventBotaSelectBudget() = logEvent("bota_select_budget")

    /**
     * The budget is sent as text.
     */
    fun eventBotaBudgetSelected(budget: String) = logEvent("bota_budget_selected", params("budget" to budget))

    /**
     * Same key as bota_budget_selected, under its own event name.
     */
    fun eventBotaChangeBudget(budget: String) = logEvent("bota_change_budget", params("budget" to budget))

    /**
     * The tags arrive as one prepared String, not a list.
     */
    fun eventBotaAddTags(tags: String) = logEvent("bota_add_tags", params("tags" to tags))

    /**
     * Sends the tags under the same key as bota_add_tags.
     */
    fun eventBotaChangeParams(tags: String) = logEvent("bota_change_params", params("tags" to tags))

    /**
     * No parameters.
     */
    fun eventBotaFiveBest() = logEvent("bota_five_best")

    /**
     * No parameters.
     */
    fun eventBotaFakeFilter() = logEvent("bota_fake_filter")

    /**
     * No parameters.
     */
    fun eventBotaAllHotelsSearch() = logEvent("bota_all_hotels_search")

    /**
     * hotelId is Any? and is kept only if it is a number, String or Boolean; the other three are
     * Strings.
     */
    fun eventBotaGetMoreVariant(tags: String, tagsPercent: String, hotelId: Any?, hotelName: String) =
        logEvent(
            "bota_get_more_variant",
            params("tags" to tags, "tags_percent" to tagsPercent, "hotel_id" to hotelId, "hotel_name" to hotelName)
        )

    /**
     * Forwards to botaSwipePhoto, so calls under either name log bota_swipe_photo.
     */
    fun swipePhotoEvent(hotelId: Int, hotelName: String, position: Int) = botaSwipePhoto(hotelId, hotelName, position)

    /**
     * A null argument is stored as a null value under its key.
     */
    fun botaSwipePhoto(hotelId: Int?, hotelName: String?, position: Int?) =
        logEvent("bota_swipe_photo", params("hotel_id" to hotelId, "hotel_name" to hotelName, "position" to position))

    /**
     * The functional and hard close are told apart only by the event name.
     */
    fun botaFuncClose() = logEvent("bota_func_close")

    /**
     * No parameters.
     */
    fun botaHardClose() = logEvent("bota_hard_close")

    // endregion

    // region hotel and tour

    fun onScrollAllPhoto(hotelId: Any?) = logEvent("on_scroll_all_photo", params("hotel_id" to hotelId))

    /**
     * hotelId is a String here, whereas on_scroll_all_photo takes any value.
     */
    fun showAllPhotos(screenClass: String, hotelId: String) =
        logEvent("show_all_photos", params(SCREEN_CLASS to screenClass, "hotel_id" to hotelId))

    /**
     * Both values may be null and are then sent as null values.
     */
    fun showAllReviews(fromWhichCase: String?, hotelId: String?) =
        logEvent("show_all_reviews", params(FROM_WHICH_CASE to fromWhichCase, "hotel_id" to hotelId))

    /**
     * The state is converted to text unless it is a number, String or Boolean.
     */
    fun reviewEvent(state: Any?, tags: String) = logEvent("review", params("state" to state, "tags" to tags))

    /**
     * The ratings arrive as one String.
     */
    fun reviewSortEvent(ratings: String) = logEvent("review_sort", params("ratings" to ratings))

    /**
     * Only where the share started is sent; the hotel itself is not.
     */
    fun hotelShared(fromWhichCase: String?) = logEvent("hotel_shared", params(FROM_WHICH_CASE to fromWhichCase))

    /**
     * The from_which_case argument lands under the shared FROM_WHICH_CASE key; days is the only
     * required String.
     */
    fun tourShare(
        country: Any?,
        hotel: Any?,
        date: Any?,
        days: String,
        meal: Any?,
        room: Any?,
        from_which_case: String?,
    ) = logEvent(
        "tour_share",
        params(
            "country" to country, "hotel" to hotel, "date" to date, "days" to days, "meal" to meal,
            "room" to room, FROM_WHICH_CASE to from_which_case
        )
    )

    /**
     * The link and image share events carry no parameters.
     */
    fun shareLinkEvent() = logEvent("share_link")

    /**
     * No parameters.
     */
    fun shareImageEvent() = logEvent("share_image")

    /**
     * The three screenshot outcomes are logged as separate events with no parameters.
     */
    fun screenshotSendLink() = logEvent("screenshot_send_link")

    /**
     * No parameters.
     */
    fun screenshotSendImage() = logEvent("screenshot_send_image")

    /**
     * No parameters.
     */
    fun screenshotCancel() = logEvent("screenshot_cancel")

    /**
     * A null fromWhichCase is sent as a null value.
     */
    fun selectHotelRoom(roomName: String, fromWhichCase: String?) =
        logEvent("select_hotel_room", params("room_name" to roomName, FROM_WHICH_CASE to fromWhichCase))

    /**
     * fromWhere is stored under the from_which_case key, not under a key of its own.
     */
    fun selectFlight(airline: String, time: String, fromWhere: String?) =
        logEvent("select_flight", params("airline" to airline, "time" to time, FROM_WHICH_CASE to fromWhere))

    /**
     * The three bonus events carry no amounts.
     */
    fun tourWithBonuses() = logEvent("tour_with_bonuses")

    /**
     * No parameters.
     */
    fun receiveBonuses() = logEvent("receive_bonuses")

    /**
     * No parameters.
     */
    fun laterBonuses() = logEvent("later_bonuses")

    /**
     * The two FAQ events differ only by name.
     */
    fun clickFaqButtonTourEvent() = logEvent("click_faq_button_tour")

    /**
     * No parameters.
     */
    fun clickFaqButtonHotelOrderTourEvent() = logEvent("click_faq_button_hotel_order_tour")

    /**
     * No parameters; order_by_call carries is_order_hotel_flow as a flag.
     */
    fun orderHotelFlow() = logEvent("order_hotel_flow")

    /**
     * value is stored under from_which_case, next to the Boolean flag.
     */
    fun orderByCall(value: String?, isOrderHotelFlow: Boolean) =
        logEvent("order_by_call", params(FROM_WHICH_CASE to value, "is_order_hotel_flow" to isOrderHotelFlow))

    /**
     * The two support events carry no parameters; order_manager_support adds the case.
     */
    fun managerTourSupport() = logEvent("manager_tour_support")

    /**
     * No parameters.
     */
    fun managerOrderSupport() = logEvent("manager_order_support")

    /**
     * One nullable String under from_which_case.
     */
    fun orderManagerSupport(fromWhichCase: String?) = logEvent("order_manager_support", params(FROM_WHICH_CASE to fromWhichCase))

    /**
     * The plain and hard back events are told apart only by name.
     */
    fun eventBackPressedTourDetail() = logEvent("back_pressed_tour_detail")

    /**
     * No parameters.
     */
    fun eventHardBackPressedTourDetail() = logEvent("hard_back_pressed_tour_detail")

    /**
     * Same parameters as order_tour_metrica through orderParams; only the event name differs.
     */
    fun orderTourFaceBookEvent(region: String, country: String, price: Any?, hotelClass: Any?, fromWhichCase: String?) =
        logEvent("order_tour_facebook", orderParams(region, country, price, hotelClass, fromWhichCase))

    /**
     * Built with the same orderParams as the Facebook variant.
     */
    fun orderTourMetricaEvent(region: String, country: String, price: Any?, hotelClass: Any?, fromWhichCase: String?) =
        logEvent("order_tour_metrica", orderParams(region, country, price, hotelClass, fromWhichCase))

    /**
     * Only the screen name is sent.
     */
    fun authHunter(screenName: String) = logEvent("auth_hunter", params(SCREEN_NAME to screenName))

    // endregion

    // region account, my tour and help

    fun clickLoginButton() = logEvent("click_login_button")

    /**
     * The payer events carry no parameters except the validation failure.
     */
    fun payerClickContinue() = logEvent("payer_click_continue")

    /**
     * No parameters.
     */
    fun payerClickClose() = logEvent("payer_click_close")

    /**
     * No parameters.
     */
    fun payerStatePayerSaved() = logEvent("payer_state_payer_saved")

    /**
     * errorFields are joined into one ", "-separated String; a null size is sent as a null value.
     */
    fun payerErrorValidationFailed(chooseTourListSize: Int?, errorFields: List<Any?>) =
        logEvent(
            "payer_error_validation_failed",
            params("choose_tour_list_size" to chooseTourListSize, "error_fields" to errorFields)
        )

    /**
     * No parameters.
     */
    fun removePassportEvent() = logEvent("remove_passport")

    /**
     * No parameters.
     */
    fun findToursClick() = logEvent("find_tours_click")

    /**
     * The event name is "my_tour" whatever the screen; screen_status tells the states apart.
     */
    fun logEventForMyTour(screenStatus: String, screenClass: String) =
        logEvent(
            "my_tour",
            params("screen_status" to screenStatus, SCREEN_CLASS to screenClass)
        )

    /**
     * Each of the three values may be null and is sent as a null value.
     */
    fun openHotelFromMyTour(tourPackageId: Any?, hotelId: Any?, hotelName: String?) =
        logEvent(
            "open_hotel_from_my_tour",
            params("tour_package_id" to tourPackageId, "hotel_id" to hotelId, "hotel_name" to hotelName)
        )

    /**
     * The three document events send only the document id, converted as in params.
     */
    fun mtDocsClickOpen(documentId: Any?) = logEvent("mt_docs_click_open", params("document_id" to documentId))

    /**
     * Same shape as mt_docs_click_open.
     */
    fun mtDocsClickDownload(documentId: Any?) = logEvent("mt_docs_click_download", params("document_id" to documentId))

    /**
     * Same shape as mt_docs_click_open.
     */
    fun mtDocsClickShare(documentId: Any?) = logEvent("mt_docs_click_share", params("document_id" to documentId))

    /**
     * The amount stays a number when it is Int, Long, Double or Float.
     */
    fun fullCoastClick(amount: Any?) = logEvent("full_coast_click", params("amount" to amount))

    /**
     * Same key as full_coast_click.
     */
    fun orderFullCost(amount: Any?) = logEvent("order_full_cost", params("amount" to amount))

    /**
     * Same key as the full-cost events.
     */
    fun prepaidClick(amount: Any?) = logEvent("prepaid_click", params("amount" to amount))

    /**
     * payType is the only non-nullable argument; the other nulls are sent as null values, and
     * price, nights and totalCost stay numbers when they are numeric.
     */
    fun tourOrderBuy(
        flightOrderId: Any?,
        hotelName: String?,
        country: String?,
        region: String?,
        price: Any?,
        roomName: String?,
        checkIn: String?,
        nights: Any?,
        checkOut: String?,
        payType: String,
        hotelRecomendations: String?,
        totalCost: Any?,
        hotelSuffix: String?,
    ) = logEvent(
        "tour_order_buy",
        params(
            "flight_order_id" to flightOrderId, "hotel_name" to hotelName, "country" to country, "region" to region,
            "price" to price, "room_name" to roomName, "check_in" to checkIn, "nights" to nights,
            "check_out" to checkOut, "pay_type" to payType, "hotel_recomendations" to hotelRecomendations,
            "total_cost" to totalCost, "hotel_suffix" to hotelSuffix
        )
    )

    /**
     * The three review events carry only the hotel name; the event name shows where the review
     * started or that it finished.
     */
    fun startLeftReviewMyTour(hotelName: String?) = logEvent("start_left_review_my_tour", params("hotel_name" to hotelName))

    /**
     * Same shape as start_left_review_my_tour.
     */
    fun startLeftReviewHistory(hotelName: String?) = logEvent("start_left_review_history", params("hotel_name" to hotelName))

    /**
     * Same shape as the start events.
     */
    fun finishLeftReview(hotelName: String?) = logEvent("finish_left_review", params("hotel_name" to hotelName))

    /**
     * No parameters.
     */
    fun contactUs() = logEvent("contact_us")

    /**
     * No parameters.
     */
    fun clickFaqButtonHelpEvent() = logEvent("click_faq_button_help")

    /**
     * The help variant sends no parameters; the tour list variant adds the case.
     */
    fun selectPhoneNumberHelp() = logEvent("select_phone_number_help")

    /**
     * The city arrives as text.
     */
    fun selectUserCityHelp(city: String) = logEvent("select_user_city_help", params("city" to city))

    /**
     * One nullable String under from_which_case.
     */
    fun selectPhoneNumberTourList(fromWhichCase: String?) =
        logEvent("select_phone_number_tour_list", params(FROM_WHICH_CASE to fromWhichCase))

    /**
     * The city plus the case; a null case is sent as a null value.
     */
    fun selectUserCityTourList(city: String, fromWhichCase: String?) =
        logEvent("select_user_city_tour_list", params("city" to city, FROM_WHICH_CASE to fromWhichCase))

    // endregion

    private fun hotelParams(
        hotelName: String, price: Any?, country: String, region: String, category: String, rating: Double,
        countReviews: Int, date: String, nights: Int, isHotelSearch: Boolean, searchType: Any?,
    ) = params(
        "hotel_name" to hotelName, "price" to price, "country" to country, "region" to region,
        "category" to category, "rating" to rating, "count_reviews" to countReviews, "date" to date,
        "nights" to nights, "is_hotel_search" to isHotelSearch, "search_type" to searchType
    )

    /**
     * Shared by the two order_tour events so their keys stay identical.
     */
    private fun orderParams(region: String, country: String, price: Any?, hotelClass: Any?, fromWhichCase: String?) =
        params(
            "region" to region, "country" to country, "price" to price, "hotel_class" to hotelClass,
            FROM_WHICH_CASE to fromWhichCase
        )

    /**
     * Bundle of event parameters: lists become comma-separated text and values of other types
     * than numbers, text and booleans their text.
     */
    private fun params(vararg pairs: Pair<String, Any?>): Bundle =
        bundleOf(*pairs.map { (key, value) ->
            key to when (value) {
                // These values are put in the Bundle as they are, null included; anything else is
                // converted below, so a Short, a Char or an enum arrives as its toString text.
                null, is String, is Int, is Long, is Double, is Float, is Boolean -> value
                is Collection<*> -> value.joinToString()
                else -> value.toString()
            }
        }.toTypedArray())

    /**
     * Keys shared across many events; renaming one renames that parameter in every event that uses
     * it.
     */
    private companion object {
        // Event name used by screenViewEvent.
        const val SCREEN_VIEW = "screen_view"
        // Sent by screenViewEvent, screenshotEvent and authHunter.
        const val SCREEN_NAME = "screen_name"
        // Sent by screen views, notification, photo and my-tour events.
        const val SCREEN_CLASS = "screen_class"
        // Also used for arguments named otherwise, such as fromWhere and value.
        const val FROM_WHICH_CASE = "from_which_case"
        // Placeholder: the Amplitude project key is not part of the sources
        const val AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY"
    }
}
