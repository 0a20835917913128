/*
 * Koin module for the tour hunter feature. It registers the router and the analytics logger as
 * singletons, and the view model through the viewModel DSL, so each owner gets its own instance.
 * The view model receives the logger singleton declared here through get().
 */
package kz.dalbera.feature.tour_hunter.di

import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.feature.tour_hunter.presentation.analytics.TourHunterAnalyticsLogger
import kz.dalbera.feature.tour_hunter.presentation.router.TourHunterRouter
import kz.dalbera.feature.tour_hunter.presentation.viewmodel.TourHunterViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val tourHunterModule = module {

    single {
        // Only the hotel info coordinator needs a qualifier, because the other arguments are
        // resolved by type.
        TourHunterRouter(
            dispatchers = get(),
            globalSharedParamsStore = get(),
            hotelInfoCoordinator = get(qualifier = CoordinatorQualifiers.HOTEL_INFO.qualifier),
        )
    }
    /**
     * Analytics
     */
    single {
        TourHunterAnalyticsLogger(
            appScope = get(qualifier = CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
            dateToolV2 = get(),
            prefsDataStore = get()
        )
    }
    // ViewModels
    viewModel {
        // The repositories, preferences and stores are resolved from other modules.
        TourHunterViewModel(
            dispatchers = get(),
            hunterRepository = get(),
            htKzAppPreferences = get(),
            searchStartRepository = get(),
            statisticsTool = get(),
            appStorage = get(),
            globalSharedParamsStore = get(),
            prefsDataStore = get(),
            tourHunterAnalyticsLogger = get()
        )
    }
}
