/*
 * Holds the app's fixed values as constants grouped in nested objects, so each call site reads
 * them by group name, for example Const.DelayValues.MINUTE_IN_MILLIS. Most groups hold either JSON
 * field names, bundle keys, numeric codes or limits. Some values are built from others in the same
 * group, so changing a base value also changes every value derived from it. Members declared with
 * const are copied into the calling code when it compiles. The three plain vals
 * (DEFAULT_PHONE_MODEL, PHONE_REGEX and completeAllGrades) are created when their nested object is
 * first accessed.
 */
package kz.dalbera.common.consts

import kz.dalbera.data.unknown.PhoneCodeModel

/**
 * Has no state and no methods of its own; its nested objects act only as namespaces, so the same
 * constant name can appear in several groups with different or equal values.
 */
object Const {

    /**
     * String keys in camelCase for request and response fields. Each value must match the field
     * name exactly, including case, because it is compared as a plain string.
     */
    object RequestFields{
        const val DATE_FROM = "dateFrom"
        const val DATE_TO = "dateTo"
        const val MANAGER_SUPPORT = "managerSupport"
        const val INSURANCE = "insurance"
        const val TYPE = "type"
        const val NAME = "name"
        const val POSITION = "position"
        const val LINK = "link"
        const val LABEL = "label"
        const val CHILD = "child"
        const val COUNTRIES = "countries"
        const val ID = "id"
        const val PHONE = "phone"
        const val CURRENCY = "currency"
        const val CHILD_AGES = "childAges"
        const val PRIVATE_TRANSFER = "privateTransfer"
        const val IS_NEED_VACCINE = "isNeedVaccine"
        const val VISA_TYPE = "visaType"
        const val VISA_TYPES = "visaTypes"
        const val ENTRY_RULES_VIEW_URL = "entryRulesViewUrl"
        const val FOR_TOUR = "forTour"
        const val DESCRIPTION = "description"
        const val MIN_START_DATE = "minStartDate"
        const val PRICE = "price"
        const val RULE = "rule"
        const val MIN = "min"
        const val MIN_PRICE = "minPrice"
        const val MAX = "max"
        const val DEFAULT_VALUES = "defaultValues"
        const val DIRECTIONS = "directions"
        const val FROM = "from"
        const val TO = "to"
        const val TO_PRETEXT = "toPretext"
        const val DATES = "dates"
        const val DAYS = "days"
        const val NAME_GENITIVE = "nameGenitive"
        const val SHORT_NAME = "shortName"
        const val BOUNDS = "bounds"
        const val REGIONS = "regions"
        /**
         * The field string is just "code", not "countryCode", so it equals any other group's
         * "code" key, such as CrashlyticsKey.CODE.
         */
        const val COUNTRY_CODE = "code"
        const val COUNTRY_ID = "countryId"
        const val DEPART_CITY_ID = "departCityId"
        const val SHOW_CONTACTS_WHEN_NOT_FOUND = "showContactsWhenNotFound"
        const val NAME_ACCUSATIVE = "nameAccusative"
        const val NAME_SHORT = "nameShort"
        const val MEALS = "meals"
        const val ADULTS = "adults"
        const val DEPART_CITIES = "departCities"
        const val SUB_TYPE = "subType"
        const val SHORT_DESCRIPTION = "shortDescription"
        /**
         * The constant name is spelled as it stands here, while its value is "alternativeId".
         */
        const val ALTRNATIVE_ID = "alternativeId"
        const val POPULARITY = "popularity"
        const val NIGHTS = "nights"
        const val ALIAS = "alias"
    }

    /**
     * Field names used for search progress and tour results. Some values repeat RequestFields
     * strings, for example DATE_FROM and NIGHTS, so both constants read the same field.
     */
    object SearchConst{
        const val DATA = "data"
        const val PROGRESS = "progress"
        const val TOURS = "tours"
        const val IS_COMBINED = "isCombined"
        const val TOTAL_PROGRESS = "total"
        const val PROGRESS_CURRENT = "current"
        const val FREIGHT = "freights"
        const val ECONOM = "econom"
        const val COMBINED_NAME = "combinedName"
        const val FORWARD = "forward"
        const val BACKWARD = "backward"
        const val NIGHTS_ON_WAY = "nightsOnWay"
        /**
         * Same string as RequestFields.ID ("id"), so either constant reads the same field.
         */
        const val TOUR_ID = "id"
        const val TOUR_OPERATOR = "operator"
        const val TOUR_PRICE = "price"
        const val TOUR_PRICE_CURRENCY = "currency"
        const val TOUR_PRICE_VALUE = "value"
        const val DISCOUNT = "discount"
        const val INSTANT_CONFIRM= "instantConfirm"
        const val TOUR_HASH = "hash"
        const val HOTEL_ID = "hotelId"
        const val MEAL_ID = "mealId"
        const val ROOM = "room"
        const val IS_BEST_PRICE= "isBestPrice"
        const val HAS_SURCHARGES = "hasSurcharges"
        const val DATE_FROM= "dateFrom"
        const val NIGHTS= "nights"
        /**
         * The field string has no "is" prefix even though the constant name does.
         */
        const val IS_RETURN_TO_ANOTHER_CITY= "returnToAnotherCity"
        const val AIRLINES= "airlines"
    }

    /**
     * Int state codes. FINISH_STATE and ERROR_STATE have the same values as ResponseCode.OK and
     * ResponseCode.SERVER_ERROR, so a plain Int compare cannot tell a search state from a response
     * code.
     */
    object SearchState{
        const val EMPTY_STATE = -1
        const val VISIBLE_STATE = 100
        const val FINISH_STATE = 200
        const val ERROR_STATE = 500
    }

    /**
     * Labels used as Crashlytics keys. Unlike the field names above, several of them contain
     * spaces, for example "body request".
     */
    object CrashlyticsKey{
        const val HEADER = "header"
        const val NAME = "name"
        const val BODY_REQUEST = "body request"
        const val ERROR_BODY = "error body"
        const val URL_REQUEST = "url request"
        const val STATUS = "status"
        const val MESSAGE = "message"
        const val SERVER_ERROR = "server"
        const val ERROR = "error"
        const val APP_ERROR = "application"
        const val METHOD = "method"
        const val CODE = "code"
    }

    /**
     * Bare subtype strings without the "image/" prefix, so code that needs a full MIME type must
     * add the prefix itself.
     */
    object MimeTypeConst{
        const val JPEG = "jpeg"
        const val PNG = "png"
    }

    /**
     * Default counts used when building a search. All values are plain Ints and nothing here
     * checks them against one another.
     */
    object Global{
        const val DEFAULT_DEPART_CITY_ID = 1
        const val DEFAULT_MINIMUM_ADULTS_IF_CHILDREN = 2
        const val DEFAULT_MINIMUM_CHILDREN_FOR_DEFAULT_MINIMUM_ADULTS_IF_CHILDREN = 3
        const val DEFAULT_MINIMUM_ADULTS_FOR_SPLIT_ROOM = 3
        const val DEFAULT_HUMANS_FOR_SPLIT_ROOM = 4
    }

    /**
     * Time spans in milliseconds as Long, except MINUTE_IN_SECOND, which counts seconds per
     * minute.
     */
    object DelayValues{
        const val DELAY_FOR_SMOOTH_1SEC = 1000L
        const val DELAY_FOR_SMOOTH_0_5SEC = 500L
        const val DELAY_FOR_SMOOTH_2SEC = 2000L
        const val MINUTE_IN_SECOND = 60L
        /**
         * 1000 times 60 gives 60,000 ms. RESEARCH_TIME_DELAY and
         * InputConst.RATE_US_SHOWING_DELAY_MILLIS are built on this value.
         */
        const val MINUTE_IN_MILLIS = 1000L * MINUTE_IN_SECOND
        const val SECOND_IN_MILLIS = 1000L
        /**
         * 60,000 times 15 gives 900,000 ms.
         */
        const val RESEARCH_TIME_DELAY = MINUTE_IN_MILLIS * 15L
        /**
         * Derived from the 2-second value: 2000 times 2 gives 4000 ms. Changing
         * DELAY_FOR_SMOOTH_2SEC changes this value too.
         */
        const val DELAY_FAKE_LOADING_4SEC = DELAY_FOR_SMOOTH_2SEC * 2L
        const val DELAY_FAKE_LOADING_1SEC = DELAY_FOR_SMOOTH_1SEC * 1L
        /**
         * Computed from left to right: 30 times 60 gives 1800 as an Int, then times 1000L gives
         * 1,800,000 as a Long.
         */
        const val TEMP_SALE_30_MIN = 30 * 60 * 1000L
    }

    /**
     * Input limits and the counters and delays for the rate prompt.
     */
    object InputConst{
        const val MIN_IIN_LENGTH = 12
        const val RATE_US_APP_OPEN_COUNT = 5
        /**
         * 60,000 times 1440 gives 86,400,000 ms.
         */
        const val RATE_US_SHOWING_DELAY_MILLIS = DelayValues.MINUTE_IN_MILLIS * 1440L // 1 сутки (24 часа)
        const val MIN_INPUT_LENGTH = 2
    }

    /**
     * Input masks in which baseMaskSymbol marks each place that takes a character. dateDivider
     * goes with dateMask and dateDivider2 goes with dateMask2, so a mask and its divider must be
     * changed together.
     */
    object MaskConst{
        const val dateMask = "__.__.____"
        const val dateMask2 = "__/__/____"
        /**
         * Has 12 placeholder symbols in groups of 5, 3, 2 and 2, separated by a space and two
         * hyphens.
         */
        const val phoneMask = "_____ ___-__-__"
        /**
         * The divider must stay the same character that separates the groups in dateMask, or
         * splitting the mask and the typed text will no longer line up.
         */
        const val dateDivider = '.'
        const val dateDivider2 = '/'
        const val baseMaskSymbol = '_'
    }

    object Cache{
        /**
         * 1024 times 1024 times 100 gives 104,857,600 bytes.
         */
        const val CACHE_SIZE_BYTES: Long = 1024 * 1024 * 100  //100MB
    }

    /**
     * Phone input defaults and the pattern used to strip separators from a typed number.
     */
    object PhoneEnter{
        /**
         * Built once, when PhoneEnter is first accessed, and then shared by every caller.
         */
        val DEFAULT_PHONE_MODEL = PhoneCodeModel(7, 11)

        /**
         * The character class matches one hyphen, space or plus sign; the hyphen is literal
         * because it comes first. Replacing every match with an empty string turns "+7 12-34" into
         * "71234", while parentheses and other characters stay in place.
         */
        val PHONE_REGEX = Regex("([- +])")
    }

    /**
     * Lowercase currency codes.
     */
    object CurrencyConst{
        const val KZT = "kzt"
        const val USD = "usd"
        const val EUR = "eur"
        /**
         * Refers to KZT, so its value is "kzt"; changing KZT also changes the default.
         */
        const val DEFAULT = KZT
    }

    /**
     * MIN_DAYS_COUNT and MIDDLE_DAYS_COUNT are both 6. AFTER and BEFORE are the opposite signs -1
     * and 1.
     */
    object PriceDiagram{
        const val MAX_DAYS_COUNT = 12
        const val MIDDLE_DAYS_COUNT = 6
        const val MIN_DAYS_COUNT = 6
        const val AFTER = -1
        const val BEFORE = 1
    }

    /**
     * Each gender has an Int form and a String form that must stay paired: 1 goes with "man" and 2
     * goes with "woman".
     */
    object Sex{
        const val MALE_VALUE = 1
        const val FEMALE_VALUE = 2
        const val MALE_STRING_VALUE = "man"
        const val FEMALE_STRING_VALUE = "woman"
    }

    /**
     * Plain Int settings for calendars, tourist counts and hotel counts.
     */
    object AppSetupParams{
        const val MONTH_COUNT_AFTER = 12
        const val CALENDAR_RANGE = 2
        const val DAY_RANGE_MAX = 13
        const val DAY_RANGE_MIN = 6
        /**
         * Together with PRICE_CALENDAR_MAX_NIGHT_COUNT this gives a night range of 4 to 14.
         */
        const val PRICE_CALENDAR_MIN_NIGHT_COUNT = 4
        const val PRICE_CALENDAR_MAX_NIGHT_COUNT = 14
        const val PLUS_CURRENT_DAYS = 0
        const val DEFAULT_TOURIST_COUNT = 2
        const val MIN_HOTEL_COUNT_FOR_PRICE_QUALITY = 3
        const val PLATFORM_ID = 1
        const val DEFAULT_HOTEL_COUNT = 400
    }

    /**
     * Holds the single value "tags"; TagsConst.TAG_LIMIT is a separate number, 15.
     */
    object Expand{
        const val TAGS = "tags"
    }

    /**
     * Price bounds as Int. The largest value here, 100,000,000, fits in an Int. No currency is
     * tied to these numbers.
     */
    object Price{
        const val MIN_TOUR_FILTER_PRICE = 10
        const val MAX_TOUR_FILTER_PRICE = 100_000_000
        const val MIN_TOUR_PRICE = 0
        const val MAX_CREDIT_TOUR_PRICE = 1_500_000
    }

    object TagsConst{
        const val TAG_LIMIT = 15
    }

    /**
     * String keys for values passed between screens. If two constants ever shared one string and
     * were put into the same container, the later value would replace the earlier one. The key
     * strings mix lowercase and uppercase styles, and each one must be read back exactly as it was
     * written.
     */
    object IntentConst{
        const val KEY_DEEP_LINK = "deep_link"
        const val KEY_TOUR_MODEL = "key_tour_model"
        const val KEY_COUNTRY_MODEL = "key_country_model"
        const val KEY_FROM_TOUR = "from_tour_flag"
        const val KEY_SELECTED_ROOM_MODEL = "selected_room_model"
        const val KEY_SELECTED_ROOM_NAME = "selected_room_name"
        const val KEY_COMMENT_LIST = "key_comment_list"
        const val KEY_HAS_CHILD = "key_has_child"
        const val KEY_FLIGHT_ID_F = "key_id_f"
        const val KEY_FLIGHT_ID_B = "key_id_b"
        const val KEY_FLIGHT_LIST = "key_flight_list"
        const val KEY_TOUR_PACKAGE_ID = "key_tour_package_id"
        const val KEY_IS_PAYMENT_CANCEL = "key_is_payment_cancel"
        const val KEY_PERSONAL_OFFER = "key_personal_offer"
        const val KEY_PHOTO_LIST = "key_hotel_photos"
        const val KEY_CAN_CHOOSE_ANY_DATE = "KEY_CAN_CHOOSE_ANY_DATE"
        const val KEY_IS_PASSPORT_EXPIRING = "KEY_IS_PASSPORT_EXPIRING"
        const val KEY_DATE_MODEL = "key_date_model"
        const val KEY_DATE_PART = "key_date_part"
        const val KEY_DEPART_MODEL = "key_depart_model"
        const val KEY_DESTINATION_MODEL = "key_destination"
        const val KEY_MAX_AVAILABLE_PRICES = "key_available_prices"
        const val KEY_HOT_OFFER_ID = "key_hot_offer_id"
        const val KEY_HUNTER_TRACK_ID = "key_hunter_track_id"
        const val KEY_HUNTER_TOUR_HASH = "key_tour_hash"
        const val KEY_PRICE_CALENDAR_SEARCH_ID= "KEY_PRICE_CALENDAR_SEARCH_ID"
        const val KEY_TOUR_ID_INT = "KEY_TOUR_ID_INT"
        const val KEY_INSURANCE_IDS = "key_insurance_ids"
        const val KEY_HOTEL_ID_INT = "KEY_HOTEL_ID_INT"
        const val KEY_ADULTS_AMOUNT_INT = "KEY_ADULTS_AMOUNT_INT"
        const val KEY_CHILDREN_AMOUNT_LIST_INT = "KEY_CHILDREN_AMOUNT_LIST_INT"
        const val KEY_DATE_FROM = "KEY_DATE_FROM"
        const val KEY_DATE_TO = "KEY_DATE_TO"
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_DLINK_PROMO_CODE = "KEY_DLINK_PROMO_CODE"
        const val KEY_DLINK_BONUS_AMOUNT = "KEY_DLINK_BONUS_AMOUNT"
        const val KEY_DLINK_BONUS_CURR = "KEY_DLINK_BONUS_CURR"
        const val KEY_DEPART_CITY_ID_INT = "KEY_DEPART_CITY_ID_INT"
        const val KEY_IS_FROM_LISTING = "key_is_from_listing"
        const val LISTING_SEARCH_ID = "LISTING_SEARCH_ID"
        const val KEY_IS_BY_DEEP_LINK = "KEY_IS_BY_DEEP_LINK"
        const val KEY_MEAL_LIST = "key_meals_id_list"
        const val KEY_NIGHTS_LIST_INT = "KEY_NIGHTS_LIST_INT"
        const val KEY_FILTERS = "key_filters"
        const val KEY_FILTER_MEAL_LIST = "key_filter_meal_list"
        const val KEY_FILTER_FROM_HOTEL_LIST = "key_filter_from_hotel_list"
        const val KEY_FILTER_AVAILABLE_PRICE = "key_filter_available_price"
        const val KEY_FILTER_RESULT_MODEL = "key_filter_result_model"
        const val KEY_SLUG = "slug"
        const val KEY_STARS_LIST = "key_stars_list"
        const val KEY_REGION_IDS = "key_region_id"
        /**
         * The stored key is "key_is_hunter", so it does not follow the pattern of the constant's
         * name.
         */
        const val KEY_IS_NEED_RESEARCH = "key_is_hunter"
        const val KEY_LAST_SEARCH_PROGRESS = "key_last_search_progress"
        const val KEY_LAST_SEARCH_STATE = "key_last_search_state"
        const val KEY_TIME_TO_RESEARCH = "key_time_to_research"
        const val KEY_TOUR_BECOME_OLD = "key_tour_become_old"
        const val KEY_RECOMMENDATION_WITH_TAG_MODEL = "key_recommendation_with_tag_model"
        const val KEY_MAIN_RATING = "key_rating"
        const val KEY_HOTEL_MODEL = "key_hotel_model"
        const val KEY_USER_PROFILE = "key_user_profile"
        const val KEY_FROM_HOTEL = "key_from_hotel"
        const val KEY_TAGS_LIST = "key_tags_list"
        const val KEY_GOOD_TAGS = "key_good_list"
        const val KEY_BAD_TAGS = "key_bad_list"
        const val KEY_ORDER_COMMENT = "order_comment"
        const val KEY_BONUS_MODEL = "key_bonus_model"
        const val KEY_PAYER_MODEL = "key_payer_model"
        const val KEY_TOUR_DATE = "key_tour_date"
        const val KEY_BASE_ROOM = "key_base_room"
        const val KEY_ROOM_LIST = "ket_room_list"
        const val KEY_HOTEL_ALIAS = "key_hotel_alias"
        const val KEY_HOTEL_NAME = "key_hotel_name"
        const val KEY_LIKE_SWITCH_SELECTED = "key_like_switch_selected"
        const val KEY_NOT_LIKE_SWITCH_SELECTED = "key_not_like_switch_selected"
        const val KEY_COUNTRY_ID = "key_country_id"
        const val KEY_CITY_ID = "key_city_id"
        const val KEY_CITY_LIST = "key_city_list"
        const val KEY_IS_ERROR_DURING_RESEARCH = "key_is_error_during_research"
        const val KEY_OPEN_CHAT = "key_open_chat"
        const val KEY_OPEN_HELP = "key_open_help"
        const val KEY_HOT_OFFER_TOUR = "key_hot_offer_tour_model"
        const val KEY_TOUR_SEARCH = "tourSearch"
        const val KEY_TOUR_TOURISTS = "key_tour_tourists"
        const val KEY_TOUR_DATA = "key_tour_data"
        const val KEY_TOUR_TITLE = "key_tour_title"
        const val KEY_TOUR_SEARCH_PARAMS = "key_tour_search_params"
        const val KEY_PRICE_RANGE_SELECTED_MIN = "key_price_range_selected_min"
        const val KEY_PRICE_RANGE_SELECTED_MAX = "key_price_range_selected_max"
        const val KEY_SMARTFILTER_SELECTED = "key_smartfilter_selected"
        const val KEY_DESTINATION_CITY = "key_destination_city"
        const val KEY_ROOMS_COUNT = "key_rooms_count"
        const val KEY_SORTING_TYPE = "key_sorting_type"
        const val KEY_BOOKING_COUNT = "key_booking_count"
        const val KEY_AMOUNT = "amount"
        const val KEY_SUM_COMMENT_COUNT = "key_sum_comment_count"
        const val KEY_CURRENCY = "currency"
        const val KEY_IS_EXPANDED = "key_is_expanded"
        const val KEY_AIRLINE_CODE = "key_airline_code"
        const val KEY_TOUR_ORDER = "key_tourOrder"
        const val KEY_REGION_FLOW = "KEY_REGION_FLOW"
        const val KEY_ORDER_HOTEL_FLOW = "KEY_ORDER_HOTEL_FLOW"
        const val KEY_HOTEL_DESTINATION_STATUS = "KEY_HOTEL_DESTINATION_STATUS"
        const val KEY_HOTEL_COUNTRY_ID = "KEY_HOTEL_COUNTRY_ID"
        const val KEY_PRICE_INT = "KEY_PRICE_INT"
        const val KEY_HOTEL_RATING = "KEY_HOTEL_RATING"
        const val KEY_REVIEW_COUNT = "KEY_REVIEW_COUNT"
        const val KEY_STARS_HOTEL_FLOW = "KEY_STARS_HOTEL_FLOW"
        const val KEY_SALES_COUNT = "KEY_SALES_COUNT"
        const val KEY_SELECTED_PRICE_DISCOUNT_PERCENT_INT = "KEY_SELECTED_PRICE_DISCOUNT_PERCENT_INT"
        const val KEY_SELECTED_PRICE_INT = "KEY_SELECTED_PRICE_INT"
        const val KEY_IS_TOUR_ORDER_FILL_AB_NEW = "is_tour_order_fill_ab_new"
        const val KEY_FROM_MAP = "key_from_map"
        const val KEY_DEPART_CITY_NAME_STRING = "KEY_DEPART_CITY_NAME_STRING"
        const val KEY_DEPART_CITY_COUNTRY_NAME_STRING = "KEY_DEPART_CITY_COUNTRY_NAME_STRING"
        const val KEY_DESTINATION_COUNTRY_NAME_STRING = "KEY_DESTINATION_COUNTRY_NAME_STRING"
        const val KEY_DESTINATION_REGION_NAME_STRING = "KEY_DESTINATION_REGION_NAME_STRING"
        const val IS_ALLOW_BOOKING_BY_OPERATOR = "IS_ALLOW_BOOKING_BY_OPERATOR"
        const val KEY_MEAL_HOTEL_FLOW = "KEY_MEAL_HOTEL_FLOW"
        const val KEY_INSURANCE_LIST = "key_insurance_list"
        const val KEY_COMBINED_TYPE = "key_combined_type"
        const val KEY_FROM_LANGUAGE_CHANGED = "KEY_FROM_LANGUAGE_CHANGED"
        const val KEY_SMART_FILTER_HOTELS = "KEY_SMART_FILTER_HOTELS"
        const val KEY_SELECTED_CITY_IF_NEEDED = "KEY_SELECTED_CITY_IF_NEEDE"
        const val KEY_SELECTED_SUGGESTION_HOTELS = "KEY_SELECTED_SUGGESTION_HOTELS"
        const val KEY_MIN_PRICE = "KEY_MIN_PRICE"
        const val KEY_MAX_PRICE = "KEY_MAX_PRICE"
        const val KEY_SELECTED_CREIT = "KEY_SELECTED_CREIT"
        const val KEY_SMART_FILTER_SELECTED_TAGS = "KEY_SMART_FILTER_SELECTED_TAGS"
        const val KEY_SMART_FILTER_TAGS = "KEY_SMART_FILTER_TAGS"
        const val KEY_SMART_FILTER_MIN_PRICE = "KEY_SMART_FILTER_MIN_PRICE"
        const val KEY_SMART_FILTER_MAX_PRICE = "KEY_SMART_FILTER_MAX_PRICE"
        const val KEY_HOTEL_COUNT = "KEY_HOTEL_COUNT"
        const val KEY_CHAT_ALL_HOTEL_IDS = "KEY_CHAT_ALL_HOTEL_IDS"
        const val KEY_MVP_REDIRECT_WEBVIEW_TITLE = "KEY_MVP_REDIRECT_WEBVIEW_TITLE"
        const val KEY_AIRLINE_DATA_PARCEL_LIST = "KEY_AIRLINE_DATA_PARCEL_LIST"
        const val KEY_APPLIED_SIMPLE_FILTER = "KEY_APPLIED_SIMPLE_FILTER"
        const val KEY_FILTER_AIRLINE_MODEL = "KEY_FILTER_AIRLINE_MODEL"
        const val SHOW_CONTACTS_WHEN_NOT_FOUND_KEY = "SHOW_CONTACTS_WHEN_NOT_FOUND_KEY"
        const val KEY_MEAL_DATA_PARCEL_LIST = "KEY_MEAL_DATA_PARCEL_LIST"
        const val KEY_HAS_AVAILABlE_DATES = "KEY_HAS_AVAILABlE_DATES"
        const val KEY_FROM_WHICH_CASE_VALUE = "KEY_FROM_WHICH_CASE_VALUE"
        const val KEY_SELECTED_REGIONS = "KEY_SELECTED_REGIONS"
        const val KEY_IS_USE_MINI_SEARCH = "KEY_IS_USE_MINI_SEARCH"
        const val KEY_IS_HOT_SEARCH = "key_is_hot_search"
        const val KEY_MIN_DATE = "key_min_date"
        const val KEY_IS_SPLIT_ROOM = "key_is_split_room"
        const val KEY_FROM_SEARCH = "key_from_search"
        const val KEY_HOTEL_TAGS = "HOTEL_TAGS"
        const val KEY_IS_ALTERNATIVE = "is_alternative"
        const val KEY_DEPART_ID_INT = "KEY_DEPART_ID_INT"
        const val KEY_FROM_HUNTER = "KEY_FROM_HUNTER"
    }

    /**
     * Lowercase codes for children's services.
     */
    object ChildrenServices{
        const val NURSE = "nurse"
        const val CRIB = "crib"
        const val CHILD_MENU = "childmenu"
        const val CHILD_POOL = "childpool"
    }

    /**
     * Bonus kinds as 1 and 2. NotificationKeys uses 11 and 12 for pushes with similar names, so
     * the two sets of numbers cannot be swapped.
     */
    object BonusClass{
        const val BONUS_BY_REGISTRATION = 1
        const val BONUS_BY_TOURS = 2
    }

    /**
     * The four banner codes are Strings, while DEFAULT_BANNER_POSITION is an Int and is a
     * different kind of value.
     */
    object BannersPosition{
        const val HOTEL_LISTING_BANNER = "MA1"
        const val TOUR_LISTING_BANNER = "MA2"
        const val HOTEL_ORDER_FLOW_BANNER = "MH1"
        const val HOTEL_ORDER_FLOW_TOUR_LISTING_BANNER = "MH2"
        const val DEFAULT_BANNER_POSITION = 6
    }

    /**
     * Strings that name how tour details were opened. Some use hyphens, such as "hot-offers" and
     * "tour-hunter".
     */
    object OpeningTourDetailsCases{
        const val TOUR_SEARCH = "search"
        const val HOT_TOUR_SEARCH = "hot-offers"
        /**
         * With the default warning level, any use of this constant raises a compile warning but
         * still builds.
         */
        @Deprecated("Doesn't need anymore")
        const val PERSONAL_OFFER = "personal_offer"
        const val HUNTER_SEARCH = "tour-hunter"
        const val DEEPLINK_SEARCH = "deeplink"
    }

    /**
     * Package kinds "tour" and "hotel".
     */
    object PackageType{
        const val TYPE_TOUR = "tour"
        const val TYPE_HOTEL = "hotel"
    }

    /**
     * Beach type codes in snake_case.
     */
    object BeachTypes{
        const val SANDY = "sandy"
        const val PEBBLE = "pebble"
        const val SANDY_PEBBLE = "sandy_pebble"
    }

    /**
     * Camel-case keys for the parts of a review.
     */
    object ReviewTypes{
        const val GRADE_PLACE = "gradePlace"
        const val GRADE_AREA = "gradeArea"
        const val GRADE_MEAL = "gradeMeal"
        const val GRADE_STAFF = "gradeStaff"
        const val GRADE_ANIMATION = "gradeAnimation"
        const val GRADE_ROOM = "gradeRoom"
        const val GRADE_BEACH = "gradeBeach"
        const val GRADE_MANAGER = "gradeManager"
        const val GRADE_RECEIVE = "gradeReceive"
        const val GRADE_HOTEL = "gradeHotel"

        /**
         * Lists all ten GRADE_ keys in the order they are declared. A new grade constant does not
         * appear here unless it is added by hand. The list is read-only and is built when
         * ReviewTypes is first accessed.
         */
        val completeAllGrades = listOf(GRADE_PLACE, GRADE_AREA, GRADE_MEAL, GRADE_STAFF, GRADE_ANIMATION,
                                       GRADE_ROOM, GRADE_BEACH, GRADE_MANAGER, GRADE_RECEIVE, GRADE_HOTEL)
    }

    /**
     * Hotel service codes in lowercase snake_case.
     */
    object Services{
        const val WIFI = "wifi"
        const val LAUNDRY = "laundry"
        const val PETS = "pets"
        const val A_LA_CARTE = "a_la_carte"
        const val AQUAPARK = "aquapark"
        const val INVALIDS = "invalids"
        const val INDOOR_POOL = "indoor_pool"
        const val HEATED_POOL = "heated_pool"
        const val OUTDOOR_POOL = "outdoor_pool"
    }

    /**
     * Three contiguous Int codes, 0 to 2.
     */
    object SelectedTourSearchState{
        const val STATE_SELECTED_TOUR_SEARCH = 0
        const val STATE_SELECTED_HOT_TOUR_SEARCH = 1
        const val STATE_SELECTED_HOTEL_SEARCH = 2
    }

    /**
     * Declared out of numeric order: ECONOMY is 0, STANDARD is 1 and PREMIUM is 2, while ALL is -1
     * and sits outside that range.
     */
    object HotelCategory{
        const val ALL = -1
        const val ECONOMY = 0
        const val PREMIUM = 2
        const val STANDARD = 1
    }

    /**
     * AIRLINES has the same string as SearchConst.AIRLINES, and MEALS has the same string as
     * RequestFields.MEALS.
     */
    object Filters{
        const val SMART_FILTERS = "smartfilters"
        const val AIRLINES = "airlines"
        const val MEALS = "meals"
    }

    /**
     * Uses a hyphen, unlike the camelCase names in RequestFields.
     */
    object RequestKeys{
        const val ACCESS_TOKEN = "access-token"
    }

    /**
     * Holds both HTTP statuses and negative local codes. Real HTTP status codes are positive
     * three-digit numbers, so the negative codes can never clash with a server status.
     */
    object ResponseCode{
        const val OK = 200
        const val VALIDATION_EXCEPTION = 422
        /**
         * This is the only value below -10 here; PAYMENT_ERROR is -10.
         */
        const val NETWORK_ERROR = -101
        const val PAYMENT_ERROR = -10
        const val SERVER_ERROR = 500
        const val METHOD_OLD = 405
        const val ACCESS_DENIED = 403
        const val TOUR_NOT_FOUND = 404
    }

    /**
     * Only 0 and 3 are defined.
     */
    object SearchType{
        const val DEFAULT_SEARCH = 0
        const val BY_HOTEL = 3
    }

    /**
     * String keys for push fields come first, then Int push types. No push type here has the value
     * 10.
     */
    object NotificationKeys{
        const val KEY_PUSH_TYPE = "push_type"
        const val KEY_PUSH_UUID = "push_uuid"
        const val KEY_ADDITIONAL = "additional"
        const val KEY_PUSH_TITLE = "push_title"
        const val KEY_PUSH_CATEGORY = "push_category"
        const val HUNTER = 0
        const val HOT_TOUR = 1
        const val HOT_TOUR_STORIES = 2
        const val TOUR_PACKAGE_DOC_READY = 3
        const val TOUR_PACKAGE_STATUS_CHANGED = 4
        const val PROFILE = 5
        const val PERSONAL_OFFER = 6
        const val LEFT_REVIEW = 7
        const val WEB_VIEW = 8
        const val SIMPLE_PUSH = 9
        /**
         * These values differ from BonusClass, which uses 1 and 2 for bonuses with similar names.
         */
        const val BONUS_BY_TOUR = 11
        const val BONUS_BY_REGISTRATION = 12
    }

    /**
     * Hyphenated status strings. Several differ from their constant names.
     */
    object TourPackagePaymentStatus{
        const val TOUR_PAID = "tour-paid"
        const val PREPAYMENT_PAID = "prepayment-paid"
        const val NEED_PAYMENT = "need-prepayment"
        /**
         * The string for a cancelled package is "refusal".
         */
        const val CANCEL = "refusal"
        const val DOCUMENT_READY = "document-ready"
        const val TOUR_CONFIRMED = "tour-confirmed"
    }

    /**
     * Single-letter seat codes: F, N and Y.
     */
    object SeatsAvailability{
        const val FEW = "F"
        const val ABSENT = "N"
        const val PRESENT = "Y"
    }

    /**
     * Three Int IDs, 0 to 2.
     */
    object HunterState{
        const val HUNTER_ORIG_ID = 0
        const val HUNTER_FAVOR_ID = 1
        const val HUNTER_FAVOR_GRAPHIC_ID = 2
    }

    /**
     * The one place name sent to the backend.
     */
    object PlacesForBackend{
        const val MOBILE_APP = "mobileApplication"
    }

    /**
     * Story type strings in camelCase.
     */
    object StoriesType{
        const val HOT_STORIES_TYPE = "hotTour"
        const val HOT_STORIES_WITH_ANIMATIONS_TYPE = "hotOffer"
    }

    /**
     * COMMAND_KEY is the only String here; the other five members are Int commands, and
     * STOP_SERVICE is the only negative one.
     */
    object ServiceCommand{
        const val COMMAND_KEY = "service_command"
        const val STOP_SERVICE = -1
        const val START_LOADING = 1
        const val START_FILTER = 2
        const val RESTART_LOADING = 3
        const val CHANGE_SORTING = 4
    }

    /**
     * Tour filters as Ints, where 0 is ANY_TOUR.
     */
    object TourType{
        const val ANY_TOUR = 0
        const val COMBINED_TOUR = 1
        const val NOT_COMBINED_TOUR = 2
    }

    /**
     * Status strings; COORDINATE is stored as "is_has_coordinate".
     */
    object ReceiveStatus{
        const val STATUS_LOADING = "loading"
        const val STATUS_LOADING_FILTER = "loading_filter"
        const val STATUS_COORDINATE = "is_has_coordinate"
        const val STATUS_FINISH = "finish"
        const val STATUS_DESTROY = "destroy"
        const val STATUS_VISIBLE = "visible"
        const val STATUS_ERROR = "error"
    }

    /**
     * DATE_FROM and DATE_TO have the same strings as RequestFields.
     */
    object TourSearchInfo{
        const val DATE_FROM = "dateFrom"
        const val DATE_TO = "dateTo"
        const val NIGHTS_FROM = "nightsFrom"
        const val NIGHTS_TO = "nightsTo"
    }

    /**
     * INSURANCE and PRIVATE_TRANSFER have the same strings as the constants with these names in
     * RequestFields.
     */
    object TourServices{
        const val INSURANCE = "insurance"
        const val INSURANCE_COVID = "insuranceCovid19"
        const val PRIVATE_TRANSFER = "privateTransfer"
        const val TRANSFER = "transfer"
    }

}
