/*
 * Backs a phone-number screen: it loads dial codes, tracks the selected one, submits a number and
 * reports the outcome. Callback-style use cases write their results into LiveData fields.
 * sendValidPhone instead collects a repository flow on the IO dispatcher, switching the loading
 * flag in uiState and either posting success or routing failures to handleFailure. setCurrentCode
 * and getUserPhone both search phoneCodeListLiveData, so they match nothing until getPhoneCodes
 * has delivered codes. orderManagerCallback hands its use case's result straight to the caller.
 */
package kz.dalbera.presentation.screens.authorization.enter_phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.Resource
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.order.manager.ManagerCallbackResponse
import kz.dalbera.data.repository.ProfileRepository
import kz.dalbera.data.unknown.PhoneCodeModel
import kz.dalbera.interactor.GetUserProfileUseCase
import kz.dalbera.interactor.ManagerCallbackUseCase
import kz.dalbera.interactor.PhoneCodesUseCase
import kz.dalbera.presentation.model.authorization.ClientsAuthenticationStateModel
import kz.dalbera.presentation.screens.authorization.analytics.AuthorizationAnalyticsLogger
import kz.dalbera.presentation.screens.authorization.enter_phone.state.EnterPhoneUiState

class PhoneViewModel(
    private val phoneCodesUseCase: PhoneCodesUseCase,
    private val profileRepository: ProfileRepository,
    private val managerCallbackUseCase: ManagerCallbackUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val authorizationAnalyticsLogger: AuthorizationAnalyticsLogger
) : BaseAppViewModel() {

    val phoneCodeListLiveData = MutableLiveData<List<PhoneCodeModel>>()
    val currentPhoneCodeLiveData = MutableLiveData<PhoneCodeModel>()
    val successSendPhoneLiveData = MutableLiveData<ClientsAuthenticationStateModel>()

    /**
     * Loading starts false, and only sendValidPhone changes it.
     */
    private val _uiState = MutableStateFlow(EnterPhoneUiState(isLoading = false))
    val uiState: StateFlow<EnterPhoneUiState> = _uiState.asStateFlow()

    fun getPhoneCodes() {
        // A failure goes to handleFailure; a success fills the code list through
        // phoneCodesReceived.
        phoneCodesUseCase.invoke(UseCase.None()) { it.either(::handleFailure, ::phoneCodesReceived) }
    }

    fun setCurrentCode(code: String) {
        currentPhoneCodeLiveData.value = phoneCodeListLiveData.value?.firstOrNull {
            // Every '+' is stripped before parsing, so "+7" matches code 7. Non-numeric or empty
            // input makes toInt throw NumberFormatException.
            it.code == code.replace("+", "").toInt()
        }
    }

    internal fun phoneCodesReceived(phoneCodes: List<PhoneCodeModel>) {
        phoneCodeListLiveData.value = phoneCodes.toMutableList()
        // The first entry becomes the default selection; an empty list makes first() throw
        // NoSuchElementException.
        currentPhoneCodeLiveData.value = phoneCodes.first()
    }

    fun sendValidPhone(phone: String) {
        // Because this runs on Dispatchers.IO, the LiveData is set with postValue. collectLatest
        // cancels handling of an earlier emission when a newer one arrives.
        viewModelScope.launch(context = Dispatchers.IO) {
            profileRepository
                .sendPhone(params = mapOf("phone" to phone))
                .collectLatest {
                    when (it) {
                        is Resource.Success -> {
                            val data = it.data
                            _uiState.update { currentUiState ->
                                currentUiState.copy(isLoading = false)
                            }

                            // Success needs non-null data whose success flag is true. Anything
                            // else is reported as a 400 server error carrying the resource's
                            // message.
                            if (data != null && data.success) {
                                successSendPhoneLiveData.postValue(data)
                            } else {
                                handleFailure(
                                    failure = Failure.ServerErrorWithDescription(
                                        code = 400,
                                        message = it.message
                                    )
                                )
                            }
                        }

                        is Resource.Error -> {
                            _uiState.update { currentUiState ->
                                currentUiState.copy(isLoading = false)
                            }
                            // A 422 also logs that the request limit was reached, then goes
                            // through the usual failure handling.
                            if (it.code == 422) {
                                authorizationAnalyticsLogger.onOtpRequestLimitReached()
                            }
                            // Errors without a code reach handleFailure as a 400, like a failed Success.
                            (it.code ?: 400).let { code ->
                                handleFailure(
                                    failure = Failure.ServerErrorWithDescription(
                                        code = code,
                                        message = it.message
                                    )
                                )
                            }
                        }

                        is Resource.Loading -> {
                            // Loading turns the flag on; both Success and Error turn it off.
                            _uiState.update { currentUiState ->
                                currentUiState.copy(isLoading = true)
                            }
                        }
                    }
                }
        }
    }

    fun orderManagerCallback(
        phone: String,
        cityId: Int,
        onResult: (ManagerCallbackResponse) -> Unit
    ) {
        managerCallbackUseCase.invoke(
            ManagerCallbackUseCase.ManagerCallbackRequestModel(phone, cityId),
        ) {
            // Only success values reach onResult; failures go to handleFailure instead.
            it.either(::handleFailure, onResult)
        }
    }

    fun getUserPhone(onHasPhone: (phone: String, phoneCodeModel: PhoneCodeModel) -> Unit) {
        getUserProfileUseCase.invoke(UseCase.None()) {
            // Failures are ignored. The phone is matched by prefix against each numeric code in
            // list order, so with codes [7, 77] the phone "77011234567" takes 7. Nothing happens
            // when the list is unloaded or no code matches.
            it.either({}) { item ->
                phoneCodeListLiveData.value
                    ?.firstOrNull { code -> item.phone.startsWith(code.code.toString()) }
                    ?.let { phoneCodeModel ->
                        currentPhoneCodeLiveData.value = phoneCodeModel
                        // The selection is updated before the callback runs, so the callback sees
                        // the new currentPhoneCodeLiveData value.
                        onHasPhone(item.phone, phoneCodeModel)
                    }
            }
        }
    }
}
