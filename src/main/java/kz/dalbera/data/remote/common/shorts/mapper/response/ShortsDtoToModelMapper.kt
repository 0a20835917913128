/*
 * Converts a shorts response DTO, paired with a TTL value, into a response model, dropping any
 * entry that lacks required fields. `map` starts one `Deferred` per non-null short on the default
 * dispatcher, then awaits them all and keeps the non-null results. Each short in turn maps its
 * overlay data asynchronously, and that step fans out again into per-airline and animation
 * conversions. A `null` from any required level removes the whole short from the result list.
 */
package kz.dalbera.data.remote.common.shorts.mapper.response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.datetime.Clock
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.getRandomUUID
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.mapper.IMapper
import kz.dalbera.data.remote.common.shorts.dto.response.ShortsResponseDto
import kz.dalbera.data.remote.common.shorts.dto.response.short_data.ShortDataResponseDto
import kz.dalbera.data.remote.common.shorts.dto.response.short_data.overlay.data.ShortOverlayDataDto
import kz.dalbera.data.remote.common.shorts.dto.response.short_data.overlay.data.airline.ShortOverlayDataAirlineDto
import kz.dalbera.data.remote.common.shorts.dto.response.short_data.overlay.data.animation.ShortOverlayDataAnimationDto
import kz.dalbera.data.remote.common.shorts.model.response.ShortsResponseModel
import kz.dalbera.data.remote.common.shorts.model.response.short_data.ShortDataResponseModel
import kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay.ShortOverlaysModel
import kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay.data.ShortOverlayDataModel
import kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay.data.airline.ShortOverlayDataAirlineModel
import kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay.data.animation.ShortOverlayDataAnimationModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShortsDtoToModelMapper: IMapper<Pair<ShortsResponseDto, Long>, ShortsResponseModel>,
    KoinComponent {
    /**
     * Injected through Koin; every async block in this mapper runs on this provider's default
     * dispatcher.
     */
    internal val dispatchers: IDispatchersProvider by inject()

    /**
     * The pair's first element is the DTO and its second is the TTL, which is copied unchanged
     * into the model.
     */
    override suspend fun map(input: Pair<ShortsResponseDto, Long>): ShortsResponseModel {
        // The per-short deferreds are collected inside a fresh `CoroutineScope`, so they are not
        // children of the caller's coroutine.
        val shortsDataAsync = CoroutineScope(dispatchers.default).async {
            val list = mutableListOf<Deferred<ShortDataResponseModel?>>()
            // A `null` results list produces an empty model list, and `null` elements are skipped
            // before any work is launched.
            input.first.results?.forEach { dto ->
                if (dto != null) {
                    list += mapShortDataDtoToModel(
                        scope = CoroutineScope(dispatchers.default),
                        input = dto
                    )
                }
            }

            list
        }

        return CoroutineScope(dispatchers.default).async {
            logUnlimited("---ShortsDtoToModelMapper->map->TTL=${input.second}")

            // Awaits the list, then every short, then drops nulls. For example, three DTOs where
            // one is `null` and one has a blank preview give one model.
            ShortsResponseModel(
                total = input.first.total,
                results = shortsDataAsync.await().awaitAll().filterNotNull(),
                ttl = input.second
            )
        }.await()
    }

    internal fun mapShortDataDtoToModel(scope: CoroutineScope, input: ShortDataResponseDto) = scope.async(
        context = dispatchers.default
    ) {
        // The id must be non-null and the preview non-blank; video and overlay must also be
        // present, otherwise the short maps to `null`.
        when {
            input.id == null -> return@async null

            input.preview.let {
                it.isNullOrBlank() || input.video == null || input.overlay == null
            } -> return@async null
        }

        // This waits for the overlay data; a `null` `overlay.data` or a missing hotel id yields
        // `null` here.
        val overlayData = mapShortOverlayDataToModel(
            scope = this,
            input = input.overlay!!.data
        ).await()

        // A short without usable overlay data is discarded. Each surviving model gets a new random
        // UUID on every mapping call, so repeated mappings of the same DTO differ in
        // `randomValue`.
        return@async when {
            overlayData == null -> null

            else -> ShortDataResponseModel(
                id = input.id,
                preview = input.preview!!,
                video = input.video!!,
                overlay = ShortOverlaysModel(
                    template = input.overlay!!.template,
                    data = overlayData
                ),
                isViewed = input.isViewed,
                viewCount = input.viewCount,
                randomValue = getRandomUUID()
            )
        }
    }

    internal fun mapShortOverlayDataToModel(scope: CoroutineScope, input: ShortOverlayDataDto?) = scope.async (
        context = dispatchers.default
    ) {
        when {
            // The hotel id is the only required overlay field; everything else is copied as
            // nullable.
            input == null -> return@async null

            input.hotelId == null -> return@async null
        }

        // Airline conversions run concurrently with the animation conversion started below.
        val airlinesDeferred = CoroutineScope(dispatchers.default).async {
            val list = mutableListOf<Deferred<ShortOverlayDataAirlineModel?>>()
            input.airlines?.forEach { a ->
                if (a != null) {
                    list += mapShortOverlayAirlineDtoToModel(
                        scope = CoroutineScope(dispatchers.default),
                        input = a
                    )
                }
            }

            when {
                // An empty list, whether from no airlines or all-null entries, becomes `null`
                // rather than an empty list. After filtering, the model can still hold an empty
                // list when every airline lacked a name or code.
                list.isEmpty() -> null

                else -> list
            }
        }

        val animationDeferred = mapShortOverlayAnimationDtoToModel(
            scope = this,
            input = input.animation
        )

        // `lastUpdatedTime` records the wall-clock time of this mapping in epoch milliseconds, not
        // a server value.
        return@async ShortOverlayDataModel(
            hotelId = input.hotelId!!,
            hotelName = input.hotelName,
            hotelStars = input.hotelStars,
            bookingRating = input.bookingRating,
            bookingReviewsCount = input.bookingReviewsCount,
            regionName = input.regionName,
            countryCode = input.countryCode,
            countryName = input.countryName,
            departDate = input.departDate,
            returnDate = input.returnDate,
            nights = input.nights,
            meal = input.meal,
            airlines = airlinesDeferred.await()?.awaitAll()?.filterNotNull(),
            discountPercent = input.discountPercent,
            price = input.price,
            oldPrice = input.oldPrice,
            adults = input.adults,
            title = input.title,
            animation = animationDeferred.await(),
            lastUpdatedTime = Clock.System.now().toEpochMilliseconds()
        )
    }

    internal fun mapShortOverlayAirlineDtoToModel(scope: CoroutineScope, input: ShortOverlayDataAirlineDto?) = scope.async (
        context = dispatchers.default
    ) {
        when {
            // An airline with a missing name or code becomes `null` and is filtered out by the
            // caller's `filterNotNull`.
            input?.name == null -> return@async null

            input.code == null -> return@async null
        }

        return@async ShortOverlayDataAirlineModel(
            name = input?.name!!,
            code = input.code!!
        )
    }

    internal fun mapShortOverlayAnimationDtoToModel(scope: CoroutineScope, input: ShortOverlayDataAnimationDto?) = scope.async (
        context = dispatchers.default
    ) {
        when {
            // Without an id the animation is `null`; the state is copied as is, even when `null`.
            input?.id == null -> return@async null
        }

        return@async ShortOverlayDataAnimationModel(
            id = input.id,
            state = input.state
        )
    }
}
