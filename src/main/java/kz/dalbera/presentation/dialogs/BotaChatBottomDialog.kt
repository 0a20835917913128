/*
 * Offers a bottom sheet with a button that runs a caller-supplied action and a close button, and
 * both dismiss the sheet. The companion show sets the action before showing it.
 */
package kz.dalbera.presentation.dialogs

import androidx.fragment.app.FragmentManager
import kz.dalbera.databinding.DialogVirtualAgentBinding
import kz.dalbera.view.listeners.onSingleClick

class BotaChatBottomDialog: BaseBottomDialogFragment<DialogVirtualAgentBinding>(DialogVirtualAgentBinding::inflate) {

    private var onOpenVirtualAgent: () -> Unit = {}

    override fun contentInflated(binding: DialogVirtualAgentBinding) {
        binding.btnOpenVirtualAgent.onSingleClick {
            // The action runs before dismiss, so it fires while the sheet is still attached.
            onOpenVirtualAgent.invoke()
            dismiss()
        }
        binding.btnClose.onSingleClick {
            dismiss()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, onOpenVirtualAgent: () -> Unit) {
            BotaChatBottomDialog().apply {
                this.onOpenVirtualAgent = onOpenVirtualAgent
            }.show(fragmentManager)
        }
    }
}
