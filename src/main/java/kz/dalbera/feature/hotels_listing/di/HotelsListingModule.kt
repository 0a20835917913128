/*
 * Wires the hotels listing feature into Koin. Two NetworkClients, picked by qualifier, yield the
 * common and mobile Retrofit APIs. Those APIs feed the repository, which the view model receives
 * along with the analytics logger, router and shared app services. Coordinators are looked up by
 * qualifier, so those entries must exist in the graph. The view model and the shorts handler take
 * runtime parameters that callers must pass in the declared order.
 */
package kz.dalbera.feature.hotels_listing.di

import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.data.common.routing_data.HotelsListingRoutingData
import kz.dalbera.feature.hotels_listing.data.repository.HotelsListingRepository
import kz.dalbera.feature.hotels_listing.domain.IHotelsListingRepository
import kz.dalbera.feature.hotels_listing.presentation.analytics.HotelsListingAnalyticsLogger
import kz.dalbera.feature.hotels_listing.presentation.coordinator.HotelsListingCoordinator
import kz.dalbera.feature.hotels_listing.presentation.router.HotelsListingRouter
import kz.dalbera.feature.hotels_listing.presentation.state.HotelsListingShortsDataState
import kz.dalbera.feature.hotels_listing.presentation.viewmodel.HotelsListingShortsItemsHandler
import kz.dalbera.feature.hotels_listing.presentation.viewmodel.HotelsListingViewModel
import kz.dalbera.network.di.ApiTypeQualifiers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val hotelsListingModule = module {

    // Registered under the HOTELS_LISTING qualifier and typed as the interface, so a lookup needs
    // both that qualifier and IFeatureCoordinatorToActivity to resolve it.
    single<IFeatureCoordinatorToActivity>(qualifier = CoordinatorQualifiers.HOTELS_LISTING.qualifier) {
        HotelsListingCoordinator()
    }

    // The provider is used once here and then dropped; only the API it returns is registered, so
    // later get() calls resolve HotelsListingCommonApi by type.
    single {
        HotelsListingCommonApiProvider(
            get(ApiTypeQualifiers.COMMON_API.qualifier)
        ).provideHotelsListingApi()
    }

    // Same pattern with the MOBILE_API client; the two interface types differ, so the two API
    // singletons do not clash.
    single {
        HotelsListingMobileApiProvider(
            get(ApiTypeQualifiers.MOBILE_API.qualifier)
        ).provideHotelsListingApi()
    }

    // bind also exposes this singleton as IHotelsListingRepository, so lookups by either type
    // return the same instance.
    single {
        HotelsListingRepository(
            hotelsListingMobileApi = get(),
            hotelsListingCommonApi = get()
        )
    } bind IHotelsListingRepository::class

    // Takes the APP_SCOPE-qualified coroutine scope rather than a screen's scope; the other
    // dependencies are resolved by type.
    single {
        HotelsListingAnalyticsLogger(
            appScope = get(CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
            prefsDataStore = get(),
            dateToolV2 = get()
        )
    }

    // The HOTEL_INFO and STORIES coordinators must be registered under those qualifiers, or
    // resolution fails when the router is first requested.
    single {
        HotelsListingRouter(
            dispatchers = get(),
            hotelInfoCoordinator = get(CoordinatorQualifiers.HOTEL_INFO.qualifier),
            storiesCoordinator = get(CoordinatorQualifiers.STORIES.qualifier)
        )
    }

    // Callers pass parametersOf(Boolean, HotelsListingRoutingData?, FromWhichCase) in this order,
    // and the Boolean becomes isOrderHotelFlow. For example, parametersOf(true, null, case) gives
    // isOrderHotelFlow = true with null routingData. The three A/B key strings come from resources
    // through androidContext(), which must be set when Koin starts.
    viewModel { (shouldStartSearchAutomatically: Boolean, hotelsListingRoutingData: HotelsListingRoutingData?, fromWhichCase: FromWhichCase) ->
        HotelsListingViewModel(
            routingData = hotelsListingRoutingData,
            fromWhichCase = fromWhichCase,
            isOrderHotelFlow = shouldStartSearchAutomatically,
            dispatchers = get(),
            htKzAppPreferences = get(),
            galleryLoadingUseCase = get(),
            getBannersUseCase = get(),
            repository = get(),
            hotelsListingRepository = get(),
            firebaseHelper = get(),
            hotelsListingAnalyticsLogger = get(),
            viewSpringAnimationTriggeredController = get(),
            searchStartRepository = get(),
            firebaseABShowRecommendedHotelsKey = androidContext().getString(R.string.key_android_hotels_listing_is_need_to_show_recommended_hotels),
            firebaseABShowSortSelectorKey = androidContext().getString(R.string.key_android_hotels_listing_is_need_to_show_sort_selector),
            firebaseABShortsKey = androidContext().getString(R.string.key_android_hotels_listing_is_need_to_show_shorts),
            dateToolV2 = get(),
            prefsDataStore = get()
        )
    }

    // factory builds a new handler per request; pass the view model's scope first, then the shorts
    // data state.
    factory { (hotelsListingViewModelScope: CoroutineScope, latestIndexFlow: StateFlow<HotelsListingShortsDataState>) ->
        HotelsListingShortsItemsHandler(
            dispatchers = get(),
            hotelsListingAnalyticsLogger = get(),
            coroutineScope = hotelsListingViewModelScope,
            shortsDataState = latestIndexFlow
        )
    }
}
