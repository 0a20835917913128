/*
 * Shows a bottom sheet whose only wired control is a close button that dismisses it.
 */
package kz.dalbera.presentation.dialogs

import kz.dalbera.databinding.DialogCalendarLimitReachedBinding
import kz.dalbera.view.listeners.onSingleClick

class CalendarLimitReachedDialog : BaseBottomDialogFragment<DialogCalendarLimitReachedBinding>(DialogCalendarLimitReachedBinding::inflate) {
    override fun contentInflated(binding: DialogCalendarLimitReachedBinding) {
        binding.btnClose.onSingleClick {
            dismiss()
        }
    }
}
