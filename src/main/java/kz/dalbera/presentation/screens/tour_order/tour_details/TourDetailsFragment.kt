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

class TourDetailsFragment :
    BaseAppFragment<FragmentTourPreviewBinding>(FragmentTourPreviewBinding::inflate),
    ScreenshotDetectionDelegate.ScreenshotDetectionListener {

    /**
     * Evaluated on first access; the cast throws if the fragment is hosted by any activity other
     * than OrderActivity.
     */
    private val parentActivity by lazy { requireActivity() as OrderActivity }
    private val sharedViewModel by activityViewModel<OrderViewModel>()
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
     * Starts at AB_TESTING_BASIC, matching the value 0.
     */
    private var changesDialogABTesting = 0
    private var orderDialog: BookOrCallBottomDialog? = null
    private var screenshotDialog: ScreenshotDialog? = null
    /**
     * Separate instances so the two price timers can run and be cancelled independently.
     */
    private val priceChangeTimer = PriceChangedTimer()
    private val priceReChangeTimer = PriceChangedTimer()
    private var roomGalleryAdapter: PhotoGalleryAdapter? = null

    // Falls back to the deeplink case when the argument is missing or unknown
    private val fromWhichCase by lazy {
        arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")
            ?.let { getFromWhichCaseByValue(it) }
            ?: FromWhichCase.FROM_DEEPLINK
    }
    private var isAddingToHunter = false
    private var airlineCode: String? = null
    private var isOrderHotelFlow = false

    private var isAllowOrderByManager = true
    private var isRecountBonusesApplied: Boolean = false
    private var isPriceChecked = false
    private var isNeedToShowOrderDialog = false

    private var btnAnimationTimer: CountDownTimer? = null
    private val btnAnimationTime = 3
    private var creditInfo: CreditBank? = null
    private var availableBonuses = 0
    private var tourPrice = 0
    private var priceBeforeTourChecked = 0
    private var showOrderDialogABTesting = true
    private var activityResultIntent: Intent? = null
    private val simpleContractRegistration =
        registerForActivityResult(NotificationSettingsContract()) { }

    /**
     * The first operation is loading the tour data.
     */
    private var currentOperation: Int =  LOAD_TOUR_DATA

    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logUnlimited("---TourDetailsFragment->onCreate->")
        // Null when there are no arguments, the key is absent, or, below API 33, the stored parcel
        // is not a HotelShortModel.
        sharedViewModel.hotelDataLiveData.value =  arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("key_hotel_model", HotelShortModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("key_hotel_model") as? HotelShortModel
            }
        }
        // Prefers the id inside the TourDetailsModel parcel and falls back to the KEY_TOUR_ID_INT
        // string when the parcel or its id is null.
        sharedViewModel.tourId = arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("key_tour_data", TourDetailsModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("key_tour_data") as? TourDetailsModel
            })?.tourId
        } ?: arguments?.getString("KEY_TOUR_ID_INT")
        // Always the raw KEY_TOUR_ID_INT string, even when tourId came from the parcel; it becomes
        // empty rather than null when the key is absent.
        sharedViewModel.tourIdTemp = arguments?.getString("KEY_TOUR_ID_INT").orEmpty()
        observe(sharedViewModel.tourIdLiveData, onCreateTourIdObserver())
        observe(sharedViewModel.researchLiveData, onCreateResearchObserver())
        // Passes null through when there are no arguments or the list key is absent.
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
        // Both base ids start equal and fall back to tourIdTemp when no tourId was resolved.
        viewModel.newBaseTourId = sharedViewModel.tourId ?: sharedViewModel.tourIdTemp
        viewModel.baseTourId = sharedViewModel.tourId ?: sharedViewModel.tourIdTemp
        // Unlike the reads above, this throws if the fragment has no arguments at all; a missing
        // key reads as false.
        isOrderHotelFlow = requireArguments().getBoolean("KEY_ORDER_HOTEL_FLOW")
        viewModel.orderHotelFlow = isOrderHotelFlow
    }

    private fun initPermissions() {
        val permission = Manifest.permission.ACCESS_MEDIA_LOCATION
        // Launches only while no rationale is due; the launcher's callback ignores the result.
        if (!shouldShowRequestPermissionRationale(permission)) requestPermission.launch(permission)
    }


    override fun subscribeToObservables() {
        viewLifecycleOwner.launchRepeatWhenCreated {
            // filterNotNull skips the initial null state, and collectLatest cancels handling of an
            // older value when a newer one arrives.
            viewModel.tourInfoDataState.filterNotNull().collectLatest(onCreateTourInfoCollector())
        }
    }


    companion object {
        const val TAG = "TourDetailsFragment"
        const val KEY_TOUR_DATE = "key_tour_date"
        const val KEY_TOUR_NIGHT =  "key_tour_night"
        private const val MAX_TITLE_LINES = 8
        private const val DEPART_CITY_IS_EMPTY = -1
        /**
         * A fraction, not a percentage: 0.04 of a price of 100000 is 4000.
         */
        private const val BONUS_PERCENT = 0.04
        private const val AB_TESTING_BASIC = 0
        private const val AB_TESTING_A_GROUP = 1
        private const val AB_TESTING_B_GROUP = 2

        private const val LOAD_TOUR_DATA = 1
    }
}
