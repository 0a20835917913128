package kz.dalbera.di

import kz.dalbera.data.storage.local.DeveloperModePersistenceCache
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.ClearSearchDataUseCase
import kz.dalbera.interactor.HotelListLoadingDbUseCase
import kz.dalbera.interactor.HotelLoadingUseCase
import kz.dalbera.interactor.filters.FilterLoadingUseCase
import kz.dalbera.interactor.filters.FilterPreLoading
import kz.dalbera.interactor.tour_search.ToursSearchUseCase
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.service.hotel_loading.HotelLoaderHelper
import kz.dalbera.utils.additional.NetworkHandler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition lambda. Every dependency is looked up in the given scope each time it runs. The
 * parameters holder is ignored, so values passed with parametersOf never reach HotelLoaderHelper.
 * appStorage and htKzAppPreferences both resolve HtKzAppPreferences.
 */
val HotelLoaderHelperFactory = { scope: Scope, _: ParametersHolder ->
    HotelLoaderHelper(
        loadingUseCase = scope.get<HotelLoadingUseCase>(),
        filterPreLoading = scope.get<FilterPreLoading>(),
        clearSearchDataUseCase = scope.get<ClearSearchDataUseCase>(),
        toursSearchUseCase = scope.get<ToursSearchUseCase>(),
        appStorage = scope.get<HtKzAppPreferences>(),
        filtersUseCase = scope.get<FilterLoadingUseCase>(),
        htKzAppPreferences = scope.get<HtKzAppPreferences>(),
        networkHandler = scope.get<NetworkHandler>(),
        developerPersistenceCache = scope.get<DeveloperModePersistenceCache>(),
        hotelListLoadingDbUseCase = scope.get<HotelListLoadingDbUseCase>(),
        localeTool = scope.get<LocaleTool>()
    )
}
