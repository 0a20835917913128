/*
 * Runs a two-step tour-list tutorial: Next on step one swaps to the second block, and every other
 * button dismisses the dialog. Both blocks use startPosition as their top margin, and each has its
 * own two-tab strip whose selected tab marks the current step. The isBannerGraph flag picks the
 * second step's title.
 */
package kz.dalbera.presentation.dialogs.help_tutorial

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.databinding.DialogOnboardingTourListBinding
import kz.dalbera.view.listeners.onSingleClick

class TourListNewOnBoardingDialog :
    BaseHelpTutorialDialog<DialogOnboardingTourListBinding>(DialogOnboardingTourListBinding::inflate) {

    private var startPosition: Int = 0
    private var isBannerGraph: Boolean = true

    override fun contentInflated(binding: DialogOnboardingTourListBinding) {
        // Fades the helper image to full opacity over 200 ms. The slide callback below separately
        // decides whether it is visible.
        binding.ivHunterTourListHelp.animate().setDuration(200L).alpha(1f)

        val layoutParams1 = binding.tutorial1.layoutParams as ConstraintLayout.LayoutParams
        val layoutParams2 = binding.tutorial2.layoutParams as ConstraintLayout.LayoutParams

        layoutParams1.topMargin = startPosition
        layoutParams2.topMargin = startPosition

        val maxTabCount = 2

        // The image is shown only when the callback receives 3 and is hidden for any other value.
        onSlideCallback = {
            if (it == 3) {
                binding.ivHunterTourListHelp.visible()
            } else {
                binding.ivHunterTourListHelp.invisible()
            }
        }

        setupTablayout(binding.tabLayout1, 0, maxTabCount)

        // The second tab strip is filled only when step two opens, with tab 1 of 2 selected.
        binding.next1.onSingleClick {
            binding.tutorial1.gone()
            binding.tutorial2.visible()
            setupTablayout(binding.tabLayout2, 1, maxTabCount)
        }

        binding.next2.onSingleClick {
            dismiss()
        }

        binding.skip1.onSingleClick {
            dismiss()
        }

        binding.skip2.onSingleClick {
            dismiss()
        }

        // True gives the price-calendar string and false gives the price-graph string.
        binding.title2.text = when (isBannerGraph) {
            true -> {
                getString(R.string.price_calendar)
            }
            false -> {
                getString(R.string.price_graph)
            }
        }
    }

    /**
     * Appends maxTabCount new tabs and selects the one at selectedPos. For example, (2, 1) gives
     * two tabs with the second selected, and an out-of-range position selects nothing because
     * getTabAt returns null.
     */
    private fun setupTablayout(view: TabLayout, selectedPos: Int, maxTabCount: Int) {
        for (i in 0 until maxTabCount) {
            view.addTab(view.newTab())
        }
        view.getTabAt(selectedPos)?.select()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            startPosition: Int = 410,
            isBannerGraph: Boolean
        ): TourListNewOnBoardingDialog {
            return TourListNewOnBoardingDialog().apply {
                show(fragmentManager)
                this.startPosition = startPosition
                this.isBannerGraph = isBannerGraph
            }
        }
    }
}
