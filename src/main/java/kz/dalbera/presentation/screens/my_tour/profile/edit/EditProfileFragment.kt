/*
 * Lets the user edit a profile passed in the fragment arguments and sends the update through
 * EditProfileViewModel. The fragment fills the fields from that profile, attaches validators and
 * text listeners, and keeps the submit button enabled only while every field passes
 * validateFields. A successful update comes back through userProfileUpdatedLiveData and is
 * returned to the calling activity as the result. A connection failure shows a dialog whose action
 * checks the fields again and resends the same values.
 */
package kz.dalbera.presentation.screens.my_tour.profile.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.hideKeyboard
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.isEmpty
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.passDataForResult
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.databinding.FragmentProfileEditBinding
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.utils.tools.validateEmail
import kz.dalbera.utils.tools.validateLength
import kz.dalbera.view.listeners.MaskWatcher
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.listeners.toPhoneNumber
import kz.dalbera.view.widgets.DesignEditText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileFragment :
    BaseAppFragment<FragmentProfileEditBinding>(FragmentProfileEditBinding::inflate) {

    private val viewModel by viewModel<EditProfileViewModel>()
    private val statisticsTool by inject<StatisticsTool>()
    private val dateTool by inject<DateTool>()

    /**
     * Holds the email, first-name and last-name inputs; it is assigned in onViewCreated before any
     * listener that calls validateFields is attached, so it is always initialised when
     * validateFields runs.
     */
    private lateinit var allField: MutableList<DesignEditText>

    companion object {
        // Serves as the argument key for the incoming profile and as the extra key for the updated
        // profile handed back in the result.
        const val USER_PROFILE = "user_profile"
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding

        failure(viewModel.failure, ::handleFailure)

        observe(viewModel.userProfileUpdatedLiveData, ::updatedUserProfile)

        val userProfile: ProfileModel? = arguments?.getParcelable(USER_PROFILE)

        // Runs before the text-change listeners are attached, so filling the fields here does not
        // call validateFields before allField exists.
        fillFields(userProfile)

        allField = mutableListOf(
            binding.tilEmailEditProfile,
            binding.tilCustomerFirstNameEditProfile,
            binding.tilCustomerLastNameEditProfile
        )

        // Each name needs at least 2 characters; the same count goes into the error text through
        // R.string.min_count_mask.
        binding.tilCustomerFirstNameEditProfile.validate(
            mainInputValidator = { it.validateLength(2) },
            errorMessageInputResult = getString(R.string.min_count_mask, 2)
        )

        binding.tilCustomerLastNameEditProfile.validate(
            mainInputValidator = { it.validateLength(2) },
            errorMessageInputResult = getString(R.string.min_count_mask, 2)
        )

        binding.tilEmailEditProfile.validate(
            mainInputValidator = { it.validateEmail() },
            errorMessageInputResult = getString(R.string.incorrect_email)
        )

        // Instead of editing the phone here, this closes the host activity with RESULT_OK and a
        // "key_open_help" extra set to true, leaving the caller to act on it.
        binding.tvEditProfileChangePhone.onSingleClick {
            requireActivity().apply {
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply { putExtra("key_open_help", true) }
                )
                finish()
            }
        }

        binding.btnEditProfileSubmit.onSingleClick {
            // Taking focus moves it off the field being edited, so that field's focus-loss
            // handling runs before isEnabled is read.
            binding.btnEditProfileSubmit.requestFocus()
            if (binding.btnEditProfileSubmit.isEnabled) {
                showProgress()
                // The birthday is sent as YYYY_MM_DD_DASH converted from DD_MM_YYYY_DASH; if
                // convertToAnotherFormat returns null, the raw field text is sent unchanged.
                viewModel.updateUserProfile(
                    binding.etEmailEditProfile.text.toString(),
                    binding.etCustomerFirstNameEditProfile.text.toString(),
                    binding.etCustomerLastNameEditProfile.text.toString(),
                    phone = binding.tvEditProfilePhoneNumber.text.toString(),
                    birthDay = binding.etBirthday.text.toString().convertToAnotherFormat(
                        dateTool = dateTool,
                        curPattern = DateTool.DatePattern.DD_MM_YYYY_DASH,
                        resPattern = DateTool.DatePattern.YYYY_MM_DD_DASH
                    ) ?: binding.etBirthday.text.toString()
                )
            }
        }

        // Any edit to the three required fields updates the submit button's enabled state.
        allField.forEach { designEditText ->
            designEditText.editText?.addTextChangedListener {
                validateFields()
            }
        }

        // The birthday can only be entered while the profile has none; otherwise fillFields has
        // already shown it as read-only.
        if (userProfile?.birthday.isNullOrBlank()) {
            // The mask "__/__/____" is 10 characters long, which is the length that validateFields
            // and the focus check below treat as a complete date.
            val inputDateMaskWatcher = MaskWatcher.DateInputMaskWatcher("__/__/____", '/')
            inputDateMaskWatcher.onObserveCallback = {
                validateFields()
            }
            inputDateMaskWatcher.isActualBefore = true
            inputDateMaskWatcher.attachTo(binding.tilBirthday)

            // When focus leaves the birthday field, text shorter than 10 characters, such as
            // "12/05/19", gets the R.string.incorrect_data error.
            binding.tilBirthday.editText?.setOnFocusChangeListener { _, focused ->
                if (!focused) {
                    binding.tilBirthday.validationFocus(
                        binding.tilBirthday.editText?.text,
                        { it.validateLength(10) },
                        getString(R.string.incorrect_data),
                        { true },
                        null
                    )
                }
            }

            binding.tilBirthday.editText?.addTextChangedListener {
                validateFields()
            }
        }

        binding.dateInformation.onSingleClick {
            binding.infoAboutDate.apply {
                // Each click toggles the date hint between shown and hidden.
                visibility = if (binding.infoAboutDate.isVisible) View.GONE else View.VISIBLE
            }
            // Any later touch on the root layout hides the hint; returning false lets the touch
            // continue, so the root's own click handler still clears focus.
            binding.rlRootEditProfile.setOnTouchListener { _, _ ->
                binding.infoAboutDate.gone()
                false
            }
        }

        binding.phone.onSingleClick {
            // ACTION_DIAL only opens the dialer with the shown number already filled in; the user
            // still has to place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + binding.phone.text)
            startActivity(intent)
        }

        // Для сброса фокуса
        binding.rlRootEditProfile.onSingleClick {
            binding.rlRootEditProfile.hideKeyboard()
            allField.forEach { it.clearFocus() }
            binding.tilBirthday.clearFocus()
        }

        // При нажатии на кнопку фокус переходит на неё
        binding.btnEditProfileSubmit.setOnTouchListener { v, _ ->
            v.requestFocus()
            // Returning false lets the normal click handling and onSingleClick run after focus is
            // taken.
            false
        }

        // Sets the button's starting state from the pre-filled values before the user edits
        // anything.
        validateFields()
    }

    override fun onResume() {
        super.onResume()

        // Logs a screen view on every resume, including when the user returns to this screen.
        statisticsTool.screenViewEvent("Profile - Info", "EditProfileFragment")
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        val binding = this.binding

        hideProgress()
        showDialog(
            errorModel = errorModel
        ) {
            // Validates the fields again before retrying, because they may have changed while the
            // dialog was open; the request is resent only if the button is still enabled.
            validateFields()
            if (binding.btnEditProfileSubmit.isEnabled) {
                viewModel.updateUserProfile(
                    binding.etEmailEditProfile.text.toString(),
                    binding.etCustomerFirstNameEditProfile.text.toString(),
                    binding.etCustomerLastNameEditProfile.text.toString(),
                    phone = binding.tvEditProfilePhoneNumber.text.toString(),
                    birthDay = (binding.etBirthday.text.toString().convertToAnotherFormat(
                        dateTool = dateTool,
                        curPattern = DateTool.DatePattern.DD_MM_YYYY_DASH,
                        resPattern = DateTool.DatePattern.YYYY_MM_DD_DASH
                    ) ?: binding.etBirthday.text.toString())
                )
            }
            hideDialog()
        }
    }

    /**
     * A null profile is ignored, so the screen is left as it was.
     */
    private fun updatedUserProfile(userProfile: ProfileModel?) {
        userProfile?.let { user ->
            val resultIntent = Intent().putExtra(
                USER_PROFILE,
                user.apply {
                    // Copies the bonuses from the profile that opened this screen onto the updated
                    // profile before it is returned.
                    this.bonuses = arguments?.getParcelable<ProfileModel>(USER_PROFILE)?.bonuses
                }
            )

            hideProgress()
            // Hands back the updated profile under EditProfileActivity's request code, then closes
            // the screen.
            requireActivity().passDataForResult(
                Activity.RESULT_OK,
                EditProfileActivity.REQUEST_CODE,
                resultIntent
            )
            requireActivity().finish()
        }
    }

    private fun fillFields(userProfile: ProfileModel?) {
        userProfile?.let { profile ->
            binding.tvEditProfilePhoneNumber.setText(profile.phone.toPhoneNumber("_____ ___-__-__", '_'))
            binding.etCustomerFirstNameEditProfile.setText(profile.firstName.orEmpty())
            binding.etCustomerLastNameEditProfile.setText(profile.secondName.orEmpty())
            binding.etEmailEditProfile.setText(profile.email)

            // дата рождения
            if (profile.birthday.isNullOrBlank().not()) {
                // With a stored birthday, a null keyListener blocks typing and clearing the
                // filters stops them trimming or rejecting the date text set below.
                binding.etBirthday.keyListener = null
                binding.etBirthday.filters = emptyArray()
                binding.etBirthday.setText(
                    profile.birthday?.let {
                        // A stored "1990-02-01" in YYYY_MM_DD_DASH is shown as "01-02-1990" in
                        // DD_MM_YYYY_DASH.
                        it.convertToAnotherFormat(
                            dateTool = dateTool,
                            curPattern = DateTool.DatePattern.YYYY_MM_DD_DASH,
                            resPattern = DateTool.DatePattern.DD_MM_YYYY_DASH
                        )
                    }
                )
                // The field is also disabled, so a stored birthday cannot be edited, and the extra
                // date text is hidden.
                binding.etBirthday.isEnabled = false
                binding.additionalyDateText.gone()
            }
        }
    }

    private fun validateFields() {
        binding.btnEditProfileSubmit.apply {
            // The checks run in order: any invalid required field disables the button, then any
            // empty one does, and otherwise the birthday decides. A birthday of 10 characters such
            // as "12/05/1990" or an empty field enables it, while "12/05" keeps it disabled.
            isEnabled = when {
                allField.any { it.isValid.not() } -> false
                allField.any { it.checkEmpty() } -> false
                else -> {
                    (binding.tilBirthday.editText?.text?.length == 10) ||
                        binding.tilBirthday.editText?.isEmpty() == true
                }
            }
        }
    }

    override fun showProgress() {
        super.showProgress()
        // Also shows the fragment's own progress overlay as well as the base class's progress
        // handling.
        binding.progress.root.visible()
    }

    override fun hideProgress() {
        super.hideProgress()
        // Hides that overlay again together with the base class's progress handling.
        binding.progress.root.gone()
    }
}
