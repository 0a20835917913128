/*
 * Converts hotel-listing network and presentation models into the listing's recommended-hotels
 * adapter item and into routing data for the hotel info and stories screens. Every mapper is a
 * suspend extension that does its work inside withContext on the dispatcher the caller passes, so
 * the caller chooses the thread. Two mappers build the same hotel info routing type from different
 * sources and differ in field names and rating handling. The shorts mapper returns null when there
 * is nothing to show; otherwise it packs all clips into one story group.
 */
package kz.dalbera.feature.hotels_listing.presentation.mapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.core.extention.roundAfterPoint
import kz.dalbera.data.common.routing_data.StoriesRoutingData
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.remote.common.shorts.model.response.ShortsResponseModel
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.RecommendedHotelsResponseModel
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.hotel.RecommendedHotelsHotelResponseModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.AirlinesModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.AnimationIdModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryClipInfoModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayDataModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayModel
import kz.dalbera.feature.hotels_listing.presentation.list.item.HotelsListingAdapterItems
import kz.dalbera.feature.hotels_listing.presentation.router.data.HotelsListingToHotelInfoRoutingData
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.HttpHotelModel

/**
 * Builds a finished item: isLoading is fixed to false and the response's hotels list is passed
 * through without filtering or reordering.
 */
internal suspend fun RecommendedHotelsResponseModel.mapToRecommendedHotelsItem(
    dispatcher: CoroutineDispatcher,
): HotelsListingAdapterItems.RecommendedHotelsItem = withContext(dispatcher) {
    HotelsListingAdapterItems.RecommendedHotelsItem(
        isLoading = false,
        hotels = hotels
    )
}

/**
 * selectedTag has a default but comes before fromWhichCase, so a caller that omits the tag must
 * pass fromWhichCase by name. The search id, params, filters and destination go through unchanged,
 * and only the hotel fields come from the receiver.
 */
internal suspend fun RecommendedHotelsHotelResponseModel.mapToHotelInfoRoutingData(
    dispatcher: CoroutineDispatcher,
    searchId: String?,
    selectedSearchParams: TourSearchParamsModel?,
    selectedFilters: Map<String, List<Any>>?,
    selectedDestinationModel: DestinationModel?,
    isOrderHotelFlow: Boolean,
    selectedTag: HotelTag? = null,
    fromWhichCase: FromWhichCase
) = withContext(dispatcher) {
    HotelsListingToHotelInfoRoutingData(
        fromWhichCase = fromWhichCase,
        searchId = searchId,
        selectedSearchParams = selectedSearchParams,
        selectedFilters = selectedFilters,
        selectedDestinationModel = selectedDestinationModel,
        isOrderHotelFlow = isOrderHotelFlow,
        hotelId = id,
        hotelName = name,
        hotelCountryName = countryName,
        hotelRegionName = regionName,
        hotelStars = stars,
        hotelRating = rating?.toDouble()?.roundAfterPoint(1),
        hotelReviewsCount = reviewsCount,
        hotelBookingReviewsCount = bookingReviewsCount,
        hotelFirstPhotoUrl = photo,
        hotelPrice = price,
        selectedTag = selectedTag
    )
}

/**
 * Fills the same routing type as the mapper above. Here country and region supply the country and
 * region names, and the rating is passed without conversion or rounding.
 */
internal suspend fun HttpHotelModel.mapToHotelInfoRoutingData(
    dispatcher: CoroutineDispatcher,
    searchId: String?,
    selectedSearchParams: TourSearchParamsModel?,
    selectedFilters: Map<String, List<Any>>?,
    selectedDestinationModel: DestinationModel?,
    isOrderHotelFlow: Boolean,
    selectedTag: HotelTag? = null,
    fromWhichCase: FromWhichCase
) = withContext(dispatcher) {
    // The price is read through price.value rather than from a plain price field, so the routing
    // data carries only that value.
    HotelsListingToHotelInfoRoutingData(
        fromWhichCase = fromWhichCase,
        searchId = searchId,
        selectedSearchParams = selectedSearchParams,
        selectedFilters = selectedFilters,
        selectedDestinationModel = selectedDestinationModel,
        isOrderHotelFlow = isOrderHotelFlow,
        hotelId = hotelId,
        hotelName = hotelName,
        hotelCountryName = country,
        hotelRegionName = region,
        hotelStars = stars,
        hotelRating = rating,
        hotelReviewsCount = reviewsCount,
        hotelBookingReviewsCount = bookingReviewsCount,
        hotelFirstPhotoUrl = photo,
        hotelPrice = price.value,
        selectedTag = selectedTag
    )
}

/**
 * The Long hotelId is narrowed with toInt when the result is built. Values outside the Int range
 * keep only their low 32 bits, so they change.
 */
internal suspend fun ShortsResponseModel.mapToStoriesRoutingData(
    dispatcher: CoroutineDispatcher,
    fromWhichCase: FromWhichCase,
    selectedShortIndex: Int,
    hotelId: Long,
    storiesId: Int?,
    departCityId: Int?,
    departCityName: String?,
    departCityCountryName: String?,
): StoriesRoutingData? {
    // The lambda's value becomes the function's result, so return@withContext null leaves the
    // block and the caller gets null. The result always has exactly one group holding every clip,
    // with group index 0. selectedShortIndex picks the clip inside it: three shorts with index 1
    // open the second clip.
    return withContext(dispatcher) {
        // takeIf treats an empty list like a missing one. Both null and an empty results list end
        // in a null result, so no empty story group is built.
        val results = this@mapToStoriesRoutingData.results?.takeIf { it.isNotEmpty() }
            ?: return@withContext null

        // Each short becomes one clip, in the original order. The unnamed positional arguments are
        // constants, the same for every clip. In the overlay, the hotel id is narrowed to Int, the
        // booking rating becomes a String, and price and oldPrice become Double or stay null. An
        // AnimationIdModel is always created, with both fields null when the short has no
        // animation.
        val storyList = results.map { story ->

            StoryClipInfoModel(
                id = story.id,
                0,
                null,
                null,
                null,
                preview = story.preview,
                "",
                video = story.video,
                null,
                isViewed = story.isViewed,
                overlay = StoryOverlayModel(
                    template = story.overlay.template,
                    overlayData = StoryOverlayDataModel(
                        null,
                        null,
                        hotelId = story.overlay.data.hotelId.toInt(),
                        hotelName = story.overlay.data.hotelName,
                        hotelStars = story.overlay.data.hotelStars,
                        bookingRating = story.overlay.data.bookingRating.toString(),
                        bookingReviewsCount = story.overlay.data.bookingReviewsCount,
                        regionName = story.overlay.data.regionName,
                        countryName = story.overlay.data.countryName,
                        departDate = story.overlay.data.departDate,
                        returnDate = story.overlay.data.returnDate,
                        nights = story.overlay.data.nights,
                        meal = story.overlay.data.meal,
                        airlines = story.overlay.data.airlines?.map {
                            // Every airline gets hasIcon = false whatever the response says. A
                            // null airlines list becomes an empty list, so the overlay never
                            // receives null here.
                            AirlinesModel(
                                code = it.code,
                                name = it.name,
                                hasIcon = false,
                            )
                        } ?: emptyList(),

                        discountPercent = story.overlay.data.discountPercent,
                        price = story.overlay.data.price?.toDouble(),
                        oldPrice = story.overlay.data.oldPrice?.toDouble(),

                        adults = story.overlay.data.adults,
                        animation = AnimationIdModel(
                            id = story.overlay.data.animation?.id,
                            state = story.overlay.data.animation?.state
                        ),
                        countryCode = story.overlay.data.countryCode,
                        lastUpdatedTime = story.overlay.data.lastUpdatedTime
                    )

                ),
            )
        }

        // Пока что возвращаем одну группу
        StoriesRoutingData(
            fromWhichCase = fromWhichCase,
            storiesData = listOf(
                HotelStoryModel(
                    clips = storyList,
                    0,
                    null,
                    null,
                )
            ),
            selectedStoryIndex = 0,
            selectedSegmentOnPage = selectedShortIndex,
            hotelId = hotelId.toInt(),
            departCityId = departCityId,
            departCityName = departCityName,
            departCityCountryName = departCityCountryName,
            storiesId = storiesId
        )
    }
}
