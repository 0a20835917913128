/*
 * Offers two choices in a bottom dialog, and each choice runs its callback and then dismisses.
 * getInstance sets both callbacks on the instance, and either one defaults to doing nothing.
 */
package kz.dalbera.presentation.dialogs

import kz.dalbera.databinding.DialogPersonalOfferBinding

class PersonalOfferDialog : BaseBottomDialogFragment<DialogPersonalOfferBinding>(
    DialogPersonalOfferBinding::inflate
) {

    /**
     * Non-null no-op defaults let the click handlers call these without a null check.
     */
    private var onNoInteresting: () -> Unit = {}
    private var onSaveToHunter: () -> Unit = {}

    override fun contentInflated(binding: DialogPersonalOfferBinding) {
        binding.tvNoInteresting.setOnClickListener {
            onNoInteresting()
            dismiss()
        }
        binding.tvSaveToHunter.setOnClickListener {
            onSaveToHunter()
            dismiss()
        }
    }

    companion object {
        fun getInstance(
            onNoInterestingCallback: () -> Unit = {},
            onSaveToHunterCallback: () -> Unit = {}
        ): PersonalOfferDialog {
            return PersonalOfferDialog().apply {
                this.onNoInteresting = onNoInterestingCallback
                this.onSaveToHunter = onSaveToHunterCallback
            }
        }
    }
}
