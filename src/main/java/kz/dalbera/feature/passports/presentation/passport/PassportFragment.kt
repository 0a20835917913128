/*
 * Screen for entering a tourist's passport, or viewing one read-only, which hands the saved
 * passport back to the calling activity. onViewCreated reads the argument flags, subscribes to the
 * view model and starts loading. The nationality list fills the dropdown and any payer data, and a
 * fetched passport goes through editPassportLiveData into fillPassportForEdit. On submit,
 * validateFields runs, then an optional expiry confirmation, then buildRequest and
 * checkoutPassport. The result arrives on retrievedPassportLiveData, and successPassportCreate
 * returns it and finishes the activity. isEditEnabled, isPassportExpiring and isPayerData are
 * shared across these steps, and allField exists only in edit mode.
 */
package kz.dalbera.feature.passports.presentation.passport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Date
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.hideKeyboard
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.diffBetweenDays
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.clear
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.isEmpty
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.parseJsonError
import kz.dalbera.core.extention.passDataForResult
import kz.dalbera.core.extention.performDoneAction
import kz.dalbera.core.extention.setVisibleOrGone
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.databinding.FragmentPassportBinding
import kz.dalbera.feature.passports.presentation.analytics.PassportsAnalyticsLogger
import kz.dalbera.presentation.dialogs.FullScreenProgressDialog
import kz.dalbera.presentation.dialogs.OneActionDialog
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.utils.tools.isSpaceContains
import kz.dalbera.utils.tools.validateForLatinText
import kz.dalbera.utils.tools.validateLength
import kz.dalbera.view.listeners.MaskWatcher
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.widgets.DesignEditText

class PassportFragment :
    BaseAppFragment<FragmentPassportBinding>(FragmentPassportBinding::inflate) {
    /**
     * Scoped to the host activity, so its LiveData values, such as editPassportLiveData, are
     * shared with anything else using the same activity's view model.
     */
    private val viewModel: PassportViewModel by activityViewModel()
    private val dateTool: DateTool by inject()
    private val passportsAnalyticsLogger: PassportsAnalyticsLogger by inject()
    /**
     * Read from the "is_passport_edit" argument (default true); false turns the screen into a
     * read-only view with no submit path.
     */
    private var isEditEnabled = false
    /**
     * Read from "passport_edit"; when true, the existing passport is loaded and observed for
     * pre-filling.
     */
    private var isNotNewPassport = false
    /**
     * Becomes true once payer data has been applied, and is returned to the caller as
     * "key_payer_model".
     */
    private var isPayerData = false
    /**
     * Written by checkPassportExpire and read on submit to decide whether the expiry confirmation
     * dialog is shown first.
     */
    private var isPassportExpiring = false
    /**
     * requireArguments throws if the fragment has no arguments bundle; a missing key gives null,
     * which turns the expiry check into a no-op.
     */
    private val tourReturnDate: String? by lazy { requireArguments().getString("TOUR_RETURN_DATE") }
    /**
     * Passed as the source to every analytics call made here.
     */
    private val fromWhichCase: String? by lazy { arguments?.getString("KEY_FROM_WHICH_CASE_VALUE") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logUnlimited("===PassportFragment->onCreate->")
    }

    /**
     * A single lazily created dialog is reused by showProgress and hideProgress.
     */
    private val fullScreenProgress by lazy { FullScreenProgressDialog() }
    override fun showProgress() {
        super.showProgress()
        fullScreenProgress.show(childFragmentManager, "progress")
    }

    override fun hideProgress() {
        super.hideProgress()
        fullScreenProgress.dismiss()
    }

    /**
     * Assigned only when editing is enabled; validateFields reads it, and it is reached only from
     * the submit button and from handleFailure, which checks isEditEnabled first.
     */
    private lateinit var allField: List<DesignEditText>


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isEditEnabled = arguments?.getBoolean("is_passport_edit", true) ?: true
        isNotNewPassport = arguments?.getBoolean("passport_edit", false) ?: false
        val passportModel = arguments?.getParcelable<PassportModel>("passport_model")
        // The enabled state is applied before any data arrives, so read-only fields are never
        // briefly editable.
        isPassportEditEnabled(isEditEnabled)
        failure(viewModel.failure, ::handleFailure)
        observe(viewModel.nationalitiesLiveData, ::nationalitiesReceived)
        observe(viewModel.passportLiveData, ::handlePassportRemote)
        observe(viewModel.retrievedPassportLiveData, ::successPassportCreate)
        // The edit observer is registered only for existing passports, and setPassportModelForEdit
        // seeds it with the passport passed in the arguments.
        if (isNotNewPassport) {
            observe(viewModel.editPassportLiveData, ::fillPassportForEdit)
            viewModel.setPassportModelForEdit(passportModel)
        }
        // The progress dialog is dismissed in nationalitiesReceived once the nationality list has
        // arrived.
        showProgress()
        viewModel.loadPassportsData(passportModel?.number)
        // The series row starts hidden; fillPassportForEdit shows it again in read-only mode when
        // the series is not blank.
        binding.llPassportSeries.setVisibleOrGone(false)
        if (isEditEnabled) {
            binding.etCitizenOrder.onSingleClick {
                binding.etCitizenOrder.showDropDown()
            }

            setupValidation()

            // These fields are validated together on submit and all lose focus when the background
            // is tapped.
            allField = mutableListOf(
                binding.tilPassportLastName, binding.tilPassportFirstName,
                binding.tilPassportBirthday, binding.tilCitizenOrder, binding.tilPassportNumber,
                binding.tilPassportWhoGave, binding.tilPassportDateGave,
                binding.tilPassportExpireDate
            )
            // Each of the three date fields gets a "__.__.____" mask with '.' separators, which
            // gives the 10 characters that validateFields requires. Every other field simply
            // clears its error on change.
            allField.forEach { editText ->
                when (editText.id) {
                    binding.tilPassportBirthday.id -> {
                        MaskWatcher.DateInputMaskWatcher(
                            "__.__.____",
                            '.'
                        ).apply {
                            onObserveCallback = { binding.tilPassportBirthday.clearError() }
                            isActualBefore = true
                            attachTo(binding.tilPassportBirthday)
                        }
                    }

                    binding.tilPassportDateGave.id -> {
                        MaskWatcher.DateInputMaskWatcher(
                            "__.__.____",
                            '.'
                        ).apply {
                            onObserveCallback = { binding.tilPassportDateGave.clearError() }
                            isActualBefore = true
                            attachTo(binding.tilPassportDateGave)
                        }
                    }

                    binding.tilPassportExpireDate.id -> {
                        MaskWatcher.DateInputMaskWatcher(
                            "__.__.____",
                            '.'
                        ).apply {
                            isActualAfter = true
                            onObserveCallback = { binding.tilPassportExpireDate.clearError() }
                            // Once the mask is complete, the display date is converted to the base
                            // format and rechecked, so isPassportExpiring follows the user's
                            // typing.
                            onFormatFinished = {
                                checkPassportExpire(
                                    dateTool.convertDisplayDateToBase(
                                        binding.etPassportExpireDate.text.toString()
                                    )
                                )
                            }
                            attachTo(binding.tilPassportExpireDate)
                        }
                    }

                    else -> {
                        editText.editText?.doAfterTextChanged { editText.clearError() }
                    }
                }
            }

            // The IIN field is only checked while it is shown
            binding.tilPayerIIN.onCheckEmptyCustomAction = { value ->
                !binding.tilPayerIIN.isVisible || value.length >= 12
            }
            binding.etPayerIIN.doAfterTextChanged { }

            // Submission needs every field to pass validation. An expiring passport additionally
            // needs the user to accept the dialog, whose action is buildRequest.
            binding.btnPassportSubmit.onSingleClick {
                if (validateFields()) {
                    if (isPassportExpiring) {
                        OneActionDialog.build(
                            title = getString(R.string.passport_expiring_title),
                            description = getString(R.string.passport_expiring_description),
                            textButton = getString(R.string.yes_i_agree),
                            action = ::buildRequest
                        ).show(childFragmentManager)
                    } else {
                        buildRequest()
                    }
                }
            }
            // Checking either sex option hides the sex error shown by validateFields.
            binding.rgSexSelector.validationListener()
            // Tapping the background hides the keyboard and clears focus from every field, which
            // runs their focus validators.
            binding.llRootPassport.onSingleClick {
                binding.llRootPassport.hideKeyboard()
                allField.forEach { editText -> editText.clearFocus() }
            }
        }

        // Registered in both modes, because nationality text is also set from code in
        // nationalitiesReceived and setPayerData, and the IIN row must follow it.
        binding.etCitizenOrder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The IIN is only needed for the nationality with id 1
                    val shouldHideInn = viewModel.findNationalId(s.toString()) != 1
                    // The done key on the expiry field either hides the keyboard, when the IIN is
                    // hidden, or moves focus to the IIN field.
                    binding.tilPassportExpireDate.performDoneAction(
                        shouldHideInn,
                        { binding.tilPassportExpireDate.hideKeyboard() },
                        { binding.etPayerIIN.requestFocus() }
                    )
                    // Hiding also clears the IIN, so switching to another nationality discards an
                    // IIN that was already typed.
                    hideInn(shouldHideInn)
                    if (isEditEnabled) {

                    }
                }
            }

        })
        // Logged once per view creation with the fixed screen name "order_tourists_manual".
        passportsAnalyticsLogger.screenViewEvent(fromWhichCase, "order_tourists_manual")
    }

    /**
     * Setups Validation For Input Fields
     */
    private fun setupValidation() {
        // Names are checked for Latin text while typing and for a minimum length of 2 on focus
        // change, so "A" fails and "Al" passes.
        binding.tilPassportLastName.validate(
            mainInputValidator = String?::validateForLatinText,
            errorMessageInputResult = getString(R.string.only_latin_error_message),
            mainFocusValidator = { it.validateLength(2) },
            errorMessageFocusResult = getString(R.string.min_count_mask, 2)
        )

        binding.tilPassportFirstName.validate(
            mainInputValidator = String?::validateForLatinText,
            errorMessageInputResult = getString(R.string.only_latin_error_message),
            mainFocusValidator = { it.validateLength(2) },
            errorMessageFocusResult = getString(R.string.min_count_mask, 2)
        )

        // Regex.matches tests the whole string, so "AB12" passes, "AB 12" fails, and an empty
        // string also passes this check.
        binding.tilPassportSeries.validate(
            mainInputValidator = Regex("[A-Za-z0-9]*")::matches,
            errorMessageInputResult = getString(R.string.only_latin_and_numbers_error_message_string),
            mainFocusValidator = { it.validateLength(2) },
            errorMessageFocusResult = getString(R.string.min_count_mask, 2)
        )

        // The IIN focus check uses validateLength(12), in addition to the length >= 12 custom
        // empty check set above.
        binding.tilPayerIIN.validate(
            mainFocusValidator = { it.validateLength(12) },
            errorMessageFocusResult = getString(R.string.accept_count_mask, 12),
        )
        // The passport number uses the same character rule as the series, plus an extra focus
        // callback that trims the text and checks for duplicates.
        binding.tilPassportNumber.validate(
            mainInputValidator = Regex("[A-Za-z0-9]*")::matches,
            errorMessageInputResult = getString(R.string.only_latin_and_numbers_error_message_string),
            mainFocusValidator = { it.validateLength(2) },
            errorMessageFocusResult = getString(R.string.min_count_mask, 2)
        ) { editText, hasFocus ->
            editText?.let {
                if (it.toString().isSpaceContains()) {
                    // Drops trailing spaces
                    val newText = it.replace(Regex("([ ])+$"), "")
                    // Replacing the contents of the Editable in place changes the field's visible
                    // text, not just a copy.
                    it.replace(0, it.length, newText)
                }
                // The duplicate-number error is set regardless of focus, but it is cleared only
                // while the field has focus and the number is not a duplicate.
                if (viewModel.isPassportNumberExist(it.toString())) {
                    binding.tilPassportNumber.error =
                        getString(R.string.passport_with_this_number_exist_string)
                } else if (hasFocus) {
                    binding.tilPassportNumber.clearError()
                }
            }
        }

        binding.tilPayerIIN.performDoneAction()
    }

    /**
     * Editing mode shows the submit and save controls, enables every input including the series
     * field, and shows the dropdown arrow on the citizenship field only when it can be changed.
     */
    private fun isPassportEditEnabled(isEnable: Boolean) {
        binding.btnPassportSubmit.setVisibleOrGone(isEnable)
        binding.rlIsSavePassport.setVisibleOrGone(isEnable)
        binding.tvFooterSavePassport.setVisibleOrGone(isEnable)
        binding.tvHeaderExpireDate.setVisibleOrGone(isEnable)
        binding.tilPassportLastName.isEnabled = isEnable
        binding.tilPassportFirstName.isEnabled = isEnable
        binding.tilPassportBirthday.isEnabled = isEnable
        binding.tilCitizenOrder.isEnabled = isEnable
        binding.tilPassportSeries.isEnabled = isEnable
        binding.tilPassportNumber.isEnabled = isEnable
        binding.tilPassportWhoGave.isEnabled = isEnable
        binding.tilPassportDateGave.isEnabled = isEnable
        binding.tilPassportExpireDate.isEnabled = isEnable
        binding.rbtPassportMale.isEnabled = isEnable
        binding.rbtPassportFemale.isEnabled = isEnable
        binding.etCitizenOrder.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (isEnable) ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_down) else null,
            null
        )
    }

    /**
     * Names are copied only when both pass the Latin check, which keeps the fields free of values
     * the name validators would reject, while the toolbar always shows the full name. The cast
     * fails if the host is not a PassportActivity.
     */
    private fun setPayerData(model: PayerModel?) {
        model?.let {
            isPayerData = true
            if (it.firstName.validateForLatinText() && it.secondName.validateForLatinText()) {
                binding.etPassportFirstName.setText(it.firstName)
                binding.etPassportLastName.setText(it.secondName)
            }
            (requireActivity() as PassportActivity).setPayerToolbar(
                String.format("%s %s", it.firstName, it.secondName)
            )
            binding.etPassportNumber.setText(it.number)
            // The nested nationality id is used first, and the flat nationalityId is the fallback.
            binding.etCitizenOrder.setText(viewModel.findNationalityName(it.nationality?.id ?: it.nationalityId))
            binding.etPayerIIN.setText(it.iin)
            // A missing sex defaults to 1, which is male.
            setActive(it.sex ?: 1)
        }
    }

    /**
     * Only a ServerErrorWithDescription whose message parses as a JSON error gets the custom
     * dialog, with code 0 when there is none; any other failure goes to the base handler.
     */
    override fun handleFailure(failure: Failure?) {
        // In edit mode fields are validated first, so field errors are visible behind the error dialog.
        if (isEditEnabled) validateFields()
        val serverError = failure as? Failure.ServerErrorWithDescription
        val message = serverError?.message
        val code = serverError?.code
        message?.parseJsonError()?.let {
            passportsAnalyticsLogger.orderManualErrorValidationFailed(fromWhichCase, code, message)
            onServerError(
                ErrorModel(
                    R.drawable.ic_alert_error,
                    getString(R.string.no_panic_string),
                    it,
                    getString(R.string.close_string),
                    serverError?.code ?: 0
                )
            )
        } ?: super.handleFailure(failure)
    }

    /**
     * Handles ServerError with "Close" button
     * @param errorModel ServerError UI Model
     */
    override fun onServerError(errorModel: ErrorModel) {
        // The close action only hides the dialog and does not retry.
        showDialog(errorModel) {
            hideDialog()
        }
    }

    /**
     * Handles ConnectionError by retrying the request
     * @param errorModel ConnectionError UI Model
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        // On retry, a form that is editable and already has nationalities resends the submission;
        // otherwise the initial load is repeated with the number from the arguments.
        showDialog(errorModel) {
            if (isEditEnabled && viewModel.nationalitiesLiveData.value != null) {
                buildRequest()
            } else {
                showProgress()
                viewModel.loadPassportsData(arguments?.getParcelable<PassportModel>("passport_model")?.number)
            }
            hideDialog()
        }
    }

    /**
     * Dates are shown in display format, but checkPassportExpire receives the raw base-format
     * expiry. Inside with, isVisible and series refer to the model, not to the fragment.
     */
    private fun fillPassportForEdit(retrievedPassportModel: PassportModel?) {
        with(retrievedPassportModel) {
            if (this != null) {
                binding.etPassportFirstName.setText(firstName)
                binding.etPassportLastName.setText(secondName)
                binding.etPassportBirthday.setText(dateTool.convertBaseDateStringToDisplay(birthday))
                binding.etPassportNumber.setText(number)
                binding.etPassportDateGave.setText(dateTool.convertBaseDateStringToDisplay(issuedDate))
                binding.etPassportExpireDate.setText(
                    dateTool.convertBaseDateStringToDisplay(
                        expirationDate
                    )
                )
                checkPassportExpire(expirationDate)
                binding.etPassportWhoGave.setText(issued)
                binding.etPayerIIN.setText(iin ?: "")
                binding.etPassportSeries.setText(this.series)
                binding.swIsSavePassport.isChecked = isVisible
                // Any sex value other than 1, including -1, selects female.
                setActive(sex)
                if (!isEditEnabled) {
                    binding.llPassportSeries.setVisibleOrGone(!series.isNullOrBlank())
                }
            }
        }
    }

    /**
     * Runs only when a tour return date was passed. A blank or unparsable expiry counts as
     * expiring. Otherwise a diffBetweenDays result of 150 gives 150 < 182 and is flagged, while
     * 200 is not.
     */
    private fun checkPassportExpire(expirationDate: String) {
        tourReturnDate?.let { tourReturnDate ->
            // The passport has to stay valid for at least 182 days after the tour return
            isPassportExpiring =
                expirationDate.isBlank() || try {
                    dateTool.parseStringDate(expirationDate).diffBetweenDays(
                        dateTool.parseStringDate(tourReturnDate)
                    ) < 182L
                } catch (exception: Exception) {
                    true
                }
            if (isPassportExpiring) {
                // The expiry field is put into an error state with an empty message, and its
                // header turns red; the else branch reverses both.
                binding.tilPassportExpireDate.error = ""
                binding.tvHeaderExpireDate.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_56_color
                    )
                )
            } else {
                binding.tilPassportExpireDate.clearError()
                binding.tvHeaderExpireDate.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_color
                    )
                )
            }
        }
    }

    /**
     * Display dates are converted to base format, and the nationality name is mapped to its id
     * through the view model. getActive gives -1 when no sex is chosen. The IIN is null when its
     * row is hidden. The saved result comes back on retrievedPassportLiveData.
     */
    private fun buildRequest() {
        showProgress()
        val lastName = binding.etPassportLastName.text.toString()
        val firstName = binding.etPassportFirstName.text.toString()
        val birthday = dateTool.convertDisplayDateToBase(binding.etPassportBirthday.text.toString())
        val nationalityId = viewModel.findNationalId(binding.etCitizenOrder.text.toString())
        val series = binding.etPassportSeries.text?.toString()
        val number = binding.etPassportNumber.text.toString()
        val issuedDate = dateTool.convertDisplayDateToBase(binding.etPassportDateGave.text.toString())
        val expirationDate = dateTool.convertDisplayDateToBase(binding.etPassportExpireDate.text.toString())
        val issued = binding.etPassportWhoGave.text.toString()
        val isVisible = binding.swIsSavePassport.isChecked
        val sex = getActive(binding.rgSexSelector)
        val inn = getInn()
        val passportModel = PassportModel(
            number = number,
            secondName = lastName,
            firstName = firstName,
            birthday = birthday,
            iin = inn,
            series = series,
            expirationDate = expirationDate,
            issuedDate = issuedDate,
            issued = issued,
            sex = sex,
            isVisible = isVisible,
            nationalityId = nationalityId
        )
        passportsAnalyticsLogger.orderManualClickConfirm(fromWhichCase, isVisible)
        viewModel.checkoutPassport(passportModel)
    }

    /**
     * A null result is ignored. The original passport from the arguments is returned as
     * "passport_model_old" next to the new one.
     */
    private fun successPassportCreate(passportModel: PassportModel?) {
        if (passportModel == null) return
        val retrievedPassportModel =
            arguments?.getParcelable<PassportModel>("passport_model")
        // Going through toString and toIntOrNull accepts the number whether it was stored as an
        // Int or as a String; a missing key yields "null" and then null.
        val touristNumber = arguments?.get("tourist_number").toString().toIntOrNull()
        val returnIntent = Intent()
        returnIntent.putExtra("passport_model_old", retrievedPassportModel)
        returnIntent.putExtra("passport_model", passportModel)
        returnIntent.putExtra("tourist_number", touristNumber)
        returnIntent.putExtra("key_payer_model", isPayerData)
        // The old and new models, tourist number and payer flag are returned with
        // PassportActivity.REQUEST_CODE before the activity closes.
        requireActivity().passDataForResult(Activity.RESULT_OK, PassportActivity.REQUEST_CODE, returnIntent)
        requireActivity().finish()
    }

    /**
     * Every check runs before the result is combined, so all field errors appear at once rather
     * than stopping at the first.
     */
    private fun validateFields(): Boolean {
        val isExits = viewModel.isPassportNumberExist(binding.tilPassportNumber.editText?.text?.toString() ?: "")
        allField.forEach {
            it.validateFiled()
        }
        // A length of exactly 10 means the "__.__.____" mask was fully filled; a partial date such
        // as "12.05" fails.
        val isBirthValid = (binding.tilPassportBirthday.editText?.text?.length ?: 0) == 10
        if (!isBirthValid) binding.tilPassportBirthday.error = getString(R.string.incorrect_data)
        val isDateGaveValid = (binding.tilPassportDateGave.editText?.text?.length ?: 0) == 10
        if (!isDateGaveValid) binding.tilPassportDateGave.error = getString(R.string.incorrect_data)
        val isExpireValid = (binding.tilPassportExpireDate.editText?.text?.length ?: 0) == 10
        if (!isExpireValid) binding.tilPassportExpireDate.error = getString(R.string.incorrect_data)
        val isWhoGaveValid = (binding.tilPassportWhoGave.editText?.text?.length ?: 0) > 0
        if (!isWhoGaveValid) binding.tilPassportWhoGave.error =
            getString(R.string.min_count_mask, 2)

        binding.tilPayerIIN.validateFiled()

        if (!isChecked(binding.rgSexSelector)) {
            // The sex error text borrows the expiry field's error colour so that it matches the
            // other field errors.
            binding.tvSexError?.setTextColor(binding.tilPassportExpireDate.errorCurrentTextColors)
            binding.tvSexError?.visible()
        }
        // Valid means no field shows an error, none is empty, the number is not a duplicate, all
        // dates are complete, issuer text is present, a sex is chosen, and the IIN is filled
        // whenever it is shown.
        val isValid =
            allField.firstOrNull { it.isErrorEnabled } == null && allField.none { it.checkEmpty() } && !isExits && isBirthValid && isDateGaveValid && isExpireValid && isWhoGaveValid && isChecked(
                binding.rgSexSelector
            ) && (!binding.tilPayerIIN.isVisible || !binding.etPayerIIN.isEmpty())
        // Each failed validation is reported to analytics with a null code and message.
        isValid.not().let { if (it) passportsAnalyticsLogger.orderManualErrorValidationFailed(fromWhichCase, null, null) }

        return isValid
    }

    private fun hideInn(isHide: Boolean) {
        if (isHide) {
            binding.tvPayerIINLabel.gone()
            binding.tilPayerIIN.gone()
            binding.etPayerIIN.clear()
        } else {
            binding.tilPayerIIN.visible()
            binding.tvPayerIINLabel.visible()
        }
    }

    private fun getInn(): String? {
        // Visibility is the test, so a value left in a hidden IIN field is never sent.
        return if (binding.tilPayerIIN.isVisible) {
            binding.tilPayerIIN.getText()
        } else {
            null
        }
    }

    private fun EditText.setDate(date: Date) {
        setText(dateTool.getDisplayDateFormat(date))
        onNextFocus(this)
    }

    private fun onNextFocus(view: View) {
        when (view.id) {
            binding.etPassportExpireDate.id -> {
                if (binding.etPayerIIN.isVisible) binding.etPayerIIN.requestFocus() else hideKeyboard()
            }

            binding.etPassportBirthday.id -> binding.etPassportNumber.requestFocus()
            else -> binding.etPassportWhoGave.requestFocus()
        }
    }

    /**
     * Handles Response of [viewModel.nationalitiesLiveData]
     * Fills Nationalities AutoCompleteTextView
     */
    private fun nationalitiesReceived(nationalitiesResponse: List<NationalityModel>?) {
        // The preselected nationality is the edited passport's nested id, then its flat id, and
        // finally the first list entry; an empty list makes first() throw.
        nationalitiesResponse?.let { nationalities ->
            val nationalityList = nationalities.map {
                it.name
            }

            val editPassport = viewModel.editPassportLiveData.value

            val nationalitiesAdapter =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    nationalityList
                )
            val nationalityId = editPassport?.nationality?.id ?: editPassport?.nationalityId ?: nationalities.first().id
            binding.etCitizenOrder.setText(viewModel.findNationalityName(nationalityId))
            // Payer data is applied after the default nationality, so the payer's nationality and
            // fields override it.
            setPayerData(arguments?.getParcelable("payerPassport"))
            binding.etCitizenOrder.setAdapter(nationalitiesAdapter)
            hideProgress()
        }
    }

    /**
     * A fetched passport replaces the edit value. A null result writes the current value back,
     * which re-notifies observers such as fillPassportForEdit.
     */
    private fun handlePassportRemote(passportRemote: PassportModel?) {
        val editPassport = viewModel.editPassportLiveData.value
        viewModel.editPassportLiveData.value = if (passportRemote != null) {
            passportRemote
        } else {
            editPassport
        }
    }

    /**
     * Maps the checked button to 1 for male and 2 for female, and to -1 when neither is checked;
     * setActive does the reverse.
     */
    private fun getActive(radioGroup: RadioGroup): Int {
        return when (radioGroup.checkedRadioButtonId) {
            R.id.rbtPassportMale -> 1
            R.id.rbtPassportFemale -> 2
            else -> -1
        }
    }

    private fun setActive(value: Int) {
        when (value) {
            1 -> binding.rbtPassportMale
            else -> binding.rbtPassportFemale
        }.let { radioButton ->
            radioButton.isChecked = true
        }
    }

    /**
     * Every child is cast to RadioButton, so the group may only contain radio buttons.
     */
    private fun RadioGroup.validationListener() {
        children.forEach { radioButton ->
            (radioButton as RadioButton).setOnCheckedChangeListener { _, _ ->
                binding.tvSexError?.gone()
            }
        }
    }

    /**
     * Returns true when any child radio button is checked.
     */
    private fun isChecked(radioGroup: RadioGroup): Boolean {
        return radioGroup.children.firstOrNull {
            (it as RadioButton).isChecked
        }?.let {
            true
        } ?: false
    }

}
