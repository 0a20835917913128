/*
 * Drives the phone-entry step of sign-in: a country-code dropdown filled from PhoneViewModel, a
 * masked number field whose length limit follows the chosen code, and links for the privacy and
 * policy text. LiveData observers move view-model results into codesReceived, currentCodeChanged,
 * openEnterCodeScreen and the failure handler. The submit button joins the code and the number and
 * strips PHONE_REGEX matches before sending. A successful send navigates to code entry and carries
 * the number, the auth channel and this fragment's own arguments; any other result shows a server
 * error.
 */
package kz.dalbera.presentation.screens.authorization.enter_phone

import android.os.Bundle
import android.text.InputFilter
import android.text.util.Linkify
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import java.util.regex.Pattern
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.extension.showKeyboard
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.unknown.PhoneCodeModel
import kz.dalbera.databinding.FragmentAuthorizationEnterPhoneBinding
import kz.dalbera.presentation.model.authorization.ClientsAuthenticationStateModel
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.screens.authorization.AuthorizationViewModel
import kz.dalbera.presentation.screens.authorization.analytics.AuthorizationAnalyticsLogger
import kz.dalbera.presentation.screens.authorization.enter_phone.analytics.EnterPhoneAnalyticsLogger
import kz.dalbera.presentation.screens.authorization.enter_phone.state.EnterPhoneUiState
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.MaskWatcher
import kz.dalbera.view.listeners.SingleClickMovementMethod
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnterPhoneFragment :
    BaseAppFragment<FragmentAuthorizationEnterPhoneBinding>(FragmentAuthorizationEnterPhoneBinding::inflate) {
    /**
     * Set true in onResume. The link listener returns false for the first link tap after each
     * resume and true for every later tap until the next resume.
     */
    private var isClickEnable: Boolean = false

    /**
     * Held so currentCodeChanged can detach the old watcher before attaching a new one; without
     * this, masks from earlier codes would stack on the field.
     */
    private var textWatcher: MaskWatcher.PhoneMaskWatcher? = null

    private val sharedViewModel: AuthorizationViewModel by activityViewModel()

    private val viewModel: PhoneViewModel by viewModel()

    private val statisticsTool: StatisticsTool by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val authorizationAnalyticsLogger: AuthorizationAnalyticsLogger by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val enterPhoneAnalyticsLogger: EnterPhoneAnalyticsLogger by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    
    /**
     * Computed once from the same mask passed to PhoneMaskWatcher, and added to the digit limit in
     * currentCodeChanged.
     */
    private val defMaskCount = MaskWatcher.countDefLength("_____ ___-__-__", '_')

    override fun subscribeToObservables() {
        // collectLatest cancels an unfinished handleUiState when a newer state arrives.
        viewLifecycleOwner.launchRepeatWhenCreated {
            viewModel.uiState.collectLatest(::handleUiState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Only an explicit true for IS_ORDER swaps the subtitle; a missing argument keeps the
            // layout default.
            arguments?.getBoolean("IS_ORDER", false)?.let {
                if (it)
                    tvSubTitleAuthorization.setText(R.string.order_login_please)
            }

            // Observers are attached first, then the code list is requested from the view model.
            this@EnterPhoneFragment.failure(viewModel.failure, ::handleFailure)
            this@EnterPhoneFragment.observe(viewModel.phoneCodeListLiveData, ::codesReceived)
            this@EnterPhoneFragment.observe(viewModel.successSendPhoneLiveData, ::openEnterCodeScreen)
            this@EnterPhoneFragment.observe(viewModel.currentPhoneCodeLiveData, ::currentCodeChanged)
            viewModel.getPhoneCodes()

            ViewCompat.setImportantForAutofill(etPhoneNumber, View.IMPORTANT_FOR_AUTOFILL_NO)
            etPhoneCode.isLongClickable = false
            etPhoneCode.setTextIsSelectable(false)
            etPhoneCode.onSingleClick { etPhoneCode.showDropDown() }
            etPhoneCode.setOnItemClickListener { _, _, position, _ ->
                viewModel.setCurrentCode(etPhoneCode.adapter.getItem(position).toString())
            }
            // The default model fills the dropdown and the mask at once, so the field works before
            // the server list arrives.
            codesReceived(listOf(Const.PhoneEnter.DEFAULT_PHONE_MODEL))
            currentCodeChanged(Const.PhoneEnter.DEFAULT_PHONE_MODEL)

            etPhoneNumber.isLongClickable = false
            etPhoneNumber.setTextIsSelectable(false)

            btnAuthorizationSubmit.setDebounceClickListener(500) { sendPhone() }
            val privacyText = resources.getString(R.string.privacy_text)
            val policyText = resources.getString(R.string.policy_text)
            // The resource text is compiled as a regex, so any regex metacharacters in a
            // translation change what gets linked.
            val privacy = Pattern.compile(privacyText)
            val policy = Pattern.compile(policyText)
            tvPrivacyPolicyAuthorization.movementMethod =
                SingleClickMovementMethod().apply {
                    onLinkClickListener = { _, _ ->
                        if (isClickEnable) {
                            isClickEnable = false
                            false
                        } else
                            true
                    }
                }
            // Each matched span becomes a link whose URL is the scheme, a colon and the matched
            // text; the movement method above intercepts taps on it.
            Linkify.addLinks(tvPrivacyPolicyAuthorization, privacy, "${getString(R.string.privacy_scheme)}:")
            Linkify.addLinks(tvPrivacyPolicyAuthorization, policy, "${getString(R.string.policy_scheme)}:")
            logUnlimited("---EnterPhoneFragment->onViewCreated->hash=${this@EnterPhoneFragment.hashCode()}")
            val fromWhichCase = sharedViewModel.fromWhichCase
            enterPhoneAnalyticsLogger.logScreenAppeared(fromWhichCase.value)
            authorizationAnalyticsLogger.setFromWhichCase(fromWhichCase)
        }
    }

    /**
     * Switches to the main dispatcher because the binding's views are touched.
     */
    private suspend fun handleUiState(uiState: EnterPhoneUiState) = withContext(dispatchers.main) {
        binding.containerProgressBar.isVisible = uiState.isLoading
    }

    private fun sendPhone() {
        binding.etPhoneNumber.clearFocus()
        authorizationAnalyticsLogger.onClickLoginContinue()
        // Code and number are joined with one space before the PHONE_REGEX cleanup, so both parts
        // reach the view model as a single string.
        viewModel.sendValidPhone(
            "${binding.etPhoneCode.text} ${binding.etPhoneNumber.text}".replace(Const.PhoneEnter.PHONE_REGEX, "")
        )
    }

    override fun onResume() {
        super.onResume()
        isClickEnable = true
        statisticsTool.screenViewEvent("Login - 01", "EnterPhoneFragment")
    }

    private fun currentCodeChanged(model: PhoneCodeModel?) {
        if (model != null) {
            authorizationAnalyticsLogger.setCountryCode("+${model.code}")
            // Limit is the national digit count plus defMaskCount. For example, totalLength 11
            // with code 7 gives 11 - 1 = 10 digits, plus defMaskCount.
            binding.etPhoneNumber.filters =
                arrayOf(InputFilter.LengthFilter(model.totalLength - model.code.toString().length + defMaskCount))
            binding.etPhoneNumber.requestFocus()
            // Removing the previous watcher first means only the mask for the current code formats
            // input.
            textWatcher?.let { binding.etPhoneNumber.removeTextChangedListener(it) }
            textWatcher =
                MaskWatcher.PhoneMaskWatcher(
                    "_____ ___-__-__",
                    '_',
                    model.totalLength - model.code.toString().length
                )
            binding.etPhoneNumber.addTextChangedListener(textWatcher)
            // Setting the text again runs the new watcher over digits already typed, then the
            // cursor moves to the end. An empty field is left alone.
            if (!binding.etPhoneNumber.text.isNullOrBlank()) {
                binding.etPhoneNumber.setText(binding.etPhoneNumber.text)
                binding.etPhoneNumber.setSelection(binding.etPhoneNumber.length())
            }
        }
    }

    private fun codesReceived(list: List<PhoneCodeModel>?) {
        if (list != null) {
            binding.etPhoneCode.also { textView ->
                val mutableList = list.map { "+${it.code}" }
                // The first code becomes the visible selection; an empty list makes first() throw.
                binding.etPhoneCode.setText(mutableList.first())
                val adapter = ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_list_item_1, ArrayList(mutableList)
                )
                textView.setAdapter(adapter)
            }
            // Raises the keyboard each time a code list arrives, including the default list set in
            // onViewCreated.
            binding.etPhoneNumber.showKeyboard()
        }
    }

    override fun onServerError(errorModel: ErrorModel) {
        super.onServerError(errorModel)
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        // The retry repeats whichever step failed: it reloads codes if none are loaded yet,
        // otherwise it resends the phone, then closes the dialog.
        showDialog(errorModel) {
            if (viewModel.phoneCodeListLiveData.value.isNullOrEmpty()) viewModel.getPhoneCodes()
            else sendPhone()
            hideDialog()
        }
    }

    private fun openEnterCodeScreen(phoneModel: ClientsAuthenticationStateModel?) {
        // Only success == true navigates; a null model or false success falls through to the
        // generic server error.
        if (phoneModel?.success == true) {
            findNavController().navigate(
                R.id.action_enterPhoneFragment_to_enterCodeFragment,
                bundleOf(
                    "IS_ORDER" to arguments?.getBoolean("IS_ORDER"),
                    PHONE_NUMBER to binding.etPhoneCode.text.toString() + " " + binding.etPhoneNumber.text.toString(),
                    AUTH_CHANNEL to phoneModel.authChannel
                ).also {
                    // putAll runs after the explicit entries, so any same-named keys in the
                    // incoming arguments, such as IS_ORDER, overwrite the values set above.
                    arguments?.let { bundle ->
                        it.putAll(bundle)
                    }
                })
        } else onServerError(getServerErrorModel(Failure.ServerError))
    }

    /**
     * Keys for the navigation bundle built in openEnterCodeScreen.
     */
    companion object {
        const val AUTH_CHANNEL = "AUTH_CHANNEL"
        const val PHONE_NUMBER = "PHONE_NUMBER"
    }
}
