/*
 * Drives the tourist-details step of ordering a tour or a hotel. It reads tour and payer data from
 * the fragment arguments, feeds them into TourOrderFillViewModel, and renders the hotel, flight,
 * price, payer and passport sections from observed LiveData. Passport slots are filled through a
 * chain of bottom dialogs (choose, upload scan, check recognized data) or through
 * PassportActivity, and each result lands in both the view model and TourOrderFillPassportAdapter.
 * The order button copies passports, scans, payer and comment into TourCheckViewModel and calls
 * reserveTour, and handleReserveInfo then routes to MainActivity or to a browser.
 * TourDetailsViewModel supplies the tour-hunter state that decides what the back action does.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.NumericTool
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.parseJsonError
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.firebase.getRemoteString
import kz.dalbera.data.network.model.order.tour.RoomModel
import kz.dalbera.data.network.model.order.tour.TouristModel
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentOrderTourBinding
import kz.dalbera.databinding.ItemMyTourInfoBinding
import kz.dalbera.databinding.PartMyTourMultiToursBinding
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.passports.presentation.passport.PassportActivity
import kz.dalbera.feature.tour_order_fill.presentation.activity.order_comment.OrderCommentActivity
import kz.dalbera.feature.tour_order_fill.presentation.adapters.TourOrderFillPassportAdapter
import kz.dalbera.feature.tour_order_fill.presentation.analytics.TourOrderFillAnalyticsLogger
import kz.dalbera.feature.tour_order_fill.presentation.dialogs.PassportBottomFragmentDialog
import kz.dalbera.feature.tour_order_fill.presentation.dialogs.PassportCheckDataBottomDialog
import kz.dalbera.feature.tour_order_fill.presentation.dialogs.PassportUploadingBottomDialog
import kz.dalbera.feature.tour_order_fill.presentation.dialogs.PassportsRequiredDialogFragment
import kz.dalbera.feature.tour_order_fill.presentation.viewmodel.TourCheckViewModel
import kz.dalbera.feature.tour_order_fill.presentation.viewmodel.TourOrderFillViewModel
import kz.dalbera.presentation.adapters.FlightAdapterV2
import kz.dalbera.presentation.adapters.my_tour.TourPackageOrderFillToursAdapter
import kz.dalbera.presentation.dialogs.OneActionDialog
import kz.dalbera.presentation.dialogs.TwoActionBottomDialog
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.flight.ChooseFlightDataModel
import kz.dalbera.presentation.model.flight.FlightModelV2
import kz.dalbera.presentation.model.flight.FlightsModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.passport.EmptyPassport
import kz.dalbera.presentation.model.passport.PassportListItem
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.presentation.model.passport.PhotoPassportFull
import kz.dalbera.presentation.model.tour.HttpTourModel
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.presentation.model.tour.ReserveTourModel
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.my_tour.tour_packages.TourInfoDelegate
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import kz.dalbera.presentation.screens.tour_order.OrderViewModel
import kz.dalbera.presentation.screens.tour_order.difficultFlight.DifficultFlightActivity
import kz.dalbera.presentation.screens.tour_order.tour_details.TourDetailsViewModel
import kz.dalbera.presentation.screens.tour_order.tour_services.TourServiceInfoActivity
import kz.dalbera.presentation.screens.webview.LinkViewerActivity
import kz.dalbera.utils.decorators.LineItemDecorator
import kz.dalbera.utils.decorators.OffsetItemDecoration
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.SnapOnScrollListener
import kz.dalbera.view.listeners.attachSnapHelperWithListener
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.listeners.toPhoneNumber
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TourOrderFillFragment :
    BaseAppFragment<FragmentOrderTourBinding>(FragmentOrderTourBinding::inflate) {

    /**
     * The cast to OrderActivity throws ClassCastException if the fragment is hosted by any other
     * activity. Being lazy, it is resolved on first use rather than at construction, when no
     * activity is attached yet.
     */
    private val parentActivity by lazy { requireActivity() as OrderActivity }
    private val viewModel by viewModel<TourOrderFillViewModel>()
    /**
     * Activity-scoped, so tour id, flight id, selected services and fromWhichCaseValue come from
     * the host activity's instance and outlive this fragment's view.
     */
    private val sharedViewModel: OrderViewModel by activityViewModel()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val tourCheckViewModel: TourCheckViewModel by viewModel()
    private val dateTool: DateTool by inject()
    private val statisticsTool: StatisticsTool by inject()

    /**
     * Null until initPassportList runs, which happens only after tour data arrives in
     * tourDataRetrieved. Every earlier call goes through ?. and does nothing.
     */
    private var passportAdapter: TourOrderFillPassportAdapter? = null
    /**
     * True once the adapter reports no empty slot. The order button reads it together with
     * isPassportsInfoRequired.
     */
    private var isAllPassports: Boolean = false
    private val firebaseHelper: FirebaseRequestHelper by inject()

    private var touristPosition: Int = 0
    /**
     * Gates opening the passport chooser and the edit screen. It is false until the first
     * onResume, so taps before that are ignored. It is cleared after a dialog or activity is
     * launched and set again in onResume or when the chooser is dismissed.
     */
    private var isClickEnable: Boolean = false

    private val tourDetailsViewModel by viewModel<TourDetailsViewModel>()
    private val simpleStorage: HtKzAppPreferences by inject()
    private val tourOrderFillAnalyticsLogger by inject<TourOrderFillAnalyticsLogger>()

    /**
     * Only a true value touches the view. A false value leaves the no-passport notice as
     * setupRemoteConfig left it.
     */
    private fun setAllPassports(value: Boolean) {
        isAllPassports = value
        if (value) binding.tvNoPassportCheckTourPassports.gone()
    }
    /**
     * Set only when an employee is sent to an external redirect URL. While it holds a value, every
     * onResume opens My Tour with it, which is how the flow continues after returning from the
     * browser.
     */
    private var orderedTourPackageId: Int? = null
    /**
     * Read from the arguments in onViewCreated. It therefore already holds its value in onResume,
     * which runs after view creation.
     */
    private var isOrderHotelFlow = false

    /**
     * Logs a screen view whose name depends on the flow, re-enables passport clicks that were
     * blocked while another screen was open, and continues to My Tour if a redirect order is
     * pending.
     */
    override fun onResume() {
        super.onResume()
        if (!isOrderHotelFlow) {
            tourOrderFillAnalyticsLogger.screenViewEvent(
                screenName = "Order - Tourists",
                screenClass = TourOrderFillFragment::class.java.kotlin.toString(),
                fromWhichCase = sharedViewModel.fromWhichCaseValue
            )
        } else {
            tourOrderFillAnalyticsLogger.screenViewEvent(
                screenName = "htl_Order - Tourist",
                screenClass = "TourOrderFillFragment",
                fromWhichCase = sharedViewModel.fromWhichCaseValue
            )
        }
        isClickEnable = true
        orderedTourPackageId?.let { openMyTour(it, false) }
    }

    /**
     * The failure observers are registered here rather than in onViewCreated, so they are not
     * registered again each time the view is recreated. Both view models report to the same
     * handleFailure.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        failure(viewModel.failure, ::handleFailure)
        failure(tourCheckViewModel.failure, ::handleFailure)
    }

    /**
     * Wires the whole screen. It sets the layout variant, reads the tour and payer arguments,
     * starts the observers, checks hunter state, and kicks off the payer, comment, remote-config
     * and booking-info loads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Exactly one of the two layout variants is visible at a time, chosen by an argument
            // flag that defaults to false. Both bottom bars stay bound, which is why later code
            // updates the buttons and price lines of both.
            if (arguments?.getBoolean("is_tour_order_fill_ab_new", false) == true) {
                oldABContent.gone()
                newABContent.visible()

                bottomContentOldAb.root.gone()
                bottomContentNewAb.root.visible()
            } else {
                oldABContent.visible()
                newABContent.gone()

                bottomContentOldAb.root.visible()
                bottomContentNewAb.root.gone()
            }
        }

        parentActivity.currentFragmentTag = TAG
        parentActivity.setAllowOrderByManager(true)
        // These three observers drive the main rendering: full tour data, readiness of the order
        // button, and the payer card.
        observe(viewModel.tourInfoLiveFull, ::tourDataRetrieved)
        observe(viewModel.readyForCheckLiveData, ::dataReadyForCheck)
        observe(viewModel.payerDataLiveData, ::payerHandled)
        viewModel.loadPassportList()
        // On API 33 and later the typed getParcelable is used. Older versions fall back to the
        // untyped call and a safe cast, so a value of another type becomes null instead of
        // throwing.
        val tourData = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable("key_tour_data", TourDetailsModel::class.java)
        } else {
            requireArguments().getParcelable<Parcelable>("key_tour_data") as? TourDetailsModel
        }
        viewModel.setTourData(tourData)
        // The payer from the arguments is applied only while the view model holds none. A payer
        // already chosen, for example through AuthorizationActivity, is therefore not overwritten
        // when the view is recreated.
        if (viewModel.payerDataLiveData.value == null) {
            val payerData = if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getParcelable("key_payer_model", PayerModel::class.java)
            } else {
                requireArguments().getParcelable<Parcelable>("key_payer_model") as? PayerModel
            }
            viewModel.setPayerData(payerData)
        }
        // The default back action offers the tour-hunter dialog. hunterDetectDialog may later
        // replace it with a plain pop.
        parentActivity.onBackAction = { onBackDialog() }
        // getBoolean returns false when the key is missing, so the tour flow is the default.
        isOrderHotelFlow = requireArguments().getBoolean("KEY_ORDER_HOTEL_FLOW")
        // Called after isOrderHotelFlow is read, because the button label depends on it.
        setupOrderBtn()

        observe(sharedViewModel.hotelDataLiveData, ::initHotel)
        // The reserve call made later in orderTour relies on these start values, so they are
        // copied from the shared view model here, before any order can be placed.
        tourCheckViewModel.apply {
            selectedServicesIds = sharedViewModel.selectedServicesIds
            startTourID = sharedViewModel.tourId
            this@TourOrderFillFragment.observe(reserveDataLiveData, ::handleReserveInfo)
        }

        tourDetailsViewModel.apply {
            this@TourOrderFillFragment.observe(tourInfoLiveData, ::initTourForHunter)
            this@TourOrderFillFragment.observe(isHunterDetectLiveData, ::hunterDetectDialog)
        }

        // Run once now and again from initTourForHunter whenever tourInfoLiveData emits.
        checkHunter()

        // Both button variants share the same handler. The 500 ms debounce drops repeated taps
        // that arrive within that window.
        binding.bottomContentOldAb.btnTourOrderCheckData.setDebounceClickListener(500L) {
            onBtnTourOrderCheckDataClick()
        }

        binding.bottomContentNewAb.btnTourOrderCheckData.setDebounceClickListener(500L) {
            onBtnTourOrderCheckDataClick()
        }

        // The returned flag is not needed here. The call only starts a load when no tour info is
        // present yet.
        loadTourInfoIfNeed()

        with(binding) {
            // Opens AuthorizationActivity in payer-only mode with the current payer. The edited
            // payer comes back in onActivityResult under AuthorizationActivity.REQUEST_CODE. The
            // icon is hidden again once tour data arrives.
            partPayerLayout.ivEditPayer.onSingleClick {
                val intent = AuthorizationActivity.getIntent(
                    activity = requireActivity(),
                    fromWhichCase = sharedViewModel.fromWhichCaseValue,
                )
                intent.putExtra("IS_ORDER", true)
                intent.putExtra("payerOnly", true)
                intent.putExtra("key_payer_model", viewModel.payerDataLiveData.value)
                startActivityForResult(intent, AuthorizationActivity.REQUEST_CODE)
            }
        }

        parentActivity.changeTextTitle(
            if (isOrderHotelFlow)
                getString(R.string.ordering_hotel)
            else
                getString(R.string.tour_order_title)
        )

        // With no layout animation, passport rows are not animated in each time a new adapter is
        // set.
        binding.rvOrderPassportList.layoutAnimation = null
        // The flight list starts empty, and setFlights later fills it with the one selected
        // flight.
        binding.rvCheckTourFlyingInfo.adapter =
            FlightAdapterV2(ArrayList(), dateTool, imageUrlProviderTool, 0)

        // containsKey is true even when the stored payer is null. The silent load therefore runs
        // only when the caller passed no payer key at all.
        if (arguments?.containsKey("key_payer_model") != true) {
            viewModel.silentLoadPayerInfo()
        }

        // The comment is taken from the view model, so a comment entered earlier is shown again
        // after the view is recreated.
        commentSetup(viewModel.orderComment)
        setupRemoteConfig()

        setupPassportRequires()
        tourOrderFillAnalyticsLogger.logScreenAppeared(
            sharedViewModel.fromWhichCaseValue,
            isOrderHotelFlow,
            viewModel.tourInfoLiveFull.value,
            sharedViewModel.tourDetailsIsSplitRoomState,
            sharedViewModel.tourDetailsSelectedFlightModelState
        )
    }

    /**
     * The condition reduces to "passports not required, or all slots filled". For example,
     * required=true with one empty slot shows PassportsRequiredDialogFragment and makes the
     * adapter mark unfilled slots. With required=false the order goes ahead even with empty slots.
     */
    private fun onBtnTourOrderCheckDataClick() {
        if (isPassportsInfoRequired && isAllPassports || !isPassportsInfoRequired) {
            orderTour()
        } else {
            logUnlimited("===TourOrderFillFragment->onViewCreated->btnTourOrderCheckData click")
            PassportsRequiredDialogFragment().show(childFragmentManager)
            passportAdapter?.showPassportNotFilled = true
        }
    }

    /**
     * Opens the detailed flight screen for a flight with transfers. The tour id is null when full
     * tour info has not arrived yet.
     */
    private fun onShowFlightAction(flight: FlightModelV2) {
        val tourDetailsModel = viewModel.tourInfoLiveFull.value
        DifficultFlightActivity.open(
            this,
            tourDetailsModel?.tourId,
            ChooseFlightDataModel(flight),
            sharedViewModel.fromWhichCaseValue
        )
    }

    /**
     * Both bottom-bar variants get the same label, a hotel label in the hotel flow and a tour
     * label otherwise.
     */
    private fun setupOrderBtn() {
        with(binding) {
            bottomContentOldAb.btnTourOrderCheckData.text =
                if (isOrderHotelFlow)
                    getString(R.string.order_hotel)
                else
                    getString(R.string.order_tour)

            bottomContentNewAb.btnTourOrderCheckData.text =
                if (isOrderHotelFlow)
                    getString(R.string.order_hotel)
                else
                    getString(R.string.order_tour)
        }
    }

    /**
     * Does nothing without a tour id. The booking-info callback is handled in the view lifecycle
     * scope. If the view is already gone, viewLifecycleOwnerLiveData holds null and the result is
     * dropped.
     */
    private fun setupPassportRequires() {
        sharedViewModel.tourId?.let {
            viewModel.getBookingInfo(it) { bookingInfo ->
                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                    setupPassportRequires(bookingInfo)
                }
            }
        }
    }

    /**
     * Only an explicit false keeps the hunter offer on back. True or null makes back simply pop
     * the navigation stack, for example when hunter detection has already happened.
     */
    fun hunterDetectDialog(detect: Boolean?) {
        if (detect == false) {
            parentActivity.onBackAction = { onBackDialog() }
        } else {
            parentActivity.onBackAction = { findNavController().popBackStack() }
        }
    }

    /**
     * Starts a tour-info load only when none is cached and the shared view model does not ask for
     * a new search. tourIdTemp is used when tourId is null. It returns whether the load was
     * started.
     */
    private fun loadTourInfoIfNeed(): Boolean {
        return (tourDetailsViewModel.tourInfoLiveData.value == null && !sharedViewModel.isNeedResearch())
            .also {
                if (it)
                    tourDetailsViewModel.getTourInfoSafe(
                        id = sharedViewModel.tourId ?: sharedViewModel.tourIdTemp,
                        flightId = sharedViewModel.flightID,
                        airlineCode = sharedViewModel.airlineCode
                    )
            }
    }

    /**
     * Starts hunter tracking from whichever id source applies. The hash token and fallback id come
     * from the host activity's intent extras, and both are null when the intent or its extras are
     * missing.
     */
    private fun checkHunter() {
        with(tourDetailsViewModel) {
            val token = parentActivity.intent?.extras?.getString("key_tour_hash")
            val hunterId =
                parentActivity.intent?.extras?.getInt("key_hunter_track_id", 0)

            // Bundle.getInt returns 0 for a missing key, and a null arguments bundle also maps to
            // 0 here, so this branch runs only for a positive argument id. Otherwise the activity
            // extra is used, and only while baseTrackId is not positive.
            if ((arguments?.getInt("key_hunter_track_id") ?: 0) > 0) {
                initHunter(
                    arguments?.getInt("key_hunter_track_id"),
                    token
                )
            } else if (getBaseTrackId() <= 0) {
                initHunter(hunterId, token)
            }
        }
    }

    /**
     * The details are not used. The call only re-runs checkHunter each time tourInfoLiveData
     * emits.
     */
    fun initTourForHunter(details: TourDetailsModel?) {
        checkHunter()
    }

    /**
     * In the hotel flow back leaves at once. Otherwise it shows a two-button sheet whose texts
     * depend on the stored hunter-origin flag. The top button adds the tour to the hunter list,
     * and the bottom button leaves the screen.
     */
    fun onBackDialog() {
        if (isOrderHotelFlow) {
            findNavController().popBackStack()
            return
        }

        val title = if (simpleStorage.getIsHunterOrigState()) {
            getString(R.string.add_liked_tour_to_tourhunter)
        } else {
            getString(R.string.add_liked_tour_to_tourhunter_favorite)
        }
        val message = if (simpleStorage.getIsHunterOrigState()) {
            getString(R.string.liked_thish_tour)
        } else {
            getString(R.string.liked_thish_tour_favorite)
        }
        val btnTopText = if (simpleStorage.getIsHunterOrigState()) {
            getString(R.string.add_to_tour_hunter_btn)
        } else {
            getString(R.string.add_to_tour_hunter_favorite_btn)
        }
        val btnTopBottom = getString(R.string.close_string)

        val alert = TwoActionBottomDialog.build(
            title,
            message,
            btnTopText,
            btnTopBottom,
            R.drawable.ic_hunter_dialog
        )

        // The bottom button pops the back stack through the nav controller that the dialog finds
        // from its own position.
        alert.onBottomButtonClick = {
            alert.findNavController().popBackStack()
        }
        // Logs the choice, dismisses the sheet, adds startTourID to the hunter list, and then may
        // show the follow-up explanation.
        alert.onTopButtonClick = {
            tourOrderFillAnalyticsLogger.logOnClickAddToHunterOnCancelOrder(
                fromWhichCase = sharedViewModel.fromWhichCaseValue,
                isOrderHotelFlow = isOrderHotelFlow,
                tourData = viewModel.tourInfoLiveFull.value ?: tourDetailsViewModel.tourInfoLiveData.value,
                isSplitRoom = sharedViewModel.tourDetailsIsSplitRoomState,
                airlinesDataFlow = sharedViewModel.tourDetailsSelectedFlightModelState
            )
            alert.dismiss()
            tourDetailsViewModel.addToHunter(tourCheckViewModel.startTourID)
            checkHunterInfoDialog()
        }

        // An empty dismiss handler, so dismissing the sheet keeps the user on the order screen.
        alert.onDismiss = { }
        alert.show(childFragmentManager, "ON_BACK_ACTION")
        statisticsTool.screenViewEvent(
            screenName = "Hunter - On Cancel Ordering",
            screenClass = "TwoActionBottomDialog"
        )
    }

    /**
     * Reads isHunterDetectLiveData at the moment of the call and shows the explanation only when
     * it is true. Closing that dialog calls onBackPressed.
     */
    private fun checkHunterInfoDialog() {
        if (tourDetailsViewModel.isHunterDetectLiveData.value == true) {
            val title = getString(R.string.the_lowest_price)
            val message = getString(R.string.tourhunter_description)
            val btnTopText = getString(R.string.understood)

            val alert = OneActionDialog.build(
                title = title,
                description = message,
                textButton = btnTopText
            )

            alert.onDismissCallback {
                onBackPressed()
            }
            alert.show(childFragmentManager)
        }
    }

    /**
     * Skips work once the view is gone. post defers the binding to the RecyclerView's message
     * queue. Only the flight whose id equals sharedViewModel.flightID is shown, and the details
     * link appears only if that flight has a transfer. If no id matches, the list is made visible
     * but stays empty.
     */
    private fun setFlights(flights: FlightsModel) {
        if (isViewNotNull()) {
            with(binding) {
                rvCheckTourFlyingInfo.post {
                    rvCheckTourFlyingInfo.visible()
                    val flightID = sharedViewModel.flightID
                    flights.flights.forEach { flight ->
                        if (flight.getId() == flightID) {
                            if (flight.hasTransfer()) {
                                binding.tvFlightDetails.visible()
                                binding.tvFlightDetails.onSingleClick { onShowFlightAction(flight) }
                            }
                            (rvCheckTourFlyingInfo.adapter as FlightAdapterV2).setData(flight.convert())
                        }
                    }
                    rvCheckTourFlyingInfo.addItemDecoration(LineItemDecorator(requireActivity()))
                }
            }
        }
    }

    private fun setupTransfer(tour: TourDetailsModel) {
        with(binding.partOrderTourParam) {
            if (isOrderHotelFlow) {
                tvPersonalTransferParam.gone()
                tvTransferParam.gone()
            } else {
                val transfer = tour.includes?.find { it.code == "transfer" }?.name.orEmpty()
                tvTransferParam.text = String.format(
                    getString(R.string.transfer_template_string),
                    transfer
                )
                if (transfer.isNotBlank()) {
                    tvTransferParam.visible()
                } else {
                    tvTransferParam.gone()
                }
                val privateTransfer = if (isOrderHotelFlow) ""
                else tour.includes?.find { it.code == "privateTransfer" }?.name.orEmpty()
                tvPersonalTransferParam.text = String.format(
                    getString(R.string.individual_transfer_template_string),
                    privateTransfer
                )

                if (privateTransfer.isNotBlank()) {
                    tvPersonalTransferParam.visible()
                } else {
                    tvPersonalTransferParam.gone()
                }
            }
        }

    }

    /**
     * Renders everything that depends on full tour data, and null input is ignored. It covers the
     * good-choice banner, the flights, the FAQ, the own manager, the tourists line, the passport
     * slots, the price lines and the room card or room pager.
     */
    fun tourDataRetrieved(detailsResponse: TourDetailsModel?) {
        with(binding) {
            detailsResponse?.let {
                // The banner needs isGoodChoice and at least one of recommendations, rating, sales
                // count or review count. Its click passes all four to the recommendation screen,
                // and null values are passed as they are.
                if (it.isGoodChoice) {
                    if (it.recommendationWithTagsResponse != null
                        || it.hotel.rating != null
                        || it.hotel.salesCount != null
                        || it.hotel.bookingReviewsCount != null
                    ) {
                        // Recommendations are also posted to the shared view model for other
                        // screens of the order flow.
                        if (it.recommendationWithTagsResponse != null) {
                            sharedViewModel.recommendationWithTagsLiveData
                                .postValue(it.recommendationWithTagsResponse)
                        }

                        clGoodChoice.visible()
                        clGoodChoice.onSingleClick {
                            findNavController().navigate(
                                R.id.action_tourOrderFragment_to_tourRecommendationFragment,
                                bundleOf(
                                    "key_recommendation_with_tag_model" to it.recommendationWithTagsResponse,
                                    "KEY_HOTEL_RATING" to it.hotel.rating,
                                    "KEY_SALES_COUNT" to it.hotel.salesCount,
                                    "KEY_REVIEW_COUNT" to it.hotel.bookingReviewsCount,
                                )
                            )
                        }
                    } else {
                        clGoodChoice.gone()
                        tvWantKnowMore.gone()
                    }
                } else {
                    clGoodChoice.gone()
                }
                // Once tour data is shown, the payer can no longer be edited from this card.
                partPayerLayout.ivEditPayer.gone()
                setupOrderBtn()

                // The hotel flow has no flights, so the list and the empty message are hidden and
                // the title says flights are not included.
                if (isOrderHotelFlow) {
                    tvCheckOrderEmptyFlightMessage.gone()
                    rvCheckTourFlyingInfo.gone()
                    tvFlightTitle.text = getString(R.string.flight_not_included)
                } else {
                    // The check is false when either flights or its list is null or empty, so in
                    // this branch it.flights is non-null.
                    if (!it.flights?.flights.isNullOrEmpty()) {
                        tvCheckOrderEmptyFlightMessage.gone()
                        setFlights(it.flights!!)
                    } else {
                        tvCheckOrderEmptyFlightMessage.visible()
                        rvCheckTourFlyingInfo.gone()
                    }
                }

                // The FAQ button opens the in-app link viewer, passing "faq_link" as the key_link
                // extra.
                partFaq.faqButton.setOnClickListener {
                    tourOrderFillAnalyticsLogger.clickFaqButtonOrderEvent(sharedViewModel.fromWhichCaseValue)
                    startActivity(
                        LinkViewerActivity.getIntent(requireActivity())
                            .apply {
                                putExtra("key_link", "faq_link")
                            }
                    )
                }
                partFaq.faqButton.visible()

                ownManagerSetup(it.tourOwnManagers)

                touristsSetup(it.tourist)

                // One slot per tourist. Without a saved list from the view model, adults + child
                // empty placeholders are created, so 2 adults and 1 child give 3 empty slots.
                initPassportList(it.tourist.adults + it.tourist.child, viewModel.passportsList)

                // The tour price from offerPriceItem.forTour, formatted by NumericTool, is
                // followed by the currency string for the view model's currency. Both bottom
                // variants get identical text.
                bottomContentOldAb.tvPriceLine.text = String.format(
                    "%s %s",
                    NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(it.offerPriceItem.forTour),
                    NumericTool.CurrencyTool.getCurrencyString(requireContext(), viewModel.getCurrency())
                )

                bottomContentNewAb.tvPriceLine.text = String.format(
                    "%s %s",
                    NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(it.offerPriceItem.forTour),
                    NumericTool.CurrencyTool.getCurrencyString(requireContext(), viewModel.getCurrency())
                )

                // The delegate draws the room/tour card. Its hotel click opens the hotel preview
                // only when the id is non-null and non-zero or the alias is non-blank.
                val userActionListener = TourInfoDelegate(
                    dateTool,
                    imageUrlProviderTool,
                    { _, _ -> },
                    null,
                    {
                        if (it.id.isNotNullOrZero() || !it.alias.isNullOrBlank())
                            HotelInfoActivity.openPreview(
                                activity = requireActivity(),
                                hotelId = it.id,
                                hotelAlias = it.alias,
                                isCombined = false,
                                hotelName = it.name
                            )
                    }
                )
                // Exactly one room gives a single card with 15dp margins on every side. Any other
                // case, including null rooms (null == 1 is false), gives a horizontal pager, and
                // null rooms then give an empty list.
                if (it.rooms?.size == 1) {
                    orderFillRootLayout.layoutParams = (orderFillRootLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        val standartMargin =
                            resources.getDimension(R.dimen.normal_15dp)
                                .toInt()
                        setMargins(
                            standartMargin,
                            standartMargin,
                            standartMargin,
                            standartMargin
                        )
                    }

                    val viewBinding = userActionListener.createView(
                        4,
                        LayoutInflater.from(requireContext()),
                        flOrderFill,
                        true
                    )

                    flOrderFill.visible()

                    userActionListener.setupOrderFillInfo(
                        false,
                        requireActivity(),
                        viewBinding as ItemMyTourInfoBinding,
                        it, isOrderHotelFlow
                    )
                } else {
                    logUnlimited("---TourOrderFillFragment->tourDataRetrieved->ELSE")
                    // Each room produces its own copy of the tour with that room set. A missing
                    // room id becomes 0 and a missing name becomes an empty string.
                    val rooms = it.rooms?.map { room ->
                        it.copy(
                            room = RoomModel(
                                id = room.id ?: 0,
                                name = room.name.orEmpty(),
                                ""
                            )
                        )
                    }?.toMutableList()

                    val multiToursBinding = PartMyTourMultiToursBinding.inflate(
                        LayoutInflater.from(context),
                        flOrderFill,
                        true
                    )

                    multiToursBinding.rvToursTourPackage.apply {
                        adapter = TourPackageOrderFillToursAdapter(
                            requireContext(), userActionListener,
                            true,
                            rooms ?: emptyList(),
                            isOrderHotelFlow
                        )
                        // PagerSnapHelper makes the horizontal list stop on one card at a time.
                        // The snap-change callback does nothing, and position tracking is left to
                        // the pager indicator.
                        attachSnapHelperWithListener(
                            PagerSnapHelper(),
                            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                            object : SnapOnScrollListener.OnSnapPositionChangeListener {
                                override fun onSnapPositionChange(position: Int) {
                                }
                            }
                        )
                        setHasFixedSize(true)
                        addItemDecoration(
                            OffsetItemDecoration(context)
                        )
                        layoutManager =
                            LinearLayoutManager(
                                requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                    }

                    // The indicator follows the pager and starts on the first card.
                    multiToursBinding.pagerIndicator.apply {
                        attachToRecyclerView(multiToursBinding.rvToursTourPackage)
                        setCurrentPosition(0)
                    }
                }
            }
        }
    }

    private fun processHttpRooms(httpRooms: MutableList<HttpTourModel.HttpRoomsModel>): MutableList<HttpTourModel.HttpRoomsModel> {
        val nameCountMap = mutableMapOf<String, Int>()
        val repeatedNames = mutableSetOf<String>()

        val copyRoom = mutableListOf<HttpTourModel.HttpRoomsModel>()
        // Count how many times each unique name is repeated
        httpRooms.forEach { room ->
            room.name?.let { name ->
                nameCountMap[name] = nameCountMap.getOrDefault(name, 0) + 1
                if (nameCountMap[name]!! > 1) {
                    repeatedNames.add(name)
                }
            }
        }
        httpRooms.forEach { room ->
            // Append (count) next to each repeated name
            if (room.name in repeatedNames) {
                nameCountMap[room.name]?.let { count ->
                    val spannableString = SpannableStringBuilder().append(room.name)
                        .append(" ")
                    val color = ContextCompat.getColor(requireContext(), R.color.black_alpha_50_color)
                    val span = ForegroundColorSpan(color)
                    spannableString.apply {
                        val start = length
                        append("(" + count + " " + requireContext().getString(R.string.hotel_number) + ")")
                        setSpan(
                            span,
                            start,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    room.roomNameResult = spannableString
                }
            }
        }
        return httpRooms.toMutableList()
    }

    /**
     * Builds the tourists line from plural resources. Children are appended only when childAges is
     * non-empty, using tourist.child as the count. For example, 2 adults with ages [0, 5] give the
     * adults text, then the 2-children text and in brackets the under-one label and the age text
     * for 5.
     */
    private fun touristsSetup(tourist: TouristModel) {
        var adultsLine = String.format(
            resources.getQuantityString(
                R.plurals.adults_count_string,
                tourist.adults
            ), tourist.adults
        )
        if (tourist.childAges.isNotEmpty()) {
            adultsLine += String.format(
                ", %s (%s)",
                resources.getQuantityString(
                    R.plurals.child_count_string,
                    tourist.child, tourist.child
                ),
                tourist.childAges.joinToString(", ") {
                    // Age 0 has no plural form, so a dedicated "under one year" label is used.
                    if (it == 0)
                        getString(R.string.under_one_year_age_label)
                    else
                        resources.getQuantityString(R.plurals.age_amount_string, it, it)
                }
            )
        }
        binding.partOrderTourParam.tvTourPreviewTourists.text = adultsLine
        binding.partOrderTourParam.tvTourPreviewTourists.visible()
    }

    private fun setupOffertaText() {
        val policyString = SpannableString(getString(R.string.pay_and_book_message))

        val policyText = getText(R.string.policy_text).toString()
        val policyClickSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(
                    LinkViewerActivity.getIntent(requireActivity())
                        .apply {
                            putExtra("key_link", getString(R.string.policy_scheme))
                        }
                )
            }
        }
        policyString.setSpan(
            policyClickSpan,
            policyString.indexOf(policyText),
            policyString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        policyString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)),
            policyString.indexOf(policyText),
            policyString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * The callback may arrive after the fragment is detached or its view destroyed, so both cases
     * are checked. String.toBoolean is true only for "true", ignoring case. When true, the
     * no-passport notice replaces the tourist-docs text.
     */
    private fun setupRemoteConfig() {
        firebaseHelper.fetchRemoteConfigWhenSuccess(requireActivity()) {
            val visibleNoPassportTV: Boolean = if (activity != null && isAdded) {
                it.getRemoteString(requireContext(), R.string.key_passport_check_tour).toBoolean()
            } else false

            if (isViewNotNull()) {
                binding.apply {
                    if (visibleNoPassportTV) {
                        tvNoPassportCheckTourPassports.visible()
                        tvTouristDocs.gone()
                    } else {
                        tvNoPassportCheckTourPassports.gone()
                        tvTouristDocs.visible()
                    }
                }
            }
        }
    }

    /**
     * A null or blank comment shows the add prompt with a plus icon. Otherwise the text is shown
     * with an edit icon. The click handler captures this comment, and since the activity result
     * calls this method again, the captured value is replaced after each edit.
     */
    private fun commentSetup(comment: String? = null) {
        binding.partOrderComment.apply {
            if (comment != null && comment.isNotBlank()) {
                tvOrderComment.setTextAppearance(R.style.MediumDarkTextAppearance_14)
                ivActionOrderComment.setImageResource(R.drawable.ic_edit_24)
                tvOrderComment.text = comment
            } else {
                tvOrderComment.setTextAppearance(R.style.SemiBoldBlueTextAppearance_16)
                ivActionOrderComment.setImageResource(R.drawable.ic_plus_big)
                tvOrderComment.text = getString(R.string.add_string)
            }

            rlOrderComment.onSingleClick {
                tourOrderFillAnalyticsLogger.orderClickAddComment(sharedViewModel.fromWhichCaseValue)
                OrderCommentActivity.start(
                    this@TourOrderFillFragment,
                    comment,
                    sharedViewModel.fromWhichCaseValue
                )
            }
        }
    }

    /**
     * Only the first manager in the list is shown. A null or empty list hides the block.
     */
    private fun ownManagerSetup(ownManagerList: List<TourServicesModel>?) {
        binding.rlOwnManagerPreview.apply {
            if (!ownManagerList.isNullOrEmpty()) {
                root.apply visible@ {
                    this@visible.visible()
                    val managerInfo = ownManagerList.first()
                    tvFullInfoOwnManager.onSingleClick {
                        statisticsTool.managerOrderSupport()
                        TourServiceInfoActivity.open(
                            requireActivity() as BaseAppActivity<*>,
                            name = managerInfo.name,
                            description = managerInfo.description,
                            title = getString(R.string.own_manager_string)
                        )
                    }
                }

            } else
                root.gone()
        }
    }

    /**
     * Null input is ignored. Tapping the hotel title opens the preview under the same id-or-alias
     * rule as the room card.
     */
    fun initHotel(hotelShortModel: HotelShortModel?) {
        hotelShortModel ?: return
        with(binding.partHotelTitle) {

            flClickHotelZoneTitle.onSingleClick {
                if (hotelShortModel.id.isNotNullOrZero() || !hotelShortModel.alias.isNullOrBlank())
                    HotelInfoActivity.openPreview(
                        activity = requireActivity(),
                        hotelId = hotelShortModel.id,
                        hotelAlias = hotelShortModel.alias,
                        isCombined = hotelShortModel.isCombine,
                        hotelName = hotelShortModel.name
                    )
            }
            tvHotelTitle.text = hotelShortModel.name
            tvDestination.text = hotelShortModel.regionAndCountry

            // The hotel class is parsed as a star count, so "4" gives 4 stars. A non-numeric class
            // throws NumberFormatException, and the star bar is then replaced by the raw text.
            try {
                val num = hotelShortModel.hotelClass.toFloat()
                rbHotelRating.rating = num
            } catch (e: Exception) {
                rbHotelRating.gone()
                tvRatingText.apply {
                    visible()
                    text = hotelShortModel.hotelClass
                }
            }

            // Loads a small hotel photo cropped to a circle, with a placeholder shown while it
            // loads.
            Glide.with(this@TourOrderFillFragment)
                .load(imageUrlProviderTool.getHotelPhotoSmall(hotelShortModel.photo))
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.place_holder_hotel_small)
                .into(ivHotelPreview)
        }

        // The label is visible only when the shared tourType equals 1.
        binding.tvIsCombine.isVisible = sharedViewModel.tourType == 1
    }

    private fun getPrice(value: Int): String {
        return String.format(
            getString(R.string.check_order_price_tenge),
            NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(value)
        )
    }

    /**
     * Blocks both order buttons with a shimmer until a result arrives. handleFailure re-applies
     * the readiness state, and handleReserveInfo takes over on success. Without an adapter, empty
     * passport and scan lists are sent.
     */
    private fun orderTour() {
        binding.bottomContentOldAb.btnContinue.showShimmer(true)
        binding.bottomContentOldAb.btnTourOrderCheckData.isEnabled = false
        binding.bottomContentNewAb.btnContinue.showShimmer(true)
        binding.bottomContentNewAb.btnTourOrderCheckData.isEnabled = false
        val passportsList =
            with(passportAdapter) {
                this?.getPassportsList() ?: emptyList<PassportModel>()
            }

        with(passportAdapter) {
            logUnlimited("---TourOrderFillFragment->orderTour->scanList=${this?.getPassportScanList()}")
        }
        val scanList =
            passportAdapter?.getPassportScanList()?.map { it.file } ?: emptyList<File>()

        // Passports, scans, payer and comment must be pushed into tourCheckViewModel before reserveTour
        // reads them.
        with(tourCheckViewModel) {
            setPassportData(
                passportsList,
                scanList
            )
            setPayerData(viewModel.payerDataLiveData.value)
            orderComment = viewModel.orderComment
        }
        // The progress indicator is stopped by handleReserveInfo or by handleFailure.
        showProgress()
        tourOrderFillAnalyticsLogger.logReserveTourEvent(
            sharedViewModel.fromWhichCaseValue,
            isOrderHotelFlow,
            viewModel.tourInfoLiveFull.value,
            sharedViewModel.tourDetailsIsSplitRoomState,
            sharedViewModel.tourDetailsSelectedFlightModelState
        )
        // The callback only logs analytics. Navigation is driven by reserveDataLiveData through
        // handleReserveInfo. tourPackageId may be null when the result is null.
        tourCheckViewModel.reserveTour {
            tourOrderFillAnalyticsLogger.logReserveTourResult(
                sharedViewModel.fromWhichCaseValue,
                it?.tourPackageId,
                isOrderHotelFlow,
                viewModel.tourInfoLiveFull.value,
                sharedViewModel.tourDetailsIsSplitRoomState,
                sharedViewModel.tourDetailsSelectedFlightModelState
            )
        }
    }

    /**
     * Null payers are ignored. Besides filling the payer card, this hands the payer to the
     * passport adapter. The gender chip is rendered to a bitmap and appended to the name as an
     * image, so the chip view itself is hidden afterwards.
     */
    fun payerHandled(payerModel: PayerModel?) {
        with(binding.partPayerLayout) {
            if (payerModel != null) {
                passportAdapter?.updatePayer(payerModel)

                // The name is shown as second name followed by first name, separated by one space.
                tvPayerName.text =
                    String.format("%s %s", payerModel.secondName, payerModel.firstName)
                // Digits fill the underscores of the mask, giving a grouped phone number.
                tvPayerPhone.text = payerModel.phone?.toPhoneNumber(
                    mask = "_____ ___-__-__",
                    baseSymbol = '_'
                )
                tvPayerEmail.text = payerModel.email
                tvPayerCitizen.text = payerModel.nationality?.name ?: ""
                // A missing sex value falls back to 1, the first branch of setPayerGender.
                setPayerGender(payerModel.sex ?: 1) { text, background, textColor ->
                    tvPayerSex.text = text
                    tvPayerSex.background = background
                    tvPayerSex.setTextColor(textColor)
                    tvPayerSex.visible()
                }

                // The chip can be drawn only once it has a size. If it is not laid out yet, or a
                // layout is pending, the drawing waits for the next layout pass.
                if (!tvPayerSex.isLaidOut || tvPayerSex.isLayoutRequested) {
                    tvPayerSex.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed at once so the badge is built only on the first layout
                            // change, not on every later one.
                            v.removeOnLayoutChangeListener(this)

                            getBitmapFromView(tvPayerSex)
                                ?.let { bitmap ->
                                    ImageSpan(requireActivity(), bitmap, ImageSpan.ALIGN_BASELINE)
                                        .also { imageSpan ->
                                            tvPayerName.text =
                                                getPayerSpannableName(
                                                    imageSpan,
                                                    tvPayerName.text.toString()
                                                )

                                            // If the name with the badge wraps, it is rebuilt with
                                            // a line break between second name and first name, so
                                            // the badge follows the first name on the second line.
                                            if (tvPayerName.lineCount > 1) {
                                                tvPayerName.text = getPayerSpannableName(
                                                    imageSpan,
                                                    String.format(
                                                        "%s\n%s",
                                                        payerModel.secondName,
                                                        payerModel.firstName
                                                    )
                                                )
                                            }
                                        }
                                }

                            tvPayerSex.gone()
                        }
                    })
                } else {
                    getBitmapFromView(tvPayerSex)?.let { bitmap ->
                        ImageSpan(requireActivity(), bitmap, ImageSpan.ALIGN_BASELINE)
                            .also { imageSpan ->
                                tvPayerName.text =
                                    getPayerSpannableName(
                                        imageSpan,
                                        tvPayerName.text.toString()
                                    )

                                if (tvPayerName.lineCount > 1) {
                                    tvPayerName.text = getPayerSpannableName(
                                        imageSpan,
                                        String.format(
                                            "%s\n%s",
                                            payerModel.secondName,
                                            payerModel.firstName
                                        )
                                    )
                                }
                            }
                    }

                    tvPayerSex?.gone()
                }

                // The passport row appears only when the payer has a non-blank passport number.
                if (payerModel.number.isBlank()) {
                    llPassportContainer.gone()
                } else {
                    llPassportContainer.visible()
                    tvPayerPassport.text = payerModel.number
                }

                // The IIN row appears only when the IIN is non-null and non-blank.
                if (!payerModel.iin.isNullOrBlank()) {
                    llIinContainer.visible()
                    tvPayerIin.text = payerModel.iin
                } else {
                    llIinContainer.gone()
                }
            }
        }
    }

    /**
     * Two spaces are appended and the image span replaces only the last one, so one visible space
     * separates text and badge. For a 10-character name the string has 12 characters and the span
     * covers index 11 to 12.
     */
    private fun getPayerSpannableName(imageSpan: ImageSpan, text: String): Spannable =
        SpannableString("$text  ").apply {
            setSpan(imageSpan, length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /**
     * Sex 1 selects the male label, drawable and primary color. Every other value selects the
     * female set.
     */
    private fun setPayerGender(
        sex: Int,
        action: (text: String, background: Drawable?, textColor: Int) -> Unit
    ) {
        if (sex == 1) {
            action.invoke(
                getString(R.string.sex_male_full_passport),
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.passport_sex_male_button
                ),
                requireActivity().getColor(R.color.colorPrimary)
            )
        } else {
            action.invoke(
                getString(R.string.sex_female_full_passport),
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.passport_sex_female_button
                ),
                requireActivity().getColor(R.color.pink_56_color)
            )
        }
    }

    /**
     * Draws the view at its current width and height into a new ARGB_8888 bitmap.
     * Bitmap.createBitmap needs both to be positive, which is why payerHandled waits for layout
     * before calling it.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width, view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return bitmap
    }

    /**
     * Stops progress and re-applies the current readiness state to the order buttons. Only a
     * ServerErrorWithDescription whose message parses to an error text gets this screen's own
     * error dialog, with the failure code. Every other failure goes to the base handler.
     */
    override fun handleFailure(failure: Failure?) {
        parentActivity.stopProgress()
        dataReadyForCheck(viewModel.readyForCheckLiveData.value)

        val message =
            if (failure is Failure.ServerErrorWithDescription) failure.message else null
        val body: String? =
            if (message != null) message.parseJsonError() else null
        body?.let {
            onServerError(
                ErrorModel(
                    imageID = R.drawable.ic_alert_error,
                    title = getString(R.string.no_panic_string),
                    text = body,
                    actionText = getString(R.string.close_string),
                    errorCode = if (failure is Failure.ServerErrorWithDescription) failure.code else 0
                )
            )
        } ?: super.handleFailure(failure)
    }

    override fun onServerError(errorModel: ErrorModel) {
        showDialog(errorModel) { hideDialog() }
    }

    /**
     * After closing, viewModel.failure is reset to null, so the connection error is no longer the
     * stored value that LiveData would deliver again to a re-activated observer.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        showDialog(errorModel) {
            hideDialog()
            viewModel.failure.value = null
        }
    }

    /**
     * Stops progress first. On error it shows a payment-error dialog, and closing it opens My Tour
     * in cancelled-payment mode if a package id exists. On success it sends two analytics events
     * when tour details are cached. It then either sends an employee with a redirect URL to the
     * browser, leaving onResume to open My Tour, or opens My Tour at once, possibly with a null
     * id.
     */
    fun handleReserveInfo(reserveTourModel: ReserveTourModel?) {
        parentActivity.stopProgress()
        reserveTourModel?.let {
            if (it.hasError) {
                showDialog(
                    ErrorModel(
                        imageID = R.drawable.ic_alert_error,
                        title = getString(R.string.payment_error_string),
                        text = it.errorMessage.orEmpty(),
                        actionText = getString(R.string.close_string)
                    )
                ) {
                    hideDialog()
                    it.tourPackageId?.let {
                        openMyTour(tourPackageId = it, isPaymentCancel = true)
                    }
                }
            } else {
                tourDetailsViewModel.tourInfoLiveData.value?.let { tour ->
                    statisticsTool.orderTourFaceBookEvent(
                        tour.region.name.orEmpty(),
                        tour.country.name.orEmpty(),
                        tour.offerPriceItem.forTour,
                        tour.hotel.hotelClass,
                        sharedViewModel.fromWhichCaseValue
                    )
                    statisticsTool.orderTourMetricaEvent(
                        tour.region.name.orEmpty(),
                        tour.country.name.orEmpty(),
                        tour.offerPriceItem.forTour,
                        tour.hotel.hotelClass,
                        sharedViewModel.fromWhichCaseValue
                    )
                }
                if (it.redirectUrl != null && simpleStorage.getUserIsEmployee()) {
                    orderedTourPackageId = it.tourPackageId
                    val url = it.redirectUrl
                    val i = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    startActivity(i)
                } else {
                    openMyTour(tourPackageId = it.tourPackageId, isPaymentCancel = false)
                }
            }
        }
    }

    /**
     * Passes the order flags and package id to MainActivity. The hotel-flow flag lets the next
     * screen tell a hotel order from a tour order.
     */
    private fun openMyTour(tourPackageId: Int? = null, isPaymentCancel: Boolean = false) {
        val bundle = bundleOf(
            "key_tourOrder" to true,
            "key_tour_package_id" to tourPackageId,
            "key_is_payment_cancel" to isPaymentCancel,
            "KEY_ORDER_HOTEL_FLOW" to isOrderHotelFlow
        )
        MainActivity.open(parentActivity, bundle)
    }

    /**
     * Null input is ignored. Not ready means both buttons are disabled and shimmering, and ready
     * means enabled and still.
     */
    fun dataReadyForCheck(isReady: Boolean?) {
        isReady ?: return
        binding.bottomContentOldAb.apply {
            btnTourOrderCheckData.isEnabled = isReady
            if (!isReady)
                btnContinue.showShimmer(true)
            else
                btnContinue.hideShimmer()
        }
        binding.bottomContentNewAb.apply {
            btnTourOrderCheckData.isEnabled = isReady
            if (!isReady)
                btnContinue.showShimmer(true)
            else
                btnContinue.hideShimmer()
        }
    }

    companion object {
        const val TAG = "TourOrderFillFragment"
    }

    /**
     * A new adapter replaces any earlier one on every call. The list comes from the view model
     * when present, or else from placeholders. Its callbacks route taps on empty slots and on
     * filled slots to the chooser, the edit screen, scan removal and adding the payer.
     */
    private fun initPassportList(
        touristCount: Int,
        passportsList: List<PassportListItem>?
    ) {

        with(binding) {
            with(rvOrderPassportList) {
                val passportList = passportsList?.toArrayList() ?: generateEmptyList(touristCount)
                passportAdapter = TourOrderFillPassportAdapter(
                    passportList,
                    dateTool
                )
                // A tap on an empty slot logs the event and opens the chooser, passing the
                // adapter's model as the payer for that slot.
                passportAdapter?.onEmptyPassportClick = { pos, model ->
                    logUnlimited("===TourOrderFillFragment->initPassportList->onEmptyPassportClick")
                    tourOrderFillAnalyticsLogger.orderTouristsAddTourist(sharedViewModel.fromWhichCaseValue)
                    this@TourOrderFillFragment.openDialogForChoose(
                        payer = model,
                        pos = pos
                    )
                }

                passportAdapter?.onOpenDialog = { passportModel, pos ->
                    logUnlimited("===TourOrderFillFragment->initPassportList->onOpenDialog")
                    openDialogForChoose(null, passportModel, pos)
                }

                // The edit screen opens only while clicks are enabled, and clicks stay blocked
                // until onResume after returning.
                passportAdapter?.onEditPassportClick = { passport, pos ->
                    logUnlimited("===TourOrderFillFragment->initPassportList->onEditPassportClick")
                    if (isClickEnable) {
                        openPassportActivityForEdit(passport, pos)
                        isClickEnable = false
                    }
                }

                passportAdapter?.onPassportPhotoRemove = { pos ->
                    logUnlimited("===TourOrderFillFragment->initPassportList->onEditPassportClick")
                    passportAdapter?.removePassport(pos)
                }

                // Removes the reminder row through fillUserOwnPassport when the payer is added as
                // a tourist.
                passportAdapter?.onAddPayerToTourists = {
                    fillUserOwnPassport()
                    getPayer()
                }

                adapter = passportAdapter
            }
        }
    }

    /**
     * Produces touristCount placeholders, and none when the count is 0 or negative.
     */
    private fun generateEmptyList(touristCount: Int): ArrayList<PassportListItem> {
        val list = ArrayList<PassportListItem>()
        for (i in 0 until touristCount) {
            list.add(EmptyPassport())
        }
        return list
    }

    /**
     * Does nothing while another dialog or screen is open. The chooser lists the view model's
     * available passports and highlights the one being replaced. Picking one updates the view
     * model and the slot. Picking nothing opens PassportActivity, and a photo choice starts the
     * upload dialog. Dismissing re-enables clicks.
     */
    private fun openDialogForChoose(
        payer: PayerModel? = null,
        passportModel: PassportModel? = null,
        pos: Int
    ) {
        if (isClickEnable) {
            viewModel.getEnablePassportList(passportModel).let { passports ->
                touristPosition = pos

                logUnlimited("===TourOrderFillFragment->openDialogForChoose->")
                val dialog = PassportBottomFragmentDialog.newInstance(
                    touristNumber = pos,
                    list = passports,
                    selectedPassportId = passportModel?.id,
                    fromWhichCase = sharedViewModel.fromWhichCaseValue
                )

                dialog.onPassportCallback = {
                    if (it != null) {
                        // With an existing passport in the slot, the pick replaces it in the
                        // selected list. Otherwise it is added.
                        if (passportModel != null) {
                            viewModel.replaceSelectedPassport(it, passportModel)
                        } else {
                            viewModel.addToSelectedPassports(it)
                        }
                        logUnlimited("===TourOrderFillFragment->openDialogForChoose->onPassportCallback passport != null")
                        onPassportActivityResult(it, pos)

                    } else {
                        logUnlimited("===TourOrderFillFragment->openDialogForChoose->onPassportCallback passport == null")
                        openPassportActivity(payer, passportModel, pos)
                    }
                }

                dialog.onPassportPhotoLoad = {
                    dialog.dismiss()
                    logUnlimited("===TourOrderFillFragment->openDialogForChoose->onPassportPhotoLoad")
                    openPassportUploadingDialog(it, pos, passportModel, payer)
                }

                dialog.onDismissCallback {
                    logUnlimited("===TourOrderFillFragment->openDialogForChoose->onDismissCallback")
                    isClickEnable = true
                }

                dialog.show(childFragmentManager)

                // Set after show, so taps on other slots are ignored until the dialog's dismiss
                // callback runs.
                isClickEnable = false
            }
        }

    }

    private fun onHidePassportsReminder() {
        passportAdapter?.removeReminder()
    }

    private fun fillUserOwnPassport() {
        passportAdapter?.removeReminder()
    }

    /**
     * Uploads a photo of the scan. A successful scan moves on to the check-data dialog with the
     * same slot, old passport and payer.
     */
    private fun openPassportUploadingDialog(
        file: File,
        pos: Int,
        passportModel: PassportModel?,
        payer: PayerModel?
    ) {
        logUnlimited("===TourOrderFillFragment->openPassportUploadingDialog->")
        PassportUploadingBottomDialog.newInstance(
            file,
            sharedViewModel.fromWhichCaseValue
        ).apply {
            this.onPassportScanned = {
                openPassportCheckDataDialog(it, pos, passportModel, payer)
            }
            show(this@TourOrderFillFragment.childFragmentManager, "PassportDialog")
        }
    }

    /**
     * Shows the recognized data for review. Loading another photo loops back to upload. Accepting
     * corrections goes to the edit screen with a fixed issuer text. Rejecting opens an empty
     * PassportActivity. Confirming wraps the returned extras in an Intent and reuses
     * onPassportSaved as if PassportActivity had returned them.
     */
    private fun openPassportCheckDataDialog(
        passportEntity: PassportModel,
        pos: Int,
        passportModel: PassportModel?,
        payer: PayerModel?
    ) {
        logUnlimited("===TourOrderFillFragment->openPassportCheckDataDialog->")
        PassportCheckDataBottomDialog.newInstance(
            passportEntity = passportEntity,
            pos = pos,
            returnDate = viewModel.getTourReturnDate(),
            fromWhichCase = sharedViewModel.fromWhichCaseValue
        )
            .apply {
                onPassportPhotoLoad = {
                    logUnlimited("===TourOrderFillFragment->openPassportCheckDataDialog->onPassportPhotoLoad")
                    openPassportUploadingDialog(it, pos, passportModel, payer)
                }

                onPassportCallback = {
                    if (it != null) {
                        logUnlimited("===TourOrderFillFragment->openPassportCheckDataDialog->onPassportCallback passport != null")
                        it.issued = "Ministry of internal affairs"
                        openPassportActivityForEdit(it, pos)
                    } else {
                        logUnlimited("===TourOrderFillFragment->openPassportCheckDataDialog->onPassportCallback passport == null")
                        openPassportActivity(payer, passportModel, pos)
                    }
                }

                onPassportRecognizedRight = {
                    logUnlimited("===TourOrderFillFragment->openPassportCheckDataDialog->")
                    onPassportSaved(Intent().apply {
                        putExtras(it)
                    })
                }
            }.show(childFragmentManager, "PassportCheckDataDialog")
    }

    /**
     * Opens the creation screen. The slot position and old passport travel as extras and come back
     * in the result read by onPassportSaved.
     */
    private fun openPassportActivity(
        payerModel: PayerModel?,
        passportModel: PassportModel? = null,
        position: Int
    ) {
        val intent = PassportActivity.getIntent(parentActivity)
        intent.putExtra("tourist_number", position)
        intent.putExtra("payerPassport", payerModel)
        intent.putExtra("passport_model_old", passportModel)
        intent.putExtra("TOUR_RETURN_DATE", viewModel.getTourReturnDate())
        intent.putExtra("KEY_FROM_WHICH_CASE_VALUE", sharedViewModel.fromWhichCaseValue)
        startActivityForResult(intent, PassportActivity.REQUEST_CODE)
    }

    /**
     * Opens the same activity in edit mode with the passport prefilled. The result arrives under
     * the same request code.
     */
    private fun openPassportActivityForEdit(passportModel: PassportModel, position: Int) {
        val intent = PassportActivity.getIntent(parentActivity)
        intent.putExtra("tourist_number", position)
        intent.putExtra("passport_edit", true)
        intent.putExtra("passport_model", passportModel)
        intent.putExtra("TOUR_RETURN_DATE", viewModel.getTourReturnDate())
        intent.putExtra("KEY_FROM_WHICH_CASE_VALUE", sharedViewModel.fromWhichCaseValue)
        startActivityForResult(intent, PassportActivity.REQUEST_CODE)
    }

    fun getPayer() = viewModel.payerDataLiveData.value

    /**
     * Starts true, so until it is changed the order button requires every passport slot to be
     * filled.
     */
    var isPassportsInfoRequired: Boolean = true

    /**
     * Puts the item into the given slot, recomputes whether any slot is still empty, and marks the
     * data ready, which enables the order buttons through the observer.
     */
    private fun onPassportActivityResult(
        passportItem: PassportListItem,
        passportPos: Int
    ) {
        logUnlimited(
            "---TourOrderFillFragment->onPassportActivityResult->" +
                    passportItem as? PhotoPassportFull
        )

        (binding.rvOrderPassportList.adapter as TourOrderFillPassportAdapter).changeItem(
            passportItem,
            passportPos
        )

        setAllPassports(passportAdapter?.getFirstEmpty() == null)
        viewModel.readyForCheckLiveData.value = true
    }

    /**
     * Returns without changes when no passport extra is present. A missing slot position defaults
     * to 0. The passport joins the full list and then replaces the old one or is added to the
     * selected list before the slot is updated. An expiring passport then gets a one-button
     * notice.
     */
    private fun onPassportSaved(data: Intent) {
        val isPayer = data.getBooleanExtra("key_payer_model", false)
        val oldPassport = data.getParcelableExtra<PassportModel>("passport_model_old")
        val passport = data.getParcelableExtra<PassportModel>("passport_model") ?: return
        val pos = data.getIntExtra("tourist_number", 0)
        // The payer flag tells the adapter that the payer's own passport has now been used for a
        // tourist.
        if (isPayer) {
            passportAdapter?.addedPayer()
        }
        passport.itemType = 1
        viewModel.addToAllPassports(passport)
        if (oldPassport != null) {
            viewModel.replaceSelectedPassport(passport, oldPassport)
        } else {
            viewModel.addToSelectedPassports(passport)
        }

        onPassportActivityResult(passport, pos)
        if (data.getBooleanExtra("KEY_IS_PASSPORT_EXPIRING", false)) {
            val title = getString(R.string.passport_expiring_title)
            val message = getString(R.string.passport_expiring_description)
            val btnTopText = getString(R.string.yes_i_agree)
            val alert = OneActionDialog.build(
                title = title,
                description = message,
                textButton = btnTopText
            )
            alert.show(childFragmentManager)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with data is handled: a passport, the payer, and the order comment.
        if (resultCode == Activity.RESULT_OK && data != null) when (requestCode) {
            PassportActivity.REQUEST_CODE -> {
                onPassportSaved(data)
            }

            AuthorizationActivity.REQUEST_CODE -> {
                viewModel.setPayerData(data.getParcelableExtra<PayerModel>("key_payer_model"))
            }

            // A missing extra yields null, which clears the stored comment and restores the add
            // prompt.
            OrderCommentActivity.REQUEST_CODE -> {
                val comment = data.getStringExtra("order_comment")
                viewModel.orderComment = comment
                commentSetup(comment)
            }
        }
    }

    /**
     * Screenshots are logged only while the fragment is resumed, tagged with this screen's name.
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        if (isResumed)
            super.onScreenShotDetected(uri) {
                tourOrderFillAnalyticsLogger.screenshotEvent(
                    sharedViewModel.fromWhichCaseValue,
                    "Order - Tourists"
                )
            }
    }
}
