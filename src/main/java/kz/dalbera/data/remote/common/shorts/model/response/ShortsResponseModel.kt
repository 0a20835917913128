/*
 * Wraps a shorts response: a total count, a result list and a ttl, each nullable.
 */
package kz.dalbera.data.remote.common.shorts.model.response

import kz.dalbera.data.remote.common.shorts.model.response.short_data.ShortDataResponseModel

data class ShortsResponseModel(
    val total: Int?,
    val results: List<ShortDataResponseModel>?,
    val ttl: Long?
)
