/*
 * Drives the SMS code entry screen: it keeps the entered phone number, runs a one-minute resend
 * countdown, requests a new code and validates the typed one. A valid code clears the local
 * session, stores the returned token, loads the profile and reports through LiveData whether the
 * profile holds the required fields, then hands the token to the caller. setPhone must run before
 * resendCode, sendCode or getPhone, because they read its lateinit fields. The countdown is
 * derived from timeStamp, so resumeTimer can rebuild it after stopTimer.
 */
package kz.dalbera.presentation.screens.authorization.enter_code

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.dalbera.common.consts.Const
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.authorization.PhoneCodeRequest
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.authorization.ValidationSuccessModel
import kz.dalbera.data.repository.HunterRepository
import kz.dalbera.data.repository.PassportRepository
import kz.dalbera.data.repository.ProfileRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.GetUserProfileUseCase
import kz.dalbera.interactor.ValidateCodeUseCase
import kz.dalbera.presentation.screens.authorization.analytics.AuthorizationAnalyticsLogger
import kz.dalbera.core.Resource

class EnterCodeViewModel(
    private val validateCodeUseCase: ValidateCodeUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val htKzAppPreferences: HtKzAppPreferences,
    private val hunterRepository: HunterRepository,
    private val profileRepository: ProfileRepository,
    private val passportRepository: PassportRepository,
    val authorizationAnalyticsLogger: AuthorizationAnalyticsLogger
): BaseAppViewModel() {

    /**
     * Receives true when the loaded profile has every field that the current isOrder mode
     * requires, and false otherwise.
     */
    val validationSuccessLiveData = MutableLiveData<Boolean>()
    val userProfileLiveData = MutableLiveData<ProfileModel>()

    /**
     * Chooses the profile check in validationSuccess: the full form when true, only first and
     * second name when false.
     */
    var isOrder: Boolean = false

    private lateinit var phoneNumber: String
    private lateinit var phoneNumberFormatted: String

    fun setPhone(phone: String) {
        // The stripped number goes into requests, while the text as given is kept for display
        // through getPhone.
        phoneNumber = phone.replace(Const.PhoneEnter.PHONE_REGEX, "")
        phoneNumberFormatted = phone
    }

    /**
     * Time in milliseconds when the last code was sent; null means no resend window is open.
     */
    var timeStamp: Long? = null
    private var timer: CountDownTimer? = null

    val tickTackLiveData = MutableLiveData<String>()

    /**
     * Receives true once a new code may be requested, either because the window expired or because
     * the last resend did not succeed.
     */
    val isCanSendNewCode = MutableLiveData<Boolean>()

    // Remaining milliseconds of the one-minute resend window, or null once it has expired
    private fun getResendTimeLeft(): Long? {
        val current = System.currentTimeMillis()
        val sentTime = timeStamp ?: return null
        val elapsed = current - sentTime
        // Sent at 1,000 and checked at 46,000, elapsed is 45,000 and 15,000 ms remain; past 60,000
        // elapsed, the stamp is cleared and null returned.
        return if (elapsed > 60000) {
            timeStamp = null
            null
        } else 60000 - elapsed
    }

    private fun controlTimer(timeLeft: Long?) {
        // Cancelling first keeps a second countdown from posting to tickTackLiveData alongside the
        // old one.
        timer?.cancel()
        if (timeLeft != null) {
            timer = object : CountDownTimer(timeLeft, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Seconds are padded to two digits: 9,400 ms left gives "09", and 15,000 gives
                    // "15".
                    val sec = checkOneSymbol(millisUntilFinished / 1000)

                    tickTackLiveData.postValue(sec)
                }

                private fun checkOneSymbol(number: Long): String {
                    val result = if (number < 10) "0$number" else "$number"
                    return String.format("%s", result)
                }

                override fun onFinish() {
                    // Clearing the stamp makes a later resumeTimer report the window as closed
                    // instead of restarting a countdown from a few leftover milliseconds.
                    timeStamp = null
                    isCanSendNewCode.postValue(true)
                }

            }
            timer?.start()
        } else
            isCanSendNewCode.postValue(true)
    }

    fun resumeTimer() {
        val timeLeft = getResendTimeLeft()
        controlTimer(timeLeft)
    }

    fun startTimer() {
        // A fresh stamp gives an elapsed time near zero, so the countdown starts at about 60
        // seconds.
        timeStamp = System.currentTimeMillis()
        val timeLeft = getResendTimeLeft()
        controlTimer(timeLeft)
    }

    /**
     * timeStamp is left intact, so resumeTimer continues with whatever part of the window remains.
     */
    fun stopTimer() {
        timer?.cancel()
    }

    fun getPhone() = phoneNumberFormatted

    fun resendCode() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, String>()
            params["phone"] = phoneNumber

            profileRepository.sendPhone(params).collectLatest {
                when (it) {
                    is Resource.Loading -> {

                    }

                    is Resource.Error -> {
                        // Status 422 on a resend is logged as reaching the request limit.
                        if (it.code == 422) {
                            authorizationAnalyticsLogger.onOtpRequestLimitReached()
                        }
                        // Errors without a code are reported with code 0.
                        handleFailure(
                            Failure.ServerErrorWithDescription(it.code ?: 0, it.message)
                        )
                    }

                    is Resource.Success -> {
                        // A successful send, or a response without data, disables resending; an
                        // explicit false success re-enables it.
                        isCanSendNewCode.postValue((it.data?.success ?: true).not())
                    }
                }
            }
        }
    }

    fun sendCode(code: String, jwtListener: (String) -> Unit) {
        val validationModel = PhoneCodeRequest(
            phone = phoneNumber,
            code = code
        )

        validateCodeUseCase(validationModel) {
            it.either(
                {
                    val failure = it as? Failure.ServerErrorWithDescription
                    // Status 422 on validation is logged as a failed OTP attempt; every failure
                    // still goes to handleFailure.
                    if (failure?.code == 422) {
                        authorizationAnalyticsLogger.onOtpValidationFailed()
                    }
                    handleFailure(it)
                }, {
                validationSuccess(it, jwtListener)
            })
        }
    }

    fun logoutFromProfile() {
        // The token is removed at once, while the stored profile, hunter and passport data are
        // cleared on the IO dispatcher.
        htKzAppPreferences.removeJwtToken()
        viewModelScope.launch(Dispatchers.IO) {
            profileRepository.clearProfile()
            hunterRepository.clearHunterForLogout()
            passportRepository.clearPassports()
        }
    }

    private fun validationSuccess(
        model: ValidationSuccessModel?,
        jwtListener: (String) -> Unit
    ) {
        model ?: return
        if (model.success) {
            // The old session is cleared before the new token is saved, so the removal cannot
            // erase the new token.
            logoutFromProfile()
            htKzAppPreferences.setJwtToken(model.token)
            getUserProfileUseCase(UseCase.None()) {
                it.either(::handleFailure) { profileModel: ProfileModel ->
                    userProfileLiveData.value = profileModel
                    val success = if (isOrder) {
                        // Nationality id 1 requires an IIN; any other nationality requires a
                        // passport number instead.
                        val needToShowIin = profileModel.nationality?.id == 1
                        val emptyIin = profileModel.iin.isNullOrBlank()
                        val emptyPassportNumber = profileModel.number.isNullOrBlank()
                        val emptyForm = (if (needToShowIin) emptyIin else emptyPassportNumber)
                            .or(profileModel.payerModel?.firstName.isNullOrBlank())
                            .or(profileModel.payerModel?.secondName.isNullOrBlank())
                            .or(profileModel.sex.isNullOrBlank())
                            .or(profileModel.nationality == null)
                        emptyForm.not()
                    } else
                        profileModel.payerModel?.firstName.isNullOrBlank().not()
                            .and(profileModel.payerModel?.secondName.isNullOrBlank().not())
                    validationSuccessLiveData.value = success
                    // The token reaches the listener only after both LiveData values are set.
                    jwtListener.invoke(model.token)
                }
            }
        } else {
            // A response that reports success as false is treated as a server error with code 0
            // and an empty description.
            handleFailure(Failure.ServerErrorWithDescription(0, ""))
        }
    }
}
