/*
 * Koin module that registers the tour-search router and analytics logger as singletons, so every
 * injection gets the same instance. The router's three coordinators share one interface type and
 * are told apart only by their CoordinatorQualifiers qualifier.
 */
package kz.dalbera.presentation.screens.tour_search.di

import kz.dalbera.common.util.DateToolV2
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.screens.tour_search.analytics.TourSearchAnalyticsLogger
import kz.dalbera.presentation.screens.tour_search.router.TourSearchRouter
import kz.dalbera.utils.tools.StatisticsTool
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

val tourSearchModule = module {

    single<TourSearchRouter> {
        TourSearchRouter(
            dispatchers = get<IDispatchersProvider>(),
            hotToursListingV2Coordinator = get<IFeatureCoordinatorToActivity>(CoordinatorQualifiers.HOT_TOURS_LISTING_V2.qualifier),
            hotelsListingCoordinator = get<IFeatureCoordinatorToActivity>(CoordinatorQualifiers.HOTELS_LISTING.qualifier),
            hotelInfoCoordinator = get<IFeatureCoordinatorToActivity>(CoordinatorQualifiers.HOTEL_INFO.qualifier)
        )
    }

    single<TourSearchAnalyticsLogger> {
        TourSearchAnalyticsLogger(
            appScope = get<CoroutineScope>(CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get<IDispatchersProvider>(),
            statisticsTool = get<StatisticsTool>(),
            preferences = get<HtKzAppPreferences>(),
            dateToolV2 = get<DateToolV2>(),
        )
    }
}
