/*
 * Registers the v2 hot tours listing feature with Koin. The mobile API, repository, coordinator,
 * router and analytics logger are single instances for the Koin container, while the screen view
 * model and its four adapter view models are created per owner. The repository goes to the screen
 * view model and the hotel photos adapter view model, and all five share one analytics logger.
 * Each adapter view model takes the screen's HotToursListingV2ViewModel as a runtime parameter, so
 * that instance must be obtained first and passed in.
 */
package kz.dalbera.feature.hot_tours_listing_v2.di

import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.feature.hot_tours_listing_v2.presentation.analytics.HotToursListingV2AnalyticsLogger
import kz.dalbera.feature.hot_tours_listing_v2.presentation.coordinator.HotToursListingV2Coordinator
import kz.dalbera.feature.hot_tours_listing_v2.presentation.router.HotToursListingV2Router
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2DepartSelectorAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2DestinationSelectorAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2HotelPhotosAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2HotelsAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2ViewModel
import kz.dalbera.hot_tours_listing_v2.data.remote.HotToursListingV2MobileApi
import kz.dalbera.hot_tours_listing_v2.data.repository.HotToursListingV2Repository
import kz.dalbera.hot_tours_listing_v2.domain.IHotToursListingV2Repository
import kz.dalbera.network.di.ApiTypeQualifiers
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val hotToursListingV2Module = module {

    // Built once from the network client bound under the MOBILE_API qualifier, so resolution fails
    // if no client is bound under that qualifier.
    single<HotToursListingV2MobileApi> {
        HotToursListingV2MobileApiProvider(
            networkClient = get(ApiTypeQualifiers.MOBILE_API.qualifier)
        ).provideHotToursListingV2Api()
    }

    // Constructor arguments come from get(), and bind exposes this same single instance when it is
    // requested by the interface type.
    singleOf(::HotToursListingV2Repository) { bind<IHotToursListingV2Repository>() }

    // The qualifier keeps this binding apart from other IFeatureCoordinatorToActivity bindings of
    // the same type.
    single<IFeatureCoordinatorToActivity>(
        CoordinatorQualifiers.HOT_TOURS_LISTING_V2.qualifier
    ) {
        HotToursListingV2Coordinator()
    }

    // Looks up the hotel info coordinator by its qualifier, so that binding must be in a loaded
    // module before the router is first resolved.
    single<HotToursListingV2Router> {
        HotToursListingV2Router(
            dispatchers = get(),
            globalSharedParamsStore = get(),
            hotelInfoCoordinator = get(CoordinatorQualifiers.HOTEL_INFO.qualifier),
        )
    }

    single<HotToursListingV2AnalyticsLogger> {
        HotToursListingV2AnalyticsLogger(
            appScope = get(CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
            preferences = get(),
            dateToolV2 = get()
        )
    }

    // Koin reads these parameters by position, so callers must pass the TourInfoViewModel first
    // and the TourSearchGlobalViewModel second, or the cast fails at creation.
    viewModel { (tourInfoViewModel: TourInfoViewModel, tourSearchViewModel: TourSearchGlobalViewModel)->
        HotToursListingV2ViewModel(
            dispatchers = get(),
            hotToursListingV2Repository = get(),
            searchStartRepository = get(),
            tourInfoViewModel = tourInfoViewModel,
            tourSearchGlobalViewModel = tourSearchViewModel,
            globalSharedParamsStore = get(),
            hotToursListingV2AnalyticsLogger = get(),
            updateUseCase = get()
        )
    }

    // The screen view model comes in as a parameter rather than through get(), so this adapter
    // works on the same instance the screen holds.
    viewModel { (hotToursListingV2ViewModel: HotToursListingV2ViewModel) ->
        HotToursListingV2HotelsAdapterViewModel(
            dispatchers = get(),
            hotToursListingV2ViewModel = hotToursListingV2ViewModel,
            hotToursListingV2AnalyticsLogger = get()
        )
    }

    // This is the only adapter view model that also gets the repository directly, in addition to
    // the screen view model.
    viewModel { (hotToursListingV2ViewModel: HotToursListingV2ViewModel) ->
        HotToursListingV2HotelPhotosAdapterViewModel(
            dispatchers = get(),
            hotToursListingV2ViewModel = hotToursListingV2ViewModel,
            hotToursListingV2Repository = get(),
            hotToursListingV2AnalyticsLogger = get()
        )
    }

    viewModel { (hotToursListingV2ViewModel: HotToursListingV2ViewModel) ->
        HotToursListingV2DepartSelectorAdapterViewModel(
            dispatchers = get(),
            hotToursListingV2ViewModel = hotToursListingV2ViewModel,
            hotToursListingV2AnalyticsLogger = get()
        )
    }

    viewModel { (hotToursListingV2ViewModel: HotToursListingV2ViewModel) ->
        HotToursListingV2DestinationSelectorAdapterViewModel(
            dispatchers = get(),
            hotToursListingV2ViewModel = hotToursListingV2ViewModel,
            hotToursListingV2AnalyticsLogger = get()
        )
    }
}
