/*
 * Bottom dialog that offers log-out and account deletion. show builds it, stores both callbacks
 * and displays it on the given manager. Each button runs its own callback and then dismisses the
 * dialog.
 */
package kz.dalbera.presentation.dialogs.profile

import androidx.fragment.app.FragmentManager
import kz.dalbera.databinding.DialogDeleteLogOutBinding
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.view.listeners.onSingleClick

class DeleteLogOutBottomDialog :
    BaseBottomDialogFragment<DialogDeleteLogOutBinding>(DialogDeleteLogOutBinding::inflate) {

    /**
     * Both callbacks default to no-ops, so a tap before show assigns them only dismisses the
     * dialog.
     */
    private var onLogOutCallback: () -> Unit = {}
    private var onDeleteAccCallback: () -> Unit = {}

    override fun contentInflated(binding: DialogDeleteLogOutBinding) {
        binding.btnLogOut.onSingleClick {
            onLogOutCallback.invoke()
            dismiss()
        }

        binding.btnDeleteAcc.onSingleClick {
            onDeleteAccCallback.invoke()
            dismiss()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            onLogout: () -> Unit,
            onDeleteAcc: () -> Unit
        ) {
            DeleteLogOutBottomDialog()
                .also { dialog ->
                    dialog.onDeleteAccCallback = onDeleteAcc
                    dialog.onLogOutCallback = onLogout
                    // The callbacks are assigned before showing, so they are already in place when
                    // contentInflated wires the buttons.
                    dialog.show(fragmentManager)
                }
        }
    }
}
