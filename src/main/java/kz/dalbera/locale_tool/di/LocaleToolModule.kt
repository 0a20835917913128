/*
 * Registers a Koin module that builds one shared LocaleTool on first request, not at startup, from
 * the Android context, the qualified app-wide coroutine scope, the dispatchers provider and the
 * preferences store.
 */
package kz.dalbera.locale_tool.di

import kotlinx.coroutines.CoroutineScope
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val localeToolModule = module(createdAtStart = false) {

    single {
        LocaleTool(
            context = androidContext(),
            appScope = get<CoroutineScope>(CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(IDispatchersProvider::class),
            prefsDataStore = get(IPrefsDataStore::class)
        )
    }

}
