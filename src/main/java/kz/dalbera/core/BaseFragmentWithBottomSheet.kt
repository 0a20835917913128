/*
 * Shows the fragment's content in a bottom sheet that opens expanded and closes the fragment by
 * popping the activity's back stack once the sheet collapses. In onViewCreated the subclass
 * supplies the sheet view and its flags through setBottomSheetComponents, and then the behaviour
 * is configured. When isCloseOnRootClick is set, a click on the sheet container or on the root
 * view also pops the back stack.
 */
package kz.dalbera.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kz.dalbera.common.util.setDebounceClickListener

abstract class BaseFragmentWithBottomSheet<VB : ViewBinding>(
    bindingInflater: (LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> VB
) : BaseAppFragment<VB>(bindingInflater) {

    private companion object {
        const val TOP_INSET_MULTIPLIER = 2F
    }

    private lateinit var _bottomSheetComponents: BottomSheetComponents

    open fun setupBottomSheetBehaviour() {
        BottomSheetBehavior.from(
            _bottomSheetComponents.bottomSheetContainer
        ).apply {
            isFitToContents = _bottomSheetComponents.isFitContents
            isHideable = false
            // The behaviour accepts only ratios strictly between 0 and 1, so a value just under 1
            // places the half-expanded state practically at full height.
            halfExpandedRatio = 0.9999F
            // With a 1 px peek, a collapsed sheet is practically off screen, so collapsing is
            // treated below as dismissal.
            peekHeight = 1
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        requireActivity().supportFragmentManager.popBackStackImmediate()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before setupBottomSheetBehaviour, which reads this lateinit field and
        // would throw if it were unset.
        _bottomSheetComponents = setBottomSheetComponents()
        setupBottomSheetBehaviour()
        if (_bottomSheetComponents.isCloseOnRootClick) {
            _bottomSheetComponents.bottomSheetContainer.setDebounceClickListener {
                requireActivity().supportFragmentManager.popBackStackImmediate()
            }
            binding.root.setDebounceClickListener {
                requireActivity().supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    // Provides the bottom sheet container and its behaviour settings
    abstract fun setBottomSheetComponents(): BottomSheetComponents

    data class BottomSheetComponents(
        val bottomSheetContainer: View,
        val isFitContents: Boolean,
        val isCloseOnRootClick: Boolean = true,
        val isApplyWindowInsets: Boolean = true,
    )

}
