/*
 * Runs a tutorial dialog of up to three panels, each with its own tab strip used as a page
 * indicator. contentInflated picks the starting panel and the step count from the two constructor
 * flags, then wires the skip and next buttons. Each click reports to StatisticsTool, passing true
 * for skip and false for next. maxTabCount is shared state: setupTablayout reads it to size each
 * strip, and next2 reads it to decide whether a third panel follows.
 */
package kz.dalbera.feature.hotels_listing.presentation.dialog

import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.databinding.DialogNewChatBinding
import kz.dalbera.presentation.dialogs.help_tutorial.BaseHelpTutorialDialog
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject

class HotelsListingOnBoardingDialog(
    private val isChatShowing: Boolean,
    private val isSkipThirdStep: Boolean
) :
    BaseHelpTutorialDialog<DialogNewChatBinding>(DialogNewChatBinding::inflate) {

    private val statisticTool: StatisticsTool by inject()
    private var maxTabCount = 3

    override fun contentInflated(binding: DialogNewChatBinding) {
        when {
            isChatShowing && isSkipThirdStep -> {
                maxTabCount = 2
                setupTablayout(binding.tabLayout1, 0)
            }
            isChatShowing -> {
                maxTabCount = 3
                setupTablayout(binding.tabLayout1, 0)
            }

            else -> {
                binding.tutorial1.gone()
                binding.tutorial2.visible()
                maxTabCount = 2
                setupTablayout(binding.tabLayout2, 0)
            }
        }
        binding.skip1.onSingleClick {
            statisticTool.tutorialSupportAction(true)
            dismiss()
        }
        binding.skip2.onSingleClick {
            statisticTool.tutorialFiltersAction(true)
            dismiss()
        }
        binding.skip3.onSingleClick {
            statisticTool.tutorialBotaAction(true)
            dismiss()
        }
        binding.next1.onSingleClick {
            statisticTool.tutorialSupportAction(false)
            setupTablayout(binding.tabLayout2, 1)
            binding.tutorial1.gone()
            binding.tutorial2.visible()
        }
        binding.next2.onSingleClick {
            statisticTool.tutorialFiltersAction(false)
            // Chat shown with the third step skipped gives 2, so this dismisses; chat shown alone
            // gives 3, so panel three opens with tab index 2 selected.
            if (maxTabCount > 2) {
                setupTablayout(binding.tabLayout3, 2)
                binding.tutorial2.gone()
                binding.tutorial3.visible()
            } else {
                dismiss()
            }
        }
        binding.next3.onSingleClick {
            statisticTool.tutorialBotaAction(false)
            dismiss()
        }
    }

    // Adds one tab per tutorial step as a page indicator and marks the current step
    private fun setupTablayout(view: TabLayout, selectedPos: Int) {
        repeat(maxTabCount) {
            view.addTab(view.newTab())
        }
        view.getTabAt(selectedPos)?.select()
    }

    override fun show(fragmentManager: FragmentManager) {
        // Showing is blocked while the manager holds any fragment or one is already registered
        // under this tag.
        if (fragmentManager.fragments.isEmpty() && fragmentManager.findFragmentByTag(funTag()) == null) {
            super.show(fragmentManager)
        }
    }

    override fun funTag(): String {
        return "HotelsListingOnBoardingDialog"
    }
}
