/*
 * Lets the user pick kzt, usd or eur from a radio group in a bottom sheet. The stored currency
 * preselects a button. Each change is saved to preferences and then passed to the caller's
 * callback, and the sheet stays open after a choice.
 */
package kz.dalbera.presentation.dialogs

import androidx.fragment.app.FragmentManager
import kz.dalbera.R
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.DialogChangeCurrencyBinding
import org.koin.android.ext.android.inject

class ChangeCurrencyDialog : BaseBottomDialogFragment<DialogChangeCurrencyBinding>(
    DialogChangeCurrencyBinding::inflate
) {

    private val simpleStorage: HtKzAppPreferences by inject()
    private var onChooseCurrency: (String) -> Unit = {}

    override fun contentInflated(binding: DialogChangeCurrencyBinding) {
        // A stored value other than the three codes leaves every button unchecked.
        when(simpleStorage.getCurrency()) {
            "eur" -> binding.contentRadioGroup.check(R.id.euroRadio)
            "usd" -> binding.contentRadioGroup.check(R.id.usdRadio)
            "kzt" -> binding.contentRadioGroup.check(R.id.kztRadio)
        }
        // The listener is attached after preselection, so restoring the saved choice neither
        // rewrites storage nor calls the callback.
        binding.contentRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val currency = when(checkedId) {
                R.id.kztRadio -> "kzt"
                R.id.usdRadio -> "usd"
                R.id.euroRadio -> "eur"
                else -> "kzt"
            }
            simpleStorage.setCurrency(currency)
            onChooseCurrency.invoke(currency)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, onChooseCurrency: (String) -> Unit) {
            ChangeCurrencyDialog().apply {
                this.onChooseCurrency = onChooseCurrency
                show(fragmentManager, tag)
            }
        }
    }
}
