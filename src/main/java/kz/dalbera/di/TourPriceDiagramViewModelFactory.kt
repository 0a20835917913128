/*
 * Koin definition lambda assembling TourPriceDiagramViewModel from four tour price use cases
 * (search, parameter preparation, result and counter) plus HtKzAppPreferences, NetworkHandler,
 * DeveloperModePersistenceCache and LocaleTool.
 */
package kz.dalbera.di

import kz.dalbera.data.storage.local.DeveloperModePersistenceCache
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.tours_listing.presentation.price_calendar.TourPriceDiagramViewModel
import kz.dalbera.interactor.tour_price_diagram.TourPriceCounterUseCase
import kz.dalbera.interactor.tour_price_diagram.TourPriceResultUseCase
import kz.dalbera.interactor.tour_price_diagram.TourPriceSearchParamsPrepareUseCase
import kz.dalbera.interactor.tour_price_diagram.TourPriceSearchUseCase
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.utils.additional.NetworkHandler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed by name, so their order here does not matter; HtKzAppPreferences arrives as
 * appStorage and TourPriceResultUseCase as priceResultUseCase, and the ParametersHolder argument
 * is discarded.
 */
val TourPriceDiagramViewModelFactory = { scope: Scope, _: ParametersHolder ->
    TourPriceDiagramViewModel(
        tourPriceSearchUseCase = scope.get<TourPriceSearchUseCase>(),
        tourPriceSearchParamsPrepareUseCase = scope.get<TourPriceSearchParamsPrepareUseCase>(),
        priceResultUseCase = scope.get<TourPriceResultUseCase>(),
        tourPriceCounterUseCase = scope.get<TourPriceCounterUseCase>(),
        appStorage = scope.get<HtKzAppPreferences>(),
        networkHandler = scope.get<NetworkHandler>(),
        developerPersistenceCache = scope.get<DeveloperModePersistenceCache>(),
        localeTool = scope.get<LocaleTool>()
    )
}
