/*
 * Confirms an applied bonus. It hands its own arguments back to the hosting activity as an OK
 * result, shows the amount and currency in a formatted message, and lets both the toolbar and the
 * continue button close the activity.
 */
package kz.dalbera.presentation.screens.my_tour.profile.promo.success

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import kz.dalbera.R
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.FragmentBonusesAppliedSuccessBinding

class BonusAppliedSuccessFragment :
    BaseAppFragment<FragmentBonusesAppliedSuccessBinding>(FragmentBonusesAppliedSuccessBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.apply {
            val data = Intent()
            // An empty bundle stands in when there are no arguments, so the result intent is still
            // set.
            data.putExtras(arguments ?: Bundle())
            setResult(Activity.RESULT_OK, data)
        }
        // A missing "amount" reads as 0, and a missing currency becomes an empty string.
        arguments?.let { bundle ->
            setupAmount(bundle.getInt("amount"), bundle.getString("currency").orEmpty())
        }
        binding.apply {
            bonusAppliedToolbar.setNavigationOnClickListener { activity?.finish() }
            continueButton.setOnClickListener { activity?.finish() }
        }
    }

    private fun setupAmount(amount: Int, currency: String) {
        binding.bonusAppliedTV.text = java.lang.String.format(
            getString(R.string.bonus_applied_format),
            NumericTool.getPriceFormat(requireContext(), currency).format(amount)
        )
    }
}
