package kz.dalbera.presentation.screens.tour_order.tour_details

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import androidx.core.text.bold
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.config.CreditBank
import kz.dalbera.data.network.model.tour_services.TourServiceTransfer
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.databinding.FragmentTourPreviewBinding
import kz.dalbera.presentation.adapters.AdditionalTransferAdapter
import kz.dalbera.presentation.dialogs.credit.CreditBottomDialog
import kz.dalbera.presentation.model.tour.HttpTourModel
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.presentation.screens.webview.LinkViewerActivity
import kz.dalbera.third_party.screenshot_detection.ScreenshotDetectionDelegate

/**
 * Tour preview screen that rechecks the price before booking and offers a credit option computed
 * from the tour price.
 */
class TourDetailsFragment : BaseAppFragment<FragmentTourPreviewBinding>(),
        ScreenshotDetectionDelegate.ScreenshotDetectionListener {

    companion object {
        const val KEY_SELECTED_CREDIT = "KEY_SELECTED_CREIT"
    }

    private var creditInfo: CreditBank? = null

    private var isNeedToShowOrderDialog = false

    private var isOrderHotelFlow = false

    private var isPriceChecked = false
    /**
     * Price captured on the first continue tap; 0 means no recheck is pending.
     */
    private var priceBeforeTourChecked = 0

    private var tourPrice = 0

    private var isAllowOrderByManager = false

    private fun processHttpRooms(httpRooms: List<HttpTourModel.HttpRoomsModel>): List<HttpTourModel.HttpRoomsModel> {
        return httpRooms.toMutableList()
    }

    private fun additionalTransfersSetup(additionalTransfers: List<TourServicesModel>?) {
        // The hotel-only flow never shows transfer selection.
        if (additionalTransfers.isNullOrEmpty() || isOrderHotelFlow) {
            binding.partTransferSelection.root.gone()
            return
        }
        binding.partTourParamsDetails.transferGroup.gone()
        binding.partTourParamsDetails.personalTransferGroup.gone()
        binding.partTransferSelection.root.visible()
        val transferList = listOf(
                TourServiceTransfer.generateFreeTransfer(requireContext()).apply {
                    // Free transfer is preselected only when no transfer ids are stored; the
                    // personal one is preselected when any are. So exactly one option starts
                    // checked.
                    if (sharedViewModel.getSelectedTransferIds().isNullOrEmpty()) {
                        this.transferSelected = true
                    }
                },
                TourServiceTransfer.generatePersonalTransfer(requireContext(), additionalTransfers).apply {
                    if (sharedViewModel.getSelectedTransferIds()?.isNotEmpty() == true) {
                        this.transferSelected = true
                    }
                },
        )
        binding.partTransferSelection.rvTransferSelection.adapter =
                AdditionalTransferAdapter(requireContext(), transferList).apply {
                    setOnTransferChanged {
                        sharedViewModel.setSelectedTransferIds(it.idsTransfer)
                        // A transfer change alters the price, so the captured price is dropped and
                        // the reload counts as a fresh load rather than a price rise.
                        priceBeforeTourChecked = 0
                        isPriceChecked = false
                        performLoading(performResearch = false, showSkeleton = true)
                    }
                }
    }

    private fun setupCreditInfo() {
        // This also runs from the dialog callback, so it returns early when the view is gone.
        if (!isViewNotNull()) return
        with(binding) {
            creditInfo?.let { creditData ->
                tvCreditPrice.text = SpannableStringBuilder().append(getString(R.string.credit_from)).append(" ").bold {
                    // Monthly amount is tourPrice times the bank coefficient, truncated to Int.
                    // For example, 600000 × 0.1 gives 60000.
                    append("${makePrice(tourPrice.times(creditData.coefficient).toInt(), requireContext(), currencyTool.getCurrencyString())}")
                }.append(" ").append(getString(R.string.per_moth))
                tvCreditPrice.visible()
                creditDottedLine.visible()
                tvCreditPrice.setOnClickListener {
                    // The dialog returns the chosen offer, which replaces the current one and
                    // redraws this row.
                    CreditBottomDialog.open(creditData, tourPrice.toDouble(), childFragmentManager, isOrderHotelFlow) {
                        creditInfo = it
                        setupCreditInfo()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupContinueBtn(forTour: Int) {
        // With no captured price, or no check in progress, this is a plain load: the flag is reset
        // and the button gets the default label.
        if (priceBeforeTourChecked == 0 || !isPriceChecked) {
            isPriceChecked = false
            binding.tvContinueBtn.text = getString(R.string.order_next_step)
            return
        }
        // Example: captured 500000, reloaded 520000, so the change is shown, the button carries
        // the new price and nothing is ordered yet. A reload at 500000 or lower orders at once.
        if (forTour > priceBeforeTourChecked) {
            setupPriceChanged(forTour)
            binding.tvContinueBtn.text = if (isOrderHotelFlow) getString(R.string.order_living) + " (${makePrice(forTour, requireContext(), currencyTool.getCurrencyString())})"
            else getString(R.string.order_next) + " (${makePrice(forTour, requireContext(), currencyTool.getCurrencyString())})"
            return
        } else {
            binding.tvContinueBtn.text = getString(R.string.order_next_step)
            logUnlimited("===TourDetailsFragment->setupContinueBtn->onOrderTourCall2")
            onOrderTour()
        }
    }

    fun handleTourData(model: TourDetailsModel?) {
        with(binding) {
            skeletonHotelTitle.root.gone()
            incHotelTitle.root.visible()
            // The title skeleton is swapped before the null check, so a null model still ends the
            // title loading state.
            model ?: return@with
            viewModel.setNewBaseTourId(model.tourId)
            if (isOrderHotelFlow) tvContinueBtn.text = getString(R.string.order_living)

            model.country.entryRulesViewUrl?.takeIf { it.isNotBlank() }?.also { covidLink ->
                covidInfo.root.visible()
                covidInfo.root.setDebounceClickListener {
                    tourDetailsAnalyticsLogger.logEntryRulesClick(
                            fromWhichCase.value,
                            sharedViewModel.hotelDataLiveData.value,
                            viewModel.tourInfoLiveData.value,
                            viewModel.getTourPrice().toString(),
                            isTourBooking = !isOrderHotelFlow,
                            isSplitTouristsState = sharedViewModel.tourDetailsIsSplitRoomState,
                            flightState = sharedViewModel.tourDetailsSelectedFlightModelState
                    )
                    startActivity(LinkViewerActivity.getIntent(requireActivity())
                            .apply {
                                // The opened screen reads the extra named by "key_link" to find
                                // the URL.
                                putExtra("key_link", "covid_link")
                                putExtra("covid_link", covidLink)
                            })
                }
            }
            incHotelTitle.apply {
                if (!isOrderHotelFlow) cbFavoriteTour.visible() else cbFavoriteTour.gone()
                if (isOrderHotelFlow) partNoFlight.root.visible() else partNoFlight.root.gone()
            }

            setupTaxesInclude()
            flightsSetup(viewModel.flightInfoLiveData.value)
            tourMainDataSetup(model, true)
            touristsSetup(model.tourist)
            priceSetup(model.offerPriceItem, model.discountPercent)
            bonusesSetup(model.offerPriceItem.bonuses)
            ownManagerSetup(model.tourOwnManagers)
            insuranceSetup(model.tourInsurances, model.includes)
            additionalParamsSetup(model)
            if (!model.rooms.isNullOrEmpty() && model.rooms.size > 1 && binding.roomLayout.childCount <= model.rooms.size) {
                sharedViewModel.splitRoomState = true
                processHttpRooms(model.rooms).forEach { roomSetupWithMoreRooms(it) }
            }

            logUnlimited("===TourDetailsFragment->handleTourData->setupContinueBtn2")
            setupContinueBtn(model.offerPriceItem.forTour)
            if (model.isFewPlacesLeft) tvFewSeatsLeft.visible() else tvFewSeatsLeft.gone()
            model.payments?.let { setupPayments(it) }
            isAllowOrderByManager = model.isAllowBookingByOperator

            // Passed credit offer first; otherwise the 12-month offer or the one matching the tour's rate,
            // and without a rate the offer with the lowest coefficient
            if (creditInfo == null) {
                creditInfo = requireArguments().getParcelable<CreditBank>(KEY_SELECTED_CREDIT) ?: if (model.monthlyPaymentRate != null) {
                    appStorage.getCreditBank().find { credit2 -> credit2.month == 12 } ?: appStorage.getCreditBank().find { it.coefficient == model.monthlyPaymentRate }
                } else {
                    appStorage.getCreditBank().minByOrNull { it.coefficient }
                }
            }
            // No offer is found when the bank list is empty or nothing matches. The credit row is
            // then left as it is.
            if (creditInfo != null) {
                setupCreditInfo()
            }
            if (isOrderHotelFlow) clTax.visible()
            if (viewModel.flightInfoLiveData.value == null) skeletonFlight.root.visible()
            btnContinue.setDebounceClickListener {
                isNeedToShowOrderDialog = true
                tourDetailsAnalyticsLogger.logBtnContinue(
                        fromWhichCase.value,
                        sharedViewModel.hotelDataLiveData.value,
                        viewModel.tourInfoLiveData.value,
                        viewModel.getTourPrice().toString(),
                        isTourBooking = !isOrderHotelFlow,
                        isSplitTouristsState = sharedViewModel.tourDetailsIsSplitRoomState,
                        flightState = sharedViewModel.tourDetailsSelectedFlightModelState

                )

                // Booking only continues once remote config has been fetched, and the
                // book-with-manager flag is stored before ordering.
                firebaseHelper.fetchRemoteConfigWhenSuccess(requireActivity()) {
                    it.getBoolean(getString(R.string.key_android_book_with_manager)).also { result ->
                        aBTestingConfig.setBookWithManagerShowText(result)
                    }
                    (
                            if (isPriceChecked) {
                                logUnlimited("===TourDetailsFragment->handleTourData->onOrderTourCall1")
                                onOrderTour()
                            } else {
                                // The first tap stores the current price and reloads without a new
                                // search; the reload comes back here and setupContinueBtn compares
                                // the two prices.
                                priceBeforeTourChecked = viewModel.getTourPrice()
                                performLoading(performResearch = false)
                            })
                }
            }

            isTourActualCheck(model)
            hideProgress()
            // Nullable flags are compared with false and true, so null counts as neither. The
            // button is enabled only when neither request is pending. When only flights are
            // pending, the surcharge notice is shown instead.
            if (model.needWaitFlightsRequest == false && model.needWaitServicesRequest == false) {
                forceEnabledContinueBtn()
            } else if (model.needWaitFlightsRequest == true && model.needWaitServicesRequest == false) {
                binding.tvTourPreviewSurcharges.visible()
            }
        }
        // Hotel data is applied after the tour data has been bound.
        sharedViewModel.hotelDataLiveData.value?.let { handleHotelData(it) }
    }

}
