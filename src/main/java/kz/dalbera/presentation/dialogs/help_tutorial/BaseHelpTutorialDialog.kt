/*
 * Base for full-height help bottom sheets that close as soon as they are dragged down.
 * onCreateView inflates a shared wrapper layout, and onViewCreated inflates the subclass binding
 * into its container and then calls contentInflated. onResume stretches and expands the sheet and
 * attaches a callback that forwards state changes and slide offsets to the two internal hooks.
 * Subclasses set those hooks in contentInflated, so they are in place before the first onResume.
 * The subclass binding is valid only between onViewCreated and onDestroyView.
 */
package kz.dalbera.presentation.dialogs.help_tutorial

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kz.dalbera.R
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.DialogHelpBaseBinding

import timber.log.Timber

abstract class BaseHelpTutorialDialog<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

) : BottomSheetDialogFragment() {

    /**
     * Throws when read before onViewCreated or after onDestroyView has cleared the backing field.
     */
    protected val binding: VB get() = _binding ?: throw IllegalArgumentException("binding isn't initialized")

    internal var onSlideCallback: (state: Int) -> Unit = {}
    internal var onSlideOffsetCallback: (offset: Float) -> Unit = {}

    private var _binding: VB? = null

    private lateinit var _innerBinding: DialogHelpBaseBinding

    private var contentView: View? = null

    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private var onDismissCallback: () -> Unit = {}
    private var onStartCallback: () -> Unit = {}

    open fun funTag(): String? = null

    open fun contentInflated(binding: VB) {}
    open fun isCheckDialog(): Boolean = true

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _innerBinding = DialogHelpBaseBinding.inflate(inflater, container, false)
        return _innerBinding.root
    }


    override fun onResume() {
        super.onResume()

        onStartCallback()

        // Setting the sheet container to MATCH_PARENT together with isFitToContents set to false
        // lets the expanded sheet fill the parent instead of wrapping its content.
        val parentLayout = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        parentLayout?.layoutParams =
            parentLayout?.layoutParams?.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

        parentLayout?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.isFitToContents = false

            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // onResume runs each time the dialog returns to the foreground, so the previous
            // callback is removed first. Without this, every resume would add another listener and
            // the hooks would fire several times per event.
            sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
            sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                    onSlideCallback(newState)
                }


                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    onSlideOffsetCallback(slideOffset)
                    // An offset of 0 or less means the sheet is at the collapsed position or below
                    // it, so even a partial drag-down closes the dialog.
                    if (slideOffset <= 0f)
                        dismiss()

                    Timber.tag("HELP_dialog").v("$slideOffset offset")
                }
            }.also { behavior.addBottomSheetCallback(it) }
        }

    }


    fun onDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }

    fun onStartCallback(callback: () -> Unit) {
        onStartCallback = callback
    }

    open fun show(fragmentManager: FragmentManager) {
        logUnlimited("---BaseHelpTutorialDialog->show->BaseHelpTutorialDialog")
        // commitAllowingStateLoss lets the dialog be added even after state has been saved. An
        // IllegalStateException is only logged, so in that case the dialog simply does not appear.
        try {
            fragmentManager.beginTransaction().add(
                this, funTag() ?: "BaseHelpTutorialDialog"
            ).commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            logUnlimited("---BaseHelpTutorialDialog->show->java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attachToParent is false so the view is attached exactly once, by the addView call below.
        _binding = bindingInflater(
            LayoutInflater.from(requireContext()),
            _innerBinding.flContainerBaseDialog,
            false
        )

        _innerBinding.flContainerBaseDialog.addView(binding.root)

        contentInflated(binding)
    }

    override fun onDestroyView() {
        contentView = null
        _binding = null
        super.onDestroyView()
    }
}
