package kz.dalbera.presentation.screens.tour_order.tour_details

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.NumericTool
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.extention.observe
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.order.tour.TouristModel
import kz.dalbera.databinding.FragmentTourPreviewBinding
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.webview.LinkViewerActivity
import kz.dalbera.third_party.screenshot_detection.ScreenshotDetectionDelegate
import kz.dalbera.view.listeners.onSingleClick

// This file holds part 2 of the TourDetailsFragment class: the view setup in onViewCreated,
// the observers and click handlers, the profile handling, and the bonus, hotel and tax block helpers.
// The members below are declared in other parts and are used here:
// private val parentActivity: OrderActivity
// val sharedViewModel: OrderViewModel
// private val viewModel: TourDetailsViewModel
// private val appStorage: HtKzAppPreferences
// private val statisticsTool: StatisticsTool
// private val firebaseHelper: FirebaseRequestHelper
// private val prefsDataStore: IPrefsDataStore
// private val fromWhichCase: FromWhichCase
// private fun initPermissions()
// private fun initHunter()
// private fun addToHunter(): Boolean
// private fun loadTourInfoIfNeed(hasScrolledDateNight: Boolean, hasChangedTourist: Boolean), the second one has a default
// private fun nightsPreviewSetup(text: String)
// private fun setupRecountBonuses()
// private fun touristsSetup(model: TouristModel)
// fun handleFailure(failure: Failure)
class TourDetailsFragment :
    BaseAppFragment<FragmentTourPreviewBinding>(),
    ScreenshotDetectionDelegate.ScreenshotDetectionListener {

    private var isOrderHotelFlow = false
    private var airlineCode: String? = null
    private var availableBonuses: Int = 0
    private var changesDialogABTesting: Int = 0
    private var showOrderDialogABTesting = false
    private var currentOperation: Int = 0

    private val priceChangeTimer = PriceChangedTimer()
    private val priceReChangeTimer = PriceChangedTimer()

    companion object

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentActivity.setCurrentFragmentTag("TourDetailsFragment")

        val binding = this.binding
        setupTaxesInclude()
        if (isOrderHotelFlow) {
            binding.tvTourInclude.text = getString(R.string.hotel_order_includes)
            binding.skeletonFlight.root.gone()
        }

        parentActivity.changeTextTitle(getString(R.string.tour_details))
        initPermissions()
        setupRemoteConfig()
        parentActivity.setAllowOrderByManager(false)

        // Posted so the scroll runs after the first layout pass. The view can be destroyed before
        // the runnable runs, so the reset is skipped then.
        binding.nsvRoot.post {
            if (this.view != null) {
                binding.nsvRoot.scrollTo(0, 0)
            }
        }

        // An airline code already in the shared model is kept. The argument is used only when that
        // code is null or empty, and an empty string is stored if the argument is also missing.
        if (sharedViewModel.airlineCode.isNullOrEmpty()) {
            sharedViewModel.setAirlineCode(arguments?.getString("key_airline_code") ?: "")
        }

        sharedViewModel.setFromWhichCaseValue(fromWhichCase.value)
        sharedViewModel.setSearchTime(arguments?.getLong("key_time_to_research"))
        arguments?.also { bundle ->
            bundle.getParcelable<TouristModel>("key_tour_tourists")?.let { model -> touristsSetup(model) }
            bundle.getString("key_tour_date")?.let { date -> nightsPreviewSetup(date) }
            bundle.getString("key_tour_night")
            airlineCode = bundle.getString("key_airline_code")
        }

        // Falls back to tourIdTemp when tourId is null.
        viewModel.getBookingMessage(sharedViewModel.tourId ?: sharedViewModel.tourIdTemp)

        setupHotelBlockInfo()

        with(viewModel) {
            observe(isHunterDetectLiveData, ::hunterDetectHandler)
            observe(tourInfoLiveData, ::tourInfoHandler)
            observe(roomInfoLiveData, ::roomInfoHandler)
            flightInfoLiveData.observe(viewLifecycleOwner, ::flightInfoHandler)
            observe(profileLiveData, ::handleProfileInfo)
            priceChangeTimer.livePrice.observe(viewLifecycleOwner, ::livePriceHandler)
            priceReChangeTimer.livePrice.observe(viewLifecycleOwner, ::reLivePriceHandler)

            failure(failure) { failure -> handleFailure(failure) }
        }

        with(sharedViewModel) {
            observe(isErrorDuringSearch, ::searchErrorHandler)
            observe(hotelDataLiveData, ::hotelDataHandler)
            failure(failure) { failure ->
                if (isNeedToResearch()) currentOperation = 1
                handleFailure(failure)
            }

            // Defaults to true both when the key is absent and when there are no arguments at all.
            setNeedToResearch(arguments?.getBoolean("key_is_hunter", true) ?: true)

            initHunter()
        }

        parentActivity.setOnBackAction(::backActionHandler)

        binding.incHotelTitle.cbFavoriteTour.onSingleClick { addToHunter() }
        binding.incHotelTitle.cbFavoriteTour.gone()

        loadTourInfoIfNeed(hasScrolledDateNight = true)
        binding.btnContinue.isEnabled = false

        binding.cashbackButton.setOnClickListener {
            startActivity(
                LinkViewerActivity.getIntent(requireActivity()).apply {
                    putExtra("key_link", "bonus_faq_link")
                },
            )
        }
        binding.faqButton.setDebounceClickListener {
            if (isOrderHotelFlow) statisticsTool.clickFaqButtonHotelOrderTourEvent() else statisticsTool.clickFaqButtonTourEvent()
            startActivity(
                LinkViewerActivity.getIntent(requireActivity()).apply {
                    putExtra("key_link", "faq_link")
                },
            )
        }

        setupBonusBlock()

        if (isOrderHotelFlow) {
            // getInt gives 0 for a missing key, so count_rooms is null only when arguments are
            // null.
            statisticsTool.screenViewEvent("htl_tour", "TourDetailsFragment", fromWhichCase.value, bundleOf("count_rooms" to arguments?.getInt("key_rooms_count")))
        } else {
            // search_id is added only when the argument exists. The room count is then merged into
            // the same bundle.
            val bundle = arguments?.getString("KEY_SEARCH_ID")?.let { searchId ->
                bundleOf("search_id" to searchId)
            } ?: bundleOf()
            bundle.putAll(bundleOf("count_rooms" to arguments?.getInt("key_rooms_count")))
            statisticsTool.screenViewEvent("Tour", "TourDetailsFragment", fromWhichCase.value, bundle)
        }
    }

    private fun setupBonusBlock() = with(binding) {
        // A blank token means no signed-in user. Only then is the bonus block shown, and only
        // after the remote config fetch succeeds.
        if (appStorage.jwtToken.isBlank()) {
            firebaseHelper.fetchRemoteConfigWhenSuccess(requireActivity()) { remoteConfig ->
                val bonuses = (remoteConfig.getString(getString(R.string.bonus_default_value_key)).toIntOrNull() ?: 0).let {
                    if (prefsDataStore.getFirstPreferenceOnlyFromRAM(PrefsDataStoreKeys.CURRENCY, "kzt") == "usd") {
                        it.div(500)
                    } else {
                        it
                    }
                }
                bonusBlock.visible()
                tvDescription.text = bonuses.makePrice(requireContext(), viewModel.currency)
            }
        } else {
            bonusBlock.gone()
        }

        // This check runs right after the fetch is requested. Its callback can show the block
        // later, after the margins were already cleared.
        if (bonusBlock.visibility != View.VISIBLE && cashbackButton.visibility == View.VISIBLE) {
            (binding.cashbackButton.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
            // Assigning layoutParams back to the view requests a new layout, so the cleared
            // margins take effect.
            binding.cashbackButton.layoutParams = binding.cashbackButton.layoutParams
        }

        bonusBlock.onSingleClick {
            statisticsTool.receiveBonuses()
            // Request code 151 identifies the result returned from authorization.
            startActivityForResult(
                AuthorizationActivity.getIntent(requireActivity(), fromWhichCase.value, true, isOrderFlowForHotel = isOrderHotelFlow),
                151,
            )
        }
    }

    private fun setupHotelBlockInfo() = with(binding) {
        val baseRoomText: String? = arguments?.getString("key_base_room")
        val hotelTitle: String? = arguments?.getString("key_tour_title")
        // getInt gives 0 for a missing key, so this is null only when arguments are null.
        val inclusionCombined: Int? = arguments?.getInt("key_combined_type")

        oneRoom.tvTourSelectable.text = baseRoomText.orEmpty()
        incHotelTitle.tvHotelTitle.text = hotelTitle.orEmpty()
        // Combined type 1 lets the hotel title wrap over up to 8 lines.
        if (inclusionCombined == 1) {
            incHotelTitle.tvHotelTitle.maxLines = 8
        }

        if (isOrderHotelFlow) incHotelTitle.partNoFlight.root.visible() else incHotelTitle.partNoFlight.root.gone()
    }

    private fun setupTaxesInclude() = with(binding.partTourParamsDetails) {
        if (isOrderHotelFlow) taxGroup.visible() else taxGroup.gone()

        dividerTax.root.gone()
    }

    /**
     * A null profile leaves the bonuses untouched. A profile with no bonus data counts as 0
     * available.
     */
    internal fun handleProfileInfo(profileModel: ProfileModel?) {
        if (profileModel != null) {
            availableBonuses = profileModel.bonuses?.available ?: 0
            setupRecountBonuses()
        }
    }

    private fun setupRemoteConfig() {
        val bonuses = (
            firebaseHelper.remoteConfig.getString(getString(R.string.bonus_default_value_key))
                .toIntOrNull() ?: 0
            )

        val currencyFormat = NumericTool.getPriceFormat(requireContext(), "kzt")
        currencyFormat.format(bonuses)

        firebaseHelper.fetchRemoteConfigWhenSuccess(requireActivity()) { firebaseRemoteConfig ->
            showOrderDialogABTesting = firebaseRemoteConfig.getBoolean(getString(R.string.key_android_order_dialog))
            val inAppTextAb = firebaseRemoteConfig.getString(getString(R.string.key_android_order_in_app))
            // Checked in order: if the value contains both markers, choice (1) wins over skip (2).
            // Anything else gives 0.
            changesDialogABTesting = inAppTextAb.run {
                when {
                    contains(getString(R.string.ab_testing_choice_order_dialog)) -> 1
                    contains(getString(R.string.ab_testing_skip_order_dialog)) -> 2
                    else -> 0
                }
            }
        }
    }
}
