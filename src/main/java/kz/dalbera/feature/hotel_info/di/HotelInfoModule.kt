/*
 * Registers the hotel info feature's dependencies in a Koin module: a coordinator bound to the
 * activity-coordinator interface, a router, an analytics logger and a view model. The router and
 * logger are singletons built from bindings declared elsewhere, while a new view model is created
 * for each injection and receives routing data supplied by the caller.
 */
package kz.dalbera.feature.hotel_info.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import kotlinx.coroutines.CoroutineScope

import kz.dalbera.common.util.DateToolV2
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.coordinator.routing_cache.IRoutingData
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.hotel_info.presentation.analytics.HotelInfoAnalyticsLogger
import kz.dalbera.feature.hotel_info.presentation.coordinator.HotelInfoCoordinator
import kz.dalbera.feature.hotel_info.presentation.router.HotelInfoRouter
import kz.dalbera.feature.hotel_info.presentation.viewmodel.HotelInfoViewModel
import kz.dalbera.utils.tools.StatisticsTool

val hotelInfoModule = module {
    // The qualifier separates this coordinator from other IFeatureCoordinatorToActivity bindings,
    // so a lookup must name HOTEL_INFO to get it.
    single<IFeatureCoordinatorToActivity>(CoordinatorQualifiers.HOTEL_INFO.qualifier) {
        HotelInfoCoordinator()
    }
    single {
        // The mini coordinator is resolved by the MAIN_SEARCH_MINI qualifier, so that binding must
        // exist in a loaded module.
        HotelInfoRouter(
            dispatchers = get(),
            mainSearchMiniCoordinator = get(
                CoordinatorQualifiers.MAIN_SEARCH_MINI.qualifier
            )
        )
    }
    single {
        // Arguments are positional; the coroutine scope is the one registered under APP_SCOPE.
        HotelInfoAnalyticsLogger(
            get<CoroutineScope>(CoreQualifiers.APP_SCOPE.qualifier),
            get<IDispatchersProvider>(),
            get<StatisticsTool>(),
            get<HtKzAppPreferences>(),
            get<DateToolV2>()
        )
    }
    // Callers must pass routingData as an injection parameter; every other argument comes from the
    // container.
    viewModel { (routingData: IRoutingData) ->
        HotelInfoViewModel(
            routingData = routingData,
            getHotelTagsUseCase = get(),
            getHotelDetailsUseCase = get(),
            getTourForHotelFlowUseCase = get(),
            hotelInfoBySingleUseCase = get(),
            htKzAppPreferences = get(),
            getBannersUseCase = get(),
            htWebSocketConnection = get(),
            appStorage = get(),
            clearToursForHotelUseCase = get(),
            repository = get(),
            priceCalendarCacheUseCase = get(),
            dateTool = get(),
            hotelStoriesUseCase = get()
        )
    }
}
