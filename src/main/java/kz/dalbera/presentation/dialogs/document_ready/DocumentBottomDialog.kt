/*
 * Shows a bottom-sheet dialog that starts an animation once its content is inflated and closes
 * when its button is tapped. The animation is cancelled when the dialog is dismissed.
 */
package kz.dalbera.presentation.dialogs.document_ready

import android.content.DialogInterface
import android.os.Bundle

import kz.dalbera.databinding.DialogDocumentReadyBinding
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.view.listeners.onSingleClick

class DocumentBottomDialog : BaseBottomDialogFragment<DialogDocumentReadyBinding>(DialogDocumentReadyBinding::inflate) {

    override fun contentInflated(binding: DialogDocumentReadyBinding) {
        binding.btnDocReady.onSingleClick { dismiss() }
        binding.lavDocReadey.playAnimation()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the animation started in contentInflated so it does not keep running after the
        // dialog has closed.
        binding.lavDocReadey.cancelAnimation()
    }
    companion object {
        fun newInstance(bundle: Bundle? = null): DocumentBottomDialog {
            val fragment = DocumentBottomDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
