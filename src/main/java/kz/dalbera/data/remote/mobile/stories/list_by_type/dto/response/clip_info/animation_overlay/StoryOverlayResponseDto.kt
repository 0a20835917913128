/*
 * Pairs a template string with its nullable overlay payload.
 */
package kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info.animation_overlay

data class StoryOverlayResponseDto(
    val template: String?,
    val data: StoryOverlayDataResponseDto?,
)
