/*
 * Describes one short; only isViewed and viewCount may be null, so every other field needs a value
 * at construction.
 */
package kz.dalbera.data.remote.common.shorts.model.response.short_data

import kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay.ShortOverlaysModel

data class ShortDataResponseModel(
    val id: Int,
    val preview: String,
    val video: String,
    val overlay: ShortOverlaysModel,
    val isViewed: Boolean?,
    val viewCount: Int?,
    val randomValue: String
)
