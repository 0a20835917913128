/*
 * Fetches hotel photos, hot-offer filters and hot offers from the mobile API and exposes each as a
 * cold flow that emits Loading and then either Success with the mapped model or Error carrying the
 * throwable. Every request is limited to 10 seconds. The three DTO-to-model mappers are resolved
 * lazily from Koin by a qualifier built from class names, so no lookup happens until the first
 * successful response is mapped. Each new collector of a returned flow sends the request again.
 */
package kz.dalbera.hot_tours_listing_v2.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout
import kz.dalbera.core.Resource
import kz.dalbera.core.mapper.IMapper
import kz.dalbera.data.remote.mobile.hot_offers.dto.request.HotOffersRequestDto
import kz.dalbera.data.remote.mobile.hot_offers.dto.response.HotOffersResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.HotOffersFiltersResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.HotOffersFiltersResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.HotOffersResponseModel
import kz.dalbera.data.remote.mobile.hotel.photos.dto.response.HotelPhotosResponseDto
import kz.dalbera.data.remote.mobile.hotel.photos.model.response.HotelPhotosResponseModel
import kz.dalbera.hot_tours_listing_v2.data.remote.HotToursListingV2MobileApi
import kz.dalbera.hot_tours_listing_v2.domain.IHotToursListingV2Repository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools

class HotToursListingV2Repository(
    private val hotToursListingV2MobileApi: HotToursListingV2MobileApi,
) : IHotToursListingV2Repository, KoinComponent {

    /**
     * Delegated lazily, so a missing Koin definition only surfaces when map is first called inside
     * onSuccess; that call sits outside runCatching, so its exception ends the flow instead of
     * becoming an Error.
     */
    private val mobileHotelPhotosDtoToModelMapper: IMapper<HotelPhotosResponseDto, HotelPhotosResponseModel> by injectMapper<HotelPhotosResponseDto, HotelPhotosResponseModel>()
    private val hotOffersFiltersDtoToModelMapper: IMapper<HotOffersFiltersResponseDto, HotOffersFiltersResponseModel> by injectMapper<HotOffersFiltersResponseDto, HotOffersFiltersResponseModel>()
    private val hotOffersDtoToModelMapper: IMapper<HotOffersResponseDto, HotOffersResponseModel> by injectMapper<HotOffersResponseDto, HotOffersResponseModel>()

    /**
     * Offset and limit are passed to the API unchanged, including null.
     */
    override fun getHotelPhotosUrl(
        hotelId: Long,
        offset: Int?,
        limit: Int?,
    ): Flow<Resource<HotelPhotosResponseModel>> = flow {
        // Loading is emitted before the request starts, so a collector always sees it first.
        emit(Resource.Loading())
        runCatching {
            // The timeout is in milliseconds; on expiry withTimeout throws, runCatching catches
            // it, and the collector gets an Error.
            withTimeout(10000) {
                hotToursListingV2MobileApi.getHotelPhotosUrl(
                    hotelId,
                    offset,
                    limit,
                )
            }
        }
            .onFailure { throwable ->
                emit(Resource.Error(throwable.message, null, throwable as Exception))
            }
            .onSuccess { response ->

                val hotelPhotosResponseModel = mobileHotelPhotosDtoToModelMapper.map(response)

                // Only one of onFailure and onSuccess runs, so a collection emits exactly two
                // values.
                emit(
                    Resource.Success(hotelPhotosResponseModel),
                )
            }
    }

    /**
     * Being suspend does not start the request; nothing runs until the returned flow is collected.
     */
    override suspend fun getHotOffersFilters(): Flow<Resource<HotOffersFiltersResponseModel>> = flow {
        emit(Resource.Loading())
        runCatching {
            withTimeout(10000) {
                hotToursListingV2MobileApi.getHotOffersFilters()
            }
        }
            .onFailure { throwable ->
                emit(Resource.Error(throwable.message, null, throwable as Exception))
            }
            .onSuccess { response ->
                val mobileHotOffersFiltersResponseModel = hotOffersFiltersDtoToModelMapper.map(response)
                emit(
                    Resource.Success(
                        mobileHotOffersFiltersResponseModel,
                    ),
                )
            }
    }

    /**
     * The request DTO goes to the API as given; failures follow the same Loading-then-Error path
     * as the other calls.
     */
    override suspend fun getHotOffers(requestData: HotOffersRequestDto): Flow<Resource<HotOffersResponseModel>> = flow {
        emit(Resource.Loading())
        runCatching {
            withTimeout(10000) {
                hotToursListingV2MobileApi.getHotOffers(requestData)
            }
        }
            .onFailure { throwable ->
                emit(Resource.Error(throwable.message, null, throwable as Exception))
            }
            .onSuccess { response ->
                val mobileHotOffersResponseModel = hotOffersDtoToModelMapper.map(response)
                emit(
                    Resource.Success(
                        mobileHotOffersResponseModel,
                    ),
                )
            }
    }
}

// Lazily resolves the mapper registered under the qualifier "<Dto qualified name><Model qualified name>".
@OptIn(KoinInternalApi::class)
private inline fun <reified Dto : Any, reified Model : Any> KoinComponent.injectMapper(): Lazy<IMapper<Dto, Model>> {
    // The two qualified names are joined with no separator, e.g. HotOffersResponseDto and
    // HotOffersResponseModel give one string of both full names. Registration must use the same
    // string.
    val qualifier = named(Dto::class.qualifiedName + Model::class.qualifiedName)
    return lazy(KoinPlatformTools.defaultLazyMode()) {
        // A component with its own Koin scope resolves from that scope; otherwise the root scope
        // is used.
        val scope = if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope
        // The lookup is by the raw IMapper class and the qualifier, so the generic types are not
        // checked here.
        scope.get(IMapper::class, qualifier, null)
    }
}
