/*
 * Describes one story clip: nullable media addresses, texts, a viewed flag and an optional
 * overlay.
 */
package kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info

import kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info.animation_overlay.StoryOverlayResponseDto

data class StoryClipInfoResponseDto(
    val id: Int,
    val size: Int,
    var url: String?,
    var m3u8 : String?,
    var link: String?,
    var preview: String?,
    var description: String?,
    var video: String?,
    var name: String?,
    var isViewed: Boolean?,
    val overlay: StoryOverlayResponseDto?,
)
