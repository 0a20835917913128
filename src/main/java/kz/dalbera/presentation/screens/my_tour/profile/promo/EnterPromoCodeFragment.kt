package kz.dalbera.presentation.screens.my_tour.profile.promo

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.data.network.model.bonuses.ApplyBonusModel
import kz.dalbera.databinding.FragmentEnterPromoCodeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Start destination of EnterPromoActivity: the user types a promo or bonus code and applies it.
 * A code handed to the activity (bonus link, welcome bonus) is put in and applied at once.
 */
class EnterPromoCodeFragment :
    BaseAppFragment<FragmentEnterPromoCodeBinding>(FragmentEnterPromoCodeBinding::inflate) {

    private val viewModel by viewModel<EnterPromoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            promoToolbar.setNavigationOnClickListener { activity?.finish() }
            // Nothing to apply until a code is typed; a new edit clears the last refusal.
            applyButton.isEnabled = false
            promoCodeET.doAfterTextChanged {
                applyButton.isEnabled = !it.isNullOrBlank()
                promoCodeInputLayout.error = null
            }
            applyButton.setOnClickListener { applyPromoCode() }
        }

        observe(viewModel.applyResponse, ::onPromoApplied)
        failure(viewModel.failure, ::handleFailure)

        if (savedInstanceState == null) {
            activity?.intent?.getStringExtra("key_bonus_model")?.takeIf { it.isNotBlank() }?.let {
                binding.promoCodeET.setText(it)
                applyPromoCode()
            }
        }
    }

    private fun applyPromoCode() {
        val promoCode = binding.promoCodeET.text?.toString()?.trim().orEmpty()
        if (promoCode.isEmpty()) return
        hideKeyboard()
        showProgress()
        binding.applyButton.isEnabled = false
        viewModel.applyPromoCode(promoCode)
    }

    private fun onPromoApplied(model: ApplyBonusModel?) {
        model ?: return
        hideProgress()
        // BonusAppliedSuccessFragment shows these and returns them to the caller as RESULT_OK.
        findNavController().navigate(
            R.id.action_enterPromoCodeFragment_to_bonusAppliedSuccessFragment,
            bundleOf("amount" to model.amount, "currency" to model.currency)
        )
    }

    override fun handleFailure(failure: Failure?) {
        hideProgress()
        binding.applyButton.isEnabled = !binding.promoCodeET.text.isNullOrBlank()
        // A refused code (422) is shown under the field; other failures get the usual dialogs.
        if (failure is Failure.ServerErrorWithDescription && failure.code == 422) {
            binding.promoCodeInputLayout.error = failure.message
        } else {
            super.handleFailure(failure)
        }
    }

    override fun showProgress() = binding.progressBar.root.visible()

    override fun hideProgress() = binding.progressBar.root.gone()
}
