package kz.dalbera.presentation.screens.tour_order.tour_details

import android.content.Intent
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import kz.dalbera.BuildConfig
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.FragmentTourPreviewBinding
import kz.dalbera.presentation.dialogs.RoomBottomDialog
import kz.dalbera.presentation.dialogs.TwoActionBottomDialog
import kz.dalbera.presentation.model.flight.FlightsModel
import kz.dalbera.presentation.model.rooms.FullRoomModel
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.call_manager.CallManagerActivity
import kz.dalbera.presentation.screens.tour_order.difficultFlight.DifficultFlightActivity
import kz.dalbera.presentation.screens.tour_order.flight.FlightActivity
import kz.dalbera.presentation.screens.tour_order.tour_room_list.TourRoomListActivity
import kz.dalbera.third_party.screenshot_detection.ScreenshotDetectionDelegate

class TourDetailsFragment : BaseAppFragment<FragmentTourPreviewBinding>(),
    ScreenshotDetectionDelegate.ScreenshotDetectionListener {

    private var btnAnimationTimer: CountDownTimer? = null
    private var activityResultIntent: Intent? = null
    private var airlineCode: String? = null
    private val btnAnimationTime = BuildConfig.TOUR_DETAILS_OPERATOR_BTN_TIMER
    private var isAddingToHunter = false
    private var isAllowOrderByManager = false
    private var isPriceChecked = false
    private var isOrderHotelFlow: Boolean = false

    companion object

    fun onOpenCallManagerScreenAction() {
        logUnlimited("---TourDetailsFragment->onOpenCallManagerScreenAction->")
        statisticsTool.orderByCall(
            value = fromWhichCase.value,
            isOrderHotelFlow = isOrderHotelFlow
        )
        CallManagerActivity.getIntent(parentActivity).also {
            it.putExtra("KEY_FROM_WHICH_CASE_VALUE", fromWhichCase.value)
            // tourIdTemp is used when no tourId is set; the same fallback is used for
            // authorization and for loading tour info.
            it.putExtra("KEY_TOUR_ID_INT", sharedViewModel.tourId ?: sharedViewModel.tourIdTemp)
            it.putExtra("KEY_ORDER_HOTEL_FLOW", isOrderHotelFlow)
            startActivity(it)
        }
    }

    private fun onRoomPhotoClick(room: FullRoomModel?, onRoomSelect: () -> Unit = {}) {
        room?.let {
            RoomBottomDialog.getInstance(it, onRoomSelect).show(childFragmentManager)
        }
    }

    private fun onSelectRoomAction(fullRoomList: List<FullRoomModel>, baseRoom: FullRoomModel) {
        TourRoomListActivity.open(this, fullRoomList, baseRoom, fromWhichCase.value)
    }

    private fun onSelectFlightAction(flights: FlightsModel) {
        FlightActivity.open(this, prepareChoseFlightList(flights), fromWhichCase.value)
    }

    private fun onShowFlightAction(flights: FlightsModel) {
        DifficultFlightActivity.open(
            this,
            viewModel.tourInfoLiveData.value?.tourId,
            getCurrentFlight(flights),
            fromWhichCase.value
        )
    }

    private fun onOpenOrderScreenAction() {
        logUnlimited("---TourDetailsFragment->onOpenOrderScreenAction->")
        // The timer is stopped before either path, so it does not run while the order or
        // authorization screen is open.
        sharedViewModel.stopTimer()
        if (viewModel.isPayerModelFull()) {
            navigateToOrderScreen(viewModel.getPayerModel())
        } else {
            val intent = AuthorizationActivity.getIntent(parentActivity, fromWhichCase.value, isOrderHotelFlow = isOrderHotelFlow).also {
                it.putExtra("IS_ORDER", true)
                it.putExtra("KEY_TOUR_ID_INT", sharedViewModel.tourId ?: sharedViewModel.tourIdTemp)
                it.putExtra("IS_ALLOW_BOOKING_BY_OPERATOR", isAllowOrderByManager)
                // The user is signed in but the payer data is incomplete, so the authorization
                // screen asks only for payer details.
                if (!viewModel.needAuthorization()) {
                    it.putExtra("payerOnly", true)
                }
            }
            // Shares request code 150 with the hunter login; actionAfterLogin picks the branch by
            // isAddingToHunter.
            startActivityForResult(intent, 150)
        }
    }

    private fun initHunter() {
        val hunterHash = arguments?.getString("key_tour_hash")
        // When arguments are null this yields null; a missing key yields 0.
        val hunterTrackId = arguments?.getInt("key_hunter_track_id")
        // A track id above zero means the hunter is already set up, so the id and hash from the
        // arguments are used only on first setup.
        if (viewModel.baseTrackId <= 0) {
            viewModel.initHunter(hunterTrackId, hunterHash)
        }
    }

    /**
     * Returns true only when the tour is being added to the hunter.
     */
    private fun addToHunter(): Boolean {
        var isAddedToHunter = false
        if (viewModel.needAuthorization()) {
            // The click has already toggled the box, so it is unchecked until login succeeds. The
            // add is then done by actionAfterLogin through isAddingToHunter.
            binding.incHotelTitle.cbFavoriteTour.isChecked = false
            TwoActionBottomDialog().also { dialog ->
                dialog.setOnTopButtonClick {
                    // actionAfterLogin reads this flag to tell a hunter login from an order login,
                    // since both use request code 150.
                    isAddingToHunter = true
                    tourDetailsAnalyticsLogger.logAuthorizationOnAddToHunter(
                        fromWhichCase.value,
                        sharedViewModel.hotelDataLiveData.value,
                        viewModel.tourInfoLiveData.value,
                        isOrderHotelFlow,
                        viewModel.getTourPrice().toString(),
                        sharedViewModel.tourDetailsIsSplitRoomState,
                        sharedViewModel.tourDetailsSelectedFlightModelState
                    )
                    dialog.parentFragment?.startActivityForResult(
                        AuthorizationActivity.getIntent(dialog.requireActivity(), fromWhichCase.value, isOrderHotelFlow = isOrderHotelFlow),
                        150
                    )
                }
                statisticsTool.screenViewEvent("Hunter - Log in", "TwoActionBottomDialog")
            }.show(childFragmentManager)
        } else {
            with(binding.incHotelTitle) {
                cbFavoriteTour.gone()
                hunterLoaderHotelTitle.visible()
            }
            checkHunterInfoDialog()
            if (viewModel.isHunterDetectLiveData.value == false) {
                viewModel.addToHunter {
                    with(binding.incHotelTitle) {
                        cbFavoriteTour.isChecked = it
                        hunterLoaderHotelTitle.gone()
                        cbFavoriteTour.visible()
                    }
                }
                viewModel.tourInfoLiveData.value.let {
                    tourDetailsAnalyticsLogger.logOnClickAddToHunter(
                        fromWhichCase.value,
                        it?.hotel,
                        it,
                        isOrderHotelFlow,
                        it?.offerPriceItem?.forTour.toString(),
                        sharedViewModel.tourDetailsIsSplitRoomState,
                        sharedViewModel.tourDetailsSelectedFlightModelState
                    )
                }
                isAddedToHunter = true
            } else {
                viewModel.removeFromHunter {
                    with(binding.incHotelTitle) {
                        // The flag is inverted here, so a true result leaves the box unchecked.
                        cbFavoriteTour.isChecked = !it
                        hunterLoaderHotelTitle.gone()
                        cbFavoriteTour.visible()
                    }
                }
                viewModel.tourInfoLiveData.value.let {
                    tourDetailsAnalyticsLogger.logOnClickRemoveFromHunter(
                        fromWhichCase.value,
                        it?.hotel,
                        it,
                        isOrderHotelFlow,
                        it?.offerPriceItem?.forTour.toString(),
                        sharedViewModel.tourDetailsIsSplitRoomState,
                        sharedViewModel.tourDetailsSelectedFlightModelState
                    )
                }
            }
        }
        return isAddedToHunter
    }

    private fun actionAfterLogin() {
        if(isAddingToHunter) {
            isAddingToHunter = false
            viewModel.addToHunter {
                binding.incHotelTitle.cbFavoriteTour.isChecked = it
                checkHunterInfoDialog()
            }
        } else {
            // A payer returned by the authorization screen wins; the view model's payer is used
            // only when none came back.
            navigateToOrderScreen(activityResultIntent?.getParcelableExtra<PayerModel>("key_payer_model") ?: viewModel.getPayerModel())
        }
    }

    /**
     * Returns true when the tour info is not loaded yet and no research is needed.
     * */
    private fun loadTourInfoIfNeed(force: Boolean = false, isNeedGetProfile: Boolean = false): Boolean {
        val needLoad = viewModel.tourInfoLiveData.value == null && !sharedViewModel.isNeedResearch()
        if (needLoad || force) {
            viewModel.getTourInfoSafe(
                sharedViewModel.tourId ?: sharedViewModel.tourIdTemp,
                sharedViewModel.flightID,
                sharedViewModel.airlineCode,
                sharedViewModel.hotelDataLiveData.value?.id,
                isNeedGetProfile
            )
        }
        // This reports needLoad, not whether a load ran, so a forced reload of an already loaded
        // tour still returns false.
        return needLoad
    }


    private fun performLoading(performResearch: Boolean = true, showSkeleton: Boolean = false) {
        hidePriceChanged()
        if (performResearch) {
            showProgress()
            // Clearing these keeps the old tour and hunter state from showing while the search
            // runs. A null tour info also lets loadTourInfoIfNeed treat the tour as not loaded.
            viewModel.tourInfoLiveData.value = null
            viewModel.isHunterDetectLiveData.value = null
            sharedViewModel.runToursSearch {
                viewModel.getTourInfoSafe(
                    viewModel.getNewBaseTourId() ?: "",
                    sharedViewModel.flightID,
                    sharedViewModel.airlineCode,
                    sharedViewModel.hotelDataLiveData.value?.id
                )
                // The timer restarts only after the search returns; opening the order screen stops
                // it.
                sharedViewModel.startTimer()
            }
        } else {
            //recounting of tour
            if (showSkeleton) {
                showProgress()
            } else {
                showProgressOnBtn()
            }
            recountTour()
        }
    }

    private fun recountTour() {
        val selectedInsurances = sharedViewModel.selectedServicesIds
        val segments = mutableListOf<String>()

        viewModel.flightInfoLiveData.value?.flights?.forEach { flight ->
            if (flight.id == sharedViewModel.flightID) {
                // Forward segments are added before backward ones, and segments without an id are
                // skipped.
                flight.forward.segments.forEach { segment ->
                    segment.id?.let { segments.add(it) }
                }
                flight.backward.segments.forEach { segment ->
                    segment.id?.let { segments.add(it) }
                }
                // This ends only the current iteration; the remaining flights are still visited,
                // and only a matching id adds segments.
                return@forEach
            }
        }

        viewModel.recountTour(selectedInsurances, segments) {
            // The price counts as checked only once the recount callback runs.
            isPriceChecked = true
            hideProgress()
        }
    }

    private fun showProgressOnBtn() {
        binding.apply {
            shimmerSkeletonLoading.apply {
                visible()
                startShimmer()
                hideShimmer()
                showShimmer(true)
            }
            btnContinue.isEnabled = false
            tvContinueBtn.text = getString(R.string.checking_price)
            flContinueBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary_light))
            progress.progress = 0
            // Despite its name, this value is in milliseconds. For example, a config value of 30
            // gives 30000 ms, a max of 30000, and a tick every 30 ms, which is about 1000 steps.
            val seconds = btnAnimationTime * 1000
            progress.max = seconds
            val interval = seconds / 1000
            // Fills the button progress bar until the timer runs out
            btnAnimationTimer = object : CountDownTimer(seconds.toLong(), interval.toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    progress.progress = (seconds - millisUntilFinished).toInt()
                }

                override fun onFinish() {
                    // The last tick can fire before the full time has passed, so the bar is filled
                    // here explicitly.
                    progress.progress = seconds
                }
            }.start()
        }
    }
}
