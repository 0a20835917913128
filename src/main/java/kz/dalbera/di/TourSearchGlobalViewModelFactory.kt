/*
 * Koin definition lambda that creates TourSearchGlobalViewModel with SearchStartRepository,
 * GlobalSharedParamsStore, DefaultDataUpdateUseCase, StatisticsTool, DateTool, dispatchers,
 * HtKzAppPreferences and LocaleTool.
 */
package kz.dalbera.di

import kz.dalbera.common.util.DateTool
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.DefaultDataUpdateUseCase
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import kz.dalbera.utils.tools.StatisticsTool

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository argument is whatever SearchStartRepository the scope holds, the same type
 * SearchStartRepositorySingle constructs; runtime parameters are discarded, and all eight lookups
 * run on every invocation.
 */
val TourSearchGlobalViewModelFactory = { scope: Scope, _: ParametersHolder ->
    TourSearchGlobalViewModel(
        dispatchers = scope.get<IDispatchersProvider>(),
        htKzAppPreferences = scope.get<HtKzAppPreferences>(),
        statisticsTool = scope.get<StatisticsTool>(),
        updateUseCase = scope.get<DefaultDataUpdateUseCase>(),
        dateTool = scope.get<DateTool>(),
        repository = scope.get<SearchStartRepository>(),
        globalSharedParamsStore = scope.get<GlobalSharedParamsStore>(),
        localeTool = scope.get<LocaleTool>(),
    )
}
