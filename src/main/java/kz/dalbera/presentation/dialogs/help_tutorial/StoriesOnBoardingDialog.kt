/*
 * Shows a one-screen stories tutorial over the host screen, and either of its buttons closes it.
 * The companion show copies its arguments into the private fields before it calls show, and
 * contentInflated reads those fields to lay out the content. Recommendation mode swaps the texts,
 * pads the story list sideways and hides the skip button. A non-null subtitle then overrides
 * whichever description was set.
 */
package kz.dalbera.presentation.dialogs.help_tutorial

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.databinding.DialogStoriesOnboardingBinding
import kz.dalbera.feature.stories.presentation.adapter.StoriesAdapter
import kz.dalbera.view.listeners.onSingleClick

class StoriesOnBoardingDialog :
    BaseHelpTutorialDialog<DialogStoriesOnboardingBinding>(DialogStoriesOnboardingBinding::inflate) {

    /**
     * Applied as the tutorial block's top margin in pixels. The factory defaults it to 410.
     */
    private var startPosition: Int = 0
    private var isFromRecommendation: Boolean = false
    private var subTitle: String? = null
    private var stories: List<HotelStoryModel> = listOf()

    override fun contentInflated(binding: DialogStoriesOnboardingBinding) {
        logUnlimited("---StoriesOnBoardingDialog->contentInflated->")

        (binding.tutorial1.layoutParams as ConstraintLayout.LayoutParams).topMargin = startPosition

        binding.next1.onSingleClick {
            dismiss()
        }

        binding.skip1.onSingleClick {
            dismiss()
        }

        // The adapter gets an empty click handler, so tapping a story here does nothing and the
        // list only previews the given stories.
        binding.partStories.rvStories.adapter = StoriesAdapter(
            context = requireContext(),
        ) { _, _ ->
        }.apply {
            setItems(stories)
        }

        if (isFromRecommendation) {
            binding.title1.text =
                this.context?.getString(R.string.stories_onboarding_2)
            binding.subTitle1.text =
                this.context?.getString(R.string.stories_onboarding_description_2)
            // Only the left and right padding change, both to 15dp, while top and bottom keep
            // their current values. Turning off clipToPadding lets items draw inside that padding.
            binding.partStories.rvStories.setPadding(
                resources.getDimensionPixelSize(R.dimen.normal_15dp),
                binding.partStories.rvStories.paddingTop,
                resources.getDimensionPixelSize(R.dimen.normal_15dp),
                binding.partStories.rvStories.paddingBottom
            )
            binding.partStories.rvStories.clipToPadding = false
            binding.skip1.gone()
        }

        // This runs after the recommendation branch, so a passed subtitle replaces
        // stories_onboarding_description_2 as well as the default text.
        subTitle?.let {
            binding.subTitle1.text = it
        }

        // With overscroll disabled and layout suppressed, the list stays fixed as a static picture
        // of the stories.
        binding.partStories.rvStories.overScrollMode = View.OVER_SCROLL_NEVER
        binding.partStories.rvStories.suppressLayout(true)
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            startPosition: Int = 410,
            stories: List<HotelStoryModel>,
            subTitle: String? = null,
            isFromRecommendation: Boolean = false,
        ): StoriesOnBoardingDialog {
            return StoriesOnBoardingDialog().apply {
                this.startPosition = startPosition
                this.stories = stories
                this.subTitle = subTitle
                this.isFromRecommendation = isFromRecommendation
                show(fragmentManager)
            }
        }
    }
}
