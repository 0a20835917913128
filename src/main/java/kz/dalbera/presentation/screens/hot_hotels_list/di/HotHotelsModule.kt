/*
 * Registers two Koin singletons for the hot hotels list screen, each created on first request and
 * then shared: a router that forwards navigation to the coordinator bound under the hotel-info
 * qualifier, and an analytics logger built from the app-wide coroutine scope, dispatchers,
 * statistics tool, preferences store and date tool.
 */
package kz.dalbera.presentation.screens.hot_hotels_list.di

import kotlinx.coroutines.CoroutineScope
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.presentation.screens.hot_hotels_list.analytics.HotHotelsAnalyticsLogger
import kz.dalbera.presentation.screens.hot_hotels_list.router.HotHotelsListRouter
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.dsl.module

val hotHotelsModule = module {

    single {
        // The HOTEL_INFO qualifier picks which coordinator binding of this interface is injected,
        // so the router's navigation lands on the hotel-info feature.
        val routerCoordinator = get<IFeatureCoordinatorToActivity>(CoordinatorQualifiers.HOTEL_INFO.qualifier)
        HotHotelsListRouter(
            dispatchers = get<IDispatchersProvider>(),
            hotelInfoCoordinator = routerCoordinator,
        )
    }

    single {
        HotHotelsAnalyticsLogger(
            get<CoroutineScope>(CoreQualifiers.APP_SCOPE.qualifier),
            get<IDispatchersProvider>(),
            get<StatisticsTool>(),
            get<IPrefsDataStore>(),
            get<DateToolV2>(),
        )
    }

}
