/*
 * A bottom sheet that lists the credit banks stored in preferences and lets the user pick one.
 * `open` puts the preselected bank, the tour price and a hotel-flow flag into the arguments, sets
 * the callback, then shows the dialog. `contentInflated` attaches the adapter, built from those
 * arguments, and wires the buttons. Accept passes the adapter's current selection to the callback.
 */
package kz.dalbera.presentation.dialogs.credit

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import kz.dalbera.R
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.config.CreditBank
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.DialogCreditBinding
import kz.dalbera.presentation.adapters.credit.CreditAdapter
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject

class CreditBottomDialog : BaseBottomDialogFragment<DialogCreditBinding>(DialogCreditBinding::inflate) {

    private val currencyTool by inject<CurrencyTool>()
    private val preferences by inject<HtKzAppPreferences>()
    /**
     * Starts as a no-op; `open` replaces it before `show` is called.
     */
    private var onSelectedCreditType: (CreditBank) -> Unit = {}

    /**
     * Lazy because `requireContext` and `requireArguments` throw until the fragment is attached,
     * so the first access must come from `contentInflated`.
     */
    private val adapter by lazy {
        CreditAdapter(
            context = requireContext(),
            selectedCredit = requireArguments().getParcelable(KEY_SELECTED_CREDIT),
            tourPrice = requireArguments().getDouble(KEY_TOUR_PRICE),
            currencyTool = currencyTool
        ).also { adapter ->
            adapter.setItems(preferences.getCreditBank())
        }
    }

    override fun contentInflated(binding: DialogCreditBinding) {
        binding.rvCredits.adapter = adapter

        // The hotel flow only swaps the title and description text; otherwise the layout's own
        // strings stay.
        if (requireArguments().getBoolean(KEY_IS_ORDER_HOTEL_FLOW)) {
            binding.tvCreditTitle.text = getString(R.string.this_hotel_can_be_paid_by_parts)
            binding.tvCreditDescription.text = getString(R.string.credit_hotel_dialog_description_2)
        }

        binding.btnAccept.onSingleClick {
            // With no selection in the adapter the callback is skipped, but the dialog still
            // closes.
            adapter.selectedCredit?.let { onSelectedCreditType.invoke(it) }
            dismiss()
        }

        binding.btnClose.onSingleClick {
            dismiss()
        }
    }

    companion object {
        private const val KEY_SELECTED_CREDIT = "KEY_SELECTED_CREDIT"
        private const val KEY_TOUR_PRICE = "KEY_TOUR_PRICE"
        private const val KEY_IS_ORDER_HOTEL_FLOW = "KEY_IS_ORDER_HOTEL_FLOW"

        fun open(
            selectedCredit: CreditBank,
            tourPrice: Double,
            fragmentManager: FragmentManager,
            isOrderHotelFlow: Boolean,
            onSelectedCreditType: (CreditBank) -> Unit
        ) {
            CreditBottomDialog()
                .apply {
                    // The callback is kept as a field rather than in the bundle, since a lambda
                    // cannot go into a bundle.
                    arguments = bundleOf(
                        KEY_SELECTED_CREDIT to selectedCredit,
                        KEY_TOUR_PRICE to tourPrice,
                        KEY_IS_ORDER_HOTEL_FLOW to isOrderHotelFlow
                    )

                    this.onSelectedCreditType = onSelectedCreditType
                }.show(fragmentManager)
        }
    }
}
