/*
 * Shows a two-page onboarding overlay for a tour list. Page one's tabs are built when content
 * inflates. Its next button hides page one, shows page two and builds page two's tabs. Next or
 * skip on either page dismisses. Both pages get startPosition as their top margin, and a slide
 * callback toggles an illustration and a price card.
 */
package kz.dalbera.presentation.dialogs.help_tutorial

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.databinding.DialogOldOnboardingTourListBinding
import kz.dalbera.view.listeners.onSingleClick

class TourListOldOnBoardingDialog :
    BaseHelpTutorialDialog<DialogOldOnboardingTourListBinding>(DialogOldOnboardingTourListBinding::inflate) {

    /**
     * Top margin in pixels applied to both tutorial pages; the companion default is 410.
     */
    private var startPosition = 0

    /**
     * Chooses between the calendar and graph title strings used by the price card and page one.
     */
    private var isBannerGraph = true

    override fun contentInflated(binding: DialogOldOnboardingTourListBinding) {
        binding.graphPrice.root.elevation = 0F

        binding.ivHunterTourListHelp.animate().setDuration(200).alpha(1F)
        (binding.tutorial1.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            startPosition
        (binding.tutorial2.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            startPosition
        // Only slide position 3 shows the illustration and price card; every other position makes
        // them invisible, so they still keep their layout space.
        onSlideCallback = { position ->
            when (position) {
                3 -> {
                    binding.ivHunterTourListHelp.visible()
                    binding.graphPrice.root.visible()
                }

                else -> {
                    binding.ivHunterTourListHelp.invisible()
                    binding.graphPrice.root.invisible()
                }
            }
        }
        // The tabs act as a page indicator: page one selects index 0 of two tabs.
        setupTablayout(binding.tabLayout1, 0)

        //tutorial1
        binding.next1.onSingleClick {
            binding.tutorial1.gone()
            binding.tutorial2.visible()
            // Page two's strip gets its own two tabs, with index 1 selected.
            setupTablayout(binding.tabLayout2, 1)
        }

        //tutorial2
        binding.next2.onSingleClick {
            dismiss()
        }
        binding.skip1.onSingleClick { dismiss() }
        binding.skip2.onSingleClick { dismiss() }

        // One resolved string is written to both the price card and page one's title.
        val titleRes =
            getString(if (isBannerGraph) R.string.price_calendar else R.string.price_graph)
        binding.graphPrice.tvTourSpam.text = titleRes
        binding.title1.text = titleRes
    }

    /**
     * Appends maxTabCount new tabs on each call, then selects selectedPos; an index past the last
     * tab, such as 2 with the default count, gives null and nothing is selected.
     */
    private fun setupTablayout(view: TabLayout, selectedPos: Int, maxTabCount: Int = 2) {
        repeat(maxTabCount) { view.addTab(view.newTab()) }
        view.getTabAt(selectedPos)?.select()
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            startPosition: Int = 410,
            isBannerGraph: Boolean,
        ): TourListOldOnBoardingDialog {
            // The fields are assigned on the instance right after show is called; contentInflated
            // reads both.
            return TourListOldOnBoardingDialog().apply {
                show(fragmentManager)
                this.startPosition = startPosition
                this.isBannerGraph = isBannerGraph
            }
        }
    }
}
