/*
 * Shows a three-page onboarding pager built from a lazily created list of TutorialItem resource
 * ids, where a stored preference picks the second page's title and picture. Swiping is turned off,
 * so the button drives navigation: it moves one page forward, and on the last page it opens
 * MainActivity with this fragment's own arguments. Landing on the last page marks the tutorial as
 * shown and changes the button label. The adapter is attached in onResume rather than
 * onViewCreated, and later resumes refresh it.
 */
package kz.dalbera.feature.tutorial

import android.os.Bundle
import android.view.View
import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentTutorialBinding
import kz.dalbera.feature.tutorial.viewmodel.TutorialViewModel
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.view.listeners.onPageChangeListener
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TutorialFragment : BaseAppFragment<FragmentTutorialBinding>(FragmentTutorialBinding::inflate) {

    private val preferences by inject<HtKzAppPreferences>()
    private val tutorialViewModel by activityViewModel<TutorialViewModel>()

    private val adapter by lazy {
        TutorialViewPagerAdapter(childFragmentManager, screenList)
    }

    private val hunterHelpText: Int by lazy {
        R.string.press_icon_favor_text
    }

    /**
     * The list is built once, on first access through the lazy adapter, so the preference is read
     * only at that moment and later changes do not alter this instance's pages.
     */
    private val screenList: List<TutorialItem> by lazy {
        listOf(
            TutorialItem(
                title = R.string.all_with_you_string,
                text = R.string.all_info_about_tour_text,
                drawable = R.drawable.ic_luggage,
                pictureId = R.drawable.all_with_you_picture_onboarding),
            TutorialItem(
                title = if (preferences.getIsPriceTableCalendarType()) R.string.price_calendar
                else R.string.price_graph,
                text = R.string.one_more_type_to_economy_text,
                drawable = R.drawable.ic_price_graph,
                pictureId = if (preferences.getIsPriceTableCalendarType()) R.drawable.price_calendar_picture_tutorial
                else R.drawable.price_graph_picture_tutorial),
            TutorialItem(
                title = R.string.hunting_tour_string,
                text = hunterHelpText,
                drawable = R.drawable.ic_hunter_icon_active,
                pictureId = R.drawable.hunter_picture_tutorial)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        failure(tutorialViewModel.failure, ::handleFailure)
        // Pages can change only through the button handler below, so both handlers see every page
        // change.
        binding.vpTutorial.isScrollEnable = false
        binding.vpTutorial.onPageChangeListener { page ->
            // Reaching the last page counts as having seen the tutorial
            if (page == adapter.count - 1) {
                preferences.setTutorialShown()
                binding.btnTutorial.text = getString(R.string.begin_hotel_search_string)
            } else {
                binding.btnTutorial.text = getString(R.string.next_string)
            }
        }
        binding.btnTutorial.onSingleClick {
            // The same last-index test as the page listener decides whether the tap finishes or
            // advances.
            if (binding.vpTutorial.currentItem == adapter.count - 1) {
                onTutorialFinished()
            } else {
                binding.vpTutorial.currentItem = binding.vpTutorial.currentItem + 1
            }
        }
    }

    private fun onTutorialFinished() {
        // The bundle given to newInstance, possibly null, is forwarded unchanged.
        MainActivity.open(requireActivity(), arguments)
    }

    override fun onResume() {
        super.onResume()
        // The lazy adapter outlives the view, so a recreated view has no adapter and gets it
        // reattached; otherwise the existing pager is only told to refresh.
        if (binding.vpTutorial.adapter != null) {
            adapter.notifyDataSetChanged()
        } else {
            binding.vpTutorial.adapter = adapter
        }
    }

    companion object {

        /**
         * A null bundle leaves the fragment with no arguments.
         */
        fun newInstance(bundle: Bundle?) = TutorialFragment()
            .apply {
                arguments = bundle
            }
    }
}
