/*
 * Holds an optional excursion list, an optional URL and a loading flag as one immutable value.
 */
package kz.dalbera.presentation.model.tour_package.experience

data class TourExcursionsStateModel(
    val experiences: List<TourExcursionsModel>?,
    val experiencesUrl: String?,
    val isLoading: Boolean
)
