/*
 * Registers the My Tour packages analytics logger with Koin as one shared instance. The scope
 * comes from the APP_SCOPE qualifier, and the other two dependencies are resolved by type.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.presentation.screens.my_tour.tour_packages.analytic.TourPackagesAnalyticsLogger
import org.koin.dsl.module

val tourPackagesModule = module {
    single {
        TourPackagesAnalyticsLogger(
            appScope = get(qualifier = CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get()
        )
    }
}
