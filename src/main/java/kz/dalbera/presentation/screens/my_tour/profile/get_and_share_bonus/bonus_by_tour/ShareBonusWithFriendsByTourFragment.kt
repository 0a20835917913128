/*
 * Shows a user's promo codes in two lists, codes friends have already used and codes still free to
 * share, and lets the user share a selected free code as a dynamic link. When the view is created,
 * the fragment subscribes to the view model's failure and promo-code streams. It then asks for
 * either the codes of one tour or the general list. Each result hides the progress view and
 * rebuilds both lists and the share button handler.
 */
package kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus.bonus_by_tour

import android.net.Uri
import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.extention.observe
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.promo_code.PromoByRegistration
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentShareBonusByTourBinding
import kz.dalbera.presentation.adapters.FriendsBonusAdapter
import kz.dalbera.presentation.adapters.PromoCodesAdapter
import kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus.BonusesViewModel
import kz.dalbera.utils.managers.DeepLinksManager
import kz.dalbera.view.listeners.onSingleClick

class ShareBonusWithFriendsByTourFragment : BaseAppFragment<FragmentShareBonusByTourBinding>(FragmentShareBonusByTourBinding::inflate) {

    private val viewModel by viewModel<BonusesViewModel>()
    private val simpleStorage: HtKzAppPreferences by inject()
    private val deepLinksManager: DeepLinksManager by inject()
    private val currencyTool: CurrencyTool by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the load request, so the result of that request reaches
        // onPromoCodeShow.
        failure(viewModel.failure, ::handleFailure)
        observe(viewModel.promoByTourPackagesLiveData, ::onPromoCodeShow)
        // A missing arguments bundle or flag falls through to the general list; if the flag is set
        // but the id key is absent, Bundle.getInt returns 0 and tour 0 is requested.
        if (arguments?.getBoolean("from_tour_flag") == true) {
            arguments?.getInt("KEY_TOUR_ID_INT")?.let {
                viewModel.getBonusesByTour(it)
            }
        } else {
            viewModel.getPromoByTourPackagesSingle()
        }
        showProgress()
    }

    /**
     * Runs on every emission. A null list hides both sections.
     */
    private fun onPromoCodeShow(promoCodes: List<PromoByRegistration>?) {
        binding.tbBonus.setNavigationOnClickListener {
            onBackPressed()
        }
        hideProgress()
        // Codes whose isUsed is null are shown in neither list.
        val usedCodes = promoCodes?.filter { it.isUsed == true }
        if (usedCodes.isNullOrEmpty().not()) {
            binding.textView7.visible()
            binding.rvUsersPromo.visible()
            binding.rvUsersPromo.adapter =
                FriendsBonusAdapter(promoCodes?.filter { it.isUsed == true } ?: emptyList(), currencyTool)
        } else {
            binding.textView7.gone()
            binding.rvUsersPromo.gone()
        }
        val freeCodes = promoCodes?.filter { it.isUsed == false }
        if (freeCodes.isNullOrEmpty().not()) {
            binding.tvPromoCodes.visible()
            binding.rvPromoCodes.visible()
            // The first unused promo code is preselected for sharing
            if (freeCodes?.isNotEmpty() == true) {
                freeCodes.first().isSelected = true
            }
            // This filter builds a new list but holds the same objects as freeCodes, so the
            // isSelected flag set above is already on the adapter's first item.
            val adapter = promoCodes?.filter { it.isUsed == false }?.let { PromoCodesAdapter(it) }
            binding.applyButton.onSingleClick {
                // The selected code is looked up when the button is clicked, not when the handler
                // is attached. If no item is selected, the click does nothing.
                val item = adapter?.list?.firstOrNull { (it as PromoByRegistration).isSelected } as? PromoByRegistration
                if (item != null) {
                    // The link text uses the stored currency, while the invitation text formats
                    // the amount with CurrencyTool's currency string.
                    deepLinksManager.createDynamicLink(
                        getString(
                            R.string.share_promo_link,
                            item.code,
                            item.amount.toString(),
                            simpleStorage.getCurrency()
                        ),
                        requireContext(),
                        getString(R.string.bonuses_deeplink_description),
                        "",
                        Uri.parse(getString(R.string.share_langing_htkz_photo)),
                        invitationText = getString(
                            R.string.promo_link_text,
                            item.code ?: "",
                            item.amount.makePrice(requireContext(), currencyTool.getCurrencyString())
                        ),
                        utmCampaign = "mytour_share"
                    )
                }
            }
            binding.rvPromoCodes.adapter = adapter
        } else {
            binding.tvPromoCodes.gone()
            binding.rvPromoCodes.gone()
        }
    }

    override fun showProgress() {
        binding.progress.root.visible()
    }

    override fun hideProgress() {
        binding.progress.root.gone()
    }
}
