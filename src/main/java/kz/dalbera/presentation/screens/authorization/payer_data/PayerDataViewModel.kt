/*
 * Backs the payer form: text input and the nationality choice arrive as PayerDataEvent values
 * through onEvent, which replaces one field of an immutable UiState and clears the matching
 * message in ValidationState. Validation passes a field map to PayerValidator. Success sets
 * isSuccessValidation and stores the IIN in preferences; failure sends mapped field names to
 * statistics and writes per-field messages. Profile and nationality data load through use cases
 * into LiveData, and any failure goes to handleFailure. updateUserProfile needs setPhoneNumber to
 * run first and only sends the request when the last validation succeeded.
 */
package kz.dalbera.presentation.screens.authorization.payer_data

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.GetNationalityUseCase
import kz.dalbera.interactor.GetUserProfileUseCase
import kz.dalbera.interactor.UpdateUserProfileUseCase
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.presentation.screens.authorization.payer_data.event.PayerDataEvent
import kz.dalbera.presentation.screens.authorization.payer_data.state.UiState
import kz.dalbera.presentation.screens.authorization.payer_data.state.ValidationState
import kz.dalbera.utils.tools.StatisticsTool

class PayerDataViewModel(
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val payerValidator: PayerValidator,
    private val getNationalityUseCase: GetNationalityUseCase,
    private val preferences: HtKzAppPreferences,
    private val statisticsTool: StatisticsTool
) : BaseAppViewModel() {

    var jwtToken: String? = null
    /**
     * Read by updateUserProfile, so calling that before setPhoneNumber throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phoneNumber: String
    val userProfileLiveData = MutableLiveData<ProfileModel>()
    val userProfileUpdatedLiveData = MutableLiveData<ProfileModel>()
    val nationalisesLiveData = MutableLiveData<List<NationalityModel>>()

    // UI State
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // Validation State
    private val _validationState = MutableStateFlow(ValidationState())
    val validationState: StateFlow<ValidationState> = _validationState.asStateFlow()

    /**
     * Each input event stores the new value and resets that field's error to an empty string, so a
     * stale message disappears as soon as the user edits the field.
     */
    fun onEvent(event: PayerDataEvent) {
        when (event) {
            is PayerDataEvent.OnFirstNameEnter -> {
                _uiState.update { it.copy(firstName = event.firstName) }
                _validationState.update { it.copy(firstNameError = "") }
            }

            is PayerDataEvent.OnSecondNameEnter -> {
                _uiState.update { it.copy(secondName = event.secondName) }
                _validationState.update { it.copy(secondNameError = "") }
            }

            is PayerDataEvent.OnIinEnter -> {
                _uiState.update { it.copy(iin = event.iin) }
                _validationState.update { it.copy(iinError = "") }
            }

            is PayerDataEvent.OnPassportEnter -> {
                _uiState.update {
                    it.copy(
                        passport = event.passport
                    )
                }
                _validationState.update { it.copy(passportError = "") }
            }

            is PayerDataEvent.ShowFieldsForKazakhstan ->
                _uiState.update {
                    // Nationality id 1 is the same value findNationalId falls back to.
                    it.copy(nationality = 1, isShowFieldsForKazakhstan = true, isShowFieldsForOtherCountries = false)
                }

            is PayerDataEvent.ShowFieldsForOtherCountries ->
                _uiState.update {
                    it.copy(
                        nationality = event.nationalityId,
                        isShowFieldsForKazakhstan = false,
                        isShowFieldsForOtherCountries = true
                    )
                }

            is PayerDataEvent.OnValidatePayer -> {
                handleValidation(event.fields)
            }

            is PayerDataEvent.OnValidateIinIfItExists -> {
                // The caller supplies the message directly, bypassing PayerValidator, and
                // isSuccessValidation is left as it was.
                _validationState.update { it.copy(iinError = event.iinError) }
            }
        }
    }

    fun getUserProfile() {
        getUserProfileUseCase(UseCase.None()) {
            // A left result goes to handleFailure, and a right result replaces the LiveData value.
            it.either(::handleFailure, userProfileLiveData::setValue)
        }
    }

    fun setPhoneNumber(phone: String?) {
        // A null phone reports NoDataError and still initializes phoneNumber to an empty string,
        // so later reads in updateUserProfile do not throw.
        if (phone == null) {
            failure.value = Failure.NoDataError
            phoneNumber = ""
        } else {
            phoneNumber = phone
        }
    }

    /**
     * Linear search by exact name. It returns 1 if the list has not loaded yet or nothing matches,
     * so before getNationalities completes every name maps to 1.
     */
    fun findNationalId(name: String): Int {
        return nationalisesLiveData.value?.firstOrNull {
            it.name == name
        }?.id ?: 1
    }

    /**
     * Gives an empty string for a null id, an unloaded list or no match.
     */
    fun findNationalityName(id: Int?): String {
        return nationalisesLiveData.value?.firstOrNull {
            id != null && it.id == id
        }?.name ?: ""
    }

    fun getNationalities() {
        getNationalityUseCase(UseCase.None()) {
            it.either(::handleFailure, nationalisesLiveData::setValue)
        }
    }

    fun updateUserProfile(
        email: String = "",
        firstName: String,
        lastName: String,
        secondName: String? = null,
        payerModel: PayerModel? = null
    ) {
        val trimmedFirstName = firstName.trim()
        val trimmedLastName = lastName.trim()
        val trimmedSecondName = secondName?.trim()
        // Strips spaces and hyphens, so "+7 701-123-45-67" becomes "+77011234567".
        val phoneNumberPassed = phoneNumber.replace(" ", "").replace("-", "")
        val number = payerModel?.number
        val nationality = payerModel?.nationality
        val iin = payerModel?.iin

        // Mutates the caller's payerModel in place, and its secondName receives the trimmed last
        // name, matching ProfileModel's secondName below.
        payerModel?.apply {
            this.firstName = trimmedFirstName
            this.secondName = trimmedLastName
            this.email = email
        }

        val profile = ProfileModel(
            phone = phoneNumberPassed,
            email = email,
            firstName = trimmedFirstName,
            secondName = trimmedLastName,
            iin = iin,
            number = number,
            nationality = nationality,
            payerModel = payerModel
        )

        // Writes into the cached profile object even when no request is sent, and does nothing if
        // no profile has loaded.
        userProfileLiveData.value?.payerModel = payerModel
        // The flag comes from the latest handleValidation run, so validation has to happen before
        // this call.
        if (validationState.value.isSuccessValidation) {
            updateUserProfileUseCase(profile) {
                it.either(::handleFailure) { updatedProfile ->
                    userProfileUpdatedLiveData.value = updatedProfile
                }
            }
        }
    }

    private fun handleValidation(fields: Map<String, String>) {
        when (val result = payerValidator(fields)) {
            is PayerValidatorResult.Success -> {
                _validationState.update { it.copy(isSuccessValidation = true) }
                // Saves the IIN held in UiState, not the value in the validated map.
                preferences.setUserIin(_uiState.value.iin)
            }

            is PayerValidatorResult.Error -> {
                // Statistics receive the converted field names before any state changes.
                statisticsTool.payerErrorValidationFailed(
                    chooseTourListSize = null,
                    errorFields = prepareErrorsListForStatistic(result.error.keys.toList()),
                )
                _validationState.update { it.copy(isSuccessValidation = false) }
                // Only these four keys set an error message. Other keys, such as
                // "NATIONALITY", are only reported to statistics.
                result.error.keys.forEach {
                    // Each update touches one field only, so errors for keys absent from this
                    // result keep their previous messages. For example, {"IIN" to "bad",
                    // "NATIONALITY" to "x"} sets only iinError.
                    val message = result.error[it] ?: ""
                    when (it) {
                        "FIRST_NAME" ->
                            _validationState.update { it.copy(firstNameError = message) }
                        "SECOND_NAME" ->
                            _validationState.update { it.copy(secondNameError = message) }
                        "IIN" ->
                            _validationState.update { it.copy(iinError = message) }
                        "PASSPORT" ->
                            _validationState.update { it.copy(passportError = message) }
                    }
                }
            }
        }
    }

    /**
     * Converts validator keys to statistics names, keeping order and duplicates. For example,
     * ["PASSPORT", "EMAIL"] becomes ["number", "undefined"].
     */
    private fun prepareErrorsListForStatistic(errors: List<String>): List<String> {
        return errors.map {
            when (it) {
                "NATIONALITY" -> "nationalityId"
                "SECOND_NAME" -> "secondName"
                "IIN" -> "iin"
                "FIRST_NAME" -> "firstName"
                "PASSPORT" -> "number"
                else -> "undefined"
            }
        }
    }

}
