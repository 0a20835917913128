/*
 * Holds an animation reference with optional id, state and text.
 */
package kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info.animation_overlay

data class AnimationIdResponseDto(
    val id: Int?,
    val state: String?,
    val text: String?
)
