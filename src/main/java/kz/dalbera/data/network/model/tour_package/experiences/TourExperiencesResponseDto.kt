/*
 * One experience entry, with every field nullable, copied unchanged into the presentation model by
 * the wrapper's convert.
 */
package kz.dalbera.data.network.model.tour_package.experiences

data class TourExperiencesResponseDto(
    val discountPercent: Int?,
    val id: String?,
    val rating: Float?,
    val reviewCount: Int?,
    val summary: String?,
    val thumbnail: String?,
    val title: String?,
    val url: String?,
    val childFriendly: Boolean?,
)
