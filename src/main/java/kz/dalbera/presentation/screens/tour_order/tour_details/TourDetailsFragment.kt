/*
 * Shows one tour or hotel-only offer inside OrderActivity (hotel, room, flights, price, insurance,
 * transfers, bonuses and credit estimate) and leads the user into booking. onCreate copies the
 * arguments into the activity-scoped OrderViewModel and seeds the base tour ids of the fragment's
 * TourDetailsViewModel. onViewCreated wires the observers and requests the tour, and
 * handleTourData fans each loaded tour out to the setup methods. The continue button first
 * snapshots the price and starts a recount. setupContinueBtn then compares the current price with
 * that snapshot and either shows a price-change banner or calls onOrderTour, which opens the order
 * dialog, the order screen or authorization. Child screens report back through onActivityResult by
 * request code, and the flags isPriceChecked, priceBeforeTourChecked, tourPrice and
 * availableBonuses carry state between these steps.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.enums.getFromWhichCaseByValue
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.extention.observe
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.model.config.CreditBank
import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentTourPreviewBinding
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.presentation.dialogs.ScreenshotDialog
import kz.dalbera.presentation.dialogs.book_or_order.BookOrCallBottomDialog
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.presentation.screens.photo_preview.gallery.PhotoGalleryAdapter
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import kz.dalbera.presentation.screens.tour_order.OrderViewModel
import kz.dalbera.presentation.screens.tour_order.tour_details.analytics.TourDetailsAnalyticsLogger
import kz.dalbera.service.notification.NotificationSettingsContract
import kz.dalbera.third_party.screenshot_detection.ScreenshotDetectionDelegate
import kz.dalbera.utils.managers.DeepLinksManager
import kz.dalbera.utils.tools.ABTestingConfig
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.NumericTool
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.makePrice
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.order.tour.TouristModel
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.webview.LinkViewerActivity
import kz.dalbera.view.listeners.onSingleClick
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.facebook.FacebookSdk
import java.io.File
import java.io.FileOutputStream
import kz.dalbera.common.extension.invisible
import kz.dalbera.core.extention.isNotZero
import kz.dalbera.presentation.dialogs.TwoActionBottomDialog
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.BuildConfig
import kz.dalbera.presentation.dialogs.RoomBottomDialog
import kz.dalbera.presentation.model.flight.FlightsModel
import kz.dalbera.presentation.model.rooms.FullRoomModel
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.presentation.screens.call_manager.CallManagerActivity
import kz.dalbera.presentation.screens.tour_order.difficultFlight.DifficultFlightActivity
import kz.dalbera.presentation.screens.tour_order.flight.FlightActivity
import kz.dalbera.presentation.screens.tour_order.tour_room_list.TourRoomListActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import java.util.Date
import java.util.Locale
import kz.dalbera.core.extention.navigateSafe
import kz.dalbera.core.extention.setTextOrGone
import kz.dalbera.presentation.model.flight.ChooseFlightDataModel
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.launch
import kz.dalbera.data.network.model.rooms.RoomVariantsModel
import kz.dalbera.databinding.PartTourRoomSelectionBinding
import kz.dalbera.presentation.model.photo.PhotoDataModel
import kz.dalbera.presentation.model.tour.HttpTourModel
import kz.dalbera.presentation.screens.tour_order.tour_details.mapper.mapToFullRoomModel
import kz.dalbera.view.listeners.attachSnapHelper
import android.view.ViewGroup
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.presentation.adapters.FlightAdapterV2
import kz.dalbera.presentation.model.tour.TourIncludeModel
import kz.dalbera.presentation.screens.tour_order.tour_services.TourServiceInfoActivity
import kz.dalbera.presentation.screens.tour_order.tour_services.TourServiceSelectionActivity
import kz.dalbera.utils.decorators.DottedLineItemDecorator
import android.graphics.Paint
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.data.network.model.order.tour.CheckedTourId
import kz.dalbera.presentation.model.price.OfferPriceModel
import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import androidx.core.text.bold
import kz.dalbera.data.network.model.tour_services.TourServiceTransfer
import kz.dalbera.presentation.adapters.AdditionalTransferAdapter
import kz.dalbera.presentation.dialogs.credit.CreditBottomDialog
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.withContext
import kz.dalbera.core.extention.capitalizeWords
import kz.dalbera.core.extention.getAdultsQuantitiedText
import kz.dalbera.core.extention.getChildrenQuantitiedText
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.data.network.model.order.tour.PaymentMethodsModelV2
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity

class TourDetailsFragment :
    BaseAppFragment<FragmentTourPreviewBinding>(FragmentTourPreviewBinding::inflate),
    ScreenshotDetectionDelegate.ScreenshotDetectionListener {

    /**
     * The cast assumes the host is OrderActivity and throws ClassCastException under any other
     * activity; lazy delays it until first use, after the fragment is attached.
     */
    private val parentActivity by lazy { requireActivity() as OrderActivity }
    /**
     * Activity-scoped, so tour id, flight id, selected services, hotel data and the search timer
     * are shared with the other screens of the order flow and outlive this fragment's view.
     */
    val sharedViewModel by activityViewModel<OrderViewModel>()
    /**
     * Fragment-scoped; holds the loaded tour, rooms, flights, profile, payer model and the base
     * tour and track ids returned on back.
     */
    private val viewModel by viewModel<TourDetailsViewModel>()
    private val imageUrlProviderTool by inject<ImageUrlProviderTool>()
    private val dateTool by inject<DateTool>()
    private val appStorage by inject<HtKzAppPreferences>()
    private val statisticsTool by inject<StatisticsTool>()
    private val firebaseHelper by inject<FirebaseRequestHelper>()
    private val deepLinksManager by inject<DeepLinksManager>()
    private val tourDetailsAnalyticsLogger by inject<TourDetailsAnalyticsLogger>()
    private val abTestingConfig by inject<ABTestingConfig>()
    private val currencyTool by inject<CurrencyTool>()
    private val prefsDataStore by inject<IPrefsDataStore>()

    /**
     * One of the AB_TESTING_* constants, chosen in setupRemoteConfig; the B group makes
     * onOrderTour skip the order dialog, and BASIC versus A chooses which pair of dialog texts is
     * shown.
     */
    private var changesDialogABTesting = AB_TESTING_BASIC
    /**
     * Kept so onOrderTour does not stack a second dialog, handleFailure can dismiss it, and
     * screenshot analytics can tell whether the dialog was on screen.
     */
    private var orderDialog: BookOrCallBottomDialog? = null
    /**
     * Non-null while a share dialog exists; onShareActionWithDialog builds a new one only when
     * this is null, and screenShotDialogDismissed clears it.
     */
    private var screenshotDialog: ScreenshotDialog? = null
    private val priceChangeTimer = PriceChangedTimer()
    private val priceReChangeTimer = PriceChangedTimer()
    /**
     * Replaced by every gallery setup, so it refers to the adapter of the most recently built room
     * gallery.
     */
    private var roomGalleryAdapter: PhotoGalleryAdapter? = null

    // Falls back to the deeplink case when the argument is missing or unknown
    private val fromWhichCase by lazy {
        arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")
            ?.let { it.getFromWhichCaseByValue() }
            ?: FromWhichCase.FROM_DEEPLINK
    }
    /**
     * Set when the user chooses to log in from the add-to-hunter dialog; actionAfterLogin reads
     * and clears it after the login result to decide between adding to the hunter and opening the
     * order screen.
     */
    private var isAddingToHunter = false
    private var airlineCode: String? = null
    /**
     * Read from the arguments in onCreate; additionalParamsSetup can also switch it on when the
     * tour's departure city name is blank, and from then on all hotel-only branches apply.
     */
    private var isOrderHotelFlow = false

    /**
     * Copied from each loaded tour and passed to the order dialog and to the authorization intent,
     * which both decide whether ordering by a manager is offered.
     */
    private var isAllowOrderByManager = true
    /**
     * True after the user applied bonuses; it keeps the recount-with-bonuses button hidden until
     * priceSetup clears it for a freshly loaded price.
     */
    private var isRecountBonusesApplied: Boolean = false
    /**
     * True once recountTour finishes; the continue button skips a new recount while it is set, and
     * room, flight or transfer changes, failures and onOrderTour reset it.
     */
    private var isPriceChecked = false
    /**
     * Set only by a press on the continue button and consumed by onOrderTour, so the order dialog
     * opens in answer to that press and not on a data refresh.
     */
    private var isNeedToShowOrderDialog = false

    private var btnAnimationTimer: CountDownTimer? = null
    /**
     * Build-config length of the button progress animation in seconds; showProgressOnBtn
     * multiplies it by 1000 for the progress range in milliseconds.
     */
    private val btnAnimationTime = BuildConfig.TOUR_DETAILS_OPERATOR_BTN_TIMER
    private var creditInfo: CreditBank? = null
    private var availableBonuses = 0
    private var tourPrice = 0
    /**
     * Price snapshot taken when continue starts a recount; 0 means no snapshot, and
     * setupContinueBtn treats that like an unchecked price.
     */
    private var priceBeforeTourChecked = 0
    private var showOrderDialogABTesting = true
    /**
     * Result data of the last REQUEST_CODE_START_ORDER return; actionAfterLogin reads the payer
     * model from it.
     */
    private var activityResultIntent: Intent? = null
    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as registerForActivityResult requires; the result is
     * ignored.
     */
    private val simpleContractRegistration =
        registerForActivityResult(NotificationSettingsContract()) { }

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; addToHunter starts
     * authorization with the literal 150, which equals REQUEST_CODE_START_ORDER, so that result
     * also lands in the start-order branch.
     */
    private val REQUEST_CODE_START_ORDER = 150
    private val REQUEST_CODE_FLIGHT_TOUR = 6394
    private val REQUEST_ROOM_SELECTION = 2124
    private val REQUEST_INSURANCE_SELECTION = 2121

    /**
     * Chooses the retry action in onConnectionError: 1 (LOAD_TOUR_DATA) reloads the tour, any
     * other value repeats the hunter toggle.
     */
    private var currentOperation: Int =  LOAD_TOUR_DATA

    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }


    /**
     * The arguments are copied into the shared view model before the observers and the base ids
     * are set, so the first tour request already sees the hotel, tour id and flight data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logUnlimited("---TourDetailsFragment->onCreate->")
        // From API 33 the typed getParcelable is used; older versions use the deprecated untyped
        // call and a safe cast, so a missing or wrongly typed entry gives null.
        sharedViewModel.hotelDataLiveData.value =  arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("key_hotel_model", HotelShortModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("key_hotel_model") as? HotelShortModel
            }
        }
        // The id of the passed tour model wins; without it the KEY_TOUR_ID_INT string is used,
        // while tourIdTemp always holds that string (empty when absent) and serves as the fallback
        // in every tourId ?: tourIdTemp below.
        sharedViewModel.tourId = arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("key_tour_data", TourDetailsModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("key_tour_data") as? TourDetailsModel
            })?.tourId
        } ?: arguments?.getString("KEY_TOUR_ID_INT")
        sharedViewModel.tourIdTemp = arguments?.getString("KEY_TOUR_ID_INT").orEmpty()
        observe(sharedViewModel.tourIdLiveData, ::handleCheckedTourId)
        observe(sharedViewModel.researchLiveData, ::handleSearchCommandSearch)
        // May pass null when the arguments have no airline list.
        sharedViewModel.updateTourDetailsSelectedFlightData(
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "KEY_AIRLINE_DATA_PARCEL_LIST",
                        AirlineDataParcel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList("KEY_AIRLINE_DATA_PARCEL_LIST")
                }
            }
        )
        // Both ids start equal; in this fragment only the new base id is moved later
        // (handleCheckedTourId, handleTourData), while the base id stays the one returned by
        // onBackAction.
        viewModel.setNewBaseTourId(sharedViewModel.tourId ?: sharedViewModel.tourIdTemp)
        viewModel.setBaseTourId(sharedViewModel.tourId ?: sharedViewModel.tourIdTemp)
        // requireArguments throws when the fragment has no arguments; an absent key reads as
        // false.
        isOrderHotelFlow = requireArguments().getBoolean("KEY_ORDER_HOTEL_FLOW")
        viewModel.isOrderHotelFlow = isOrderHotelFlow
    }

    private fun initPermissions() {
        val permission = Manifest.permission.ACCESS_MEDIA_LOCATION
        // Requests the media-location permission unless a rationale should be shown first; the
        // launcher ignores the outcome.
        if (!shouldShowRequestPermissionRationale(permission)) requestPermission.launch(permission)
    }


    /**
     * collectLatest cancels a still-running updateSelectedFlightData when a newer non-null state
     * arrives, and launchRepeatWhenCreated ties the collection to the view lifecycle.
     */
    override fun subscribeToObservables() {
        viewLifecycleOwner.launchRepeatWhenCreated {
            viewModel.tourInfoDataState.filterNotNull().collectLatest { updateSelectedFlightData(it) }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentActivity.currentFragmentTag = "TourDetailsFragment"

        val binding = this.binding
        setupTaxesInclude()
        // Hotel-only orders show a different "includes" heading and never wait for flights, so the
        // flight skeleton is hidden at once.
        if (isOrderHotelFlow) {
            binding.tvTourInclude.text = getString(R.string.hotel_order_includes)
            binding.skeletonFlight.root.gone()
        }

        parentActivity.changeTextTitle(getString(R.string.tour_details))
        initPermissions()
        setupRemoteConfig()
        parentActivity.setAllowOrderByManager(false)

        // Posted so the scroll happens after layout; the view check skips it when the view was
        // destroyed before the runnable ran.
        binding.nsvRoot.post {
            if (this.view != null) {
                binding.nsvRoot.scrollTo(0, 0)
            }
        }

        // A code already held by the shared view model is kept, and the argument fills it only
        // when empty, so returning to this screen does not lose the current airline.
        if (sharedViewModel.airlineCode.isNullOrEmpty()) {
            sharedViewModel.airlineCode = arguments?.getString("key_airline_code") ?: ""
        }

        sharedViewModel.fromWhichCaseValue = fromWhichCase.value
        // With arguments present, an absent key reads as 0 rather than null.
        sharedViewModel.searchTime = arguments?.getLong("key_time_to_research")
        // Tourists and dates from the arguments are shown at once as placeholders; handleTourData
        // overwrites both when the tour arrives.
        arguments?.also { bundle ->
            bundle.getParcelable<TouristModel>("key_tour_tourists")?.let { model -> touristsSetup(model) }
            bundle.getString("key_tour_date")?.let { date -> nightsPreviewSetup(date) }
            bundle.getString("key_tour_night")
            airlineCode = bundle.getString("key_airline_code")
        }

        viewModel.getBookingMessage(sharedViewModel.tourId ?: sharedViewModel.tourIdTemp)

        setupHotelBlockInfo()

        with(viewModel) {
            observe(isHunterDetectLiveData, ::handleHunterInfo)
            observe(tourInfoLiveData, ::handleTourData)
            observe(roomInfoLiveData, ::roomSetup)
            flightInfoLiveData.observe(viewLifecycleOwner, ::flightsSetup)
            observe(profileLiveData, ::handleProfileInfo)
            // Two price animators feed the same text: priceChangeTimer applies bonuses,
            // priceReChangeTimer shows the price without them.
            priceChangeTimer.livePrice.observe(viewLifecycleOwner, ::handleApplyBonuses)
            priceReChangeTimer.livePrice.observe(viewLifecycleOwner, ::handleRepplyBonuses)

            failure(failure) { failure -> handleFailure(failure) }
        }

        with(sharedViewModel) {
            observe(isErrorDuringSearch, ::handleIsExitWithError)
            observe(hotelDataLiveData, ::handleHotelData)
            // When a research is pending, the failure retry in onConnectionError must reload the
            // tour, so the operation is forced to 1.
            failure(failure) { failure ->
                if (isNeedToResearch) currentOperation = 1
                handleFailure(failure)
            }

            // Defaults to true both when the key is absent and when there are no arguments.
            isNeedToResearch = arguments?.getBoolean("key_is_hunter", true) ?: true

            initHunter()
        }

        parentActivity.onBackAction = ::onBackAction

        // The favorite checkbox toggles hunter tracking; it stays hidden until handleTourData
        // shows it for tour (non-hotel) orders.
        binding.incHotelTitle.cbFavoriteTour.onSingleClick { addToHunter() }
        binding.incHotelTitle.cbFavoriteTour.gone()

        // Forced, so the tour is requested even when data is already held; the returned flag is
        // ignored here.
        loadTourInfoIfNeed(true)
        // Disabled until hideProgress, flightsSetup or forceEnabledContinueBtn enables it.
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

        // Screen-view analytics: hotel flow and tour flow use different screen names, count_rooms
        // reads 0 when the key is absent, and the tour flow adds search_id only when the argument
        // exists.
        if (isOrderHotelFlow) {
            statisticsTool.screenViewEvent("htl_tour", "TourDetailsFragment", fromWhichCase.value, bundleOf("count_rooms" to arguments?.getInt("key_rooms_count")))
        } else {
            val bundle = arguments?.getString("KEY_SEARCH_ID")?.let { searchId ->
                bundleOf("search_id" to searchId)
            } ?: bundleOf()
            bundle.putAll(bundleOf("count_rooms" to arguments?.getInt("key_rooms_count")))
            statisticsTool.screenViewEvent("Tour", "TourDetailsFragment", fromWhichCase.value, bundle)
        }
    }

    private fun setupBonusBlock() = with(binding) {
        // With no JWT token stored, the block advertises the default bonus from remote config;
        // with a token it is hidden.
        if (appStorage.getJwtToken().isBlank()) {
            firebaseHelper.fetchRemoteConfigWhenSuccess(requireActivity()) { remoteConfig ->
                val bonuses = (remoteConfig.getString(getString(R.string.bonus_default_value_key)).toIntOrNull() ?: 0).let {
                    if (prefsDataStore.getFirstPreferenceOnlyFromRAM(PrefsDataStoreKeys.CURRENCY, "kzt") == "usd") {
                        // Integer division converts the tenge amount for the USD currency: 10 000
                        // becomes 20, and anything under 500 becomes 0.
                        it.div(500)
                    } else {
                        it
                    }
                }
                bonusBlock.visible()
                tvDescription.text = bonuses.makePrice(requireContext(), viewModel.getCurrency())
            }
        } else {
            bonusBlock.gone()
        }

        // With the bonus block hidden, the cashback button loses its margins; reassigning
        // layoutParams makes the view request a new layout.
        if (bonusBlock.visibility != View.VISIBLE && cashbackButton.visibility == View.VISIBLE) {
            (binding.cashbackButton.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
            binding.cashbackButton.layoutParams = binding.cashbackButton.layoutParams
        }

        bonusBlock.onSingleClick {
            statisticsTool.receiveBonuses()
            // The result comes back under VALID_BONUSES_INT, where the block is hidden and the
            // tour reloaded with the profile.
            startActivityForResult(
                AuthorizationActivity.getIntent(requireActivity(), fromWhichCase.value, true, fromHotelFlow = isOrderHotelFlow),
                VALID_BONUSES_INT,
            )
        }
    }

    private fun setupHotelBlockInfo() = with(binding) {
        val baseRoomText: String? = arguments?.getString("key_base_room")
        val hotelTitle: String? = arguments?.getString("key_tour_title")
        // getInt yields 0 when the key is absent, so only an explicit 1 (combined tour) widens the
        // title to 8 lines.
        val inclusionCombined: Int? = arguments?.getInt("key_combined_type")

        oneRoom.tvTourSelectable.text = baseRoomText.orEmpty()
        incHotelTitle.tvHotelTitle.text = hotelTitle.orEmpty()
        if (inclusionCombined == 1) {
            incHotelTitle.tvHotelTitle.maxLines = 8
        }

        if (isOrderHotelFlow) incHotelTitle.partNoFlight.root.visible() else incHotelTitle.partNoFlight.root.gone()
    }

    private fun setupTaxesInclude() = with(binding.partTourParamsDetails) {
        // The tax row belongs to hotel-only orders; its divider is hidden in both flows.
        // handleTourData calls this again for each loaded tour.
        if (isOrderHotelFlow) taxGroup.visible() else taxGroup.gone()

        dividerTax.root.gone()
    }

    internal fun handleProfileInfo(profileModel: ProfileModel?) {
        // A null profile changes nothing; a profile without bonus data counts as 0 bonuses, which
        // hides the recount button in setupRecountBonuses.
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

        // The A/B flags are read only after a successful fetch; until then the defaults (dialog
        // on, BASIC texts) apply.
        firebaseHelper.fetchRemoteConfigWhenSuccess(requireActivity()) { firebaseRemoteConfig ->
            showOrderDialogABTesting = firebaseRemoteConfig.getBoolean(getString(R.string.key_android_order_dialog))
            val inAppTextAb = firebaseRemoteConfig.getString(getString(R.string.key_android_order_in_app))
            // The config text is matched by substring: the choice marker gives group A, the skip
            // marker group B, anything else BASIC; when both markers appear, A wins because it is
            // checked first.
            changesDialogABTesting = inAppTextAb.run {
                when {
                    contains(getString(R.string.ab_testing_choice_order_dialog)) -> AB_TESTING_A_GROUP
                    contains(getString(R.string.ab_testing_skip_order_dialog)) -> AB_TESTING_B_GROUP
                    else -> AB_TESTING_BASIC
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Screenshot detection runs only between onResume and onPause, matching the stop call
        // there.
        screenshotDetectionDelegate.startScreenshotDetection()

        sharedViewModel.resumeState()

        // Requested on every resume; onOpenOrderScreenAction uses it through isPayerModelFull to
        // choose between the order screen and authorization.
        viewModel.loadPayerModel()
    }

    override fun onPause() {
        super.onPause()
        screenshotDetectionDelegate.stopScreenshotDetection()
        // The search timer is stopped while the screen is not in front and resumed through
        // resumeState.
        sharedViewModel.stopTimer()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logUnlimited("---TourDetailsFragment->onActivityResult->")
        // Only successful results are handled; each request code has its own independent branch,
        // and a cancelled child screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ROOM_SELECTION) {

                val returnedTourIdInt: String? = data?.getStringExtra("KEY_TOUR_ID_INT")
                // The chooser may return no id, in which case the current temporary id is kept and
                // the check below finds nothing new.
                val tourId = returnedTourIdInt ?: sharedViewModel.tourIdTemp

                // Picking the room that is already shown (same id as tourIdTemp or tourId)
                // triggers no reload.
                if (tourId != sharedViewModel.tourIdTemp &&
                    tourId != sharedViewModel.tourId
                ) {
                    sharedViewModel.tourIdTemp = tourId

                    // The room card is reset to a loading state with the returned room name, or an
                    // empty invisible name, until the new tour data redraws it.
                    binding.oneRoom.tvRoomTitle.text = getString(R.string.hotel_room)
                    val selectedRoomName = data?.getStringExtra("selected_room_name")

                    if (selectedRoomName != null) {
                        binding.oneRoom.tvTourSelectable.visible()
                        binding.oneRoom.tvTourSelectable.text = selectedRoomName
                    } else {
                        binding.oneRoom.tvTourSelectable.invisible()
                        binding.oneRoom.tvTourSelectable.text = ""
                    }

                    binding.oneRoom.skeletonRooms.showShimmer(true)
                    binding.oneRoom.tvRoomSelection.text = getString(R.string.searching_for_rooms)

                    viewModel.getTourInfoSafe(
                        id = sharedViewModel.tourIdTemp,
                        flightId = sharedViewModel.flightID,
                        airlineCode = sharedViewModel.airlineCode,
                        hotelId = sharedViewModel.hotelDataLiveData.value?.id
                    )

                    showProgress()

                    hidePriceChanged()

                    // The new room can change the price, so the next continue press must recount
                    // again.
                    isPriceChecked = false
                }
            }

            if (requestCode == REQUEST_INSURANCE_SELECTION) {
                // A missing extra yields an empty list, which clears every selected insurance; the
                // block is redrawn from the current tour without a reload.
                val selected = data?.getStringArrayListExtra("key_insurance_ids") ?: ArrayList()
                val insuranceList = viewModel.tourInfoLiveData.value?.tourInsurances
                val includes = viewModel.tourInfoLiveData.value?.includes
                sharedViewModel.selectedServicesIds = selected
                insuranceSetup(insuranceList, includes)
            }

            if (requestCode == REQUEST_CODE_FLIGHT_TOUR) {
                val flightId: String? = data?.getStringExtra("key_id_f")
                // Reloads only for a real change; the same flight id or a missing extra keeps the
                // current data.
                if (flightId != null && flightId != sharedViewModel.flightID) {
                    sharedViewModel.flightID = flightId
                    viewModel.getTourInfoSafe(
                        id = sharedViewModel.tourIdTemp,
                        flightId = flightId,
                        hotelId = sharedViewModel.hotelDataLiveData.value?.id
                    )
                    hidePriceChanged()
                    showProgress()
                    isPriceChecked = false
                }
            }

            // Reached after authorization started from the order path or from the add-to-hunter
            // login dialog; actionAfterLogin picks the follow-up, then the tour is reloaded with
            // the profile and the bonus block refreshed.
            if (requestCode == REQUEST_CODE_START_ORDER) {
                activityResultIntent = data
                actionAfterLogin()
                loadTourInfoIfNeed(force = true, true)
                setupBonusBlock()

                // availableBonuses still holds the value from before the reload started; with
                // bonuses, a prompt to enable notifications appears when they are off.
                if (availableBonuses.isNotZero()) {
                    binding.flCalculateWithBonuses.visible()

                    if (!NotificationManagerCompat.from(requireContext())
                            .areNotificationsEnabled()
                    ) {
                        TwoActionBottomDialog.build(
                            title = getString(R.string.ask_notification_title),
                            description = getString(R.string.ask_notificattionn_description),
                            textTopButton = getString(R.string.turn_on_notification),
                            textBottomButton = getString(R.string.cancel_label)
                        ).apply {
                            this.onTopButtonClick = {
                                simpleContractRegistration.launch(Unit)
                            }
                        }
                            .show(childFragmentManager)
                    }
                } else {
                    binding.flCalculateWithBonuses.gone()
                }
            }

            if (requestCode == VALID_BONUSES_INT) {
                // After logging in from the bonus block, the block is hidden and the tour reloaded
                // with the profile so personal bonuses replace the default offer.
                binding.bonusBlock.gone()
                loadTourInfoIfNeed(force = true, true)
                if (binding.bonusBlock.visibility != View.VISIBLE && binding.cashbackButton.visibility == View.VISIBLE) {
                    val layoutParams = binding.cashbackButton.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    binding.cashbackButton.layoutParams = layoutParams
                }
            }
        }
    }

    internal fun screenShotDialogDismissed() {
        // Lets the next share action create a fresh dialog.
        screenshotDialog = null
    }
    /**
     * Receives animated prices from priceReChangeTimer; only the first value of the pair is used,
     * the bonus-applied flag is cleared and the credit estimate follows the new price.
     */
    internal fun handleRepplyBonuses(newPrice: Pair<Int, Int>) {
        if (view != null) {
            val selectedCost = newPrice.first
            isRecountBonusesApplied = false
            binding.tvTourPreviewPrice.text = getPriceToString(selectedCost)
            tourPrice = selectedCost
            setupCreditInfo()
        }
    }

    /**
     * Receives animated prices from priceChangeTimer after the user applies bonuses; the recount
     * button is hidden and the credit estimate recomputed from the reduced price.
     */
    internal fun handleApplyBonuses(newPrice: Pair<Int, Int>) {
        if (view != null) {
            binding.flCalculateWithBonuses.gone()
            isRecountBonusesApplied = true
            tourPrice = newPrice.first
            binding.tvTourPreviewPrice.text = getPriceToString(newPrice.first)
            setupCreditInfo()
        }
    }

    override fun onConnectionError(
        errorModel: ErrorModel
    ) {
        // The dialog's action retries what failed: operation 1 reloads the tour with the profile,
        // anything else repeats the hunter toggle and sets the checkbox from its result.
        showDialog(errorModel) {
           when (currentOperation) {
               1 -> {
                   loadTourInfoIfNeed(force = true, isNeedGetProfile = true)
               }
               else -> {
                   binding.incHotelTitle.cbFavoriteTour.isChecked = addToHunter()
               }
           }
            hideDialog()
        }
    }

    override fun showProgress() {
        super.showProgress()
        // The full skeleton replaces the content, the bottom order bar and the share button;
        // hideProgress brings back the content, and the bottom bar returns through flightsSetup or
        // forceEnabledContinueBtn.
        if(isViewNotNull()) {
            binding.incSkeletonTourPreview.root.visible()
            binding.lldataContainer.gone()
            binding.llNextStep.gone()
            binding.incHotelTitle.ivShareButton.gone()
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        if (isViewNotNull()) {
            // Also undoes showProgressOnBtn: shimmer stopped, continue re-enabled and the button
            // colour restored from primary_light to colorPrimary.
            binding.shimmerSkeletonLoading.stopShimmer()
            binding.shimmerSkeletonLoading.hideShimmer()
            binding.incSkeletonTourPreview.root.gone()
            binding.btnContinue.setEnabled(true)
            binding.lldataContainer.visible()
            binding.flContinueBtn.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
        }
    }

    internal fun onBackAction() {
        // Returns the hunter track id and the original base tour id to the caller with
        // RESULT_CANCELED and closes the whole order activity; isTourActualCheck uses this same
        // path for expired tours.
        sharedViewModel.stopTimer()
        val returnIntent = Intent()
        returnIntent.putExtra(
            "key_hunter_track_id",
            viewModel.getBaseTrackId()
        )

        returnIntent.putExtra(
            "KEY_TOUR_ID_INT",
            viewModel.getBaseTourId()
        )

        parentActivity.setResult(Activity.RESULT_CANCELED, returnIntent)
        parentActivity.finish()
    }

    private fun onShareActionWithDialog() {
        // At most one dialog at a time; the captured bitmap is shown in the dialog and handed to
        // the image-share callback.
        if (screenshotDialog == null) {

            // drawToBitmap throws IllegalStateException when the view has not been laid out yet.
            val screenshotPath = binding.llScrollingContentRoot.drawToBitmap()

            screenshotDialog = ScreenshotDialog.getInstance(
                "",
                ::onShareLinkAction,
                ::screenShotDialogDismissed,
                { onShareImageAction(screenshotPath) },
                screenshotPath
            )
            if (isResumed) {
                screenshotDialog?.show(
                    childFragmentManager
                )
            }
        }
    }

    internal fun onShareLinkAction(screenshotPath: String? = null) {
        // The link is the share_tour_link string with the tour id appended; without a tour id
        // nothing is shared and no event is logged.
        val stringLink = sharedViewModel.tourId?.let { tourId ->
            getString(R.string.share_tour_link)
                .plus(tourId)
        }

        stringLink?.let {
            deepLinksManager.createDynamicLink(
                it,
                requireContext(),
                sharedViewModel.hotelDataLiveData.value?.name.orEmpty(),
                sharedViewModel.hotelDataLiveData.value?.regionAndCountry.orEmpty(),
                imageUrlProviderTool.getHotelPhotoBig(sharedViewModel.hotelDataLiveData.value?.photo.orEmpty())
                    .let { Uri.parse(it) },
                null,
                viewModel.isBookingMessageLiveData.value.orEmpty(),
                "tour_share",
                true
            )

            statisticsTool.shareLinkEvent()
        }
    }

    private fun onShareImageAction(bitmap: Bitmap) {
        // The bitmap is first written to a cache file; the dynamic link is created asynchronously,
        // and sharing starts from its callback with the final link.
        val screenshotPath = getImageFromBitmapToShare(bitmap)

        screenshotPath?.let { uri ->
            sharedViewModel.tourId?.let { tourId ->
                val stringLink = getString(R.string.share_tour_link)
                    .plus(tourId)

                deepLinksManager.createDynamicLinkWithCallback(
                    link = stringLink,
                    title = sharedViewModel.hotelDataLiveData.value?.name.orEmpty(),
                    description = sharedViewModel.hotelDataLiveData.value?.regionAndCountry.orEmpty(),
                    photoUri = imageUrlProviderTool.getHotelPhotoBig(
                        sharedViewModel.hotelDataLiveData.value?.photo.orEmpty()
                    ).let { Uri.parse(it) },
                    utmCampaign = "tour_share"
                ) {
                    shareImageWithLink(uri, it)
                }
            }
        }
    }
    private fun shareImageWithLink(screenshotPath: Uri, finalLink: String) {
        // The content URI goes in EXTRA_STREAM and the link inside the message text; the image/png
        // type matches the file written by getImageFromBitmapToShare.
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, screenshotPath)
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.watch_tour_in_app, finalLink))
        intent.type = "image/png"
        startActivity(
            Intent.createChooser(
                intent,
                requireContext().getString(R.string.share_string)
            )
        )
        statisticsTool.shareImageEvent()
    }

    private fun logShareBtnClickEvent() {
        viewModel.tourInfoLiveData.value?.let {
            statisticsTool.tourShare(
                country = it.offerPriceItem.forTour,
                hotel = it.room.name,
                date = it.departDate,
                days = it.nights.toString(),
                meal = it.meal.shortName,
                room = it.hotel.name,
                from_which_case = fromWhichCase.value
            )
        }
    }

    private fun getImageFromBitmapToShare(bitmap: Bitmap): Uri? {
        // Сохраняем картинку в кэш и получаем её URI для отправки

        val file = File(FacebookSdk.getCacheDir(), "images")
        file.mkdirs()

        val file_out = File(file, "shared_image.png")
        val out = FileOutputStream(file_out)
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
        out.flush()
        out.close()

        // getUriForFile throws IllegalArgumentException unless this authority and the images cache
        // path are declared for the FileProvider.
        return FileProvider.getUriForFile(
            requireContext(),
            "kz.dalbera.fileprovider",
            file_out
        )
    }
    private fun getEmojiByUnicode(unicode: Int): String {
        // toChars turns a code point above 0xFFFF into a surrogate pair of two chars, which String
        // joins into one character.
        return String(Character.toChars(unicode))
    }

    /**
     * Public because the order dialog calls it as its order-with-call action; the call screen
     * receives the flow case, the tour id (or temporary id) and the hotel-flow flag.
     */
    fun onOpenCallManagerScreenAction() {
        logUnlimited("---TourDetailsFragment->onOpenCallManagerScreenAction->")
        statisticsTool.orderByCall(
            value = fromWhichCase.value,
            isOrderHotelFlow = isOrderHotelFlow
        )
        CallManagerActivity.getIntent(parentActivity).also {
            it.putExtra("KEY_FROM_WHICH_CASE_VALUE", fromWhichCase.value)
            it.putExtra("KEY_TOUR_ID_INT", sharedViewModel.tourId ?: sharedViewModel.tourIdTemp)
            it.putExtra("KEY_ORDER_HOTEL_FLOW", isOrderHotelFlow)
            startActivity(it)
        }
    }

    private fun onRoomPhotoClick(room: FullRoomModel?, onRoomSelect: () -> Unit = {}) {
        // A null room shows nothing; onRoomSelect defaults to doing nothing.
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
        // The current flight is the selected one, or the first when none matches, as
        // getCurrentFlight decides.
        DifficultFlightActivity.open(
            this,
            viewModel.tourInfoLiveData.value?.tourId,
            getCurrentFlight(flights),
            fromWhichCase.value
        )
    }

    private fun onOpenOrderScreenAction() {
        logUnlimited("---TourDetailsFragment->onOpenOrderScreenAction->")
        // The search timer stops before leaving for ordering; with a complete payer model the
        // order screen opens directly.
        sharedViewModel.stopTimer()
        if (viewModel.isPayerModelFull()) {
            navigateToOrderScreen(viewModel.payerModel)
        } else {
            val intent = AuthorizationActivity.getIntent(parentActivity, fromWhichCase.value, fromHotelFlow = isOrderHotelFlow).also {
                it.putExtra("IS_ORDER", true)
                it.putExtra("KEY_TOUR_ID_INT", sharedViewModel.tourId ?: sharedViewModel.tourIdTemp)
                it.putExtra("IS_ALLOW_BOOKING_BY_OPERATOR", isAllowOrderByManager)
                // An authorized user whose payer data is incomplete is only asked for payer
                // details; the result returns under REQUEST_CODE_START_ORDER.
                if (!viewModel.needAuthorization()) {
                    it.putExtra("payerOnly", true)
                }
            }
            startActivityForResult(intent, REQUEST_CODE_START_ORDER)
        }
    }

    private fun initHunter() {
        val hunterHash = arguments?.getString("key_tour_hash")
        val hunterTrackId = arguments?.getInt("key_hunter_track_id")
        // Starts tracking from the arguments only when no positive track id is held yet, so an
        // existing track is never replaced; an absent key gives 0.
        if (viewModel.getBaseTrackId() <= 0) {
            viewModel.initHunter(hunterTrackId, hunterHash)
        }
    }

    /**
     * Returns true only when the tour is being added to the hunter.
     */
    private fun addToHunter(): Boolean {
        var isAddedToHunter = false
        // Without authorization the checkbox is unchecked again and a login dialog offered; the
        // login returns through request code 150 with isAddingToHunter set, so actionAfterLogin
        // finishes the add.
        if (viewModel.needAuthorization()) {
            binding.incHotelTitle.cbFavoriteTour.isChecked = false
            TwoActionBottomDialog().also { dialog ->
                dialog.onTopButtonClick = {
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
                        AuthorizationActivity.getIntent(dialog.requireActivity(), fromWhichCase.value, fromHotelFlow = isOrderHotelFlow),
                        150
                    )
                }
                statisticsTool.screenViewEvent("Hunter - Log in", "TwoActionBottomDialog")
            }.show(childFragmentManager)
        } else {
            // A loader replaces the checkbox until the add or remove callback reports the final
            // state.
            with(binding.incHotelTitle) {
                cbFavoriteTour.gone()
                hunterLoaderHotelTitle.visible()
            }
            checkHunterInfoDialog()
            // Only an explicit false adds; true and null (unknown state) both take the remove
            // branch.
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
        // The flag is cleared first, so only the first login after the dialog adds the tour to the
        // hunter.
        if(isAddingToHunter) {
            isAddingToHunter = false
            viewModel.addToHunter {
                binding.incHotelTitle.cbFavoriteTour.isChecked = it
                checkHunterInfoDialog()
            }
        } else {
            // The payer model returned by authorization wins; without it the view model's payer
            // model is used.
            navigateToOrderScreen(activityResultIntent?.getParcelableExtra<PayerModel>("key_payer_model") ?: viewModel.payerModel)
        }
    }

    /**
     * Returns true when the tour info is not loaded yet and no research is needed.
     * */
    private fun loadTourInfoIfNeed(force: Boolean = false, isNeedGetProfile: Boolean = false): Boolean {
        // Loads only when no tour is held and no research is pending.
        val needLoad = viewModel.tourInfoLiveData.value == null && !sharedViewModel.isNeedResearch()
        // force loads even when data exists, yet the return value reports only needLoad: with a
        // tour already held and force true, the tour is reloaded and false is returned.
        if (needLoad || force) {
            viewModel.getTourInfoSafe(
                sharedViewModel.tourId ?: sharedViewModel.tourIdTemp,
                sharedViewModel.flightID,
                sharedViewModel.airlineCode,
                sharedViewModel.hotelDataLiveData.value?.id,
                isNeedGetProfile
            )
        }
        return needLoad
    }


    private fun performLoading(performResearch: Boolean = true, showSkeleton: Boolean = false) {
        // Any loading hides the price-change banner first.
        hidePriceChanged()
        if (performResearch) {
            showProgress()
            // Clearing the tour and hunter state before the search makes observers see an empty
            // screen rather than stale data.
            viewModel.tourInfoLiveData.value = null
            viewModel.isHunterDetectLiveData.value = null
            // When the search finishes, the tour is requested with the new base id (empty when
            // none) and the timer restarted.
            sharedViewModel.runToursSearch {
                viewModel.getTourInfoSafe(
                    viewModel.getNewBaseTourId() ?: "",
                    sharedViewModel.flightID,
                    sharedViewModel.airlineCode,
                    sharedViewModel.hotelDataLiveData.value?.id
                )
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

        // Gathers the segment ids of the selected flight, outbound ones before return ones;
        // segments without an id are skipped, and with no flight data the list stays empty.
        viewModel.flightInfoLiveData.value?.flights?.forEach { flight ->
            if (flight.getId() == sharedViewModel.flightID) {
                flight.forward.segments.forEach { segment ->
                    segment.id?.let { segments.add(it) }
                }
                flight.backward.segments.forEach { segment ->
                    segment.id?.let { segments.add(it) }
                }
                return@forEach
            }
        }

        // The callback marks the price as checked, so the next continue press or setupContinueBtn
        // call treats it as confirmed.
        viewModel.recountTour(selectedInsurances, segments) {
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
            // The button stays disabled until hideProgress after the recount; its colour switches
            // to primary_light while the price is checked.
            btnContinue.isEnabled = false
            tvContinueBtn.text = getString(R.string.checking_price)
            flContinueBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary_light))
            progress.progress = 0
            // Range in milliseconds and tick interval in milliseconds: a 10-second setting gives
            // max 10000 and a tick every 10 ms, each tick setting progress to the elapsed
            // milliseconds.
            val seconds = btnAnimationTime * 1000
            progress.max = seconds
            val interval = seconds / 1000
            // Fills the button progress bar until the timer runs out
            btnAnimationTimer = object : CountDownTimer(seconds.toLong(), interval.toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    progress.progress = (seconds - millisUntilFinished).toInt()
                }

                override fun onFinish() {
                    progress.progress = seconds
                }
            }.start()
        }
    }

	private fun navigateToOrderScreen(payer: PayerModel?) {
		// If remote config is unavailable, the new order screen flag is false.
		firebaseHelper.fetchRemoteConfig(parentActivity) { config, isRemoteConfigAvailable ->
			val isNewOrderScreenAvailable = if (isRemoteConfigAvailable) {
				config.getBoolean(getString(R.string.key_android_is_new_order_screen_available))
			} else false
			logUnlimited("===TourDetailsFragment->navigateToOrderScreen->in navigate")
			logUnlimited("===TourDetailsFragment->navigateToOrderScreen->$isNewOrderScreenAvailable")
			// navigateSafe is used for the navigation call, with the tour id, tour data, payer,
			// flow flag, A/B flag and hunter track id in one bundle.
			findNavController().navigateSafe(
				R.id.action_tourPreviewFragment_to_tourOrderFragment, bundleOf(
					"KEY_TOUR_ID_INT" to sharedViewModel.tourId,
					"key_tour_data" to viewModel.tourInfoLiveData.value?.also { tour ->
						tour.flights = viewModel.flightInfoLiveData.value
						val hotel = sharedViewModel.hotelDataLiveData.value
						if (hotel != null && hotel.id == tour.hotel.id) tour.hotel = hotel
					},
					"key_payer_model" to payer,
					"KEY_ORDER_HOTEL_FLOW" to isOrderHotelFlow,
					"is_tour_order_fill_ab_new" to isNewOrderScreenAvailable,
					"key_hunter_track_id" to viewModel.getBaseTrackId()
				)
			)
		}
	}

	private fun prepareChoseFlightList(flights: FlightsModel): ArrayList<ChooseFlightDataModel> {
		return ArrayList<ChooseFlightDataModel>().apply {
			flights.flights.forEach {
				this.add(
					ChooseFlightDataModel(
						it
					)
				)
			}
		}
	}

	/**
	 * Returns the flight matching the selected id, else the first one; an empty flight list makes
	 * flights[0] throw IndexOutOfBoundsException.
	 */
	private fun getCurrentFlight(flights: FlightsModel): ChooseFlightDataModel {
		return flights.flights.find {
			it.getId() == sharedViewModel.flightID
		}?.let {
			ChooseFlightDataModel(
				it
			)
		} ?: ChooseFlightDataModel(flights.flights[0])
	}

	private fun nightsPreviewSetup(text: String) {
		// Placeholder date text from the arguments, replaced by tourMainDataSetup once the tour
		// loads.
		binding.tvTourPreviewDateAndNight.text = text
	}

	private fun isTourActualCheck(tourModel: TourDetailsModel) {
		// The actuality text is shown when present, otherwise the view is hidden.
		binding.tvTimeForOrderLeft.setTextOrGone(
			tourModel.actualInformation
		)

		// null means freshness is unknown, so the price is recounted; true only ends the loading;
		// false also shows an expiry dialog whose dismissal leaves the screen through
		// onBackAction.
		if (tourModel.isActual == null) {
			recountTour()
		} else {
			hideProgress()
			if (tourModel.isActual == false) {
				showDialog(
					ErrorModel(
						imageID = R.drawable.ic_alert_error,
						title = getString(R.string.tour_data_expired_string),
						text = tourModel.actualInformation ?: "",
						actionText = getString(R.string.close_string),
						errorCode = 404
					), isActionOnDismiss = true
				) {
					logUnlimited("---TourDetailsFragment->isTourActualCheck->invoke dismiss action")
					onBackAction()
				}
			}
		}
	}

	private fun tourMainDataSetup(tourModel: TourDetailsModel, isNeedUpdateTour: Boolean) {
		// The tour's hotel fills the shared hotel only when none is held, so a hotel passed in the
		// arguments is never overwritten.
		if (isNeedUpdateTour && sharedViewModel.hotelDataLiveData.value == null) {
			sharedViewModel.hotelDataLiveData.value = tourModel.hotel
		}

		val departDate: Date = dateTool.parseStringDate(tourModel.departDate)
		val returnDate: Date = dateTool.parseStringDate(tourModel.returnDate)
		val night: String = tourModel.getNightText(requireContext())
		binding.incHotelTitle.cbFavoriteTour.isEnabled = true
		// The loaded tour's id becomes the shared tour id, which the share link and the order
		// screen use.
		sharedViewModel.tourId = tourModel.tourId
		binding.incHotelTitle.ivShareButton.apply {
			visible()
			onSingleClick {
				logShareBtnClickEvent()
				onShareActionWithDialog()
			}
		}
		// Hotel-only orders show "dates, nights"; tours prefix the departure city in genitive
		// form, giving "from <city> dates, nights".
		binding.tvTourPreviewDateAndNight.text = if (isOrderHotelFlow) {
			String.format(
				requireContext().getString(R.string.hotel_info_tour_date_info_short_label),
				dateTool.dayShortMonthFormatDate(departDate),
				dateTool.dayShortMonthFormatDate(returnDate)
			) + ", $night"
		} else {
			String.format(
				requireContext().getString(R.string.hotel_info_tour_date_info_short_label),
				dateTool.dayShortMonthFormatDate(departDate),
				dateTool.dayShortMonthFormatDate(returnDate)
			)
				.let {
					String.format(
						requireContext().getString(R.string.tour_info_from_string),
						tourModel.departCityCity?.nameGenitive
					) + " " + it
				} + ", $night"
		}

		// Combined tours show their combined name with up to 8 lines; tourType is 1 for combined
		// and 2 otherwise, and handleHotelData sets it again from the hotel.
		binding.incHotelTitle.tvHotelTitle.text = if (tourModel.isCombined) {
			binding.incHotelTitle.tvHotelTitle.maxLines = 8
			tourModel.combinedName
		} else tourModel.hotel.name
		sharedViewModel.tourType = (
			if (tourModel.isCombined) {
				1
			} else 2
		)
		binding.incHotelTitle.tvCombineTour.isVisible = tourModel.isCombined
	}

	private fun additionalParamsSetup(tourModel: TourDetailsModel) {
		binding.partTourParamsDetails.apply {
			tvTourPreviewMeal.text = tourModel.meal.name
			// Only a non-null blank city name switches to the hotel flow; a null name leaves the
			// flag as it is.
			if (tourModel.departCityCity?.name?.isBlank() == true) isOrderHotelFlow = true

			// Hotel-only orders hide transfers, insurance and dividers and redo the main data
			// without touching the shared hotel, then stop.
			if (isOrderHotelFlow) {
				transferGroup.gone()
				personalTransferGroup.gone()
				insuranceGroup.gone()
				dividerMeal.root.gone()
				dividerRoom.root.gone()
				tourMainDataSetup(
					tourModel,
					isNeedUpdateTour = false
				)
				return
			}

			// The first include with code "transfer" (and below "privateTransfer") gives the row
			// text; no match hides the row.
			val transfer = tourModel.includes?.firstOrNull { elem -> elem.code == "transfer" }?.name ?: ""
			if (transfer.isNotBlank()) transferGroup.visible() else transferGroup.gone()
			tvTourPreviewTransfer.text = transfer

			val privateTransfer =
				tourModel.includes?.firstOrNull { elem -> elem.code == "privateTransfer" }?.name ?: ""
			if (privateTransfer.isNotBlank()) personalTransferGroup.visible() else personalTransferGroup.gone()
			tvTourPreviewPersonalTransfer.text = privateTransfer
			val isInsuranceListEmpty = tourModel.tourInsurances.isNullOrEmpty()
			var insuranceStr = ""
			// Names of includes whose code contains "insurance" are joined with ",\n" and the
			// first letter title-cased: includes named "medical" and "baggage" give
			// "Medical,\nbaggage".
			tourModel.includes?.filter { it.code.contains("insurance") }?.takeIf {
				it.isNotEmpty()
			}?.forEach { element ->
				insuranceStr += if (insuranceStr.isNotBlank()) ",\n${element.name}" else "${element.name}"
			}
			val isHiddenPossible = insuranceStr.isBlank()
			tvTourPreviewInsurance.text = insuranceStr.replaceFirstChar {
				if (it.isLowerCase()) it.titlecase(
					Locale.getDefault()
				)
				else it.toString()
			}
			// included insurance is shown only when no separate insurance offers exist
			if (isHiddenPossible || !isInsuranceListEmpty) insuranceGroup.gone() else insuranceGroup.visible()
		}
	}


    internal fun roomSetup(roomVariants: RoomVariantsModel?) {
        // The room title is shown in both cases; with no variants nothing else changes.
        with(binding) {
            oneRoom.tvRoomTitle.visible()
            oneRoom.tvRoomTitle.text = getString(R.string.hotel_room)
        }
        if (roomVariants != null) {
            with(binding) {
                // The room card is shown and the plain room-class row hidden, since the card
                // carries the room name.
                partTourParamsDetails.dividerRoom.root.visible()
                oneRoom.root.visible()
                oneRoom.tvRoomSelection.visible()
                partTourParamsDetails.tvTourPreviewRoomCLass.gone()
                partTourParamsDetails.dividerRoom.root.gone()
                partTourParamsDetails.tvTourPreviewRoomCLassLabel.gone()
                partTourParamsDetails.ivTourPreviewRoomCLass.gone()
            }

            setupRoomGallery(roomVariants.baseRoom, roomVariants.variants)
            binding.oneRoom.clickAreaRoomName.onSingleClick {
                onRoomPhotoClick(roomVariants.baseRoom)
            }
            // The "choose another room" link appears only with variants and names their count; the
            // !! requires a base room whenever variants exist and throws otherwise.
            if (roomVariants.variants.isEmpty()) binding.oneRoom.tvRoomSelection.gone()
            else {
                binding.oneRoom.skeletonRooms.onSingleClick {
                    onSelectRoomAction(roomVariants.variants, roomVariants.baseRoom!!)
                }
                binding.oneRoom.tvRoomSelection.text =
                    getString(R.string.choose_another_room_placeholder, roomVariants.variants.size)
            }
            binding.oneRoom.tvTourSelectable.visible()
            binding.oneRoom.tvTourSelectable.text = roomVariants.baseRoom?.name
            binding.partTourParamsDetails.tvTourPreviewRoomCLass.text =
                roomVariants.baseRoom?.name
            binding.oneRoom.skeletonRooms.hideShimmer()
        }
    }

    // Inflates a separate room card and appends it to the room layout.
    private fun roomSetupWithMoreRooms(roomVariants: HttpTourModel.HttpRoomsModel?) {
        // Inflated without a parent, so the card gets its layout params here: full width, wrapped
        // height and a 20dp top margin.
        val room = PartTourRoomSelectionBinding.inflate(LayoutInflater.from(context))
        val params =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
        params.topMargin = resources.getDimensionPixelSize(R.dimen.normal_20dp)
        // Several room cards replace the single room card.
        binding.oneRoom.root.gone()

        if (roomVariants != null) {
            room.rlRoomSelectable.visible()
            room.tvRoomSelection.visible()

            with(binding.partTourParamsDetails) {
                dividerRoom.root.visible()
                tvTourPreviewRoomCLass.gone()
                dividerRoom.root.gone()
                tvTourPreviewRoomCLassLabel.gone()
                ivTourPreviewRoomCLass.gone()
            }

            room.clickAreaRoomName.onSingleClick {
                onRoomPhotoClick(roomVariants.mapToFullRoomModel())
            }
            setupRoomGalleryWithMoreRooms(roomVariants, room)

            room.tvRoomSelection.gone()
            setRoomTitleText(room.tvRoomTitle, roomVariants.name)
            setRoomAccommodationText(
                room.tvTourSelectable,
                roomVariants.accommodation?.adults,
                roomVariants.accommodation?.child,
            )
            room.skeletonRooms.hideShimmer()
        } else {
            (
                {
                    room.tvRoomTitle.gone()
                    room.tvRoomSelection.gone()
                }
            )()
        }

        // Each call appends a new card; handleTourData only calls this when the tour has more than
        // one room and the layout holds no more children than there are rooms.
        binding.roomLayout.addView(room.root, params)
    }

    /**
     * Builds the photo list of one appended room card; tapping a photo loads that room's details
     * and opens them.
     */
    private fun setupRoomGalleryWithMoreRooms(
        roomModel: HttpTourModel.HttpRoomsModel?,
        room: PartTourRoomSelectionBinding,
    ) {
        val photoLinks = roomModel?.photoLinks

        // Photo count text, or the view hidden when there are no photos.
        room.tvCountPhotoTour.setTextOrGone(photoLinks?.size?.toString())
        if (photoLinks.isNullOrEmpty()) {
            room.rvRoomGallery.gone()
            room.pageIndicator.gone()
        } else {
            roomGalleryAdapter =
                PhotoGalleryAdapter(
                    photoLinks.map { PhotoDataModel(it) },
                    requireContext().resources.getDimensionPixelSize(R.dimen.normal_15dp),
                    {
                        // The load runs off the main thread and is tied to the view lifecycle,
                        // so it is cancelled when the view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
                            showSingleRoomInDetails(roomModel?.id)
                        }
                    },
                    RoundedCornersTransformation.CornerType.BOTTOM,
                )

            room.rvRoomGallery.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            room.rvRoomGallery.adapter = roomGalleryAdapter
            room.rvRoomGallery.visible()
            // One photo needs no paging; with more, a snap helper is attached once, because
            // attaching a second one throws IllegalStateException once a fling listener is set.
            if (photoLinks.size > 1) {
                if (room.rvRoomGallery.onFlingListener == null) {
                    room.rvRoomGallery.attachSnapHelper(PagerSnapHelper())
                }
                room.pageIndicator.attachTo(room.rvRoomGallery)
                room.pageIndicator.visible()
            } else {
                room.pageIndicator.gone()
            }
        }
    }

    private fun setupRoomGallery(
        roomModel: FullRoomModel?,
        variants: List<FullRoomModel>,
    ) {
        // Same layout rules as the multi-room gallery, applied to the single room card with the
        // base room's photos.
        val photos = roomModel?.roomDetails?.photos
        binding.oneRoom.tvCountPhotoTour.setTextOrGone(photos?.size?.toString())
        if (photos.isNullOrEmpty()) {
            binding.oneRoom.rvRoomGallery.gone()
            binding.oneRoom.pageIndicator.gone()
        } else {
            roomGalleryAdapter =
                PhotoGalleryAdapter(
                    photos.map { PhotoDataModel(it) },
                    requireContext().resources.getDimensionPixelSize(R.dimen.normal_15dp),
                    {
                        // Unlike the multi-room gallery, tapping a photo here opens the room
                        // itself and loads nothing.
                        onRoomPhotoClick(roomModel)
                    },
                    RoundedCornersTransformation.CornerType.BOTTOM,
                )

            binding.oneRoom.rvRoomGallery.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            binding.oneRoom.rvRoomGallery.adapter = roomGalleryAdapter
            binding.oneRoom.rvRoomGallery.visible()
            // The onFlingListener check keeps the snap helper from being attached twice when the
            // gallery is rebuilt.
            if (photos.size > 1) {
                if (binding.oneRoom.rvRoomGallery.onFlingListener == null) {
                    binding.oneRoom.rvRoomGallery.attachSnapHelper(PagerSnapHelper())
                }
                binding.oneRoom.pageIndicator.attachTo(binding.oneRoom.rvRoomGallery)
                binding.oneRoom.pageIndicator.visible()
            } else {
                binding.oneRoom.pageIndicator.gone()
            }
        }
    }


    private fun bonusesSetup(bonuses: Int) {
        with(binding) {
            // The cashback button shows only for positive bonuses; its text is the grouped amount
            // and currency string placed into tour_bonuses_format.
            cashbackButton.visibility = if (bonuses > 0) View.VISIBLE else View.GONE
            val bonusesStr = NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(bonuses)
            val currencyStr = NumericTool.CurrencyTool.getCurrencyString(
                requireContext(), viewModel.getCurrency()
            )

            val str = String.format("%s %s", bonusesStr, currencyStr)
            val formatString = String.format(getString(R.string.tour_bonuses_format), str)
            binding.cashbackButton.text = formatString

            // With the bonus block hidden, the button loses its margins and wraps its height.
            if (bonusBlock.visibility != View.VISIBLE && cashbackButton.isVisible) {
                val params = binding.cashbackButton.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.cashbackButton.layoutParams = params
            }
        }
    }

    private fun ownManagerSetup(ownManagerList: List<TourServicesModel>?) {
        with(binding) {
            // Only the first own-manager service is used, and tapping shows its name and
            // description; an empty or null list hides the block.
            if (ownManagerList?.isNotEmpty() == true) {
                rlOwnManagerPreview.root.visible()
                ownManagerList.first().let { model ->
                    rlOwnManagerPreview.tvFullInfoOwnManager.onSingleClick {
                        statisticsTool.managerTourSupport()
                        TourServiceInfoActivity.open(
                            requireActivity(),
                            model.name, model.description,
                            getString(R.string.own_manager_string)
                        )
                    }
                }
            } else {
                rlOwnManagerPreview.root.gone()
            }
        }
    }

    private fun insuranceSetup(insuranceList: List<TourServicesModel>?, includes: List<TourIncludeModel>?) {
        with(binding) {
            val insuranceGroup = partTourParamsDetails.insuranceGroup
            // In the hotel flow the included-insurance row shows only when no offered insurance is
            // selected.
            if (isOrderHotelFlow) {
                if (sharedViewModel.selectedServicesIds.isEmpty())
                    insuranceGroup.visible()
                else insuranceGroup.gone()
            }

            // Set when a COVID-19 insurance is offered but not selected
            var hasUnselectedCovidInsurance = false
            var shortNameText = ""
            var includedInsuranceNames = ""
            // The text starts with included insurance names, then adds short names of selected
            // offered insurances, all separated by ",\n": included "Medical" plus a selected offer
            // "Cancel" gives "Medical,\nCancel".
            includes?.filter { it.code.contains("insurance") }?.let { filteredIncludes ->
                if (filteredIncludes.isNotEmpty())
                    filteredIncludes.forEach { model ->
                        val separator = if (includedInsuranceNames.isNotBlank()) ",\n" else ""
                        includedInsuranceNames += "$separator${model.name}"
                    }
            }
            shortNameText = includedInsuranceNames

            if (insuranceList?.isNotEmpty() == true) {
                val selectedServicesIds = sharedViewModel.selectedServicesIds
                // Compares counts only: 2 offered and 2 selected ids label the button "settings",
                // 1 of 2 labels it "extend".
                val extended = selectedServicesIds.size == insuranceList.size
                insuranceList.forEach { model ->
                    if (model.id in selectedServicesIds) {
                        val separator = if (shortNameText.isNotBlank()) ",\n" else ""
                        shortNameText += "$separator${model.shortName}"
                    } else if (model.subType == "insuranceCovid19")
                        hasUnselectedCovidInsurance = true
                }

                rlInsurancePreview.root.visible()
                rlInsurancePreview.btnInsurancePreview.text =
                    getString(if (extended) R.string.settings_string else R.string.extend_string)
                if (hasUnselectedCovidInsurance) {
                    rlInsurancePreview.tvBannerInsurancePreview.visible()
                } else {
                    rlInsurancePreview.tvBannerInsurancePreview.gone()
                }
                rlInsurancePreview.tvShortNameInsurancePreview.text = shortNameText
                // The selection screen gets the current ids and the offered list; its result
                // returns under REQUEST_INSURANCE_SELECTION.
                rlInsurancePreview.btnInsurancePreview.onSingleClick {
                    TourServiceSelectionActivity.open(
                        this@TourDetailsFragment,
                        selectedServicesIds, insuranceList
                    )
                }
            } else {
                rlInsurancePreview.root.gone()
            }
        }
    }

    internal fun flightsSetup(flights: FlightsModel?) {
        logUnlimited("---TourDetailsFragment->flightsSetup->$flights")
        with(binding) {
            binding.faqButton.visible()
            binding.docsSkeleton.root.gone()
            // The flight skeleton hides when the tour says no flight wait is needed, in the hotel
            // flow, or when flights are present; otherwise it stays while flights are awaited.
            if (viewModel.tourInfoLiveData.value?.needWaitFlightsRequest == false || isOrderHotelFlow || flights?.flights?.isNotEmpty() == true) {
                skeletonFlight.root.gone()
            }
            btnContinue.isEnabled = true
            logUnlimited("---TourDetailsFragment->flightsSetup->isOrderHotelFlow=$isOrderHotelFlow")
            // Hotel-only orders have no flight rows, so only the bottom bar is shown.
            if (isOrderHotelFlow) {
                partTourParamsDetails.flightGroup.gone()
                llNextStep.visible()
                return
            }
            // A null result hides the flight rows and leaves the bottom bar as it was.
            if (flights == null) {
                partTourParamsDetails.flightGroup.gone()
                return
            }
            llNextStep.visible()

            // The shared view model picks the index of the selected flight; its id becomes the
            // shared flight id when flight details exist.
            val flightNumber = sharedViewModel.getFlightIndex(flights)
            val selectedWithFlights = flights.flights[flightNumber]
            val flightID = selectedWithFlights.getId()
            logUnlimited("---TourDetailsFragment->flightsSetup->hasFlights?=${selectedWithFlights.hasFlights()}")
            if (selectedWithFlights.hasFlights()) {
                sharedViewModel.updateTourDetailsSelectedFlightData(inAirlinesDataFromFlightsApi = selectedWithFlights)
                partTourParamsDetails.flightGroup.gone()
                llFlightDetails.root.visible()

                val rvFlightsListPreview = llFlightDetails.rvFlightsListPreview
                rvFlightsListPreview.visible()
                sharedViewModel.flightID = flightID

                val flightList = selectedWithFlights.convert()

                rvFlightsListPreview.adapter = FlightAdapterV2(flightList, dateTool, imageUrlProviderTool, 0)
                // The dotted divider is added once, even though the adapter is replaced on every
                // call.
                if (rvFlightsListPreview.itemDecorationCount == 0) {
                    rvFlightsListPreview.addItemDecoration(
                        DottedLineItemDecorator(requireActivity())
                    )
                }
                llFlightDetails.apply {
                    // "Choose another flight" is offered only with more than one option; flight
                    // details only when the selected flight has a transfer.
                    if (flights.flights.size > 1) {
                        tvFlightSelection.visible()
                        tvFlightSelection.onSingleClick {
                            onSelectFlightAction(flights)
                        }
                    } else tvFlightSelection.invisible()

                    if (selectedWithFlights.hasTransfer()) {
                        tvFlightDetails.visible()
                        tvFlightDetails.onSingleClick {
                            onShowFlightAction(flights)
                        }
                    } else tvFlightDetails.gone()
                }
            } else {
                // Without detailed flights, the simple flight rows and divider are shown instead
                // of the list.
                partTourParamsDetails.flightGroup.visible()
                llFlightDetails.root.gone()

                partTourParamsDetails.tvFlightsLabel.visible()
                partTourParamsDetails.tvTourPreviewFlights.visible()
                partTourParamsDetails.dividerFlight.root.visible()
            }
        }
    }

    private fun forceEnabledContinueBtn() {
        // Used when the tour needs no wait for flights or services: the order bar is shown and
        // enabled without waiting for flightsSetup.
        with(binding) {
            btnContinue.isEnabled = true
            llNextStep.visible()
            skeletonFlight.root.gone()
            flContinueBtn.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        }
    }

    private fun getPriceToString(data: Int): String {
        // Builds "<grouped number> <currency>" using the view model's currency.
        val str = NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(data)
        val currency = NumericTool.CurrencyTool.getCurrencyString(requireContext(), viewModel.getCurrency())
        return String.format("%s %s", str, currency)
    }


    private fun priceSetup(model: OfferPriceModel, discount: Int) {
        with(binding) {
            // The displayed and stored price is reset to the loaded one, discarding any price
            // after bonuses.
            tvTourPreviewPrice.text = getPriceToString(model.forTour)
            tourPrice = model.forTour

            logUnlimited("===TourDetailsFragment->priceSetup->discount = $discount")

            when {
                // A positive discount shows its percent and the struck-through price without
                // discount; zero or negative hides both.
                discount > 0 -> {
                    // Discount
                    tvDiscountValue.visible()
                    tvDiscountValue.text = getString(R.string.discount_mask_string, discount)

                    tvPriceWithoutDiscount.visible()
                    tvPriceWithoutDiscount.paintFlags =
                        tvPriceWithoutDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvPriceWithoutDiscount.text =
                        NumericTool.getPriceFormat(
                            parentActivity,
                            viewModel.getCurrency()
                        )
                            .format(model.withoutDiscountForTour)
                }
                else -> {
                    tvDiscountValue.gone()
                    tvPriceWithoutDiscount.gone()
                }
            }

            // Bonuses come from the price model and the applied flag is cleared, so a new price
            // can offer bonuses again.
            availableBonuses = model.bonusesForPayment
            isRecountBonusesApplied = false
            setupRecountBonuses()
        }
    }

    private fun setupRecountBonuses() {
        with(binding) {
            when {
                // Hidden with no bonuses, a zero price, or bonuses already applied.
                !availableBonuses.isNotZero() || !tourPrice.isNotZero() || isRecountBonusesApplied -> {
                    flCalculateWithBonuses.gone()
                }
                else -> {
                    flCalculateWithBonuses.visible()

                    // Caps bonuses at 4% of the price: a price of 250 000 caps at 10 000, so 15
                    // 000 available becomes 10 000.
                    val maxBonus = (tourPrice * BONUS_PERCENT).toInt()
                    if (maxBonus < availableBonuses) availableBonuses = maxBonus

                    val offerPriceModel = viewModel.getOfferPriceModel()

                    // When the server price model exists, the bonus amount is the difference
                    // instead: 250 000 minus a bonus price of 241 000 gives 9 000, replacing the
                    // cap.
                    if (offerPriceModel != null) {
                        availableBonuses = tourPrice - offerPriceModel.forTourWithBonuses
                    }

                    offerPriceModel?.forTourWithBonuses

                    flCalculateWithBonuses.setOnClickListener {

                        // CountTotal
                        val totalPrice = with(offerPriceModel) {
                            if (this != null) forTourWithBonuses else tourPrice - availableBonuses
                        }

                        priceChangeTimer.startAnimation(
                            oldPrice = Pair(tourPrice, tourPrice),
                            newPrice = Pair(totalPrice, totalPrice)
                        )

                        statisticsTool.tourWithBonuses()
                    }

                    // The label prefers the server's bonus amount and passes an empty currency
                    // string.
                    tvCountWithBonuses.text = getString(
                        R.string.count_with_bonuses,
                        (offerPriceModel?.bonusesForPayment ?: availableBonuses).makePrice(requireContext(), "")
                    )
                }
            }
        }
    }

    private fun touristsSetup(model: TouristModel) {
        // The adults part uses the adults plural; children, when ages exist, are added as ",
        // <children count> (<ages>)".
        val adultsTourists =
            String.format(
                resources.getQuantityString(R.plurals.adults_count_string, model.adults),
                model.adults
            )

        binding.tvTourPreviewTourists.text = when {
            model.childAges.isNotEmpty() -> {

                // Age 0 uses the under-one-year label; other ages use the age plural, joined by ",
                // ".
                val childAges = model.childAges.joinToString(separator = ", ") { age ->

                    when (age) {
                        0 -> getString(R.string.under_one_year_age_label)
                        else -> resources.getQuantityString(R.plurals.age_amount_string, age, age)
                    }
                }

                adultsTourists + String.format(
                    ", %s (%s)",
                    resources.getQuantityString(
                        R.plurals.child_count_string, model.child, model.child
                    ), childAges
                )

            }
            else -> adultsTourists
        }
    }

    fun handleIsExitWithError(isError: Boolean?) {
        // Only an explicit true marks the activity result as cancelled and replaces its intent
        // with the research-error flag.
        if (isError == true) {
            parentActivity.setResult(Activity.RESULT_CANCELED)
            parentActivity.intent = Intent().apply {
                putExtra("key_is_error_during_research", true)
            }
        }
    }

    fun handleCheckedTourId(checkedTourId: CheckedTourId?) {
        // A checked tour id from the shared search becomes the temporary and new base id, is
        // loaded, and restarts the search timer; null is ignored.
        if (checkedTourId != null) {
            sharedViewModel.tourIdTemp = checkedTourId.tourId
            viewModel.setNewBaseTourId(checkedTourId.tourId)
            viewModel.getTourInfoSafe(
                checkedTourId.tourId,
                sharedViewModel.flightID,
                sharedViewModel.airlineCode,
                sharedViewModel.hotelDataLiveData.value?.id
            )

            sharedViewModel.startTimer()
        }
    }

    fun handleHunterInfo(isDetect: Boolean?) {
        with(binding.incHotelTitle) {
            // Unknown hunter state (null) disables the checkbox and shows it unchecked;
            // tourMainDataSetup enables it again.
            if (isDetect == null) {
                cbFavoriteTour.isEnabled = false
            }
            cbFavoriteTour.isChecked = isDetect ?: false
        }
    }

    override fun handleFailure(failure: Failure?) {
        // Failure resets the price check and dismisses the order dialog, so no order continues
        // from an unconfirmed price.
        parentActivity.stopProgress()
        isPriceChecked = false

        orderDialog?.dismiss()

        val tourInfoItem = viewModel.tourInfoLiveData.value

        // With a tour held, setupContinueBtn runs with isPriceChecked already false, so it only
        // resets the button text.
        tourInfoItem?.offerPriceItem?.forTour?.let {
            logUnlimited("===TourDetailsFragment->handleFailure->setupContinueBtn1")
            setupContinueBtn(it)
        }

        super.handleFailure(failure)
    }

    override fun onServerError(errorModel: ErrorModel) {
        // The dialog's action only closes it; nothing is retried.
        showDialog(errorModel) {
            hideDialog()
        }
    }


    private fun processHttpRooms(httpRooms: List<HttpTourModel.HttpRoomsModel>): List<HttpTourModel.HttpRoomsModel> {
        // Returns a mutable copy in the same order.
        return httpRooms.toMutableList()
    }

    private fun additionalTransfersSetup(additionalTransfers: List<TourServicesModel>?) {
        // No extra transfers, or a hotel-only order, hides the selection.
        if (additionalTransfers.isNullOrEmpty() || isOrderHotelFlow) {
            binding.partTransferSelection.root.gone()
            return
        }
        binding.partTourParamsDetails.transferGroup.gone()
        binding.partTourParamsDetails.personalTransferGroup.gone()
        binding.partTransferSelection.root.visible()
        // Two options: the free transfer is selected when no transfer ids are chosen, the personal
        // one when any are.
        val transferList = listOf(
                TourServiceTransfer.generateFreeTransfer(requireContext()).apply {
                    if (sharedViewModel.selectedTransferIds.isNullOrEmpty()) {
                        this.isTransferSelected = true
                    }
                },
                TourServiceTransfer.generatePersonalTransfer(requireContext(), additionalTransfers).apply {
                    if (sharedViewModel.selectedTransferIds?.isNotEmpty() == true) {
                        this.isTransferSelected = true
                    }
                },
        )
        binding.partTransferSelection.rvTransferSelection.adapter =
                AdditionalTransferAdapter(requireContext(), transferList).apply {
                    // A change stores the ids, drops the price snapshot and check flag, and
                    // recounts with the full skeleton.
                    onTransferChanged = {
                        sharedViewModel.selectedTransferIds = it.idsTransfer
                        priceBeforeTourChecked = 0
                        isPriceChecked = false
                        performLoading(performResearch = false, showSkeleton = true)
                    }
                }
    }

    private fun setupCreditInfo() {
        // Runs from animation callbacks, so it returns when the view is gone; without a credit
        // offer nothing changes.
        if (!isViewNotNull()) return
        with(binding) {
            creditInfo?.let { creditData ->
                tvCreditPrice.text = SpannableStringBuilder().append(getString(R.string.credit_from)).append(" ").bold {
                    // Monthly amount is the price times the coefficient, truncated: 300 000 with
                    // coefficient 0.1 gives 30 000.
                    append("${tourPrice.times(creditData.coefficient).toInt().makePrice(requireContext(), currencyTool.getCurrencyString())}")
                }.append(" ").append(getString(R.string.per_moth))
                tvCreditPrice.visible()
                creditDottedLine.visible()
                tvCreditPrice.setOnClickListener {
                    // The dialog gets the current price; the offer it returns replaces creditInfo
                    // and the text is redrawn.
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
        // No snapshot (0) or an unchecked price only resets the flag and the default button text.
        if (priceBeforeTourChecked == 0 || !isPriceChecked) {
            isPriceChecked = false
            binding.tvContinueBtn.text = getString(R.string.order_next_step)
            return
        }
        // A higher price after the check shows the banner and the new price on the button;
        // isPriceChecked stays true, so the next continue press orders without another recount.
        if (forTour > priceBeforeTourChecked) {
            setupPriceChanged(forTour)
            binding.tvContinueBtn.text = if (isOrderHotelFlow) getString(R.string.order_living) + " (${forTour.makePrice(requireContext(), currencyTool.getCurrencyString())})"
            else getString(R.string.order_next) + " (${forTour.makePrice(requireContext(), currencyTool.getCurrencyString())})"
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
            // A null model only swaps the title skeleton for the title block.
            model ?: return@with
            // The loaded tour becomes the new base id, which the hotel info screen receives.
            viewModel.setNewBaseTourId(model.tourId)
            if (isOrderHotelFlow) tvContinueBtn.text = getString(R.string.order_living)

            // The entry-rules link appears only for a non-blank URL.
            model.country.entryRulesViewUrl?.takeIf { it.isNotBlank() }?.also { covidLink ->
                covidInfo.root.visible()
                covidInfo.root.setDebounceClickListener {
                    tourDetailsAnalyticsLogger.logEntryRulesClick(
                            fromWhichCase.value,
                            sharedViewModel.hotelDataLiveData.value,
                            viewModel.tourInfoLiveData.value,
                            viewModel.getTourPrice().toString(),
                            isFlightIncluded = !isOrderHotelFlow,
                            isSplitRoom = sharedViewModel.tourDetailsIsSplitRoomState,
                            airlinesDataFlow = sharedViewModel.tourDetailsSelectedFlightModelState
                    )
                    startActivity(LinkViewerActivity.getIntent(requireActivity())
                            .apply {
                                putExtra("key_link", "covid_link")
                                putExtra("covid_link", covidLink)
                            })
                }
            }
            incHotelTitle.apply {
                if (!isOrderHotelFlow) cbFavoriteTour.visible() else cbFavoriteTour.gone()
                if (isOrderHotelFlow) partNoFlight.root.visible() else partNoFlight.root.gone()
            }

            // Setup order matters: priceSetup sets tourPrice before setupContinueBtn compares it,
            // and the credit estimate below uses the same price.
            setupTaxesInclude()
            flightsSetup(viewModel.flightInfoLiveData.value)
            tourMainDataSetup(model, true)
            touristsSetup(model.tourist)
            priceSetup(model.offerPriceItem, model.discountPercent)
            bonusesSetup(model.offerPriceItem.bonuses)
            ownManagerSetup(model.tourOwnManagers)
            insuranceSetup(model.tourInsurances, model.includes)
            additionalParamsSetup(model)
            // Tours with several rooms get one card each and mark the split-room state.
            if (!model.rooms.isNullOrEmpty() && model.rooms.size > 1 && binding.roomLayout.childCount <= model.rooms.size) {
                sharedViewModel.setSplitRoomState(true)
                processHttpRooms(model.rooms).forEach { roomSetupWithMoreRooms(it) }
            }

            logUnlimited("===TourDetailsFragment->handleTourData->setupContinueBtn2")
            setupContinueBtn(model.offerPriceItem.forTour)
            if (model.isFewPlacesLeft) tvFewSeatsLeft.visible() else tvFewSeatsLeft.gone()
            model.payments?.let { setupPayments(it) }
            // The manager-ordering flag is refreshed from every loaded tour.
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
            if (creditInfo != null) {
                setupCreditInfo()
            }
            // Hotel-only orders show taxes; the flight skeleton is shown while no flights are
            // loaded.
            if (isOrderHotelFlow) clTax.visible()
            if (viewModel.flightInfoLiveData.value == null) skeletonFlight.root.visible()
            btnContinue.setDebounceClickListener {
                // Allows the order dialog for this press; a checked price orders at once,
                // otherwise the price is snapshotted and recounted with button progress.
                isNeedToShowOrderDialog = true
                tourDetailsAnalyticsLogger.logBtnContinue(
                        fromWhichCase.value,
                        sharedViewModel.hotelDataLiveData.value,
                        viewModel.tourInfoLiveData.value,
                        viewModel.getTourPrice().toString(),
                        isFlightIncluded = !isOrderHotelFlow,
                        isSplitRoom = sharedViewModel.tourDetailsIsSplitRoomState,
                        airlinesDataFlow = sharedViewModel.tourDetailsSelectedFlightModelState

                )

                firebaseHelper.fetchRemoteConfigWhenSuccess(requireActivity()) {
                    // The book-with-manager flag is stored for other screens before ordering
                    // continues.
                    it.getBoolean(getString(R.string.key_android_book_with_manager)).also { result ->
                        abTestingConfig.isBookWithManagerShowText = result
                    }
                    (
                            if (isPriceChecked) {
                                logUnlimited("===TourDetailsFragment->handleTourData->onOrderTourCall1")
                                onOrderTour()
                            } else {
                                priceBeforeTourChecked = viewModel.getTourPrice()
                                performLoading(performResearch = false)
                            })
                }
            }

            // May start a recount when freshness is unknown.
            isTourActualCheck(model)
            hideProgress()
            // Both waits false enables ordering at once; waiting only for flights shows the
            // surcharges note.
            if (model.needWaitFlightsRequest == false && model.needWaitServicesRequest == false) {
                forceEnabledContinueBtn()
            } else if (model.needWaitFlightsRequest == true && model.needWaitServicesRequest == false) {
                binding.tvTourPreviewSurcharges.visible()
            }
        }
        // Applied last, so the hotel's isCombine decides tourType and the combined label.
        sharedViewModel.hotelDataLiveData.value?.let { handleHotelData(it) }
    }



    private fun hidePriceChanged() {
        with(binding) {
            partPriceChanged.root.gone()
        }
    }

    private fun setupPriceChanged(newPrice: Int) {
        with(binding) {
            // The order bar gets a stroked background, and the banner shows the difference from
            // the snapshot: 520 000 against 500 000 gives 20 000.
            partPriceChanged.root.visible()
            llNextStep.setBackgroundResource(R.drawable.bottom_sheet_dialog_background_blue_stroke)
            // 129300 is the "thinking face" emoji code point
            partPriceChanged.tvPriceChangedTitle.text = if (isOrderHotelFlow) {
                getString(
                    R.string.price_for_hotel_changed_placeholders,
                    (newPrice - priceBeforeTourChecked).makePrice(requireContext(), currencyTool.getCurrencyString()), getEmojiByUnicode(129300)
                )
            } else {
                getString(
                    R.string.price_for_tour_changed_placeholders,
                    (newPrice - priceBeforeTourChecked).makePrice(requireContext(), currencyTool.getCurrencyString()), getEmojiByUnicode(129300)
                )
            }
            tvContinueBtn.text =
                "${if (isOrderHotelFlow) getString(R.string.order_living) else getString(R.string.order_next)} (${newPrice.makePrice(requireContext(),
                    currencyTool.getCurrencyString()
                )})"
        }
    }

    private fun onOrderTour() {
        // Cleared so a later order attempt first rechecks the price.
        isPriceChecked = false
        if (isOrderHotelFlow) {
            statisticsTool.orderHotelFlow()
        }
        // The dialog path needs the remote flag on and a group other than B; otherwise the order
        // screen opens directly.
        if (showOrderDialogABTesting && changesDialogABTesting != AB_TESTING_B_GROUP) {
            if (!isOrderHotelFlow) {
                val searchId = arguments?.getString("KEY_SEARCH_ID")
                val bundle = bundleOf()
                if (searchId != null) {
                    bundle.putString("search_id", searchId)
                }
                statisticsTool.screenViewEvent("Tour - Where to order", "TourDetailsFragment", fromWhichCase.value, bundle)
            } else {
                statisticsTool.screenViewEvent("htl_tour - where to order", "TourDetailsFragment")
            }
            // Without a continue press the dialog path does nothing, as when handleTourData
            // reaches here with a lower price.
            if (orderDialog?.isVisible != true && isNeedToShowOrderDialog) {
                isNeedToShowOrderDialog = false
                // BASIC texts use the original strings, group A the v2 strings; the dialog shows
                // the tour's bonuses.
                orderDialog = BookOrCallBottomDialog.newInstance(
                    if (changesDialogABTesting == AB_TESTING_BASIC) getString(R.string.oreder_in_app) else getString(
                        R.string.oreder_in_app_v2),
                    if (changesDialogABTesting == AB_TESTING_BASIC) getString(R.string.or_by_manager) else getString(
                        R.string.or_by_manager_v2),
                    isAllowOrderByManager, isOrderHotelFlow = isOrderHotelFlow,
                )
                orderDialog?.orderInApp = {
                    tourDetailsAnalyticsLogger.logMainButtonAction(
                        fromWhichCase = fromWhichCase.value,
                        isAuthorized = viewModel.isPayerModelFull(),
                        isOrderHotelFlow = isOrderHotelFlow,
                        hotelData = sharedViewModel.hotelDataLiveData.value,
                        tourData = viewModel.tourInfoLiveData.value,
                        price = viewModel.getTourPrice().toString(),
                        isSplitRoom = sharedViewModel.tourDetailsIsSplitRoomState,
                        airlinesDataFlow = sharedViewModel.tourDetailsSelectedFlightModelState,
                    )
                    onOpenOrderScreenAction()
                }
                orderDialog?.orderWithCall = ::onOpenCallManagerScreenAction
                val bonuses = viewModel.tourInfoLiveData.value?.offerPriceItem?.bonuses ?: 0
                orderDialog?.bonuses = bonuses

                logUnlimited("===TourDetailsFragment->onOrderTour->orderDialog.show")
                orderDialog?.show(childFragmentManager)
            }
        } else {
            onOpenOrderScreenAction()
        }
    }

    private fun setupPayments(payments: List<PaymentMethodsModelV2>) {
    }

    fun handleHotelData(hotel: HotelShortModel?) {
        with(binding) {
            // Without a hotel the combined label and info block are hidden and nothing else is
            // done.
            if (hotel != null) {
                incHotelTitle.tvCombineTour.visible()
            } else {
                incHotelTitle.tvCombineTour.gone()
            }

            if (hotel != null) {
                 hotelInfoBlock.visible()
            } else {
                 hotelInfoBlock.gone()
            }
            hotel ?: return
            skeletonHotelTitle.root.gone()
            incHotelTitle.root.visible()
            sharedViewModel.tourType = if (hotel.isCombine) 1 else 2
            with(binding) {
                incHotelTitle.tvCombineTour.isVisible = sharedViewModel.tourType == 1
            }
            // A numeric class sets the star rating; a non-numeric one throws during parsing, and
            // the raw text replaces the stars.
            try {
                hotel.hotelClass.toFloat().let {
                    incHotelTitle.rbHotelRating.rating = it
                }
            } catch (e: Exception) {
                incHotelTitle.rbHotelRating.gone()
                incHotelTitle.tvRatingText.visible()
                incHotelTitle.tvRatingText.text = hotel.hotelClass
            }
            incHotelTitle.flClickHotelZoneTitle.onSingleClick {
                // Opens hotel info only with a non-zero id or a non-blank alias.
                if (hotel.id.isNotNullOrZero() || !hotel.alias.isNullOrBlank()) {
                    HotelInfoActivity.openPreview(
                        requireActivity(),
                        hotel.id,
                        hotel.alias,
                        hotel.isCombine,
                        hotel.name,
                        viewModel.getNewBaseTourId(),
                        viewModel.getBaseTourHash(),
                        bundleOf("KEY_FROM_WHICH_CASE_VALUE" to fromWhichCase.value)
                    )
                }
            }
            incHotelTitle.tvDestination.text = hotel.regionAndCountry
            // The small photo is circle-cropped, with a placeholder while loading.
            Glide.with(this@TourDetailsFragment).load(imageUrlProviderTool.getHotelPhotoSmall(hotel.photo))
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.place_holder_hotel_small).into(incHotelTitle.ivHotelPreview)
        }
    }

    private fun setRoomTitleText(textView: TextView, roomName: String?) {
        if (roomName != null) {
            textView.visible()
            // The name is lowercased with the root locale and passed through capitalizeWords; a
            // null name gives the generic room title.
            textView.text = getString(R.string.hotel_room_with_name, roomName.lowercase(Locale.ROOT)
                .capitalizeWords())
        } else {
            textView.visible()
            textView.text = getString(R.string.hotel_room)
        }
    }

    private fun setRoomAccommodationText(textView: TextView, amountOfAdults: Int?, amountOfChildren: Int?) {
        if (amountOfAdults != null) {
            textView.visible()
            // Children count only when above 0: 2 adults with 0 or null children give the adults
            // text alone; null adults leave the view invisible but holding its space.
            textView.text = amountOfChildren.takeIf { (it ?: 0) > 0 }?.let {
                getString(
                    R.string.tourists_amount_quantity_with_children,
                    textView.context.getAdultsQuantitiedText(amountOfAdults),
                    textView.context.getChildrenQuantitiedText(it)
                )
            } ?: textView.context.getAdultsQuantitiedText(amountOfAdults)
        } else {
            textView.invisible()
            textView.text = ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops ticks from writing to a destroyed binding.
        btnAnimationTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        logUnlimited("---TourDetailsFragment->onDestroy->")
    }

    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        // Screenshots are counted only while resumed; the event name tells whether the order
        // dialog was open.
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                with(binding) {
                    if (isVisible) {
                        statisticsTool.screenshotEvent(
                            if (orderDialog?.isVisible == true) "Tour - Where to order" else "Tour"
                        )
                    }
                }
            }
        }
    }

    override fun onScreenCaptured(path: String) {
    }

    suspend fun showSingleRoomInDetails(roomId: Int?) {
        logUnlimited("---TourDetailsFragment->showSingleRoomInDetails->roomId=$roomId")
        // A null id does nothing; loading and showing the dialog switch to the main dispatcher,
        // which fragment transactions need.
        if (roomId == null) return
        withContext(dispatchers.main) {
            val deferred = viewModel.getSingleRoomDataAsync(roomId)
            onRoomPhotoClick(deferred.await()?.mapToFullRoomModel())
        }
    }

    private fun checkHunterInfoDialog() {

    }

    fun handleSearchCommandSearch(isNeedResearch: Boolean?) {

    }
    companion object {
        const val TAG = "TourDetailsFragment"
        const val KEY_TOUR_DATE = "key_tour_date"
        const val KEY_TOUR_NIGHT =  "key_tour_night"
        private const val MAX_TITLE_LINES = 8
        private const val DEPART_CITY_IS_EMPTY = -1
        /**
         * Share of the price usable as bonuses, applied in setupRecountBonuses.
         */
        private const val BONUS_PERCENT = 0.04
        private const val AB_TESTING_BASIC = 0
        private const val AB_TESTING_A_GROUP = 1
        private const val AB_TESTING_B_GROUP = 2

        /**
         * Same value as the literal 1 checked in onConnectionError.
         */
        private const val LOAD_TOUR_DATA = 1

        /**
         * Request code of the bonus-block authorization, handled in onActivityResult.
         */
        private const val VALID_BONUSES_INT = 151
        /**
         * Argument key of a preselected credit offer, read in handleTourData before the stored
         * offers.
         */
        const val KEY_SELECTED_CREDIT = "KEY_SELECTED_CREIT"
    }
}
