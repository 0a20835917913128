package kz.dalbera.data.network.model.search.hotel

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.reviews.ReviewEntity

data class HotelReviewDataResponse(
    val isOur: Boolean,
    val author: String,
    val createdAt: String?,
    val rating: Double,
    val likeComment: String,
    val notLikeComment: String,
    val stayDate: HotelStayingDateResponse?
) : Convertable<ReviewEntity> {

    /**
     * Copies every field unchanged. A missing stay date gives a null stayDate; stayDate is
     * the only field converted further.
     */
    override fun convert() =
        ReviewEntity(
            isOur = isOur,
            author = author,
            createdAt = createdAt,
            rating = rating,
            likeComment = likeComment,
            notLikeComment = notLikeComment,
            stayDate = stayDate?.convert()
        )
}
