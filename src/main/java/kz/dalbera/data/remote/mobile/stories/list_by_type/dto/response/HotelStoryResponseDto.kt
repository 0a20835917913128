/*
 * Holds one story from the response: its id, optional name and preview URL, and its clips.
 */
package kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response

import kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info.StoryClipInfoResponseDto

data class HotelStoryResponseDto(
    val clips: List<StoryClipInfoResponseDto>,
    val id: Int,
    val name: String?,
    val previewUrl: String?
)
