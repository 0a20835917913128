/*
 * Wraps each subclass's view-binding content in a shared bottom sheet container. onCreate switches
 * the activity's navigation bar to white. onCreateView inflates the container and calls
 * subscribeToObservables. onViewCreated then inflates the subclass binding into flDialogContainer,
 * expands the sheet and passes the binding to contentInflated. onDismiss restores the saved bar
 * color and runs the dismiss callback, unless silenceDismiss started the dismissal.
 */
package kz.dalbera.presentation.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.DialogInterface
import kz.dalbera.R
import kz.dalbera.databinding.DialogBottomSheetDialogBaseBinding

abstract class BaseBottomDialogFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    /**
     * Throws if it is read before onViewCreated has inflated the subclass content.
     */
    val binding: VB
        get() = requireNotNull(_binding) { "binding isn't initialized" }


    /**
     * Set only by silenceDismiss, so the next onDismiss skips the callback.
     */
    private var isSilenceDismiss = false
    private var onDismissCallback: () -> Unit = {}
    private var contentView: View? = null
    protected lateinit var innerBinding: DialogBottomSheetDialogBaseBinding
    open fun subscribeToObservables() {}

    /**
     * Captured in onCreate and written back to the window in onDismiss, whether or not the
     * callback runs.
     */
    private var navBarColor: Int? = null

    override fun getTheme() = R.style.TransparentBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inflater = LayoutInflater.from(requireContext())
        // Inflating against the container with attach set to false gives the root layout params
        // from that container without adding it. The root is then added explicitly on the next
        // line.
        _binding = bindingInflater.invoke(
            inflater,
            innerBinding.flDialogContainer,
            false,
        )
        innerBinding.flDialogContainer.addView(binding.root)

        // The dialog is cast with as?, so if it is not a BottomSheetDialog the behaviour setup is
        // skipped.
        setupBottomSheetBehaviour(dialog as? BottomSheetDialog)
        setDialogBackground(ContextCompat.getColor(requireContext(), R.color.white))
        contentInflated(binding)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs before any view exists, so subclasses that subscribe here must not read
        // binding yet.
        subscribeToObservables()
        innerBinding = DialogBottomSheetDialogBaseBinding.inflate(inflater, container, false)
        return innerBinding.root
    }

    abstract fun contentInflated(binding: VB)


    private fun setupBottomSheetBehaviour(bottomSheetDialog: BottomSheetDialog?) {
        bottomSheetDialog?.behavior?.isFitToContents = true
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
        // collapsed height.
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog?.behavior?.skipCollapsed = true
    }

    @Suppress("UNUSED")
    open fun setDialogBackground(@ColorInt color: Int) {
        innerBinding.root.background?.setTint(color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navBarColor = requireActivity().window.navigationBarColor
        requireActivity().window.navigationBarColor = Color.WHITE
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isSilenceDismiss) {
            onDismissCallback.invoke()
        }
        requireActivity().window.navigationBarColor = navBarColor!!
    }

    fun silenceDismiss() {
        isSilenceDismiss = true
        dismiss()
    }

    fun onDismissCallback(action: () -> Unit) {
        onDismissCallback = action
    }

    @SuppressLint("RestrictedApi")
    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss lets the sheet be added even after the host has saved its state.
        // An IllegalStateException from the transaction is only printed.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    open fun show(fragmentManager: FragmentManager) {
        // Every subclass shown through this overload uses the same tag, the base class's simple
        // name.
        show(fragmentManager, BaseBottomDialogFragment::class.java.simpleName)
    }

    override fun onDestroyView() {
        contentView = null
        super.onDestroyView()
    }

    @Suppress("UNUSED")
    fun showKeyboard(forView: View) {
        context?.let {
            val imm = (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            imm.showSoftInput(forView, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
