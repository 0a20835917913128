/*
 * Bottom-sheet dialog that lets the user pick a star rating, starting at 5, and passes it to the
 * callback given to show when the leave-feedback button is pressed; the cancel button only
 * dismisses and never calls it.
 */
package kz.dalbera.presentation.dialogs.feedback

import androidx.fragment.app.FragmentManager

import kz.dalbera.databinding.DialogFeedbackBinding
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.view.listeners.onSingleClick

class FeedbackDialog :
    BaseBottomDialogFragment<DialogFeedbackBinding>(DialogFeedbackBinding::inflate) {

    /**
     * Only whole stars are kept, because the rating bar's float value is truncated, so 3.5 becomes
     * 3.
     */
    private var rating = 5
    private var onChooseRating: ((Int) -> Unit)? = null
    override fun contentInflated(binding: DialogFeedbackBinding) {
        binding.btCancelFeedback.onSingleClick { dismiss() }
        binding.btLeaveFeedback.onSingleClick {
            // Sends the last stored rating, which is 5 if the bar was never touched.
            onChooseRating?.invoke(rating)
            silenceDismiss()
        }
        binding.rtbFeedback.setOnRatingBarChangeListener { _, value, _ ->
            rating = value.toInt()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, onChooseRating: (Int) -> Unit): FeedbackDialog {
            val dialog = FeedbackDialog()
            dialog.onChooseRating = onChooseRating
            dialog.show(fragmentManager)
            return dialog
        }
    }
}
