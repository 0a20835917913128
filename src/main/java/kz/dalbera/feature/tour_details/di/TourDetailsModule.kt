/*
 * Koin module that wires the tour details feature as singletons: a response mapper, the Retrofit
 * API, the repository and an analytics logger. Each is built on first lookup and then reused. The
 * API is built from the NetworkClient under the common-API qualifier. The repository gets that
 * same API instance through get(), so the API definition must stay in a loaded module.
 */
package kz.dalbera.feature.tour_details.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.core.mapper.IMapper
import kz.dalbera.feature.tour_details.data.TourDetailsApi
import kz.dalbera.feature.tour_details.data.remote.dto.TourDetailsSingleHotelRoomDataResponseDto
import kz.dalbera.feature.tour_details.data.remote.mapper.response.TourDetailsSingleHotelRoomDataResponseDtoToModelMapper
import kz.dalbera.feature.tour_details.data.remote.model.TourDetailsSingleHotelRoomDataResponseModel
import kz.dalbera.feature.tour_details.data.repository.TourDetailsRepository
import kz.dalbera.feature.tour_details.domain.ITourDetailsRepository
import kz.dalbera.network.di.ApiTypeQualifiers
import kz.dalbera.presentation.screens.tour_order.tour_details.analytics.TourDetailsAnalyticsLogger

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val tourDetailsModule = module {
    // The qualifier joins the DTO and model qualified names with no separator, so a lookup must
    // build the same string in that order.
    single<IMapper<*, *>>(
        named(TourDetailsSingleHotelRoomDataResponseDto::class.qualifiedName + TourDetailsSingleHotelRoomDataResponseModel::class.qualifiedName)
    ) { TourDetailsSingleHotelRoomDataResponseDtoToModelMapper() }
    // API
    single<TourDetailsApi> {
        TourDetailsApiProvider(
            networkClient = get(qualifier = ApiTypeQualifiers.COMMON_API.qualifier)
        ).provideToursListingApi()
    }
    // Repositories
    single {
        // Bound as ITourDetailsRepository too, so both types resolve to this one instance.
        TourDetailsRepository(
            tourDetailsApi = get()
        )
    } bind ITourDetailsRepository::class

    /**
     * Analytics
     */
    single {
        // The app scope is picked by qualifier, and the other dependencies by type from other
        // modules.
        TourDetailsAnalyticsLogger(
            appScope = get(qualifier = CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
            dateToolV2 = get(),
            prefsDataStore = get()
        )
    }
}
