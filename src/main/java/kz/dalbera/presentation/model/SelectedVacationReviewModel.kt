/*
 * Pairs a vacation review option with a selected flag, unselected by default.
 */
package kz.dalbera.presentation.model

data class SelectedVacationReviewModel(
    val isSelected: Boolean = false,
    var data: VacationReviewModel
)
