/*
 * Bottom-sheet dialog telling the user that passports are required; its OK button simply dismisses
 * it, with no other action or result.
 */
package kz.dalbera.feature.tour_order_fill.presentation.dialogs

import kz.dalbera.databinding.DialogPassportsRequiredBinding
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment

class PassportsRequiredDialogFragment : BaseBottomDialogFragment<DialogPassportsRequiredBinding>(DialogPassportsRequiredBinding::inflate) {
    override fun contentInflated(binding: DialogPassportsRequiredBinding) {
        binding.btnOk.setOnClickListener{ dismiss()}
    }
}
