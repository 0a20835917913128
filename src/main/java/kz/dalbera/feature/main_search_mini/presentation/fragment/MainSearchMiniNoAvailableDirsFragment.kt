/*
 * Shows a bottom sheet sized to its contents inside the mini search parent fragment, whose main
 * button asks the parent to pop its stack.
 */
package kz.dalbera.feature.main_search_mini.presentation.fragment

import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.BaseFragmentWithBottomSheet
import kz.dalbera.databinding.FragmentMainSearchMiniNoAvailableDirsBinding

internal class MainSearchMiniNoAvailableDirsFragment :
    BaseFragmentWithBottomSheet<FragmentMainSearchMiniNoAvailableDirsBinding>(
        FragmentMainSearchMiniNoAvailableDirsBinding::inflate
    ) {

    /**
     * The cast runs on first access only, which is after attachment; it fails if the host is not a
     * MainSearchMiniParentFragment.
     */
    private val parentFrag: MainSearchMiniParentFragment by lazy { parentFragment as MainSearchMiniParentFragment }

    override fun setBottomSheetComponents(): BottomSheetComponents {
        return BottomSheetComponents(
            bottomSheetContainer = binding.containerBottomSheet,
            isFitContents = true
        )
    }

    override fun setUi() {
        binding.btnMain.setDebounceClickListener { parentFrag.popStack() }
    }
}
