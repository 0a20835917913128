/*
 * Builds a UI model of hotel recommendations, review count, sales count and rating from either
 * hotel details or tour hotel data; the two factories differ in which fields they can fill.
 */
package kz.dalbera.presentation.model.hotel

import kz.dalbera.presentation.model.tour.HttpHotelModel

data class RecommendHotelUiModel(
    val recommendations: List<HotelRecommendationModel>? = emptyList(),
    val sumReviews: Int? = null,
    val salesCount: Int,
    val rating: Double?
) {
    /**
     * This flag is declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var stateIsClicked = false

    companion object {
        fun fromHotelDetailsModel(model: HotelDetailsInfoModel): RecommendHotelUiModel {
            return RecommendHotelUiModel(
                recommendations = model.recommendations,
                sumReviews = model.sumReviews,
                salesCount = model.salesCount,
                rating = model.rating
            )
        }

        /**
         * Recommendations keep their empty-list default and salesCount is fixed at 0 here.
         */
        fun fromModel(model: HttpHotelModel): RecommendHotelUiModel {
            return RecommendHotelUiModel(
                sumReviews = model.reviewsCount,
                salesCount = 0,
                rating = model.rating
            )
        }
    }
}
