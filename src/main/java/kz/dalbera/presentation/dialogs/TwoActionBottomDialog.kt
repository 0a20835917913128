/*
 * Shows a bottom sheet with a title, a description, two action buttons and an optional icon, all
 * read back from the fragment arguments that build stores. contentInflated wires both buttons and
 * then fills the views through setContent. Each button closes the sheet, runs its own callback and
 * then clears onDismiss. The onDismiss override forwards any dismissal to the onDismiss callback
 * while it is still set.
 */
package kz.dalbera.presentation.dialogs

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import kz.dalbera.core.extention.setTextOrGone
import kz.dalbera.databinding.TwoActionBottomDialogBinding
import kz.dalbera.view.listeners.onSingleClick

class TwoActionBottomDialog :
    BaseBottomDialogFragment<TwoActionBottomDialogBinding>(bindingInflater = TwoActionBottomDialogBinding::inflate) {

    /**
     * Callers assign these after build and before the buttons are tapped, since they are read only
     * at click time.
     */
    var onTopButtonClick: (() -> Unit)? = null
    var onBottomButtonClick: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    override fun contentInflated(binding: TwoActionBottomDialogBinding) {
        // Dismisses first, then calls back, then clears onDismiss, so the onDismiss override finds
        // it null if it runs after this handler.
        binding.topButtonActionDialog.onSingleClick {
            dismiss()
            onTopButtonClick?.invoke()
            onDismiss = null
        }

        binding.bottomButtonActionDialog.onSingleClick {
            dismiss()
            onBottomButtonClick?.invoke()
            onDismiss = null
        }

        // Instances made by build always store a non-null title, so this check only skips filling
        // the views when there are no arguments, such as a plain constructor call.
        if (arguments?.get(TITLE_KEY) != null) {
            setContent(
                title = arguments?.getString(TITLE_KEY)!!,
                description = arguments?.getString(DESCRIPTION_KEY) ?: "",
                textTopButton = arguments?.getString(TOP_BUTTON_KEY) ?: "",
                textBottomButton = arguments?.getString(BOTTOM_BUTTON_KEY) ?: "",
                icon = arguments?.getInt(ICON_KEY)?.takeIf { it != 0 }
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers dismissals without a button press, such as back or a tap outside, and any that
        // run before a button handler clears the callback.
        onDismiss?.invoke()
    }

    private fun setContent(
        title: String,
        description: String = "",
        textTopButton: String = "",
        textBottomButton: String = "",
        icon: Int? = null
    ): Unit = with(binding) {
        tvTitleDialog.text = title
        dialogDescription.setTextOrGone(description)
        topButtonActionDialog.setTextOrGone(textTopButton)
        bottomButtonActionDialog.setTextOrGone(textBottomButton)
        // When called from contentInflated, icon is null when no icon was passed, because the 0
        // that getInt gives is mapped back to null.
        icon?.let {
            dialogIcon.isVisible = true
            dialogIcon.setImageResource(icon)
        }
    }

    companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val DESCRIPTION_KEY = "DESCRIPTIOxN_KEY"
        private const val TOP_BUTTON_KEY = "TOP_BUTTON_KEY"
        private const val BOTTOM_BUTTON_KEY = "BOTTOM_BUTTON_KEY"
        private const val ICON_KEY = "ICON_KEY"

        /**
         * A missing icon becomes a null entry in the bundle, and getInt later reads that as 0.
         */
        fun build(
            title: String,
            description: String = "",
            textTopButton: String = "",
            textBottomButton: String = "",
            icon: Int? = null
        ) = TwoActionBottomDialog().apply {
            arguments = bundleOf(
                TITLE_KEY to title,
                DESCRIPTION_KEY to description,
                TOP_BUTTON_KEY to textTopButton,
                BOTTOM_BUTTON_KEY to textBottomButton,
                ICON_KEY to icon
            )
        }
    }
}
