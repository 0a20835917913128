/*
 * Wraps one SharedPreferences file as typed getters and setters for app settings, onboarding
 * flags, session state and user data; each getter returns a fixed default when its key is absent.
 * All writes go through a single Editor created at construction, so a put that a method does not
 * apply or commit is flushed by the next apply or commit from any method. The device key, currency
 * and JWT setters also write to an IPrefsDataStore, but their getters read only SharedPreferences.
 * The filter and credit-bank list are stored as Gson JSON strings, and a start counter plus a
 * timestamp decide when the review dialog may appear.
 */
package kz.dalbera.data.storage.local

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.config.CreditBank
import kz.dalbera.network.serverUrl
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.model.filter.FilterResultModel

/**
 * Lint flags edit() calls that are not followed by apply or commit; here edit() runs once for a
 * shared field, and each setter applies or commits that editor itself.
 */
@SuppressLint("CommitPrefEdits")
class HtKzAppPreferences(
    private val sharedPreferences: SharedPreferences,
    private val prefsDataStore: IPrefsDataStore,
) {
    /**
     * One Editor is shared by every setter. Edits are buffered in it until apply or commit, so
     * pending changes from one method are written along with the next method's changes.
     */
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Only the most recently registered listener is tracked. Keeping it in this field also holds a
     * strong reference to it for as long as this object lives.
     */
    private var oldListener: OnSharedPreferenceChangeListener? = null
    /**
     * Registering a second listener first unregisters the previous one, so at most one listener
     * registered through this method is active at a time.
     */
    fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        oldListener?.let { sharedPreferences.unregisterOnSharedPreferenceChangeListener(it) }
        oldListener = listener
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        // The tracked field is cleared only when the same instance is passed in; any other
        // listener is still unregistered from the preferences.
        if (oldListener === listener) oldListener = null
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    fun getTourSearchInfo(): Set<String> {
        // The set returned by getStringSet may be the instance held inside SharedPreferences, so
        // callers should copy it before changing it.
        return sharedPreferences.getStringSet(DEVELOPER_TOUR_SEARCH_INFO, emptySet()) ?: emptySet()
    }

    fun setTourSearchInfo(value: Set<String>) {
        editor.putStringSet(DEVELOPER_TOUR_SEARCH_INFO, value).apply()
    }

    fun getRestCommonHost(): String {
        // The stored host, or the built-in default when none is saved, is passed through serverUrl
        // before it is returned.
        return serverUrl(sharedPreferences.getString(DEVELOPER_REST_HOST, "https://api.tours.example/common/")
            .orEmpty())
    }

    fun setRestCommonHost(value: String) {
        editor.putString(DEVELOPER_REST_HOST, value).apply()
    }

    fun getSocketHost(): String {
        return sharedPreferences.getString(DEVELOPER_SOCKET_HOST, "wss://ws.tours.example/ws-mobile/")
            .orEmpty()
    }

    fun setSocketHost(value: String) {
        editor.putString(DEVELOPER_SOCKET_HOST, value).apply()
    }

    fun getHasUnreadChatMessage() = sharedPreferences.getBoolean(UNREAD_CHAT_MESSAGE, false)

    fun setHasUnreadChatMessage(value: Boolean) {
        editor.putBoolean(UNREAD_CHAT_MESSAGE, value).apply()
    }

    /**
     * The default is 15 when no value has been saved; the hotel search time below defaults to 10.
     */
    fun getMainSearchTime() = sharedPreferences.getInt(MAIN_SEARCH_TIME, 15)
    fun setMainSearchTime(value: Int) {
        editor.putInt(MAIN_SEARCH_TIME, value).apply()
    }

    fun getHotelSearchTime() = sharedPreferences.getInt(HOTEL_SEARCH_TIME, 10)
    fun setHotelSearchTime(value: Int) {
        editor.putInt(HOTEL_SEARCH_TIME, value).apply()
    }

    fun setHelpTourListShown() {
        editor.putBoolean(HELP_TOUR_LIST, true).apply()
    }

    fun isHelpTourListShow(): Boolean {
        return sharedPreferences.getBoolean(HELP_TOUR_LIST, false)
    }

    fun setHelpFilterShown() {
        editor.putBoolean(HELP_FILTER, true).apply()
    }

    fun isHelpFilterShow(): Boolean {
        return sharedPreferences.getBoolean(HELP_FILTER, false)
    }

    fun setNewToursTutorialShown() {
        editor.putBoolean(TOURS_TUTORIAL, true).apply()
    }

    fun isNewToursTutorialShow(): Boolean {
        return sharedPreferences.getBoolean(TOURS_TUTORIAL, false)
    }

    fun isTutorialShow(): Boolean {
        return sharedPreferences.getBoolean(IS_TUTORIAL_SHOW, false)
    }

    fun setTutorialShown() {
        editor.putBoolean(IS_TUTORIAL_SHOW, true).apply()
    }

    fun getFcmToken(): String {
        // An empty string means no token has been stored or it was removed by removeFcmToken.
        return sharedPreferences.getString(FCM_TOKEN, "").orEmpty()
    }

    fun setFcmToken(token: String) {
        editor.putString(FCM_TOKEN, token).apply()
    }

    fun removeFcmToken() {
        editor.remove(FCM_TOKEN).apply()
    }

    fun getDeviceKeyValue(): String {
        return sharedPreferences.getString(DEVICE_KEY, "").orEmpty()
    }

    /**
     * The key is written to the data store before SharedPreferences, so both stores hold the same
     * value after the call.
     */
    fun setDeviceKeyValue(value: String) {
        logUnlimited("---HtKzAppPreferences->setDeviceKeyValue->DEVICE_KEY updated")
        prefsDataStore.putPreference(PrefsDataStoreKeys.DEVICE_KEY, value)
        editor.putString(DEVICE_KEY, value).apply()
    }

    fun removeDeviceKeyValue() {
        editor.remove(DEVICE_KEY).apply()
    }

    fun getAppMainDomain(): String {
        return sharedPreferences.getString(APP_MAIN_DOMAIN, "").orEmpty()
    }

    fun setAppMainDomain(value: String) {
        editor.putString(APP_MAIN_DOMAIN, value).apply()
    }

    fun getHotelImageDomain(): String {
        return sharedPreferences.getString(HOTEL_IMAGE_DOMAIN, "").orEmpty()
    }

    fun setHotelImageDomain(value: String) {
        editor.putString(HOTEL_IMAGE_DOMAIN, value).apply()
    }

    fun getHotelImagePath(): String {
        return sharedPreferences.getString(HOTEL_IMAGE_PATH, "").orEmpty()
    }

    fun setHotelImagePath(value: String) {
        editor.putString(HOTEL_IMAGE_PATH, value).apply()
    }

    fun getTourTimeToLive() = sharedPreferences.getInt(TOUR_TIME_TO_LIVE, 0)
    fun setTourTimeToLive(value: Int) {
        editor.putInt(TOUR_TIME_TO_LIVE, value).apply()
    }

    fun setCurrency(value: String) {
        logUnlimited("===HtKzAppPreferences->setCurrency->$value")
        // Writes to both stores; getCurrency reads only SharedPreferences and falls back to "kzt".
        prefsDataStore.putPreference(PrefsDataStoreKeys.CURRENCY, value)
        editor.putString(CURRENCY, value).apply()
    }

    fun getCurrency(): String {
        return sharedPreferences.getString(CURRENCY, "kzt").orEmpty()
    }

    fun setJwtToken(token: String) {
        prefsDataStore.putPreference(PrefsDataStoreKeys.JWT_TOKEN, token)
        editor.putString(JWT_TOKEN, token).apply()
    }

    fun getJwtToken(): String {
        return sharedPreferences.getString(JWT_TOKEN, "").orEmpty()
    }

    /**
     * Logging out clears the JWT in both stores, then the user id, employee flag, nationality id
     * and IIN in SharedPreferences. Each removal applies the shared editor.
     */
    fun removeJwtToken() {
        editor.remove(JWT_TOKEN).apply()
        prefsDataStore.removePreference(PrefsDataStoreKeys.JWT_TOKEN)
        removeUserId()
        removeIsEmployee()
        removeUserNationalityId()
        editor.remove(USER_IIN).apply()
    }

    private fun removeUserId() {
        editor.remove(AMPLITUDE_USER_ID).apply()
    }

    private fun removeIsEmployee() {
        editor.remove(IS_USER_EMPLOYEE).apply()
    }

    fun setHunterTutorialShown() {
        editor.putBoolean(IS_HUNTER_TUTORIAL_SEEN, true).apply()
    }

    fun isHunterTutorialShown(): Boolean {
        return sharedPreferences.getBoolean(IS_HUNTER_TUTORIAL_SEEN, false)
    }

    fun getShowWelcomeBonus(): Boolean {
        return sharedPreferences.getBoolean(SHOW_WELCOME_BONUS, false)
    }

    fun setShowWelcomeBonus(value: Boolean) {
        editor.putBoolean(SHOW_WELCOME_BONUS, value).apply()
    }

    fun setFirstSearchDone() {
        editor.putBoolean(IS_SEARCH_DONE, true).apply()
    }

    fun isFirstSearchDone(): Boolean {
        return sharedPreferences.getBoolean(IS_SEARCH_DONE, false)
    }

    /**
     * Returns the Editor after apply has already been called on it, not a success flag.
     */
    fun setDepartCity(city: String) = editor.putString(DEPART_CITY, city).also { it.apply() }

    fun getDepartCity(): String = sharedPreferences.getString(DEPART_CITY, "").orEmpty()

    /**
     * Uses commit, so the write happens synchronously and the Boolean result reports whether it
     * reached disk. getCityId falls back to 1.
     */
    fun setCityId(id: Int): Boolean = editor.putInt(CITY_ID, id).commit()

    fun getCityId(): Int = sharedPreferences.getInt(CITY_ID, 1)

    /**
     * Counts app starts toward the review prompt. A stored -1 means counting has stopped, so the
     * counter never climbs from -1 back to 5.
     */
    fun onAppOpened() {
        val appRevCount = sharedPreferences.getInt(APP_REVIEW_START_COUNT, 0)
        if (appRevCount != -1) {
            editor.putInt(APP_REVIEW_START_COUNT, appRevCount + 1).apply()
        }
    }

    fun onAppReviewDialogShown(success: Boolean) {
        // This put is not applied on its own; the apply on the following putInt writes both the
        // timestamp and the count together.
        editor.putLong(APP_LAST_REVIEW_TIME_MILLIS, System.currentTimeMillis())
        // -1 stops counting app starts, so the review dialog is not asked for again
        val count = if (success) -1 else 0
        editor.putInt(APP_REVIEW_START_COUNT, count).apply()
    }

    /**
     * Returns true only after at least five counted starts and when no review time is stored or
     * one day has passed. Example: count 5, last shown at T, now T + 86,400,000 ms gives a
     * difference equal to the threshold, so the result is true.
     */
    fun needShowReviewDialog(): Boolean {
        val lastShowReview = sharedPreferences.getLong(APP_LAST_REVIEW_TIME_MILLIS, -1)
        val cnt = sharedPreferences.getInt(APP_REVIEW_START_COUNT, 0)

        val needShowAnotherTime = 86400000 // 1 day
        val shownMoreThan24Hours =
            lastShowReview == -1L || (System.currentTimeMillis() - lastShowReview >= needShowAnotherTime)
        return cnt >= 5 && shownMoreThan24Hours
    }

    fun setSelectedFilter(filterResultModel: FilterResultModel) {
        // The whole model is serialized with Gson into one string key, and getSelectedFilter reads
        // it back with the same class.
        val filterJson = Gson().toJson(filterResultModel)
        editor.putString(FILTER_DATA, filterJson).apply()
    }

    fun getSelectedFilter(): FilterResultModel {
        // When nothing is saved, the constant default JSON is parsed instead, so a
        // FilterResultModel is always returned for the stored or default string.
        val filterJson = sharedPreferences.getString(FILTER_DATA, defaultFilterResultModelJson)
        return Gson().fromJson(filterJson, FilterResultModel::class.java)
    }

    fun isPersonalOfferViewed(): Boolean {
        return sharedPreferences.getBoolean(IS_PERSONAL_OFFER_VIEWED, false)
    }

    fun setPersonalOfferViewed() {
        editor.putBoolean(IS_PERSONAL_OFFER_VIEWED, true).apply()
    }

    fun setRequestId(requestId: String?) {
        // Passing null to putString removes the key, so getRequestId then returns null.
        editor.putString(REQUEST_ID, requestId).apply()
    }

    fun onSessionStart(isJustStarted: Boolean = true) {
        editor.putBoolean(ON_SESSION_START, isJustStarted).apply()
    }

    fun getIsSessionJustStarted(): Boolean {
        // Defaults to true, so a fresh install reads as a session that has just started.
        return sharedPreferences.getBoolean(ON_SESSION_START, true)
    }

    fun getRequestId(): String? {
        return sharedPreferences.getString(REQUEST_ID, null)
    }

    fun getSmartFilterWatchDate(): Long {
        // -1 marks that no watch date has been stored.
        return sharedPreferences.getLong(SMART_FILTER_WATCH_DATE, -1)
    }

    fun setSmartFilterWatchDate(currentTime: Long) {
        editor.putLong(SMART_FILTER_WATCH_DATE, currentTime).apply()
    }

    fun setHunterState(hunterOrigState: Int?) {
        // A null state is stored as an empty string rather than removing the key.
        editor.putString(HUNTER_STATE, hunterOrigState?.toString().orEmpty()).apply()
    }

    fun getHunterStateId(): Int {
        return 0
    }

    fun getIsHunterOrigState(): Boolean {
        return true
    }


    fun setIsExpertsRecommendABTest(expertsRecommendType: Boolean) {
        // Stored as the string "true" or "false" so that absence can be told apart from false.
        editor.putString(IS_EXPERTS_RECOMMEND, expertsRecommendType.toString()).apply()
    }

    fun getIsExpertsRecommend(): Boolean? {
        // Returns null when never set; toBoolean yields true only for "true", ignoring case, and
        // false for any other string.
        return sharedPreferences.getString(IS_EXPERTS_RECOMMEND, null)?.toBoolean()
    }

    fun setCreditBank(list: List<CreditBank>) {
        val json = Gson().toJson(list)
        // Written synchronously with commit; the returned success flag is not used.
        editor.putString(CREDIT_BANK, json).commit()
    }

    fun getCreditBank(): List<CreditBank> {
        val defaultList = emptyList<CreditBank>()
        val json = sharedPreferences.getString(CREDIT_BANK, null) ?: return defaultList
        // A TypeToken carries the generic List<CreditBank> type to Gson, because List::class alone
        // would lose the element type.
        val type = object : TypeToken<List<CreditBank>>() {}.type
        return Gson().fromJson<List<CreditBank>>(json, type)
    }

    fun setBotaChatDialogShown() {
        // Stores false, so shouldShowBotaChatDialog returns true only until this has been called
        // once.
        editor.putBoolean(VIRTUAL_AGENT, false).apply()
    }

    fun shouldShowBotaChatDialog(): Boolean {
        return sharedPreferences.getBoolean(VIRTUAL_AGENT, true)
    }

    private fun setChatVisited() {
        editor.putBoolean(HAS_CHAT_VISITED, false).apply()
    }

    /**
     * Reads the flag and then clears it. The first call on a device returns true, and every later
     * call returns false.
     */
    fun isFirstChatEnter(): Boolean {
        val status = sharedPreferences.getBoolean(HAS_CHAT_VISITED, true)
        setChatVisited()
        return status
    }

    fun setUserIsEmployee(userIsEmployee: Boolean) {
        editor.putBoolean(IS_USER_EMPLOYEE, userIsEmployee).apply()
    }

    fun getUserIsEmployee(): Boolean {
        return sharedPreferences.getBoolean(IS_USER_EMPLOYEE, false)
    }

    fun setUserId(userId: String?) {
        editor.putString(AMPLITUDE_USER_ID, userId).apply()
    }

    fun getUserId(): String? {
        return sharedPreferences.getString(AMPLITUDE_USER_ID, null)
    }

    fun isCalendarShown(): Boolean {
        return sharedPreferences.getBoolean(SHOW_CALENDAR,false)
    }

    fun setCalendarShown() {
        editor.putBoolean(SHOW_CALENDAR, true).apply()
    }

    fun setUserIin(userIin: String?) {
        editor.putString(USER_IIN,userIin).apply()
    }

    fun getUserIin(): String? {
        return sharedPreferences.getString(USER_IIN,null)
    }

    fun saveUserNationalityId(nationalityId: String?) {
        logUnlimited("---HtKzAppPreferences->saveUserNationalityId->")
        editor.putString(USER_NATIONALITY_ID,nationalityId).apply()
    }

    fun getUserNationalityId(): Int? {
        // A stored value that is not a valid integer returns null, just as a missing value does.
        val saveNationalityId = sharedPreferences.getString(USER_NATIONALITY_ID, null)?.toIntOrNull()
        logUnlimited("---HtKzAppPreferences->getUserNationalityId->$saveNationalityId")
        return saveNationalityId
    }

    fun removeUserNationalityId() {
        logUnlimited("---HtKzAppPreferences->removeUserNationalityId->")
        editor.remove(USER_NATIONALITY_ID).apply()
    }

    fun getNewTourCalendarAndTourShowing() =
        sharedPreferences.getBoolean(ONBOARDING_CALENDAR_AND_TOUR,false)

    fun setNewTourCalendarAndTourShowing(value: Boolean) {
        editor.putBoolean(ONBOARDING_CALENDAR_AND_TOUR,value).commit()
    }

    fun getStoriesOnBoardingShowing() =
        sharedPreferences.getBoolean(ONBOARDING_STORIES, false)

    fun setStoriesOnBoardingShowing(value: Boolean) {
        editor.putBoolean(ONBOARDING_STORIES, value).commit()
    }

    fun getRecommendationStoriesOnBoardingShowing() =
        sharedPreferences.getBoolean(RECOMMENDATION_STORIES, false)

    fun setRecommendationStoriesOnBoardingShowing(value: Boolean) {
        editor.putBoolean(RECOMMENDATION_STORIES, value).commit()
    }

    fun getRecommendationStoriesCountOfViewed() =
        sharedPreferences.getInt(RECOMMENDATION_STORIES_COUNT_OF_VIEWED, 0)

    fun setRecommendationStoriesCountOfViewed(value: Int) {
        editor.putInt(RECOMMENDATION_STORIES_COUNT_OF_VIEWED, value).commit()
    }

    fun getRecommendationStoriesLastViewed() =
        sharedPreferences.getString(RECOMMENDATION_STORIES_LAST_VIEWED, "").orEmpty()

    fun setRecommendationStoriesLastViewed(value: String) {
        editor.putString(RECOMMENDATION_STORIES_LAST_VIEWED, value).commit()
    }

    fun setPriceTableType(s: String?) {
        editor.putString(IS_PRICE_TABLE_CALENDAR_TYPE, s).apply()
    }

    fun getIsPriceTableCalendarType(): Boolean {
        // A missing key reads as "Calendar", so the result is true. Any other stored string
        // returns false.
        return sharedPreferences.getString(IS_PRICE_TABLE_CALENDAR_TYPE, "Calendar") == "Calendar"
    }

    fun isForceFirstOpenedCalendar() =
        sharedPreferences.getBoolean(FORCE_FIRST_OPENED_CALENDAR, false)

    fun setForceFirstOpenedCalendar(value: Boolean) {
        editor.putBoolean(FORCE_FIRST_OPENED_CALENDAR, value).commit()
    }

    fun isSplitRoomSelected(): Boolean {
        // Defaults to true when the user has never chosen.
        return sharedPreferences.getBoolean(IS_SPLIT_ROOMS_SELECTED, true)
    }
  
    fun setSplitRoomSelected(value: Boolean) {
        editor.putBoolean(IS_SPLIT_ROOMS_SELECTED, value).commit()
    }

    fun isNotificationPermissionShow(): Boolean {
        return sharedPreferences.getBoolean(IS_NOTIFICATION_PERMISSION_SHOW, false)
    }

    fun setNotificationPermissionShow() {
        editor.putBoolean(IS_NOTIFICATION_PERMISSION_SHOW, true).apply()
    }

    fun setIsSortOnboardingShown() {
        editor.putBoolean(IS_SORT_ONBOARDING_SHOWN, true).apply()
    }

    fun getIsSortOnboardingAlreadyShown(): Boolean {
        return sharedPreferences.getBoolean(IS_SORT_ONBOARDING_SHOWN, false)
    }

    fun setTourSearchLastTimeEnd(timeEnd: Long) {
        editor.putLong(TOUR_SEARCH_LAST_TIME_END, timeEnd).apply()
    }

    fun getTourSearchLastTimeEnd(): Long {
        // -1 stands for no stored end time.
        return sharedPreferences.getLong(TOUR_SEARCH_LAST_TIME_END, -1L)
    }

    /**
     * Writes the -1 sentinel instead of removing the key, so a cleared value reads back the same
     * as one never set.
     */
    fun clearTourSearchLastTimeEnd() = setTourSearchLastTimeEnd(-1L)

    /**
     * These strings are the keys already written on devices. Changing a value would make
     * previously saved data unreadable under the new key, even if the constant's name stays the
     * same.
     */
    companion object {
        const val SESSION_COUNT = "SESSION_COUNT"
        const val DEVELOPER_REST_HOST = "rest_host"
        const val DEVELOPER_SOCKET_HOST = "socket_host"
        const val DEVELOPER_TOUR_SEARCH_INFO = "tour_search_info"
        const val DEVICE_KEY = "DEVICE-KEY"
        const val APP_MAIN_DOMAIN = "app_domain"
        const val HOTEL_IMAGE_DOMAIN = "hotel_image_domain"
        const val HOTEL_IMAGE_PATH = "hotel_image_path"
        const val FCM_TOKEN = "fcm_token"
        const val IS_HUNTER_TUTORIAL_SEEN = "is_hunter_tutorial_seen"
        const val IS_TUTORIAL_SHOW = "is_tutorial_show"
        const val UNREAD_CHAT_MESSAGE = "UNREAD-CHAT-MESSAGE"

        const val CURRENCY = "currency"
        const val JWT_TOKEN = "jwt_token"
        const val MAIN_SEARCH_TIME = "main_search_time"
        const val HOTEL_SEARCH_TIME = "hotel_search_time"
        const val TOUR_TIME_TO_LIVE = "tour_ttl"
        const val HUNTER_STATE = "IS_HUNTER_ORIG_STATE"

        const val IS_PERSONAL_OFFER_VIEWED = "is_personal_offer_viewed"
        const val REQUEST_ID = "REQUEST_ID"
        const val IS_EXPERTS_RECOMMEND = "IS_EXPERTS_RECOMMEND"

        const val SHOW_WELCOME_BONUS = "welcome_bonus"
        const val DEPART_CITY = "depart_city"
        const val CITY_ID = "city_id"
        const val IS_SEARCH_DONE = "IS_SEARCH_DONE"

        const val HELP_TOUR_LIST = "is_help_tour_list"
        const val HELP_FILTER = "is_help_filter"
        const val TOURS_TUTORIAL = "tours_tutorial"

        const val APP_LAST_REVIEW_TIME_MILLIS = "app_last_review_time_millis"
        const val APP_REVIEW_START_COUNT = "app_review_start_counter"
        const val ON_SESSION_START = "ON_SESSION_START"
        const val SMART_FILTER_WATCH_DATE = "SMART_FILTER_WATCH_DATE"
        const val CREDIT_BANK = "CREDIT_BANK"
        const val VIRTUAL_AGENT = "VIRTUAL_AGENT"
        const val HAS_CHAT_VISITED = "HAS_CHAT_VISITED"
        const val FILTER_DATA = "filter_data"
        // Default filter as JSON: empty selection sets, category -1, and a price range of 10 to
        // 100000000. Its field names must match FilterResultModel for Gson to fill them.
        const val defaultFilterResultModelJson =
            "{\"airlineCodeSet\":[],\"beachTypeSet\":[],\"category\":-1,\"childrenServicesSet\":[],\"hotelClassSet\":[],\"maxPrice\":100000000,\"mealsIdSet\":[],\"minPrice\":10,\"nightsSet\":[],\"ratingSet\":[],\"regionsIdSet\":[],\"seaLineSet\":[],\"servicesSet\":[],\"starsSet\":[],\"tempRegionIdSet\":[]}"
        const val IS_USER_EMPLOYEE = "IS_USER_EMPLOYEE"
        const val AMPLITUDE_USER_ID = "AMPLITUDE_USER_ID"
        const val SHOW_CALENDAR = "SHOW_CALENDAR"
        const val USER_IIN = "USER_IIN"
        const val USER_NATIONALITY_ID = "USER_NATIONALITY_ID"
        const val RECOMMENDATION_STORIES = "RECOMMENDATION_STORIES"
        const val RECOMMENDATION_STORIES_COUNT_OF_VIEWED = "RECOMMENDATION_STORIES_COUNT_OF_VIEWED"
        const val RECOMMENDATION_STORIES_LAST_VIEWED = "RECOMMENDATION_STORIES_LAST_VIEWED"
        const val ONBOARDING_CALENDAR_AND_TOUR = "ONBOARDING_CALENDAR_AND_TOUR"
        const val ONBOARDING_STORIES = "ONBOARDING_STORIES"
        const val IS_PRICE_TABLE_CALENDAR_TYPE = "IS_PRICE_TABLE_CALENDAR_TYPE"
        const val FORCE_FIRST_OPENED_CALENDAR = "FORCE_FIRST_OPENED_CALENDAR"
        public const val FORCE_MORE_OPENED_CALENDAR = "FORCE_MORE_OPENED_CALENDAR"
        public const val FORCE_COUNT_OPEN_CALENDAR = "FORCE_COUNT_OPEN_CALENDAR"
        public const val FORCE_FIRST_OPEN_CALENDAR = "FORCE_FIRST_OPEN_CALENDAR"
        public const val FORCE_MORE_OPEN_CALENDAR = "FORCE_MORE_OPEN_CALENDAR"
        const val IS_SORT_ONBOARDING_SHOWN = "IS_SORT_ONBOARDING_SHOWED"
        const val TOUR_SEARCH_LAST_TIME_END = "TOUR_SEARCH_LAST_TIME_END"

        const val IS_SPLIT_ROOMS_SELECTED = "IS_SPLIT_ROOMS_SELECTED"
        const val IS_NOTIFICATION_PERMISSION_SHOW = "IS_NOTIFICATION_PERMISSION_SHOW"
        const val IS_LANGUAGE_SET_BY_USER = "IS_LANGUAGE_SET_BY_USER"
        const val LANGUAGE = "language"
    }
}
