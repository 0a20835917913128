/*
 * Keeps a preferences DataStore together with an in-memory mirror of key/value entries, so values
 * can be read without waiting for disk. At construction a background copy fills the mirror from
 * disk. Each write or removal changes the mirror on the calling thread first and then edits the
 * file in the non-cancellable scope. Reads come as a disk-backed flow, as a one-shot read that
 * tries the mirror first, or from the mirror alone without suspending.
 */
package kz.dalbera.prefs_data_store_tool

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kz.dalbera.core.IDispatchersProvider

// The app's one preferences file; the delegate keeps a single DataStore per process.
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "prefs_data_store")

internal class PrefsDataStore(
    context: Context,
    private val dispatchers: IDispatchersProvider,
    private val appScope: CoroutineScope,
    private val noneCancellableCoroutineScope: CoroutineScope,
) : IPrefsDataStore {
    private val dataSource = context.run {
        dataStore
    }

    // Equality covers both key and value, so a set can hold two entries for one key; each write
    // therefore finds and removes the old entry before adding.
    private data class DataStoreEntity(val key: Preferences.Key<*>, val value: Any?)

    private val RAM_mirror: CopyOnWriteArraySet<DataStoreEntity> = CopyOnWriteArraySet()

    init {
        /**
         * Until this copy finishes, mirror-only reads return the default for any key not yet
         * written in this process.
         */
        appScope.launch(dispatchers.default) {
            mirrorDataStoreToRAM()
        }
    }

    override suspend fun <T> getPreference(
        key: Preferences.Key<T>,
        defaultValue: T,
    ) =
        dataSource.data
            .catch {
                // A read failure gives empty preferences, so every key maps to its default; any
                // other error still reaches the collector.
                if (it is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }
            .flowOn(dispatchers.io)
            .map { preferences ->
                preferences[key] ?: defaultValue
            }

    override suspend fun <T> getFirstPreference(
        key: Preferences.Key<T>,
        defaultValue: T,
    ) =
        withContext(dispatchers.io) {
            // A mirror hit returns without touching disk; a missing entry or a null value falls
            // through to a one-shot disk read.
            RAM_mirror
                .find { it.key == key }
                ?.value?.let { return@withContext it as T }

            dataSource.data.firstOrNull()?.get(key) ?: defaultValue
        }

    // Never suspends or reads disk, so the result depends on how far the startup copy and earlier
    // writes have got.
    override fun <T> getFirstPreferenceOnlyFromRAM(
        key: Preferences.Key<T>,
        defaultValue: T,
    ) = RAM_mirror.find { it.key == key }?.value as? T ?: defaultValue

    override fun <T> putPreference(
        key: Preferences.Key<T>,
        value: T,
    ) {
        // The caller returns at once, with the mirror already showing the new value (as in
        // putPreferenceAsync); the disk edit is queued in call order.
        // Drop any old entry for this key first; otherwise a second entry with the new value
        // would sit beside it and find could return either one.
        RAM_mirror.find { it.key == key }?.let { RAM_mirror.remove(it) }
        RAM_mirror.add(DataStoreEntity(key = key, value = value))
        noneCancellableCoroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            dataSource.edit { preferences ->
                preferences[key] = value
            }
        }
    }

    // The edit runs in the non-cancellable scope, so it completes even if the caller is cancelled
    // during await; the mirror is updated right after the edit is started, before waiting on it.
    override suspend fun <T> putPreferenceAsync(
        key: Preferences.Key<T>,
        value: T,
    ) = noneCancellableCoroutineScope.async {
        dataSource.edit { preferences ->
            preferences[key] = value
        }
    }.also {
        RAM_mirror.find { it.key == key }?.let { RAM_mirror.remove(it) }
        RAM_mirror.add(DataStoreEntity(key = key, value = value))
    }
        .await()

    override fun <T> removePreference(key: Preferences.Key<T>) {
        // The mirror entry goes first, so RAM-only reads return the default at once, before the
        // disk removal ends.
        RAM_mirror.find { it.key == key }?.let { RAM_mirror.remove(it) }
        noneCancellableCoroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            dataSource.edit { preferences ->
                preferences.remove(key)
            }
        }
    }

    override fun <T> clearAllPreferences() {
        // The mirror is cleared only after the disk clear completes; until then cached values are
        // still returned.
        noneCancellableCoroutineScope.launch {
            dataSource.edit {
                it.clear()
            }
            RAM_mirror.clear()
        }
    }

    // Takes the first emitted snapshot of all stored entries, or null if the flow ends without
    // one.
    private suspend fun readAllKeys() = dataSource.data
        .map { preferences ->
            preferences.asMap()
        }.firstOrNull()

    @Suppress("UNUSED")
    private suspend fun getValueByKey(key: Preferences.Key<*>) = dataSource.data
        .map { preferences ->
            preferences[key]
        }.firstOrNull()

    private suspend fun mirrorDataStoreToRAM() {
        readAllKeys()?.forEach { (key, value) ->
            // A key written meanwhile already holds its newer value; the disk copy is older.
            if (RAM_mirror.none { it.key == key }) RAM_mirror.add(DataStoreEntity(key = key, value = value))
        }
    }
}
