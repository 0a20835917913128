/*
 * Hosts one of three child screens (tour search, hot tours, hotel search) in a container, switched
 * by a row of selector buttons, and shows a stories strip above the tour and hotel screens.
 * Selector taps go into a StateFlow whose collector calls handleSelectableButtonAction, which
 * swaps the child through changeRootFragment. The activity-scoped view model also pushes selector
 * states and result codes back in, and these become programmatic clicks or child swaps. Stories
 * are loaded for a depart-city id, reloaded when a TTL timer expires, and marked viewed from the
 * stories screen's result. Search parameters from the shared view model open either a single hotel
 * or the hotels listing and are then cleared.
 */
package kz.dalbera.presentation.screens.tour_search

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.assent.Permission
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.common.consts.Const
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.extension.launchRepeatWhenResumed
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ListingsSearchFiltersHelperTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.data.common.routing_data.HotelsListingRoutingData
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.routing_data.parcelable.MealDataParcel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentTourSearchBinding
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.feature.stories.presentation.contract.StoriesContract
import kz.dalbera.feature.stories.presentation.contract.StoriesContractData
import kz.dalbera.feature.stories.presentation.contract.StoriesResult
import kz.dalbera.feature.stories.presentation.tool.StoriesTtlHandler
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.adapters.MainScreenStoriesAdapter
import kz.dalbera.presentation.developer_mode.DeveloperModeTypes
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.tour_search.analytics.TourSearchAnalyticsLogger
import kz.dalbera.presentation.screens.tour_search.hot_tour_info.HotTourInfoFragment
import kz.dalbera.presentation.screens.tour_search.router.TourSearchRouter
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoFragment
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import kz.dalbera.utils.tools.PermissionTool
import kz.dalbera.utils.tools.SessionController
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.widgets.selector_view.SelectableButton
import kz.dalbera.R
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TourSearchFragment : BaseAppFragment<FragmentTourSearchBinding>(FragmentTourSearchBinding::inflate) {

    private companion object {
        const val IS_ALWAYS_OPEN_HOT_TOURS_LISTING_V2 = false
        const val SEARCH_MAIN_VIEW_EVENT = "Search - Main"
    }

    /**
     * Set in handleStories and read in onViewCreated. It lives on the fragment rather than the
     * view, so a view recreated after stories once arrived does not start another load.
     */
    private var isStoriesLoaded = false

    private val viewModel: TourSearchViewModel by viewModel()
    private val localeTool: LocaleTool by inject()
    /**
     * Lazy, so it is first resolved while attached. It throws ClassCastException if the host
     * activity is of any other type.
     */
    private val mainActivity by lazy { this@TourSearchFragment.requireActivity() as MainActivity }
    /**
     * Activity-scoped, so its state outlives this fragment's view and is shared with other
     * fragments of the same activity.
     */
    private val globalSearchViewModel: TourSearchGlobalViewModel by activityViewModel()
    private val statisticsTool: StatisticsTool by inject()
    private val tourSearchAnalyticsLogger: TourSearchAnalyticsLogger by inject()
    private val preferences: HtKzAppPreferences by inject()
    private val permissionTool = PermissionTool(this)
    private val tourInfoViewModel by activityViewModel<TourInfoViewModel>()

    val firebaseHelper: FirebaseRequestHelper by inject()
    private val dateTool: DateTool by inject()
    private val router: TourSearchRouter by inject()
    private val listingsSearchFiltersHelperTool: ListingsSearchFiltersHelperTool by inject()

    private val storiesTtlHandler: StoriesTtlHandler by inject()

    /**
     * Lazy because it needs a context, so it must not be touched before the fragment is attached.
     * Taps forward the adapter position and item to onHotelStoryClick.
     */
    private val storiesAdapter by lazy {
        MainScreenStoriesAdapter(this.requireContext()) { pos, item ->
            onHotelStoryClick(pos, item!!)
        }
    }

    /**
     * A Deferred started on first access in the fragment's (not the view's) lifecycleScope. The
     * flag is fetched once and every later await returns the same cached result for the fragment's
     * lifetime.
     */
    private val isUseHotToursListingV2 by lazy {
        lifecycleScope.async(dispatchers.io) {
            firebaseHelper.isUseHotToursListingV2()
        }
    }

    /**
     * Starts as null, which the collector filters out. StateFlow drops a value equal to the
     * current one, so re-emitting an equal button does not run the handler again.
     */
    val _selectorButtonState = MutableStateFlow<SelectableButton?>(null)
    val selectorButtonState: StateFlow<SelectableButton?> = _selectorButtonState.asStateFlow()

    /**
     * The child fragments are created once and reused on every switch, so each swap reattaches the
     * same instance rather than a fresh one.
     */
    private val hotTourInfoFragment: HotTourInfoFragment by lazy {
        HotTourInfoFragment()
    }
    private val tourInfoFragment: TourInfoFragment by lazy {
        TourInfoFragment()
    }
    private val hotelSearchFragment: HotelSearchFragment by lazy {
        HotelSearchFragment()
    }

    /**
     * Reads and writes go straight to preferences with no caching in this fragment.
     */
    private var recommendationStoriesLastViewed: String
        get() = preferences.getRecommendationStoriesLastViewed()
        set(value) {
            preferences.setRecommendationStoriesLastViewed(value)
        }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when the resource
     * id is not found.
     */
    private fun getStatusBarHeight(): Int {
        var statusBarHeight = 0
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    /**
     * The margin is overwritten, not added to, so repeated calls do not accumulate. For example, a
     * dimension of 45 px and a 72 px status bar give a top margin of 117 px. The view's layout
     * params must be MarginLayoutParams or the cast throws.
     */
    private fun setTopMargin(view: View) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val marginInDp = view.resources?.getDimension(R.dimen.normal_15dp)?.toInt()
        layoutParams.topMargin = (marginInDp ?: 0) + getStatusBarHeight()
        view.layoutParams = layoutParams
    }

    /**
     * All three collectors are tied to the view lifecycle and restart when it re-enters the given
     * state. collectLatest cancels an unfinished handler when a newer value arrives.
     */
    override fun subscribeToObservables() {
        with(viewLifecycleOwner) {
            launchRepeatWhenResumed {
                // Collected only while resumed, so selector changes are applied to the buttons
                // only while the screen is in front.
                globalSearchViewModel.clickSelectorState.collectLatest {
                    handleStateTourSearch(it)
                }
            }
            launchRepeatWhenCreated {
                selectorButtonState
                    .filterNotNull()
                    .collectLatest {
                        handleSelectableButtonAction(it)
                    }
            }
            launchRepeatWhenCreated {
                viewModel.recommendationStories.collectLatest {
                    handleStories(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isStoriesLoaded) getStories()
        logUnlimited("---TourSearchFragment->onViewCreated->")
        // Starts the hot tours listing check in advance
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
            isUseHotToursListingV2.await()
        }
        binding.apply {
            setTopMargin(selectorTourSearchButton)
            with(viewModel) {
                // checkTokensData runs only while the loading LiveData has never received a value.
                // A view recreated after data has arrived skips the token check.
                failure(failure, ::handleFailure)
                observe(isDataLoadingLiveData, ::handleDataLoading)
                if (isDataLoadingLiveData.value == null) {
                    checkTokensData()
                }
                // A language change forces a reload. handleDataLoading later resets the flag so
                // the reload happens once.
                if (localeTool.isLanguageJustChanged) {
                    loadMainData()
                }
            }
            // On a destination switch, stories are reloaded for the new depart city when the
            // current child supports them and hidden otherwise. Main data is reloaded in both
            // cases.
            tourInfoViewModel.switchedDestinationViewModel.observe(viewLifecycleOwner) { destinationModel ->
                if (!isStoryForRootFragmentAvailable()) {
                    binding.stories.root.gone()
                } else {
                    getStories()
                }
                viewModel.loadMainData()
            }
            // On first creation the container usually has no child yet, so no tag matches and the
            // selector stays visible. When a tour or hotel child is already present, the stories
            // strip takes the selector's place if the adapter holds items.
            if (isStoryForRootFragmentAvailable()) {
                stories.rvStories.adapter = storiesAdapter
                if (storiesAdapter.itemCount > 0) stories.root.visible() else stories.root.gone()
                selectorTourSearchButton.gone()
                setTopMargin(binding.stories.root)
            } else {
                selectorTourSearchButton.visible()
            }

            with(globalSearchViewModel) {
                failure(failure, ::handleFailure)
                observe(searchParamsLiveData, ::processSearchParams)
                observe(updateStateLiveDate, ::handleResultAction)
            }

            // Decoded through drawableToBitmap, which also copes with drawables that have no
            // intrinsic size.
            ivTourSearchBackground.setImageBitmap(
                ContextCompat.getDrawable(requireContext(), R.drawable.tour_search_background)
                    ?.drawableToBitmap()
            )

            // The emission runs on the default dispatcher. handleSelectableButtonAction switches
            // back to main before touching views.
            selectorTourSearchButton.setOnSelectedListener { selectedButton ->
                this@TourSearchFragment.viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
                    _selectorButtonState.emit(selectedButton)
                }
            }
        }

        setupDeveloperMode()

        // Runs only on Android 13 and above and only while the preference flag is unset. The flag
        // is set only on the denial path, where the explanatory dialog is shown once. When the
        // callback reports success, the flag stays unset and the check repeats on later view
        // creations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !preferences.isNotificationPermissionShow()) {
            permissionTool.Checker().checkPermission(listOf(
                Permission.POST_NOTIFICATIONS,
                Permission.READ_MEDIA_IMAGES
            )) {
                if (it.not() && !isPushNotificationPermissionAllowAccess()) {
                    preferences.setNotificationPermissionShow()
                    showDialogBeforeSystemAppDetailsPage(
                        idRef = R.string.permission_notification_start_string
                    )
                }
            }
        }
    }

    /**
     * Awaits the cached listing flag on the main dispatcher. When the flag is true, a separate
     * feature is opened, and after 500 ms the shared selector state is reset to match the child
     * still shown. Any other tag, including none, leaves that state unchanged. When the flag is
     * false, the hot tours child is shown in place, with the selector instead of stories.
     */
    private fun handleOpenHotToursAction() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            val isUseHotToursListingV2 = isUseHotToursListingV2.await()
            statisticsTool.logEventShowRecommendation(isUseHotToursListingV2)
            if (isUseHotToursListingV2) {
                router.openHotToursListingV2Feature(requireActivity())
                delay(500)
                when (getCurrentRootFragmentTag()) {
                    "TourInfoFragmentTag" -> {
                        globalSearchViewModel.setStateClickSelectorTourSearchButtonState(Const.SelectedTourSearchState.STATE_SELECTED_TOUR_SEARCH)
                    }
                    "HotelSearchFragmentTag" -> {
                        globalSearchViewModel.setStateClickSelectorTourSearchButtonState(Const.SelectedTourSearchState.STATE_SELECTED_HOTEL_SEARCH)
                    }
                }
            } else {
                binding.apply {
                    stories.root.gone()
                    selectorTourSearchButton.visible()
                    globalSearchViewModel.setStateClickSelectorTourSearchButtonState(Const.SelectedTourSearchState.STATE_SELECTED_HOT_TOUR_SEARCH)
                    btnTourHotTour.setSelect()
                    changeRootFragment(hotTourInfoFragment, "HotTourInfoFragmentTag")
                }
            }
        }
    }

    /**
     * Any button other than the find and hot tour buttons is treated as hotel search. Each branch
     * skips the switch when that child is already current, so repeated selections do not start
     * another transaction.
     */
    suspend fun handleSelectableButtonAction(selectableButton: SelectableButton) {
        withContext(dispatchers.main) {
            val currentFragmentTag = getCurrentRootFragmentTag()
            when (selectableButton.id) {
                binding.btnTourFind.id -> {
                    if (currentFragmentTag != "TourInfoFragmentTag") {
                        setTourInfoFragment()
                    }
                }
                binding.btnTourHotTour.id -> {
                    if (currentFragmentTag != "HotTourInfoFragmentTag") {
                        handleOpenHotToursAction()
                    }
                }
                else -> {
                    if (currentFragmentTag != "HotelSearchFragmentTag") {
                        setHotelInfoFragment()
                    }
                }
            }
        }
    }

    /**
     * Only reached on the Android 13+ path in onViewCreated, where the POST_NOTIFICATIONS
     * permission exists.
     */
    private fun isPushNotificationPermissionAllowAccess(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Items are always stored, an empty list for null, even when the strip is hidden, so a later
     * switch to a tour or hotel child can show them. On expiry the TTL timer calls getStories,
     * which loads again through the view model and returns here.
     */
    suspend fun handleStories(storiesResult: List<HotelStoryModel>?) {
        logUnlimited("---TourSearchFragment->handleStories->")
        isStoriesLoaded = true
        binding.stories.apply {
            if (isStoryForRootFragmentAvailable() && storiesResult != null && storiesResult.isNotEmpty()) {
                setTopMargin(root)
                root.visible()
                pbStories.gone()
                rvStories.visible()
            }
            else {
                root.gone()
            }
        }
        storiesAdapter.setItems(storiesResult ?: listOf())
        binding.stories.rvStories.adapter = storiesAdapter
        mainActivity.onStartScreenDataLoaded()
        storiesTtlHandler.startTtlTimer(
            this@TourSearchFragment,
            storiesResult,
            null,
            onTimerExpired = { getStories() }
        )
    }

    /**
     * Maps a shared state to a programmatic click on the matching button. Null or unknown states
     * are ignored.
     */
    fun handleStateTourSearch(state: Int?) {
        when (state) {
            Const.SelectedTourSearchState.STATE_SELECTED_TOUR_SEARCH -> {
                binding.selectorTourSearchButton.hardClick(binding.btnTourFind)
            }
            Const.SelectedTourSearchState.STATE_SELECTED_HOT_TOUR_SEARCH -> {
                binding.selectorTourSearchButton.hardClick(binding.btnTourHotTour)
            }
            Const.SelectedTourSearchState.STATE_SELECTED_HOTEL_SEARCH -> {
                binding.selectorTourSearchButton.hardClick(binding.btnHotels)
            }
        }
    }

    private fun setupDeveloperMode() {
        with(binding) {
        }
    }

    /**
     * The counter is owned by the caller through an IntRef. Clicks one to five only increment it,
     * and the sixth opens the hosts developer screen and resets it to 0.
     */
    private fun onDeveloperModeClick(clickCounter: Ref.IntRef, thisOwner: TourSearchFragment, view: View) {
        clickCounter.element++
        if (clickCounter.element >= 6) {
            clickCounter.element = 0
            thisOwner.startDeveloperScreen(DeveloperModeTypes.TYPE_HOSTS)
        }
    }

    /**
     * The margin is reapplied on every resume, and a screen-view event is logged with this class's
     * name string.
     */
    override fun onResume() {
        super.onResume()
        setTopMargin(binding.selectorTourSearchButton)
        statisticsTool.screenViewEvent(
            SEARCH_MAIN_VIEW_EVENT,
            TourSearchFragment::class.toString()
        )
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is. Any other drawable is drawn into a new
     * ARGB_8888 bitmap of its intrinsic size. Drawables without an intrinsic size report -1 (for
     * example, colour drawables), so they fall back to a 1×1 bitmap. setBounds changes the
     * drawable's own bounds as a side effect.
     */
    private fun Drawable.drawableToBitmap(): Bitmap {
        if (this is BitmapDrawable && this.bitmap != null) {
            return this.bitmap
        }
        val bitmap: Bitmap =
            if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(
                    intrinsicWidth,
                    intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            }
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }

    /**
     * Retry calls checkTokensData again. The last lambda switches the status bar to light mode
     * while the stub is shown.
     */
    private fun showErrorPart(errorModel: ErrorModel) {
        showStub(
            errorModel,
            PartNoConnectionBinding.bind(binding.partNoConnection.root),
            viewModel::checkTokensData,
            {
                requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            })
    }

    /**
     * Restores the fullscreen layout flags without the light status bar flag that showErrorPart
     * set.
     */
    private fun hideErrorPart() {
        hideStub()
        requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    /**
     * The stub appears only before any loading result has been posted. After data has loaded,
     * connection errors do not replace the screen.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        if (viewModel.isDataLoadingLiveData.value == null) {
            showErrorPart(errorModel)
        }
    }

    /**
     * Null parameters are ignored. Any non-empty hotel id list drops the region and star filters.
     * Exactly one id, as in [123], opens that hotel directly and returns. Two or more ids, as in
     * [1, 2], go to the listing with those filters cleared. Parameters are cleared on both paths
     * so they are not processed twice.
     */
    fun processSearchParams(searchParams: TourSearchParamsModel?) {
        searchParams?.let {
            SessionController.isFirstSearch = false
            if (it.hotelsId != null && it.hotelsId!!.isNotEmpty()) {
                it.filterParams?.regions = null
                it.filterParams?.stars = null
            }
            it.hotelsId?.takeIf { it.size == 1 }?.firstOrNull()?.toLong()?.let { hotelId ->
                val mealsList = it.meals?.map { mealId ->
                    MealDataParcel(mealId.toString(), null, null)
                }
                val fromWhichCase = if (globalSearchViewModel.isOrderHotelFlow) FromWhichCase.FROM_MAIN_SEARCH_HOTELS else FromWhichCase.FROM_MAIN_SEARCH_TOURS
                router.openHotelInfoFeature(
                    requireActivity(),
                    HotelInfoRoutingData(
                        fromWhichCase,
                        false,
                        false,
                        globalSearchViewModel.isOrderHotelFlow,
                        hotelId,
                        null,
                        null,
                        null,
                        it.adultsAmount,
                        it.childrenAges?.size,
                        globalSearchViewModel.hotelFlowSelectedDates?.first,
                        globalSearchViewModel.hotelFlowSelectedDates?.second,
                        null,
                        mealsList,
                        globalSearchViewModel.hotelNightsCount,
                        null,
                        null
                    )
                )
                globalSearchViewModel.clearSearchParamsData()
                return
            }
            // The filter map is built off the main thread. The parameters object is captured by
            // the coroutine before clearSearchParamsData runs on the next line.
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
                val listingsSearchFilterModel = listingsSearchFiltersHelperTool.getMapOfListingSearchFilter(
                    hotelStars = it.filterParams?.stars,
                    mealIds = globalSearchViewModel.globalMealsList?.map { mealModel -> mealModel.mealId },
                    regionIds = it.filterParams?.regions,
                )
                val routingData = HotelsListingRoutingData(
                    fromWhichCase = if (globalSearchViewModel.isOrderHotelFlow) FromWhichCase.FROM_MAIN_SEARCH_HOTELS else FromWhichCase.FROM_MAIN_SEARCH_TOURS,
                    isOrderHotelFlow = globalSearchViewModel.isOrderHotelFlow,
                    selectedFilters = listingsSearchFilterModel,
                    selectedSearchParams = it,
                    selectedDestinationModel = globalSearchViewModel.globalDestination,
                    selectedMeals = globalSearchViewModel.globalMealsList
                )
                router.openHotelsListingFeature(requireActivity(), routingData)
            }
            globalSearchViewModel.clearSearchParamsData()
        }
    }

    /**
     * Falls back to today's date when the stored value is blank, including whitespace-only.
     */
    private fun getNextViewDate(): String {
        return recommendationStoriesLastViewed.run { if (this.isBlank()) dateTool.getCurrentDateString() else this }
    }

    /**
     * Any non-null value counts as loaded and is mirrored to the shared view model as a boolean.
     * Once data has loaded, a data URI on the activity intent opens the hotel screen and the error
     * stub is hidden. The activity is notified on every call, loaded or not.
     */
    fun handleDataLoading(data: Any?) {
        globalSearchViewModel.isDataLoadingLiveData.value = data != null
        localeTool.isLanguageJustChanged = false
        if (data != null) {
            mainActivity.intent.data?.let {
                mainActivity.openHotelActivity(it)
            }
            hideErrorPart()
        }
        val departId = globalSearchViewModel.globalDestination?.departCityModel?.id
        logUnlimited("===TourSearchFragment->handleDataLoading->1 = $departId")
        // A depart city id of 0 is treated as absent.
        val searchParamsDataDepartCityId = globalSearchViewModel.searchParamsData.departCityId.takeIf { it != 0 }
        logUnlimited("===TourSearchFragment->handleDataLoading->2 = $searchParamsDataDepartCityId")
        mainActivity.onStartScreenDataLoaded()
    }

    /**
     * Shows the strip with its spinner and hides the list until handleStories replaces them.
     */
    protected fun showStoryProgress() {
        logUnlimited("===TourSearchFragment->showStoryProgress->")
        binding.stories.apply {
            pbStories.visible()
            rvStories.gone()
            root.visible()
        }

    }

    /**
     * The depart city comes from the selected destination, then from the search parameters unless
     * that id is 0, and otherwise defaults to 1. For example, no destination and a stored id of 0
     * load stories for city 1.
     */
    private fun getStories() {
        logUnlimited("===TourSearchFragment->getStories->")
        showStoryProgress()
        viewModel.loadStories(globalSearchViewModel.globalDestination?.departCityModel?.id ?: globalSearchViewModel.searchParamsData.departCityId.takeIf { it != 0 } ?: 1)
    }

    /**
     * Registered as a field initialiser, which satisfies the rule that activity-result launchers
     * are registered before the fragment is created. SetResult marks every returned id as viewed,
     * while MapResult maps each story id to the last clip index reached.
     */
    private val storiesLauncher = registerForActivityResult(StoriesContract()) { result ->
        with(binding) {
            result?.let {
                when (it) {
                    is StoriesResult.SetResult -> {
                        storiesAdapter.addShowingStories(it.data)
                        viewModel.viewedRecommendationStories.addAll(it.data)
                    }
                    is StoriesResult.MapResult -> {
                        // A story counts as viewed once its last clip was reached
                        for (key in it.data.keys) {
                            val storyId = key.toInt()
                            val adapterItems = viewModel.recommendationStories.replayCache.firstOrNull()
                            val adapterItem = adapterItems?.firstOrNull { item -> item.id == storyId }
                            val pagerIndex = it.data[storyId] ?: 0
                            // With 4 clips, index 3 passes (3 ≥ 3) and index 2 does not. A story
                            // missing from the cache defaults to one clip, so any index counts as
                            // viewed.
                            if (pagerIndex >= (adapterItem?.clips?.size ?: 1).minus(1)) {
                                storiesAdapter.addShowingStories(setOf(storyId))
                                viewModel.viewedRecommendationStories.addAll(setOf(storyId))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Analytics tag the story "auto" when its first clip's overlay carries a hotel id. The stories
     * screen receives the shared list when it is non-empty, otherwise the latest recommendation
     * list, otherwise an empty list.
     */
    fun onHotelStoryClick(storyPosition: Int, hotelStoryModel: HotelStoryModel) {
        logUnlimited("---TourSearchFragment->onHotelStoryClick->")
        with(binding) {
            val fromWhichCase = if (globalSearchViewModel.isOrderHotelFlow) FromWhichCase.FROM_MAIN_SEARCH_HOTELS else FromWhichCase.FROM_MAIN_SEARCH_TOURS
            tourSearchAnalyticsLogger.storiesClickOnMain(
                categoryName = hotelStoryModel.name,
                storyType = if (hotelStoryModel.clips.firstOrNull()?.overlay?.overlayData?.hotelId != null) "auto" else "default",
                storyId = hotelStoryModel.id,
                fromWhichCase = fromWhichCase.value
            )
            storiesLauncher.launch(
                StoriesContractData(
                    stories = globalSearchViewModel.getStories().takeIf { it.isNotEmpty() } ?: viewModel.recommendationStories.replayCache.firstOrNull() ?: listOf(),
                    clickedStoryPosition = storyPosition,
                    storiesId = hotelStoryModel.id,
                    fromWhichCase = fromWhichCase.value
                )
            )
        }
    }

    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {}

    /**
     * Maps result codes from the tour info screen to a child switch or to the hot tours flow. Any
     * other code, or null, is ignored.
     */
    fun handleResultAction(resultCodeLiveData: Int?) {
        when(resultCodeLiveData) {
            TourInfoFragment.TOUR_INFO_REQUEST -> setTourInfoFragment()
            TourInfoFragment.HOTEL_INFO_REQUEST -> setHotelInfoFragment()
            TourInfoFragment.HOT_HOTEL_INFO_REQUEST -> {
                logUnlimited("---TourSearchFragment->handleResultAction->HOT_HOTEL_INFO_REQUEST")
                handleOpenHotToursAction()
            }
        }
    }

    /**
     * The selector is hidden in both branches. With items, the strip appears after 400 ms, but
     * only if the view still exists by then.
     */
    private fun proceedStoriesBlockOnFragmentChange() {
        with(binding) {
            stories.rvStories.adapter = storiesAdapter
            if (storiesAdapter.itemCount > 0) stories.root.postDelayed({
                if (isViewNotNull()) {
                    setTopMargin(stories.root)
                    selectorTourSearchButton.gone()
                    stories.root.visible()
                }
            }, 400)
            else {
                stories.root.gone()
                selectorTourSearchButton.gone()
            }
        }
    }

    /**
     * The button is selected and the shared state is set before the swap. The stories block is
     * handled after the swap, once the new child is current.
     */
    private fun setTourInfoFragment() = with(binding) {
        btnTourFind.setSelect()
        globalSearchViewModel.setStateClickSelectorTourSearchButtonState(Const.SelectedTourSearchState.STATE_SELECTED_TOUR_SEARCH)
        changeRootFragment(tourInfoFragment, "TourInfoFragmentTag")
        proceedStoriesBlockOnFragmentChange()
    }

    /**
     * Same order as setTourInfoFragment, with a hotel-search statistics event logged first.
     */
    private fun setHotelInfoFragment() = with(binding) {
        statisticsTool.hotelSearchSection()
        globalSearchViewModel.setStateClickSelectorTourSearchButtonState(Const.SelectedTourSearchState.STATE_SELECTED_HOTEL_SEARCH)
        btnHotels.setSelect()
        changeRootFragment(hotelSearchFragment, "HotelSearchFragmentTag")
        proceedStoriesBlockOnFragmentChange()
    }

    /**
     * commitNowAllowingStateLoss runs the transaction synchronously, so a tag read right
     * afterwards sees the new child. It also does not throw when called after state has been
     * saved.
     */
    private fun changeRootFragment(fragment: Fragment, tag: String) {
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
            .replace(R.id.fragmentContainer, fragment, tag)
            .commitNowAllowingStateLoss()
    }

    private fun getCurrentRootFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.fragmentContainer)
    }

    private fun getCurrentRootFragmentTag(): String? {
        return getCurrentRootFragment()?.tag
    }

    /**
     * True only for the tour or hotel child. The hot tours child or an empty container gives
     * false.
     */
    private fun isStoryForRootFragmentAvailable(): Boolean {
        val currentRootFragmentTag = getCurrentRootFragmentTag()
        return currentRootFragmentTag == "TourInfoFragmentTag" || currentRootFragmentTag == "HotelSearchFragmentTag"
    }

    /**
     * The callback is bound to this fragment's lifecycle. From any child other than tour info,
     * including none, back returns to tour info. From tour info, it finishes the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (getCurrentRootFragmentTag() != "TourInfoFragmentTag") {
                setTourInfoFragment()
            } else {
                requireActivity().finish()
            }
        }
    }

}
