/*
 * Bottom-sheet version of the developer host. It keeps the DeveloperModeTypes value in its
 * arguments, adds the matching screen as a child fragment, and routes the invalidate icon and
 * submit button to that screen. On a fresh start, fragment() creates and wires the screen. After
 * recreation, addFragment finds the restored child and wires it again instead of adding a second
 * one.
 */
package kz.dalbera.presentation.developer_mode

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import kz.dalbera.R
import kz.dalbera.databinding.DialogDeveloperBinding
import kz.dalbera.presentation.developer_mode.developer_screens.DeveloperHostFragment
import kz.dalbera.presentation.developer_mode.developer_screens.DeveloperMyTourFragment
import kz.dalbera.presentation.developer_mode.developer_screens.DeveloperTourSearchInfoFragment
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.view.listeners.onSingleClick

class DeveloperDialog : BaseBottomDialogFragment<DialogDeveloperBinding>(DialogDeveloperBinding::inflate) {

    companion object {
        /**
         * Stores the type, keeps callback for the my-tour screen, and passes the arguments bundle
         * to setupCallback so the caller can add entries before the dialog is shown.
         */
        fun newInstance(type: DeveloperModeTypes, setupCallback: (Bundle) -> Unit, callback: (Bundle) -> Unit): DeveloperDialog {
            val dev = DeveloperDialog()
            dev.arguments = bundleOf(Pair(KEY_DEVELOPER_TYPE, type))
            dev.callback = callback
            setupCallback.invoke(dev.requireArguments())

            return dev
        }

        fun newInstance(type: DeveloperModeTypes) = DeveloperDialog().apply {
            arguments = bundleOf(Pair(KEY_DEVELOPER_TYPE, type))
        }

        private const val KEY_DEVELOPER_TYPE: String = "key_developer_type"
    }

    /**
     * Set only through the three-argument newInstance; otherwise it stays a no-op.
     */
    private var callback: (Bundle) -> Unit = {}

    private var onInvalidateCallback: () -> Unit = {}
    private var onSaveCallback: () -> Unit = {}

    /**
     * A non-null saved state means the child was restored by the fragment manager, so only the
     * wiring is redone. The non-null result also skips the add branch after the elvis operator.
     */
    private fun addFragment(savedInstanceState: Bundle?) = savedInstanceState?.also {
        (childFragmentManager.findFragmentById(R.id.flContainerDeveloperDialog) as? BaseDeveloperFragment<*>)?.let(::wire)
    } ?: childFragmentManager.beginTransaction()
        .add(R.id.flContainerDeveloperDialog, fragment())
        .commit()

    fun fragment(): BaseDeveloperFragment<*> {
        val type = arguments?.getSerializable(KEY_DEVELOPER_TYPE) as DeveloperModeTypes
        val fragment = when (type) {
            DeveloperModeTypes.TYPE_HOSTS -> {
                DeveloperHostFragment.newInstance()
            }
            DeveloperModeTypes.TYPE_MY_TOUR_PACKAGES -> {
                // The my-tour screen receives every argument, including any entries added by
                // setupCallback.
                DeveloperMyTourFragment.newInstance(arguments, callback)
            }
            DeveloperModeTypes.TYPE_TOUR_SEARCH_INFO -> {
                DeveloperTourSearchInfoFragment.newInstance()
            }
        }
        wire(fragment)
        return fragment
    }

    private fun wire(fragment: BaseDeveloperFragment<*>) {
        onInvalidateCallback = fragment.onInvalidateCallback
        onSaveCallback = fragment.onSaveCallback
        fragment.setActiveButtonCallback(::buttonActivation)
    }

    private fun buttonActivation(isEnable: Boolean) {
        binding.btnSubmitDeveloper.isEnabled = isEnable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the superclass call, so the callback fields already hold the screen's
        // callbacks before the base class continues.
        addFragment(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun contentInflated(binding: DialogDeveloperBinding) {
        binding.apply {
            // Init close button
            tvVersionDeveloper.text = "2.6.21"
            tbDeveloper.navigationIcon = null

            // Save logic
            ivInvalidateDeveloper.onSingleClick(onInvalidateCallback)
            // Dismisses first and then runs the screen's save, whose value was captured when
            // contentInflated ran.
            btnSubmitDeveloper.onSingleClick {
                dismiss()
                onSaveCallback()
            }
        }
        setDialogBackground(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
    }
}
