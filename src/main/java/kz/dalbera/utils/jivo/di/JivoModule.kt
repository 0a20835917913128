/*
 * Declares a Koin module that builds the Jivo chat pieces as lazily created singletons: a
 * configurator bound to the Android context, a JWT token generator with its own Gson, and an
 * initializer wired to both of them.
 */
package kz.dalbera.utils.jivo.di

import com.google.gson.Gson
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.utils.jivo.JWTTokenGenerator
import kz.dalbera.utils.jivo.JivoChatConfigurator
import kz.dalbera.utils.jivo.JivoInitializer
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object JivoModule {
    fun create(): Module = module {
        single {
            JivoChatConfigurator(
                context = androidContext()
            )
        }
        single {
            JWTTokenGenerator(
                gson = Gson()
            )
        }

        single {
            // The scope is resolved by the APP_SCOPE qualifier, so a loaded module must bind a
            // CoroutineScope under it, or creating JivoInitializer fails.
            val appScope = get<CoroutineScope>(CoreQualifiers.APP_SCOPE.qualifier)

            JivoInitializer(
                appScope = appScope,
                prefsDataStore = get<IPrefsDataStore>(),
                jwtTokenGenerator = get<JWTTokenGenerator>(),
                jivoChatConfigurator = get<JivoChatConfigurator>(),
                dispatchers = get<IDispatchersProvider>(),
                htKzAppPreferences = get<HtKzAppPreferences>(),
            )
        }
    }
}
