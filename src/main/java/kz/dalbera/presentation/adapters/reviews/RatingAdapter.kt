/*
 * Shows one row per rating with a progress bar scaled against maxCount and a count label, and lets
 * the user toggle rows on and off. Toggled ratings collect in one list, which is passed to
 * onRatingSelected after every click.
 */
package kz.dalbera.presentation.adapters.reviews

import android.content.Context
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.ItemReviewsRatingBinding
import kz.dalbera.presentation.model.enums.Rating
import kz.dalbera.presentation.model.reviews.ReviewsStatisticModel

class RatingAdapter(
    private val maxCount: Int?,
    context: Context,
    items: List<ReviewsStatisticModel>?,
) : SimpleAdapter<ReviewsStatisticModel, ItemReviewsRatingBinding>(
    context,
    ItemReviewsRatingBinding::inflate
) {

    /**
     * Ratings the user has toggled on. The list is kept across rebinds, so a recycled row gets its
     * selected state back from it.
     */
    private var selectedRating = mutableListOf<Rating>()

    var onRatingSelected: (List<Rating>) -> Unit = {}

    init {
        setItems(items ?: emptyList())
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<ItemReviewsRatingBinding>, position: Int) {
        getItem(position)?.let { item ->
            holder.binding.apply {
                tvTextRating.text = holder.itemView.context.getString(item.rating.stringId)
                // A null maxCount sets the bar maximum to 0. For example, maxCount 10 with a count
                // of 4 fills 40% of the bar.
                prRating.max = maxCount ?: 0
                prRating.progress = item.count
                // A zero count shows an empty label instead of "0".
                if (item.count > 0) {
                    tvNumberRating.text = item.count.toString()
                } else {
                    tvNumberRating.text = ""
                }
                root.isSelected = selectedRating.contains(item.rating)
                // The click flips the view's selected flag and the list membership together, so
                // the two stay in step.
                root.setOnClickListener {
                    it.isSelected = !it.isSelected
                    if (!selectedRating.contains(item.rating)) {
                        selectedRating.add(item.rating)
                    } else {
                        selectedRating.remove(item.rating)
                    }
                    // The listener receives the adapter's own list, not a copy, so later toggles
                    // change the list it was given.
                    onRatingSelected.invoke(selectedRating)
                }
            }
        }
    }
}
