/*
 * Shows the results of a tour search (or a hotel-only search) as a list, drives the loading
 * skeleton and the timed progress bar, and routes the user to the filter, date, tourist,
 * price-calendar, credit and order screens. onViewCreated first runs checkArguments, which puts
 * the search parameters from the arguments into TourListingLoadingViewModel. It then decides
 * isOrderHotelFlow, builds TourListAdapter and starts a search through updateList. Results arrive
 * through toursListDataState into handleToursData and initRecycler, which swap the skeleton
 * adapter for tourListAdapter. Each screen that returns a result in onActivityResult changes
 * loadingViewModel.searchParams or the filter map and then starts a new search, so the view
 * model's searchParams is the single state every label and request reads.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.enums.getFromWhichCaseByValue
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.CustomJobTimer
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.parseJsonError
import kz.dalbera.core.extention.setTextSizeWithTextDependent
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.model.config.CreditBank
import kz.dalbera.data.network.model.order.tour.TouristModel
import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentToursListingBinding
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity
import kz.dalbera.feature.tours_listing.presentation.analytics.ToursListingAnalyticsLogger
import kz.dalbera.feature.tours_listing.presentation.analytics.ToursListingAnalyticsLogger.PriceCalendarButtonPosition
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter
import kz.dalbera.feature.tours_listing.presentation.price_calendar.PriceCalendarDialogFragment
import kz.dalbera.feature.tours_listing.presentation.util.ToursListingOnFirstSearchWithResultDoneHandler
import kz.dalbera.feature.tours_listing.presentation.viewmodel.TourListingLoadingViewModel
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.dialogs.TwoActionBottomDialog
import kz.dalbera.presentation.dialogs.credit.CreditBottomDialog
import kz.dalbera.presentation.dialogs.help_tutorial.TourListNewOnBoardingDialog
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.RangeModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.filter.FilterPriceModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.flight.AirlinesModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.HttpTourModel
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.filters.http_filters.FilterActivity
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.presentation.screens.tour_creation.fragments.tourists.TouristsFragment
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import kz.dalbera.service.notification.NotificationSettingsContract
import kz.dalbera.utils.isFilterEmpty
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onViewSingleClick
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.widgets.TopSnackBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TourListingFragment : BaseAppFragment<FragmentToursListingBinding>(FragmentToursListingBinding::inflate) {

    /**
     * Step count for the bottom progress bar. startProgressTimer resets it to 0, and each timer
     * tick increments it and passes the new value to setProgress.
     */
    private var progressCounter = 0
    /**
     * Created in onViewCreated before any callback, observer or updateFiltersValue call that
     * touches it; reading it earlier throws UninitializedPropertyAccessException. It replaces the
     * SkeletonAdapter on the RecyclerView only once initRecycler receives a non-empty list.
     */
    private lateinit var  tourListAdapter: TourListAdapter
    /**
     * Built lazily on the first startProgressTimer call and reused for every later search. Ticks
     * move the bar one step. The timer is stopped when the first search with results is done and
     * again in onDestroyView.
     */
    internal val jobTimer by lazy {
        CustomJobTimer(
            onTick = {
                logUnlimited("===TourListingFragment->jobTimer->onTick")
                binding.elementBottomOptionsBar.progress.setProgress(++progressCounter, true)
            }, onFinish = {
                if (loadingViewModel.toursListDataState.value.isNullOrEmpty().not() && isResumed) {
                    logUnlimited("===TourListingFragment->jobTimer->onFinish")
                    hideProgressBar()
                }
            }
        )
    }
    private val loadingViewModel by viewModel<TourListingLoadingViewModel>()
    private val statisticsTool by inject<StatisticsTool>()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val preferences by inject<HtKzAppPreferences>()
    private val firebaseRequestHelper: FirebaseRequestHelper by inject()
    private val dateTool: DateTool by inject()
    private val dateToolV2: DateToolV2 by inject()
    /**
     * The cast assumes the host is TourListingActivity; under any other activity the first access
     * throws ClassCastException.
     */
    private val parentActivity by lazy { requireActivity() as TourListingActivity }
    /**
     * Parsed once from the KEY_FROM_WHICH_CASE_VALUE argument string. It falls back to
     * FROM_UNDEFINED when the argument is absent or the lookup gives null. Its value is forwarded
     * to analytics, the view model and every screen opened from here.
     */
    private val fromWhichCase by lazy {
        arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")?.getFromWhichCaseByValue() ?: FromWhichCase.FROM_UNDEFINED
    }
    /**
     * Gate that lets openTourPreview start OrderActivity only once per visit. onResume sets it to
     * true and openTourPreview clears it after launching, so a second tap before returning opens
     * nothing.
     */
    private var isTourPreviewOpen = false
    private var isNeedToShowTutorials = true
    private val mealModelList = ArrayList<MealModel>()
    private val airlineModelList = ArrayList<AirlinesModel>()
    /**
     * Filled in checkArguments from key_is_hot_search. When it is true, the hotel model's date and
     * night ranges replace those in the incoming search params.
     */
    private var isHotSearch: Boolean = false
    /**
     * Keeps the last price calendar opened by openPriceCalendarDialog. The screenshot handler
     * reads its visibility to choose the reported screen name.
     */
    var priceDialog: PriceCalendarDialogFragment? = null
    private var filterAvailablePrice: FilterPriceModel? = null
    /**
     * Set after the tourists screen returns a change. initRecycler reads it to disable btnFilter2
     * when the new search finds nothing, or to re-enable it when the search finds tours. It is
     * cleared only in the non-empty case.
     */
    private var isHumansCountChanged: Boolean = false
    /**
     * Seconds added to the configured main search time when sizing the progress timer; see
     * startProgressTimer.
     */
    private val additionalSearchTime = 5
    /**
     * Computed in onViewCreated after checkArguments. It is true when the depart city id equals
     * EMPTY_DEPART_CITY_ID or when KEY_ORDER_HOTEL_FLOW is set. It switches the dates action to
     * the range calendar, turns off split rooms and price caching, and changes analytics screen
     * names.
     */
    private var isOrderHotelFlow = false
    /**
     * Read from preferences once per fragment instance. It decides whether the date controls open
     * the price calendar and how the adapter's banner looks.
     */
    private val isCalendarType by lazy { preferences.getIsPriceTableCalendarType() }
    private val firebaseHelper: FirebaseRequestHelper by inject()
    private val toursListingAnalyticsLogger: ToursListingAnalyticsLogger by inject()
    private val toursListingOnFirstSearchWithResultDoneHandler: ToursListingOnFirstSearchWithResultDoneHandler by inject()

    /**
     * Both collectors follow the view lifecycle. collectLatest cancels a handler that is still
     * running when a newer value arrives, so only the latest tour list is applied.
     */
    override fun subscribeToObservables() {
        with(viewLifecycleOwner) {
            launchRepeatWhenCreated {
                loadingViewModel.toursListDataState.collectLatest {
                    handleToursData(it)
                }
            }
            launchRepeatWhenCreated {
                // The first search that returns results stops the progress timer, so onFinish does
                // not fire for that search.
                loadingViewModel.isFirstSearchWithResultDoneState.collectLatest { isDone ->
                    if (isDone == true) {
                        jobTimer.stop()
                    }
                }
            }
        }
    }

    /**
     * Built once and reused. It is shown instead of any navigation whenever isTourBecomeOld
     * reports that the stored search end time has passed, and its top button reruns the whole
     * search.
     */
    private val refreshToursDialog by lazy {
        TwoActionBottomDialog.build(
            title = getString(R.string.found_tours_may_be_out_of_date),
            description = getString(R.string.refresh_the_page_to_view_current_tours),
            textTopButton = getString(R.string.update_string),
        ).apply {
            onTopButtonClick = {
                logUnlimited("===TourListingFragment->refreshToursDialog->updateList1")
                updateList()
            }
        }
    }

    private companion object {
        /**
         * A search whose departCityId equals this value is treated as the hotel flow in
         * onViewCreated.
         */
        const val EMPTY_DEPART_CITY_ID = -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logUnlimited("---TourListingFragment->onViewCreated->")
        with(binding) {
            // Binds the bottom options bar's spring animation to the same trigger flow that
            // setupOnBoarding waits on.
            loadingViewModel.viewSpringAnimationTriggeredController.init(
                view = elementBottomOptionsBar,
                triggerFlow = loadingViewModel.isFirstSearchWithResultDoneTrigger,
            )
            // Must run first: it fills searchParams and hotelData, which the isOrderHotelFlow
            // check, initHotel and updateList read below.
            checkArguments()
            // For example, params with departCityId -1 give the hotel flow even when
            // KEY_ORDER_HOTEL_FLOW is missing or false.
            isOrderHotelFlow = loadingViewModel.searchParams?.departCityId == EMPTY_DEPART_CITY_ID ||
                    arguments?.getBoolean("KEY_ORDER_HOTEL_FLOW") == true
            tourListAdapter = TourListAdapter(
                items = ArrayList(),
                dateTool = dateTool,
                imageUrlProviderTool = imageUrlProviderTool,
                isEmployee = preferences.getUserIsEmployee(),
                isHotelFlow = isOrderHotelFlow,
            )
            tourListAdapter.bannerTypeCalendar = isCalendarType
            // Stale results show the refresh prompt instead of opening a tour. Otherwise the
            // tour's first airline code, if any, goes to the order screen.
            tourListAdapter.onTourClick = { tourWithMeal, daysAndNight, nights, rooms ->
                if (isTourBecomeOld()) {
                    refreshToursDialog.show(childFragmentManager)
                } else {
                    openTourPreview(
                        tourWithMeal,
                        daysAndNight,
                        nights,
                        tourWithMeal.tour.airlines?.firstOrNull()?.code,
                        rooms
                    )
                }
            }
            tourListAdapter.onAddToHunter = { tour, onAuthorized ->
                onHunterAdd(tour, onAuthorized)
            }
            tourListAdapter.onRemoveFromHunter = ::onHunterRemove
            // Banner actions are chosen by string type; any type other than the two listed does
            // nothing. The skeleton adapter uses the same mapping.
            tourListAdapter.onBannerClick = { type ->
                when (type) {
                    "DAY_AND_NIGHT" -> startDatesAction()
                    "TOURIST_COUNT" -> startTouristsAction()
                }
            }
            tourListAdapter.onCreditClick = { tour, selectedCredit ->
                showCreditDialog(tour, selectedCredit)
            }
            // requireArguments throws IllegalStateException if the fragment was created without an
            // arguments bundle.
            loadingViewModel.listingSearchId = requireArguments().getString("LISTING_SEARCH_ID")
            with(loadingViewModel) {
                failure(failure, ::handleFailure)
                observe(updateStateLiveData, ::updateFiltersValue)
                observe(researchTourManager.researchLiveData, ::handleResearchAction)
                observe(onFinishSearchLiveData, ::onFinishSearch)
            }

            // On API 33 and above the typed getParcelable overload is used. Older versions read an
            // untyped Parcelable and cast it safely, so a value of the wrong type becomes null. A
            // null result falls back to an empty FilterResultModel.
            val selectedFilter = if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable("key_filter_result_model", FilterResultModel::class.java)
            } else {
                arguments?.getParcelable<Parcelable>("key_filter_result_model") as? FilterResultModel
            }
            loadingViewModel.setSelectedFilter(
                selectedFilter ?: FilterResultModel()
            )
            loadingViewModel.fromWhichCase = fromWhichCase.value

            // hotelData is filled by checkArguments only when search params were passed, so
            // without them the hotel header stays unset.
            loadingViewModel.hotelData?.let { hotel ->
                initHotel(hotel)
            }
            if (isOrderHotelFlow) {
                // setPadding takes pixels, so the top padding is 10 px, not 10 dp.
                rvToursList.setPadding(rvToursList.paddingLeft, 10, rvToursList.paddingRight, rvToursList.paddingBottom)
                tvNotFound.text = getString(R.string.not_found_any_variant)
            }
            // The first search starts only when checkArguments or an earlier state left search
            // params in the view model. Without them the screen keeps only the skeleton shown
            // below.
            if (loadingViewModel.searchParams != null) {
                logUnlimited("===TourListingFragment->onViewCreated->updateList2")
                updateList()
            }
            // Both the button and its label check btnFilter2.isEnabled. This is the flag
            // initRecycler clears after a tourist-count change returns no tours, so both taps are
            // ignored in that case.
            elementBottomOptionsBar.btnFilter2.onViewSingleClick {
                if (elementBottomOptionsBar.btnFilter2.isEnabled) {
                    onFilterButtonClick(it)
                }
            }
            elementBottomOptionsBar.tvFilterTourList.onViewSingleClick {
                if (elementBottomOptionsBar.btnFilter2.isEnabled) {
                    onFilterButtonClick(it)
                }
            }
            // The calendar label has no enabled check here; onFilterButtonClick decides between
            // the range calendar and the price calendar.
            elementBottomOptionsBar.tvCalendarTourList.onViewSingleClick {
                onFilterButtonClick(it)
            }
            btnDateAndNight.onSingleClick { startDatesAction() }

            headerItem.tvDateAndNight.onSingleClick {
                startDatesAction()
            }
            headerItem.btnTouristsCount.onSingleClick {
                startTouristsAction()
            }

            logUnlimited("===TourListingFragment->onViewCreated->showSkeletonWhileLoading1")
            // When updateList has just run, this call shows the skeleton again and restarts the
            // progress timer from zero.
            showSkeletonWhileLoading()
            // Each emission of a non-empty banner list adds one randomly picked banner to the
            // adapter.
            observe(loadingViewModel.bannersLiveData) {
                if (!it.isNullOrEmpty()) {
                    tourListAdapter.addBanner(it.random())
                }
            }
            loadingViewModel.loadBanners(isOrderHotelFlow)
            // The filter dot is shown only when a filter map exists and isFilterEmpty reports it
            // as non-empty. checkArguments and the filter result handler apply the same rule.
            if (loadingViewModel.filterLiveData.value != null && loadingViewModel.filterLiveData.value!!.isFilterEmpty()
                    .not()
            ) {
                elementBottomOptionsBar.filterIndicator2.visible()
            } else {
                elementBottomOptionsBar.filterIndicator2.invisible()
            }
            checkToolbar()
            // Split-room mode in the adapter needs both the search flag and a non-hotel flow; a
            // missing flag counts as false.
            tourListAdapter.isSplitRoomEnabled = (loadingViewModel.searchParams?.isSplitRoom
                ?: false) && !isOrderHotelFlow
            // Fills the header date and tourist texts and makes sure the adapter has its
            // BannerFilterItem header at position 0.
            updateFiltersValue(true)
            // The comparison with false also skips caching when searchParams is null, not only
            // when rooms are split.
            if (isOrderHotelFlow.not() && loadingViewModel.searchParams?.isSplitRoom == false) {
                loadingViewModel.startCalendarPricesCaching()
            }
            if (loadingViewModel.searchParams?.isSplitRoom == true && isOrderHotelFlow.not()) {
                setEnabledSplit(true)
            }
            setupOnBoarding()
        }
    }

    /**
     * Waits on the main dispatcher for the handler's decision, which is tied to the first search
     * with results and the A/B data state. If onboarding is due, the progress UI is hidden and the
     * dialog is placed 40dp-dimension below the list's top edge. Closing that dialog opens the
     * price calendar as auto-opened; otherwise the calendar opens on its own only when the handler
     * asks for it. Both paths still pass through openPriceCalendarDialog's split-room and
     * connectivity checks.
     */
    private fun setupOnBoarding() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            val toursListingOnFirstSearchWithResultDoneParams =
                toursListingOnFirstSearchWithResultDoneHandler.init(
                    lifecycleOwner = this@TourListingFragment,
                    triggerFlow = loadingViewModel.isFirstSearchWithResultDoneTrigger,
                    adDataState = loadingViewModel.abDataState,
                    fromWhichCase = fromWhichCase,
                    isOrderHotelFlow = isOrderHotelFlow,
                    isSplitRooms = loadingViewModel.searchParams?.isSplitRoom ?: false,
                ).await()
            if (toursListingOnFirstSearchWithResultDoneParams.isShowOnBoarding) {
                hideProgressBar()
                val offsetTop = binding.rvToursList.top + resources.getDimension(R.dimen.normal_40dp).toInt()
                TourListNewOnBoardingDialog.show(
                    childFragmentManager,
                    offsetTop,
                    isCalendarType
                ).onDismissCallback {
                    openPriceCalendarDialog(true)
                }
            } else {
                if (toursListingOnFirstSearchWithResultDoneParams.isShowPriceCalendar) {
                    openPriceCalendarDialog(true)
                }
            }
        }
    }

    private fun isTourBecomeOld(): Boolean {
        // -1 means no end time is stored, which counts as not outdated. For example, with end 1000
        // and now 1500 the result is true; with end -1 it is false at any time.
        return preferences.getTourSearchLastTimeEnd() < dateToolV2.getCurrentTimeInMillis() && preferences.getTourSearchLastTimeEnd() != -1L
    }

    /**
     * When regions were selected, they are written into the destination's country model. The
     * activity title falls back to the plain title, or to the hotel name, only when the depart
     * city name, destination country name and destination model arguments are all absent.
     */
    private fun checkToolbar() {
        val departCityName = arguments?.getString("KEY_DEPART_CITY_NAME_STRING")
        val destinationCountryName = arguments?.getString("KEY_DESTINATION_COUNTRY_NAME_STRING")
        val destinationModel = arguments?.getParcelable<DestinationModel>("key_destination")
        val destinationRegionList = arguments?.getParcelableArrayList<RegionModel>("KEY_SELECTED_REGIONS") ?: ArrayList()
        val hasHotelLocation = arguments?.getParcelable<CountryModel>("hotel_location") != null
        if (destinationRegionList.isNotEmpty() && destinationModel != null) {
            destinationModel.countryModel?.regionList = destinationRegionList
        }
        if (destinationCountryName == null && departCityName == null && destinationModel == null) {
            parentActivity.setTitleWithoutPrice()
            arguments?.getParcelable<HotelShortModel>("key_hotel_model")?.let {
                if (it.name != null) {
                    parentActivity.setTitleText(it.name!!)
                }
            }
        }
    }

    /**
     * The dialog opens for the tour's price with the currently chosen bank. Its callback writes
     * the user's new choice back into that tour's row through the adapter.
     */
    fun showCreditDialog(tour: TourListAdapter.HttpTour, selectedCredit: CreditBank) {
        CreditBottomDialog.open(
            selectedCredit = selectedCredit,
            tourPrice = tour.tour.price.value,
            fragmentManager = childFragmentManager,
            isOrderHotelFlow = isOrderHotelFlow,
        ) {
            tourListAdapter.updateCreditInfo(it, tour)
        }
    }

    /**
     * Defaults to the top filter button. A disabled button is drawn at half opacity, so the user
     * can see it is inactive.
     */
    private fun setFiltersEnabled(value: Boolean, btn: View = binding.btnFilter) {
        btn.isEnabled = value
        btn.alpha = if (value) 1.0f else 0.5f
    }

    /**
     * Observer of onFinishSearchLiveData; null or false leaves the loading UI as it is.
     */
    fun onFinishSearch(isFinish: Boolean?) {
        if (isFinish == true) {
            hideProgressBar()
        }
    }

    /**
     * Passes the current search id, the tour type, the hotel-flow flag and, when present, the
     * current filter map. The result comes back under FilterActivity.REQUEST_CODE in
     * onActivityResult.
     */
    private fun openFilter() {
        val intent = Intent(parentActivity, FilterActivity::class.java)
        intent.putExtra("ID_RESEARCH", loadingViewModel.currentIdSearch)
        intent.putExtra("KEY_FROM_TOUR", true)
        intent.putExtra("TYPE_RESEARCH", FilterActivity.TYPE_TOUR)
        intent.putExtra("IS_HOTEL", isOrderHotelFlow)
        if (loadingViewModel.filterLiveData.value != null) {
            intent.putExtra("key_filter_result_model", loadingViewModel.filterLiveData.value as Serializable)
        }
        statisticsTool.tlMainClickFilters()
        startActivityForResult(intent, FilterActivity.REQUEST_CODE)
    }

    /**
     * Without a key_tour_search_params argument the whole block returns early, so the filter map,
     * hot-search flag and hotel fields in the view model are left untouched.
     */
    private fun checkArguments() = with(binding) {
        val searchParamsModel =
            arguments?.getParcelable<TourSearchParamsModel>("key_tour_search_params") ?: return@with
        val hotelModel =
            arguments?.getParcelable<HotelShortModel>("key_hotel_model")
        val filterModel =
            arguments?.getParcelable<FilterResultModel>("key_filter_result_model")

        if (arguments?.containsKey("key_filters") == true) {
            val filtersList =
                arguments?.getSerializable("key_filters") as Map<String, List<Any>>
            val filtersMap = filtersList.toMutableMap()
            // Keeps only the airlines and mealIds entries. For example, {airlines, stars, mealIds}
            // becomes {airlines, mealIds}. Removing from the keys view removes the entries from
            // the mutable map.
            filtersMap.keys.removeIf { it !in listOf("airlines", "mealIds") }
            loadingViewModel.filterLiveData.value = filtersMap
        }
        isHotSearch = arguments?.getBoolean("key_is_hot_search", false) ?: false

        // Params from the arguments replace the view model's only when it has none yet or when the
        // screen was opened from the hunter, so params changed by later actions are not
        // overwritten.
        if (loadingViewModel.searchParams == null || requireArguments().getBoolean("KEY_FROM_HUNTER")) {
            searchParamsModel.meals = arguments?.getIntegerArrayList("key_meals_id_list")

            // Overwrites whatever search type the argument carried with a fixed value.
            searchParamsModel.searchType = 3

            // For a hot search, each range from the hotel model replaces the matching value. A
            // missing range keeps the value already in the params.
            if (isHotSearch) {
                searchParamsModel.dateFrom = hotelModel?.dateRange?.first ?: searchParamsModel.dateFrom
                searchParamsModel.dateTo = hotelModel?.dateRange?.second ?: searchParamsModel.dateTo
                searchParamsModel.nightsFrom = hotelModel?.daysRange?.first ?: searchParamsModel.nightsFrom
                searchParamsModel.nightsTo = hotelModel?.daysRange?.second ?: searchParamsModel.nightsTo
            }

            if (filterModel != null) {
                if (filterModel.nightsSet.isNotEmpty()) {
                    // The night range becomes the smallest and largest selected night counts. For
                    // example, a set {7, 10, 14} gives nightsFrom 7 and nightsTo 14.
                    searchParamsModel.nightsFrom = filterModel.nightsSet.minOrNull() ?: if (isHotSearch && hotelModel != null) hotelModel.daysRange?.first ?: searchParamsModel.nightsFrom else searchParamsModel.nightsFrom
                    searchParamsModel.nightsTo = filterModel.nightsSet.maxOrNull() ?: if (isHotSearch && hotelModel != null) hotelModel.daysRange?.second ?: searchParamsModel.nightsTo else searchParamsModel.nightsTo
                }
                if (filterModel.airlineCodeSet.isNotEmpty()) {
                    searchParamsModel.airLines = filterModel.airlineCodeSet.toList().toArrayList()
                }
                if (filterModel.mealsIdSet.isNotEmpty()) {
                    // Meal ids arrive as strings; entries that do not parse as Int are dropped.
                    // For example, {"1", "x", "3"} gives [1, 3].
                    searchParamsModel.meals =
                        filterModel.mealsIdSet
                            .map { it.toIntOrNull() }
                            .mapNotNull { it }
                            .toArrayList()
                }
                // The filter's values are now carried by nights, airlines and meals, so the
                // separate filter params are cleared.
                searchParamsModel.filterParams = null
            }
            loadingViewModel.searchParams = searchParamsModel
        }
        if (loadingViewModel.filterLiveData.value != null && loadingViewModel.filterLiveData.value!!.isFilterEmpty()
                .not()
        ) {
            elementBottomOptionsBar.filterIndicator2.visible()
        } else {
            elementBottomOptionsBar.filterIndicator2.invisible()
        }

        loadingViewModel.hotelData = hotelModel
        // Without a hotel model, the id becomes 0 and the name an empty string.
        loadingViewModel.hotelId = hotelModel?.id ?: 0
        loadingViewModel.hotelName = hotelModel?.name ?: ""
    }

    /**
     * Observer of the research manager; only true starts a full refresh through updateList.
     */
    fun handleResearchAction(isNeedResearch: Boolean?) {
        if (isNeedResearch == true) {
            logUnlimited("===TourListingFragment->handleResearchAction->updateList3")
            updateList()
        }
    }

    /**
     * Reopens the order-screen gate and reports a screen view. The tour flow and the hotel flow
     * use different screen names, and only the tour flow adds hotel id and title. If the search
     * end time has passed while the screen was away, the refresh prompt appears at once.
     */
    override fun onResume() {
        super.onResume()
        isTourPreviewOpen = true
        if (isOrderHotelFlow.not()) {
            val from = fromWhichCase.value
            statisticsTool.screenViewEvent(
                screenName = "Tours listing",
                screenClass = "TourListingFragment",
                fromWhichCase = from,
                bundle = bundleOf(
                    "hotel_id" to loadingViewModel.hotelId,
                    "hotel_title" to loadingViewModel.hotelData?.name
                )
            )
        } else {
            statisticsTool.screenViewEvent(
                screenName = "htl_Tours Listing",
                screenClass = "TourListingFragment",
                fromWhichCase = fromWhichCase.value
            )
        }
        if (isTourBecomeOld()) refreshToursDialog.show(childFragmentManager)
    }

    /**
     * NoDataError switches to the empty-state view. A server error whose message parses as a JSON
     * error becomes a dialog that keeps the error code. Every other case, including an unparseable
     * server message, goes to the base class handling.
     */
    override fun handleFailure(it: Failure?) {
        with(binding) {
            when (it) {
                is Failure.NoDataError -> {
                    rvToursList.gone()
                    llnNoDataAvailableToursListing.visible()
                }

                is Failure.ServerErrorWithDescription -> {
                    val errorDescription = it.message?.parseJsonError()
                    if (errorDescription != null) {
                        onServerError(
                            ErrorModel(
                                imageID = R.drawable.ic_alert_error,
                                title = getString(R.string.no_panic_string),
                                text = errorDescription,
                                actionText = getString(R.string.close_string),
                                errorCode = it.code
                            )
                        )
                    } else {
                        super.handleFailure(it)
                    }
                }

                else -> super.handleFailure(it)
            }
        }
    }

    override fun onServerError(errorModel: ErrorModel) {
        showDialog(errorModel) {
            hideDialog()
        }
    }

    /**
     * Hides the list and shows the no-connection stub. Its retry asks the view model to reload,
     * shows the skeleton with a fresh timer, shows the list again and removes the stub.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        with(binding) {
            rvToursList.invisible()
            showStub(
                errorModel = errorModel,
                viewGroup = PartNoConnectionBinding.bind(partNoConnection.root),
                callback = {
                    loadingViewModel.updateState(isOrderHotelFlow)
                    logUnlimited("===TourListingFragment->onConnectionError->showSkeletonWhileLoading2")
                    showSkeletonWhileLoading()
                    rvToursList.visible()
                    hideStub()
                },
            )
        }
    }

    /**
     * A null hotel leaves the header untouched.
     */
    private fun initHotel(hotel: HotelShortModel?) = with(binding.partHotelTitle) {
        if (hotel == null) return@with
        try {
            // A numeric class such as "4" becomes 4 stars on the rating bar. A value that toFloat
            // cannot parse throws, and the raw text is shown in place of the bar.
            val stars = hotel.hotelClass.toFloat()
            rbHotelRating.rating = stars
        } catch (e: Exception) {
            rbHotelRating.gone()
            tvRatingText.visible()
            tvRatingText.text = hotel.hotelClass
        }
        flClickHotelZoneTitle.onSingleClick {
            initHotelClick(hotel)
        }

        parentActivity.setTitleText(title = hotel.name)
        tvHotelTitle.text = hotel.name
        tvDestination.text = hotel.regionAndCountry
        Glide.with(this@TourListingFragment)
            .load(imageUrlProviderTool.getHotelPhotoSmall(hotel.photo))
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.place_holder_hotel_small)
            .into(ivHotelPreview)
        // Refreshes the header texts again now that the hotel header is filled.
        updateFiltersValue(true)
    }

    private fun initHotelClick(
        model: HotelShortModel
    ) {
        // Opens the hotel page when there is a non-zero id or a non-blank alias; with neither the
        // tap does nothing.
        if (model.id.isNotNullOrZero().not()
            && model.alias.isNullOrBlank()
        ) return
        HotelInfoActivity.openPreview(
            activity = requireActivity(),
            hotelId = model.id,
            hotelAlias = model.alias,
            isCombined = model.isCombine,
            tourId = loadingViewModel.toursListDataState.value?.firstOrNull()?.id,
            tourHash = loadingViewModel.toursListDataState.value?.firstOrNull()?.hash,
            bundle = bundleOf("KEY_FROM_WHICH_CASE_VALUE" to fromWhichCase.value),
        )
    }

    /**
     * Called from the timer, the onboarding coroutine, the search-finish observer and the preview
     * path. The null-view check keeps it from touching the binding after the view is gone. It
     * swaps the animated card for the static bottom bar, removes the header click blocker and lets
     * the adapter's filter banner take taps again.
     */
    private fun hideProgressBar() = with(binding) {
        if (view == null) return@with

        shimmerSkeletonLoading.stopShimmer()
        shimmerSkeletonLoading.hideShimmer()
        elementBottomOptionsBar.flAnimCardTourList.gone()
        elementBottomOptionsBar.llCardTourList.visible()
        viewUnClickHeader.gone()

        tourListAdapter.isFilterClickable = true
    }

    /**
     * Hides the empty state, restarts the progress timer and puts a three-item SkeletonAdapter on
     * the list. The header is blocked by viewUnClickHeader until hideProgressBar runs.
     * initRecycler puts tourListAdapter back once real tours arrive.
     */
    private fun showSkeletonWhileLoading() {
        with(binding) {
            llnNoDataAvailableToursListing.gone()
            startProgressTimer(preferences.getMainSearchTime())
            appBarTourList.setExpanded(true)
            viewUnClickHeader.visible()
            with(rvToursList) {
                adapter = SkeletonAdapter(SkeletonAdapter.SkeletonType.TOUR_ITEM, 3).also {
                    it.isNeedShowBanner = true
                    it.touristCount = getTouristCount()
                    it.dateAndNight = getDateAndNight()
                    it.isSplitRoom = (
                        loadingViewModel.searchParams?.isSplitRoom
                            ?: false && isOrderHotelFlow.not()
                    )
                    it.onBannerClick = { type ->
                        when (type) {
                            "DAY_AND_NIGHT" -> startDatesAction()
                            "TOURIST_COUNT" -> startTouristsAction()
                        }
                    }
                }
            }
        }
    }

    /**
     * value is the configured main search time in seconds. For example, value 10 gives
     * millisInFuture (5 + 10) * 1000 = 15000 and intervalCounting 15000 / (10 * 10) = 150 ms, so
     * about 100 ticks over 15 seconds.
     */
    private fun startProgressTimer(value: Int) = with(binding) {
        shimmerSkeletonLoading.visible()
        shimmerSkeletonLoading.startShimmer()
        shimmerSkeletonLoading.hideShimmer()
        shimmerSkeletonLoading.showShimmer(true)
        //Добавляем дополнительное время 5 сек
        val millisInFuture = (additionalSearchTime + value) * 1000
        elementBottomOptionsBar.flAnimCardTourList.visible()
        elementBottomOptionsBar.llCardTourList.invisible()
        elementBottomOptionsBar.progress.setProgress(0, false)
        val intervalCounting = millisInFuture / (value * 10)
        progressCounter = 0
        logUnlimited("===TourListingFragment->startProgressTimer->mainSearchTime = $value millisInFuture = $millisInFuture intervalCounting = $intervalCounting")
        jobTimer.start(millisInFuture.toLong(), intervalCounting.toLong())
    }

    /**
     * Stale results first show the refresh prompt. Otherwise the filter button and filter label
     * open the filter screen. The calendar label opens the range calendar in the hotel flow, or
     * the price calendar only when isCalendarType is set.
     */
    private fun onFilterButtonClick(view: View) {
        if (isTourBecomeOld()) {
            refreshToursDialog.show(childFragmentManager)
        } else {
            when (view.id) {
                R.id.tvFilterTourList, R.id.btnFilter2 -> openFilter()
                R.id.tvCalendarTourList -> {
                    if (isOrderHotelFlow) {
                        openRangeCalendarAction()
                    } else {
                        if (isCalendarType) {
                            openPriceCalendarDialog(
                                isAutoOpened = false,
                                clickedButtonPosition = PriceCalendarButtonPosition.BOTTOM,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the current date pair and night range as a DateModel, along with the destination's
     * earliest start date and the full params. The result returns under request code 1051, which
     * onActivityResult handles.
     */
    private fun openRangeCalendarAction() {
        val intent = TourCreationActivity.getIntent(
            activity = requireActivity(),
            fragmentType = "RANGE_CALENDAR_PART"
        )
        loadingViewModel.searchParams?.let {
            intent.putExtra(
                "key_date_model", DateModel(
                    date = getDateAndNight(),
                    selectedRange = RangeModel(min = it.nightsFrom, max = it.nightsTo),
                    datePair = Pair(it.dateFrom, it.dateTo)
                )
            )
        }
        intent.putExtra("key_min_date", loadingViewModel.destinationModel?.minStartDate)
        intent.putExtra("key_tour_search_params", loadingViewModel.searchParams as Parcelable?)
        intent.putExtra("KEY_HAS_AVAILABlE_DATES", true)
        startActivityForResult(intent, 1051)
    }

    /**
     * The list is made visible even when data is null; a null list leaves the adapter as it is.
     */
    fun handleToursData(data: List<HttpTourModel>?) = with(binding) {
        rvToursList.visible()
        data?.let {
            initRecycler(it)
        }
    }

    /**
     * Null params give an empty string. With children, the text is the adults plural line, a
     * newline and the children plural line, for example adults 2 with ages [5, 8]. Without
     * children, only the adults line is returned.
     */
    private fun getTouristCount(): String {
        val searchParamsModel = loadingViewModel.searchParams ?: return ""

        val touristCount = searchParamsModel.childrenAges?.size ?: 0
        val adultsCount = searchParamsModel.adultsAmount
        val touristString = if (touristCount > 0) {
            val adultsText = resources.getQuantityString(R.plurals.adults_count_string, adultsCount)
                .format(adultsCount)
            val childText =
                resources.getQuantityString(R.plurals.child_count_string, touristCount)
                    .format(touristCount)
            "%s\n%s".format(adultsText, childText)
        } else resources.getQuantityString(R.plurals.adults_count_string, adultsCount)
            .format(adultsCount)

        return touristString
    }

    /**
     * Equal start and end dates give one formatted date followed by a comma. Different dates give
     * "from-to," followed by a line break, so the nights text starts on a new line.
     */
    private fun getDateString(): String {
        val searchParamsModel = loadingViewModel.searchParams ?: return ""
        return if (searchParamsModel.dateFrom == searchParamsModel.dateTo) {
            "${
                dateTool.dayShortMonthFormatDate(
                    dateTool.parseStringDate(searchParamsModel.dateFrom)
                )
            },"
        } else {
            "${
                dateTool.dayShortMonthFormatDate(
                    dateTool.parseStringDate(searchParamsModel.dateFrom)
                )
            }" + "-${
                dateTool.dayShortMonthFormatDate(
                    dateTool.parseStringDate(searchParamsModel.dateTo)
                )
            },\n"
        }
    }

    /**
     * Equal night bounds use the plural form, for example 7 nights. Different bounds fill the
     * range template with "7-10".
     */
    private fun getNightString(): String {
        val searchParamsModel = loadingViewModel.searchParams ?: return ""
        return if (searchParamsModel.nightsFrom == searchParamsModel.nightsTo) {
            val dayString = resources.getQuantityString(
                R.plurals.night_count_string,
                searchParamsModel.nightsFrom
            )
                .format(searchParamsModel.nightsFrom)
            dayString
        } else
            getString(R.string.nights_range_template_text)
                .format(String.format("%d-%d", searchParamsModel.nightsFrom, searchParamsModel.nightsTo))
    }

    /**
     * The hotel flow shows both stay dates through the package dates template. Other flows join
     * getDateString and getNightString, for example a single date and 7-10 nights gives
     * "<date>,<7-10 nights text>".
     */
    private fun getDateAndNight(): String {
        val searchParamsModel = loadingViewModel.searchParams ?: return ""
        return if (isOrderHotelFlow) {
            val firstDate =
                dateTool.parseStringDate(searchParamsModel.dateFrom)
            val secondDate =
                dateTool.parseStringDate(searchParamsModel.dateTo)
            getString(R.string.tour_package_dates_string).format(
                dateTool.dayShortMonthFormatDate(firstDate),
                dateTool.dayShortMonthFormatDate(secondDate)
            )
        } else {
            "${getDateString()}${getNightString()}"
        }
    }

    /**
     * With true, it refreshes the header, the hotel-flow calendar label and the adapter's date and
     * tourist strings. It then either redraws the existing header banner at index 0 or inserts one
     * there, so only one header item is kept. The split-room state of the controls is applied on
     * every call, including null or false.
     */
    fun updateFiltersValue(isNeedSet: Boolean?) = with(binding) {
        if (isNeedSet == true) {
            tourListAdapter.dayAndNight = getDateAndNight()
            headerItem.tvDateAndNight.setTextSizeWithTextDependent(getDateAndNight())
            if (isOrderHotelFlow) {
                elementBottomOptionsBar.tvCalendarTourList.setTextSizeWithTextDependent(
                    getDateAndNight()
                )
            }
            headerItem.tvTouristCount.setTextSizeWithTextDependent(getTouristCount())
            tourListAdapter.userCount = getTouristCount()
            if (tourListAdapter.items.isNotEmpty() && tourListAdapter.items[0] is TourListAdapter.BannerFilterItem) {
                tourListAdapter.notifyItemChanged(0)
            } else {
                tourListAdapter.items.add(
                    0, TourListAdapter.BannerFilterItem("header item")
                )
            }
        }
        val isSplitRoom = loadingViewModel.searchParams?.isSplitRoom ?: false
        setEnabledSplit(isSplitRoom && isOrderHotelFlow.not())
    }

    private fun initRecycler(data: List<HttpTourModel>) = with(binding) {
        // The empty-result view needs both the view model's current list to be empty and the
        // search to be marked finished. An empty list that arrives mid-search takes the else
        // branch, where the adapter swap below is skipped, so the skeleton stays.
        if (loadingViewModel.toursListDataState.value.isNullOrEmpty() && loadingViewModel.onFinishSearchLiveData.value == true) {
            rvToursList.gone()
            llnNoDataAvailableToursListing.visible()
            if (elementBottomOptionsBar.flAnimCardTourList.isVisible) {
                elementBottomOptionsBar.flAnimCardTourList.gone()
                elementBottomOptionsBar.llCardTourList.visible()
            }
            // After an empty result, the filter button stays usable only when a filter is applied,
            // so the user can loosen it.
            setFiltersEnabled(loadingViewModel.isFilterApplied())
            // Not-found analytics are sent only in the hotel flow and only when no filter narrowed
            // the search.
            if (loadingViewModel.isFilterApplied().not() && isOrderHotelFlow) {
                statisticsTool.toursNotFoundHotelFlow(
                    countryName = loadingViewModel.searchParams?.countryId?.toString().orEmpty(),
                    regionNames = loadingViewModel.searchParams?.filterParams?.regions?.map { it.toString() }
                        .orEmpty(),
                    checkInDate = loadingViewModel.searchParams?.dateFrom.orEmpty(),
                    nightsNumber = loadingViewModel.searchParams?.nightsFrom?.toString().orEmpty(),
                    adultsNumber = loadingViewModel.searchParams?.adultsAmount ?: 0,
                    childrenNumber = loadingViewModel.searchParams?.childrenAges?.size ?: 0,
                    hotelRates = loadingViewModel.searchParams?.filterParams?.stars.orEmpty(),
                    mealTypes = loadingViewModel.searchParams?.meals?.map { it.toString() }
                        .orEmpty()
                )
            }
            if (isHumansCountChanged) {
                setFiltersEnabled(false, btn = elementBottomOptionsBar.btnFilter2)
            }
        } else {
            llnNoDataAvailableToursListing.gone()
            setFiltersEnabled(true)
            // With no item animator, replacing the whole list does not animate rows.
            rvToursList.itemAnimator = null
            if (rvToursList.adapter !is TourListAdapter && data.isNotEmpty()) {
                rvToursList.adapter = tourListAdapter
            }
            val creditBank = preferences.getCreditBank()
            // Each tour without a chosen credit gets a default. If the tour's loan has a period,
            // it is the bank whose month matches, or null when none does. Otherwise it is the bank
            // with the lowest coefficient. For example, with banks of 3 months (0.1) and 6 months
            // (0.2), a loan period of 6 picks the 6-month bank, and no loan picks the 3-month
            // bank.
            tourListAdapter.setItems(
                data.map {
                    TourListAdapter.HttpTour(it).apply {
                        if (this.selectedCredit == null) {
                            this.selectedCredit =
                                if (tour.loan?.period != null) {
                                    creditBank.find { bank -> bank.month == tour.loan?.period }
                                } else {
                                    creditBank.minByOrNull { bank -> bank.coefficient }
                                }
                        }
                    }
                }
            )
            if (isHumansCountChanged) {
                setFiltersEnabled(true, btn = elementBottomOptionsBar.btnFilter2)
            }
            isHumansCountChanged = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the research manager's timer whenever the screen leaves the foreground.
        loadingViewModel.researchTourManager.stopTimer()
    }

    /**
     * Returns true only when the active network is reported as connected; no active network gives
     * false.
     */
    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected == true
    }

    /**
     * Split-room searches never open the calendar. Offline, the base NetworkConnection handling is
     * shown instead. Nothing opens when the view model has no base search params.
     */
    private fun openPriceCalendarDialog(
        isAutoOpened: Boolean,
        clickedButtonPosition: PriceCalendarButtonPosition? = null,
    ) {
        if (loadingViewModel.searchParams?.isSplitRoom == true) return
        if (!isInternetAvailable()) {
            handleFailure(Failure.NetworkConnection)
            return
        }

        // The current params are copied with a one-hotel list: hotelData's id, or else hotelId,
        // which is 0 when there is no hotel. The start date and night count come from the first
        // listed tour and the current params, falling back to the base params. Calendar picks
        // return through onUpdateTourListFromCalendar, and the cache-loaded flag is written back
        // to the view model so a reopened calendar can reuse it.
        loadingViewModel.baseSearchParams?.let { searchParams ->
            priceDialog = PriceCalendarDialogFragment.newInstance(
                loadingViewModel.destinationModel,
                loadingViewModel.searchParams?.copy(
                    hotelsId = arrayListOf(
                        loadingViewModel.hotelData?.id ?: loadingViewModel.hotelId
                    )
                ) ?: searchParams,
                null,
                ::onUpdateTourListFromCalendar,
                { loadingViewModel.isCalendarCacheLoaded = it },
                { showParseError(getNetworkErrorModel()) },
                loadingViewModel.toursListDataState.value?.firstOrNull()?.dateFrom
                    ?: searchParams.dateFrom,
                loadingViewModel.calendarSearchId,
                loadingViewModel.searchParams?.nightsFrom
                    ?: searchParams.nightsFrom,
                loadingViewModel.isCalendarCacheLoaded,
                fromWhichCase.value
            )
            // Shown in the parent fragment manager, not in this fragment's child manager.
            priceDialog?.show(parentFragmentManager)
            toursListingAnalyticsLogger.logOpenPriceCalendar(
                fromWhichCase.value,
                clickedButtonPosition,
                isAutoOpened,
                loadingViewModel.abDataState.value.isShowPriceCalendarEveryDay,
                arguments?.getString("KEY_DESTINATION_COUNTRY_NAME_STRING"),
                arguments?.getString("KEY_DESTINATION_REGION_NAME_STRING"),
                loadingViewModel.searchParams,
                isOrderHotelFlow
            )
        }
    }

    private fun showParseError(errorModel: ErrorModel) {
        showDialog(errorModel) {
            hideDialog()
        }
    }

    /**
     * Called by the price calendar. The view check skips the update once the view is gone. A new
     * date choice drops the current filter map and indicator, refreshes the header, starts a new
     * search and price caching, and shows the skeleton.
     */
    fun onUpdateTourListFromCalendar(searchParams: TourSearchParamsModel?) = with(binding) {
        if (view == null) return@with
        loadingViewModel.searchParams = searchParams
        mealModelList.clear()
        airlineModelList.clear()
        loadingViewModel.filterLiveData.value = null
        elementBottomOptionsBar.filterIndicator2.invisible()
        updateFiltersValue(true)
        loadingViewModel.updateState(isOrderHotelFlow)
        loadingViewModel.startCalendarPricesCaching()
        logUnlimited("===TourListingFragment->onUpdateTourListFromCalendar->showSkeletonWhileLoading3")
        showSkeletonWhileLoading()
    }

    /**
     * The analytics event is logged before the removal request. The adapter row is updated through
     * the view model's callback. The method always returns false.
     */
    fun onHunterRemove(tourWithMeal: TourListAdapter.HttpTour, trackId: Int): Boolean {
        val hotelModel = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("key_hotel_model", HotelShortModel::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("key_hotel_model") as? HotelShortModel
        }
        toursListingAnalyticsLogger.logOnClickRemoveFromHunter(
            fromWhichCase.value,
            tourWithMeal,
            hotelModel,
            arguments?.getString("KEY_DESTINATION_COUNTRY_NAME_STRING"),
            arguments?.getString("KEY_DESTINATION_REGION_NAME_STRING"),
            loadingViewModel.searchParams,
            isOrderHotelFlow,
        )

        val id = tourWithMeal.tour.id
        loadingViewModel.removeFromHunter(id, trackId, tourListAdapter::updateHunterState)

        return false
    }

    /**
     * Returns true for an authorized user, after logging, running onAuthorized and asking the view
     * model to add the tour. A successful add updates the row and shows a snackbar whose text
     * depends on the hunter preference. Without authorization it returns false and offers a login
     * dialog whose top button logs the attempt and opens authorization for this tour.
     */
    fun onHunterAdd(tourWithMeal: TourListAdapter.HttpTour, onAuthorized: () -> Unit): Boolean {
        if (loadingViewModel.isAuthorized()) {
            val hotelModel = if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable("key_hotel_model", HotelShortModel::class.java)
            } else {
                arguments?.getParcelable<Parcelable>("key_hotel_model") as? HotelShortModel
            }
            toursListingAnalyticsLogger.logOnClickAddToHunter(
                fromWhichCase.value,
                tourWithMeal,
                hotelModel,
                arguments?.getString("KEY_DESTINATION_COUNTRY_NAME_STRING"),
                arguments?.getString("KEY_DESTINATION_REGION_NAME_STRING"),
                loadingViewModel.searchParams,
                isOrderHotelFlow,
            )

            onAuthorized.invoke()
            loadingViewModel.addHunter(
                tourWithMeal.tour.id,
                tourWithMeal.tour.hash
            ) { hunterId, tourId ->
                tourListAdapter.updateHunterState(hunterId, tourId)

                val addedText = if (preferences.getIsHunterOrigState()) {
                    R.string.tour_has_been_added_to_hunter
                } else {
                    R.string.tour_has_been_added_to_hunter_favorite
                }
                TopSnackBar.make(
                    binding.clRoot,
                    getString(addedText)
                ).show()
            }

            return true
        } else {
            val twoActionDialog = TwoActionBottomDialog()
            twoActionDialog.onTopButtonClick = {
                val hotelModel = if (Build.VERSION.SDK_INT >= 33) {
                    arguments?.getParcelable("key_hotel_model", HotelShortModel::class.java)
                } else {
                    arguments?.getParcelable<Parcelable>("key_hotel_model") as? HotelShortModel
                }
                toursListingAnalyticsLogger.logAuthorizationOnAddToHunter(
                    fromWhichCase.value,
                    tourWithMeal,
                    hotelModel,
                    arguments?.getString("KEY_DESTINATION_COUNTRY_NAME_STRING"),
                    arguments?.getString("KEY_DESTINATION_REGION_NAME_STRING"),
                    loadingViewModel.searchParams,
                    isOrderHotelFlow,
                )
                onOpenAuthorization(tourWithMeal.tour.id, tourWithMeal.tour.hash)
            }
            statisticsTool.screenViewEvent(
                screenName = "Hunter - Log in",
                screenClass = "TwoActionBottomDialog"
            )
            twoActionDialog.show(childFragmentManager)
            return false
        }
    }

    /**
     * Stores the tour id and hash in the view model, so the AuthorizationActivity result branch in
     * onActivityResult can add this tour after a successful login.
     */
    private fun onOpenAuthorization(tourId: String, hash: String) {
        loadingViewModel.preAuthorizationHunterTourId = tourId
        loadingViewModel.preAuthorizationHunterTourHash = hash
        startActivityForResult(
            AuthorizationActivity.getIntent(
                activity = requireActivity(),
                fromWhichCase = fromWhichCase.value
            ), AuthorizationActivity.REQUEST_CODE
        )
    }


    /**
     * Checked in this order: stale results show the refresh prompt, the hotel flow opens the range
     * calendar, and the calendar type opens the price calendar. When none of these applies,
     * nothing happens.
     */
    private fun startDatesAction() {
        when {
            isTourBecomeOld() -> refreshToursDialog.show(childFragmentManager)
            isOrderHotelFlow -> openRangeCalendarAction()
            isCalendarType -> openPriceCalendarDialog(
                isAutoOpened = false,
                clickedButtonPosition = PriceCalendarButtonPosition.TOP,
            )
        }
    }

    /**
     * Sends the current adult count, children ages and split flag. The result comes back under
     * TouristsFragment.REQUEST_CODE.
     */
    private fun startTouristsAction() {
        if (isTourBecomeOld()) {
            refreshToursDialog.show(childFragmentManager)
            return
        }
        val intent = TourCreationActivity.getIntent(
            activity = requireActivity(),
            fragmentType = "TouristsFragment_type"
        )
        intent.putExtra("KEY_ADULTS_AMOUNT_INT", loadingViewModel.searchParams?.adultsAmount as Serializable?)
        intent.putExtra("KEY_CHILDREN_AMOUNT_LIST_INT", loadingViewModel.searchParams?.childrenAges as Serializable?)
        intent.putExtra("key_is_split_room", loadingViewModel.searchParams?.isSplitRoom as Serializable?)
        intent.putExtra("key_is_from_listing", true)
        startActivityForResult(intent, TouristsFragment.REQUEST_CODE)
    }

    private fun getDayAndNight(
        dateFromString: String?,
        nights: Int?
    ): String {
        val departDate = dateTool.parseStringDate(dateFromString ?: "")
        val calendar = Calendar.getInstance(Locale("ru", "RU"))
        calendar.time = departDate
        calendar.add(Calendar.DAY_OF_MONTH, nights ?: 0)
        val arrivalDate = calendar.time
        return "%s - %s, %s".format(
            dateTool.dayShortMonthFormatDate(
                departDate
            ),
            dateTool.dayShortMonthFormatDate(arrivalDate),
            resources.getQuantityString(R.plurals.night_count_string, nights ?: 0, nights ?: 0)
        )
    }

    /**
     * Hides the loading UI even when the gate below keeps the order screen from opening.
     */
    private fun openTourPreview(
        tourWithMeal: TourListAdapter.HttpTour,
        daysAndNight: String?,
        nights: String?,
        airlineCode: String?,
        rooms: Int?
    ) {
        val id = tourWithMeal.tour.id
        val room = tourWithMeal.tour.room
        val hash = tourWithMeal.tour.hash
        val hotelId = tourWithMeal.tour.hotelId
        val hunterTrackId = tourWithMeal.tour.hunterTrackId
        hideProgressBar()

        if (isTourPreviewOpen) {
            val intent = OrderActivity.getIntent(
                activity = requireActivity()
            )
            intent.putExtra(
                "KEY_AIRLINE_DATA_PARCEL_LIST",
                tourWithMeal.tour.airlines?.map { item ->
                    AirlineDataParcel(
                        name = item.name,
                        code = item.code
                    )
                }?.toArrayList() as Serializable?
            )
            intent.putExtra("KEY_TOUR_ID_INT", id)
            intent.putExtra("key_tour_hash", hash)
            intent.putExtra("key_destination_city", loadingViewModel.destinationModel?.departCityModel?.nameGenitive)
            intent.putExtra("KEY_HOTEL_ID_INT", hotelId)
            // A missing or non-positive room count becomes 1. For example, 0 gives 1 and 2 stays
            // 2, which also marks the analytics event as multi-room.
            val roomsCount = if ((rooms ?: 0) > 0) rooms!! else 1
            intent.putExtra("key_rooms_count", roomsCount)
            intent.putExtra("key_hotel_model", loadingViewModel.hotelData as Parcelable?)
            intent.putExtra("KEY_SEARCH_ID", loadingViewModel.currentIdSearch)
            intent.putExtra("key_hunter_track_id", hunterTrackId as Serializable?)
            intent.putExtra("key_tour_date", daysAndNight)
            intent.putExtra("key_tour_night", nights)
            intent.putExtra("KEY_FROM_WHICH_CASE_VALUE", fromWhichCase.value)
            intent.putExtra("key_airline_code", airlineCode)
            intent.putExtra("key_base_room", room)
            intent.putExtra("KEY_SELECTED_CREIT", tourWithMeal.selectedCredit as Parcelable?)
            intent.putExtra("KEY_ORDER_HOTEL_FLOW", isOrderHotelFlow)

            logUnlimited("---TourListingFragment->openTourPreview->tourWithMeal=$tourWithMeal")

            val hotelModel = if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable("key_hotel_model", HotelShortModel::class.java)
            } else {
                arguments?.getParcelable<Parcelable>("key_hotel_model") as? HotelShortModel
            }
            toursListingAnalyticsLogger.logSelectedTour(
                fromWhichCase.value,
                roomsCount,
                tourWithMeal,
                hotelModel,
                roomsCount > 1,
                arguments?.getString("KEY_DESTINATION_COUNTRY_NAME_STRING"),
                arguments?.getString("KEY_DESTINATION_REGION_NAME_STRING"),
                loadingViewModel.searchParams,
                isOrderHotelFlow,
            )

            // The tourist model is built from the current params; missing children ages give zero
            // children and an empty age list.
            loadingViewModel.searchParams?.let {
                intent.putExtra(
                    "key_tour_tourists",
                    TouristModel(
                        adults = it.adultsAmount,
                        child = it.childrenAges?.size ?: 0,
                        childAges = it.childrenAges ?: emptyList()
                    )
                )
            }
            startActivityForResult(
                intent,
                OrderActivity.REQUEST_CODE
            )
            // Stays closed until onResume runs again after returning from the order screen.
            isTourPreviewOpen = false
        }
    }

    /**
     * In split-room mode, the bottom calendar label and its border are hidden and every date
     * control in the header and toolbar is disabled. The adapter's split-room flag follows the
     * same value, and false restores all of them.
     */
    private fun setEnabledSplit(isEnabled: Boolean) {
        with(binding) {
            if (isEnabled) {
                elementBottomOptionsBar.tvCalendarTourList.gone()
                elementBottomOptionsBar.borderSplit.gone()
                headerItem.btnDateAndNight.isEnabled = false
                headerItem.editButton.isEnabled = false
                headerItem.tvDateAndNight.isEnabled = false
                btnDateAndNight.isEnabled = false
                ivCalendar.isEnabled = false
                tvDateAndNight.isEnabled = false
                tourListAdapter.isSplitRoomEnabled = true
            } else {
                elementBottomOptionsBar.tvCalendarTourList.visible()
                elementBottomOptionsBar.borderSplit.visible()
                headerItem.btnDateAndNight.isEnabled = true
                headerItem.editButton.isEnabled = true
                headerItem.tvDateAndNight.isEnabled = true
                btnDateAndNight.isEnabled = true
                ivCalendar.isEnabled = true
                tvDateAndNight.isEnabled = true
                tourListAdapter.isSplitRoomEnabled = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Clears the stored search end time before anything in this fragment reads it through
        // isTourBecomeOld.
        preferences.clearTourSearchLastTimeEnd()
        super.onCreate(savedInstanceState)
    }

    /**
     * Handles results by result code first and then by request code; cancelled results are handled
     * only for the order screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        with(binding) {
            when (resultCode) {
                Activity.RESULT_OK -> when (requestCode) {
                    AuthorizationActivity.REQUEST_CODE -> {
                        // After login, the tour remembered by onOpenAuthorization is added to the
                        // hunter. A missing hash is sent as an empty string.
                        loadingViewModel.preAuthorizationHunterTourId?.let {
                            loadingViewModel.addHunter(
                                it,
                                loadingViewModel.preAuthorizationHunterTourHash ?: ""
                            ) { hunterId, tourId ->
                                tourListAdapter.updateHunterState(hunterId, tourId)

                                val addedText = if (preferences.getIsHunterOrigState()) {
                                    R.string.tour_has_been_added_to_hunter
                                } else {
                                    R.string.tour_has_been_added_to_hunter_favorite
                                }
                                TopSnackBar.make(
                                    binding.clRoot,
                                    getString(addedText)
                                ).show()
                            }
                        }
                        // When notifications are off, a dialog offers to open notification
                        // settings through simpleContractRegistration.
                        if (NotificationManagerCompat.from(requireContext())
                                .areNotificationsEnabled().not()
                        ) {
                            val notificationDialog = TwoActionBottomDialog.build(
                                title = getString(R.string.ask_notification_title),
                                description = getString(R.string.ask_notificattionn_description),
                                textTopButton = getString(R.string.turn_on_notification),
                                textBottomButton = getString(R.string.cancel_label),
                            )
                            notificationDialog.onTopButtonClick = {
                                simpleContractRegistration.launch(Unit)
                            }
                            notificationDialog.show(childFragmentManager, notificationDialog.tag)
                        }
                    }

                    FilterActivity.REQUEST_CODE -> {
                        // The list returns to the top before any new results arrive.
                        appBarTourList.setExpanded(true)
                        rvToursList.scrollToPosition(0)
                        // If the filter screen found the results outdated, the whole search
                        // reruns.
                        if (data?.getBooleanExtra("key_tour_become_old", false) == true) {
                            logUnlimited("===TourListingFragment->onActivityResult->updateList6")
                            updateList()
                        } else {
                            // Otherwise the returned map becomes the active filter and the dot
                            // follows its emptiness. Price caching restarts for non-split,
                            // non-hotel searches. The view model marks the filter as applied and
                            // loads tours with it.
                            val filterResultModel =
                                data?.getSerializableExtra("key_filter_result_model") as Map<String, List<Any>>
                            loadingViewModel.filterLiveData.value = filterResultModel
                            if (filterResultModel.isFilterEmpty()) {
                                elementBottomOptionsBar.filterIndicator2.invisible()
                            } else {
                                elementBottomOptionsBar.filterIndicator2.visible()
                            }
                            if (isOrderHotelFlow.not() && loadingViewModel.searchParams?.isSplitRoom == false) {
                                loadingViewModel.startCalendarPricesCaching()
                            }
                            loadingViewModel.setFilterApplied()
                            loadingViewModel.startLoadWithFilters(isOrderHotelFlow)
                            logUnlimited("===TourListingFragment->onActivityResult->showSkeletonWhileLoading4")
                            showSkeletonWhileLoading()
                        }
                    }

                    1051 -> {
                        // Applies the chosen dates and nights to the params and reruns the search.
                        // The date statistic records whether the chosen pair covers two different
                        // days.
                        val dateModel = data?.getParcelableExtra<DateModel>("key_date_model")
                        loadingViewModel.setDateFromCalendarRange(dateModel)
                        logUnlimited("===TourListingFragment->onActivityResult->updateList5")
                        updateList()
                        dateModel?.let {
                            val hasTwoDays = dateModel.datePair?.run {
                                this.first != this.second
                            } ?: false
                            statisticsTool.selectDate(it.date, hasTwoDays)
                            statisticsTool.selectDuration(it.selectedRange.min.toString())
                        }
                    }

                    TouristsFragment.REQUEST_CODE -> {
                        val adultsAmount = data?.getIntExtra("KEY_ADULTS_AMOUNT_INT", 0) ?: 0
                        // Entries of the children list that are not Int are dropped by
                        // filterIsInstance before reaching the view model.
                        val childAmountList =
                            data?.getSerializableExtra("KEY_CHILDREN_AMOUNT_LIST_INT") as ArrayList<*>
                        val isSplitRoom = data!!.getSerializableExtra("key_is_split_room") as? Boolean ?: false
                        loadingViewModel.setTouristsData(
                            adultsAmount = adultsAmount,
                            childAmount = childAmountList.filterIsInstance<Int>().toArrayList(),
                            isSplitRoom = isSplitRoom
                        )
                        // Date controls follow the new split flag at once. The hotel flow always
                        // keeps them enabled.
                        if (isSplitRoom && isOrderHotelFlow.not()) {
                            setEnabledSplit(true)
                        } else {
                            setEnabledSplit(false)
                        }
                        updateFiltersValue(true)
                        tourListAdapter.isSplitRoomEnabled = isSplitRoom && isOrderHotelFlow.not()
                        logUnlimited("===TourListingFragment->onActivityResult->updateList4")
                        updateList()
                        // Set after updateList, so the next initRecycler result adjusts btnFilter2
                        // for this tourist change.
                        isHumansCountChanged = true
                        if (isOrderHotelFlow.not() && isSplitRoom.not()) {
                            loadingViewModel.startCalendarPricesCaching()
                        }
                        statisticsTool.selectTouristsTourList(
                            adultsCount = adultsAmount,
                            childrenCount = childAmountList.size
                        )
                    }
                }

                Activity.RESULT_CANCELED -> when (requestCode) {
                    OrderActivity.REQUEST_CODE -> {
                        // An error during research on the order screen reruns the search.
                        if (data?.getBooleanExtra("key_is_error_during_research", false) == true) {
                            logUnlimited("===TourListingFragment->onActivityResult->updateList7")
                            updateList()
                        } else {
                            // A missing or non-positive hunter track id becomes null before it
                            // reaches the view model and the adapter row for the returned tour id.
                            val updateHunterPrice = data?.getIntExtra("key_hunter_track_id", -1)
                                ?.takeIf { it > 0 }
                            val toursId = data?.getStringExtra("KEY_TOUR_ID_INT")
                            if (toursId != null) {
                                loadingViewModel.updateHunterLocal(toursId, updateHunterPrice)
                                tourListAdapter.updateHunterState(updateHunterPrice, toursId)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun filterToursList(
        filterData: FilterResultModel,
        searchParamsModel: TourSearchParamsModel?
    ) {
        throw RuntimeException("filterToursList")
    }

    /**
     * Order of steps: refresh the title, show the skeleton and restart the timer, then ask the
     * view model to search with the current params.
     */
    private fun updateList() {
        checkToolbar()
        logUnlimited("===TourListingFragment->updateList->showSkeletonWhileLoading5")
        showSkeletonWhileLoading()
        loadingViewModel.updateState(isOrderHotelFlow)
    }

    /**
     * Registered as a field initializer, as the Activity Result API requires before the fragment
     * reaches the created state. The result callback does nothing.
     */
    private val simpleContractRegistration = registerForActivityResult(
        NotificationSettingsContract()
    ) { }

    private fun formattedPrice(price: Double?, currency: String?): String {
        if (price == null && currency == null) {
            return ""
        }
        val priceOs = NumericTool.formatSimpleIntegerWithWhitespaceGroupDivider(price!!.toInt())
        val currencyOs = NumericTool.CurrencyTool.getCurrencyString(requireContext(), currency.toString())
        return "%s %s".format(priceOs, currencyOs)
    }

    /**
     * Stops the timer and clears the research manager and the found tours. It then clears this
     * fragment's ViewModelStore, so the view models in it are cleared together with the view.
     */
    override fun onDestroyView() {
        jobTimer.stop()
        loadingViewModel.clearResearchTourManager()
        loadingViewModel.clearFoundTours()
        viewModelStore.clear()
        super.onDestroyView()
    }

    /**
     * Reports screenshots only while the screen is resumed. The name is the prices screen when the
     * price calendar is visible, and the listing otherwise.
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        if (isResumed) {
            super.onScreenShotDetected(
                uri = uri,
                customDataCallback = {
                    with(binding) {
                        statisticsTool.screenshotEvent(
                            screenName = if (priceDialog?.isVisible == true) {
                                "Tours listing - Prices"
                            } else {
                                "Tours listing"
                            }
                        )
                    }
                }
            )
        }
    }
}
