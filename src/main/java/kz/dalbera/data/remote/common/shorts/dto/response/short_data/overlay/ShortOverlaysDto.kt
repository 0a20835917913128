/*
 * Pairs an overlay's template string with its data for one short; either may be null.
 */
package kz.dalbera.data.remote.common.shorts.dto.response.short_data.overlay

import kz.dalbera.data.remote.common.shorts.dto.response.short_data.overlay.data.ShortOverlayDataDto

data class ShortOverlaysDto(
    val template: String?,
    val data: ShortOverlayDataDto?
)
