/*
 * Shows a bottom-sheet dialog that collects a phone number and asks PhoneViewModel to order a
 * manager callback for the city id stored in the arguments. open puts the city id in the arguments
 * and the success lambda in a field, then shows the dialog. On inflation, initData requests codes
 * and registers observers, and initUi seeds the default code. Each code change installs a new
 * length filter and mask watcher, and the watcher enables or disables the order button. On
 * success, the response's message and description go to the lambda and the dialog closes.
 */
package kz.dalbera.presentation.dialogs.book_or_order

import android.text.InputFilter
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.core.extention.observe
import kz.dalbera.data.network.model.order.manager.ManagerCallbackResponse
import kz.dalbera.data.unknown.PhoneCodeModel
import kz.dalbera.databinding.DialogOrderManagerCallbackBinding
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.presentation.screens.authorization.enter_phone.PhoneViewModel
import kz.dalbera.view.listeners.MaskWatcher
import kz.dalbera.view.listeners.onSingleClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderManagerCallbackDialog : BaseBottomDialogFragment<DialogOrderManagerCallbackBinding>(
    DialogOrderManagerCallbackBinding::inflate
) {

    companion object {
        private const val KEY_CITY_ID = "KEY_CITY_ID"

        fun open(
            fragmentManager: FragmentManager,
            cityId: Int,
            onSuccess: (String, String) -> Unit
        ) {
            OrderManagerCallbackDialog().apply {
                arguments = bundleOf(
                    KEY_CITY_ID to cityId
                )
            }.also {
                // The lambda is a plain field rather than an argument, so a fragment recreated by
                // the system gets the no-op default instead.
                it.onCallOrdered = onSuccess
            }.show(fragmentManager)
        }
    }

    val viewModel: PhoneViewModel by viewModel()

    private var onCallOrdered: (String, String) -> Unit = { _, _ -> }

    /**
     * This value is added to the digit count for the length filter, so it must come from the same
     * mask string that PhoneMaskWatcher receives below.
     */
    private val defMaskCount =
        MaskWatcher.countDefLength("_____ ___-__-__", '_')
    private var textWatcher: MaskWatcher.PhoneMaskWatcher? = null

    override fun contentInflated(binding: DialogOrderManagerCallbackBinding) {
        initData()
        initUi()
    }

    private fun initUi() {
        binding.etPhoneNumber.apply {
            isLongClickable = false
            setTextIsSelectable(false)
        }
        binding.etPhoneCode.apply {
            isLongClickable = false
            setTextIsSelectable(false)
        }

        binding.etPhoneCode.onSingleClick {
            binding.etPhoneCode.showDropDown()
        }
        // The chosen item text keeps the "+" prefix that codesReceived adds.
        binding.etPhoneCode.setOnItemClickListener { adapterView, view, i, l ->
            viewModel.setCurrentCode(binding.etPhoneCode.adapter.getItem(i).toString())
        }
        codesReceived(listOf(Const.PhoneEnter.DEFAULT_PHONE_MODEL))
        currentCodeChanged(Const.PhoneEnter.DEFAULT_PHONE_MODEL)

        binding.btnOrderCall.onSingleClick {
            sendPhone()
        }

        // 2 is View.IMPORTANT_FOR_AUTOFILL_NO, which keeps autofill from inserting unmasked text.
        ViewCompat.setImportantForAutofill(binding.etPhoneNumber, 2)
    }

    private fun initData() {
        viewModel.getPhoneCodes()

        observe(viewModel.phoneCodeListLiveData, this::codesReceived)
        observe(viewModel.currentPhoneCodeLiveData, this::currentCodeChanged)
    }

    private fun sendPhone() {
        binding.etPhoneNumber.clearFocus()
        // Disabled so repeat taps cannot send a second request while one is pending; only the mask
        // watcher's callback turns it back on here.
        binding.btnOrderCall.isEnabled = false
        // Joins the code and the masked number with a space, then removes every PHONE_REGEX match
        // before sending.
        viewModel.orderManagerCallback(
            "${binding.etPhoneCode.text} ${binding.etPhoneNumber.text}".replace(
                Const.PhoneEnter.PHONE_REGEX,
                ""
            ),
            requireArguments().getInt(KEY_CITY_ID),
            this::onOrderedSuccessfully
        )
    }

    fun onOrderedSuccessfully(response: ManagerCallbackResponse) {
        onCallOrdered(response.resultMessage, response.resultDescription)
        dismiss()
    }

    fun codesReceived(codes: List<PhoneCodeModel>?) {
        codes?.let { list ->
            binding.etPhoneCode.apply {
                // first() needs a non-empty list, so the field shows the first code as the
                // default.
                setText(list.map { "+${it.code}" }.first())
                setAdapter(
                    ArrayAdapter(
                        requireActivity(),
                        android.R.layout.simple_list_item_1,
                        ArrayList<String>(list.size).apply { addAll(list.map { "+${it.code}" }) }
                    )
                )
            }

            showKeyboard(binding.etPhoneNumber)
        }
    }

    fun currentCodeChanged(currentCode: PhoneCodeModel?) {
        currentCode?.let {
            // The phone digits exclude the code; for example, totalLength 11 with code 7 leaves 10
            // digits, and the filter allows 10 plus defMaskCount characters.
            binding.etPhoneNumber.filters = arrayOf(
                InputFilter.LengthFilter(it.totalLength - it.code.toString().length + defMaskCount)
            )
            binding.etPhoneNumber.requestFocus()
            // Removes the previous watcher so that only one mask, sized for the current code,
            // formats the input.
            textWatcher?.let {
                binding.etPhoneNumber.removeTextChangedListener(it)
            }
            textWatcher = MaskWatcher.PhoneMaskWatcher(
                "_____ ___-__-__",
                '_',
                it.totalLength - it.code.toString().length
            ).apply {
                onTextChangedAction = binding.btnOrderCall::setEnabled
            }
            binding.etPhoneNumber.addTextChangedListener(textWatcher)
            // Setting the text again runs the existing input through the new watcher and filter,
            // and the cursor then moves to the end.
            if (!binding.etPhoneNumber.text.isNullOrBlank()) {
                binding.etPhoneNumber.setText(binding.etPhoneNumber.text)
                binding.etPhoneNumber.setSelection(binding.etPhoneNumber.length())
            }
        }
    }

    override fun getTheme(): Int = R.style.OperatorBottomSheetDialogTheme
}
