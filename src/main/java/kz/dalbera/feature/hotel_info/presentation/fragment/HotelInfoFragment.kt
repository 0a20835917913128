/*
 * Shows one hotel's detail screen: photos, stars, rating and review counts, location, description,
 * good and bad tags, room variants, stories, a recommendation block and a hunter checkbox, then
 * hands off to a tours listing or a mini search. setUi picks the entry path from the arguments
 * bundle or the view model's routing data (HTTP data, the order-hotel flow, or a passed
 * HotelModel), shows skeletons and starts requests. The activity-scoped HotelInfoViewModel answers
 * through LiveData observed in onCreate, and displayDetailedHotelInformation fills the screen,
 * reloads tags and sets up the hunter. Because the view model is shared with the activity, fields
 * written here, such as hotelId, hotelData, searchParams and filters, are what the routing methods
 * read later. The main button opens a mini search for deep-link or mini-search entries and the
 * tours listing otherwise; a MiniSearchDataEvent on the shared event bus also opens the tours
 * listing.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.setTextOrHtml
import kz.dalbera.core.extention.setVisibleOrGone
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.core.util.shared_params.data.enums.SharedDataEvent
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.data.common.routing_data.MainSearchMiniRoutingData
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.model.rooms.RoomDetailsResponseModel
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentHotelDetailsBinding
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.hotel_info.presentation.analytics.HotelInfoAnalyticsLogger
import kz.dalbera.feature.hotel_info.presentation.mapper.mapToHotelShortModel
import kz.dalbera.feature.hotel_info.presentation.router.HotelInfoRouter
import kz.dalbera.feature.hotel_info.presentation.router.data.HotelInfoToToursListingRoutingData
import kz.dalbera.feature.hotel_info.presentation.viewmodel.HotelInfoViewModel
import kz.dalbera.feature.stories.presentation.adapter.StoriesAdapter
import kz.dalbera.feature.stories.presentation.contract.StoriesContract
import kz.dalbera.feature.stories.presentation.contract.StoriesContractData
import kz.dalbera.feature.stories.presentation.contract.StoriesResult
import kz.dalbera.feature.tours_listing.presentation.list.adapter.HotelTagAdapter
import kz.dalbera.presentation.adapters.HotelPhotoListAdapter
import kz.dalbera.presentation.adapters.RoomVariantsHotelInfoAdapter
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.adapters.hotels.HotelDetailsParamsAdapter
import kz.dalbera.presentation.developer_mode.DeveloperDialog
import kz.dalbera.presentation.developer_mode.DeveloperModeTypes
import kz.dalbera.presentation.dialogs.RoomBottomDialog
import kz.dalbera.presentation.dialogs.TwoActionBottomDialog
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.model.hotel.HotelModel
import kz.dalbera.presentation.model.hotel.RecommendHotelUiModel
import kz.dalbera.presentation.model.photo.PhotoDataModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.rooms.FullRoomModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.map.hotel.HotelMapActivity
import kz.dalbera.presentation.screens.map.hotel_list.HotelListMapsActivity
import kz.dalbera.presentation.screens.my_tour.profile.ProfileViewModel
import kz.dalbera.presentation.screens.photo_preview.gallery.PhotoGalleryContract
import kz.dalbera.presentation.screens.photo_preview.gallery.PhotoGalleryContractData
import kz.dalbera.presentation.screens.reviews.ReviewActivity
import kz.dalbera.presentation.screens.tour_order.tour_details.TourDetailsViewModel
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import kz.dalbera.service.notification.NotificationSettingsContract
import kz.dalbera.service.stories.VideoCachingWorker
import kz.dalbera.utils.binders.TourAdditionalParamsBinder
import kz.dalbera.utils.managers.DeepLinksManager
import kz.dalbera.utils.managers.ResearchTourManager
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.SafeFlexboxLayoutManager
import kz.dalbera.view.listeners.SingleClickListener
import kz.dalbera.view.listeners.SnapOnScrollListener
import kz.dalbera.view.listeners.attachSnapHelper
import kz.dalbera.view.listeners.attachSnapHelperWithListener
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Inflates FragmentHotelDetailsBinding through the base class; setUi, subscribeToObservables,
 * showProgress, hideProgress and onConnectionError are overrides of BaseAppFragment hooks.
 */
class HotelInfoFragment : BaseAppFragment<FragmentHotelDetailsBinding>(FragmentHotelDetailsBinding::inflate) {

    private val researchTourManager: ResearchTourManager by inject()
    /**
     * Source label sent with analytics and passed to the screens opened from here; null until
     * setUi resolves it from arguments, routing data or a fallback.
     */
    private var fromWhichCaseValue: String? = null
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val statisticsTool: StatisticsTool by inject()

    /**
     * Shared with the hosting activity, so routingData, hotelData, hotelId, searchParams and
     * filters outlive this fragment's view and are the instance the activity sees too.
     */
    internal val viewModel: HotelInfoViewModel by activityViewModel()
    /**
     * Fragment-scoped; drives the hunter checkbox state and supplies the booking message appended
     * to shares.
     */
    private val hunterViewModel: TourDetailsViewModel by viewModel()
    /**
     * Used only to learn whether the client is an employee, which in turn allows the booking
     * message to be fetched.
     */
    private val profileViewModel: ProfileViewModel by viewModel()

    private val deepLinksManager: DeepLinksManager by inject()
    private val hotelInfoRouter: HotelInfoRouter by inject()
    /**
     * Recreated in initTagsLayout every time a tag list is laid out; onOpenReviewsAction and
     * onResume check isInitialized because it stays unset when neither tag list arrives.
     */
    lateinit var tagAdapter: HotelTagAdapter
    /**
     * Set true only in displayDetailedHotelInformation; showMapHotel and openToursListing return
     * without doing anything until then.
     */
    private var isClickEnable = false
    /**
     * Becomes true with the first hotel details; onOpenReviewsAction returns early before that, so
     * tag taps and the all-reviews button do nothing while details are loading.
     */
    private var isHotelInfoLoaded = false
    /**
     * Read from arguments in onCreate together with isFromTour; when either is true, setUi skips
     * the search-id and tour-table requests.
     */
    private var isFromMap = false
    /**
     * Besides skipping those requests, keeps the show-tours button hidden after details load.
     */
    private var isFromTour = false

    /**
     * Lazy so routingData is read on first use rather than at construction; true when either the
     * argument flag or the routing data says so. It selects the screen-view event, the main button
     * text, whether global search selections are applied, and is forwarded to the list map and the
     * tours listing.
     */
    private val isOrderHotelFlow: Boolean
            by lazy {
                arguments?.getBoolean("KEY_ORDER_HOTEL_FLOW") == true
                    || (viewModel.routingData as? HotelInfoRoutingData)?.isOrderHotelFlow == true
            }

    /**
     * Limits the photo-scroll statistic to one send per fragment instance; cleared by the first
     * scroll that happens while hotelData has an id.
     */
    private var isNeedSendScrollEvent = true
    private val preferences: HtKzAppPreferences by inject()
    private val firebaseHelper: FirebaseRequestHelper by inject()

    private val globalSharedParamsStore: GlobalSharedParamsStore by inject()
    private val hotelInfoAnalyticsLogger: HotelInfoAnalyticsLogger by inject()

    // The view model is scoped to the stored main activity instance
    private val tourSearchGlobalViewModel: TourSearchGlobalViewModel by activityViewModel(
        ownerProducer = {
            globalSharedParamsStore.mainActivityInstance
                ?: throw NullPointerException("MainActivity has no stored instance!")
        }
    )

    /**
     * Photos from the last loaded details, cleared and refilled there; feeds the gallery and the
     * share image. Empty until details arrive, in which case sharing falls back to
     * hotelData.photo.
     */
    private var hotelPhotos: ArrayList<PhotoDataModel> = ArrayList()
    /**
     * Set once the user snaps away from an already viewed recommendation card; after that the
     * toolbar stays visible at every photo position.
     */
    private var recommendHidden = false

    /**
     * Reads the entry flags and registers the view-model observers before any view exists; the
     * employee check is requested right away and its answer goes to handleUserEmployee.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromMap = arguments?.getBoolean("key_from_map", false) ?: false
        isFromTour = arguments?.getBoolean("from_tour_flag", false) ?: false

        with(viewModel) {
            // Details, cheapest tour, tag lists, room variants and stories each have their own
            // handler further down; all of them accept null.
            observe(hotelDetailsLiveData, ::displayDetailedHotelInformation)
            observe(tourModelWithMinPriceLiveData, ::handleTourModelWithMinPrice)
            observe(goodTagsLiveData, ::handleGoodHotelTags)
            observe(badTagsLiveData, ::handleBadHotelTags)
            observe(roomInfoLiveData, ::handleRoomVariants)
            observe(hotelStoriesLiveData, ::handleHotelStories)

            failure(failure, ::handleFailure)
        }

        with(profileViewModel) {
            observe(isUserEmployeeLiveData, ::handleUserEmployee)
            // Triggers the request whose result arrives in handleUserEmployee through
            // isUserEmployeeLiveData.
            getClientIsEmployee()
        }
    }

    /**
     * Requests the booking message only when the client is an employee and hotelData already
     * carries a hotel id; a null or false answer requests nothing, and onShareAction then sends an
     * empty invitation text.
     */
    internal fun handleUserEmployee(userEmployee: Boolean?) {
        if (userEmployee == true && viewModel.hotelData != null) {
            viewModel.hotelData?.hotelId?.let {
                hunterViewModel.getBookingMessage(it)
            }
        }
    }

    /**
     * Starts two collectors on the view lifecycle through launchRepeatWhenCreated: one mirrors the
     * global main-search selection into viewModel.searchParams, the other forwards shared bus
     * events to handleSharedEventBusEvent.
     */
    override fun subscribeToObservables() {
        viewLifecycleOwner.launchRepeatWhenCreated {
            globalSharedParamsStore.globalSelectedMainSearchParams.collectLatest {

                logUnlimited("`---HotelInfoFragment->subscribeToObservables->globalSelectedMainSearchParams!=null=${it != null}")

                // In the order-hotel flow the search params are built from routing data in
                // setupFromMainHotelSearch, so global selections must not overwrite them.
                if (isOrderHotelFlow) return@collectLatest
                // A null selection clears searchParams; a non-null one copies the global view
                // model's current searchParamsData, not the emitted value itself.
                viewModel.searchParams = it?.let { tourSearchGlobalViewModel.searchParamsData }
                logUnlimited("`---HotelInfoFragment->subscribeToObservables->searchParams=${viewModel.searchParams}")
            }
        }

        viewLifecycleOwner.launchRepeatWhenCreated {
            // collectLatest cancels handling of an earlier event when a newer one arrives; only
            // MiniSearchDataEvent leads anywhere.
            globalSharedParamsStore.globalSharedEventsBus.collectLatest { handleSharedEventBusEvent(it) }
        }
    }

    /**
     * Shows skeletons first, then resolves the entry path, fixes fromWhichCaseValue and starts the
     * loads. setupFromBundle has to run before the hotelData check below, because on a fresh entry
     * setupFromOtherData is what stores hotelData.
     */
    override fun setUi() = with(binding) {
        setupBlur(blurFrame)
        rvParams.adapter = SkeletonAdapter(SkeletonAdapter.SkeletonType.HOTEL_PARAMS_ITEM, 3)
        // The room adapter is attached empty; handleRoomVariants later fills this same lazy
        // instance.
        rvRoomVariants.adapter = roomVariantsAdapter

        skeletonForHotelDescription.visible()
        moreDetailsBtn.gone()
        viewGradient.gone()
        showToursBtn.gone()

        // Starts with a single image skeleton that the real photo adapter replaces;
        // PagerSnapHelper pages one photo at a time and photoRVSnapListener reacts to each snapped
        // position.
        rvPhotos.apply {
            adapter = SkeletonAdapter(SkeletonAdapter.SkeletonType.HOTEL_IMAGE, 1)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            attachSnapHelperWithListener(
                snapHelper = PagerSnapHelper(),
                onSnapPositionChangeListener = photoRVSnapListener
            )
        }

        with(showToursBtn) {
            // Routed through setDebounceClickListener with MAIN_BUTTON_DEBOUNCE_TIME.
            setDebounceClickListener(MAIN_BUTTON_DEBOUNCE_TIME) {
                logUnlimited("---HotelInfoFragment->onViewCreated->showToursBtn->Click()")
                // Deep-link entry or a routing flag for mini search leads to the mini search,
                // otherwise to the tours listing; both flags read false when absent.
                val isFromDeepLink = arguments?.getBoolean("KEY_IS_BY_DEEP_LINK", false) ?: false
                val isUseMiniSearch = (viewModel.routingData as? HotelInfoRoutingData)?.isUseMiniSearch
                    ?: false
                openNextFeature(isFromDeepLink, isUseMiniSearch)
            }
        }

        // Fades the app bar in across the first actualImageHeight pixels of scroll. With
        // actualImageHeight 900, scrollY 450 gives alpha 0.5; beyond 900 alpha exceeds 1, so both
        // views are pinned at 1, and the inner check skips repeat assignments once they are
        // opaque.
        contentScroller.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = 1f * scrollY / actualImageHeight
            if (alpha <= 1) {
                appBarTitle.alpha = alpha
                appBarBackground.alpha = alpha
            } else {
                if (appBarBackground.alpha < 1f) {
                    appBarTitle.alpha = 1f
                    appBarBackground.alpha = 1f
                }
            }
        }

        // Only relabels the main button; the click still runs through openNextFeature.
        if (isOrderHotelFlow) {
            showToursBtn.text = getString(R.string.show_variants)
        }

        setupFromBundle()
        // Paints the passed HotelModel right away; details replace it in
        // displayDetailedHotelInformation.
        viewModel.hotelData?.let { setupHotelUI(it) }

        // An explicit argument wins, then routingData.fromWhichCase.
        val fromWhichCaseValueFromArgs = arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")
            ?: (viewModel.routingData as? HotelInfoRoutingData)?.fromWhichCase?.value

        // Fallback when neither is given: no hotelData yields deeplink, a hot-tours view model
        // yields hot-offers, anything else yields search.
        fromWhichCaseValue = fromWhichCaseValueFromArgs ?: when {
            viewModel.hotelData == null -> "deeplink"
            viewModel.isHotTours -> "hot-offers"
            else -> "search"
        }

        // Room variants are requested on every entry path; the result lands in handleRoomVariants.
        viewModel.loadRoomVariants()

        // Entries from a tour or from the map skip the search-id and tour-table requests.
        if (!isFromTour && !isFromMap) {
            viewModel.startSearchForSearchId()
            viewModel.requestTourTableCache()
        }

        // Stories load only when isStoriesShowing holds; the result lands in handleHotelStories.
        if (isStoriesShowing) {
            viewModel.loadHotelStories()
        }

        val bundle = arguments
        // On API 33 and later the typed getParcelable is used, older versions fall back to the
        // untyped call and a safe cast.
        val selectedTag = if (Build.VERSION.SDK_INT >= 33) {
            bundle?.getParcelable("KEY_SMART_FILTER_SELECTED_TAGS", HotelTag::class.java)
        } else {
            bundle?.getParcelable<Parcelable>("KEY_SMART_FILTER_SELECTED_TAGS") as? HotelTag
        }
        // A smart-filter tag means initTagsLayout will jump to reviews once good tags are laid
        // out, so the progress overlay covers the wait; when good tags are already known the
        // overlay is skipped. handleGoodHotelTags or onOpenReviewsAction hides it again.
        if (selectedTag != null && viewModel.goodTagsLiveData.value == null) {
            showProgress()
        }
    }

    /**
     * Chooses one of three setups: HTTP data when is_http_data is true, the order-hotel flow when
     * routingData says so, otherwise the HotelModel path. It then wires the map, reviews, share
     * and toolbar controls.
     */
    private fun setupFromBundle() = with(binding) {
        val oldRoutingData = (viewModel.routingData as? HotelInfoRoutingData)

        // With neither arguments nor routing data the activity is asked to finish; finish does not
        // return early, so the steps below still run and see null arguments.
        if (arguments == null && oldRoutingData == null) requireActivity().finish()

        val isHttpData = arguments?.getBoolean("is_http_data", false)

        // A name passed in arguments shows immediately and later wins over the name from details
        // (see displayDetailedHotelInformation).
        hotelName.text = arguments?.getString("key_hotel_name") ?: ""

        if (isHttpData == true) {
            setupFromHttpData(arguments)
        } else if (oldRoutingData?.isOrderHotelFlow == true) {
            setupFromMainHotelSearch(oldRoutingData)
        } else {
            setupFromOtherData(arguments)
        }

        // From search results this opens the hotel-list map; otherwise the single-hotel map built
        // from loaded details, which showMapHotel only opens after isClickEnable is set.
        onMapBtn.onSingleClick {
            if (arguments?.getBoolean("key_from_search") == true) {
                showMapHotelList()
            } else {
                showMapHotel(viewModel.hotelDetailsLiveData.value?.let { HotelModel(it) })
            }
        }

        // false means no tag is preselected on the reviews screen.
        allReviewsBtn.onSingleClick {
            onOpenReviewsAction(false)
        }

        shareBtn.onSingleClick(::onShareAction)

        // A long press on the toolbar opens the developer dialog with tour search info; the
        // navigation icon defers to the activity's back handling.
        tbHotelDetails.apply {
            setOnLongClickListener {
                val dialog = DeveloperDialog.newInstance(DeveloperModeTypes.TYPE_TOUR_SEARCH_INFO)
                dialog.show(childFragmentManager)
                true
            }

            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    /**
     * Entry from HTTP data, where the hotel's id, rating, counts, region, stars, photos, search
     * params and filters arrive as flat bundle values. Details are requested first and the partial
     * data is shown meanwhile; missing numbers read as 0, and a 0 rating with 0 summed reviews
     * hides the whole rating block.
     */
    private fun setupFromHttpData(args: Bundle?) {
        if (args == null) return
        with(binding) {
            // Stored on the shared view model because sharing, routing and retries read hotelId
            // from there.
            viewModel.hotelId = args.getInt("http_hotel_id")
            viewModel.requestHotelDetailedInfo(viewModel.hotelId)

            val rating: Double = args.getDouble("http_hotel_rating", 0.0)

            val sumReviewCount: Int = args.getInt("http_hotel_reviews_count")

            val bookingReviews: Int = args.getInt("http_hotel_booking_reviews_count")

            countryRegionName.text = args.getString("http_hotel_region") ?: ""

            // Passes null app reviews and isFirstOpen true: the booking wrapper is forced on, the
            // count text appears only if bookingReviews is non-zero, and the all-reviews button
            // stays hidden until details arrive.
            setHotelRatingBlock(rating, sumReviewCount, null, bookingReviews, isFirstOpen = true)

            val stars: Int = args.getInt("http_hotel_stars", 0)
            hotelRating.visible()
            // Missing stars read as 0, which sets an empty rating bar while keeping it visible.
            hotelRating.rating = stars.toFloat()

            // URLs become PhotoDataModels and the real adapter replaces the skeleton with the page
            // indicator bound to it; these photos are not copied into hotelPhotos, so gallery and
            // share use them only after details refill that list.
            if (args.containsKey("http_hotel_photo_list")) {
                val hotelPhotoList = args.getStringArrayList("http_hotel_photo_list")
                    ?.map { url -> PhotoDataModel(url) }
                    ?.toArrayList()
                    ?: arrayListOf()
                rvPhotos.adapter = imageListAdapter
                imageListAdapter.setPhotosData(hotelPhotoList)
                pageIndicator.attachTo(rvPhotos)
            }

            if (args.containsKey("http_hotel_search_params")) {
                // Same API 33 split as in setUi; an object of another type reads as null.
                val searchParamsData = if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable("http_hotel_search_params", TourSearchParamsModel::class.java)
                } else {
                    args.getParcelable<Parcelable>("http_hotel_search_params") as? TourSearchParamsModel
                }

                viewModel.searchParams = searchParamsData
            }

            if (args.containsKey("http_hotel_filter_params")) {
                // Expects a Map<String, List<Any>> under this key; the generic types are not
                // checked by the cast.
                val filters = args.getSerializable("http_hotel_filter_params") as Map<String, List<Any>>
                viewModel.filters = filters
            }
        }
    }

    /**
     * Entry with a HotelModel under hotel_data: stores tour type, destination, merged search
     * params, filters and hotelData, then requests details. Without hotel_data only the loading
     * skeletons are shown and nothing is requested here.
     */
    private fun setupFromOtherData(args: Bundle?) {
        if (args == null) return
        // key_combined_type defaults to 0 and is kept on the view model as tourType, later
        // compared with 1 for the combined label.
        val type = args.getInt("key_combined_type", 0).also {
            viewModel.tourType = it
        }

        if (args.containsKey("hotel_data")) {
            val hotelData = args.getParcelable<HotelModel>("hotel_data")
            viewModel.setDestination(requireArguments().getParcelable<DestinationModel>("key_destination"))
            val searchParams = args.getParcelable<TourSearchParamsModel>("key_tour_search_params")

            val isHotTours = args.getBoolean("key_is_hot_search", false)
            val adultsExists = args.getInt("KEY_ADULTS_AMOUNT_INT")
            val childrenExists = args.getInt("KEY_CHILDREN_AMOUNT_LIST_INT")
            // Nullable map read the same unchecked way as the HTTP filters.
            val variantFilters = args.getSerializable("key_filter_result_model") as Map<String, List<Any>>?

            hotelData?.let {
                // When no search params were passed, null is handed to prepareSearchParams;
                // otherwise the passed object is edited in place before it is handed over.
                viewModel.prepareSearchParams(searchParams?.apply {
                    // A positive adultsAmount is kept; otherwise KEY_ADULTS_AMOUNT_INT is used,
                    // which is 0 when absent.
                    adultsAmount = adultsAmount?.takeIf { it > 0 } ?: adultsExists
                    // Fills childrenAges only when it is null. KEY_CHILDREN_AMOUNT_LIST_INT is
                    // read as a count and turned into that many zero ages, so 2 gives [0, 0],
                    // while a count of 0 gives an empty list that takeIf turns into null.
                    childrenAges = childrenAges ?: IntArray(childrenExists)
                        .toList()
                        .toArrayList()
                        .let { childrenArray ->
                            childrenArray.takeIf { it.isNotEmpty() }
                        }
                    searchType = 3
                    combined = type
                    // For hot tours the hotel's own date and night ranges override the passed
                    // ones; each side keeps the existing value when the range is null.
                    if (isHotTours) {
                        dateFrom = hotelData.dateRange?.first ?: dateFrom
                        dateTo = hotelData.dateRange?.second ?: dateTo
                        nightsFrom = hotelData.daysRange?.first ?: nightsFrom
                        nightsTo = hotelData.daysRange?.second ?: nightsTo
                    }
                }, hotelData.hotelId.toInt(), isHotTours, hotelData.name?: "")
                // Replaces any earlier filters, including with null when none were passed.
                viewModel.filters = variantFilters
                viewModel.hotelData = hotelData
                viewModel.requestHotelDetailedInfo(hotelData.hotelId.toInt())
            }
        } else {
            // Shows the skeleton state but issues no details request on this path.
            emptyHotelStateLoading()
        }
    }

    /**
     * Order-hotel flow entry: shows skeletons, requests details for the routed id and derives
     * search params from the global search with routed dates and nights laid over it.
     */
    private fun setupFromMainHotelSearch(routingData: HotelInfoRoutingData) {

        emptyHotelStateLoading()

        viewModel.apply {
            hotelId = routingData.hotelId.toInt()
            requestHotelDetailedInfo(hotelId)
            routingData.apply {
                // Reads the activity-stored global view model; this throws if the main activity
                // instance is not stored.
                val baseSearchParams = tourSearchGlobalViewModel.searchParamsData

                // One nights value fills both ends of the range, so nights 7 gives nightsFrom 7
                // and nightsTo 7; null values keep the global ones.
                val searchParams = baseSearchParams.copy(
                    dateFrom = dateFrom ?: baseSearchParams.dateFrom,
                    dateTo = dateTo ?: baseSearchParams.dateTo,
                    nightsFrom = nights?.toInt() ?: baseSearchParams.nightsFrom,
                    nightsTo = nights?.toInt() ?: baseSearchParams.nightsTo,
                )
                viewModel.searchParams = searchParams

                // Non-empty routed meals become the only filter, keyed mealIds, with null ids sent
                // as empty strings; otherwise filters are left as they were.
                mealDataParcels?.takeIf { it.isNotEmpty() }?.let {
                    viewModel.filters = mapOf("mealIds" to it.map { it.id ?: "" })
                }
            }


            logUnlimited("---HotelInfoFragment->setupFromMainHotelSearch->${searchParams}")
        }
    }


    /**
     * Shows what the passed HotelModel already knows while details load, and starts both tag
     * requests with the argument location's country id; displayDetailedHotelInformation repeats
     * both requests with ids taken from the details.
     */
    private fun setupHotelUI(hotelData: HotelModel) = with(binding) {

        setHotelRatingBlock(
            rating = hotelData.rating,
            sumReviewCount = hotelData.sumReviewCount,
            appReviewCount = hotelData.reviewsCount,
            bookingReviews = hotelData.bookingReviewsCount
        )
        // A hotel without stars hides both the star bar and the text mark, keeping their space.
        if (hotelData.starsNumber == null) {
            notStarHotelMark.invisible()
            hotelRating.invisible()
        }


        val location = arguments?.getParcelable<CountryModel>("hotel_location")

        val combinedType = arguments?.getInt("key_combined_type", 0)

        // Stars are turned into a string and parsed back by setHotelType; a value that does not
        // parse is shown as text instead.
        hotelData.starsNumber?.let { setHotelType(it.toString()) }

        setLocationData(
            Pair(hotelData.latitude, hotelData.longitude),
            location,
            null
        )

        // Keeps a name already set from arguments.
        if (hotelName.text.isNullOrEmpty()) hotelName.text = hotelData.name

        // Shown only when key_combined_type equals 1, the same test later applied to
        // viewModel.tourType.
        tvIsCombineHotelDetails.setVisibleOrGone(combinedType == 1)

        appBarTitle.text = hotelData.name


        // Good and bad tags are requested separately; results arrive in handleGoodHotelTags and
        // handleBadHotelTags, and only the good request takes the HOTEL_TAGS argument.
        viewModel.loadGoodHotelTags(
            location?.id,
            hotelData.regionId,
            arguments?.getParcelableArrayList<HotelTag>("HOTEL_TAGS").orEmpty(),
            hotelData.hotelId.toInt(),
            15,
            true
        )
        viewModel.loadBadHotelTags(
            location?.id,
            hotelData.regionId,
            hotelData.hotelId.toInt(),
            15,
            false
        )
    }

    /**
     * Shows the stories row, queues video caching for the first clip of each story and narrows the
     * row to whole clip slots; a null or empty list hides the block.
     */
    internal fun handleHotelStories(stories: List<HotelStoryModel>?) = with(binding.partStories) {
        if (!stories.isNullOrEmpty()) {
            root.visible()
            // A new adapter is created on every delivery, so the set of already shown stories
            // starts over with each list.
            rvStories.adapter = StoriesAdapter(requireContext(), ::onHotelStoryClick).apply {
                setItems(stories)
            }

            val videoUrlList = arrayListOf<String>()
            // clips must be non-empty, since first throws otherwise. For an HLS clip both the
            // playlist and a derived first segment URL are queued, for example a/b.m3u8 and
            // a/b0.ts; without m3u8 the url is used, or video when url is null.
            stories.forEach { hotelStoryModel ->
                hotelStoryModel.clips.first().also { clip ->
                    clip.m3u8?.let { m3u8 ->
                        videoUrlList.add(m3u8)
                        videoUrlList.add(m3u8.replace(".m3u8", "0.ts"))
                    } ?: videoUrlList.add(clip.url ?: clip.video!!)
                }
            }
            // Cached work is stopped in onDestroy.
            VideoCachingWorker.runCachingWork(requireContext(), videoUrlList)
            // Runs before the next draw, when measuredWidth is known. Each slot is clipWidth plus
            // a margin on both sides; the slot count is floored and capped at the story count.
            // E.g. width 1000, clip 300 and margin 24 give slots of 348 and 2 slots, so with 5
            // stories the row becomes 696 wide.
            rvStories.doOnPreDraw {
                val width = rvStories.measuredWidth
                val clipWidth = resources.getDimension(R.dimen.normal_100dp).toInt()
                val marginWidth = resources.getDimension(R.dimen.normal_8dp).toInt()

                val displayClipsAmount = ((width / (clipWidth + 2 * marginWidth).toFloat())).toInt()

                val itemsAmount = minOf(displayClipsAmount, stories.size)
                rvStories.layoutParams.width = itemsAmount * (clipWidth + 2 * marginWidth)
                rvStories.requestLayout()
            }
        } else {
            root.gone()
        }
    }

    /**
     * Marks the stories the stories screen reports as viewed. Result launchers are registered as
     * property initializers because the Activity Result API does not allow registering them after
     * the fragment is created.
     */
    val storiesLauncher = registerForActivityResult(StoriesContract()) { data ->
        logUnlimited("===HotelInfoFragment->storiesLauncher->data = $data")
        val adapter: StoriesAdapter? = (binding.partStories.rvStories.adapter as? StoriesAdapter)
        when (data) {
            is StoriesResult.MapResult -> {
                // MapResult maps story id to the number of clips shown; a story counts as watched
                // once that number reaches its clip count minus one, so 3 for a 4-clip story.
                data.data.forEach { mapEntry ->
                    val storyId: Int = mapEntry.key
                    val story = viewModel.hotelStoriesLiveData.value?.firstOrNull { it.id == storyId }
                    val showClipCount = mapEntry.value
                    // An unknown story id falls back to a clip count of 1, so any reported count
                    // of 0 or more marks it as shown.
                    val clipCountInStory = story?.clips?.let { it.size } ?: 1
                    if (showClipCount >= clipCountInStory - 1) {
                        adapter?.addShowingStories(setOf(storyId))
                    }

                }
            }

            is StoriesResult.SetResult -> adapter?.addShowingStories(data.data)

            else -> Unit
        }
    }

    internal fun onHotelStoryClick(storyPosition: Int, storyModel: HotelStoryModel) {
        val hotelId = viewModel.hotelId

        // Logs the click with the shared view model's hotelId and the resolved source label before
        // the stories screen opens.
        hotelInfoAnalyticsLogger.storiesClickOnHotel(hotelId, storyModel.id, storyModel.name, fromWhichCaseValue)

        // Hands over the full stories list and the tapped position, so the stories screen can
        // start at that story and page through the rest.
        val storiesContractData = StoriesContractData(
            stories = viewModel.getStoriesList(),
            clickedStoryPosition = storyPosition,
            hotelId = hotelId,
            storiesId = storyModel.id,
            fromWhichCase = fromWhichCaseValue,
        )
        storiesLauncher.launch(storiesContractData)
    }

    /**
     * Hides the hotel-specific blocks and shows skeletons while no hotel is known;
     * emptyHotelStateLoaded below is the reverse and also drops the description skeleton.
     */
    private fun emptyHotelStateLoading() = with(binding) {
        shareBtn.gone()
        hotelRating.invisible()
        hotelDataButtonBlock.invisible()
        mapBlock.gone()
        ratingBlock.gone()

        skeletonMapBlock.visible()
        skeletonRatingBlock.visible()
        skeletonTitle.visible()
    }

    private fun emptyHotelStateLoaded() = with(binding) {
        shareBtn.visible()
        hotelRating.visible()
        hotelDataButtonBlock.visible()
        mapBlock.visible()
        ratingBlock.visible()

        skeletonForHotelDescription.gone()
        skeletonMapBlock.gone()
        skeletonRatingBlock.gone()
        skeletonTitle.gone()
    }

    /**
     * Null disables the checkbox and leaves it unchecked; true or false only sets the checked
     * state and leaves isEnabled as it is.
     */
    internal fun handleHunterInfo(isDetect: Boolean?) {
        binding.apply {
            isDetect ?: run { cbFavoriteTour.isEnabled = false }
            cbFavoriteTour.isChecked = isDetect ?: false
        }
    }

    /**
     * Builds the share text from the share_hotel_link string plus the hotel id and asks
     * deepLinksManager for a dynamic link. The preview uses the first loaded photo, else
     * hotelData.photo, else an empty path, turned into a big-photo URL; the invitation text is the
     * booking message, empty unless handleUserEmployee fetched one.
     */
    internal fun onShareAction() {
        statisticsTool.hotelShared(fromWhichCaseValue)
        val hotelInfo = getString(R.string.share_hotel_link) + viewModel.hotelId

        deepLinksManager.createDynamicLink(
            hotelInfo,
            requireContext(),
            viewModel.hotelData?.name ?: "",
            viewModel.hotelData?.beachType ?: "",
            Uri.parse(imageUrlProviderTool.getHotelPhotoBig(hotelPhotos.firstOrNull()?.url ?: viewModel.hotelData?.photo ?: "")),
            null,
            invitationText = hunterViewModel.isBookingMessageLiveData.value.orEmpty(),
            utmCampaign = "hotel_share",
            true
        )
    }

    /**
     * Opens the hotel-list map for a result with the current search params, filters, search id and
     * this hotel's id; whatever comes back, onActivityResult re-requests the hotel's tours.
     */
    private fun showMapHotelList() {
        val mapHotelIntent = Intent(requireContext(), HotelListMapsActivity::class.java).apply {

            putExtra("key_tour_search_params", viewModel.searchParams)
            putExtra("KEY_HOTEL_ID_INT", viewModel.hotelId)
            putExtra("key_from_hotel", true)
            putExtra("key_filter_result_model", viewModel.filter)
            putExtra("KEY_SEARCH_ID", arguments?.getString("KEY_SEARCH_ID"))
            putExtra("KEY_FROM_DETAILS", true)
            putExtra("KEY_ORDER_HOTEL_FLOW", isOrderHotelFlow)
        }

        startActivityForResult(mapHotelIntent, 999)
    }

    /**
     * Does nothing before details enable clicks; the statistic is sent while the intent is built,
     * so it is only recorded when the map actually opens.
     */
    private fun showMapHotel(hotelData: HotelModel?) {
        if (isClickEnable) {
            startActivity(Intent(requireContext(), HotelMapActivity::class.java).apply {
                putExtra("key_hotel_model", hotelData)
                statisticsTool.showOnMapInfo()
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logUnlimited("---HotelInfoFragment->onActivityResult->")
        // Runs for every returning request, whatever the request code or result code.
        viewModel.getHotelsTours()
        // AuthorizationActivity.REQUEST_CODE is the login started from addToHunter. After login the
        // hunter toggle is retried, and enabling notifications is offered when they are off.
        if (requestCode == 210) hunterViewModel.getHunterState()
        if (requestCode == AuthorizationActivity.REQUEST_CODE) {
            addToHunter()
            // The dialog's top button launches the notification settings contract registered as
            // simpleContractRegistration.
            if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                TwoActionBottomDialog.build(
                    title = getString(R.string.ask_notification_title),
                    description = getString(R.string.ask_notificattionn_description),
                    textTopButton = getString(R.string.turn_on_notification),
                    textBottomButton = getString(R.string.cancel_label)
                ).apply { onTopButtonClick = { simpleContractRegistration.launch(Unit) } }.show(childFragmentManager)
            }
        }
    }

    /**
     * Opens reviews with the rating, counts and the current tag state. When a switch is selected,
     * that list comes from the adapter's own items, which may include the appended close tag;
     * otherwise from the view model. With isNeedSelectedTags the tapped tag is sent, falling back
     * to the smart-filter argument.
     */
    private fun onOpenReviewsAction(isNeedSelectedTags: Boolean, clickedHotelTag: HotelTag? = null) {
        with(binding) {
            if (!isHotelInfoLoaded) return
            val intent = Intent(requireActivity(), ReviewActivity::class.java).apply {
                putExtra("key_rating", viewModel.hotelDetailsLiveData.value?.rating)

                putExtra("KEY_HOTEL_ID_INT", viewModel.hotelData?.hotelId)
                putExtra("KEY_FROM_WHICH_CASE_VALUE", fromWhichCaseValue)
                // Switch states are only forwarded for switches that are visible, i.e. whose tag
                // list arrived.
                if (btnLikeTags.visibility == View.VISIBLE) {
                    putExtra("key_like_switch_selected", btnLikeTags.isSelected)
                }
                if (btnNotLikeTags.visibility == View.VISIBLE) {
                    putExtra("key_not_like_switch_selected", btnNotLikeTags.isSelected)
                }
                if (::tagAdapter.isInitialized) {
                    if (viewModel.badTagsLiveData.value != null) {
                        if (btnNotLikeTags.isSelected) {
                            putParcelableArrayListExtra("key_bad_list", tagAdapter.getItemsList().toArrayList())
                        } else {
                            putParcelableArrayListExtra("key_bad_list", viewModel.badTagsLiveData.value?.toArrayList())
                        }
                    }
                    if (viewModel.goodTagsLiveData.value != null) {
                        if (btnLikeTags.isSelected) {
                            putParcelableArrayListExtra("key_good_list", tagAdapter.getItemsList().toArrayList())
                        } else {
                            putParcelableArrayListExtra("key_good_list", viewModel.goodTagsLiveData.value?.toArrayList())
                        }
                    }

                    putExtra("key_is_expanded", tagAdapter.isExpanded)
                }

                putExtra("key_hotel_name", viewModel.hotelDetailsLiveData.value?.name)
                putExtra("key_sum_comment_count", viewModel.hotelDetailsLiveData.value?.sumReviews)
                putExtra("key_booking_count", viewModel.hotelDetailsLiveData.value?.bookingReviewsCount)
                if (isNeedSelectedTags) {
                    val selectedHotelTag = clickedHotelTag
                        ?: requireArguments().getParcelable<HotelTag>("KEY_SMART_FILTER_SELECTED_TAGS")
                    putExtra("KEY_SMART_FILTER_SELECTED_TAGS", selectedHotelTag)
                }
            }
            // Closes the overlay shown while waiting for the smart-filter jump before the reviews
            // screen starts.
            hideProgress()
            startActivity(intent)
        }
    }

    /**
     * Opens the gallery with photos, stories and the stories already shown, read from the stories
     * adapter when one is attached and null otherwise.
     */
    internal fun onPhotoOpenAction(pos: Int) = with(binding) {
        val hotelId = viewModel.hotelId

        val showingStories = if (partStories.rvStories.adapter is StoriesAdapter) {
            (partStories.rvStories.adapter as StoriesAdapter).getShowingStories()
        } else null

        val data = PhotoGalleryContractData(
            stories = viewModel.getStoriesList().toArrayList(),
            showingSet = showingStories,
            hotelName = viewModel.hotelData?.name ?: viewModel.hotelDetailsLiveData.value?.name ?: "",
            photoList = hotelPhotos,
            hotelId = hotelId
        )

        galleryLauncher.launch(data)
    }

    /**
     * The gallery returns the stories viewed there; they are added to the stories adapter when it
     * is attached.
     */
    private val galleryLauncher = registerForActivityResult(PhotoGalleryContract()) {
        if (it != null) (binding.partStories.rvStories.adapter as? StoriesAdapter)?.addShowingStories(it)
    }

    /**
     * Fills the shared room adapter and pages it one card at a time; an empty or null list hides
     * the rooms block.
     */
    internal fun handleRoomVariants(rooms: List<RoomDetailsResponseModel>?) = with(binding) {
        if (!rooms.isNullOrEmpty()) {
            roomsParamsLL.visible()
            rvRoomVariants.adapter = roomVariantsAdapter.apply {
                setItemsWithNotifyAll(rooms.toMutableList())
            }
            // A RecyclerView accepts only one snap helper and attaching a PagerSnapHelper throws
            // while an onFlingListener is set, so it is cleared first because this handler can run
            // more than once.
            rvRoomVariants.onFlingListener = null
            rvRoomVariants.attachSnapHelper(PagerSnapHelper())
        } else {
            roomsParamsLL.gone()
        }
    }

    /**
     * Scroll distance over which the app bar fades in; resolved lazily because resources need an
     * attached context.
     */
    private val actualImageHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.normal_300dp)
    }

    /**
     * Created on first use and kept for the fragment instance; photo taps open the gallery, the
     * recommendation card shows the toolbar again, and the first scroll sends one statistic.
     */
    private val imageListAdapter by lazy {
        HotelPhotoListAdapter(this, imageUrlProviderTool).apply {
            setOnItemClickListener(::onPhotoOpenAction)

            onRecommendClick = {
                binding.tbHotelDetails.visible()
            }

            // Needs both hotelData and its hotel id; scrolls before details or without an id send
            // nothing and keep the one-time flag set.
            onScrollImage = {
                viewModel.hotelData?.let {
                    it.hotelId?.let { id ->
                        if (isNeedSendScrollEvent) {
                            isNeedSendScrollEvent = false
                            statisticsTool.onScrollAllPhoto(id)
                        }
                    }
                }
            }
        }
    }


    private val roomVariantsAdapter by lazy {
        RoomVariantsHotelInfoAdapter(requireContext(), imageUrlProviderTool).apply {
            // Each room tap opens a bottom dialog built from the network room model.
            onRoomClick = ::onRoomVariantClick
        }
    }

    internal fun onRoomVariantClick(roomModel: RoomDetailsResponseModel) {
        RoomBottomDialog.getInstance(FullRoomModel.convertFromNetwork(roomModel)).show(childFragmentManager)
    }

    /**
     * The result is ignored; the launch only takes the user to notification settings.
     */
    private val simpleContractRegistration = registerForActivityResult(NotificationSettingsContract()) { }

    /**
     * Reacts only when the hotel is recommended. After the recommendation card has been viewed,
     * the first snap to any other position redraws that item once and sets recommendHidden.
     */
    private val photoRVSnapListener = object : SnapOnScrollListener.OnSnapPositionChangeListener {
        override fun onSnapPositionChange(position: Int) {
            if (imageListAdapter.isRecommended) {
                if (imageListAdapter.isRecommendationViewed && !recommendHidden && position != imageListAdapter.recommendViewPosition) {
                    imageListAdapter.notifyItemChanged(imageListAdapter.recommendViewPosition)
                    recommendHidden = true
                }

                // The toolbar is hidden while the recommendation card is shown
                binding.tbHotelDetails.setVisibility(if (position == imageListAdapter.recommendViewPosition && !recommendHidden) View.GONE else View.VISIBLE)
            }
        }
    }

    /**
     * Toggles the hunter subscription: asks for login when needed, otherwise shows a loader and
     * adds or removes depending on isHunterDetectLiveData. Returns true when an add was requested,
     * not when it completed.
     */
    @Deprecated("Isn't used anywhere")
    private fun addToHunter(): Boolean {
        var isAddedToHunter = false
        with(binding) {
            if (hunterViewModel.needAuthorization()) {
                // The click has already flipped the checkbox, so it is reset while the user is
                // asked to log in.
                cbFavoriteTour.isChecked = false
                TwoActionBottomDialog().apply {
                    onTopButtonClick = {
                        // Started from the parent fragment, whose onActivityResult handles the code.
                        parentFragment?.startActivityForResult(
                            AuthorizationActivity.getIntent(
                                requireActivity(),
                                fromWhichCaseValue
                            ), AuthorizationActivity.REQUEST_CODE
                        )
                    }
                    // Sent while the dialog is being set up, before it is shown.
                    statisticsTool.screenViewEvent("Hunter - Log in", "TwoActionBottomDialog")
                }.show(childFragmentManager)
            } else {
                cbFavoriteTour.gone()
                hunterLoaderHotelTitle.visible()
                // Only an explicit false adds; true or null goes to removal.
                if (hunterViewModel.isHunterDetectLiveData.value == false) {
                    hunterViewModel.addToHunter { isAdded ->
                        cbFavoriteTour.isChecked = isAdded
                        hunterLoaderHotelTitle.gone()
                        cbFavoriteTour.visible()
                    }
                    isAddedToHunter = true
                } else {
                    hunterViewModel.removeFromHunter { isAdded ->
                        cbFavoriteTour.isChecked = !isAdded
                        hunterLoaderHotelTitle.gone()
                        cbFavoriteTour.visible()
                    }
                }
            }
            return isAddedToHunter
        }
    }

    /**
     * Runs on every details delivery: sets the base tour id when one was passed, shows the
     * checkbox only with a non-blank tour id and tour hash outside the order-hotel flow, observes
     * the hunter state and requests it by hash.
     */
    private fun initHunter() = binding.apply {
        val tourId = arguments?.getString("KEY_TOUR_ID_INT")
        tourId?.let { hunterViewModel.setNewBaseTourId(it) }
        val tourHash = arguments?.getString("key_tour_hash")
        cbFavoriteTour.isVisible =
            !tourId.isNullOrBlank()
                    && !tourHash.isNullOrBlank()
                    && !isOrderHotelFlow
        this@HotelInfoFragment.observe(hunterViewModel.isHunterDetectLiveData, ::handleHunterInfo)
        cbFavoriteTour.setOnClickListener {
            addToHunter()
        }
        tourHash?.let { hash -> hunterViewModel.getHunterState(hash) }
    }

    /**
     * Shows the not-like switch and selects it only when no good tags are known, in which case the
     * bad list is laid out. Both tag handlers install the same selector listener, the later one
     * replacing the earlier.
     */
    internal fun handleBadHotelTags(tagList: List<HotelTag>?): Unit = with(binding) {
        if (tagList.isNullOrEmpty()) return
        btnNotLikeTags.visible()
        if (viewModel.goodTagsLiveData.value.isNullOrEmpty()) btnNotLikeTags.setSelect()
        tvTagDescription.visible()
        rvHotelTag.visible()
        skeletonForHotelDescription.gone()

        // Switching rebuilds the layout from the view-model list with the reviews jump disabled,
        // so switching never reopens reviews.
        selectorTagsButton.setOnSelectedListener { button ->
            when (button.id) {
                btnNotLikeTags.id -> {
                    btnNotLikeTags.setSelect()
                    viewModel.badTagsLiveData.value?.let { d -> initTagsLayout(d, false) }
                }

                btnLikeTags.id -> {
                    btnLikeTags.setSelect()
                    viewModel.goodTagsLiveData.value?.let { d -> initTagsLayout(d, false) }
                }
            }
        }

        // With good tags present the like switch stays selected, so bad tags are not laid out
        // here.
        if (btnNotLikeTags.isSelected) initTagsLayout(tagList, false)
    }

    /**
     * An empty good list hides the progress overlay, because the smart-filter jump only happens
     * from the good list. Otherwise the like switch is always selected and the good list is laid
     * out with the reviews jump allowed.
     */
    internal fun handleGoodHotelTags(tagList: List<HotelTag>?): Unit = with(binding) {
        if (tagList.isNullOrEmpty()) {
            hideProgress()
            return
        }
        btnLikeTags.visible()
        btnLikeTags.setSelect()
        tvTagDescription.visible()
        rvHotelTag.visible()
        skeletonForHotelDescription.gone()
        selectorTagsButton.setOnSelectedListener { button ->
            when (button.id) {
                btnNotLikeTags.id -> {
                    btnNotLikeTags.setSelect()
                    viewModel.badTagsLiveData.value?.let { d -> initTagsLayout(d, false) }
                }

                btnLikeTags.id -> {
                    btnLikeTags.setSelect()
                    viewModel.goodTagsLiveData.value?.let { d -> initTagsLayout(d, false) }
                }
            }
        }

        if (btnLikeTags.isSelected) initTagsLayout(tagList, true)
    }

    /**
     * Builds a wrapping row flexbox and a new HotelTagAdapter on every call. tagList must be a
     * MutableList at runtime; lists longer than five get a close tag appended, e.g. 6 tags become
     * 7 entries. Since the view model's list itself is changed, later rebuilds find the close tag
     * and contains, relying on HotelTag equality, keeps it from being added twice.
     */
    private fun initTagsLayout(tagList: List<HotelTag>?, isNeedToOpenReviewsScreen: Boolean) = with(binding) {
        val flexboxLayoutManager = SafeFlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
        }
        // The close tag is appended to the given list itself
        val list = tagList as MutableList<HotelTag>
        val closeTag = HotelTag(-1, getString(R.string.close_tag), 0, emptyList())
        if (list.size > 5 && !list.contains(closeTag)) {
            list.add(list.size, closeTag)
        }
        // Tapping a tag opens reviews with that tag preselected.
        val onSelectedClickListenerTag = fun(selectedTag: HotelTag) {
            logUnlimited("===HotelInfoFragment->initTagsLayout->selectedTag")
            onOpenReviewsAction(true, selectedTag)
        }

        // Flips the expanded state and redraws the whole list.
        val switchGoodBadTagsListener = fun() {
            tagAdapter.isExpanded = !tagAdapter.isExpanded
            tagAdapter.notifyDataSetChanged()
        }

        tagAdapter = HotelTagAdapter(
            callbackOpenReview = onSelectedClickListenerTag,
            callbackShowAll = switchGoodBadTagsListener,
            callbackSelectTag = { },
            items = list
        )
        // Inside run the name resolves to the adapter's own isClickEnable, not the fragment's, so
        // this enables tag taps on the new adapter.
        tagAdapter.run { isClickEnable = true }
        rvHotelTag.apply {
            layoutManager = flexboxLayoutManager
            adapter = tagAdapter
            setHasFixedSize(false)
        }
        // With a smart-filter tag and the good list, marks it selected and jumps straight to
        // reviews; onOpenReviewsAction hides the overlay, and returns without opening while
        // details are still missing.
        val selectedTag = arguments?.getParcelable<HotelTag>("KEY_SMART_FILTER_SELECTED_TAGS")
        if (selectedTag != null && isNeedToOpenReviewsScreen) {
            showProgress()
            tagAdapter.setSelectedTag(selectedTag)
            onOpenReviewsAction(true)
        }
    }

    override fun showProgress() {
        binding.progress.root.visible()
    }

    override fun hideProgress()
            = binding.progress.root.gone()

    /**
     * Sends the screen view on each resume; outside the order-hotel flow the map search id wins
     * over the plain search id. Also clears tag selection and re-enables tag taps, and clears the
     * research tour data.
     */
    override fun onResume() {
        super.onResume()
        if (isOrderHotelFlow) {
            statisticsTool.screenViewEvent("htl_Hotel", "HotelInfoFragment", fromWhichCaseValue)
        } else {
            val searchId: String? = arguments?.getString("KEY_HTTP_HOTEL_FROM_MAP_SEARCH_ID")
                ?: arguments?.getString("KEY_SEARCH_ID")
            statisticsTool.screenViewEvent("Hotel", "HotelInfoFragment", fromWhichCaseValue, searchId?.let { bundleOf("search_id" to it) } ?: bundleOf())
        }
        if (::tagAdapter.isInitialized) {
            tagAdapter.getItemsList().forEach { it.isSelected = false }
            tagAdapter.isClickEnable = true
        }
        researchTourManager.clearData()
    }

    /**
     * Decides which rating wrapper and which review count are shown. Rating and summed reviews
     * both zero or null hide the block. Without isFirstOpen: no rating hides both wrappers, a
     * rating with no booking reviews uses the tinted default wrapper, and a rating with booking
     * reviews uses the booking wrapper; isFirstOpen always uses the booking wrapper.
     */
    private fun setHotelRatingBlock(
        rating: Double?,
        sumReviewCount: Int?,
        appReviewCount: Int?,
        bookingReviews: Int?,
        isRequestData: Boolean = false,
        isFirstOpen: Boolean = false
    ): Unit = with(binding) {
        val hasBookingRating = (rating ?: 0.0) > 0.0
        val hasBookingReviewCount = (bookingReviews ?: 0) > 0
        val hasSumReview = (sumReviewCount ?: 0) > 0

        if (!hasBookingRating && !hasSumReview) {
            allReviewsBtn.gone()
            ratingBlock.gone()
            centerDivider.gone()
            return
        } else {
            ratingBlock.visible()
            centerDivider.visible()
            allReviewsBtn.visible()
        }


        // Example from details: rating 8.6, sum 120, booking 0, app reviews 5, isRequestData true.
        // The default wrapper shows 8.6, the count reads the plural for 120 in the small grey
        // style, and the button is shown.
        if (!hasBookingRating && !isFirstOpen) {
            ratingBlockWrapperBooking.gone()
            ratingBlockWrapperDefault.gone()
        } else if (!bookingReviews.isNotNullOrZero() && !isFirstOpen) {
            ratingBlockWrapperDefault.visible()
            ratingBlockWrapperBooking.gone()
            rateValueDefault.text = rating.toString()
            // rating is non-null here, because reaching this branch without isFirstOpen requires
            // hasBookingRating.
            val currentRating = TourAdditionalParamsBinder.getRating(rating!!)
            ratingTextAnalog.text = this@HotelInfoFragment.getString(currentRating.stringId)
            DrawableCompat.setTint(
                rateValueDefault.getBackground(),
                ContextCompat.getColor(requireContext(), currentRating.colorId)
            )
        } else {
            ratingBlockWrapperBooking.visible()
            ratingBlockWrapperDefault.gone()
            rateValueBooking.text = rating.toString()
        }

        // Without booking reviews the summed count is shown; next to a rating it uses the small
        // grey style, alone the larger dark style.
        if (!hasBookingReviewCount && !isFirstOpen) {
            if (hasSumReview) {
                val sumReviews = resources.getQuantityString(R.plurals.review_count_without_newline_string, sumReviewCount!!, sumReviewCount)

                binding.reviewAmount.apply {
                    if (hasBookingRating) {
                        setTextAppearance(R.style.MediumGreyTextAppearance_12)
                    } else {
                        setTextAppearance(R.style.SemiBoldDarkTextAppearance_16)
                    }
                }
                binding.reviewAmount.text = sumReviews

                if (!isRequestData) {
                    allReviewsBtn.gone()
                } else {
                    allReviewsBtn.visible()
                }
            } else {
                reviewAmount.gone()
                allReviewsBtn.gone()
            }
        } else {
            // With booking reviews, or on first open, hot searches count all reviews and others
            // count booking reviews, so bookingReviews 40 on a non-hot search gives the plural for
            // 40. In a hot search sumReviewCount must be non-null here, and otherwise
            // bookingReviews must be.
            ratingBlockWrapperDefault.gone()
            val isHotSearch = arguments?.getBoolean("key_is_hot_search", false)
            val reviewToPlural =
                if (isHotSearch == true) sumReviewCount!! else bookingReviews!!
            val reviewCount = if (isHotSearch == true) sumReviewCount!! else bookingReviews
            val sumReviews = resources.getQuantityString(R.plurals.review_count_without_newline_string, reviewToPlural, reviewCount)

            binding.reviewAmount.apply {
                if (hasBookingRating) {
                    setTextAppearance(R.style.MediumGreyTextAppearance_12)
                } else {
                    setTextAppearance(R.style.SemiBoldDarkTextAppearance_16)
                }
            }
            // On first open the count text appears only when booking reviews are non-zero.
            if (!isFirstOpen || bookingReviews.isNotNullOrZero()) {
                binding.reviewAmount.visible()
                binding.reviewAmount.text = sumReviews
            }

            if (!isRequestData) {
                allReviewsBtn.gone()
            } else {
                allReviewsBtn.visible()
            }
        }

        // Decided last, so it overrides every earlier choice for allReviewsBtn; the HTTP entry
        // passes null, which keeps the button hidden until details supply their review list.
        if (appReviewCount.isNotNullOrZero()) {
            allReviewsBtn.visible()
        } else {
            allReviewsBtn.gone()
        }
    }

    /**
     * The map button turns invisible, keeping its space, when either coordinate is null or zero.
     * The region line is the country plus its first region when that name is not blank, e.g.
     * Turkey, Antalya, else the country name alone. streetData is shown through toString when
     * non-null.
     */
    private fun setLocationData(
        coordinates: Pair<Double?, Double?>,
        location: CountryModel?,
        streetData: Any?
    ) = with(binding) {

        val hasHotelCoordinates = coordinates.first.isNotNullOrZero() && coordinates.second.isNotNullOrZero()

        if (hasHotelCoordinates) {
            onMapBtn.visible()
        } else {
            onMapBtn.invisible()
        }

        countryRegionName.text = when {
            !location?.regionList?.firstOrNull()?.name.isNullOrBlank() -> {
                String.format("%s, %s", location?.name, location?.regionList?.firstOrNull()?.name)
            }

            else -> location?.name
        }


        if (streetData != null) {
            streetName.text = streetData.toString()
            streetName.visible()
        } else {
            streetName.gone()
        }
    }

    /**
     * Main handler for loaded details; null is ignored. Enables clicks, replaces hotelData with a
     * HotelModel built from the details, reloads tags with the details' country and region, swaps
     * skeletons for content, loads photos, fills name, stars, location, ratings and description,
     * then sets up the recommendation block and the hunter.
     */
    internal fun displayDetailedHotelInformation(hotelDetailsInfo: HotelDetailsInfoModel?) {
        with(binding) {
            hotelDetailsInfo?.let { hotel ->
                isClickEnable = true
                if (!isFromTour) showToursBtn.visible()
                isHotelInfoLoaded = true

                // Overwrites any HotelModel that came through arguments, so sharing and routing
                // read the details' data from here on.
                viewModel.hotelData = HotelModel(hotel)

                viewModel.loadGoodHotelTags(
                    hotel.country.id,
                    hotel.region.id,
                    arguments?.getParcelableArrayList<HotelTag>("HOTEL_TAGS").orEmpty(),
                    hotel.id,
                    15,
                    true
                )
                viewModel.loadBadHotelTags(
                    hotel.country.id,
                    hotel.region.id,
                    hotel.id,
                    15,
                    false
                )

                emptyHotelStateLoaded()
                hideDialog()
                // Recommendation fields go onto the adapter before its data is set; hotelPhotos is
                // refilled so the gallery and share use these photos.
                if (!hotel.photos.isNullOrEmpty()) {
                    imageListAdapter.isRecommended = hotel.isRecommended
                    imageListAdapter.recommendHotelUiModel = RecommendHotelUiModel.fromHotelDetailsModel(hotel)
                    rvPhotos.adapter = this@HotelInfoFragment.imageListAdapter
                    hotelPhotos.clear()
                    hotelPhotos.addAll(hotel.photos)
                    imageListAdapter.setPhotosData(hotel.photos)
                    pageIndicator.attachTo(rvPhotos)
                }

                // A name already shown, from arguments or an earlier delivery, wins over the
                // details' name and is written back into the details model.
                if (!hotelName.text.isNullOrBlank()) {
                    hotel.name = hotelName.text.toString()
                }

                tvIsCombineHotelDetails.visibility = if (viewModel.tourType == 1) View.VISIBLE else View.GONE

                hotelName.text = hotel.name
                appBarTitle.text = hotel.name

                setHotelType(hotel.hotelClass)
                setLocationData(Pair(hotel.coordinates?.lat, hotel.coordinates?.long), hotel.country, hotel.address)


                // The fifth argument is isRequestData, which lets the count branches show the
                // all-reviews button; missing sums and review lists count as 0.
                setHotelRatingBlock(hotel.rating, hotel.sumReviews ?: 0, hotel.reviews?.size ?: 0, hotel.bookingReviewsCount, true)

                // Both branches start the description collapsed; with params they appear only
                // after more details is tapped, without params the list adapter is removed. An
                // empty description drops the text view's minimum height instead.
                if (!hotel.params.isNullOrEmpty()) {
                    val adapter = HotelDetailsParamsAdapter(requireContext()).apply {
                        setItems(hotel.params)
                    }
                    rvParams.adapter = adapter

                    if (hotel.description.isNullOrEmpty()) hotelDescription.minHeight = 0 else setHotelDescription(hotel)

                } else {
                    if (hotel.description.isNullOrEmpty()) hotelDescription.minHeight = 0 else setHotelDescription(hotel, true)

                    rvParams.adapter = null
                }

                // The same recommendation model is built twice, once for the photo adapter above
                // and once for this block.
                if (hotel.isRecommended) setupRecommendedHotel(RecommendHotelUiModel.fromHotelDetailsModel(hotel))

                initHunter()
            }
        }
    }

    /**
     * Zero sales hides the sold-count view, though its text is still set. Only the first
     * recommendation's text is used; show more and show less swap the collapsed and expanded views
     * along with the gradient.
     */
    private fun setupRecommendedHotel(recommendHotelUiModel: RecommendHotelUiModel) = with(binding) {
        with(recommendHotelUiModel) {
            if (salesCount == 0) {
                tvRecommendCountSold.gone()
            }
            tvRecommendCountSold.text = getString(R.string.placeholder_sold_tours, salesCount)

            clRecommendHotelInfo.visible()
            val description = recommendations?.takeIf { it.isNotEmpty() }?.let { it.first().text }

            setupRecommendedHotelDescription(false, description = description)
            tvShowMoreRecommendation.setOnClickListener {
                tvShowLessRecommendation.visible()
                tvShowMoreRecommendation.gone()
                viewRecommendGradient.gone()
                setupRecommendedHotelDescription(true, description = description)
            }

            tvShowLessRecommendation.setOnClickListener {
                tvShowLessRecommendation.gone()
                tvShowMoreRecommendation.visible()
                viewRecommendGradient.visible()

                setupRecommendedHotelDescription(false, description = description)
            }
        }
    }

    /**
     * Texts shorter than minLength, 200 characters by default, skip the collapsed state and show
     * in the expanded view without any show-more control; longer texts use the collapsed view
     * until isOpen. E.g. 150 characters show in full, 250 start collapsed.
     */
    private fun setupRecommendedHotelDescription(isOpen: Boolean, minLength: Int = 200, description: String?) = with(binding) {
        if (description.isNullOrBlank()) {
            tvRecommendDescription.gone()
            tvShowMoreRecommendation.gone()
            viewRecommendGradient.gone()
        } else if (!isOpen) {
            if (description.length < minLength) {
                tvShowMoreRecommendation.gone()
                viewRecommendGradient.gone()
                tvRecommendDescription.gone()
                with(tvRecommendDescriptionExpeanded) {
                    setTextOrHtml(description)
                    visible()
                }
            } else {
                tvRecommendDescription.apply {
                    setTextOrHtml(description)
                    visible()
                }
                tvRecommendDescriptionExpeanded.gone()
            }
        } else {
            tvRecommendDescriptionExpeanded.apply {
                setTextOrHtml(description)
                visible()
            }
            tvRecommendDescription.gone()
        }
    }

    /**
     * Collapsed mode cuts the text to minLength characters, fixes the height at normal_200dp and
     * appends an ellipsis even when nothing was cut; open mode shows all of it at wrap_content
     * height. With minLength 300, a 500-character text shows 300 characters plus ..., a
     * 100-character one shows all 100 plus ....
     */
    internal fun setupDescriptionText(isOpen: Boolean, description: String?, minLength: Int = description?.length ?: 0) =
        with(binding) {
            if (description.isNullOrBlank()) {
                hotelDescription.gone()
            } else {
                var result = description
                if (!isOpen) {
                    result = when {
                        description.length > minLength -> description.substring(0, minLength)
                        else -> description
                    }
                    hotelDescription.apply {
                        layoutParams = layoutParams.apply { height = resources.getDimension(R.dimen.normal_200dp).toInt() }
                    }
                    result += "..."
                } else hotelDescription.layoutParams = hotelDescription.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                hotelDescription.setTextOrHtml(result)
                hotelDescription.visible()
            }
        }

    /**
     * Starts collapsed or open per collapsed, with params and less details hidden; more details
     * expands the text and shows the params list, less details reverses it. Both buttons use a
     * 300-character cut.
     */
    private fun setHotelDescription(hotel: HotelDetailsInfoModel, collapsed: Boolean = true) = with(binding) {
        if (hotel.description.isNullOrBlank() && hotel.params.isNullOrEmpty()) {
            moreDetailsBtn.gone()
            viewGradient.gone()
            hotelDescription.gone()
        } else {
            moreDetailsBtn.isVisible = collapsed
            viewGradient.isVisible = collapsed
            setupDescriptionText(!collapsed, hotel.description, 300)

            lessDetailsBtn.setOnClickListener {
                setupDescriptionText(false, hotel.description, 300)
                rvParams.gone()
                lessDetailsBtn.gone()
                moreDetailsBtn.visible()
                viewGradient.visible()
            }
            lessDetailsBtn.gone()
            rvParams.gone()
            moreDetailsBtn.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    setupDescriptionText(true, hotel.description, 300)
                    rvParams.visible()
                    lessDetailsBtn.visible()
                    moreDetailsBtn.gone()
                    viewGradient.gone()
                }
            })
        }
    }

    /**
     * A value that parses as a number becomes the star rating; anything else, such as a text
     * class, shows as text in notStarHotelMark with the star bar invisible.
     */
    private fun setHotelType(starsValue: String) {
        try {
            val stars = starsValue.toFloat()
            binding.hotelRating.visible()
            binding.hotelRating.rating = stars
        } catch (e: Exception) {
            binding.hotelRating.visibility = View.INVISIBLE
            binding.notStarHotelMark.visibility = View.VISIBLE
            binding.notStarHotelMark.text = starsValue
        }
    }

    internal fun handleMainButton(isEnabled: Boolean) {
        logUnlimited("---HotelInfoFragment->handleMainButton->isEnabled=$isEnabled")
        binding.showToursBtn.isEnabled = isEnabled
    }

    /**
     * A non-null cheapest tour becomes the activity's OK result under key_tour_model; the activity
     * is not finished here. The host must be HotelInfoActivity, otherwise the cast throws.
     */
    internal fun handleTourModelWithMinPrice(tour: TourModel?) {
        if (tour == null) return
        val intentBack = Intent().apply {
            putExtra("key_tour_model", tour)
        }
        (requireActivity() as HotelInfoActivity).setResult(Activity.RESULT_OK, intentBack)
    }


    private fun openNextFeature(isFromDeepLink: Boolean, isUseMiniSearch: Boolean) {
        logUnlimited("---HotelInfoFragment->openNextFeature-> isFromDeepLink=$isFromDeepLink isUseMiniSearch=$isUseMiniSearch")
        if (isFromDeepLink || isUseMiniSearch) {
            openMainSearchMini()
        } else {
            openToursListing()
        }
    }

    /**
     * Needs loaded details and returns silently without them. The mini search gets routed values
     * only, while the analytics event falls back to arguments for city, dates and nights; a single
     * routed nights value becomes a one-item list. Opens only when hosted by HotelInfoActivity.
     */
    private fun openMainSearchMini() {
        val hotel = viewModel.hotelDetailsLiveData.value ?: return

        val oldRoutingData = (viewModel.routingData as? HotelInfoRoutingData)

        val nightsList = (oldRoutingData?.nights?.let { listOf(it.toInt()).toArrayList() })

        logUnlimited("---HotelInfoFragment->openMainSearchMini->$oldRoutingData")

        hotelInfoAnalyticsLogger.onShowMiniSearchAfterMainButtonClick(
            fromWhichCase = fromWhichCaseValue,
            hotelData = hotel,
            departCityName = oldRoutingData?.departCityName
                ?: arguments?.getString("KEY_DEPART_CITY_NAME_STRING"),
            departCityCountryName = oldRoutingData?.departCityCountryName
                ?: arguments?.getString("KEY_DEPART_CITY_COUNTRY_NAME_STRING"),
            dateFrom = oldRoutingData?.dateFrom ?: arguments?.getString("KEY_DATE_FROM"),
            dateTo = oldRoutingData?.dateTo ?: arguments?.getString("KEY_DATE_TO"),
            nightsList = nightsList ?: arguments?.getIntegerArrayList("KEY_NIGHTS_LIST_INT"),
        )


        (activity as? HotelInfoActivity)?.run {
            hotelInfoRouter.openMainSearchMiniFragment(
                routingData = MainSearchMiniRoutingData(
                    fromWhichCaseValue,
                    viewModel.isHotTours,
                    hotel.id.toLong(),
                    oldRoutingData?.departCityId,
                    oldRoutingData?.numOfAdults,
                    oldRoutingData?.numOfChildren,
                    oldRoutingData?.dateFrom,
                    oldRoutingData?.dateTo,
                    nightsList,
                    oldRoutingData?.airlineDataParcels,
                    oldRoutingData?.mealDataParcels,
                    hotel
                )
            )
        }
    }

    /**
     * Ignored until details enable clicks. Values from a mini-search event win over the view model
     * and arguments for search params, regions, the split-room flag and the country; regions fall
     * back to an empty list while split room and country may stay null.
     */
    private fun openToursListing(event: SharedDataEvent.MiniSearchDataEvent? = null) {
        logUnlimited("---HotelInfoFragment->openToursListing->")
        if (!isClickEnable) return

        // Runs on dispatchers.default, and that dispatcher is also passed to mapToHotelShortModel.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {

            val oldRoutingData = (viewModel.routingData as? HotelInfoRoutingData)

            val hotelDataDetailInfo = viewModel.hotelDetailsLiveData.value

            val displaySearchPrice = arguments?.getInt("KEY_PRICE_INT")

            hotelInfoAnalyticsLogger.logOnFindToursAction(
                fromWhichCase = fromWhichCaseValue,
                hotelData = hotelDataDetailInfo,
                selectedParams = event?.searchParamsData ?: viewModel.searchParams,
                tourPrice = oldRoutingData?.price ?: displaySearchPrice,
                discountPercent = oldRoutingData?.discountPercent,
                airlinesData = oldRoutingData?.airlineDataParcels,
                mealsData = oldRoutingData?.mealDataParcels,
                isSplitRooms = viewModel.searchParams?.isSplitRoom ?: false
            )

            // No short model is built without details; the region part is the text already shown
            // in countryRegionName.
            val hotelShortModel = when (val hotelDetails = viewModel.hotelDetailsLiveData.value) {
                null -> null
                else -> hotelDetails.mapToHotelShortModel(
                    dispatchers.default,
                    binding.countryRegionName.text.toString(),
                    viewModel.hotelData?.dateRange,
                    viewModel.hotelData?.daysRange,
                    viewModel.tourType == 1
                )
            }

            val selectedRegions = event?.defaultData?.destinationModel?.countryModel?.regionList?.toArrayList()
                ?: arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelableArrayList("KEY_SELECTED_REGIONS", RegionModel::class.java)
                    } else {
                        args.getParcelableArrayList<RegionModel>("KEY_SELECTED_REGIONS")
                    }
                }
                ?: arrayListOf()

            val splitRoom = event?.searchParamsData?.isSplitRoom
                ?: arguments?.let { args ->
                    val searchParams = if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelable("key_tour_search_params", TourSearchParamsModel::class.java)
                    } else {
                        args.getParcelable<Parcelable>("key_tour_search_params") as? TourSearchParamsModel
                    }
                    searchParams?.isSplitRoom
                }

            val location = event?.defaultData?.destinationModel?.countryModel
                ?: arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelable("hotel_location", CountryModel::class.java)
                    } else {
                        args.getParcelable<Parcelable>("hotel_location") as? CountryModel
                    }
                }

            hotelInfoRouter.openToursListing(
                routingData = HotelInfoToToursListingRoutingData(
                    fromWhichCase = fromWhichCaseValue,
                    hotelId = viewModel.hotelId,
                    hotelCountryName = viewModel.hotelDetailsLiveData.value?.country?.name,
                    hotelRegionName = viewModel.hotelDetailsLiveData.value?.region?.name,
                    selectedRegions = selectedRegions,
                    isSplitRoomFromIntent = splitRoom,
                    searchParams = event?.searchParamsData ?: viewModel.searchParams,
                    tourType = viewModel.tourType,
                    filters = viewModel.filters,
                    filterResult = viewModel.filter,
                    countryData = location,
                    listingSearchId = viewModel.listingSearchId,
                    isHotTours  = viewModel.isHotTours,
                    calendarSearchId = viewModel.calendarSearchId,
                    isOrderHotelFlow = isOrderHotelFlow,
                    hotelInfo = hotelShortModel
                )
            )
        }
    }

    /**
     * Only MiniSearchDataEvent leads anywhere: its params open the tours listing; every other
     * event is ignored.
     */
    internal fun handleSharedEventBusEvent(event: SharedDataEvent) {
        when (event) {
            is SharedDataEvent.MiniSearchDataEvent -> {
                openToursListing(event)
            }
            else -> Unit
        }
    }

    /**
     * In the callback given to showDialog, loaded details only hide the stub; otherwise details
     * are requested again when hotelData is known, or the deep-link request is repeated, along
     * with stories when they are shown.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        showDialog(errorModel) {
            when {
                viewModel.hotelDetailsLiveData.value != null -> hideStub()
                else -> {
                    when {
                        viewModel.hotelData != null -> viewModel.requestHotelDetailedInfo(viewModel.hotelId)
                        else -> viewModel.requestFromDeepLink()
                    }
                    when {
                        isStoriesShowing -> viewModel.loadHotelStories()
                        else -> Unit
                    }
                }
            }

        }
    }

    /**
     * Video caching queued in handleHotelStories stops when the fragment is destroyed, not when
     * only its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        VideoCachingWorker.stopCachingWork(requireContext())
    }

    /**
     * The search is stopped with the view, since the activity-scoped view model lives on after it.
     */
    override fun onDestroyView() {
        viewModel.stopSearch()
        super.onDestroyView()
    }

    /**
     * Only a resumed fragment reports screenshots, passing a Hotel screenshot statistic as its
     * callback instead of the caller's customDataCallback.
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                statisticsTool.screenshotEvent("Hotel")
            }
        }
    }

    /**
     * Holds MAIN_BUTTON_DEBOUNCE_TIME, the interval given to setDebounceClickListener for the
     * show-tours button.
     */
    private companion object {
        const val MAIN_BUTTON_DEBOUNCE_TIME = 800L
    }
}
