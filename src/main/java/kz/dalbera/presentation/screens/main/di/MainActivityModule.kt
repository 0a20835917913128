/*
 * Koin module that registers MainActivityRouter and MainActivityAnalyticsLogger as singletons.
 * Each is built once, on first request, from other definitions looked up by type and qualifier.
 */
package kz.dalbera.presentation.screens.main.di

import kotlinx.coroutines.CoroutineScope
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.presentation.screens.main.presentation.analytics.MainActivityAnalyticsLogger
import kz.dalbera.presentation.screens.main.router.MainActivityRouter
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.dsl.module

val mainActivityModule = module {
    // Both coordinators have the same interface type and differ only by qualifier. Because the
    // arguments are positional, swapping them would silently swap the routes.
    single {
        MainActivityRouter(
            get<IFeatureCoordinatorToActivity>(
                CoordinatorQualifiers.HOT_TOURS_LISTING_V2.qualifier
            ),
            get<IFeatureCoordinatorToActivity>(
                CoordinatorQualifiers.TOUR_REVIEW.qualifier
            ),
        )
    }
    // The logger takes the application-wide coroutine scope marked APP_SCOPE, not a screen scope.
    single {
        MainActivityAnalyticsLogger(
            get<CoroutineScope>(CoreQualifiers.APP_SCOPE.qualifier),
            get<IDispatchersProvider>(),
            get<StatisticsTool>(),
            get<GlobalSharedParamsStore>(),
            get<DateToolV2>(),
        )
    }
}
