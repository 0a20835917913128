/*
 * Shows hotel search results as clustered markers on a Google Map, with a horizontal snapping card
 * list in a bottom sheet, and keeps the active marker and the centred card in step. The search id,
 * sort type and filters come from the arguments or from the activity-scoped HotelsListingViewModel
 * and are pushed into the fragment's HotelListMapViewModel, which loads hotels. Its LiveData then
 * drives handleMapUpdate (markers, camera, activity state) and handelHotelList (card adapter).
 * Loading starts in onMapReady, and again from onResume or onHiddenChanged when a reload is
 * flagged. Snapping a card and tapping a marker both go through changeActiveMarker.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Range
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.observe
import kz.dalbera.core.logUnlimited
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.httpSearch.HttpMapModel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentHotelListMapBinding
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.hotels_listing.presentation.activity.HotelsListingActivity
import kz.dalbera.feature.hotels_listing.presentation.viewmodel.HotelsListingViewModel
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.adapters.hotels.HttpHotelsHorizontalAdapter
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.screens.map.hotel_list.map_cluster.MarkerClusterItem
import kz.dalbera.presentation.screens.map.hotel_list.map_cluster.MarkerClusterRenderer
import kz.dalbera.presentation.screens.map.hotel_list.map_cluster.MarkerClusterWrapperForMapItem
import kz.dalbera.utils.decorators.OffsetItemDecoration
import kz.dalbera.utils.managers.ResearchTourManager
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.SnapOnScrollListener
import kz.dalbera.view.listeners.attachSnapHelperWithListener
import kz.dalbera.view.listeners.scrollToViewPosition
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HotelsListMapFragment :
    BaseAppFragment<FragmentHotelListMapBinding>(FragmentHotelListMapBinding::inflate),
    OnMapReadyCallback,
    SnapOnScrollListener.OnSnapPositionChangeListener {

    private val researchTourManager by inject<ResearchTourManager>()
    private val dateTool: DateTool by inject()

    internal val viewModel by viewModel<HotelListMapViewModel>()
    /**
     * Scoped to the host activity, so it is shared with the activity and other fragments. It is
     * lazy because creating it reads isOrderHotelFlow, which needs the arguments.
     */
    internal val hotelsListingViewModel by lazy {
        getHotelsListingViewModelInstance()
    }
    private val appStorage by inject<HtKzAppPreferences>()
    private val imageUrlProviderTool by inject<ImageUrlProviderTool>()
    private val statisticsTool by inject<StatisticsTool>()
    /**
     * Throws ClassCastException if the fragment is hosted by any activity other than
     * HotelsListingActivity.
     */
    internal val parentActivity by lazy { requireActivity() as HotelsListingActivity }
    private val currencyTool by inject<CurrencyTool>()
    /**
     * The lazy value is cached on first read. It reads the copy kept for the map search, which
     * reloadHotelsIfRequired does not clear, and falls back to the arguments.
     */
    internal val isOrderHotelFlow by lazy {
        (argumentsNeedForMapSearch ?: requireArguments()).getBoolean("KEY_ORDER_HOTEL_FLOW", false).also {
            logUnlimited("---HotelsListMapFragment->isOrderHotelFlow=$it")
        }
    }
    /**
     * True whenever the key is present, whatever its value. The value is cached on first read, and
     * a first read after reloadHotelsIfRequired has cleared the arguments gives false.
     */
    private val isFromHotel by lazy { requireArguments().containsKey(KEY_FROM_HOTEL) }
    /**
     * Holds a separate copy of the arguments that survives requireArguments().clear(). It is saved
     * in onSaveInstanceState and restored in onViewCreated, because newInstance is not called when
     * the system recreates the fragment.
     */
    private var argumentsNeedForMapSearch: Bundle? = null

    /**
     * The same instance is attached to the card list and used in onClusterItemClick to measure how
     * far a card is from its snapped position.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Stays null until onMapReady, so every map call is guarded or comes after that point.
     */
    private var map: GoogleMap? = null
    /**
     * Holds the last marker list from handleMapUpdate. changeActiveMarker uses its first item as
     * the previous marker when none is selected yet.
     */
    private var visibleItems: List<MarkerClusterItem> = emptyList()
    /**
     * The marker that is currently active. Markers are compared by markerPos, not by identity.
     */
    private var selectedMarkerItem: MarkerClusterItem? = null
    private var bottomHotelsAdapter: HttpHotelsHorizontalAdapter? = null
    /**
     * While true, onSnapPositionChange ignores one snap event. It is reset to false after every
     * snap event.
     */
    private var isClickFlag = false

    companion object {
        /**
         * Copies the bundle into a new Bundle before assigning it as the arguments. Clearing the
         * arguments later therefore leaves argumentsNeedForMapSearch intact.
         */
        fun newInstance(bundle: Bundle) = HotelsListMapFragment().apply {
            argumentsNeedForMapSearch = Bundle().also {
                it.putAll(bundle)
            }
            arguments = bundle
        }

        /**
         * Zoom level used when the camera focuses on a single marker.
         */
        private const val MAX_ZOOM_LEVEL = 16F
        /**
         * Passed to the clustering algorithm: items closer than this at the current zoom are
         * merged into one cluster marker.
         */
        private const val MAX_ZOOM_CLUSTER_DISTANCE = 45
        private const val KEY_MAP_SEARCH_ARGS = "KEY_MAP_SEARCH_ARGS"
        const val KEY_HOTEL_ID = "KEY_HOTEL_ID"
        const val KEY_FROM_DETAILS = "KEY_FROM_DETAILS"
        const val KEY_SEARCH_ID = "KEY_SEARCH_ID"
        const val KEY_SORTING_TYPE = "KEY_SORTING_TYPE"
        const val KEY_FILTER_RESULT_MODEL = "KEY_FILTER_RESULT_MODEL"
        const val KEY_FROM_HOTEL = "KEY_FROM_HOTEL"
        const val IS_NEED_RESEARCH = "IS_NEED_RESEARCH"
    }

    /**
     * Lazy because the ClusterManager needs a non-null map. It is first read in
     * setupClusterManager from onMapReady, after map is assigned. Marker and cluster taps are
     * routed to onClusterItemClick and onClusterClick.
     */
    private val clusterManager: ClusterManager<MarkerClusterItem> by lazy {
        ClusterManager<MarkerClusterItem>(requireContext(), map).apply {
            setOnClusterItemClickListener(::onClusterItemClick)
            setOnClusterClickListener(::onClusterClick)
            setAnimation(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance sets the copy directly. After recreation it is null and is taken from the
        // saved state, if any.
        if (argumentsNeedForMapSearch == null) {
            argumentsNeedForMapSearch = savedInstanceState?.getBundle(KEY_MAP_SEARCH_ARGS)
        }
        with(binding) {
            // Values from the arguments override the view model's state. A sort value that is not
            // a SortType falls back to CHIP, and the filter cast is unchecked for its generic
            // types.
            arguments?.let { args ->
                args.getString(KEY_SEARCH_ID)?.let {
                    viewModel.searchId = it
                }
                args.getSerializable(KEY_SORTING_TYPE)?.let {
                    viewModel.sortingType = it as? SortType ?: SortType.CHIP
                }
                args.getSerializable(KEY_FILTER_RESULT_MODEL)?.let {
                    viewModel.filterModel = it as Map<String, List<Any>>
                }
            }
            with(viewModel) {
                observe(failure, ::handleFailure)
                observe(hotelListLiveData, ::handelHotelList)
                observe(mapItemsLiveData, ::handleMapUpdate)
            }
            with(hotelsListingViewModel) {
                observe(
                    loadingStateLiveData,
                    ::handleLoadingState
                )
            }
            bottomSheetMap.rvTourMap.apply {
                layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                setHasFixedSize(false)
                isNestedScrollingEnabled = false
                itemAnimator = null
                // Three placeholder cards stay in place until handelHotelList installs a real
                // HttpHotelsHorizontalAdapter.
                adapter = SkeletonAdapter(SkeletonAdapter.SkeletonType.HOTEL_MAP_ITEM, 3)
                addItemDecoration(OffsetItemDecoration(context))
                // Calls onSnapPositionChange only after a scroll settles to idle, not on every
                // scrolled pixel.
                attachSnapHelperWithListener(
                    snapHelper,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    this@HotelsListMapFragment
                )
            }
            (childFragmentManager.findFragmentById(R.id.mapTours) as SupportMapFragment).getMapAsync(
                this@HotelsListMapFragment
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("kosua-http", "onResume >> ")
        // May start a reload when a research flag is set, or show the activity's loader while a
        // search is still running.
        reloadHotelsIfRequired()
        statisticsTool.screenViewEvent("Listing - Map", "HotelListMapFragment")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the copy, not the arguments, because the arguments may already have been cleared
        // by reloadHotelsIfRequired.
        argumentsNeedForMapSearch?.let { outState.putBundle(KEY_MAP_SEARCH_ARGS, it) }
    }

    internal fun handleMapUpdate(data: MarkerClusterWrapperForMapItem?) {
        Log.e("kosua-http-map", "handleMapUpdate >>> $map")
        // Updates that arrive before the map is ready are dropped. onMapReady starts its own load,
        // so the data arrives again later.
        if (map == null) return
        map?.setOnCameraIdleListener(clusterManager)
        // Removes the old items and markers, then re-clusters the now-empty set before the new
        // items are added.
        clusterManager.clearItems()
        map?.clear()
        clusterManager.cluster()
        data?.list?.forEach { item ->
            clusterManager.addItem(item)
        }
        // Each update installs a fresh renderer bound to the current map and cluster manager.
        clusterManager.renderer = getRenderer()
        // A null list keeps the previous visibleItems.
        data?.list?.let { list ->
            visibleItems = list
        }
        val activity = activity
        if (activity is HotelsListingActivity) {
            if (data != null && !data.list.isNullOrEmpty()) {
                activity.showMapOnLoaded()
            }
            // A null or empty list sets EMPTY_STATE, and any non-empty list sets FINISH_STATE.
            activity.setState(if (data?.list?.isNotEmpty() == true) Const.SearchState.FINISH_STATE else Const.SearchState.EMPTY_STATE)
        }
        // When an item is flagged active, the camera zooms onto it. The branch after the elvis
        // fits all markers instead and runs only when no item is active.
        data?.list?.firstOrNull { it.isActive }?.let { markerClusterItem ->
            selectedMarkerItem = markerClusterItem
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    markerClusterItem.position,
                    MAX_ZOOM_LEVEL
                )
            )
        } ?: data?.list?.let { list ->
            if (list.isNotEmpty()) {
                val builder = LatLngBounds.builder()
                list.forEach { markerModel ->
                    builder.include(markerModel.coordinates)
                }
                try {
                    // newLatLngBounds needs the map to have been laid out, so the animation waits
                    // for the map-loaded callback.
                    map?.setOnMapLoadedCallback {
                        // Skipped when the screen was opened from a hotel or from details, so the
                        // camera is not moved away from that hotel. Once the arguments are
                        // cleared, getBoolean returns false and this check passes.
                        if (!isFromHotel && arguments?.getBoolean(KEY_FROM_DETAILS) == false) {
                            map?.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    builder.build(),
                                    resources.getDimensionPixelSize(R.dimen.normal_50dp)
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    Log.e("kosua-http-map", "Exception!!!! >>> $e")
                }
            }
        }
        // When opened from a hotel or from details, the card for the passed hotel id is brought
        // into view and its marker activated. getInt returns 0 if the key is missing.
        if (isFromHotel || arguments?.getBoolean(KEY_FROM_DETAILS) == true) {
            arguments?.let { bundle ->
                val selectedHotelId = bundle.getInt("KEY_HOTEL_ID_INT")
                val selectedHotelPosition =
                    bottomHotelsAdapter?.getPositionByItemId(selectedHotelId)

                // Runs only while no marker is active and the adapter knows the hotel. The list is
                // scrolled only when the data is a hotel list.
                if (selectedMarkerItem == null && selectedHotelPosition != null) {
                    if (data?.isHotelList == true) {
                        binding.bottomSheetMap.rvTourMap.scrollToViewPosition(
                            selectedHotelPosition
                        )
                    }
                    onSnapPositionChange(selectedHotelPosition)
                }
            }
        }
    }

    /**
     * Covers the case where the fragment is shown again with show or hide, since onResume is not
     * called then.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("kosua-http", "onHiddenChanged >> $hidden")
        reloadHotelsIfRequired()
    }

    private fun reloadHotelsIfRequired() {
        with(binding) {
            val args = requireArguments()

            // Reloads only when the arguments request a research or the shared view model flags a
            // reload, and only while the fragment is visible.
            if ((args.getBoolean(IS_NEED_RESEARCH) || hotelsListingViewModel.isNeedReloadMapHotels) && !isHidden) {
                hotelsListingViewModel.searchDataState.value.let {
                    // Prefers the search id from the shared search state, then the one in the
                    // arguments. If both are null, the current id is kept.
                    val searchId =
                        (it.searchId) ?: args.getString(KEY_SEARCH_ID)
                    searchId?.let { viewModel.searchId = it }
                }
                if (args.getSerializable(KEY_SORTING_TYPE) == null) {
                    // The shared sort type is used only when the arguments do not carry one.
                    viewModel.sortingType = hotelsListingViewModel.sortType as? SortType ?: SortType.CHIP
                }
                (hotelsListingViewModel.filterLiveData.value).let {
                    Log.e("TAG", "reloadHotelsIfRequired: $it")
                    // When the filter changed, skeleton cards replace the list and the old adapter
                    // is emptied before the new load. The adapter swap is posted so it runs after
                    // the current layout pass.
                    if (viewModel.filterModel != it) {
                        Log.e("TAG", "old: ${viewModel.filterModel}")
                        viewModel.filterModel = it
                        bottomSheetMap.rvTourMap.post {
                            Log.e("TAG", "reloadHotelsIfRequired: dsdsddsdds")
                            bottomSheetMap.rvTourMap.adapter =
                                (SkeletonAdapter(SkeletonAdapter.SkeletonType.HOTEL_MAP_ITEM, 3))
                        }
                        bottomHotelsAdapter?.clearAllItems()
                    }
                }
                // Clearing stops IS_NEED_RESEARCH and the other keys from triggering again on the
                // next resume. Anything the map search still needs is read from
                // argumentsNeedForMapSearch.
                requireArguments().clear()

                // Without a map yet, the load is left to onMapReady, which the async request will
                // call.
                if (map != null) {
                    viewModel.loadHotels(isOrderHotelFlow)
                } else {
                    (childFragmentManager.findFragmentById(R.id.mapTours) as SupportMapFragment).getMapAsync(
                        this@HotelsListMapFragment
                    )
                }
            }
            Log.e("TAG", "reloadHotelsIfRequired: 2222222222222")
            // Shows the activity's map loader while the shared search has not finished and this
            // fragment is visible.
            hotelsListingViewModel.isHotelsLoadedLiveData.value?.let { isHotelsLoadedModel ->
                val activity = activity
                if (!isHotelsLoadedModel.isLoadingFinished) {
                    if (!isHidden && activity is HotelsListingActivity) {
                        activity.showMapLoader()
                    }
                }
            }

        }
    }

    /**
     * map!! holds because both callers run only after map is set: setupClusterManager and
     * handleMapUpdate past its null check.
     */
    private fun getRenderer() = MarkerClusterRenderer(
        requireContext(),
        map!!,
        clusterManager
    ).apply {
        setAnimation(false)
    }

    /**
     * Returns the default display's size in pixels as width to height.
     */
    private fun getScreenWidthAndHeight(): Pair<Int, Int> {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels to displayMetrics.heightPixels
    }

    /**
     * A view-based algorithm clusters only the items inside the visible region, so it is sized to
     * the screen.
     */
    private fun setupClusterManager(googleMap: GoogleMap) {
        val widthAndHeight = getScreenWidthAndHeight()
        val algorithm = NonHierarchicalViewBasedAlgorithm<MarkerClusterItem>(
            widthAndHeight.first,
            widthAndHeight.second
        )
        algorithm.maxDistanceBetweenClusteredItems = MAX_ZOOM_CLUSTER_DISTANCE
        val renderer = getRenderer()
        clusterManager.apply {
            this.algorithm = algorithm
            this.renderer = renderer
            setAnimation(false)
        }

        // The map forwards camera-idle events, which trigger re-clustering, and marker taps to the
        // cluster manager, which dispatches them to the click listeners.
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap.apply {
            this.uiSettings.isMapToolbarEnabled = false
            this.uiSettings.isCompassEnabled = false
        }
        setupClusterManager(googleMap)
        // Search parameters from the saved copy are also stored in the shared view model, so
        // handelOpenHotel and handelOpenTourList can read them later. The load runs even when they
        // are null.
        val tourSearchParamsModel = argumentsNeedForMapSearch?.getParcelable<TourSearchParamsModel>(
            "key_tour_search_params"
        )
        (tourSearchParamsModel)?.let {
            hotelsListingViewModel.searchParams = it
        }
        viewModel.loadHotels(isOrderHotelFlow, tourSearchParamsModel)
    }

    /**
     * Builds the hotel-details intent from the tapped card plus the shared filter, search params
     * and destination. It records a statistics event, then starts the activity.
     */
    internal fun handelOpenHotel(tourModel: HttpMapModel) {
        val openHotelIntent = Intent(requireActivity(), HotelInfoActivity::class.java)
        openHotelIntent.putExtra("http_hotel_id", tourModel.hotelId)
        openHotelIntent.putExtra("key_hotel_name", tourModel.hotel)
        openHotelIntent.putExtra("http_hotel_stars", tourModel.stars)
        openHotelIntent.putExtra("http_hotel_rating", tourModel.rating)
        openHotelIntent.putExtra(
            "KEY_HTTP_HOTEL_FROM_MAP_SEARCH_ID",
            viewModel.searchId
        )
        hotelsListingViewModel.filterLiveData.value?.let {
            openHotelIntent.putExtra(
                "http_hotel_filter_params",
                it as Serializable
            )
        }
        hotelsListingViewModel.searchParams?.let {
            openHotelIntent.putExtra(
                "http_hotel_search_params",
                it
            )
        }
        openHotelIntent.putExtra(
            "key_destination",
            hotelsListingViewModel.globalDestination
        )
        openHotelIntent.putExtra("is_http_data", true)
        openHotelIntent.putExtra("key_from_map", true)
        // Order-hotel flow events get a "_hotel" suffix. Otherwise the suffix is empty.
        val addToStatType =
            if (isOrderHotelFlow) "_hotel" else ""
        statisticsTool.selectHotelMap(
            tourModel.hotel,
            tourModel.price.value,
            hotelsListingViewModel.globalDestination?.countryModel?.name ?: "",
            tourModel.region,
            tourModel.stars.toString(),
            tourModel.rating?.toDouble() ?: 0.0,
            tourModel.rating?.toInt() ?: 0,
            tourModel.date,
            tourModel.nights,
            true,
            addToStatType,
        )
        startActivity(openHotelIntent)
    }

    /**
     * Opens the tour list for one hotel with a fresh TourSearchParamsModel. Destination and search
     * details come from the saved argument copy, and dates fall back to a computed window.
     */
    internal fun handelOpenTourList(tourModel: HttpMapModel) {
        val intent = TourListingActivity.getIntent(requireActivity())
        intent.putExtra("key_hotel_model", tourModel.hotel)

        val targetDate = dateTool.parseStringDate(tourModel.date)
        // minimumDateSting is the upper end of the range DateTool builds from today plus one day.
        val minimumDateSting = dateTool.getCurrentDateString().run {
            dateTool.getRangPlusDateSting(
                this,
                1,
                DateTool.DatePattern.YYYY_MM_DD_DASH
            )
        }.upper

        // If the tour date is after the minimum date and at least 2 days away from it, the window
        // runs from the tour date minus 2 days to the tour date plus 2 days. Otherwise it is
        // DateTool's 4-day range from the minimum date. Example: a tour 10 days after the minimum
        // date gives a window centred on that tour date.
        val dateRange: Range<String> =
            if (targetDate.after(dateTool.parseStringDate(minimumDateSting))) {
                dateTool.countDaysBetween(minimumDateSting, tourModel.date).let { daysDifference ->
                    if (daysDifference < 2) {
                        dateTool.getRangPlusDateSting(
                            minimumDateSting,
                            4,
                            DateTool.DatePattern.YYYY_MM_DD_DASH
                        )
                    } else {
                        Range(
                            dateTool.getRangeMinusDateSting(
                                tourModel.date,
                                minusDays = 2,
                                pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
                            ).lower,
                            dateTool.getRangPlusDateSting(
                                tourModel.date,
                                2,
                                DateTool.DatePattern.YYYY_MM_DD_DASH
                            ).upper
                        )
                    }
                }
            } else {
                dateTool.getRangPlusDateSting(
                    minimumDateSting,
                    4,
                    DateTool.DatePattern.YYYY_MM_DD_DASH
                )
            }
        val fromDate = dateRange.lower
        val toDate = dateRange.upper

        val tourSearchParamsModel =
            argumentsNeedForMapSearch?.getParcelable<TourSearchParamsModel>(
                "key_tour_search_params"
            )
        val destinationModel =
            argumentsNeedForMapSearch?.getParcelable<DestinationModel>("key_destination")
        val tourSearchParams =
            TourSearchParamsModel().apply {
                adultsAmount = tourModel.adults
                currency = appStorage.getCurrency()
                // Each id prefers the saved destination, then the saved search params, then 0.
                departCityId = destinationModel?.departCityModel?.id
                    ?: tourSearchParamsModel?.departCityId
                        ?: 0
                countryId = destinationModel?.countryModel?.id
                    ?: tourSearchParamsModel?.countryId
                        ?: 0
                // Dates from the shared view model's search params win over the computed window.
                dateFrom = hotelsListingViewModel.searchParams?.dateFrom ?: fromDate
                dateTo = hotelsListingViewModel.searchParams?.dateTo ?: toDate
                starsAmount = tourSearchParamsModel?.starsAmount
                childrenAges = tourSearchParamsModel?.childrenAges
                hotelsId = arrayListOf(tourModel.hotelId)
                hotelsName = arrayListOf(tourModel.hotel)
                meals = tourSearchParamsModel?.meals
                airLines = null
                nightsFrom = tourSearchParamsModel?.nightsFrom ?: 0
                nightsTo = tourSearchParamsModel?.nightsTo ?: 0
            }
        // Replaces the hotel-name string put under the same key earlier, because Intent extras
        // keep one value per key.
        intent.putExtra(
            "key_hotel_model",
            HotelShortModel(
                hotelClass = tourModel.stars.toString(),
                id = tourModel.hotelId,
                name = tourModel.hotel,
                photo = tourModel.photo ?: "",
                null,
                regionAndCountry = String.format(
                    "%s, %s",
                    destinationModel?.countryModel?.name,
                    destinationModel?.departCityModel?.name
                ),
                daysRange = destinationModel?.nightRange?.let {
                    Pair(
                        first = it.min,
                        second = it.max
                    )
                },
                dateRange = Pair(
                    first = tourSearchParamsModel?.dateFrom ?: fromDate,
                    second = tourSearchParamsModel?.dateTo ?: toDate
                ),
            )
        )
        intent.putExtra("key_tour_search_params", tourSearchParams)
        intent.putExtra("key_destination", destinationModel)
        // Started for a result with TourListingActivity.REQUEST_CODE.
        startActivityForResult(intent, TourListingActivity.REQUEST_CODE)
        statisticsTool.selectAnotherTours(tourModel.hotel)
    }

    internal fun handelHotelList(data: List<HttpMapModel>?) {
        // The adapter is rebuilt only when the shared search has finished, the data is non-empty
        // and the data differs from the list already shown.
        val isNeedUpdate = hotelsListingViewModel.loadingStateLiveData.value == Const.SearchState.FINISH_STATE &&
                !data.isNullOrEmpty() &&
                bottomHotelsAdapter?.list != data
        // Coming from details always rebuilds the adapter, and null data then gives an empty list.
        if (isNeedUpdate || arguments?.getBoolean(KEY_FROM_DETAILS) == true) {
            hideStub()
            val hotelsAdapter = HttpHotelsHorizontalAdapter(
                hotels = (data ?: emptyList()).toMutableList(),
                imageUrlProviderTool = imageUrlProviderTool,
                dateTool = dateTool,
                onOpenHotel = ::handelOpenHotel,
                onOpenTourList = ::handelOpenTourList,
                isOrderHotelFlow = isOrderHotelFlow,
                currencyTool = currencyTool
            )
            // Kept so handleMapUpdate can map a hotel id to a card position.
            bottomHotelsAdapter = hotelsAdapter
            binding.bottomSheetMap.rvTourMap.adapter = hotelsAdapter
        }
    }

    internal fun handleLoadingState(data: Int?) {
        Log.e("kosua-http", "handleLoadingState >> $data")
        // whenResumed defers the stub check until the fragment is resumed. The coroutine belongs
        // to lifecycleScope, so it is dropped when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.whenResumed {
                if (data == 200) hideStub()
            }
        }
    }

    private fun changeActiveMarker(markerModel: MarkerClusterItem?) {
        // Acts only when the marker position changes. The new marker's flag is set, the old one's
        // is cleared, and both are passed to updateMapList, with the first visible item standing
        // in when nothing was selected.
        if (markerModel?.markerPos != selectedMarkerItem?.markerPos) {
            map?.clear()
            markerModel?.isActive = true
            selectedMarkerItem?.isActive = false
            viewModel.updateMapList(markerModel, selectedMarkerItem ?: visibleItems.first())
            selectedMarkerItem = markerModel
            markerModel?.also { markerClusterItem ->
                markerClusterItem.position?.let { position ->
                    // Camera target is placed slightly south of the marker
                    val location = LatLng(
                        position.latitude - 0.003,
                        position.longitude
                    )
                    map?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, MAX_ZOOM_LEVEL))
                }
            }
        }
    }

    /**
     * Assumes a marker's markerPos equals its card's adapter position. The snapped card's marker
     * is activated and the sheet's half-expanded ratio is set to 0.5.
     */
    override fun onSnapPositionChange(position: Int) {
        if (!isClickFlag) {
            viewModel.mapItemsLiveData.value?.let { model ->
                val item = model.list?.firstOrNull { it.markerPos == position }
                BottomSheetBehavior.from(binding.bottomSheetMap.root).halfExpandedRatio = 0.5F
                changeActiveMarker(item)
            }
        }
        isClickFlag = false
    }

    /**
     * Zooms to fit every item in the cluster with 50 pixels of padding. Returning true consumes
     * the tap.
     */
    private fun onClusterClick(cluster: Cluster<MarkerClusterItem>): Boolean {
        val builder = LatLngBounds.builder()
        for (item in cluster.items) {
            builder.include(item.position)
        }
        val bounds = builder.build()
        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
        return true
    }

    /**
     * Activates the tapped marker, jumps the list to its card and expands the bottom sheet.
     * Returning true consumes the tap.
     */
    private fun onClusterItemClick(markerModel: MarkerClusterItem?): Boolean {
        with(binding) {
            markerModel?.let {
                changeActiveMarker(it)
                bottomSheetMap.rvTourMap.scrollToPosition(it.markerPos)

                // scrollToPosition does not snap, so after layout the snap helper's remaining
                // offset is scrolled by hand to centre the card.
                bottomSheetMap.rvTourMap.post {
                    val snapView = bottomSheetMap.rvTourMap.layoutManager?.findViewByPosition(
                        it.markerPos
                    )
                    if (snapView != null) {
                        val distance = snapHelper.calculateDistanceToFinalSnap(
                            bottomSheetMap.rvTourMap.layoutManager!!,
                            snapView
                        )

                        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                            bottomSheetMap.rvTourMap.scrollBy(distance[0], distance[1])
                        }
                    }
                }

                // Posted so the state change runs after the view has been laid out.
                bottomSheetMap.root.post {
                    BottomSheetBehavior.from(bottomSheetMap.root).state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return true
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        // The retry button closes the dialog and reloads without search params.
        showDialog(errorModel) {
            hideDialog()
            loadHotels()
        }
    }

    fun loadHotels() {
        viewModel.loadHotels(isOrderHotelFlow)
    }

    /**
     * Reports a screenshot only while the fragment is resumed and visible. The fragment's own
     * callback is passed instead of customDataCallback.
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                with(binding) {
                    if (isVisible)
                        statisticsTool.screenshotEvent("Listing - Map")
                }
            }
        }
    }

    private fun getHotelsListingViewModelInstance(): HotelsListingViewModel {
        // Koin resolves the view model from the activity's store. The parameters are used only
        // when that instance is first created.
        val hotelsListingViewModel: HotelsListingViewModel by activityViewModel {
            parametersOf(isOrderHotelFlow, null, FromWhichCase.FROM_UNDEFINED)
        }
        return hotelsListingViewModel
    }
}
