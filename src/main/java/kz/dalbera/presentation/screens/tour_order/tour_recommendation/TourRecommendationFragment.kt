/*
 * Shows a tour recommendation screen hosted by OrderActivity. On view creation it sets the
 * activity title and back action and turns off ordering through a manager. It then reads the
 * recommendation model and three hotel statistics from the fragment arguments and fills the
 * binding. The tag list, the statistics block and the manager comment block are each shown or
 * hidden on their own, depending on which data is present.
 */
package kz.dalbera.presentation.screens.tour_order.tour_recommendation

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import androidx.navigation.fragment.findNavController
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.data.network.model.order.tour.RecommendationWithTagsResponse
import kz.dalbera.databinding.FragmentTourRecommendationBinding
import kz.dalbera.presentation.adapters.RecommendationAdapter
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import org.koin.android.ext.android.inject

class TourRecommendationFragment : BaseAppFragment<FragmentTourRecommendationBinding>(
    FragmentTourRecommendationBinding::inflate
) {
    /**
     * This cast throws ClassCastException if the fragment is hosted by any other activity. Being
     * lazy, it runs on first use, after the fragment is attached.
     */
    private val parentActivity by lazy { requireActivity() as OrderActivity }
    private val imageUrlProviderTool by inject<ImageUrlProviderTool>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentActivity.changeTextTitle(getString(R.string.htkz_recommend))
        // The activity's back handler now pops this fragment off the navigation stack.
        parentActivity.onBackAction = { findNavController().popBackStack() }
        parentActivity.setAllowOrderByManager(isAllow = false)
        val recommendationInfo: RecommendationWithTagsResponse? =
            arguments?.getParcelable("key_recommendation_with_tag_model")
        // requireArguments throws if no bundle was passed. A missing key reads as the default 0 or
        // 0.0, so the screen then shows zeros rather than hiding the statistics.
        val hotelRating: Double = requireArguments().getDouble("KEY_HOTEL_RATING")
        val salesCount: Int = requireArguments().getInt("KEY_SALES_COUNT")
        val reviewCount: Int = requireArguments().getInt("KEY_REVIEW_COUNT")
        setRecommendationInfo(recommendationInfo, hotelRating, salesCount, reviewCount)
    }

    private fun setRecommendationInfo(
        recommendationInfo: RecommendationWithTagsResponse?,
        hotelRating: Double?,
        salesCount: Int?,
        reviewCount: Int?
    ) {
        binding.apply {
            // Only a null tag list hides the list and its praise heading. A non-null but empty
            // list still gets an adapter and keeps both views visible.
            recommendationInfo?.tags?.let {
                rvTags.adapter = RecommendationAdapter(requireContext(), it)
            } ?: run {
                rvTags.gone()
                tvPraise.gone()
            }

            if (hotelRating != null && salesCount != null && reviewCount != null) {
                // reviewCount both selects the plural form and fills the format argument. For
                // example, 5 yields the "many" form containing 5.
                tvReviewCount.text = resources.getQuantityString(
                    R.plurals.review_count_without_newline_string,
                    reviewCount, reviewCount
                )
                tvCountSellTours.text = salesCount.toString()
                tvHotelRating.text = hotelRating.toString()
            } else {
                tvCountSellTours.gone()
                tvSellTours.gone()
                tvHotelRating.gone()
                tvReviewCount.gone()
                tvRatingText.gone()
            }

            // The photo is only requested when both an author and a comment exist. A missing
            // avatar is passed to getManagerPhoto as an empty string, and the placeholder icon
            // shows until Glide finishes loading.
            if (recommendationInfo?.author != null && recommendationInfo.managerComment != null) {
                managerName.text = recommendationInfo.author
                Glide.with(ivExpertPhoto)
                    .load(
                        imageUrlProviderTool.getManagerPhoto(recommendationInfo.authorAvatar.orEmpty())
                    )
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_manager)
                    .into(ivExpertPhoto)
            }

            // A null, empty or whitespace-only comment hides the whole manager block, including a
            // photo requested above. Otherwise tvExpertText is explicitly made visible before its
            // text is set.
            if (recommendationInfo?.managerComment.isNullOrBlank()) {
                tvManagerHint.gone()
                tvExpertText.gone()
                managerName.gone()
                ivExpertPhoto.gone()
            } else {
                tvExpertText.visible()
                tvExpertText.text = recommendationInfo?.managerComment
            }
        }
    }
}
