package kz.dalbera.prefs_data_store_tool

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * The key strings are what persist. Renaming a property is harmless, but changing a key string
 * leaves values saved under the old name unread.
 */
object PrefsDataStoreKeys {

    /**
     * The key string differs from the property name. Keep it as is to keep reading values already
     * saved.
     */
    val FCM_TOKEN: Preferences.Key<String> = PreferencesKeys.stringKey("OLD_FCM_TOKEN")
    val IS_FCM_TOKEN_UPDATED: Preferences.Key<Boolean> = PreferencesKeys.booleanKey("IS_FCM_TOKEN_UPDATED")
    val DEVICE_KEY: Preferences.Key<String> = PreferencesKeys.stringKey("DEVICE_KEY")
    val DEVICE_NAME: Preferences.Key<String> = PreferencesKeys.stringKey("DEVICE_NAME")
    val DEVICE_ID: Preferences.Key<String> = PreferencesKeys.stringKey("DEVICE_ID")
    val JWT_TOKEN: Preferences.Key<String> = PreferencesKeys.stringKey("JWT_TOKEN")
    val USER_AGENT: Preferences.Key<String> = PreferencesKeys.stringKey("USER_AGENT")
    val CURRENCY: Preferences.Key<String> = PreferencesKeys.stringKey("CURRENCY")

    val APP_LANGUAGE: Preferences.Key<String> = PreferencesKeys.stringKey("APP_LANGUAGE")

    /**
     * Keep each key's value type fixed, since values already saved under a name were written with
     * that type.
     */
    val TTL_STORIES: Preferences.Key<Int> = PreferencesKeys.intKey("TTL_STORIES")
    val TTL_SHORTS: Preferences.Key<Int> = PreferencesKeys.intKey("TTL_SHORTS")

    val USER_ID: Preferences.Key<String> = PreferencesKeys.stringKey("USER_ID")

    val IS_LANGUAGE_SET_BY_USER: Preferences.Key<Boolean> = PreferencesKeys.booleanKey("IS_LANGUAGE_SET_BY_USER")

    val LAST_SELECTED_DIRECTION_COUNTRY_ID: Preferences.Key<Int> = PreferencesKeys.intKey("LAST_SELECTED_DIRECTION_COUNTRY_ID")
    /**
     * Again, the stored name differs from the property. Both this one and the next must stay as
     * they are.
     */
    val DATE_OF_LAST_UPDATE_REQUEST: Preferences.Key<String> = PreferencesKeys.stringKey("LAST_SUCCESS_UPDATE_TIME_AS_INSTANT")
    val IS_PRICE_CALENDAR_PROMO_ALREADY_SHOWN: Preferences.Key<Boolean> = PreferencesKeys.booleanKey("IS_PRICE_CALENDAR_PROMO_SHOWN")

    /**
     * The stored name differs from the property. Keep it as is to keep existing values.
     */
    val DATE_OF_LAST_APP_REVIEW_REQUEST: Preferences.Key<String> = PreferencesKeys.stringKey("DATE_OF_LAST_APP_SUCCESS_REVIEW_REQUEST")
    val IS_APP_REVIEWED: Preferences.Key<Boolean> = PreferencesKeys.booleanKey("IS_APP_REVIEWED")
    val NUM_OF_SESSIONS: Preferences.Key<Int> = PreferencesKeys.intKey("NUM_OF_SESSIONS")

    val IS_FIRST_LAUNCH: Preferences.Key<Boolean> = PreferencesKeys.booleanKey("IS_FIRST_LAUNCH")
    val IS_TOURS_LISTING_ONBOARDING_SHOWN : Preferences.Key<Boolean> =
        PreferencesKeys.booleanKey("IS_TOURS_LISTING_ONBOARDING_SHOWN")

    val LAST_TIME_WHEN_PRICE_CALENDAR_AUTO_OPENED_MILLISECONDS: Preferences.Key<Long> =
        PreferencesKeys.longKey("LAST_TIME_WHEN_PRICE_CALENDAR_AUTO_OPENED_MILLISECONDS")

    val DELAY_BETWEEN_APP_REVIEW_REQUESTS: Preferences.Key<Long> = PreferencesKeys.longKey("DELAY_BETWEEN_APP_REVIEW_REQUESTS")

    val TIME_SINCE_LAST_REVIEW_REQUEST: Preferences.Key<Long> = PreferencesKeys.longKey("TIME_SINCE_LAST_REVIEW_REQUEST")

}
