/*
 * Fetches recommended hotels and shorts from two remote APIs and exposes each call as a cold Flow
 * of Resource states. Each flow emits Loading, then runs its request under a 10,000 ms timeout
 * inside runCatching. It then emits Error for a thrown exception, or Success holding the injected
 * mapper's output. Both mappers are resolved lazily from Koin by qualifiers built from
 * concatenated class names.
 */
package kz.dalbera.feature.hotels_listing.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout
import kz.dalbera.core.Resource
import kz.dalbera.core.mapper.IMapper
import kz.dalbera.data.remote.common.shorts.dto.response.ShortsResponseDto
import kz.dalbera.data.remote.common.shorts.model.response.ShortsResponseModel
import kz.dalbera.data.remote.mobile.hotel.recommended.dto.request.RecommendedHotelsRequestDto
import kz.dalbera.data.remote.mobile.hotel.recommended.dto.response.RecommendedHotelsResponseDto
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.RecommendedHotelsResponseModel
import kz.dalbera.feature.hotels_listing.data.remote.HotelsListingCommonApi
import kz.dalbera.feature.hotels_listing.data.remote.HotelsListingMobileApi
import kz.dalbera.feature.hotels_listing.domain.IHotelsListingRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class HotelsListingRepository(
    private val hotelsListingMobileApi: HotelsListingMobileApi,
    private val hotelsListingCommonApi: HotelsListingCommonApi,
) : IHotelsListingRepository, KoinComponent {

    /**
     * The qualifier is the DTO's qualified class name followed directly by the model's, so the
     * Koin module must register the mapper under that exact string for the first read to resolve.
     */
    private val recommendedHotelsResponseDtoToModelMapper: IMapper<RecommendedHotelsResponseDto, RecommendedHotelsResponseModel>
            by inject(
                qualifier = named(
                    (RecommendedHotelsResponseDto::class.qualifiedName +
                            RecommendedHotelsResponseModel::class.qualifiedName)
                )
            )

    /**
     * Pair's type arguments do not appear in this key, which is only Pair's qualified name
     * followed by the model's.
     */
    private val shortsResponseDtoToModelMapper: IMapper<Pair<ShortsResponseDto, Long?>, ShortsResponseModel>
            by inject(
                qualifier = named(
                    (Pair::class.qualifiedName +
                            ShortsResponseModel::class.qualifiedName)
                )
            )

    override fun getRecommendedHotels(
        requestData: RecommendedHotelsRequestDto
    ): Flow<Resource<RecommendedHotelsResponseModel>> = flow {

        emit(Resource.Loading())

        // runCatching also catches the TimeoutCancellationException from withTimeout, so a request
        // slower than 10,000 ms ends as an emitted Error.
        val result = runCatching {
            withTimeout(10_000) {
                hotelsListingMobileApi.getRecommendedHotels(requestData)
            }
        }

        // Exactly one of this block and the success branch below emits, since a Result holds
        // either a value or an exception.
        result.exceptionOrNull()?.let { error ->
            emit(
                Resource.Error(
                    message = error.message,
                    exception = error as Exception
                )
            )
        }

        if (result.isSuccess) {
            emit(
                value = Resource.Success(
                    data = recommendedHotelsResponseDtoToModelMapper.map(
                        input = result.getOrThrow()
                    )
                )
            )
        }
    }

    override fun getShorts(
        departCityId: Int,
        destinationCountryId: Int
    ): Flow<Resource<ShortsResponseModel>> = flow {
        emit(Resource.Loading())
        val result = runCatching {
            withTimeout(10_000) {
                hotelsListingCommonApi.getShorts(
                    departCityId = departCityId,
                    destinationCountryId = destinationCountryId
                )
            }
        }

        result.exceptionOrNull()?.let { error ->
            emit(value = Resource.Error(message = error.message, exception = error as Exception))
        }

        if (result.isSuccess) {
            val response = result.getOrThrow()
            val body = response.body()
            // The call can return normally with a failing status, so a non-2xx response or a null
            // body becomes Error with the response's message and code, and return@flow skips
            // mapping.
            if (!response.isSuccessful || body == null) {
                emit(value = Resource.Error(message = response.message(), code = response.code()))
                return@flow
            }

            // The X-Ttl header value is handed to the mapper together with the body
            val ttlSeconds = response.headers()["X-Ttl"]?.toLongOrNull()
            // A missing or non-numeric X-Ttl gives null, so a header of "300" passes body to 300L,
            // while "abc" passes body to null.
            emit(
                value = Resource.Success(
                    data = shortsResponseDtoToModelMapper.map(input = body to ttlSeconds)
                )
            )
        }
    }
}
