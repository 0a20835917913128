/*
 * Shows the stories onboarding dialog at most once per HotelInfoViewModel and places it just above
 * the stories list by measuring where that list sits on screen.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.view.View
import kz.dalbera.R
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.databinding.PartStoriesBinding
import kz.dalbera.presentation.dialogs.help_tutorial.StoriesOnBoardingDialog

private class HotelStoriesPreDrawRunnable(
    private val view: View,
    private val fragment: HotelInfoFragment,
    private val binding: PartStoriesBinding,
    private val stories: List<HotelStoryModel>
) : Runnable {
    override fun run() {
        // The flag lives on the view model and is set before the dialog shows, so every later run
        // returns early.
        if (fragment.viewModel.isStoriesOnBoardingShow) return
        fragment.viewModel.isStoriesOnBoardingShow = true
        val location = IntArray(2)
        binding.rvStories.getLocationOnScreen(location)
        // The offset is the list's top screen Y minus its measured height minus the normal_15dp
        // dimension in pixels. For example, 800 - 200 - 40 gives 560.
        val offset = location[1] -
                binding.rvStories.measuredHeight - fragment.resources.getDimension(R.dimen.normal_15dp).toInt()
        StoriesOnBoardingDialog.show(fragment.childFragmentManager, offset, stories)
    }
}
