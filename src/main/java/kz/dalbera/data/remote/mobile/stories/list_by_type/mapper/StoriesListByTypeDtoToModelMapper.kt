/*
 * Turns a hotel story response into a parcelable model tree by nesting mappers: map converts each
 * clip, and each clip's overlay goes through the overlay, overlay-data, airline and animation
 * mappers in turn. Missing nested objects never become null models; they become models whose
 * fields are all null. The only value not copied from input is a timestamp read from the system
 * clock, so mapping the same response twice gives results that differ in that field.
 */
package kz.dalbera.data.remote.mobile.stories.list_by_type.mapper

import kotlinx.datetime.Clock
import kz.dalbera.core.mapper.IMapper
import kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.HotelStoryResponseDto
import kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info.StoryClipInfoResponseDto
import kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info.animation_overlay.AnimationIdResponseDto
import kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info.animation_overlay.StoryOverlayDataResponseDto
import kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info.animation_overlay.StoryOverlayResponseDto
import kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info.animation_overlay.airlines.AirlinesResponseDto
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.AirlinesModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.AnimationIdModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryClipInfoModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayDataModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayModel
import org.koin.core.component.KoinComponent

/**
 * Holds no fields, so one instance can be shared across calls.
 */
class StoriesListByTypeDtoToModelMapper : IMapper<HotelStoryResponseDto, HotelStoryModel>, KoinComponent {
    /**
     * Keeps clip order and count; an empty clip list gives a story with no clips.
     */
    override suspend fun map(input: HotelStoryResponseDto): HotelStoryModel = HotelStoryModel(
        clips = input.clips.map { mapStoryClipInfoDtoToModel(it) },
        id = input.id,
        name = input.name,
        previewUrl = input.previewUrl
    )

    /**
     * Copies every scalar field unchanged and passes the overlay on even when it is null.
     */
    private fun mapStoryClipInfoDtoToModel(input: StoryClipInfoResponseDto): StoryClipInfoModel = StoryClipInfoModel(
        id = input.id,
        size = input.size,
        url = input.url,
        m3u8 = input.m3u8,
        link = input.link,
        preview = input.preview,
        description = input.description,
        video = input.video,
        name = input.name,
        isViewed = input.isViewed,
        overlay = mapStoryOverlayDtoToModel(input.overlay)
    )

    /**
     * A null overlay still yields a StoryOverlayModel, with a null template and all-null overlay
     * data.
     */
    private fun mapStoryOverlayDtoToModel(input: StoryOverlayResponseDto?): StoryOverlayModel = StoryOverlayModel(
        template = input?.template,
        overlayData = mapStoryOverlayDataDtoToModel(input?.data)
    )

    /**
     * A null input still gives a model, with every field null except lastUpdatedTime (current
     * epoch milliseconds). Prices are parsed leniently: "12500" becomes 12500.0, while "12 500" or
     * "" becomes null instead of throwing. animation is always a non-null model, so a missing
     * animation shows up as null id and state, which isHotStory treats as not hot.
     */
    private fun mapStoryOverlayDataDtoToModel(input: StoryOverlayDataResponseDto?): StoryOverlayDataModel = StoryOverlayDataModel(
        // The animation text takes precedence over the overlay title
        title = input?.animation?.text ?: input?.title,
        description = input?.description,
        hotelId = input?.id,
        hotelName = input?.name,
        hotelStars = input?.stars,
        bookingRating = input?.bookingRating,
        bookingReviewsCount = input?.bookingReviewsCount,
        regionName = input?.region,
        countryName = input?.country,
        departDate = input?.departDate,
        returnDate = input?.returnDate,
        nights = input?.nights,
        meal = input?.meal,
        airlines = input?.airlines?.map { mapAirlinesDtoToModel(it) },
        discountPercent = input?.discountPercent,
        price = input?.price?.toDoubleOrNull(),
        oldPrice = input?.oldPrice?.toDoubleOrNull(),
        adults = input?.adults,
        animation = mapAnimationsIdDtoToModel(input?.animation),
        countryCode = input?.countryCode,
        lastUpdatedTime = Clock.System.now().toEpochMilliseconds()
    )

    /**
     * Null entries in the airlines list become all-null models rather than being dropped.
     */
    private fun mapAirlinesDtoToModel(input: AirlinesResponseDto?): AirlinesModel = AirlinesModel(
        code = input?.code,
        name = input?.name,
        hasIcon = input?.hasIcon
    )

    /**
     * Returns a model with null id and state when the animation is absent.
     */
    private fun mapAnimationsIdDtoToModel(input: AnimationIdResponseDto?): AnimationIdModel = AnimationIdModel(
        id = input?.id,
        state = input?.state
    )
}
