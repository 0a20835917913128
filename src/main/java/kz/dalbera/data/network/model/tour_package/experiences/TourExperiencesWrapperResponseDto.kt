/*
 * Maps the experiences response onto the presentation state model. convert copies each non-null
 * entry field by field into a TourExcursionsModel, passes experiencesUrl through unchanged, and
 * sets isLoading to false.
 */
package kz.dalbera.data.network.model.tour_package.experiences

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.tour_package.experience.TourExcursionsModel
import kz.dalbera.presentation.model.tour_package.experience.TourExcursionsStateModel

data class TourExperiencesWrapperResponseDto(
    val experiences: List<TourExperiencesResponseDto>?,
    val experiencesUrl: String?,
) : Convertable<TourExcursionsStateModel> {
    override fun convert(): TourExcursionsStateModel {
        // A null experiences list becomes empty through orEmpty, and null elements are dropped by
        // filterNotNull, so a list of two entries with one null yields one model.
        return TourExcursionsStateModel(
            experiences = experiences?.filterNotNull()?.map { dto ->
                TourExcursionsModel(
                    discountPercent = dto.discountPercent,
                    id = dto.id,
                    rating = dto.rating,
                    reviewCount = dto.reviewCount,
                    summary = dto.summary,
                    thumbnail = dto.thumbnail,
                    title = dto.title,
                    url = dto.url,
                    childFriendly = dto.childFriendly
                )
            }.orEmpty(),
            experiencesUrl = experiencesUrl,
            isLoading = false
        )
    }

}
