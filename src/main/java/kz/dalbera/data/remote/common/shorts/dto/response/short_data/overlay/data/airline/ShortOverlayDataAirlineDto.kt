/*
 * Carries an airline name and code for a short overlay; both are nullable.
 */
package kz.dalbera.data.remote.common.shorts.dto.response.short_data.overlay.data.airline

data class ShortOverlayDataAirlineDto(
    val name: String?,
    val code: String?
)
