/*
 * Bottom sheet that lists hotel stories, where a tap on any story or on the stories view runs the
 * caller's callback once and then closes the sheet. newInstance stores the list and the callback
 * in fields. contentInflated later hands the list to StoriesAdapter, so both fields must be set
 * before the content is inflated.
 */
package kz.dalbera.presentation.dialogs.hot_recommendation_stories

import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.databinding.BottomSheetRecommendationStoriesBinding
import kz.dalbera.feature.stories.presentation.adapter.StoriesAdapter
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.view.listeners.onSingleClick

class RecommendationStoriesBottomSheetFragment :
    BaseBottomDialogFragment<BottomSheetRecommendationStoriesBinding>(BottomSheetRecommendationStoriesBinding::inflate) {

    /**
     * Nullable, so a tap before newInstance sets it only dismisses the sheet.
     */
    private var callback: (() -> Unit)? = null

    private var stories = listOf<HotelStoryModel>()

    override fun contentInflated(binding: BottomSheetRecommendationStoriesBinding) {
        binding.rvStories.adapter = StoriesAdapter(requireContext()) { _, _ ->
            callback?.invoke()
            dismiss()
        }.apply {
            setItems(stories)
        }

        binding.viewStories.onSingleClick {
            callback?.invoke()
            dismiss()
        }
    }

    companion object {
        fun newInstance(stories: List<HotelStoryModel>, viewCallback: () -> Unit) =
            RecommendationStoriesBottomSheetFragment().apply {
                this.stories = stories
                this.callback = viewCallback
            }
    }
}
