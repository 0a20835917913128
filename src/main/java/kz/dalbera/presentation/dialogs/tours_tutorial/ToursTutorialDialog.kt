/*
 * Step-by-step tutorial dialog with pages tutorial1 to tutorial3, each carrying its own tab
 * indicator of maxTabCount tabs. When isChatShowing is false, the first page is hidden and the
 * tutorial opens on page two with two tabs. Skip buttons log the current step as skipped and close
 * the dialog. Next buttons log the step as continued and reveal the following page, and the last
 * one closes.
 */
package kz.dalbera.presentation.dialogs.tours_tutorial

import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentManager
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.databinding.DialogNewChatBinding
import kz.dalbera.presentation.dialogs.help_tutorial.BaseHelpTutorialDialog
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject

class ToursTutorialDialog(
    var isChatShowing: Boolean
) : BaseHelpTutorialDialog<DialogNewChatBinding>(DialogNewChatBinding::inflate) {

    private val statisticTool: StatisticsTool by inject()

    /**
     * Number of tabs added to each indicator. It is lowered to 2 before the first setupTablayout
     * call when the chat step is hidden.
     */
    private var maxTabCount = 3

    override fun contentInflated(binding: DialogNewChatBinding) {
        if (isChatShowing) {
            setupTablayout(binding.tabLayout1, 0)
        } else {
            binding.tutorial1.gone()
            binding.tutorial2.visible()
            maxTabCount = 2
            setupTablayout(binding.tabLayout2, 0)
        }
        binding.run {
            skip1.onSingleClick {
                statisticTool.tutorialSupportAction(true)
                dismiss()
            }
            skip2.onSingleClick {
                statisticTool.tutorialFiltersAction(true)
                dismiss()
            }
            skip3.onSingleClick {
                statisticTool.tutorialBotaAction(true)
                dismiss()
            }
            next1.onSingleClick {
                statisticTool.tutorialSupportAction(false)
                setupTablayout(binding.tabLayout2, 1)
                tutorial1.gone()
                tutorial2.visible()
            }
            next2.onSingleClick {
                statisticTool.tutorialFiltersAction(false)
                // Page three is tab 2 of 3 when the chat step is shown, or tab 1 of 2 without it.
                setupTablayout(tabLayout3, if (isChatShowing) 2 else 1)
                tutorial2.gone()
                tutorial3.visible()
            }
            next3.onSingleClick {
                statisticTool.tutorialBotaAction(false)
                dismiss()
            }
        }
    }

    private fun setupTablayout(view: TabLayout, selectedPos: Int) {
        repeat(maxTabCount) {
            view.addTab(view.newTab())
        }
        // The tab is selected only after the tabs exist. An out-of-range index makes getTabAt
        // return null, and then no tab is selected.
        view.getTabAt(selectedPos)?.select()
    }

    // Shown only when the manager holds no fragments and no dialog with this tag
    override fun show(fragmentManager: FragmentManager) {
        val isTutorialShowing = fragmentManager.fragments.isNotEmpty() ||
                fragmentManager.findFragmentByTag(funTag()) != null
        if (!isTutorialShowing) {
            super.show(fragmentManager)
        }
    }

    override fun funTag() = "ToursTutorialDialog"
}
