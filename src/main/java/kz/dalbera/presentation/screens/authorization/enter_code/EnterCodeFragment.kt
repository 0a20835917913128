/*
 * Runs the one-time-code step of sign-in. It reads a phone number and a delivery channel from the
 * arguments, shows where the code was sent, and submits the code to EnterCodeViewModel once six
 * characters are in the field. Results come back through observed LiveData: the countdown text,
 * whether resending is allowed, and whether validation succeeded. That last value decides between
 * AuthorizationActivity.authorizationComplete, finishWithData, or the payer-data screen. The
 * countdown starts while resending is disabled, stops on pause, on changing the number or when
 * resending opens, and resumes in onResume.
 */
package kz.dalbera.presentation.screens.authorization.enter_code

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import com.chaos.view.PinView
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.showKeyboard
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.clear
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.FragmentAuthorizationEnterCodeBinding
import kz.dalbera.presentation.model.authorization.AuthChannelsEnum
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.authorization.AuthorizationViewModel
import kz.dalbera.presentation.screens.authorization.analytics.AuthorizationAnalyticsLogger
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnterCodeFragment :
    BaseAppFragment<FragmentAuthorizationEnterCodeBinding>(FragmentAuthorizationEnterCodeBinding::inflate) {

    private val viewModel: EnterCodeViewModel by viewModel()
    private val statisticsTool: StatisticsTool by inject()
    private val authorizationAnalyticsLogger by inject<AuthorizationAnalyticsLogger>()
    private val sharedViewModel: AuthorizationViewModel by activityViewModel()
    /**
     * Lazy, so requireActivity runs only after the fragment is attached; the cast throws
     * ClassCastException under any host other than AuthorizationActivity.
     */
    private val parentActivity by lazy {
        requireActivity() as AuthorizationActivity
    }

    /**
     * Set by setError on a 422 response and reset by clearError, so tapping the code field wipes
     * it only while an error is shown.
     */
    private var isError = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logUnlimited("---EnterCodeFragment->onViewCreated->")

        with(binding) {
            // Autofill is off for the code field, so text arrives only by typing or through
            // onOneTimeCodeReceived.
            ViewCompat.setImportantForAutofill(
                pvOtpCodeEditor,
                View.IMPORTANT_FOR_AUTOFILL_NO,
            )

            // A missing argument becomes an empty string, which still reaches setPhone and the
            // prompt templates.
            val phoneNumber = arguments?.getString("PHONE_NUMBER") ?: ""
            authorizationAnalyticsLogger.setFromWhichCase(sharedViewModel.fromWhichCase)

            failure(viewModel.failure, ::handleFailure)
            // The false branch of onTickControl starts the timer, so the direct
            // onTickControl(false) below starts the first countdown before any LiveData value
            // arrives.
            observe(viewModel.isCanSendNewCode, ::onTickControl)
            observe(viewModel.tickTackLiveData, ::onTickEvent)
            observe(
                viewModel.validationSuccessLiveData,
                ::validationSuccess,
            )

            viewModel.setPhone(phoneNumber)
            // Copied once here; navigateToUserData later reads it to choose its route.
            viewModel.isOrder = parentActivity.isOrder
            onTickControl(false)

            // API 33+ uses the typed getParcelable and older versions the deprecated one with a
            // safe cast; a missing or mismatched value gives null and falls to the SMS text.
            val authChannel =
                arguments?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(
                            "AUTH_CHANNEL",
                            AuthChannelsEnum::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable("AUTH_CHANNEL") as? AuthChannelsEnum
                    }
                }

            // The Telegram and WhatsApp templates are parsed as legacy HTML after the phone is
            // substituted, while the SMS template is used as plain text.
            when (authChannel) {
                AuthChannelsEnum.TELEGRAM ->
                    tvPhoneNumberInfo.text =
                        Html.fromHtml(
                            String.format(getString(R.string.enter_code_from_telegram), phoneNumber),
                            Html.FROM_HTML_MODE_LEGACY,
                        )

                AuthChannelsEnum.WHATSAPP ->
                    tvPhoneNumberInfo.text =
                        Html.fromHtml(
                            String.format(getString(R.string.enter_code_from_whatsapp), phoneNumber),
                            Html.FROM_HTML_MODE_LEGACY,
                        )

                else ->
                    tvPhoneNumberInfo.text =
                        String.format(
                            getString(R.string.enter_code_from_sms),
                            phoneNumber,
                        )
            }
            tvSendNewCode.onSingleClick {
                authorizationAnalyticsLogger.onClickResentCode()
                viewModel.resendCode()
            }

            // afterTextChanged fires on every edit, including setText and clear, but only a length
            // of exactly 6 submits. The success callback stores the token in the activity-scoped
            // view model, so later steps sharing it can read it.
            pvOtpCodeEditor.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // The code is sent as soon as all six digits are entered
                        if (s?.length == 6) {
                            hideKeyboard()
                            showProgress()
                            authorizationAnalyticsLogger.onOtpInputted()
                            viewModel.sendCode(s.toString()) {
                                sharedViewModel.jwtToken = it
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }
                },
            )

            // Outside the error state a tap does nothing here, so a partly typed code is kept.
            pvOtpCodeEditor.onSingleClick {
                if (isError) clearError(pvOtpCodeEditor)
            }

            tvChangeNumber.onSingleClick {
                authorizationAnalyticsLogger.onClickChangeNumber()
                // The timer is stopped before leaving so it does not keep ticking for a screen
                // that is gone.
                viewModel.stopTimer()
                findNavController().navigate(
                    R.id.action_enterCodeFragment_to_enterPhoneFragment,
                    bundleOf("IS_ORDER" to arguments?.getBoolean("IS_ORDER")),
                )
            }
            // The span runs from 0 to the length of the text before the first newline. For
            // example, "Call us\nWe help" colours characters 0 to 7. Text without a newline is
            // coloured whole.
            tvCallManager.apply {
                // Colors the first line of the text
                text =
                    SpannableString(text).apply {
                        setSpan(
                            ForegroundColorSpan(
                                resources.getColor(R.color.black_color, null),
                            ),
                            0,
                            text.split("\n")[0].length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                onSingleClick {
                    parentActivity.openOperatorHelp()
                }
            }
            pvOtpCodeEditor.showKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with stopTimer in onPause, so the countdown runs only while the screen is in
        // front.
        viewModel.resumeTimer()
        statisticsTool.screenViewEvent("Login - 02", "EnterCodeFragment")
    }

    override fun handleFailure(failure: Failure?) {
        // Any failure ends the pending request, so the spinner shown on submit is hidden first.
        hideProgress()
        when (failure) {
            is Failure.ServerErrorWithDescription -> {
                // Error code 0 closes the screen after the dialog
                if (failure.code == 0) {
                    // Only a described server error with code 0 closes the screen, once its dialog
                    // is confirmed; every other failure takes the base handling.
                    showDialog(getServerErrorModel(failure)) {
                        hideDialog()
                        onBackPressed()
                    }
                } else super.handleFailure(failure)
            }

            else -> super.handleFailure(failure)
        }
    }

    override fun onServerError(errorModel: ErrorModel) = binding.run {
        // 422: the entered code is wrong
        if (errorModel.errorCode == 422) {
            setError(pvOtpCodeEditor)
        } else {
            tvSendNewCode.gone()
            tvCallManager.visible()
            showDialog(errorModel) {
                hideDialog()
            }
        }
    }

    override fun onConnectionError(errorModel: ErrorModel) = binding.run {
        // On confirm, the request is retried only if the field still holds six characters;
        // otherwise the dialog just closes.
        showDialog(errorModel) {
            val code = pvOtpCodeEditor.text.toString()
            if (code.length == 6) {
                viewModel.sendCode(code) {
                    sharedViewModel.jwtToken = it
                }
            }
            hideDialog()
        }
    }

    private fun onTickEvent(time: String?) {
        // Null ticks are ignored and the previous text stays.
        time ?: return
        binding.tvSendNewCode.text =
            String.format(getString(R.string.new_code_available_after), time)
    }

    private fun onTickControl(canSendNewCode: Boolean?) = with(binding) {
        // Null counts as false. When enabled, the timer stops and the label switches to the resend
        // text; when disabled, the timer starts and the label text comes from onTickEvent.
        if (canSendNewCode == true) {
            viewModel.stopTimer()
            statisticsTool.screenViewEvent("Login - 03", "EnterCodeFragment")
            tvSendNewCode.isEnabled = true
            tvSendNewCode.alpha = 1f
            tvSendNewCode.text = getString(R.string.send_new_code)
        } else {
            viewModel.startTimer()
            tvSendNewCode.isEnabled = false
            tvSendNewCode.alpha = 0.5f
        }
    }

    private fun validationSuccess(success: Boolean?) {
        hideProgress()
        // The spinner is hidden even for a null value, which then does nothing else.
        success ?: return

        if (success) {
            logLogin()
            val userPRofile = viewModel.userProfileLiveData.value

            parentActivity.authorizationComplete(
                bundleOf(
                    "key_user_profile" to userPRofile,
                    "key_payer_model" to userPRofile?.payerModel,
                ).apply {
                    // putAll runs after the two profile entries, so an argument with the same key
                    // replaces them.
                    putAll(arguments)
                },
            )
        } else {
            navigateToUserData()
        }
    }

    private fun logLogin() {
        val userProfile = viewModel.userProfileLiveData.value
        // An empty string is used when there is no profile or crmId.
        statisticsTool.setUserId(requireActivity(), userProfile?.crmId ?: "")
        authorizationAnalyticsLogger.onLoginSuccess()
    }

    private fun navigateToUserData() {
        viewModel.stopTimer()

        // Finishes with data when getUserIin returns a non-empty value or when this is not an
        // order. For example, isOrder false finishes whatever the IIN is, while isOrder true with
        // a null IIN goes to the payer-data screen.
        if (htKzAppPreferences.getUserIin()?.isNotEmpty() == true || !viewModel.isOrder) {
            logLogin()
            val userPRofile = viewModel.userProfileLiveData.value
            parentActivity.finishWithData(
                bundleOf(
                    "key_user_profile" to viewModel.userProfileLiveData.value,
                    "key_payer_model" to userPRofile?.payerModel,
                ).apply {
                    // The caller's extras go back too, e.g. the promo code of the welcome bonus
                    // (request 151), as on the complete-profile path.
                    putAll(arguments)
                },
            )
        } else {
            findNavController().navigate(
                R.id.action_enterCodeFragment_to_payer_data_fragment,
                bundleOf("PHONE_NUMBER" to viewModel.getPhone()),
            )
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopTimer()
    }

    private fun setError(pinView: PinView) {
        statisticsTool.screenViewEvent("Wrong - Code", "EnterCodeFragment")
        binding.tvErrorMessage.visible()
        // The flag is what lets the next tap on the field call clearError.
        isError = true
        pinView.setLineColor(
            requireContext().getColor(
                R.color.pink_56_color,
            ),
        )
    }

    private fun clearError(pinView: PinView) {
        isError = false
        binding.tvErrorMessage.gone()
        // Clearing the field fires afterTextChanged with length 0, which submits nothing.
        pinView.clear()
        pinView.setLineColor(
            requireContext().getColor(
                R.color.primaryBlue_op_40,
            ),
        )
    }

    override fun showProgress() = binding.run {
        progressBar.root.visible()
    }

    override fun hideProgress() = binding.run {
        progressBar.root.gone()
    }

    /**
     * Puts a received one-time code into the code field.
     */
    fun onOneTimeCodeReceived(code: String) {
        // setText triggers the TextWatcher, so a six-character code is submitted at once without
        // any typing.
        binding.pvOtpCodeEditor.setText(code)
    }
}
