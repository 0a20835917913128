/*
 * Shows a fixed list of vacation-rating choices, each with an image and a description, and records
 * which one the user taps. The list given to the constructor is submitted once, at creation.
 * Tapping a row stores its data id in idSelected and calls onSelected, so onSelected must be
 * assigned before any tap. getValue then returns that id under the key "gradeExpectations", or an
 * empty map while idSelected is still -1. setError redraws every row with the error background
 * until it is cleared.
 */
package kz.dalbera.presentation.screens.my_tour.tour_review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.paris.extensions.style
import kz.dalbera.R
import kz.dalbera.databinding.ItemVacationEvaluationBinding
import kz.dalbera.presentation.model.SelectedVacationReviewModel
import kz.dalbera.presentation.model.generatedListVacation
import kz.dalbera.view.listeners.onSingleClick

internal class VacationReviewAdapter(private val items: List<SelectedVacationReviewModel> = generatedListVacation) :
    ListAdapter<SelectedVacationReviewModel, VacationReviewAdapter.VacationReviewViewHolder>(VacationReviewDiffCallback) {

    /**
     * Read on every tap. If a row is tapped before this is assigned, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSelected: (SelectedVacationReviewModel) -> Unit
    var idSelected: Int = ITEM_NOT_SELECTED_ID
    private var isError = false

    init {
        submitList(items)
    }
    /**
     * For example, if the tapped item has id 3, this returns {"gradeExpectations": 3}.
     */
    fun getValue(): Map<String, Int> {
        return if (idSelected != ITEM_NOT_SELECTED_ID) mapOf(GRADLE_EXPEXTATIONS to idSelected) else emptyMap()
    }


    private companion object {
        private const val ITEM_NOT_SELECTED_ID = -1
        private const val GRADLE_EXPEXTATIONS = "gradeExpectations"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VacationReviewViewHolder {
        val binding = ItemVacationEvaluationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return VacationReviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VacationReviewViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun getItemCount(): Int = items.size

    inner class VacationReviewViewHolder(val binding: ItemVacationEvaluationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: SelectedVacationReviewModel, position: Int) {
            // The error background overrides the selection state. Only when isError is false does
            // model.isSelected choose between the selected and the plain background.
            binding.root.background =
                ContextCompat.getDrawable(itemView.context,
                    if (isError) R.drawable.error_rectangle_background else {
                        if (model.isSelected) R.drawable.background_vacation_item_selected else R.drawable.background_vacation_item_not_selected
                    }
                )
            binding.description.style(if (model.isSelected) R.style.ReviewDescriptionBoldStyle else R.style.ReviewDescriptionNormalStyle)
            binding.image.setImageResource(model.data.drawable)
            binding.description.text = itemView.context.getString(model.data.description)
            itemView.onSingleClick {
                idSelected = model.data.id
                onSelected(model)
            }
        }
    }

    fun setError(isError: Boolean) {
        this.isError = isError
        // Every row's background depends on isError, so the whole list is rebound rather than
        // single positions.
        notifyDataSetChanged()
    }
}
