package kz.dalbera.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.socket.HtWebSocketConnection
import kz.dalbera.data.storage.local.DeveloperModePersistenceCache
import kz.dalbera.presentation.screens.authorization.payer_data.PayerValidator
import kz.dalbera.service.hotel_loading.LoadingReceiver
import kz.dalbera.service.notification.NotificationHelper
import kz.dalbera.utils.additional.NetworkHandler
import kz.dalbera.utils.managers.DeepLinksManager
import kz.dalbera.utils.managers.ResearchTourManager
import kz.dalbera.utils.tools.ABTestingConfig
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * App-wide storage, tools and managers. Everything here lives as long as the app, except the
 * per-screen broadcast receiver and the hotel loader of each search service.
 */
val applicationModule = module {
    // storage
    single { provideSharedPreferences(androidContext()) }
    single { HtKzAppPreferencesSingle(this, it) }
    single { DeveloperModePersistenceCache(htKzAppPreferences = get(), dateTool = get()) }
    single { provideExoPlayerCache(androidContext()) }

    // tools
    single { NetworkHandler(androidContext()) }
    single { StatisticsTool(context = androidContext(), preferences = get()) }
    single { FirebaseRequestHelper(androidContext()) }
    single { ABTestingConfig }
    single { PayerValidator() }

    // managers shared by the screens
    single {
        GlobalSharedParamsStore(
            dispatchers = get(),
            appScope = get(CoreQualifiers.APP_SCOPE.qualifier)
        )
    }
    single {
        DeepLinksManager(
            appScope = get(CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
            globalSharedParamsStore = get()
        )
    }
    single { ResearchTourManager() }
    single { NotificationHelper(appRepository = get(), htKzAppPreferences = get()) }

    // Each activity registers its own receiver with its own callbacks, and each screen that
    // searches over the socket gets its own connection.
    factory { LoadingReceiver() }
    factory {
        HtWebSocketConnection(
            htKzAppPreferences = get(),
            networkHandler = get(),
            persistenceCache = get(),
            localeTool = get()
        )
    }
    factory { HotelLoaderHelperFactory(this, it) }
}
