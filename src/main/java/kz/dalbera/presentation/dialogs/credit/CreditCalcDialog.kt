/*
 * Bottom dialog where the user types a tour price and sees credit offers for it from
 * CreditCalcAdapter. A text watcher reformats the typed digits with whitespace group dividers and
 * clears any chosen credit on each edit. The parsed price reaches the adapter only when the amount
 * field loses focus. Focus is dropped by a credit click, a tap on the container, or normal focus
 * change. Screen-view and close events go to StatisticsTool on resume and dismiss.
 */
package kz.dalbera.presentation.dialogs.credit

import android.content.DialogInterface
import androidx.core.widget.doOnTextChanged
import kz.dalbera.common.extension.hideKeyboard
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.DialogCreditCalcBinding
import kz.dalbera.presentation.adapters.credit.CreditCalcAdapter
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.common.util.NumericTool
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject

class CreditCalcDialog :
    BaseBottomDialogFragment<DialogCreditCalcBinding>(DialogCreditCalcBinding::inflate) {

    private val preferences by inject<HtKzAppPreferences>()
    private val statisticsTool by inject<StatisticsTool>()
    private val currencyTool by inject<CurrencyTool>()

    /**
     * Built lazily, on first use inside contentInflated, when a context is available. A credit
     * click drops focus from the amount field, which makes the focus listener push the current
     * price.
     */
    private val creditsAdapter by lazy {
        CreditCalcAdapter(
            requireContext(),
            statisticsTool,
            preferences.getCreditBank(),
            currencyTool
        ).apply {
            onCreditClick = {
                binding.etTourAmount.clearFocus()
            }
        }
    }

    override fun contentInflated(binding: DialogCreditCalcBinding) {
        binding.etTourAmount.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The formatter inserts normal and non-breaking spaces, so both are stripped
                // before parsing. Text that is not a valid Long, such as an empty field, leaves
                // tourPrice unchanged.
                binding.etTourAmount.text?.toString()
                    ?.replace(" ", "")
                    ?.replace("\u00A0", "")
                    ?.toLongOrNull()
                    ?.let {
                        creditsAdapter.tourPrice = it
                    }
                binding.etTourAmount.hideKeyboard()
            }
        }

        binding.btnClose.onSingleClick {
            dismiss()
        }

        binding.rvCredits.adapter = creditsAdapter

        binding.llContainer.setOnClickListener {
            binding.etTourAmount.clearFocus()
        }

        // Holds the last text this watcher wrote. The setText calls below re-enter the watcher
        // with identical text, and this check ignores them instead of looping.
        var current = ""
        binding.etTourAmount.doOnTextChanged { text, _, _, _ ->
            if (current != text.toString()) {
                // Any real edit makes the previously chosen credit stale, so the selection is
                // dropped.
                creditsAdapter.selectedCredit = null
                val cleanString = text?.toString()
                    ?.replace(" ", "")
                    ?.replace("\u00A0", "")
                    ?: ""
                // More than 10 digits is refused by restoring the previous formatted value. For
                // example, typing an 11th digit after ten puts the ten-digit text back, with the
                // cursor at its end.
                if (cleanString.length > 10) {
                    binding.etTourAmount.setText(current)
                    binding.etTourAmount.setSelection(current.length)
                } else {
                    // Text that does not parse as a number leaves both the field and current
                    // untouched. Otherwise the number is rewritten with group dividers and the
                    // cursor is kept at the end.
                    cleanString.toLongOrNull()?.let {
                        val price = NumericTool.formatNumberWithWhitespaceGroupDivider(it)
                        current = price
                        binding.etTourAmount.setText(price)
                        binding.etTourAmount.setSelection(price.length)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        statisticsTool.screenViewEvent("Bank_calculator", "CreditCalcDialog")
    }

    override fun onDismiss(dialog: DialogInterface) {
        statisticsTool.closeCreditBanner()
        super.onDismiss(dialog)
    }
}
