/*
 * Tells the list diffing how to compare vacation choices. Two entries are the same item when their
 * data ids match. Their contents are unchanged only when the models compare equal with ==;
 * otherwise that row is rebound.
 */
package kz.dalbera.presentation.screens.my_tour.tour_review

import androidx.recyclerview.widget.DiffUtil
import kz.dalbera.presentation.model.SelectedVacationReviewModel

internal object VacationReviewDiffCallback : DiffUtil.ItemCallback<SelectedVacationReviewModel>() {
    override fun areItemsTheSame(
        oldItem: SelectedVacationReviewModel,
        newItem: SelectedVacationReviewModel
    ): Boolean {
        return oldItem.data.id == newItem.data.id
    }

    override fun areContentsTheSame(
        oldItem: SelectedVacationReviewModel,
        newItem: SelectedVacationReviewModel
    ): Boolean {
        return oldItem == newItem
    }
}
