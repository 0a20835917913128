/*
 * Shows a dialog offering a welcome bonus, with the amount formatted as a KZT price, a login
 * button and a dismiss button, all driven by fragment arguments that show puts in place. Without a
 * promo code, login records a statistics event and starts AuthorizationActivity directly. With a
 * promo code, the description shows the code in bold, and the login listener is replaced so that
 * MainActivity starts authorization for a result with the code attached. The binding is inflated
 * in onCreateView and must exist before onViewCreated reads it.
 */
package kz.dalbera.presentation.dialogs

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.enums.getFromWhichCaseByValue
import kz.dalbera.common.util.NumericTool
import kz.dalbera.databinding.DialogWelcomeBonusBinding
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject

class WelcomeBonusDialog : DialogFragment() {
    private lateinit var _binding: DialogWelcomeBonusBinding
    private var promoCode: String? = null
    private val statisticsTool: StatisticsTool by inject()

    /**
     * Null when the host is not a MainActivity; the promo-code login then only dismisses.
     */
    private val parentActivity: MainActivity? by lazy {
        (requireActivity() as? MainActivity)
    }

    /**
     * Falls back to FROM_UNDEFINED when the argument is absent or the value lookup returns null.
     */
    private val fromWhichCase by lazy {
        arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")?.getFromWhichCaseByValue() ?: FromWhichCase.FROM_UNDEFINED
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogWelcomeBonusBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.PopupDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(_binding) {
            // show always stores an amount (10_000 by default), so 0 appears only when the
            // argument is missing.
            val amount = arguments?.getInt("amount") ?: 0
            bonusAmountTV.text = NumericTool
                .getPriceFormat(requireContext(), "kzt")
                .format(amount)

            loginButton.setOnClickListener {
                statisticsTool.receiveBonuses()
                val intent = Intent(
                    requireContext(),
                    AuthorizationActivity::class.java
                )
                // Started before dismiss, while the fragment still has its context.
                context?.startActivity(intent)
                dismiss()
            }

            // requireArguments throws if no arguments were set; show always sets them, and this
            // block runs only when a promo code was given.
            requireArguments().getString(KEY_BONUSES_PROMO_CODE)?.let { promoCode ->
                this@WelcomeBonusDialog.promoCode = promoCode
                tvBonusesDescription.text = SpannableStringBuilder()
                    .append(getString(R.string.register_and_activate_promo))
                    .also { builder ->
                        val spanStart = builder.length
                        builder.append(" $promoCode")
                        builder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            spanStart,
                            builder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // Appended after the span, so SPAN_INCLUSIVE_EXCLUSIVE keeps this trailing
                        // text out of the bold range.
                        builder.append(getString(R.string.to_receive_bonuses))
                    }

                // With a promo code, login goes through the main activity to receive the result
                loginButton.setOnClickListener {
                    dismiss()
                    // This listener replaces the earlier one, so receiveBonuses is not recorded on
                    // this path.
                    parentActivity?.startActivityForResult(
                        AuthorizationActivity.getIntent(
                            requireActivity(),
                            fromWhichCase.value,
                            true,
                            bundleOf(
                                "KEY_DLINK_PROMO_CODE" to promoCode
                            )
                        ),
                        151
                    )
                }
            }

            dismissButton.setOnClickListener {
                // Records a statistics event before the dialog closes.
                statisticsTool.laterBonuses()
                dismiss()
            }
        }
    }

    companion object {
        private const val KEY_BONUSES_PROMO_CODE = "KEY_BONUSES_DESCRIPTION"

        fun show(
            fragmentManager: FragmentManager,
            bonusAmount: Int = 10_000,
            bonusesPromoCode: String? = null,
            fromWhichCase: FromWhichCase
        ) {
            WelcomeBonusDialog().apply {
                arguments = Bundle().apply {
                    putInt("amount", bonusAmount)
                    putString(KEY_BONUSES_PROMO_CODE, bonusesPromoCode)
                    putString("KEY_FROM_WHICH_CASE_VALUE", fromWhichCase.value)
                }
                // Inside apply, tag resolves to this new fragment's own tag, which is null because
                // it has not yet been added.
                show(fragmentManager, tag)
            }
        }
    }
}
