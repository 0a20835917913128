/*
 * Collects a payer's name and, when the host activity is placing an order, citizenship, gender and
 * either an IIN or a passport number, then saves them to the user profile. Text watchers forward
 * each edit as an event to the fragment's view model. The view model's UI state decides which
 * document fields are shown, and its validation state drives the inline errors. In order mode,
 * loading runs as a chain: the profile result fills the names and requests nationalities, whose
 * arrival fills the citizenship field and any saved payer data. Submitting sends a validation
 * event and then an update request whose success hands the profile and payer to the activity,
 * while currentNetworkState records the last started request so connection-error dialogs can retry
 * it.
 */
package kz.dalbera.presentation.screens.authorization.payer_data

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import kotlinx.coroutines.flow.collectLatest
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.hideKeyboard
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.databinding.FragmentAuthorizationPayerDataBinding
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.authorization.AuthorizationViewModel
import kz.dalbera.presentation.screens.authorization.payer_data.analytics.PayerDataAnalyticsLogger
import kz.dalbera.presentation.screens.authorization.payer_data.event.PayerDataEvent
import kz.dalbera.presentation.screens.authorization.payer_data.state.ValidationState
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.widgets.DesignEditText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayerDataFragment :
    BaseAppFragment<FragmentAuthorizationPayerDataBinding>(FragmentAuthorizationPayerDataBinding::inflate) {

    /**
     * Scoped to this fragment; holds the typed values, the citizenship flags and the validation
     * results that the watchers, the collectors and the submit button share.
     */
    private val viewModel by viewModel<PayerDataViewModel>()
    private val statisticsTool by inject<StatisticsTool>()
    /**
     * Shared with the host activity; here it is only read for the entry case passed to the
     * screen-appeared analytics event.
     */
    private val sharedViewModel by activityViewModel<AuthorizationViewModel>()
    private val payerDataAnalyticsLogger by inject<PayerDataAnalyticsLogger>()
    /**
     * Cast on first use, so hosting this fragment in any other activity throws ClassCastException;
     * its isOrder flag selects between the full payer form and the names-only form.
     */
    private val parentActivity by lazy { requireActivity() as AuthorizationActivity }
    private var payerEdit = false
    private val fieldsList = ArrayList<DesignEditText>()
    private var isClickEnable = false
    /**
     * Holds UPDATE_PROFILE_STATE or GET_DATA_FOR_PAYER_STATE for the request last started; in
     * names-only mode it stays null until submit is pressed.
     */
    private var currentNetworkState: Int? = null
    private var isFalseExit = true

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from the background logs the screen view again.
        statisticsTool.screenViewEvent("Login - 05", "PairDataFragment")
        isClickEnable = true
    }

    override fun onBackPressed() {
        // Closes the whole authorization activity rather than stepping back to an earlier screen.
        requireActivity().finish()
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        showDialog(errorModel) {
            // Retries whichever request was last started. The update retry re-sends the two
            // names with the payer model that the submit button attaches. When no request has
            // been recorded, the dialog just closes.
            when (currentNetworkState) {
                UPDATE_PROFILE_STATE -> {
                    currentNetworkState = UPDATE_PROFILE_STATE
                    viewModel.updateUserProfile(
                        firstName = binding.etCustomerFirstNameAuthorization.text.toString(),
                        lastName = binding.etCustomerLastNameAuthorization.text.toString(),
                        payerModel = viewModel.userProfileLiveData.value?.let { getPayer(it) }
                    )
                }
                // Repeats both loads; the profile result will request nationalities again through
                // setUserData.
                GET_DATA_FOR_PAYER_STATE -> {
                    currentNetworkState = GET_DATA_FOR_PAYER_STATE
                    viewModel.getNationalities()
                    viewModel.getUserProfile()
                }
            }
            hideDialog()
        }
    }

    override fun subscribeToObservables() {
        viewLifecycleOwner.launchRepeatWhenCreated {
            viewModel.uiState.collectLatest { state ->
                with(binding) {
                    // When neither flag is set, the document fields keep whatever visibility they
                    // already have.
                    if (state.isShowFieldsForKazakhstan) isKazakhstanCitizen(true) else if (state.isShowFieldsForOtherCountries) {
                        isKazakhstanCitizen(false)
                    }
                }
            }
        }
        viewLifecycleOwner.launchRepeatWhenCreated {
            viewModel.validationState.collectLatest { state ->
                with(binding) {
                    // Re-applies every field's error on each emission, so a cleared code in the
                    // state removes the message and restores black text.
                    showErrorFields(state)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logUnlimited("---PayerDataFragment->onViewCreated->")

        // Results flow on from here: the profile goes to setUserData, which requests nationalities
        // for nationalitiesRetrieved, and a successful update reaches authorizationSuccessful.
        failure(viewModel.failure, ::handleFailure)
        observe(viewModel.userProfileUpdatedLiveData, ::authorizationSuccessful)
        observe(viewModel.nationalisesLiveData, ::nationalitiesRetrieved)
        observe(viewModel.userProfileLiveData, ::setUserData)

        // Missing arguments give null and a missing key gives an empty string; setUserData later
        // replaces this with the loaded profile's phone.
        viewModel.setPhoneNumber(arguments?.getString("PHONE_NUMBER", ""))
        payerEdit = arguments?.getBoolean("payerOnly") ?: false

        // In order mode the profile is fetched here; in names-only mode nothing is loaded and only
        // the citizenship label and field are hidden.
        if (parentActivity.isOrder) {
            currentNetworkState = GET_DATA_FOR_PAYER_STATE
            binding.llPayerDataContainer.visible()
            validationListener(binding.rgSexSelectorPayer)
            viewModel.getUserProfile()
            // Opens the full list on tap instead of waiting for typed text to filter it.
            binding.etCitizenOrder.onSingleClick {
                binding.etCitizenOrder.showDropDown()
            }
        } else {
            binding.tvCitizenship.gone()
            binding.tilCitizenOrder.gone()
        }
        binding.etCitizenOrder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Runs for typed text, drop-down picks and the setText calls in
                    // nationalitiesRetrieved and payerModelHandled. An id equal to KAZAKHSTAN_ID
                    // switches to the IIN layout; any other id is passed along with the switch to
                    // the passport layout.
                    val nationalityId = viewModel.findNationalId(it.toString())
                    if (nationalityId == KAZAKHSTAN_ID) {
                        viewModel.onEvent(PayerDataEvent.ShowFieldsForKazakhstan)
                    } else {
                        viewModel.onEvent(PayerDataEvent.ShowFieldsForOtherCountries(nationalityId))
                    }
                }
            }
        })

        binding.etCustomerFirstNameAuthorization.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // setText in setUserData also lands here, so loaded names reach the view model
                // state that submit reads.
                viewModel.onEvent(PayerDataEvent.OnFirstNameEnter(s.toString()))
            }
        })

        binding.etCustomerLastNameAuthorization.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(PayerDataEvent.OnSecondNameEnter(s.toString()))
            }
        })

        binding.etPayerIIN.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // payerModelHandled fills this field too, so a saved IIN reaches the view model
                // state without typing.
                viewModel.onEvent(PayerDataEvent.OnIinEnter(s.toString()))
            }
        })

        binding.etPassportNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(PayerDataEvent.OnPassportEnter(s.toString()))
            }
        })

        binding.btnAuthorizationSubmit.onSingleClick {
            statisticsTool.payerClickContinue()
            if (parentActivity.isOrder) {
                val state = viewModel.uiState.value
                logUnlimited("---PayerDataFragment->onViewCreated->${state.nationality}")
                // The map names the fields to check. For the Kazakhstan layout it holds
                // FIRST_NAME, SECOND_NAME, IIN and NATIONALITY, and for other citizenships
                // PASSPORT takes the place of IIN.
                viewModel.onEvent(
                    PayerDataEvent.OnValidatePayer(
                        mapOf(
                            "FIRST_NAME" to state.firstName,
                            "SECOND_NAME" to state.secondName,
                            if (state.isShowFieldsForKazakhstan) "IIN" to state.iin
                            else "PASSPORT" to state.passport,
                            "NATIONALITY" to state.nationality.toString()
                        )
                    )
                )
            } else {
                val state = viewModel.uiState.value
                // Names-only mode validates just the two names.
                viewModel.onEvent(
                    PayerDataEvent.OnValidatePayer(
                        mapOf(
                            "FIRST_NAME" to state.firstName,
                            "SECOND_NAME" to state.secondName
                        )
                    )
                )
            }

            // Runs after the validation event in both modes and records the update so a connection
            // error can retry it. The payer mixes the loaded profile with current form values and
            // is null when no profile has been loaded.
            currentNetworkState = UPDATE_PROFILE_STATE
            val payer = viewModel.userProfileLiveData.value?.let { getPayer(it) }
            logUnlimited("---PayerDataFragment->onViewCreated->payerModel=${payer}")
            viewModel.updateUserProfile(
                firstName = binding.etCustomerFirstNameAuthorization.text.toString(),
                lastName = binding.etCustomerLastNameAuthorization.text.toString(),
                payerModel = payer
            )
        }
        // Tapping the background hides the keyboard and drops focus from each field held in
        // fieldsList.
        binding.llRootPayer.onSingleClick {
            binding.llRootPayer.hideKeyboard()
            for (i in fieldsList) {
                i.clearFocus()
            }
        }
        // fromWhichCase is read once here, at view creation, not observed.
        payerDataAnalyticsLogger.logScreenAppeared(sharedViewModel.fromWhichCase.value)
    }

    /**
     * Maps each validation code to a message on its input layout and turns the text red; an
     * unrecognised code still turns the text red but sets an empty message. An empty code clears
     * the error and restores black text.
     */
    fun showErrorFields(state: ValidationState) {
        if (state.firstNameError.isNotEmpty()) {
            binding.tilCustomerFirstNameAuthorization.error = when (state.firstNameError) {
                "EMPTY_FIELD_ERROR" -> getString(R.string.payer_empty_field)
                "FORBIDDEN_SYMBOLS_ERROR" -> getString(R.string.payer_forbidden_symbols)
                else -> ""
            }
            binding.etCustomerFirstNameAuthorization.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.red_56_color
                )
            )
        } else {
            binding.tilCustomerFirstNameAuthorization.clearError()
            binding.etCustomerFirstNameAuthorization.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
        }
        if (state.secondNameError.isNotEmpty()) {
            binding.tilCustomerLastNameAuthorization.error = when (state.secondNameError) {
                "EMPTY_FIELD_ERROR" -> getString(R.string.payer_empty_field)
                "FORBIDDEN_SYMBOLS_ERROR" -> getString(R.string.payer_forbidden_symbols)
                else -> ""
            }
            binding.etCustomerLastNameAuthorization.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.red_56_color
                )
            )
        } else {
            binding.tilCustomerLastNameAuthorization.clearError()
            binding.etCustomerLastNameAuthorization.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
        }
        if (state.iinError.isNotEmpty()) {
            binding.tilPayerIIN.error = when (state.iinError) {
                "EMPTY_FIELD_ERROR" -> getString(R.string.payer_empty_field)
                "IIN_DOES_NOT_CONSIST_TWELVE_SYMBOLS_ERROR" -> getString(R.string.payer_iin_does_not_consist_twelve_symbols)
                // The same constant that onServerError forwards to the view model for a 422
                // response.
                IIN_INCORRECT_ERROR -> getString(R.string.payer_iin_incorrect)
                else -> ""
            }
            binding.etPayerIIN.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.red_56_color
                )
            )
        } else {
            binding.tilPayerIIN.clearError()
            binding.etPayerIIN.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
        }
        if (state.passportError.isNotEmpty()) {
            // The passport field only has an empty-field message; any other code leaves the
            // message blank.
            binding.tilPassportNumber.error =
                if (state.passportError == "EMPTY_FIELD_ERROR") getString(R.string.payer_empty_field) else ""
            binding.etPassportNumber.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.red_56_color
                )
            )
        } else {
            binding.tilPassportNumber.clearError()
            binding.etPassportNumber.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
        }
    }

    /**
     * true shows the IIN label and field and hides the passport label, its field and the gender
     * row; false does the reverse, so gender is asked only in the passport layout.
     */
    fun isKazakhstanCitizen(isTrue: Boolean) {
        if (isTrue) {
            binding.tvPassportNumberLabel.gone()
            binding.tilPassportNumber.gone()
            binding.tilPayerIIN.visible()
            binding.tvPayerIINLabel.visible()
            binding.llGender.gone()
        } else {
            binding.tvPassportNumberLabel.visible()
            binding.tilPassportNumber.visible()
            binding.tvPayerIINLabel.gone()
            binding.tilPayerIIN.gone()
            binding.llGender.visible()
        }
    }

    /**
     * A payer passed in the arguments takes priority; otherwise the payer stored on the loaded
     * profile is used, with its passport number and IIN trimmed. The citizenship text is set only
     * when a non-blank name is found, keeping the first nationality otherwise. A null sex selects
     * male, because setActive treats 1 as male.
     */
    private fun payerModelHandled(payerModel: PayerModel?) {
        if (payerModel == null) {
            viewModel.userProfileLiveData.value?.payerModel?.apply {
                val nationalityId = nationality?.id
                val nationalityName = viewModel.findNationalityName(nationalityId)
                if (nationalityName.isNotBlank()) {
                    binding.etCitizenOrder.setText(nationalityName)
                }
                binding.etPassportNumber.setText(number.trim())
                binding.etPayerIIN.setText(iin.trim())
                setActive(sex ?: 1)
            }
        } else {
            val name = payerModel.nationality?.name ?: ""
            if (name.isNotBlank()) {
                binding.etCitizenOrder.setText(name)
            }
            binding.etPassportNumber.setText(payerModel.number)
            binding.etPayerIIN.setText(payerModel.iin)
            setActive(payerModel.sex ?: 1)
        }
    }

    /**
     * Fills the phone and names from the loaded profile, then requests nationalities, so the
     * citizenship field fills only after the profile arrives; a null profile stops the chain here.
     */
    fun setUserData(profileModel: ProfileModel?) {
        profileModel?.let { profile ->
            viewModel.setPhoneNumber(profile.phone)
            binding.etCustomerFirstNameAuthorization.setText(profile.firstName ?: "")
            binding.etCustomerLastNameAuthorization.setText(profile.secondName ?: "")
            viewModel.getNationalities()
        }

    }

    /**
     * Only a 422 whose text equals IIN_INCORRECT_ERROR becomes an inline IIN error through the
     * view model; every other server error, other 422s included, shows a dialog that just closes.
     */
    override fun onServerError(errorModel: ErrorModel) {
        if (errorModel.errorCode == PAYER_FIELDS_ERROR_CODE && errorModel.text == IIN_INCORRECT_ERROR) {
            viewModel.onEvent(PayerDataEvent.OnValidateIinIfItExists(IIN_INCORRECT_ERROR))
        } else {
            showDialog(errorModel) {
                hideDialog()
            }
        }
    }

    /**
     * Pre-fills the first nationality, which fires the citizenship watcher, then lets
     * payerModelHandled replace it with a saved one, and finally attaches the names as drop-down
     * choices. A null list leaves the field untouched.
     */
    fun nationalitiesRetrieved(list: List<NationalityModel>?) {
        if (list == null) return
        val nationalityList = list.map { it.name }
        binding.etCitizenOrder.setText(nationalityList.first())
        payerModelHandled(arguments?.getParcelable("key_payer_model"))
        binding.etCitizenOrder.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                nationalityList
            )
        )
    }

    /**
     * A null profile is ignored. Otherwise the analytics user id is set from crmId, or an empty
     * string when it is absent, the login is logged, and the profile and its payer are handed to
     * the activity.
     */
    fun authorizationSuccessful(profileModel: ProfileModel?) {
        profileModel ?: return
        statisticsTool.setUserId(
            requireActivity(),
            profileModel.crmId ?: ""
        )
        statisticsTool.login()
        isFalseExit = false
        parentActivity.authorizationComplete(
            bundleOf(
                "key_user_profile" to profileModel,
                "key_payer_model" to profileModel.payerModel
            )
        )
    }

    /**
     * Names, email and phone come from the profile, while sex, passport number, IIN and
     * nationality come from the form. With an empty nationality list, both nationality and
     * nationalityId end up null.
     */
    private fun getPayer(profileModel: ProfileModel): PayerModel {
        val nationalities = viewModel.nationalisesLiveData.value ?: emptyList()
        // Falls back to the first known nationality when the entered one is not in the list
        val nationality = nationalities.find { it.name == binding.etCitizenOrder.text.toString() }
            ?: nationalities.firstOrNull()
        return PayerModel(
            firstName = profileModel.firstName ?: "",
            secondName = profileModel.secondName ?: "",
            sex = getActive(binding.rgSexSelectorPayer),
            email = profileModel.email ?: "",
            phone = profileModel.phone,
            number = binding.etPassportNumber.text.toString(),
            iin = getIin(),
            nationalityId = nationality?.id,
            nationality = nationality
        )
    }


    /**
     * Reads the IIN only while its layout is visible, as in the Kazakhstan layout; otherwise it
     * returns an empty string, so a hidden IIN is not put into the payer.
     */
    private fun getIin(): String {
        return (if (binding.tilPayerIIN.visibility == View.VISIBLE) binding.tilPayerIIN.getText() else "")
            ?: ""
    }

    /**
     * 1 checks male; any other value, for example 2 or 0, checks female.
     */
    private fun setActive(value: Int) {
        if (value == 1) binding.rbtPayerMale.isChecked = true
        else binding.rbtPayerFemale.isChecked = true
    }

    /**
     * Inverse of setActive: male gives 1, female gives 2, and no selection gives -1.
     */
    private fun getActive(radioGroup: RadioGroup): Int {
        return when (radioGroup.checkedRadioButtonId) {
            R.id.rbtPayerMale -> 1
            R.id.rbtPayerFemale -> 2
            else -> -1
        }
    }

    private fun validationListener(radioGroup: RadioGroup) {
        for (i in radioGroup.children) {
        }
    }

    private fun isChecked(radioGroup: RadioGroup): Boolean {
        for (i in radioGroup.children) {
            if ((i as RadioButton).isChecked) return true
        }
        return false
    }

    /**
     * KAZAKHSTAN_ID is compared with the id that findNationalId returns, PAYER_FIELDS_ERROR_CODE
     * is the HTTP 422 status checked in onServerError, and the two state values are what
     * currentNetworkState stores.
     */
    private companion object {
        @Deprecated("Нужно добавить в enum")
        const val IIN_INCORRECT_ERROR = "Некорректный ИИН"

        @Deprecated("Нужно добавить в enum")
        const val PAYER_FIELDS_ERROR_CODE = 422

        @Deprecated("Нужно добавить в enum")
        const val UPDATE_PROFILE_STATE = 1

        @Deprecated("Нужно добавить в enum")
        const val GET_DATA_FOR_PAYER_STATE = 2

        @Deprecated("Нужно добавить в enum")
        const val KAZAKHSTAN_ID = 1
    }

}
