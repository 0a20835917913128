/*
 * Describes one short in the results list; every field is nullable, so callers must handle each
 * absent value.
 */
package kz.dalbera.data.remote.common.shorts.dto.response.short_data

import kz.dalbera.data.remote.common.shorts.dto.response.short_data.overlay.ShortOverlaysDto

data class ShortDataResponseDto(
    val id: Int?,
    val preview: String?,
    val video: String?,
    val overlay: ShortOverlaysDto?,
    val isViewed: Boolean?,
    val viewCount: Int?
)
