/*
 * Loads the promo codes issued for registration through BonusesViewModel and shows them on a
 * bonus-sharing screen. onViewCreated subscribes to the view model's failure and promo-code
 * streams, requests the codes and shows a progress overlay. When the list arrives, onPromoCodeShow
 * hides the overlay and puts used codes in one list and unused codes in a selectable list. It also
 * shows the earned and total amounts and the count of codes left. The apply button builds a share
 * link for the selected unused code and passes it to DeepLinksManager.
 */
package kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus.bonus_profile

import android.net.Uri
import android.os.Bundle
import android.view.View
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
import kz.dalbera.databinding.FragmentShareBonusByProfileBinding
import kz.dalbera.presentation.adapters.FriendsBonusAdapter
import kz.dalbera.presentation.adapters.PromoCodesAdapter
import kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus.BonusesViewModel
import kz.dalbera.utils.managers.DeepLinksManager
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareBonusWithFriendsByProfileFragment :
    BaseAppFragment<FragmentShareBonusByProfileBinding>(FragmentShareBonusByProfileBinding::inflate) {

    private val viewModel: BonusesViewModel by viewModel()

    private val simpleStorage: HtKzAppPreferences by inject()

    private val deepLinksManager: DeepLinksManager by inject()

    private val currencyTool: CurrencyTool by inject()

    /**
     * Kept as a field so the apply button's click handler can ask the same adapter instance for
     * the current selection.
     */
    private var promoCodeAdapter: PromoCodesAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        failure(viewModel.failure, ::handleFailure)

        observe(viewModel.promoByRegistrationLiveData, ::onPromoCodeShow)

        // The request starts before the overlay is shown; the overlay is hidden again only in
        // onPromoCodeShow.
        viewModel.getPromoByRegistrationSingle()

        showProgress()
    }

    private fun onPromoCodeShow(list: List<PromoByRegistration>?) {
        with(binding) {
            // This is set inside the data callback, so the toolbar back action is only wired once
            // a list has been delivered.
            tbBonus.setNavigationOnClickListener {
                onBackPressed()
            }
            hideProgress()

            rvUsersPromo.adapter =
                FriendsBonusAdapter(
                    list?.filter { it.isUsed == true } ?: emptyList(),
                    currencyTool
                ).apply { isByRegistration = true }

            // A code whose isUsed is null lands in neither list, yet its amount still counts
            // toward the total below.
            val freeCodes = list?.filter {
                it.isUsed == false
            } ?: emptyList()

            // The first unused code is preselected
            freeCodes.apply {
                // Only the first unused code gets isSelected before the adapter is created; an
                // empty list leaves nothing selected.
                if (isNotEmpty())
                    first().apply {
                        isSelected = true
                    }
            }

            promoCodeAdapter = PromoCodesAdapter(freeCodes)
            rvPromoCodes.adapter = promoCodeAdapter

            // Earned amount sums only used codes, so used 1000 and unused 500 give 1000 here and
            // 1500 in the total.
            tvGet.text = (list?.filter { it.isUsed == true }?.sumOf { it.amount }
                ?: 0).makePrice(requireContext(), currencyTool.getCurrencyString())
            tvTotalAmount.text =
                "/" + (list?.sumOf { it.amount } ?: 0).makePrice(
                    requireContext(),
                    currencyTool.getCurrencyString()
                )

            (list?.filter {
                it.isUsed == false
            } ?: emptyList()).apply {
                // size is passed twice: once to pick the plural form and once as the number in the
                // text.
                tvPromoCountLeft.text =
                    resources.getQuantityString(R.plurals.you_have_n_promo, size, size)
            }

            applyButton.onSingleClick {
                // If there is no adapter or no selected bonus, the click does nothing.
                promoCodeAdapter?.getSelectedBonus()?.let {
                    // The link text takes its currency from simpleStorage, while the invitation
                    // text below formats the amount with currencyTool.
                    val link = getString(
                        R.string.share_promo_link,
                        (it.code),
                        it.amount.toString(),
                        simpleStorage.getCurrency()
                    )
                    deepLinksManager.createDynamicLink(
                        link,
                        requireContext(),
                        getString(R.string.bonuses_deeplink_description),
                        "",
                        Uri.parse(getString(R.string.share_langing_htkz_photo)),
                        invitationText = getString(
                            R.string.promo_link_text, (it.code) ?: "",
                            it.amount.makePrice(requireContext(), currencyTool.getCurrencyString())
                        ),
                        utmCampaign = "registration_share"
                    )
                }
            }

        }
    }

    override fun showProgress() {
        binding.progress.root.visible()
    }

    override fun hideProgress() {
        binding.progress.root.gone()
    }

}
