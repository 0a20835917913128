/*
 * Registers the tutorial's Koin bindings: one shared logger, built from the app-scope-qualified
 * CoroutineScope with injected dispatchers and StatisticsTool, and the view model.
 */
package kz.dalbera.presentation.screens.http_hotel_list.tutorial.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.analytics.TutorialHowToBuyTourLogger
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.viewmodel.TutorialHowToBuyTourViewModel

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val tutorialHowToBuyTourModule = module {
    single {
        TutorialHowToBuyTourLogger(
            appScope = get(CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
        )
    }
    // Koin resolves the view model's constructor arguments by type.
    viewModelOf(::TutorialHowToBuyTourViewModel)
}
