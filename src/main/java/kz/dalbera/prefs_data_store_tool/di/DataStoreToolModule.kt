/*
 * Registers a single shared PrefsDataStore as the IPrefsDataStore in Koin, built on first request
 * from the Android context, the dispatchers and the two coroutine scopes looked up by qualifier.
 */
package kz.dalbera.prefs_data_store_tool.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val prefsDataStoreToolModule = module {
    single<IPrefsDataStore> {
        PrefsDataStore(
            context = androidContext(),
            dispatchers = get(),
            appScope = get(CoreQualifiers.APP_SCOPE.qualifier),
            noneCancellableCoroutineScope = get(CoreQualifiers.SCOPE_FOR_WRITE_OPERATIONS.qualifier)
        )
    }
}
