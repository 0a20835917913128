/*
 * Koin wiring for the mini main-search feature: the coordinator, router and analytics logger are
 * created once and reused, while each view model request builds a new MainSearchMiniViewModel.
 * That view model takes three caller-supplied parameters and gets the rest of its dependencies by
 * type.
 */
package kz.dalbera.feature.main_search_mini.di

import kz.dalbera.coordinator.IFeatureCoordinatorToFragment
import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.data.common.routing_data.MainSearchMiniRoutingData
import kz.dalbera.feature.main_search_mini.presentation.analytics.MainSearchMiniAnalyticsLogger
import kz.dalbera.feature.main_search_mini.presentation.coordinator.MainSearchMiniCoordinator
import kz.dalbera.feature.main_search_mini.presentation.router.MainSearchMiniRouter
import kz.dalbera.feature.main_search_mini.presentation.viewmodel.MainSearchMiniViewModel
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val mainSearchMiniModule = module {
    // Bound to the interface under a qualifier, so lookups must ask for
    // IFeatureCoordinatorToFragment with that same qualifier.
    single<IFeatureCoordinatorToFragment>(CoordinatorQualifiers.MAIN_SEARCH_MINI.qualifier) { MainSearchMiniCoordinator() }
    singleOf(::MainSearchMiniRouter)

    single {
        // Only the first argument is resolved by qualifier (the app scope); the other three are
        // looked up by type.
        MainSearchMiniAnalyticsLogger(get(CoreQualifiers.APP_SCOPE.qualifier), get(), get(), get())
    }

    // Parameters: tour info view model, global tour search view model, routing data
    factory {
        // Parameters are read by position and checked against the class, so a call that passes
        // them in a different order or passes fewer than three fails here.
        val tourInfoViewModel = it.elementAt<TourInfoViewModel>(0, TourInfoViewModel::class)
        val globalSharedParamsViewModel = it.elementAt<TourSearchGlobalViewModel>(1, TourSearchGlobalViewModel::class)
        val data = it.elementAt<MainSearchMiniRoutingData>(2, MainSearchMiniRoutingData::class)
        MainSearchMiniViewModel(
            inputRoutingData = data,
            dispatchers = get(),
            searchStartRepository = get(),
            tourInfoViewModel = tourInfoViewModel,
            tourSearchGlobalViewModel = globalSharedParamsViewModel,
            globalSharedParamsStore = get(),
            updateUseCase = get(),
            mainSearchMiniAnalyticsLogger = get(),
            dateToolV2 = get(),
        )
    }
}
