/*
 * Carries an overlay animation's integer id and an optional state string that may be null.
 */
package kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay.data.animation

data class ShortOverlayDataAnimationModel(
    val id: Int,
    val state: String?,
)
