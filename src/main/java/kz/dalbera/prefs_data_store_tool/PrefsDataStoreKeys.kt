/*
 * Collects the typed DataStore keys the app reads and writes, grouped by string, boolean, int and
 * long value types. Each key's type fixes the value type accepted by IPrefsDataStore calls, so a
 * value is stored and read back only as its declared type. The string passed to each factory is
 * the persisted name, and several of these differ from the Kotlin property names.
 */
package kz.dalbera.prefs_data_store_tool

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PrefsDataStoreKeys {

    /**
     * The value is stored under OLD_FCM_TOKEN, so changing that string would stop existing saved
     * tokens from being found.
     */
    val FCM_TOKEN: Preferences.Key<String> = stringPreferencesKey("OLD_FCM_TOKEN")
    val IS_FCM_TOKEN_UPDATED: Preferences.Key<Boolean> = booleanPreferencesKey("IS_FCM_TOKEN_UPDATED")
    /**
     * The header interceptor reads this key, and a blank value sends no X-DEVICE-KEY header.
     */
    val DEVICE_KEY: Preferences.Key<String> = stringPreferencesKey("DEVICE_KEY")
    val DEVICE_NAME: Preferences.Key<String> = stringPreferencesKey("DEVICE_NAME")
    val DEVICE_ID: Preferences.Key<String> = stringPreferencesKey("DEVICE_ID")
    /**
     * When not blank, this value is sent as Authorization: Bearer followed by the token.
     */
    val JWT_TOKEN: Preferences.Key<String> = stringPreferencesKey("JWT_TOKEN")
    val USER_AGENT: Preferences.Key<String> = stringPreferencesKey("USER_AGENT")
    /**
     * When not blank, this value is appended as the currency query parameter.
     */
    val CURRENCY: Preferences.Key<String> = stringPreferencesKey("CURRENCY")

    val APP_LANGUAGE: Preferences.Key<String> = stringPreferencesKey("APP_LANGUAGE")

    val TTL_STORIES: Preferences.Key<Int> = intPreferencesKey("TTL_STORIES")
    val TTL_SHORTS: Preferences.Key<Int> = intPreferencesKey("TTL_SHORTS")

    val USER_ID: Preferences.Key<String> = stringPreferencesKey("USER_ID")

    val IS_LANGUAGE_SET_BY_USER: Preferences.Key<Boolean> = booleanPreferencesKey("IS_LANGUAGE_SET_BY_USER")

    val LAST_SELECTED_DIRECTION_COUNTRY_ID: Preferences.Key<Int> = intPreferencesKey("LAST_SELECTED_DIRECTION_COUNTRY_ID")
    /**
     * The value is stored under LAST_SUCCESS_UPDATE_TIME_AS_INSTANT as a String, so callers format
     * and parse the time themselves.
     */
    val DATE_OF_LAST_UPDATE_REQUEST: Preferences.Key<String> = stringPreferencesKey("LAST_SUCCESS_UPDATE_TIME_AS_INSTANT")
    /**
     * The persisted name drops ALREADY, so read it only through this property.
     */
    val IS_PRICE_CALENDAR_PROMO_ALREADY_SHOWN: Preferences.Key<Boolean> = booleanPreferencesKey("IS_PRICE_CALENDAR_PROMO_SHOWN")

    /**
     * The value is stored under DATE_OF_LAST_APP_SUCCESS_REVIEW_REQUEST as a String rather than a
     * typed time.
     */
    val DATE_OF_LAST_APP_REVIEW_REQUEST: Preferences.Key<String> = stringPreferencesKey("DATE_OF_LAST_APP_SUCCESS_REVIEW_REQUEST")
    val IS_APP_REVIEWED: Preferences.Key<Boolean> = booleanPreferencesKey("IS_APP_REVIEWED")
    val NUM_OF_SESSIONS: Preferences.Key<Int> = intPreferencesKey("NUM_OF_SESSIONS")

    val IS_FIRST_LAUNCH: Preferences.Key<Boolean> = booleanPreferencesKey("IS_FIRST_LAUNCH")
    val IS_TOURS_LISTING_ONBOARDING_SHOWN : Preferences.Key<Boolean> =
        booleanPreferencesKey("IS_TOURS_LISTING_ONBOARDING_SHOWN")

    val LAST_TIME_WHEN_PRICE_CALENDAR_AUTO_OPENED_MILLISECONDS: Preferences.Key<Long> =
        longPreferencesKey("LAST_TIME_WHEN_PRICE_CALENDAR_AUTO_OPENED_MILLISECONDS")

    val DELAY_BETWEEN_APP_REVIEW_REQUESTS: Preferences.Key<Long> = longPreferencesKey("DELAY_BETWEEN_APP_REVIEW_REQUESTS")

    /**
     * Long key with no unit in its name, unlike the MILLISECONDS key above, so writers and readers
     * must agree on the unit.
     */
    val TIME_SINCE_LAST_REVIEW_REQUEST: Preferences.Key<Long> = longPreferencesKey("TIME_SINCE_LAST_REVIEW_REQUEST")

}
