/*
 * Shows hot-search tours as clustered markers on a Google map, alongside a horizontal snapping
 * hotel list inside a bottom sheet. Launch arguments are copied into the activity-scoped view
 * model, whose failure, tour-list and map-item LiveData then drive the list adapter and the
 * cluster manager. Selection works both ways: when the list settles on a position, the marker with
 * that markerPos becomes active, and tapping a marker scrolls the list to it and expands the
 * sheet. onMapReady must store the map before setupClusterManager runs, because the lazy cluster
 * manager and every renderer read the map field. Tapping list entries opens hotel details or the
 * tour listing, passing adjusted search params and filters.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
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
import kz.dalbera.R
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentHotelListMapBinding
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.adapters.hotels.HotelsHorizontalAdapter
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.presentation.screens.hot_hotels_list.HotHotelsListActivity
import kz.dalbera.presentation.screens.hot_hotels_list.HotHotelsListViewModel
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

/**
 * Receives the map through OnMapReadyCallback, and is told through the snap listener whenever the
 * horizontal list comes to rest on an item.
 */
class HotHotelsListMapFragment :
    BaseAppFragment<FragmentHotelListMapBinding>(FragmentHotelListMapBinding::inflate),
    OnMapReadyCallback, SnapOnScrollListener.OnSnapPositionChangeListener {

    /**
     * Stays false until the first onResume. It is then passed to the adapter, to both launched
     * activities and to the statistics flow suffix.
     */
    private var isOrderHotelFlow: Boolean = false

    private val researchTourManager: ResearchTourManager by inject()
    /**
     * Holds the marker items most recently added to the cluster manager, so that the next map
     * update can remove exactly those before adding new ones.
     */
    private var visibleItems: List<MarkerClusterItem> = emptyList()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val dateTool: DateTool by inject()
    private val viewModel: HotHotelsListViewModel by activityViewModel()
    private val appStorage: HtKzAppPreferences by inject()

    private var map: GoogleMap? = null
    private var bottomHotelsAdapter: HotelsHorizontalAdapter? = null
    /**
     * Holds the active marker. changeActiveMarker compares markerPos against it so that
     * re-selecting the same item does nothing.
     */
    private var selectedMarkerItem: MarkerClusterItem? = null
    /**
     * The same helper snaps the list during scrolling and measures the leftover distance in
     * onClusterItemClick.
     */
    private val snapHelper = PagerSnapHelper()
    private val statisticsTool: StatisticsTool by inject()
    private val currencyTool: CurrencyTool by inject()

    private val parentActivity by lazy {
        requireActivity() as HotHotelsListActivity
    }
    /**
     * True whenever the key is present, whatever its value. It is read once. When true, the
     * fit-all camera move is skipped and handleMapUpdate focuses on the hotel from
     * KEY_HOTEL_ID_INT instead.
     */
    private val isFromHotel: Boolean by lazy {
        requireArguments().containsKey("key_from_hotel")
    }

    /**
     * Built on first access with whatever map is stored at that moment. Item and cluster clicks
     * route back to this fragment, and animation is off so markers do not animate when clusters
     * split or merge.
     */
    private val clusterManager: ClusterManager<MarkerClusterItem> by lazy {
        ClusterManager<MarkerClusterItem>(requireContext(), map).apply {
            setOnClusterItemClickListener { item -> onClusterItemClick(item) }
            setOnClusterClickListener(::onClusterClick)
            setAnimation(false)
        }
    }

    /**
     * Arguments reach the view model before the observers are attached, so any load that is
     * triggered uses them. A non-SortType sorting value falls back to CHIP. A missing
     * search-params or filter argument leaves the view model's existing value in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        arguments?.run {
            getSerializable("key_sorting_type")?.also {
                viewModel.sortType = it as? SortType ?: SortType.CHIP
            }
            getParcelable<TourSearchParamsModel>("key_tour_search_params")?.let {
                viewModel.searchParams = it
            }
            getParcelable<FilterResultModel>("key_filter_result_model")?.also {
                viewModel.filter = it
            }
        }

        viewModel.run {
            observe(failure, ::handleFailure)
            observe(tourListLiveData, ::handelHotelList)
            observe(mapItemsLiveData, ::handleMapUpdate)
        }

        // Shows three skeleton placeholders until handelHotelList installs the real adapter. With
        // NOTIFY_ON_SCROLL_STATE_IDLE, onSnapPositionChange fires once after each settle rather
        // than during a fling.
        binding.bottomSheetMap.rvTourMap.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            itemAnimator = null
            adapter =
                SkeletonAdapter(SkeletonAdapter.SkeletonType.HOTEL_MAP_ITEM, 3)
            addItemDecoration(OffsetItemDecoration(context))
            attachSnapHelperWithListener(
                snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this@HotHotelsListMapFragment
            )
        }

        (childFragmentManager.findFragmentById(R.id.mapTours) as SupportMapFragment).getMapAsync(
            this
        )
    }

    override fun onResume() {
        super.onResume()
        // This is read again on every resume.
        isOrderHotelFlow = requireArguments().getBoolean("KEY_ORDER_HOTEL_FLOW")
        // Runs on every resume, but only acts while IS_NEED_RESEARCH is true and the fragment is
        // visible.
        reloadHotelsIfRequired()

        statisticsTool.screenViewEvent(
            screenName = "Listing - Map",
            screenClass = "HotelListMapFragment",
        )
    }

    /**
     * Replaces the cluster contents with the new list. A null wrapper or list removes the old
     * markers, adds nothing and keeps visibleItems unchanged. The first item marked isActive
     * becomes selected and is zoomed to MAX_ZOOM_LEVEL. If no item is active, or the map is null
     * (the let then yields null), the bounds branch runs instead.
     */
    fun handleMapUpdate(itemList: MarkerClusterWrapperForMapItem?) {
        // Re-registers the cluster manager as the camera-idle listener, so clusters are recomputed
        // every time the camera stops.
        map?.setOnCameraIdleListener(clusterManager)
        clusterManager.removeItems(visibleItems)
        itemList?.list?.forEach { clusterManager.addItem(it) }

        itemList?.list?.let { visibleItems = it }

        // Zoom to the active marker; otherwise fit all markers once the map is loaded
        itemList?.list?.firstOrNull { it -> it.isActive }?.let { markerItem ->
            selectedMarkerItem = markerItem
            map?.also {
                it.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        markerItem.position,
                        MAX_ZOOM_LEVEL
                    )
                )
            }
        } ?: itemList?.list?.let { list ->
            if (list.isNotEmpty()) {
                // Collects each item's coordinates, so the resulting bounds enclose every marker
                // in the list.
                var latLngBuilder: LatLngBounds.Builder = LatLngBounds.Builder()
                list.forEach {
                    latLngBuilder.include(it.coordinates)
                }
                try {
                    // The bounds animation waits for the map-loaded callback, because
                    // newLatLngBounds with padding needs the map view to have been laid out.
                    map?.setOnMapLoadedCallback {
                        if (!isFromHotel) {
                            map?.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    latLngBuilder.build(),
                                    resources.getDimensionPixelSize(R.dimen.normal_50dp)
                                )
                            )
                        }
                    }
                } catch (exp: Exception) {

                }
            }
        }

        // getInt returns 0 when the key is absent. The list is scrolled only for a hotel list
        // wrapper, but onSnapPositionChange still runs to activate the marker at that position.
        if (isFromHotel) {
            arguments?.let {
                val id = it.getInt("KEY_HOTEL_ID_INT")
                val position = bottomHotelsAdapter?.getPositionByItemId(id)
                if (position != null) {
                    if (itemList != null && itemList.isHotelList) {
                        binding.bottomSheetMap.rvTourMap.scrollToViewPosition(position)
                    }
                    onSnapPositionChange(position)
                }
            }
        }
    }

    /**
     * Called both when the fragment is shown and when it is hidden. The isHidden check inside
     * reloadHotelsIfRequired means only showing it can reload.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        reloadHotelsIfRequired()
    }

    /**
     * Unlike onViewCreated, an absent search-params or filter argument here sets the view model
     * field to null. A missing or non-SortType sorting value resets the sort to CHIP.
     */
    private fun reloadHotelsIfRequired() {
        requireArguments().let { bundle ->
            if (bundle.getBoolean(IS_NEED_RESEARCH) && !isHidden) {
                (bundle.getSerializable("key_sorting_type") as? SortType)?.let {
                    viewModel.sortType = it
                } ?: run {
                    viewModel.sortType = SortType.CHIP
                }
                val searchParams =
                    bundle.getParcelable<TourSearchParamsModel>("key_tour_search_params")
                viewModel.searchParams = searchParams
                val filter = bundle.getParcelable<FilterResultModel>("key_filter_result_model")
                viewModel.filter = filter

                // Removing the flag makes this reload run once per IS_NEED_RESEARCH flag. The
                // other arguments stay for later onResume calls and isFromHotel.
                requireArguments().remove(IS_NEED_RESEARCH)

                // Loads only once a map exists. Otherwise it requests the map again, which leads
                // to onMapReady and cluster setup, without calling loadHotels on that path.
                if (map != null) {
                    viewModel.loadHotels()
                } else {
                    (childFragmentManager.findFragmentById(R.id.mapTours) as SupportMapFragment).getMapAsync(
                        this
                    )
                }
            }
        }
    }

    /**
     * Each call builds a fresh renderer, which requires the map to be set. changeActiveMarker
     * installs a new one after clearing the map so that markers redraw with their updated isActive
     * flags.
     */
    private fun getRenderer(): MarkerClusterRenderer {
        return MarkerClusterRenderer(requireContext(), map!!, clusterManager).apply {
            setAnimation(false)
        }
    }

    @Suppress("DEPRECATION")
    private fun getScreenWidthAndHeight(): Pair<Int, Int> {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val displayWidth = displayMetrics.widthPixels
        val displayHeight = displayMetrics.heightPixels
        return Pair(displayWidth, displayHeight)
    }

    /**
     * The view-based algorithm is sized to the display's pixel dimensions and groups items that
     * lie within MAX_ZOOM_CLUSTER_DISTANCE of each other.
     */
    private fun setupClusterManager(map: GoogleMap) {
        val screenSize = getScreenWidthAndHeight()

        val algorithm = NonHierarchicalViewBasedAlgorithm<MarkerClusterItem>(
            screenSize.first,
            screenSize.second
        ).apply {
            setMaxDistanceBetweenClusteredItems(MAX_ZOOM_CLUSTER_DISTANCE)
        }
        val markerRenderer = getRenderer()
        clusterManager.apply {
            setAlgorithm(algorithm)
            setRenderer(markerRenderer)
            setAnimation(false)
        }
        map.apply {
            // The map hands camera-idle and marker-click events to the cluster manager, which
            // dispatches them to onClusterClick or onClusterItemClick.
            setOnCameraIdleListener(clusterManager)
            setOnMarkerClickListener(clusterManager)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // Stored before setupClusterManager, since getRenderer and the lazy clusterManager both
        // read this field.
        this.map = map
        this.map?.apply {
            uiSettings.isMapToolbarEnabled = false
            uiSettings.isCompassEnabled = false
        }

        setupClusterManager(map)
    }

    fun handelOpenHotel(hotelModel: TourModel) {
        val intent = Intent(requireActivity(), HotelInfoActivity::class.java)
        intent.putExtra("hotel_data", hotelModel.hotelModel)
        intent.putExtra("hotel_location", hotelModel.countryModel)
        intent.putExtra("key_combined_type", hotelModel.tourType)
        intent.putExtra("KEY_ADULTS_AMOUNT_INT", hotelModel.touristAdult)
        intent.putExtra("KEY_CHILDREN_AMOUNT_LIST_INT", hotelModel.touristChild)
        intent.putExtra(
            "key_is_hot_search",
            arguments?.getBoolean("key_is_hot_search", false)
        )
        intent.putExtra("KEY_TOUR_ID_INT", hotelModel.id)
        intent.putExtra("key_tour_hash", hotelModel.hash)
        intent.putExtra("KEY_ORDER_HOTEL_FLOW", isOrderHotelFlow)

        // Like provideSearchParams, this adjusts a copy, so the view model's own object stays.
        val newSearchParams: TourSearchParamsModel? =
            viewModel.searchParams?.copy()?.apply {
                // adultsAmount keeps its previous value when the tour has none. Existing
                // childrenAges are kept. Otherwise the list is filled with zeros sized by
                // touristChild, so 2 children gives [0, 0] and null gives an empty list.
                adultsAmount = hotelModel.touristAdult ?: adultsAmount
                childrenAges =
                    childrenAges ?: IntArray(hotelModel.touristChild ?: 0).toList().toArrayList()
            }
        intent.putExtra("key_tour_search_params", newSearchParams)

        // mutableMapOf yields a LinkedHashMap, which implements Serializable, so the cast
        // succeeds.
        val filterMap = newFilterMixed()
        intent.putExtra("key_filter_result_model", filterMap as Serializable)

        startActivity(intent)

        // Adds the "_hotel" suffix in the order-hotel flow and is empty otherwise.
        val flow = if (isOrderHotelFlow) "_hotel" else ""

        // Each field falls back to an empty string or zero. For stars, hotelClass is preferred,
        // then starsNumber as text.
        statisticsTool.selectHotelMap(
            title = hotelModel.hotelModel?.name ?: "",
            price = hotelModel.price?.amount ?: 0.0,
            country = hotelModel.countryModel?.name ?: "",
            region = hotelModel.countryModel?.regionList?.firstOrNull()?.name ?: "",
            stars = hotelModel.hotelModel?.hotelClass
                ?: hotelModel.hotelModel?.starsNumber?.toString() ?: "",
            rating = hotelModel.hotelModel?.rating ?: 0.0,
            bookingCount = hotelModel.hotelModel?.bookingReviewsCount ?: 0,
            from = hotelModel.dateFromString ?: "",
            nights = hotelModel.nights ?: 0,
            isHot = true,
            flow = flow
        )
    }

    /**
     * Turns each non-empty filter set into a list under a fixed key. Null or empty sets are left
     * out, and a null filter gives an empty map. For example, a hotelClassSet with two entries and
     * an empty ratingSet give a single "stars" entry holding two values.
     */
    fun newFilterMixed(): Map<String, List<Any>> {
        val filter = viewModel.filter
        val map = mutableMapOf<String, List<Any>>()
        filter?.hotelClassSet?.also {
            if (it.isNotEmpty()) {
                map["stars"] = it.toList()
            }
        }
        filter?.ratingSet?.also {
            if (it.isNotEmpty()) {
                map["rating"] = it.toList()
            }
        }

        filter?.airlineCodeSet?.also {
            if (it.isNotEmpty()) {
                map["airlines"] = it.toList()
            }
        }
        filter?.seaLineSet?.also {
            if (it.isNotEmpty()) {
                map["seaLines"] = it.toList()
            }
        }

        filter?.childrenServicesSet?.also {
            if (it.isNotEmpty()) {
                map["childServices"] = it.toList()
            }
        }
        filter?.mealsIdSet?.also {
            if (it.isNotEmpty()) {
                map["mealIds"] = it.toList()
            }
        }

        filter?.servicesSet?.also {
            if (it.isNotEmpty()) {
                map["hotelServices"] = it.toList()
            }
        }
        filter?.nightsSet?.also { nights ->
            if (nights.isNotEmpty()) {
                map["nightsList"] = nights.toList()
            }
        }
        filter?.regionsIdSet?.also {
            if (it.isNotEmpty()) {
                map["regionsIds"] = it.toList()
            }
        }

        filter?.beachTypeSet?.also {
            if (it.isNotEmpty()) {
                map["beachTypes"] = it.toList()
            }
        }

        return map
    }

    /**
     * Unlike handelOpenHotel, adults default to 0 instead of keeping the old value, and
     * childrenAges is filled only when isNotNullOrZero passes for touristChild. The copy is also
     * narrowed to this one hotel's id and name, with combined set to the tour type.
     */
    private fun provideSearchParams(hotelModel: TourModel): TourSearchParamsModel? =
        viewModel.searchParams?.copy()?.apply {
            adultsAmount = hotelModel.touristAdult ?: 0
            if (hotelModel.touristChild.isNotNullOrZero()) {
                childrenAges =
                    childrenAges ?: IntArray(hotelModel.touristChild!!).toList().toArrayList()
            }
            hotelsId = arrayListOf(hotelModel.hotelId.toInt())
            hotelsName = arrayListOf(hotelModel.hotelModel?.name ?: "")
            combined = hotelModel.tourType
        }

    fun handelOpenTourList(tourModel: TourModel) {
        // Tour-search manager data is cleared before the listing activity starts.
        researchTourManager.clearData()

        val intent = TourListingActivity.getIntent(requireActivity()).apply {
            // The short hotel model is attached only when the tour has a hotel. regionAndCountry
            // puts the country name first and the first region's name second.
            tourModel.hotelModel?.let { hotel ->
                putExtra(
                    "key_hotel_model",
                    HotelShortModel(
                        hotelClass = hotel.hotelClass ?: hotel.starsNumber?.toString() ?: "",
                        id = hotel.hotelId.toInt(),
                        name = hotel.name ?: "",
                        photo = hotel.photo ?: "",
                        alias = hotel.alias,
                        regionAndCountry = String.format(
                            "%s, %s",
                            tourModel.countryModel?.name,
                            tourModel.countryModel?.regionList?.firstOrNull()?.name
                        ),
                        daysRange = hotel.daysRange,
                        dateRange = hotel.dateRange
                    )
                )
            }
            putExtra(
                "KEY_ORDER_HOTEL_FLOW",
                isOrderHotelFlow
            )
            putExtra(
                "KEY_HOTEL_ID_INT",
                tourModel.hotelId
            )
            putExtra(
                "key_filter_result_model",
                viewModel.filter
            )
            putExtra(
                "key_is_hot_search",
                arguments?.getBoolean("key_is_hot_search", false)
            )
            putExtra("key_tour_search_params", provideSearchParams(tourModel))
            putExtra("key_from_map", true)
        }
        startActivity(intent)
    }

    /**
     * A null list leaves the current adapter in place but still runs onFinishState. A non-null
     * list replaces the skeleton with a new adapter built from a mutable copy.
     */
    fun handelHotelList(tours: List<TourModel>?) {
        tours?.let {
            hideStub()
            bottomHotelsAdapter = HotelsHorizontalAdapter(
                it.toMutableList(),
                imageUrlProviderTool,
                dateTool,
                ::handelOpenHotel,
                ::handelOpenTourList,
                isOrderHotelFlow = isOrderHotelFlow,
                currencyTool = currencyTool
            )
            binding.bottomSheetMap.rvTourMap.adapter = bottomHotelsAdapter
            viewModel.loadHotels()
        }
        onFinishState()
    }

    /**
     * Marks loading as finished, then asks the activity to show the not-found state only while the
     * view exists and the tour list is null or empty.
     */
    private fun onFinishState() {
        viewModel.isLoadingFinished = true
        if (view != null) {
            if (viewModel.tourListLiveData.value.isNullOrEmpty()) {
                parentActivity.showHotelsNotFound()
            }
        }
    }

    /**
     * The retry action on the no-connection stub calls loadHotels again.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        val partNoConnectionBinding = PartNoConnectionBinding.bind(binding.partNoConnection.root)
        showStub(errorModel, partNoConnectionBinding, viewModel::loadHotels)
    }

    /**
     * Nothing happens when the markerPos values are equal, including null against null. Otherwise
     * it clears the map, swaps the isActive flags, passes the new and previous items to the view
     * model and installs a fresh renderer. The camera is centred 0.003 degrees of latitude south
     * of the marker, which places the marker above the screen centre.
     */
    private fun changeActiveMarker(markerModel: MarkerClusterItem?) {
        if (markerModel?.markerPos != selectedMarkerItem?.markerPos) {
            map?.clear()
            markerModel?.isActive = true
            selectedMarkerItem?.isActive = false
            viewModel.updateMapList(markerModel, selectedMarkerItem)
            selectedMarkerItem = markerModel
            clusterManager.renderer = getRenderer()
            selectedMarkerItem?.position?.also {
                map?.also { googleMap ->
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(it.latitude - 0.003, it.longitude),
                            MAX_ZOOM_LEVEL
                        )
                    )
                }
            }
        }
    }

    /**
     * While true, the next onSnapPositionChange skips marker activation. The flag is reset after
     * every call.
     */
    private var isClickFlag = false

    /**
     * Finds the marker whose markerPos equals the list position, so list indexes and markerPos
     * must match. It also sets the sheet's half-expanded ratio to 0.5 before activating that
     * marker.
     */
    override fun onSnapPositionChange(position: Int) {
        if (!isClickFlag) {
            viewModel.mapItemsLiveData.value?.let { items ->
                val model = items.list?.firstOrNull { item -> item.markerPos == position }
                BottomSheetBehavior.from(binding.bottomSheetMap.root).halfExpandedRatio = 0.5f
                changeActiveMarker(model)
            }
        }
        isClickFlag = false
    }

    /**
     * Fits the camera around every item in the cluster with 50 pixels of padding. Returning true
     * consumes the click so the map's default marker handling does not run.
     */
    private fun onClusterClick(cluster: Cluster<MarkerClusterItem>): Boolean {
        val builder = LatLngBounds.builder()
        for (item in cluster.items) {
            builder.include(item.position)
        }
        // Get the LatLngBounds
        val bounds = builder.build()

        map?.also {
            // Animate camera to the bounds
            it.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
        }

        return true
    }

    /**
     * scrollToPosition only brings the item into view. The posted block waits for layout, then
     * scrolls by any leftover snap distance so the item ends up snapped. The sheet is expanded
     * after layout, and returning true consumes the click.
     */
    private fun onClusterItemClick(clusterItem: MarkerClusterItem?): Boolean {
        with(binding.bottomSheetMap) {
            clusterItem?.let {
                changeActiveMarker(clusterItem)
                rvTourMap.scrollToPosition(it.markerPos)
                rvTourMap.post {
                    rvTourMap.layoutManager?.findViewByPosition(it.markerPos)?.let { view ->
                        snapHelper.calculateDistanceToFinalSnap(
                            rvTourMap.layoutManager!!, view
                        )?.let { arr ->
                            if (arr[0] != 0 || arr[1] != 0) {
                                rvTourMap.scrollBy(arr[0], arr[1])
                            }
                        }
                    }
                }
                root.post {
                    BottomSheetBehavior.from(root).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return true
    }

    companion object {
        /**
         * The bundle becomes the arguments. onResume and reloadHotelsIfRequired read them through
         * requireArguments, which throws when they are null.
         */
        fun newInstance(bundle: Bundle?): HotHotelsListMapFragment {
            val fragment = HotHotelsListMapFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 45 is the clustering distance given to the algorithm, and 16f is the zoom used for the
         * active marker.
         */
        private const val MAX_ZOOM_CLUSTER_DISTANCE = 45
        private const val MAX_ZOOM_LEVEL = 16f

        /**
         * A true value under this argument key triggers one reload on the next resume or unhide,
         * after which the key is removed.
         */
        const val IS_NEED_RESEARCH = "IS_NEED_RESEARCH"
    }
}
