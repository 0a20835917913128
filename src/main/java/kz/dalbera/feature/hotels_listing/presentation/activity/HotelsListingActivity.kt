/*
 * Shows the results of a hotel search and swaps between a list fragment and a map fragment that
 * share one container, `flContainerHotels`. Around them it runs a bottom options bar with a
 * progress timer and an animated hotel count, a not-found panel, and a horizontal carousel of
 * other hotels. Data comes in two ways: LiveData observers on the view model, and
 * `OnLoadingCallback` events from `loadingReceiver`, which write back into that view model. A
 * filter result resets the search state and restarts the progress before returning to the list or
 * the map. `selectedListMapRb`, `progressHotelCount`, `localValue`, `fakeAnimator` and `timer`
 * carry state between these paths.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.Log
import android.util.Range
import android.view.View
import android.view.animation.Interpolator
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.DateTool.DatePattern
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.coordinator.routing_cache.IRoutingDataHandler
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.adapter.delegate.DelegateManager
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.reShow
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.common.routing_data.HotelsListingRoutingData
import kz.dalbera.data.network.model.tags.HttpHotelSmartFiltersSearchParams
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.ActivityHotelsListBinding
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.hotels_listing.presentation.fragment.HotelsListFragment
import kz.dalbera.feature.hotels_listing.presentation.viewmodel.HotelsListingViewModel
import kz.dalbera.feature.tours_listing.presentation.activity.TourListingActivity
import kz.dalbera.presentation.adapters.hotels.HotelCardDelegate
import kz.dalbera.presentation.adapters.hotels.MoreHotelsButtonDelegate
import kz.dalbera.presentation.adapters.hotels.OtherHotelsAdapter
import kz.dalbera.presentation.model.RangeModel
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.filter.http.FilterPriceModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.result_data.FilterParams
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.presentation.screens.filters.http_filters.FilterActivity
import kz.dalbera.presentation.screens.help.HelpActivity
import kz.dalbera.presentation.screens.map.hotel_list.HotelsListMapFragment
import kz.dalbera.service.hotel_loading.LoadingReceiver
import kz.dalbera.service.hotel_loading.OnLoadingCallback
import kz.dalbera.utils.decorators.DefaultItemDecorator
import kz.dalbera.utils.isFilterEmpty
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.utils.additional.NetworkHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class HotelsListingActivity :
    BaseAppActivityWithFragments<ActivityHotelsListBinding>(ActivityHotelsListBinding::inflate),
    OnLoadingCallback, IRoutingDataHandler {
    private val TAG: String = this.javaClass.simpleName
    /**
     * Drives the progress bar in `startProgressTimer`. Any running timer is cancelled before a new
     * one is made, and again in `onDestroy`.
     */
    private var timer: CountDownTimer? = null
    private var onBackCallback: (() -> Unit)? = null
    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    private val dateTool: DateTool by inject()
    /**
     * Lets `handleOpenHotelAction` open one hotel screen at a time. It turns false after a hotel
     * opens and true again in `onResume`, so a second tap before this activity resumes does
     * nothing.
     */
    private var isClickEnable: Boolean = true
    /**
     * Built on first access. That first read takes the routing data out of the handler, so later
     * code reads it through `viewModel.routingData`.
     */
    internal val viewModel: HotelsListingViewModel by lazy { getHotelsListingViewModelInstance() }
    private val loadingReceiver: LoadingReceiver by inject()
    private val statisticsTool: StatisticsTool by inject()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val appStorage: HtKzAppPreferences by inject()
    /**
     * Records whether the list or the map is showing. Back handling, the chat statistics label,
     * and the bottom bar and map-filter visibility all branch on it.
     */
    private var selectedListMapRb: SCREEN_STATE = SCREEN_STATE.LIST_STATE
    /**
     * Called at the end of `onActivityResult`, after a filter result has been applied to the view
     * model.
     */
    var onFilterActivityResult: (() -> Unit)? = null
    /**
     * Set in `openFilter` so that `onActivityResult` returns to the map or the list, depending on
     * where the filter was opened.
     */
    private var filterFromMap = false
    /**
     * The current count animation. Every new animation, every filter result and `onDestroy` cancel
     * the previous one.
     */
    var fakeAnimator: ValueAnimator? = null
    /**
     * Highest positive count accepted by `onProgressState`; smaller counts are ignored. A filter
     * result and `clearProgressSearch` reset it to 0.
     */
    private var progressHotelCount: Int = 0
    /**
     * Forwarded as-is to the hotel screen under `KEY_SELECTED_REGIONS`.
     */
    var regionsFromFilter = arrayListOf<RegionModel>()
    private val networkHandler: NetworkHandler by inject()
    private val currencyTool: CurrencyTool by inject()

    private enum class SCREEN_STATE {
        LIST_STATE, MAP_STATE
    }

    /**
     * In the list state the callback removes itself and dispatches back again, so the next handler
     * or the default back action runs. In the map state, back returns to the list and the activity
     * stays.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when (selectedListMapRb) {
                SCREEN_STATE.LIST_STATE -> {
                    remove()
                    this@HotelsListingActivity.onBackPressedDispatcher.onBackPressed()
                }

                SCREEN_STATE.MAP_STATE -> {
                    showListClick(1)
                    // True only when loading has finished and no hotel was found. Missing state
                    // gives false, so the list is shown.
                    val isHotelsNotFound =
                        viewModel.isHotelsLoadedLiveData.value?.isAnyHotelFound == false && viewModel.isHotelsLoadedLiveData.value?.isLoadingFinished == true
                    showHotelsList(isHotelsNotFound)
                }
            }
        }

    }
    /**
     * True when any region of the global destination is flagged to show contacts; a missing
     * destination or region list gives false. Being lazy, it is worked out once, on first read.
     */
    private val showContactsWhenEmpty: Boolean by lazy {
        viewModel.globalDestination?.countryModel?.regionList?.any {
            it.showContactsWhenNotFound
        } ?: false
    }

    /**
     * One horizontal layout manager, reused each time `handleOtherHotels` attaches the carousel.
     */
    private val otherHotelsLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Cards call back into this activity to open a hotel (`handleOpenHotelAction`) or its tour
     * list (`handleOpenTourList`).
     */
    private val otherHotelsDelegate: HotelCardDelegate by lazy {
        HotelCardDelegate(
            imageUrlProviderTool,
            dateTool,
            viewModel.isOrderHotelFlow,
            ::handleOpenHotelAction,
            ::handleOpenTourList,
            currencyTool
        )
    }
    private val moreHotelBtnDelegate: MoreHotelsButtonDelegate by lazy {
        MoreHotelsButtonDelegate(::onMoreHotelsClick)
    }
    /**
     * Carousel adapter holding both the "more hotels" button delegate and the hotel card delegate.
     */
    private val otherHotelsAdapter: OtherHotelsAdapter by lazy {
        OtherHotelsAdapter(
            delegateManager = DelegateManager().addDelegate(moreHotelBtnDelegate).addDelegate(
                otherHotelsDelegate
            )
        )
    }

    /**
     * Makes the list fragment from the intent extras. `showHotelsList` also uses it when no list
     * fragment is attached yet.
     */
    override fun fragment(): HotelsListFragment = HotelsListFragment.newInstance(intent.extras)

    override fun fragmentTag(): String = LIST_FRAGMENT_TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logUnlimited("---HotelsListingActivity->onCreate->routingData=${viewModel.routingData}")
        // Ties the bottom bar's animation to the view model's first-search-with-result trigger,
        // firing one second after it.
        viewModel.viewSpringAnimationTriggeredController.init(
            view = binding.elementBottomOptionsBar,
            triggerFlow = viewModel.isFirstSearchWithResultDoneTrigger,
            delayAfterTrigger = 1.seconds
        )
        val selectedSearchParams = viewModel.routingData?.selectedSearchParams
        val selectedFilters =
            viewModel.routingData?.selectedFilters
        // An empty filter map is not stored, so `filterLiveData` keeps its value and the filter
        // buttons stay unselected.
        selectedFilters?.let {
            if (!it.isFilterEmpty()) viewModel.filterLiveData.value =
                it
        }
        val tourString = viewModel.routingData?.selectedDestinationModel?.departCityModel?.name
        val destinationCountryName =
            viewModel.routingData?.selectedDestinationModel?.countryModel?.nameAccusative

        // With a depart city "A" and a country that has exactly one region "R", the title is "A -
        // R". With several regions it is "A - " plus the country name. If either name is missing,
        // the depart city name and the accusative country name are used instead.
        val destinationTitle = viewModel.routingData?.selectedDestinationModel?.let { data ->

            if (data.departCityModel?.name != null && data.countryModel?.name != null) {
                if (data.countryModel?.regionList?.size == 1) {
                    "${data.departCityModel?.name} - ${data.countryModel?.regionList?.firstOrNull()?.name}"
                } else {
                    "${data.departCityModel?.name} - ${data.countryModel?.name}"
                }

            } else
                "$tourString - $destinationCountryName"

        } ?: "$tourString - $destinationCountryName"

        // Without selected search params the toolbar is left as the layout sets it.
        if (selectedSearchParams != null) {
            setupToolbar(
                toolbarTitle = destinationTitle,
                dates = Range(selectedSearchParams.dateFrom, selectedSearchParams.dateTo),
                days = RangeModel(
                    selectedSearchParams.nightsTo,
                    selectedSearchParams.nightsFrom
                ),
                destinationCountryName = viewModel.routingData?.selectedDestinationModel?.countryModel?.nameAccusative
            )
        }

        initListeners()
        initDataLoading()
    }

    override fun onStart() {
        super.onStart()
        // Added on start and removed on stop, so back handling is active only while the screen is
        // visible. This also re-adds the callback after the list state has removed it.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

    }

    override fun onResume() {
        super.onResume()
        // Re-enables hotel opening after returning from the hotel screen.
        isClickEnable = true
    }

    override fun onStop() {
        super.onStop()
        onBackPressedCallback.remove()
    }

    /**
     * Writes the toolbar title and subtitle and wires the two back buttons, each debounced by one
     * second.
     */
    private fun setupToolbar(
        toolbarTitle: String, dates: Range<String>, days: RangeModel,
        destinationCountryName: String?
    ) {
        // Equal bounds use the single plural: 7 and 7 give one string for 7 nights. Otherwise the
        // range plural is chosen by the upper bound and filled with both bounds.
        val daysString = if (days.min == days.max) resources.getQuantityString(
            R.plurals.night_count_string, days.min, days.min
        )
        else resources.getQuantityString(
            R.plurals.night_count_range_string,
            days.max,
            days.min,
            days.max
        )

        binding.run {
            // In the order-hotel flow the title is "hotels in" plus the accusative country name.
            // Otherwise the destination title built in `onCreate` is used.
            tvTitleHotels.text =
                if (viewModel.isOrderHotelFlow) getString(
                    R.string.hotels_in_string,
                    destinationCountryName
                ) else toolbarTitle
            tvSubTitleHotels.text = resolveToolbarSubtitle(daysString, dates)
            arrowBack.setDebounceClickListener(delay = 1000L) { onBackPressed() }
            btnReturnToSearch.setDebounceClickListener(delay = 1000L) { onBackPressed() }
        }

    }

    private fun initDataLoading() {
        // From here on, the `OnLoadingCallback` overrides below receive the loading events.
        loadingReceiver.onLoadingCallback = this

        observe(viewModel.otherHotelsLiveData, ::handleOtherHotels)
        observe(viewModel.filterLiveData, ::handelFilterAdded)

        // Tour counts written by `onLoadingState` reach the bar through this observer.
        observe(viewModel.searchProgressLivaData, ::onProgressState)
    }

    /**
     * Null, zero and counts below the last accepted one are ignored. An equal count restarts the
     * 10-second animation from the last shown value. Example: 40 then 30 keeps 40; 40 then 60
     * animates toward 60.
     */
    internal fun onProgressState(toursCount: Int?) {
        if (toursCount != null && toursCount > 0 && progressHotelCount <= toursCount) {
            binding.run {

                elementBottomOptionsBar.tvAnimTourList.fakeProgressAnimation(
                    totalValue = toursCount,
                    duration = 10000L
                )

                elementBottomOptionsBar.progress.visible()
                progressHotelCount = toursCount
            }
        }
    }

    /**
     * A map fragment restored after recreation is removed, and the screen returns to the list
     * state with a fresh progress timer. The next map open adds a new map fragment in
     * `showMapOnLoaded`.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.e(TAG, "onRestoreInstanceState: ")
        val mapFragment =
            supportFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG)
        if (mapFragment != null) {
            val isHotelsNotFound =
                viewModel.isHotelsLoadedLiveData.value?.isAnyHotelFound == false && viewModel.isHotelsLoadedLiveData.value?.isLoadingFinished == true
            showHotelsList(isHotelsNotFound)
            showListClick(2)
            supportFragmentManager.beginTransaction().remove(mapFragment).commit()
            startProgressTimer()
        }
    }

    /**
     * Last count written by the animation. The next animation starts from it, and its first value,
     * 25, is also the animation threshold.
     */
    var localValue = 25

    /**
     * Main-thread scope with its own `Job`. It is cancelled in `onDestroy`, which drops any queued
     * text update.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
    fun getCoroutineScope(): CoroutineScope = coroutineScope

    /**
     * Declared inside the activity so it can reach `fakeAnimator`, `localValue` and
     * `coroutineScope`. Totals under 25 are written straight into the text, with no animation.
     */
    fun TextView.fakeProgressAnimation(totalValue: Int = 25, duration: Long) {
        fakeAnimator?.cancel()

        if (totalValue < 25) {

            text = resources.getQuantityString(
                R.plurals.found_hotel_count_string,
                totalValue,
                totalValue
            )
            return
        }
        // Even totals step by 10 and odd ones by 11. Because of the rounding in the interpolator,
        // a total of 104 ends at 100, and a total of 101 ends at 99.
        val step = if (totalValue % 2 == 0) 10 else 11

        // Определяем начальное значение в зависимости от текущего значения anim
        val startValue = localValue
        // Counts from the last shown value up to the new total.
        fakeAnimator = ValueAnimator.ofInt(startValue, totalValue)

        fakeAnimator?.duration = duration
        // The interpolator ignores the usual curve. It maps time to the current count, rounds it
        // down to a multiple of step and returns its share of the span from the start value to
        // totalValue. With start 25, totalValue 100 and input 0.5: 25 + 0.5 * 75 = 62, rounded to
        // 60, returned as 35 / 75.
        fakeAnimator?.interpolator = Interpolator { input ->
            val value = (startValue + input * (totalValue - startValue)).toInt()
            val roundedValue = if (totalValue == startValue) input
                else (value / step * step - startValue).toFloat() / (totalValue - startValue)
            roundedValue
        }

        // Only one text update is queued at a time. The launched block runs on a later main-thread
        // pass, and frames that arrive before it runs are skipped. When it runs, it saves the
        // value into `localValue` and clears the flag.
        fakeAnimator?.addUpdateListener { animation ->
            if (!isCoroutineRunning) {
                isCoroutineRunning = true
                coroutineScope.launch {
                    val currentValue = animation.animatedValue as Int
                    text = resources.getQuantityString(
                        R.plurals.found_hotel_count_string,
                        currentValue,
                        currentValue
                    )
                    localValue = currentValue
                    isCoroutineRunning = false
                }
            }
        }

        fakeAnimator?.start()
    }

    /**
     * True while a text update from the animation is queued and not yet run.
     */
    var isCoroutineRunning = false

    /**
     * Both filter buttons, on the map and in the bottom bar, mirror `isFilterSelected`.
     */
    internal fun handelFilterAdded(filterResultModel: Map<String, List<Any>>?) {
        binding.run {
            tvMapFilter.isSelected = isFilterSelected(filterResultModel)
            elementBottomOptionsBar.tvFilterTourList.isSelected =
                isFilterSelected(filterResultModel)
        }
    }

    private fun isSmartFiltersSelected(): Boolean {
        return viewModel.smartFilters.tagsIds.isNotEmpty()
    }

    /**
     * Counts as selected unless both chosen bounds equal the available extremes. With prices
     * available from 100 to 500, a choice of 100 to 500 is not a filter, but 150 to 500 is.
     */
    private fun isPriceRangeFilterSelected(): Boolean {
        return !(viewModel.maxPriceFilter == viewModel.availablePrices?.max?.value
                && viewModel.minPriceFilter == viewModel.availablePrices?.min?.value)
    }

    /**
     * A null or empty filter map counts as unselected, but smart-filter tags or a narrowed price
     * range still mark the filter as selected.
     */
    private fun isFilterSelected(filterResultModel: Map<String, List<Any>>?): Boolean {
        return (filterResultModel != null && !filterResultModel.isFilterEmpty())
                || isSmartFiltersSelected() || isPriceRangeFilterSelected()
    }

    private fun initListeners() {
        with(binding) {
            // Returning to the list shows the not-found panel only when loading has finished with
            // no hotel. Both switch buttons are debounced by 1.3 seconds.
            tvGoListScreen.setDebounceClickListener(delay = 1300) {
                showHotelsList(viewModel.isHotelsLoadedLiveData.value?.isAnyHotelFound == false && viewModel.isHotelsLoadedLiveData.value?.isLoadingFinished == true)
                showListClick(3)
            }
            searchPanel.onMapLayout.setDebounceClickListener(delay = 1300) {
                showHotelsMap()
                showMapClick()
            }

            btnOpenContacts.setOnClickListener {
                HelpActivity.open(this@HotelsListingActivity)
            }

            tvMapFilter.setDebounceClickListener() {
                openFilter(true)
            }

            chat.visibility = if (isChatShowing()) View.VISIBLE else View.GONE
            // The chat-open event is labelled by the current screen state, map or list, before the
            // chat opens.
            chat.onSingleClick {
                if (selectedListMapRb == SCREEN_STATE.MAP_STATE)
                    statisticsTool.logEventOpenChat(viewModel.fromWhichCase.value, "listing_map")
                else
                    statisticsTool.logEventOpenChat(viewModel.fromWhichCase.value, "listing_main")
                statisticsTool.screenViewEvent(
                    "chat",
                    "HotelsListingActivity"
                )

                ChatActivity.open(this@HotelsListingActivity, viewModel.fromWhichCase.value)
            }
        }

    }

    override fun hasUnreadMessage(hasUnread: Boolean) {
        // Shows or hides the unread badge on the chat button.
        binding.chat.changeButtonBadgeStatus(hasUnread)
    }

    /**
     * Marks the search as empty or finished and unregisters the receiver, so no more loading
     * events arrive. The count prefers the main hotel list and falls back to the other-hotels
     * list, then 0. A non-null empty main list gives 0 without checking the other list.
     */
    override fun onFinishState(isEmpty: Boolean, hasCoordinate: Boolean) {
        viewModel.loadingStateLiveData.value = if (isEmpty) Const.SearchState.EMPTY_STATE else Const.SearchState.FINISH_STATE
        localBroadcastManager.unregisterReceiver(loadingReceiver)
        val hotelsFount =
            viewModel.updateHotelListLiveData.value?.count() ?: viewModel.otherHotelsLiveData.value?.count() ?: 0

        if (hotelsFount > 0) {
            viewModel.setHotelsFound()
        } else {
            viewModel.setHotelsNotFound()
        }
    }

    /**
     * While results are still arriving, this can mark hotels as found but never as not found.
     */
    override fun onVisibleState() {
        viewModel.loadingStateLiveData.value = Const.SearchState.VISIBLE_STATE
        val hotelsFount =
            viewModel.updateHotelListLiveData.value?.count() ?: viewModel.otherHotelsLiveData.value?.count() ?: 0
        if (hotelsFount > 0) {
            viewModel.setHotelsFound()
        }
    }

    /**
     * The size of each loaded batch becomes the progress count that `onProgressState` animates.
     */
    override fun onLoadingState(toursList: List<TourModel>) {
        viewModel.searchProgressLivaData.value = toursList.count()
    }

    /**
     * Every failure is published. The receiver is unregistered only for failures other than
     * `NetworkConnection`, and only when `networkHandler` reports no connection.
     */
    override fun onErrorState(failure: Failure) {
        viewModel.failure.value = failure
        if (failure !is Failure.NetworkConnection) {
            Timber.tag("SERVICE_WORK").v("$TAG - unregister")
            if (!networkHandler.isConnected)
                localBroadcastManager.unregisterReceiver(loadingReceiver)
        }
    }

    private fun checkIsNeedFilter(searchParamsModel: TourSearchParamsModel): Boolean {
        return ((searchParamsModel.filterParams?.isNotEmpty()
            ?: false) || (searchParamsModel.meals?.isNotEmpty() ?: false)) || ((searchParamsModel.filterParams?.isNotEmpty()
            ?: false) && (searchParamsModel.meals?.isNotEmpty() ?: false))
    }

    fun startLoadingService(searchParamsModel: TourSearchParamsModel) {
        Log.d("listing-http", "startLoadingService >> $searchParamsModel")
    }

    fun stopLoadingService() {
    }

    /**
     * A non-empty list shows the carousel and hides the bottom bar, and an empty or null list
     * hides the carousel. The spacing decoration is added only when none is attached, so repeated
     * calls do not stack it.
     */
    internal fun handleOtherHotels(otherTours: List<TourModel>?) {
        with(binding.partOtherHotels) {
            if (!otherTours.isNullOrEmpty()) {
                if (otherTours.size == 5) {
                    stopLoadingService()
                }
                root.visible()
                rvOtherHotels.layoutManager = otherHotelsLayoutManager
                rvOtherHotels.adapter = otherHotelsAdapter
                if (rvOtherHotels.itemDecorationCount == 0) rvOtherHotels.addItemDecoration(
                    DefaultItemDecorator(15, true, false, false, false, false)
                )
                otherHotelsAdapter.setItems(otherTours)
                binding.elementBottomOptionsBar.root.gone()
            } else {
                root.gone()
            }
        }
    }

    /**
     * Clears the other-hotels state in the view model, then brings the results container back in
     * place of the carousel.
     */
    internal fun onMoreHotelsClick() {
        viewModel.clearOtherHotelSearch()
        hideHotelsNotFound()
        viewModel.searchParams?.let { searchParams ->
            startLoadingService(searchParamsModel = searchParams)
        }
        val binding = binding
        binding.flContainerHotels.visible()
        binding.partOtherHotels.root.gone()
    }

    /**
     * A short hotel model is passed only when the tour has one. Its class falls back to the star
     * count as text, and the place reads "country, region". Search params come from
     * `provideSearchParams`, which narrows them to this hotel.
     */
    internal fun handleOpenTourList(tourModel: TourModel) {
        val intent = TourListingActivity.getIntent(this)
        tourModel.hotelModel?.let { hotel ->
            val latinRegion = String.format(
                "%s, %s",
                tourModel.countryModel?.name,
                tourModel.countryModel?.regionList?.firstOrNull()?.name
            )
            intent.putExtra(
                "key_hotel_model",
                HotelShortModel(
                    hotelClass = hotel.hotelClass ?: hotel.starsNumber.toString(),
                    id = hotel.hotelId.toInt(),
                    name = hotel.name ?: "",
                    photo = hotel.photo ?: "",
                    alias = hotel.alias,
                    regionAndCountry = latinRegion,
                    daysRange = hotel.daysRange,
                    dateRange = hotel.dateRange
                )

            )
        }
        intent.putExtra(
            "KEY_ORDER_HOTEL_FLOW", viewModel.isOrderHotelFlow
        )
        intent.putExtra("KEY_HOTEL_ID_INT", tourModel.hotelId)
        intent.putExtra("key_is_hot_search", false)
        intent.putExtra("key_tour_search_params", provideSearchParams(tourModel))
        intent.putExtra("key_from_map", true)
        startActivity(intent)
    }

    /**
     * Does nothing while clicks are disabled. All tour fields are optional and are passed as
     * extras even when null. After the screen starts and the selection is logged, clicks stay
     * disabled until `onResume`.
     */
    internal fun handleOpenHotelAction(tourModel: TourModel?) {
        if (!isClickEnable) {
            return
        }

        val intent = Intent(this, HotelInfoActivity::class.java)
        intent.putExtra("hotel_data", tourModel?.hotelModel)
        intent.putExtra("hotel_location", tourModel?.countryModel)
        intent.putExtra("KEY_SELECTED_REGIONS", regionsFromFilter)
        intent.putExtra("KEY_ORDER_HOTEL_FLOW", viewModel.isOrderHotelFlow)
        intent.putExtra("key_combined_type", tourModel?.tourType)
        intent.putExtra("KEY_ADULTS_AMOUNT_INT", tourModel?.touristAdult)
        intent.putExtra("KEY_CHILDREN_AMOUNT_LIST_INT", tourModel?.touristChild)
        val tagList = tourModel?.smartFilterTags?.toArrayList()
        intent.putParcelableArrayListExtra("HOTEL_TAGS", tagList)

        intent.putExtra("KEY_TOUR_ID_INT", tourModel?.id)
        intent.putExtra("key_tour_hash", tourModel?.hash)
        intent.putExtra("key_airline_code", tourModel?.airlineModelList?.firstOrNull()?.code)
        intent.putExtra("key_from_search", true)
        val searchParam = viewModel.searchParams?.copy()
        // This changes a copy of the view model's search params. Adults come from the tour.
        // Children ages are only filled when absent, as one zero per child: two children give [0,
        // 0].
        if (searchParam != null) {
            searchParam.adultsAmount = tourModel?.touristAdult ?: searchParam.adultsAmount
            searchParam.childrenAges = searchParam.childrenAges ?: IntArray(
                tourModel?.touristChild
                    ?: 0
            ).toList().toArrayList()
        }
        intent.putExtra("key_tour_search_params", searchParam)
        intent.putExtra("key_last_search_state", viewModel.loadingStateLiveData.value)


        startActivity(intent)

        // The event falls back to empty strings and zeros for missing fields. The search-type
        // value is the hotel's recommendation ids joined by commas.
        tourModel?.let {
            statisticsTool.selectHotelTourFlow(
                hotelName = tourModel.hotelModel?.name ?: "",
                price = tourModel.price?.amount ?: 0.0,
                countryName = tourModel.countryModel?.name ?: "",
                regionName = tourModel.countryModel?.regionList?.firstOrNull()?.name ?: "",
                category = tourModel.hotelModel?.hotelClass
                    ?: tourModel.hotelModel?.starsNumber?.toString() ?: "",
                rating = tourModel.hotelModel?.rating ?: 0.0,
                countReviews = tourModel.hotelModel?.bookingReviewsCount ?: 0,
                date = tourModel.dateFromString ?: "",
                nights = tourModel.nights ?: 0,
                isHotelSearch = true,
                paramsSearchType = (tourModel.hotelModel?.recommendations?.joinToString { it.id.toString() })
                    ?: ""
            )
        }

        isClickEnable = false
    }

    /**
     * Changes the view model's search params in place: the hotel ids and names are cleared, filter
     * params are reset, and meals become an empty list when missing. Because the ids are cleared,
     * the hotel-id branch of `showHotelsNotFound` is not chosen again for these params.
     */
    private fun requestOtherHotelsWhenNotFound() {
        val currentSearchParams = viewModel.searchParams
        currentSearchParams?.let {
            it.hotelsId = null
            it.hotelsName = null
            it.filterParams = FilterParams()
            it.meals = it.meals ?: arrayListOf()
        }

        viewModel.searchParams = currentSearchParams
        startProgressTimer()

        binding.elementBottomOptionsBar.tvAnimTourList.text =
            getString(R.string.finding_other_hotels_string)

        viewModel.searchParams?.let { searchParams ->
            startLoadingService(searchParamsModel = searchParams)
        }
    }


    /**
     * The timer runs for the search time plus 5 seconds, counted in milliseconds and ticking each
     * second. With a search time of 20, max is 25000 and after 3 ticks progress is about 3000. It
     * also swaps the static bar card for the animated one, hides the change-filter buttons and
     * lightens the bar.
     */
    fun startProgressTimer(mainSearchTime: Int = appStorage.getMainSearchTime()) {
        with(binding.elementBottomOptionsBar) {
            flAnimCardTourList.visible()
            llCardTourList.invisible()
            flChangeFilter.gone()
            btnChangeFilters2.gone()
            root.setCardBackgroundColor(
                ContextCompat.getColor(
                    this@HotelsListingActivity,
                    R.color.primary_light
                )
            )
            val totalStepsCount = (mainSearchTime + 5) * 1000
            this.progress.max = totalStepsCount
            this.progress.progress = 0
            timer?.cancel()
            // Fills the progress bar over the expected search time
            timer = object : CountDownTimer(totalStepsCount.toLong(), 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    progress.progress = totalStepsCount - millisUntilFinished.toInt()
                }

                override fun onFinish() {
                    progress.progress = totalStepsCount
                }
            }.start()
        }
    }

    /**
     * Restores the bar colour and hides the animated card. The static card comes back only in the
     * list state and outside an other-hotels search, and when it shows, the change-filter buttons
     * are hidden.
     */
    fun stopProgressTimer() {
        logUnlimited("---HotelsListingActivity->stopProgressTimer->")
        timer?.cancel()
        binding.elementBottomOptionsBar.run {
            root.setCardBackgroundColor(
                ContextCompat.getColor(
                    this@HotelsListingActivity,
                    R.color.colorPrimary
                )
            )
            flAnimCardTourList.gone()
            llCardTourList.visibility =
                if (viewModel.isSearchOtherHotels || !isHotelsListState) View.GONE else View.VISIBLE
            if (llCardTourList.visibility == View.VISIBLE) {
                btnChangeFilters2.gone()
                flChangeFilter.gone()
            }
        }
    }

    /**
     * Hides the whole bottom bar and stops receiving loading events.
     */
    fun stopProgressTimerWithError() {

        timer?.cancel()
        binding.elementBottomOptionsBar.root.visibility = View.GONE
        localBroadcastManager.unregisterReceiver(loadingReceiver)
    }

    /**
     * Works on a copy, so the view model's params stay as they are. Here missing children ages
     * become one zero per child: two children give [0, 0].
     */
    private fun provideSearchParams(tourModel: TourModel): TourSearchParamsModel? {
        return viewModel.searchParams?.copy()?.apply {
            // Missing adults become 0 here. `handleOpenHotelAction` keeps the existing count
            // instead.
            adultsAmount = tourModel.touristAdult ?: 0
            if (tourModel.touristChild.isNotNullOrZero()) {
                childrenAges = childrenAges ?: IntArray(tourModel.touristChild!!).toList().toArrayList()
            }
            // Narrows the copied search to this tour's hotel, with its name, or an empty name if
            // it has none.
            hotelsId = arrayListOf(tourModel.hotelId.toInt())
            hotelsName = arrayListOf(tourModel.hotelModel?.name ?: "")
            combined = tourModel.tourType
        }
    }

    /**
     * Sends the current search id, flow, children flag, filter map, smart filters and price
     * bounds. The filter map is added only when one is set. The result comes back to
     * `onActivityResult` under `FilterActivity.REQUEST_CODE`.
     */
    fun openFilter(fromMap: Boolean) {
        val intent = Intent(this, FilterActivity::class.java)
        intent.putExtra(
            "ID_RESEARCH",
            viewModel.searchDataState.value.searchId
        )
        intent.putExtra(
            "TYPE_RESEARCH",
            FilterActivity.TYPE_HOTEL
        )
        intent.putExtra("IS_HOTEL", viewModel.isOrderHotelFlow)
        // The elvis binds tighter than `>`, so a missing children list gives 0 and the flag is
        // false.
        val hasChildren = viewModel.searchParams?.childrenAges?.count() ?: 0 > 0
        intent.putExtra("key_has_child", hasChildren)
        viewModel.filterLiveData.value?.let {
            intent.putExtra("key_filter_result_model", it as Serializable)
        }
        intent.putExtra("key_smartfilter_selected", viewModel.smartFilters)
        intent.putExtra("key_price_range_selected_min", viewModel.minPriceFilter)
        intent.putExtra("key_price_range_selected_max", viewModel.maxPriceFilter)

        filterFromMap = fromMap
        startActivityForResult(
            intent,
            FilterActivity.REQUEST_CODE
        )
    }

    /**
     * True whenever the list, not the map, is selected.
     */
    val isHotelsListState: Boolean get() {
        return selectedListMapRb == SCREEN_STATE.LIST_STATE
    }

    /**
     * Changes only clickability; the map button stays visible.
     */
    fun setIsButtonOpenMapEnabled(isEnabled: Boolean) {
        binding.searchPanel.onMapLayout.isClickable = isEnabled
    }

    /**
     * Every call adds a new observer tied to this activity. Observers stay until the not-found
     * branch below or `showHotelsList` removes them. A finished search with no hotel shows the
     * not-found panel, a finished search with hotels shows the map, and an unfinished one shows
     * the loader.
     */
    private fun showHotelsMap() {
        statisticsTool.showOnMap()
        makeAppBarNonHideAble()
        viewModel.isHotelsLoadedLiveData.observe(this) {
            if (it.isLoadingFinished == true && !it.isAnyHotelFound) {
                showHotelsNotFound()
                viewModel.isHotelsLoadedLiveData.removeObservers(this)
                return@observe
            }
            if (it.isAnyHotelFound == true && it.isLoadingFinished == true) {
                showMapOnLoaded()
            } else if (!isHotelsListState && it.isLoadingFinished == true) {
                hideMapLoader()
            } else {
                showMapLoader()
            }
        }
    }

    /**
     * Hides the results, the bar and the map filter while the map waits for data.
     */
    fun showMapLoader() {
        with(binding) {
            flContainerHotels.gone()
            llMapWait.visible()
            elementBottomOptionsBar.root.gone()
            tvMapFilter.gone()
        }
    }

    fun hideMapLoader() {
        with(binding) {
            tvMapFilter.gone()
            flContainerHotels.visible()
            elementBottomOptionsBar.root.visible()
            llnNoDataAvailableTours.gone()

            llMapWait.gone()
        }
    }

    /**
     * Hides the list fragment and tells it so. An existing map fragment gets the new arguments
     * merged in and the reload flag cleared; otherwise a new one is added under
     * `MAP_FRAGMENT_TAG`. `IS_NEED_RESEARCH` is read before the flag is cleared, so a pending
     * reload reaches the map once.
     */
    fun showMapOnLoaded() {
        val listFragment: Fragment? =
            supportFragmentManager.findFragmentByTag(LIST_FRAGMENT_TAG)
        if (listFragment != null) {
            Log.e("listing-http", "start >> onShowFragment >> 1")
            (listFragment as HotelsListFragment).onShowFragment(false)
            supportFragmentManager.beginTransaction()
                .hide(listFragment).commit()
        }
        var mapFragment: Fragment? =
            supportFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG)
        val args = bundleOf(
            "KEY_SEARCH_ID" to viewModel.searchDataState.value.searchId,
            "KEY_FILTER_RESULT_MODEL" to (this.viewModel.filterLiveData.value ?: emptyMap()),
            "KEY_SORTING_TYPE" to this.viewModel.sortType,
            "KEY_ORDER_HOTEL_FLOW" to this.viewModel.isOrderHotelFlow,
            "IS_NEED_RESEARCH" to this.viewModel.isNeedReloadMapHotels,
            // The routing data of the search wins over the legacy extras, as in the list fragment.
            "key_tour_search_params" to (viewModel.routingData?.selectedSearchParams ?: intent?.getParcelableExtra<TourSearchParamsModel>("key_tour_search_params")),
            "KEY_DEPART_CITY_NAME_STRING" to intent?.getStringExtra("KEY_DEPART_CITY_NAME_STRING"),
            "key_destination" to (viewModel.routingData?.selectedDestinationModel ?: intent?.getParcelableExtra<Parcelable>("key_destination")),
            "KEY_DESTINATION_COUNTRY_NAME_STRING" to intent?.getStringExtra("KEY_DESTINATION_COUNTRY_NAME_STRING")
        )
        if (mapFragment != null) {
            mapFragment.arguments = mapFragment.arguments?.apply { putAll(args) }
            viewModel.isNeedReloadMapHotels = false
        } else {
            mapFragment = HotelsListMapFragment.newInstance(
                args
            )
            supportFragmentManager.beginTransaction()
                .add(getContainerID(), mapFragment, MAP_FRAGMENT_TAG)
                .commit()
        }

        supportFragmentManager.reShow(mapFragment)
        binding.run {
            llMapWait.gone()
            llnNoDataAvailableTours.gone()
            elementBottomOptionsBar.root.gone()
            logUnlimited("---HotelsListingActivity->showMapOnLoaded->tvMapFilter.visible()")
            tvMapFilter.visible()
            flContainerHotels.visible()
        }
    }

    /**
     * Uses `postValue`, so it can be called from any thread; the value lands on the main thread
     * later.
     */
    fun setState(state: Int = Const.SearchState.FINISH_STATE) {
        viewModel.loadingStateLiveData.postValue(state)
    }

    /**
     * Picks one not-found layout, checking the cases in order. While the carousel is showing, it
     * returns at once and changes nothing. When the search lists hotel ids, it starts an
     * other-hotels search instead of showing a message. Every case except the carousel ends by
     * showing the panel in place of the results.
     */
    fun showHotelsNotFound() {
        binding.run {
            if (partOtherHotels.root.visibility == View.VISIBLE
            ) {
                return@run
            }

            // On the first loading only "return to search" is offered, and the search panel and
            // switch buttons are hidden.
            if (viewModel.isFirstLoading) {
                tvHotelsNotFoundTitle.text = getString(R.string.no_hotels_title)
                btnReturnToSearch.visible()
                tvHotelsNotFoundDescription.visible()
                tvMapFilter.gone()
                searchPanel.root.gone()
                tvGoListScreen.gone()
                btnReturnAvailableTours.gone()
                btnOpenContacts.gone()
                elementBottomOptionsBar.root.gone()
                btnChangeFilters.gone()

            } else if (viewModel.selectedHotelsFromSearch?.isNotEmpty() == true) {
                tvHotelsNotFoundTitle.text = getString(R.string.no_hotels_title)
                btnReturnToSearch.visible()
                tvHotelsNotFoundDescription.visible()
                btnReturnAvailableTours.gone()
                btnOpenContacts.gone()
                elementBottomOptionsBar.root.gone()
                btnChangeFilters.gone()
            } else if (viewModel.filterLiveData.value != null) {
                if (selectedListMapRb == SCREEN_STATE.LIST_STATE) elementBottomOptionsBar.root.visible()
                else  elementBottomOptionsBar.root.gone()
                elementBottomOptionsBar.llCardTourList.visible()
                elementBottomOptionsBar.flAnimCardTourList.gone()
                btnReturnAvailableTours.gone()
                btnOpenContacts.gone()
                tvHotelsNotFoundDescription.gone()
                btnReturnToSearch.gone()
                btnOpenContacts.gone()
                elementBottomOptionsBar.flChangeFilter.visible()
                elementBottomOptionsBar.llCardTourList.invisible()
                elementBottomOptionsBar.btnChangeFilters2.visible()
                btnChangeFilters.gone()
                tvHotelsNotFoundTitle.text = getString(R.string.no_hotels_for_filter_title)
            } else if (!viewModel.searchParams?.hotelsId.isNullOrEmpty()) {
                viewModel.setSearchOtherHotels()
                requestOtherHotelsWhenNotFound()
            } else if (showContactsWhenEmpty) {

                // Names of all flagged regions joined with ", ", for example "A, B".
                val hotelName =
                    viewModel.globalDestination?.countryModel?.regionList?.filter { it.showContactsWhenNotFound }
                        ?.joinToString {
                            it.name.toString()
                        }
                tvHotelsNotFoundTitle.text =
                    if (viewModel.isOrderHotelFlow) getString(
                        R.string.just_ofline_hotels_in_this_region,
                        hotelName ?: ""
                    )
                    else getString(R.string.just_ofline_tours_in_this_region, hotelName ?: "")

                tvHotelsNotFoundDescription.visible()
                btnReturnAvailableTours.gone()
                tvOfflineOrderDescription.visible()
                btnOpenContacts.visible()
                elementBottomOptionsBar.root.gone()
            } else {
                tvHotelsNotFoundTitle.text = getString(R.string.no_hotels_title)
                tvHotelsNotFoundDescription.visible()
                btnReturnAvailableTours.gone()
                btnOpenContacts.gone()
                elementBottomOptionsBar.root.gone()
                btnReturnToSearch.visible()
                btnChangeFilters.gone()

            }

            llnNoDataAvailableTours.visible()
            // The map filter stays reachable on the map even when nothing is found.
            if (selectedListMapRb == SCREEN_STATE.LIST_STATE) tvMapFilter.gone()
            else {
                logUnlimited("---HotelsListingActivity->showHotelsNotFound->tvMapFilter.visible()")

                tvMapFilter.visible()
            }
            llMapWait.gone()
            flContainerHotels.gone()
        }
    }

    override fun getContainerID(): Int =
        R.id.flContainerHotels

    /**
     * Dates arrive as YYYY_MM_DD_DASH and are shown as DD_MM_DOT. Different bounds use the
     * two-date string; equal bounds show one date with the nights text.
     */
    private fun resolveToolbarSubtitle(
        daysString: String,
        dates: Range<String>
    ) = if (dates.lower != dates.upper)
        getString(
            R.string.tour_info_two_dates_short_string,
            dates.lower
                .convertToAnotherFormat(
                    curPattern = DatePattern.YYYY_MM_DD_DASH,
                    resPattern = DatePattern.DD_MM_DOT,
                    dateTool = dateTool
                ),
            dates.upper
                .convertToAnotherFormat(
                    curPattern = DatePattern.YYYY_MM_DD_DASH,
                    resPattern = DatePattern.DD_MM_DOT,
                    dateTool = dateTool
                ),
            daysString
        )
    else
        getString(
            R.string.tour_info_short_string,
            dates.lower
                .convertToAnotherFormat(
                    curPattern = DatePattern.YYYY_MM_DD_DASH,
                    resPattern = DatePattern.DD_MM_DOT,
                    dateTool = dateTool
                ),
            daysString
        )


    private fun startFilter(
        searchParamsModel: TourSearchParamsModel, filterModel: FilterResultModel,
        sortType: SortType
    ) {
    }

    /**
     * Applies the filter screen's result and starts over. Price bounds change only when both
     * extras differ from the default -1; otherwise the previous bounds stay. Setting
     * `filterLiveData` also updates the filter buttons through their observer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FilterActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            val filterResultModel =
                data?.getSerializableExtra("key_filter_result_model") as Map<String, List<Any>>

            // From API 33 the typed extra lookup is used. A missing smart filter becomes empty
            // params, so it no longer counts as selected.
            val smartFilter = if (android.os.Build.VERSION.SDK_INT >= 33) {
                data?.getParcelableExtra<HttpHotelSmartFiltersSearchParams>(
                    "key_smartfilter_selected",
                    HttpHotelSmartFiltersSearchParams::class.java
                )
            } else {
                data?.getParcelableExtra("key_smartfilter_selected")
            }
            viewModel.smartFilters = smartFilter ?: HttpHotelSmartFiltersSearchParams()
            val priceRangeMin = data?.getIntExtra("key_price_range_selected_min", -1)!!

            val priceRangeMax = data?.getIntExtra("key_price_range_selected_max", -1)

            viewModel.availablePrices = if (android.os.Build.VERSION.SDK_INT >= 33) {
                data?.getParcelableExtra(
                    "key_available_prices",
                    FilterPriceModel::class.java
                )
            } else {
                data?.getParcelableExtra("key_available_prices")
            }

            if (priceRangeMin != -1 && priceRangeMax != -1) {
                viewModel.minPriceFilter = priceRangeMin
                viewModel.maxPriceFilter = priceRangeMax
            }

            viewModel.isNeedReloadMapHotels = true
            viewModel.filterLiveData.value = filterResultModel
            // Clears the previous results, state and count so the new search starts from zero.
            viewModel.updateHotelListLiveData.value = null
            viewModel.loadingStateLiveData.value = null
            viewModel.searchProgressLivaData.value = null
            progressHotelCount = 0
            binding.elementBottomOptionsBar.tvAnimTourList.text =
                getString(R.string.finding_hotels_string)
            startProgressTimer()
            fakeAnimator?.cancel()
            hideHotelsNotFound()


            // Returns to whichever screen opened the filter.
            if (filterFromMap) {
                showHotelsMap()
                showMapClick()
            } else {
                showListClick(4)
                showHotelsList(false)
            }
            binding.listMapAppBar.setExpanded(true)
            onFilterActivityResult?.invoke()
            viewModel.setHotelFoundInProgress()
        }
    }

    /**
     * The map filter shows only once loading has finished or come back empty.
     */
    fun showMapClick() {
        with(binding) {
            searchPanel.root.gone()
            tvGoListScreen.visible()
            selectedListMapRb = SCREEN_STATE.MAP_STATE
            if (viewModel.loadingStateLiveData.value == Const.SearchState.FINISH_STATE || viewModel.loadingStateLiveData.value == Const.SearchState.EMPTY_STATE) {
                logUnlimited("---HotelsListingActivity->showMapClick->tvMapFilter.visible()")

                tvMapFilter.visible()
            } else tvMapFilter.gone()
            elementBottomOptionsBar.root.gone()
        }

    }

    /**
     * After this, `onProgressState` accepts any positive count again.
     */
    fun clearProgressSearch() {
        progressHotelCount = 0
        fakeAnimator?.cancel()
    }

    /**
     * `invokerId` is only logged; it tells apart the callers of this method.
     */
    fun showListClick(invokerId: Int) {
        logUnlimited("---HotelsListingActivity->showListClick->invokerId=$invokerId")
        with(binding) {
            searchPanel.root.visible()
            tvGoListScreen.gone()
            selectedListMapRb = SCREEN_STATE.LIST_STATE
            tvMapFilter.gone()
            elementBottomOptionsBar.root.visible()
        }

    }

    /**
     * Stops the timer, the animator and queued text updates so none of them touch views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        logUnlimited("---HotelsListingActivity->onDestroy->")
        timer?.cancel()
        fakeAnimator?.cancel()
        coroutineScope.cancel()
    }

    /**
     * Removes the map's load observers first, so a late load result cannot switch back to the map.
     * Not found shows the panel. Otherwise the static bar card shows unless the animated one is
     * visible, the list is shown and the map hidden, and a list fragment is added if none is
     * attached.
     */
    private fun showHotelsList(isHotelsNotFound: Boolean?) {
        binding.run {
            makeAppBarHideAble()
            tvMapFilter.gone()
            viewModel.isHotelsLoadedLiveData.removeObservers(this@HotelsListingActivity)
            if (isHotelsNotFound == true) {

                showHotelsNotFound()
            } else {
                flContainerHotels.visible()
                llnNoDataAvailableTours.gone()
                elementBottomOptionsBar.root.visible()
                elementBottomOptionsBar.llCardTourList.visibility =
                    if (elementBottomOptionsBar.flAnimCardTourList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                if (elementBottomOptionsBar.llCardTourList.visibility == View.VISIBLE) {
                    elementBottomOptionsBar.btnChangeFilters2.gone()
                    elementBottomOptionsBar.flChangeFilter.gone()
                }
                val listFragment: Fragment? =
                    supportFragmentManager.findFragmentByTag(LIST_FRAGMENT_TAG)
                val mapFragment: Fragment? =
                    supportFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG)
                llMapWait.gone()

                if (listFragment != null) {
                    (listFragment as HotelsListFragment).onShowFragment(true)
                    if (mapFragment != null) {
                        supportFragmentManager.beginTransaction()
                            .hide(mapFragment).commit()
                    }
                    supportFragmentManager.beginTransaction()
                        .show(listFragment).commit()
                } else {
                    var listFragment = fragment()
                    listFragment.onShowFragment(true)
                    supportFragmentManager.beginTransaction()
                        .add(
                            getContainerID(),
                            listFragment,
                            LIST_FRAGMENT_TAG
                        ).commit()
                }
            }
        }
    }

    /**
     * The bottom bar comes back only in the list state; the map keeps it hidden.
     */
    fun hideHotelsNotFound() {
        with(binding) {
            flContainerHotels.visible()
            if (isHotelsListState) elementBottomOptionsBar.root.visible()
            llnNoDataAvailableTours.gone()
            llMapWait.gone()
            btnReturnAvailableTours.gone()
            tvOfflineOrderDescription.gone()
            btnOpenContacts.gone()
        }
    }

    /**
     * Takes the routing data out of the handler. Data of another type counts as null, and then the
     * flow flag defaults to false and the source to `FROM_DEEPLINK`. Reading `.value` resolves the
     * view model at once.
     */
    private fun getHotelsListingViewModelInstance(): HotelsListingViewModel {
        val routingData = this.getAndRemoveRoutingData(intent.extras) as? HotelsListingRoutingData
        return viewModel<HotelsListingViewModel> {
            parametersOf(
                routingData?.isOrderHotelFlow ?: false,
                routingData,
                routingData?.fromWhichCase ?: FromWhichCase.FROM_DEEPLINK
            )
        }.value
    }

    private fun makeAppBarHideAble() {}

    private fun makeAppBarNonHideAble() {}

    /**
     * Fragment tags used to find the list and map fragments again, including after recreation.
     */
    companion object {
        private const val LIST_FRAGMENT_TAG: String = "LIST_FRAGMENT_TAG"

        private const val MAP_FRAGMENT_TAG: String = "MAP_FRAGMENT_TAG"
    }
}
