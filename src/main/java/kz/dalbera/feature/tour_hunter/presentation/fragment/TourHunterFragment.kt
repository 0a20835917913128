/*
 * Shows the signed-in user's tracked tours, or a sign-in prompt when signed out, and plays a video
 * tutorial over the list when the view model asks for it. The view model's LiveData drive the
 * screen. The auth check shows a skeleton list and requests tours, then hunterListReceived swaps
 * in the real adapter, and checkedTourIdHandled updates single items. Adapter callbacks go back to
 * the view model as TourHunterUIEvent values and also open the order, hotel-info and chat screens.
 * Shared state is the click gate reset in onResume, the job of the latest hotel-info launch, and
 * MainActivity.hunterPosHash, which is used for one scroll and then cleared.
 */
package kz.dalbera.feature.tour_hunter.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Range
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.DateTool.DatePattern.YYYY_MM_DD_DASH
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.data.routing_data.parcelable.MealDataParcel
import kz.dalbera.databinding.FragmentTourHunterBinding
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.feature.tour_hunter.presentation.event.TourHunterUIEvent
import kz.dalbera.feature.tour_hunter.presentation.list.adapter.HunterAdapter
import kz.dalbera.feature.tour_hunter.presentation.router.TourHunterRouter
import kz.dalbera.feature.tour_hunter.presentation.viewmodel.TourHunterViewModel
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.hunter.TrackingTourModel
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TourHunterFragment :
    BaseAppFragment<FragmentTourHunterBinding>(FragmentTourHunterBinding::inflate) {

    private val viewModel by viewModel<TourHunterViewModel>()
    private val dateTool by inject<DateTool>()
    private val imageUrlProviderTool by inject<ImageUrlProviderTool>()
    private val statisticsTool by inject<StatisticsTool>()
    private val router: TourHunterRouter by inject()
    /**
     * Built in onViewCreated but attached to the RecyclerView only when the first non-empty list
     * arrives; until then the skeleton adapter is shown.
     */
    private var hunterAdapter: HunterAdapter? = null
    /**
     * Starts false and becomes true in onResume; a tour click sets it back to false, so a second
     * tap cannot launch OrderActivity again until the screen resumes.
     */
    private var isClickEnable = false
    /**
     * Holds the most recent hotel-info launch so that a new "other tours" tap can cancel one still
     * computing its dates.
     */
    private var onShowOtherToursJob: Job? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logUnlimited("---TourHunterFragment->onViewCreated->")
        // Only on first creation; after recreation with saved state the open event is not sent
        // again.
        if (savedInstanceState == null) {
            viewModel.sendInitialUiOpenStateEvent()
        }
        failure(viewModel.failure, ::handleFailure)
        observe(viewModel.hunterToursListLiveData, ::hunterListReceived)
        observe(viewModel.currentCheckId, ::checkedTourIdHandled)
        observe(viewModel.tutorialShowLiveData, ::showTutorial)
        // Sets which texts are visible and, when signed in, starts loading tours with a skeleton
        // placeholder.
        checkAuthorized(viewModel.isAuthorized())
        binding.chatButton.isVisible = isChatShowing
        binding.chatButton.onSingleClick {
            statisticsTool.logEventOpenChat(FromWhichCase.FROM_TOUR_HUNTER.value, "tour_hanter")
            statisticsTool.screenViewEvent("chat", "TourHunterFragment")
            ChatActivity.open(requireActivity(), FromWhichCase.FROM_TOUR_HUNTER.value)
        }
        hunterAdapter = HunterAdapter(
            mutableListOf(),
            imageUrlProviderTool,
            dateTool,
            0,
            onItemClick = ::openTourOrderActivity,
            onShowOtherTours = { currentTour, otherTour, tour, currencyItem ->
                viewModel.onUiEvent(
                    TourHunterUIEvent.OnClickShowOtherTours(
                        tour,
                        currencyItem
                    )
                )
                onShowOtherToursJob?.cancel()
                onShowOtherToursJob = openHotelInfoFeature(currentTour, otherTour)
            },
            showEmptyState = ::showEmptyState,
            onRemoveTour = { itemPosition, tour, currencyItem, removeAction ->
                viewModel.onUiEvent(
                    TourHunterUIEvent.OnRemoveTour(
                        itemPosition,
                        tour,
                        currencyItem,
                        removeAction
                    )
                )
            },
        )
        binding.btnAuthorizationTourHunter.onSingleClick(::openAuthorization)
    }

    override fun hasUnreadMessage(hasUnread: Boolean) {
        binding.chatButton.changeButtonBadgeStatus(hasUnread)
    }

    /**
     * Runs in the view lifecycle scope, so it is cancelled when the view is destroyed. The date
     * range and night count are computed in child async blocks and awaited only while building
     * HotelInfoRoutingData.
     */
    private fun openHotelInfoFeature(
        currentTourDetailsModel: TourDetailsModel,
        hotelShortModel: HotelShortModel,
    ) = viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
        statisticsTool.selectAnotherTours(currentTourDetailsModel.hotel.name)
        // Both deferreds and the depart-country lookup are started before any await, so they run
        // concurrently.
        val tourDate = getDateRangeAsync(this, currentTourDetailsModel)
        val nightsCount = getNightsCountAsync(this, currentTourDetailsModel)
        val departCityCountry =
            viewModel.getDepartCityCountryNameByDepartCityIdAsync(currentTourDetailsModel.departCityCity?.id)
        router.openHotelInfoFeature(
            requireActivity(),
            HotelInfoRoutingData(
                FromWhichCase.FROM_TOUR_HUNTER,
                true,
                false,
                hotelId = hotelShortModel.id.toLong(),
                departCityId = currentTourDetailsModel.departCityCity?.id,
                departCityName = currentTourDetailsModel.departCityCity?.name,
                departCityCountryName = departCityCountry.await(),
                numOfAdults = currentTourDetailsModel.tourist.adults,
                numOfChildren = currentTourDetailsModel.tourist.child,
                dateFrom = tourDate.await().lower,
                dateTo = tourDate.await().upper,
                airlineDataParcels = currentTourDetailsModel.airlines?.map { AirlineDataParcel(it.name, it.code) },
                mealDataParcels = listOf(
                    MealDataParcel(
                        currentTourDetailsModel.meal.mealId,
                        currentTourDetailsModel.meal.name
                    )
                ),
                nights = nightsCount.await(),
                price = currentTourDetailsModel.offerPriceItem.forTour,
                discountPercent = currentTourDetailsModel.discountPercent,
            )
        )
    }

    /**
     * Builds the search window sent to hotel info. If the tour departs after tomorrow and
     * countDaysBetween(tomorrow, departDate) is at least 2, the window runs from departDate minus
     * 2 days to departDate plus 2 days. Otherwise the result is getRangPlusDateSting from tomorrow
     * with 4 days. For example, a count of 5 centres the window on the departure, while a count of
     * 1, or a departure that is not after tomorrow, falls back to the window starting tomorrow.
     */
    private fun getDateRangeAsync(scope: CoroutineScope, currentTourDetailsModel: TourDetailsModel) =
        scope.async(dispatchers.default) {
            val currentTourDepartDateModel = dateTool.parseStringDate(
                currentTourDetailsModel.departDate
            )

            // Tomorrow is taken as the upper bound of the range from today plus one day.
            val dateTomorrow = dateTool.getRangPlusDateSting(
                startPointDate = dateTool.getCurrentDateString(),
                plusDays = 1,
                pattern = YYYY_MM_DD_DASH
            ).upper

            val dateTomorrowModel = dateTool.parseStringDate(dateTomorrow)

            // after is strict, so a departure dated exactly tomorrow also takes the fallback
            // branch.
            if (currentTourDepartDateModel.after(dateTomorrowModel)) {
                val daysBetween = dateTool.countDaysBetween(
                    dateTomorrow,
                    currentTourDetailsModel.departDate
                )

                // With a gap of at least 2 days, stepping two days back from the departure does
                // not go before tomorrow.
                if (daysBetween >= 2) {
                    val newDateFrom = dateTool.getRangeMinusDateSting(
                        startPointDate = currentTourDetailsModel.departDate,
                        minusDays = 2,
                        pattern = YYYY_MM_DD_DASH
                    ).lower
                    val newDateTo = dateTool.getRangPlusDateSting(
                        startPointDate = currentTourDetailsModel.departDate,
                        plusDays = 2,
                        pattern = YYYY_MM_DD_DASH
                    ).upper
                    return@async Range(newDateFrom, newDateTo)
                } else {
                    return@async dateTool.getRangPlusDateSting(
                        startPointDate = dateTomorrow,
                        plusDays = 4,
                        pattern = YYYY_MM_DD_DASH
                    )
                }
            } else {
                return@async dateTool.getRangPlusDateSting(
                    startPointDate = dateTomorrow,
                    plusDays = 4,
                    pattern = YYYY_MM_DD_DASH
                )
            }
        }


    /**
     * Night count passed on: for example, nights 7 with nightsOnWay 2 gives 9, and a null or zero
     * nightsOnWay leaves 7.
     */
    private fun getNightsCountAsync(scope: CoroutineScope, currentTourDetailsModel: TourDetailsModel) =
        scope.async(dispatchers.default) {
            return@async if (currentTourDetailsModel.nightsOnWay.isNotNullOrZero()) {
                currentTourDetailsModel.nights.plus(currentTourDetailsModel.nightsOnWay)
            } else {
                currentTourDetailsModel.nights
            }
        }

    override fun onServerError(errorModel: ErrorModel) {
        // Server errors show a dialog that only closes itself on dismiss; the list state is left
        // as it was.
        showDialog(errorModel) {
            hideDialog()
        }
    }

    /**
     * Also passed to the adapter as its showEmptyState callback, so the adapter can switch the
     * screen to the empty layout.
     */
    private fun showEmptyState() {
        binding.rvTourHunterList.gone()
        binding.clEmptyList.visible()
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        // The no-connection include is nullable on the binding; when it is absent, no stub is
        // shown and the error is ignored here.
        val stub = binding.partNoConnection?.let {
            PartNoConnectionBinding.bind(it.root)
        }
        stub?.let {
            showStub(errorModel, it, {
                // Retry reloads through the auth check only while the fragment is resumed. The
                // failure value is cleared in either case, so the same error is not delivered to
                // the observer again.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    checkAuthorized(viewModel.isAuthorized())
                }
                viewModel.failure.value = null
            })
        }
    }

    /**
     * Hides the empty layout and any stub, then fills the list with three placeholder rows.
     * hunterListReceived checks for this SkeletonAdapter to know when to attach the real adapter.
     */
    private fun showSkeletonList() {
        binding.clEmptyList.gone()
        binding.rvTourHunterList.visible()
        hideStub()
        binding.rvTourHunterList.adapter = SkeletonAdapter(
            skeletonType = SkeletonAdapter.SkeletonType.TOUR_TOUR_HUNTER_ITEM,
            count = 3,
        )
    }

    /**
     * Stops playback and drops the surface's on-top z-order before hiding it, then reports the
     * skip to the view model.
     */
    private fun closeVideoTutorial() {
        binding.clTutorialHunter.apply {
            vvTutorialHunter.pause()
            vvTutorialHunter.stopPlayback()
            vvTutorialHunter.setZOrderOnTop(false)
            vvTutorialHunter.gone()
        }
        binding.clTutorialHunter.root.gone()
        viewModel.onUiEvent(TourHunterUIEvent.OnClickSkipOnboarding)
    }

    /**
     * The tutorial plays only when the value is exactly false. A null or true value only hides the
     * overlay if it is showing.
     */
    private fun showTutorial(needShow: Boolean?) {
        with(binding.clTutorialHunter) {
            if (needShow == false) {
                btnTutorialFinish.onSingleClick(::closeVideoTutorial)
                root.visible()
                val url =
                    "android.resource://" + requireActivity().packageName + "/" + R.raw.tourhunter_helper
                vvTutorialHunter.setVideoURI(url.toUri())
                vvTutorialHunter.visible()
                // The video surface is put on top so it draws above the window contents while the
                // tutorial overlay is open.
                vvTutorialHunter.setZOrderOnTop(true)
                // The mask view covers the video until the first frame renders. At that point
                // playback is rewound to the start and the mask is hidden.
                vvTutorialHunter.setOnPreparedListener { mp: MediaPlayer ->
                    mp.setOnInfoListener(object : MediaPlayer.OnInfoListener {
                        override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                            return if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                mp.seekTo(0)
                                viewMasKTutorialHunter.invisible()
                                true
                            } else {
                                false
                            }
                        }
                    })
                }
                // Finishing the video goes through closeVideoTutorial, the same path as the finish
                // button, so the skip event is sent either way.
                vvTutorialHunter.setOnCompletionListener {
                    it.stop()
                    closeVideoTutorial()
                }
                vvTutorialHunter.start()
            } else {
                if (binding.clTutorialHunter.root.isVisible) {
                    binding.clTutorialHunter.root.gone()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // On pause the mask covers the video again and playback is stopped; onResume asks the view
        // model about the tutorial again.
        binding.clTutorialHunter.apply {
            viewMasKTutorialHunter.visible()
            vvTutorialHunter.pause()
            vvTutorialHunter.stopPlayback()
        }
    }

    override fun onStop() {
        // On stop the video and its mask are hidden, leaving only the overlay root's visibility to
        // showTutorial.
        super.onStop()
        binding.clTutorialHunter.vvTutorialHunter.pause()
        binding.clTutorialHunter.vvTutorialHunter.gone()
        binding.clTutorialHunter.viewMasKTutorialHunter.gone()
    }

    /**
     * The pair holds a tour id and an existence flag, which are forwarded to the adapter; a null
     * value is ignored.
     */
    private fun checkedTourIdHandled(tourId: Pair<String, Boolean>?) {
        if (tourId == null) return
        hunterAdapter?.setIsTourExist(tourId = tourId.first, isExist = tourId.second)
    }

    /**
     * Scrolls once to the tour whose hash MainActivity holds, then clears the hash so later calls
     * do nothing. The host must be MainActivity, otherwise the cast throws.
     */
    private fun scrollByTour() {
        val activity =
            (requireActivity() as MainActivity)
        if (activity.hunterPosHash != null) {
            // findTourPosByHash's result, or -1 without an adapter. The range check uses the
            // adapter currently attached, so an out-of-range or negative position is skipped.
            val position = hunterAdapter?.findTourPosByHash(activity.hunterPosHash) ?: -1
            if (position < (binding.rvTourHunterList.adapter?.itemCount
                    ?: 0) && position >= 0
            ) {
                binding.rvTourHunterList
                    .smoothScrollToPosition(position)
            }
            activity.hunterPosHash = null
        }

    }


    /**
     * A null list is ignored, and an empty one shows the empty state. A non-empty list replaces
     * the skeleton with hunterAdapter the first time; later lists only update the items and log
     * the listing screen view.
     */
    private fun hunterListReceived(list: List<TrackingTourModel>?) {
        list?.let {
            if (it.isNotEmpty()) {
                val adapter = hunterAdapter
                if (binding.rvTourHunterList.adapter is SkeletonAdapter) {
                    binding.rvTourHunterList.adapter = adapter?.apply {
                        setItems(it.toArrayList())
                    }
                } else {
                    statisticsTool.screenViewEvent("Tourhunter - Listing", "TourHunterFragment")
                    adapter?.setItems(it.toArrayList())
                }
                scrollByTour()
            } else {
                statisticsTool.screenViewEvent("Tourhunter - Empty", "TourHunterFragment")
                showEmptyState()
            }
        }
    }

    /**
     * Re-enables tour clicks and asks the view model about the tutorial. Scrolling is tried only
     * once the real adapter is attached, because positions mean nothing against skeleton rows.
     */
    override fun onResume() {
        super.onResume()
        viewModel.isTutorialShown()
        if (binding.rvTourHunterList.adapter is HunterAdapter) {
            scrollByTour()
        }
        isClickEnable = true
    }

    private fun openTourOrderActivity(
        tourDetailsModel: TourDetailsModel,
        hotelShortModel: HotelShortModel,
        currentSelectedDate: String,
        tourPosition: Int,
        trackingTourModel: TrackingTourModel,
        currency: Pair<String, Int>?,
    ) {
        if (isClickEnable) {
            isClickEnable = false
            viewModel.onUiEvent(TourHunterUIEvent.OnClickTour(trackingTourModel, currency))
            // Launched from the activity with the tour position and a source marker in the extras
            // bundle.
            OrderActivity.openForResult(
                requireActivity(),
                tourDetailsModel,
                currentSelectedDate,
                tourPosition,
                bundleOf("KEY_FROM_WHICH_CASE_VALUE" to "tour-hunter")
            )
        }
    }

    private fun openAuthorization() {
        viewModel.onUiEvent(TourHunterUIEvent.OnClickOpenAuthorization)
        statisticsTool.authHunter("Tourhunter - Empty")
        // Started from the fragment, so the result returns to this fragment's onActivityResult
        // under AuthorizationActivity.REQUEST_CODE.
        startActivityForResult(
            AuthorizationActivity.getIntent(requireActivity(), FromWhichCase.FROM_TOUR_HUNTER.value),
            AuthorizationActivity.REQUEST_CODE
        )
    }

    private fun checkAuthorized(isAuthorized: Boolean) {
        // The empty layout is shown in both states. It is the container for the sign-in prompt and
        // for the signed-in heart text, and showSkeletonList hides it again once loading starts.
        binding.clEmptyList.visible()
        // This text uses GONE while the others use INVISIBLE; INVISIBLE views keep their layout
        // space when hidden.
        binding.tvAuthorizedText.setVisibleGone(isAuthorized)
        binding.tvAuthorizedTextWithHeart.setVisibleInvisible(isAuthorized)
        binding.tvAboutTourhanter.setVisibleInvisible(isAuthorized.not())
        binding.tvNotAuthorizedWithHeart.setVisibleInvisible(isAuthorized.not())
        binding.tvNeedAuthorizedMessageTourHunter.setVisibleInvisible(isAuthorized.not())
        binding.tvSubTextNotAuthorizedTourHunter.setVisibleInvisible(isAuthorized.not())
        binding.incDividerHorizontalTourHunter.root.setVisibleInvisible(isAuthorized.not())
        binding.btnAuthorizationTourHunter.setVisibleInvisible(isAuthorized.not())
        // Only a signed-in user triggers a fetch. Signed-out users just get the prompt and a
        // screen-view event.
        if (isAuthorized) {
            viewModel.getTrackingTours()
            showSkeletonList()
        } else {
            statisticsTool.screenViewEvent(
                "Tourhunter - Empty - no button",
                "TourHunterFragment"
            )
        }
    }

    private fun View.setVisibleInvisible(isVisible: Boolean) {
        // INVISIBLE keeps the view's space in the layout, whereas setVisibleGone removes it.
        visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun View.setVisibleGone(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For OK results, sign-in re-runs the auth check, and request code 200 goes up one
        // navigation level and selects the my-tours tab in the bottom navigation.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                AuthorizationActivity.REQUEST_CODE -> checkAuthorized(viewModel.isAuthorized())
                200 -> {
                    findNavController().navigateUp()
                    (requireActivity() as MainActivity).binding.bnvMain.selectedItemId =
                        R.id.my_tour_nav
                }
            }
        } else if (requestCode == AuthorizationActivity.REQUEST_CODE) {
            // A cancelled or failed sign-in returns early without reloading. Every other case,
            // including both OK branches above, falls through to the skeleton and a fresh fetch.
            return
        }
        showSkeletonList()
        viewModel.getTrackingTours()
    }
}
