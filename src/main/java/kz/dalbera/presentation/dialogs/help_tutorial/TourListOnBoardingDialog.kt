/*
 * Shows a one-button, two-step onboarding overlay for a tour list. The first press fades the
 * illustration out, reveals the banner card and swaps the title, text and button label. The second
 * press hides the illustration and dismisses. A slide callback toggles the illustration and banner
 * at position 3, and the banner gets startPosition as its top margin.
 */
package kz.dalbera.presentation.dialogs.help_tutorial

import android.content.DialogInterface
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import kz.dalbera.R
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.DialogHelpTourListBinding
import org.koin.android.ext.android.inject

class TourListOnBoardingDialog : BaseHelpTutorialDialog<DialogHelpTourListBinding>(
    DialogHelpTourListBinding::inflate
) {

    /**
     * Top margin in pixels for the banner card; the companion default is 410.
     */
    private var startPosition = 0

    /**
     * Injected through Koin and read only by hunterHelpText.
     */
    private val simpleStorage by inject<HtKzAppPreferences>()

    /**
     * Defaults to a no-op until the companion show assigns the caller's callback.
     */
    private var onDismiss = { }
    /**
     * False until the first button press; once true, the next press takes the dismiss branch.
     */
    private var isLast = false

    private var isBannerTypeCalendar = true

    /**
     * Evaluated once on first access, so later changes to the stored flag do not change this
     * instance's text.
     */
    private val hunterHelpText by lazy {
        if (simpleStorage.getIsHunterOrigState()) R.string.press_icon_text else R.string.press_icon_favor_text
    }

    override fun contentInflated(binding: DialogHelpTourListBinding) {
        binding.tvTextHelpTourList.text = getString(hunterHelpText)

        binding.cvBannerTourListHelp.root.elevation = 0F

        binding.ivHunterTourListHelp.animate().setDuration(200).alpha(1F)
        (binding.cvBannerTourListHelp.root.layoutParams as RelativeLayout.LayoutParams).topMargin =
            startPosition
        // Only slide position 3 shows the illustration and banner; every other position makes them
        // invisible, keeping their layout space.
        onSlideCallback = { position ->
            when (position) {
                3 -> {
                    binding.ivHunterTourListHelp.visible()
                    binding.cvBannerTourListHelp.root.visible()
                }

                else -> {
                    binding.ivHunterTourListHelp.invisible()
                    binding.cvBannerTourListHelp.root.invisible()
                }

            }
        }

        binding.btnHelpTourList.setOnClickListener {
            // First press: turns the dialog into its final step by reusing the same views with new
            // strings.
            if (!isLast) {
                binding.ivHunterTourListHelp.animate().setDuration(200).alpha(0F)
                binding.cvBannerTourListHelp.root.visible()
                binding.tvTitleHelpTourList.text = this
                    .getString(if (isBannerTypeCalendar) R.string.price_calendar else R.string.price_graph)
                binding.tvTextHelpTourList.text = getString(R.string.good_way_for_economy_text)
                binding.btnHelpTourList.text = getString(R.string.understood)
                isLast = true
            } else {
                binding.ivHunterTourListHelp.invisible()
                dismiss()
            }
        }

    }

    /**
     * Runs the caller's callback before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismiss.invoke()
        super.onDismiss(dialog)
    }

    companion object {

        fun show(
            isBannerTypeCalendar: Boolean,
            fragmentManager: FragmentManager,
            startPosition: Int = 410,
            onDismiss: () -> Unit,
        ): TourListOnBoardingDialog {
            // onDismiss is assigned before show, while startPosition and isBannerTypeCalendar are
            // assigned after it.
            return TourListOnBoardingDialog().apply {
                this.onDismiss = onDismiss
                show(fragmentManager)
                this.startPosition = startPosition
                this.isBannerTypeCalendar = isBannerTypeCalendar
            }
        }
    }
}
