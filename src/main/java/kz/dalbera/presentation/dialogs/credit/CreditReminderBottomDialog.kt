/*
 * Bottom dialog whose title shows a minimum monthly payment from the fragment arguments. The
 * payment appears as a bold price followed by a smaller per-month suffix. Callers go through the
 * companion's open, which stores the amount under KEY_MIN_PAYMENT and shows the dialog. Creating
 * it without arguments makes requireArguments throw in contentInflated.
 */
package kz.dalbera.presentation.dialogs.credit

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import kz.dalbera.R
import kz.dalbera.core.extention.makePrice
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.databinding.DialogBottomCreditReminderBinding
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject

class CreditReminderBottomDialog :
    BaseBottomDialogFragment<DialogBottomCreditReminderBinding>(
        DialogBottomCreditReminderBinding::inflate
    ) {

    private val currencyTool by inject<CurrencyTool>()

    override fun contentInflated(binding: DialogBottomCreditReminderBinding) {
        // If the bundle exists but lacks the key, getInt yields 0, and a zero price is shown.
        val minPaymentPerMonth = requireArguments().getInt(KEY_MIN_PAYMENT)
        val perMonth = RelativeSizeSpan(0.7f)

        binding.dialogTitle.text = SpannableStringBuilder()
            .apply {
                val builder: SpannableStringBuilder = this
                // The start offset is taken before appending, so the bold span covers only the
                // price text. Here it is 0 because the builder is still empty.
                val start = length
                val asBold = StyleSpan(Typeface.BOLD)
                builder.append(
                    getString(
                        R.string.order_by_parts_placeholder,
                        minPaymentPerMonth.makePrice(requireContext(), currencyTool.getCurrencyString())
                    )
                )
                builder.setSpan(asBold, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .append(" ")
            .append(getString(R.string.per_moth), perMonth, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.btnClose.onSingleClick {
            dismiss()
        }
    }

    companion object {
        fun open(minPaymentPerMonth: Int, fragmentManager: FragmentManager) =
            CreditReminderBottomDialog()
                .apply {
                    // The amount travels in the arguments bundle, so it survives fragment
                    // recreation and is read back in contentInflated.
                    arguments = bundleOf(KEY_MIN_PAYMENT to minPaymentPerMonth)
                }
                .show(fragmentManager)

        private const val KEY_MIN_PAYMENT = "KEY_MIN_PAYMENT"
    }
}
