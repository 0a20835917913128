/*
 * RecyclerView adapter that renders excursion cards and reports taps through the onExperienceClick
 * callback. Binding loads a centre-cropped thumbnail with only its top corners rounded and fills
 * the title and summary. It also sets up the discount badge, rating label, review count and
 * child-friendly tag through small helpers. Those helpers hide a view for null or empty values and
 * explicitly show it again otherwise, so a recycled card never keeps another item's visibility.
 * The item for each row comes from the experiences list given to the constructor.
 */
package kz.dalbera.presentation.adapters.my_tour.experience

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import androidx.core.content.ContextCompat
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.databinding.TourExperienceItemLayoutBinding
import kz.dalbera.presentation.model.tour_package.experience.TourExcursionsModel

internal class TourExperiencesAdapter(
    private val experiences: List<TourExcursionsModel>,
    private val onExperienceClick: (TourExcursionsModel) -> Unit
) : BaseAdapter(experiences.toMutableList()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TourExperienceItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TourExperienceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onGetHolder<TourExperienceViewHolder>(holder).bind(experiences[position], position)
    }

    inner class TourExperienceViewHolder(private val binding: TourExperienceItemLayoutBinding) : BaseViewHolder<TourExcursionsModel, TourExperienceItemLayoutBinding>(binding) {

        override fun bind(data: TourExcursionsModel, position: Int) {
            binding.apply {
                // The radius is converted to whole pixels and then to float, because Glide's
                // corner transformation takes float radii.
                val radius = ivExperienceImage.resources.getDimensionPixelOffset(R.dimen.auto_15dp).toFloat()
                Glide.with(ivExperienceImage)
                    .load(data.thumbnail)
                    .placeholder(R.drawable.placeholder_hot_offer)
                    .transform(
                        CenterCrop(),
                        GranularRoundedCorners(radius, radius, 0f, 0f),
                    )
                    .into(ivExperienceImage)

                tvDiscount.setDiscountText(data.discountPercent)

                setBookingRating(data.rating)
                tvReviewCount.setReviewCountText(data.reviewCount)
                tvTitle.text = data.title
                tvDescription.text = data.summary
                tvChildrenStatus.setChildrenStatus(data.childFriendly)
                // The listener is set again on every bind, so a recycled card reports the item it
                // currently shows rather than an earlier one.
                root.setDebounceClickListener { onExperienceClick.invoke(data) }
            }
        }

        /**
         * A null or zero count hides the label. Otherwise the count is passed twice: once to
         * choose the plural form and once as the format argument.
         */
        private fun TextView.setReviewCountText(reviewCount: Int?) {
            if (reviewCount == null || reviewCount == 0) {
                gone()
            } else {
                visible()
                text = resources.getQuantityString(R.plurals.review_count_without_newline_string, reviewCount, reviewCount)
            }
        }

        /**
         * Null is treated the same as false, so an item with unknown child-friendliness shows the
         * orange not-available tag.
         */
        private fun TextView.setChildrenStatus(isChildrenAvailable: Boolean?) {
            if (isChildrenAvailable == true) {
                text = context.getString(R.string.children_available)
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.green_0cae00)
            } else {
                text = context.getString(R.string.children_not_available)
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.orange_ffa100)
            }
        }

        /**
         * Only null hides the badge, so 15 shows "-15%" and 0 shows "-0%".
         */
        private fun TextView.setDiscountText(discount: Int?) {
            if (discount == null) {
                gone()
            } else {
                visible()
                text = "-$discount%"
            }
        }

        /**
         * Null or 0f hides the whole rating label. Otherwise the float is shown with Kotlin's
         * default formatting, so 4.5f displays "4.5" and 5f displays "5.0".
         */
        private fun setBookingRating(rating: Float?) {
            binding.apply {
                if (rating == null || rating == 0f) {
                    llBookingRatingLabel.gone()
                } else {
                    llBookingRatingLabel.visible()
                    tvBookingRating.text = "$rating"
                }
            }
        }
    }
}
