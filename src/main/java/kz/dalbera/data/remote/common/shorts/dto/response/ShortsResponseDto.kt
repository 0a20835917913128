/*
 * Holds a shorts response: a total count and result items, both nullable.
 */
package kz.dalbera.data.remote.common.shorts.dto.response

import kz.dalbera.data.remote.common.shorts.dto.response.short_data.ShortDataResponseDto

data class ShortsResponseDto (
    val total: Int?,
    val results: List<ShortDataResponseDto>?,
)
