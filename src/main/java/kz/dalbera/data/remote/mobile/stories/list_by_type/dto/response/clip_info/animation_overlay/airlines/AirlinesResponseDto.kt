/*
 * Holds one airline entry from a story overlay response, fields optional.
 */
package kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info.animation_overlay.airlines

data class AirlinesResponseDto(
	val code: String?,
	val name: String?,
	val hasIcon: Boolean?
)
