/*
 * Pairs an optional template string with overlay data, which is required for a short.
 */
package kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay

import kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay.data.ShortOverlayDataModel

data class ShortOverlaysModel(
    val template: String?,
    val data: ShortOverlayDataModel
)
