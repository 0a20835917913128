/*
 * Koin definition lambda producing PriceCalendarViewModel, wiring in preferences, network state,
 * developer cache, a hotel tour search use case, database loading and price caching use cases,
 * DateTool, ResearchTourManager, an HTTP search repository and LocaleTool.
 */
package kz.dalbera.di

import kz.dalbera.common.util.DateTool
import kz.dalbera.data.repository.HttpSearchProcessRepository
import kz.dalbera.data.storage.local.DeveloperModePersistenceCache
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.tours_listing.presentation.price_calendar.PriceCalendarViewModel
import kz.dalbera.interactor.PriceCalendarCachingUseCase
import kz.dalbera.interactor.TourListLoadingFromDBUseCase
import kz.dalbera.interactor.tour_search.ToursForHotelSearchUseCase
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.utils.additional.NetworkHandler
import kz.dalbera.utils.managers.ResearchTourManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All ten arguments are resolved from the scope by type each time the lambda runs, and any missing
 * definition makes the lookup fail; HtKzAppPreferences is passed as appStorage and
 * PriceCalendarCachingUseCase as priceTableCacheUseCase, so parameter names differ from the
 * supplied types.
 */
val PriceCalendarViewModelFactory = { scope: Scope, _: ParametersHolder ->
    PriceCalendarViewModel(
        appStorage = scope.get<HtKzAppPreferences>(),
        networkHandler = scope.get<NetworkHandler>(),
        developerPersistenceCache = scope.get<DeveloperModePersistenceCache>(),
        toursSearchUseCase = scope.get<ToursForHotelSearchUseCase>(),
        tourListLoadingFromDBUseCase = scope.get<TourListLoadingFromDBUseCase>(),
        priceTableCacheUseCase = scope.get<PriceCalendarCachingUseCase>(),
        dateTool = scope.get<DateTool>(),
        researchTourManager = scope.get<ResearchTourManager>(),
        repository = scope.get<HttpSearchProcessRepository>(),
        localeTool = scope.get<LocaleTool>()
    )
}
