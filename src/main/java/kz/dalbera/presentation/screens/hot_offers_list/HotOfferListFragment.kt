/*
 * Shows a list of hot tour offers that is loaded in one of three ways, picked from the fragment
 * arguments: by offer id, by slug, or by departure city and destination country. onViewCreated
 * reads the arguments, wires the view model's LiveData to handlers, puts a one-item skeleton in
 * the list and starts the matching request. handleToursData then swaps the skeleton for the real
 * adapter. Picking a tour opens HotHotelsListActivity behind a flag that onResume resets, and a
 * connection error shows a stub whose retry repeats the request that fits the arguments.
 */
package kz.dalbera.presentation.screens.hot_offers_list

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.common.intent.SelectedHotTourDataParcelable
import kz.dalbera.data.network.model.search.hot.HotTourOfferModel
import kz.dalbera.databinding.FragmentHotOffersListBinding
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.adapters.ToursOffersListAdapter
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.presentation.screens.hot_hotels_list.HotHotelsListActivity
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotOfferListFragment : BaseAppFragment<FragmentHotOffersListBinding>(
    FragmentHotOffersListBinding::inflate
),
    ToursOffersListAdapter.TourListActionListener {

    /**
     * Built in onCreate because it needs the view model's currency logo value, and onViewCreated
     * assumes it already exists.
     */
    private lateinit var tourOffersListAdapter: ToursOffersListAdapter
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val viewModel: HotOfferListViewModel by viewModel()
    /**
     * Cleared after a tour screen is launched and set again in onResume, so repeated taps start at
     * most one activity per visit.
     */
    private var isEnableClick = true
    private val statisticsTool: StatisticsTool by inject()
    /**
     * Stays -1 when no city is given; the stored ids are reused for next-page requests and for
     * retry.
     */
    private var fromCityId: Int = -1
    private var toCountryId: Int = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tourOffersListAdapter = ToursOffersListAdapter(
            this,
            imageUrlProviderTool,
            viewModel.getAppCurrencyLogoValue()
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logUnlimited("---HotOfferListFragment->onViewCreated->")
        super.onViewCreated(view, savedInstanceState)

        val dataFromIntent = arguments?.let {
            // API 33 and above use the typed getParcelable, while older versions use the
            // deprecated form; both read the same key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "SelectedHotTourDataParcelable",
                    SelectedHotTourDataParcelable::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<SelectedHotTourDataParcelable>("SelectedHotTourDataParcelable")
            }
        }

        logUnlimited("---HotOfferListFragment->onViewCreated->dataFromIntent=$dataFromIntent")
        binding.backBtn.onSingleClick {
            requireActivity().onBackPressed()
        }
        observe(viewModel.toursDataList, ::handleToursData)
        observe(viewModel.updateTitleLiveData, ::handelTitleName)
        failure(viewModel.failure, ::handleFailure)

        // The title is written here only when both names are non-blank; otherwise it comes only
        // from the view model's updateTitleLiveData.
        if (!(dataFromIntent?.departCityName.isNullOrBlank()) && !(dataFromIntent?.dirCountryName.isNullOrBlank())) {
            viewModel.updateTitleLiveData.value =
                dataFromIntent?.departCityName.orEmpty() to dataFromIntent?.dirCountryName.orEmpty()
        }

        // A skeleton with one hotel-style row shows until non-empty data arrives.
        binding.hotToursList.adapter =
            SkeletonAdapter(SkeletonAdapter.SkeletonType.HOTEL_ITEM, 1)

        // The id key is checked before slug, so the id wins if both are present. These two
        // branches hook clicks through onItemClicked, while the country branch registers this
        // fragment with setToursListActionListener.
        if (arguments?.containsKey("key_hot_offer_id") == true) {
            arguments?.getString("key_hot_offer_id")?.let {
                viewModel.getHotOfferView(it)
            }
            tourOffersListAdapter.onItemClicked = ::onTourSelected
        } else if (arguments?.containsKey("slug") == true) {
            arguments?.getString("slug")?.let {
                viewModel.getHotOfferViewBySlug(it)
            }
            tourOffersListAdapter.onItemClicked = ::onTourSelected
        } else {
            // Load hot tours by departure city and destination country
            fromCityId = dataFromIntent?.departCityId ?: -1
            toCountryId = dataFromIntent?.dirCountryId ?: -1
            viewModel.getHotToursForCountry(fromCityId, toCountryId)
            tourOffersListAdapter.setToursListActionListener(this)
        }

        binding.chatButton.apply {
            // isChatShowing decides between visible and invisible, so the button keeps its layout
            // space when hidden.
            if (isChatShowing) visible() else invisible()
            onSingleClick {
                with(statisticsTool) {
                    logEventOpenChat(FromWhichCase.FROM_MAIN_SEARCH_HOT_TOURS.value, "hot_tours")
                    screenViewEvent(
                        "chat",
                        "HotOfferListFragment"
                    )
                }
                ChatActivity.open(requireActivity(), FromWhichCase.FROM_MAIN_SEARCH_HOT_TOURS.value)
            }
        }
    }

    override fun hasUnreadMessage(hasUnread: Boolean) {
        // Shows or clears the badge on the chat button.
        binding.chatButton.changeButtonBadgeStatus(hasUnread)
    }

    override fun onResume() {
        super.onResume()
        isEnableClick = true
        statisticsTool.screenViewEvent(
            "Hot tours - Inside",
            "HotOfferListFragment"
        )
    }

    override fun onTourSelected(tourData: HotTourOfferModel) {
        if (isEnableClick) {
            val hotHotelsListActivityIntent = Intent(
                requireContext(),
                HotHotelsListActivity::class.java
            )

            hotHotelsListActivityIntent.putExtra(
                "key_hot_offer_tour_model",
                tourData
            )
            // The activity starts first, then the selection is logged, and then further clicks are
            // blocked until onResume.
            startActivity(hotHotelsListActivityIntent)
            statisticsTool.selectHotHotelCategory(
                tourData.name,
                tourData.minPrice,
                tourData.remainingDays,
                tourData.discountPercent
            )
            isEnableClick = false
        }
    }

    /**
     * The view model decides whether another page is due; the request reuses the ids stored in
     * onViewCreated.
     */
    override fun onNextPageNeed(currentAmount: Int) {
        if (viewModel.shouldRequestNextPage()) {
            viewModel.getHotToursForCountry(fromCityId, toCountryId)
        }

    }

    /**
     * With non-empty data, the stub is hidden, the list is forced to vertical and the skeleton is
     * replaced by the real adapter. With null or empty data, only the list is hidden.
     */
    private fun handleToursData(data: List<HotTourOfferModel>?) {
        val binding: FragmentHotOffersListBinding = binding
        if (!data.isNullOrEmpty()) {
            hideStub()
            (binding.hotToursList.layoutManager as LinearLayoutManager).orientation =
                RecyclerView.VERTICAL
            binding.hotToursList.adapter = tourOffersListAdapter
            tourOffersListAdapter.addToursData(data)
            Log.e("TAG", "handleToursData: $data", )
        } else {
            binding.hotToursList.gone()
        }
    }

    /**
     * The first value of the pair fills the city label and the second fills the country label; a
     * null pair changes nothing.
     */
    private fun handelTitleName(data: Pair<String?, String?>?) {
        val binding: FragmentHotOffersListBinding = binding
        data?.let {
            binding.fromCityName.text = data.first
            binding.toCountryName.text = data.second
        }
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        val bind = PartNoConnectionBinding.bind(binding.partNoConnection.root)
        showStub(errorModel, bind, {
            // The skeleton is only reinstalled if the list is not already showing one.
            if (binding.hotToursList.adapter !is SkeletonAdapter) {
                binding.hotToursList.adapter =
                    SkeletonAdapter(SkeletonAdapter.SkeletonType.HOTEL_ITEM, 1)
            }
            // Retry checks slug first, then the view model's offerId: if offerId is null, the
            // country request runs; otherwise the offer is fetched by id.
            if (arguments?.containsKey("slug") == true) {
                arguments?.getString("slug")?.let {
                    viewModel.getHotOfferViewBySlug(it)
                }
            } else {
                if (viewModel.offerId == null) {
                    viewModel.getHotToursForCountry(fromCityId, toCountryId)
                } else {
                    viewModel.offerId?.let { offerId ->
                        viewModel.getHotOfferView(offerId)
                    }
                }
            }
            // The stub is hidden as soon as the request is issued, before any result comes back.
            hideStub()
        })
    }

}
