/*
 * Declares typed get, put, remove and clear operations over a Preferences store keyed by
 * Preferences.Key. Non-suspend variants let synchronous callers, such as the network interceptors,
 * read values without a coroutine. Suspend variants and a Flow serve coroutine callers.
 */
package kz.dalbera.prefs_data_store_tool

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface IPrefsDataStore {
    fun <T> putPreference(preferenceKey: Preferences.Key<T>, value: T)
    suspend fun <T> putPreferenceAsync(preferenceKey: Preferences.Key<T>, value: T): Preferences
    suspend fun <T> getPreference(
        preferenceKey: Preferences.Key<T>,
        defaultPreferenceValue: T
    ): Flow<T>
    fun <T> getFirstPreferenceOnlyFromRAM(preferenceKey: Preferences.Key<T>, defaultPreferenceValue: T): T
    suspend fun <T> getFirstPreference(preferenceKey: Preferences.Key<T>, defaultPreferenceValue: T): T
    fun <T> removePreference(preferenceKey: Preferences.Key<T>)
    fun <T> clearAllPreferences()
}
