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
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val hotToursListingV2Module = module {

    // Needs the client registered under the MOBILE_API qualifier; an unqualified client is not
    // used here.
    single<HotToursListingV2MobileApi> {
        HotToursListingV2MobileApiProvider(
            client = get(ApiTypeQualifiers.MOBILE_API.qualifier)
        ).provideHotToursListingV2Api()
    }

    // The repository can be resolved as either the concrete class or IHotToursListingV2Repository,
    // and both return the same single instance.
    singleOf(::HotToursListingV2Repository) { bind<IHotToursListingV2Repository>() }

    // Registered only under this qualifier, so an unqualified get<IFeatureCoordinatorToActivity>()
    // will not find it.
    single<IFeatureCoordinatorToActivity>(
        CoordinatorQualifiers.HOT_TOURS_LISTING_V2.qualifier
    ) {
        HotToursListingV2Coordinator()
    }

    // The router resolves the coordinator registered under HOTEL_INFO, not the one this module
    // registers for HOT_TOURS_LISTING_V2.
    single<HotToursListingV2Router> {
        HotToursListingV2Router(
            dispatchersProvider = get(),
            globalSharedParamsStore = get(),
            activityCoordinator = get(CoordinatorQualifiers.HOTEL_INFO.qualifier),
        )
    }

    single<HotToursListingV2AnalyticsLogger> {
        HotToursListingV2AnalyticsLogger(
            appScope = get(CoreQualifiers.APP_SCOPE.qualifier),
            dispatchersProvider = get(),
            statisticsTool = get(),
            appPreferences = get(),
            dateTool = get()
        )
    }

    // Parameters are matched by position, so callers must pass parametersOf(tourInfoViewModel,
    // tourSearchViewModel) in exactly this order, or resolution fails with a type mismatch.
    viewModel { (tourInfoViewModel: TourInfoViewModel, tourSearchViewModel: TourSearchGlobalViewModel)->
        HotToursListingV2ViewModel(
            dispatchersProvider = get(),
            hotToursListingV2Repository = get(),
            searchStartRepository = get(),
            tourInfoViewModel = tourInfoViewModel,
            tourSearchViewModel = tourSearchViewModel,
            globalSharedParamsStore = get(),
            analyticsLogger = get(),
            defaultDataUpdateUseCase = get()
        )
    }

    // Each adapter view model receives the screen's HotToursListingV2ViewModel as a parameter
    // instead of resolving its own, so it works on that instance's state; callers must supply it
    // through parametersOf.
    viewModel { (hotToursListingV2ViewModel: HotToursListingV2ViewModel) ->
        HotToursListingV2HotelsAdapterViewModel(
            dispatchersProvider = get(),
            viewModel = hotToursListingV2ViewModel,
            analyticsLogger = get()
        )
    }

    viewModel { (hotToursListingV2ViewModel: HotToursListingV2ViewModel) ->
        HotToursListingV2HotelPhotosAdapterViewModel(
            dispatchersProvider = get(),
            viewModel = hotToursListingV2ViewModel,
            hotToursListingV2Repository = get(),
            analyticsLogger = get()
        )
    }

    viewModel { (hotToursListingV2ViewModel: HotToursListingV2ViewModel) ->
        HotToursListingV2DepartSelectorAdapterViewModel(
            dispatchersProvider = get(),
            viewModel = hotToursListingV2ViewModel,
            analyticsLogger = get()
        )
    }

    viewModel { (hotToursListingV2ViewModel: HotToursListingV2ViewModel) ->
        HotToursListingV2DestinationSelectorAdapterViewModel(
            dispatchersProvider = get(),
            viewModel = hotToursListingV2ViewModel,
            analyticsLogger = get()
        )
    }
}
