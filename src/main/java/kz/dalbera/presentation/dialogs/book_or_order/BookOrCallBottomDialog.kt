/*
 * Shows a bottom sheet that lets the user either book in the app or book through a manager, then
 * closes itself after either choice. Button texts and two flags come from the arguments bundle
 * built by newInstance. The caller supplies the actions through the nullable callback fields, and
 * the app-side action and the manager action each run before dismissal. The cashback title
 * combines the bonuses field with the stored currency.
 */
package kz.dalbera.presentation.dialogs.book_or_order

import android.content.DialogInterface
import androidx.core.os.bundleOf
import org.koin.android.ext.android.inject
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.extention.makePrice
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.BottomSheetDialogOrderBinding
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.utils.tools.ABTestingConfig
import kz.dalbera.view.listeners.onSingleClick

class BookOrCallBottomDialog :
    BaseBottomDialogFragment<BottomSheetDialogOrderBinding>(BottomSheetDialogOrderBinding::inflate) {

    private val preferences: HtKzAppPreferences by inject()
    private val abTestingConfig: ABTestingConfig by inject()

    var orderInApp: (() -> Unit)? = null
    var orderWithCall: (() -> Unit)? = null
    var onDismiss: () -> Unit = {}
    /**
     * Read only when the content is inflated, so it has to be set before the dialog is shown.
     */
    var bonuses: Int = 0

    companion object {
        private const val KEY_TOP_BTN_TEXT = "key_top_btn_text"
        private const val KEY_BOTTOM_BTN_TEXT = "key_bottom_btn_text"
        private const val KEY_ALLOW_MANAGER_ORDER = "KEY_ALLOW_MANAGER_ORDER"
        private const val KEY_IS_ORDER_HOTEL_FLOW = "KEY_IS_ORDER_HOTEL_FLOW"

        /**
         * A null text leaves that button's layout text unchanged, because contentInflated only
         * overrides non-null strings.
         */
        fun newInstance(topButtonText: String? = null, bottomButtonText: String? = null, isAllowOrderByManager: Boolean = true, isOrderHotelFlow: Boolean) : BookOrCallBottomDialog {
            val dialog = BookOrCallBottomDialog()
            dialog.arguments = bundleOf(KEY_TOP_BTN_TEXT to topButtonText, KEY_BOTTOM_BTN_TEXT to bottomButtonText, KEY_ALLOW_MANAGER_ORDER to isAllowOrderByManager, KEY_IS_ORDER_HOTEL_FLOW to isOrderHotelFlow)
            return dialog
        }
    }

    override fun contentInflated(binding: BottomSheetDialogOrderBinding) {
        // A null callback still dismisses the sheet, so the tap always closes it.
        binding.btnBookInApp.onSingleClick {
            orderInApp?.invoke()
            dismiss()
        }
        binding.btnBookWithManager.onSingleClick {
            orderWithCall?.invoke()
            dismiss()
        }
        // The text variant calls the same manager action as the button, since the A/B flag shows
        // only one of them.
        binding.tvBookWithManager.onSingleClick {
            orderWithCall?.invoke()
            dismiss()
        }
        arguments?.getString(KEY_TOP_BTN_TEXT)?.let {
            binding.btnBookInApp.text = it
        }
        arguments?.getString(KEY_BOTTOM_BTN_TEXT)?.let {
            binding.btnBookWithManager.text = it
        }
        // When manager ordering is disallowed, neither manager view's visibility is changed here.
        if (arguments?.getBoolean(KEY_ALLOW_MANAGER_ORDER) == true) {
            if (abTestingConfig.isBookWithManagerShowText) {
                binding.tvBookWithManager.visible()
                binding.btnBookWithManager.gone()
            } else {
                binding.btnBookWithManager.visible()
                binding.tvBookWithManager.gone()
            }
        }
        // newInstance always sets arguments, so requireArguments does not throw for dialogs built
        // through it.
        if (requireArguments().getBoolean(KEY_IS_ORDER_HOTEL_FLOW)) {
            binding.tvPriceLockText.text = getString(R.string.cash_back_hotel_booking_format)
            binding.tvQuickBookText.text = getString(R.string.personal_manager_description_order_hotel_dialog)
        }
        // Spaces become non-breaking spaces so the formatted amount is not split across lines.
        binding.tvQuickBookTitle.text = "${getString(R.string.cash_back)} ${bonuses.makePrice(requireContext(), NumericTool.CurrencyTool.getCurrencyString(requireContext(), preferences.getCurrency())).replace(" ", "\u00A0")}"
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
