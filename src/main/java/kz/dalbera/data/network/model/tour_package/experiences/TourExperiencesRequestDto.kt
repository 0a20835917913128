/*
 * Request body carrying a required tour package id and place string.
 */
package kz.dalbera.data.network.model.tour_package.experiences

data class TourExperiencesRequestDto(
    val tourPackageId: Int,
    val place: String,
)
