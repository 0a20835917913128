/*
 * Koin module that wires the stories feature. The coordinator, router and analytics logger are
 * singletons, and the logger runs on the app-wide scope. The view model and TTL handler are built
 * fresh for each request.
 */
package kz.dalbera.feature.stories.di

import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.data.common.routing_data.StoriesRoutingData
import kz.dalbera.feature.stories.presentation.analytics.StoriesAnalyticsLogger
import kz.dalbera.feature.stories.presentation.coordinator.StoriesCoordinator
import kz.dalbera.feature.stories.presentation.router.StoriesRouter
import kz.dalbera.feature.stories.presentation.tool.StoriesTtlHandler
import kz.dalbera.feature.stories.presentation.viewmodel.StoriesStableViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val storiesModule = module {
    // The coordinator is registered under the interface type with the STORIES qualifier, so
    // lookups must use both to get this instance.
    single<IFeatureCoordinatorToActivity>(qualifier = CoordinatorQualifiers.STORIES.qualifier) {
        StoriesCoordinator()
    }

    single {
        StoriesRouter(
            dispatchers = get(),
            hotelInfoCoordinator = get(
                qualifier = CoordinatorQualifiers.HOTEL_INFO.qualifier
            )
        )
    }

    single {
        StoriesAnalyticsLogger(
            appScope = get(qualifier = CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
            dateToolV2 = get()
        )
    }

    // Callers must pass StoriesRoutingData as an injection parameter, and each request builds a
    // new view model with it.
    factory { (storiesRoutingData: StoriesRoutingData) ->
        StoriesStableViewModel(routingData = storiesRoutingData)
    }
    // The constructor reference lets Koin resolve every StoriesTtlHandler argument with get(), and
    // each request returns a new instance.
    factoryOf(::StoriesTtlHandler)
}
