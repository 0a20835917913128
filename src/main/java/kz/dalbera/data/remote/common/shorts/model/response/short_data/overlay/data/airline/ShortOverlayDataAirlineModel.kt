package kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay.data.airline

/**
 * An airline of a short's overlay. The mapper keeps only airlines with both name and code.
 */
data class ShortOverlayDataAirlineModel(
    val name: String,
    val code: String
)
