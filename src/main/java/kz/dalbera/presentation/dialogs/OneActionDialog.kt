/*
 * Shows a bottom dialog with a title, a description and one button. The three texts travel in the
 * arguments bundle, while the button callback is kept on the instance. build sets both before the
 * dialog is shown, and contentInflated reads them.
 */
package kz.dalbera.presentation.dialogs

import androidx.core.os.bundleOf
import kz.dalbera.databinding.DialogOneActionBinding
import kz.dalbera.view.listeners.onSingleClick

class OneActionDialog : BaseBottomDialogFragment<DialogOneActionBinding>(
    DialogOneActionBinding::inflate
) {

    /**
     * Optional. When it is null, pressing the button only dismisses the dialog.
     */
    var buttonAction: (() -> Unit)? = null

    override fun contentInflated(binding: DialogOneActionBinding) {
        with(binding) {
            // Missing arguments or missing keys give empty text instead of null.
            dialogTitle.text = arguments?.getString(KEY_TITLE).orEmpty()
            dialogDescription.text = arguments?.getString(KEY_DESCRIPTION).orEmpty()
            dialogButton.text = arguments?.getString(KEY_BUTTON_TEXT).orEmpty()
            dialogButton.onSingleClick {
                // The callback runs before dismiss is requested.
                buttonAction?.invoke()
                dismiss()
            }
        }
    }

    companion object {

        const val KEY_TITLE = "key_title"
        const val KEY_DESCRIPTION = "key_description"
        const val KEY_BUTTON_TEXT = "key_btn_txt"

        fun build(
            title: String,
            description: String,
            textButton: String,
            action: (() -> Unit)? = null
        ): OneActionDialog {
            return OneActionDialog().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_DESCRIPTION to description,
                    KEY_BUTTON_TEXT to textButton
                )
                buttonAction = action
            }
        }
    }
}
