/*
 * Carries an overlay animation id and state string; both may be null.
 */
package kz.dalbera.data.remote.common.shorts.dto.response.short_data.overlay.data.animation

data class ShortOverlayDataAnimationDto(
    val id: Int?,
    val state: String?
)
