/*
 * Displays the search results of a tour or hotel search inside HotelsListingActivity and drives
 * the search through an activity-scoped HotelsListingViewModel. startFragment resolves the search
 * parameters from the view model's routing data or the fragment arguments, registers LiveData
 * observers, wires clicks on views in the activity layout and starts loading. Result lists arrive
 * through updateHotelListLiveData. handleUpdateTours turns them into adapter items with a
 * recommendations slot, a tutorial card, a bonus card, banners and interleaved shorts.
 * Loading-state codes decide between the finished, empty and empty-after-filter screens. Results
 * from the filter, sort, suggestion-search and authorization screens reset the state and restart
 * loading or adjust the items.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.PricePrettier
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentHotelsListBinding
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.feature.hotels_listing.presentation.activity.HotelsListingActivity
import kz.dalbera.feature.hotels_listing.presentation.dialog.HotelsListingOnBoardingDialog
import kz.dalbera.feature.hotels_listing.presentation.dialog.SortBottomDialogFragment
import kz.dalbera.feature.hotels_listing.presentation.event.HotelsListingUIEvent
import kz.dalbera.feature.hotels_listing.presentation.list.adapter.HttpHotelListAdapter
import kz.dalbera.feature.hotels_listing.presentation.list.item.HotelsListingAdapterItems
import kz.dalbera.feature.hotels_listing.presentation.router.HotelsListingRouter
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.feature.hotels_listing.presentation.viewmodel.HotelsListingViewModel
import kz.dalbera.hotels_listing.presentation.tool.ShortsTtlHandler
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.dialogs.BotaChatBottomDialog
import kz.dalbera.presentation.dialogs.credit.CreditCalcDialog
import kz.dalbera.presentation.dialogs.help_tutorial.FilterHelpDialog
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.enums.SearchType
import kz.dalbera.presentation.model.enums.resolveSortTypeName
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.filter.FilterPriceModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.HttpHotelModel
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.filters.chat.BotaChatActivity
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.TutorialHowToBuyTourActivity
import kz.dalbera.presentation.screens.suggestion.SuggestionActivity
import kz.dalbera.utils.additional.NetworkHandler
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Most state lives in the shared view model, so it survives view recreation. The fragment mostly
 * keeps view wiring, banner choices and the remote-config bonus amount.
 */
class HotelsListFragment : BaseAppFragment<FragmentHotelsListBinding>(FragmentHotelsListBinding::inflate) {

    private val firebaseHelper: FirebaseRequestHelper by inject()

    private val appStorage: HtKzAppPreferences by inject()

    private val dateTool: DateTool by inject()
    private val statisticsTool: StatisticsTool by inject()

    private val networkHandler: NetworkHandler by inject()

    /**
     * Lazy cast on first use. It throws ClassCastException if the fragment is hosted by any other
     * activity.
     */
    private val parentActivity by lazy { requireActivity() as HotelsListingActivity }

    /**
     * Scoped to the activity, so this fragment and the host activity read and write the same
     * search state, such as searchParams, sortType and filterAvailablePrice.
     */
    internal val viewModel by activityViewModel<HotelsListingViewModel>()

    private val pricePrettier: PricePrettier by inject()

    internal val hotelsListingRouter: HotelsListingRouter by inject()

    private val prefsDataStore: IPrefsDataStore by inject()

    internal val shortsTtlHandler: ShortsTtlHandler by inject()

    /**
     * Filled by the banners observer in startFragment and read on every handleUpdateTours call.
     * While null, no banner item is inserted.
     */
    private var assuranceBanner: HotelsListingAdapterItems.HotelBannerModel? = null
    private var creditBanner: HotelsListingAdapterItems.HotelBannerModel? = null

    /**
     * Set through onShowFragment. showTutorialDialog only shows the onboarding dialog while this
     * is true.
     */
    private var isRealShow = false
    private var sortDialog: SortBottomDialogFragment? = null
    private var onBoardingDialog: HotelsListingOnBoardingDialog? = null
    private var isClickEnable = true
    /**
     * Default bonus shown on the bonus card until setupRemoteConfig replaces it.
     */
    private var bonusAmount = 10_000
    /**
     * Remembers which view lifecycle already has the LiveData observers in startFragment. A rerun
     * for the same view, such as the connection-error retry, then does not register them twice,
     * while a recreated view gets its own set.
     */
    private var observedViewOwner: LifecycleOwner? = null

    /**
     * Routing data takes precedence over the "KEY_ORDER_HOTEL_FLOW" argument, which defaults to
     * false. requireArguments only runs when routing data gives no value, and it throws if there
     * are no arguments. Being lazy, the flag is fixed for the life of this fragment instance.
     */
    internal val isOrderHotelFlow by lazy {
        (viewModel.routingData?.isOrderHotelFlow ?: requireArguments().getBoolean(
            "KEY_ORDER_HOTEL_FLOW",
            false
        )).also {
            logUnlimited("---HotelsListFragment->isOrderHotelFlow=$it")
        }
    }

    /**
     * Created on first access in onViewCreated and kept for the fragment's lifetime, so a
     * recreated view reuses the same adapter. The constructor lambdas turn recommendation and
     * shorts interactions into view-model UI events, and prices are formatted through
     * pricePrettier.
     */
    private val adapter: HttpHotelListAdapter by lazy {
        HttpHotelListAdapter(
            requireActivity(),
            dateTool,
            false,
            isOrderHotelFlow,
            appStorage.getIsExpertsRecommend() ?: false,
            isStoriesShowing,
            viewModel.recommendedHotelsItemState,
            { viewModel.onUiEvent(HotelsListingUIEvent.OnClickExpandRecommendations) },
            { viewModel.onUiEvent(HotelsListingUIEvent.OnClickRecommendedHotel(it)) },
            { pricePrettier.getPrettyPriceText(it) },
            { position, index, shortsItem, shortElementUiSetupData ->
                viewModel.onUiEvent(
                    HotelsListingUIEvent.OnClickShort(
                        position,
                        index,
                        shortsItem,
                        shortElementUiSetupData
                    )
                )
            },
            { position ->
                viewModel.onUiEvent(HotelsListingUIEvent.OnShortsBlockAppeared(position))
            },
        ).apply {
            // The property callbacks below are assigned after construction. Hotel opening goes to
            // the view model as an event, while bonus, credit-banner and tutorial clicks are
            // handled in this fragment.
            onOpenTour = { tour ->
                viewModel.onUiEvent(
                    HotelsListingUIEvent.OnClickHotel(
                        tour
                    )
                )
            }
            // Gallery loading is asynchronous. The result comes back through
            // liveRequestedGalleryInfo to handleGalleryForTour, which hands it to
            // adapter.onGalleryLoaded.
            requestGallery = { gallery -> viewModel.loadTourGallery(gallery) }
            onSmartHotelTagClick = { tag, allTags, httpHotelModel ->
                onHotelTagClick(
                    tag,
                    allTags,
                    httpHotelModel
                )
            }
            onBonusClick = {
                openLoginScreen()
            }
            onCreditCalculatorBannerClick = {
                showCreditCalcDialog()
            }
            onTutorialClick = {
                handleOpenTutorialHowToBuyTour()
            }
        }
    }

    /**
     * These views belong to the activity layout, not to this fragment's binding. Each is looked up
     * once and cached, and the !! throws if the activity layout lacks the id.
     */
    private val tvFilterTourList by lazy { requireActivity().findViewById<TextView>(R.id.tvFilterTourList)!! }
    private val tvSortTourList by lazy { requireActivity().findViewById<TextView>(R.id.tvSortTourList)!! }
    private val ivSearchTourList by lazy { requireActivity().findViewById<TextView>(R.id.btnSearch)!! }

    private val cardViewTourList by lazy { requireActivity().findViewById<CardView>(R.id.cardViewTourList)!! }

    private val flAnimCardTourList by lazy { requireActivity().findViewById<FrameLayout>(R.id.flAnimCardTourList)!! }

    private val tvAnimTourList by lazy { requireActivity().findViewById<TextView>(R.id.tvAnimTourList)!! }

    private val llOpenSmartChat by lazy { requireActivity().findViewById<LinearLayout>(R.id.llOpenSmartChat)!! }

    /**
     * Each collector is bound to the view lifecycle owner. collectLatest cancels unfinished
     * handling of an older value when a newer one arrives.
     */
    override fun subscribeToObservables() {
        viewLifecycleOwner.launchRepeatWhenCreated {
            // A fresh ObservableItemHandler, given this fragment, handles each emitted selection.
            viewModel.listItemSelectedTrigger.collectLatest {
                ObservableItemHandler(this@HotelsListFragment).handle(it)
            }
        }
        viewLifecycleOwner.launchRepeatWhenCreated {
            // Takes the current recommendations state once, then listens to its insertion trigger.
            // Scrolling to 0 brings the recommendations item into view, because handleUpdateTours
            // places it at index 0.
            viewModel.recommendedHotelsItemState.first().itemInsertedTrigger.collectLatest {
                binding.rvAvailableTours.scrollToPosition(0)
            }
        }

        viewLifecycleOwner.launchRepeatWhenCreated {
            // Shorts are interleaved into the list only in handleUpdateTours, so a change in
            // shorts rebuilds the whole list from the last hotel list value.
            viewModel.shortsItemsHandler.shortsItemsState.collectLatest {
                handleUpdateTours(viewModel.updateHotelListLiveData.value)
            }
        }
        viewLifecycleOwner.launchRepeatWhenCreated {
            // A change in shorts data does not change item positions, so it only rebinds every
            // row.
            viewModel.shortsDataState.collectLatest {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be attached before startFragment, because the observers it registers
        // can call handleUpdateTours immediately.
        binding.rvAvailableTours.adapter = adapter

        startFragment()
    }

    /**
     * Runs from onViewCreated and again from the connection-error retry, so the observer guard
     * below must stay in place.
     */
    private fun startFragment() {
        // Fills abConfig.isShowTutorialHowToBuyTour and bonusAmount, which handleUpdateTours and
        // getBonusPosition read when the list is built.
        setupRemoteConfig()

        // Routing data wins. Otherwise the argument is read with the typed getParcelable on API
        // 33+ and with the untyped call plus a safe cast on older versions, so a value of the
        // wrong type becomes null.
        val searchParams =
            (viewModel.routingData?.selectedSearchParams
                ?: arguments?.let { arguments ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getParcelable(
                            "key_tour_search_params",
                            TourSearchParamsModel::class.java
                        )
                    } else {
                        arguments.getParcelable<Parcelable>("key_tour_search_params") as? TourSearchParamsModel
                    }
                })

        // Banners are requested whether or not search parameters exist.
        viewModel.loadBanners(isOrderHotelFlow)

        // Without search parameters there is nothing to search, and the host activity is finished
        // instead.
        if (searchParams != null) {
            if (observedViewOwner !== viewLifecycleOwner) {
                observedViewOwner = viewLifecycleOwner
                viewModel.updateHotelListLiveData.observe(viewLifecycleOwner) {
                    handleUpdateTours(it)
                }
                observe(viewModel.loadingStateLiveData) {
                    handleLoadingState(it)
                }
                observe(viewModel.failure) {
                    handleFailure(it)
                }
                viewModel.liveRequestedGalleryInfo.observe(viewLifecycleOwner) {
                    handleGalleryForTour(it)
                }
            }

            // Every "info" banner is collected and one is picked at random as the assurance
            // banner. For "credit", the last one in the list wins. Example: two info banners and
            // one credit banner give a random one of the two plus that credit banner. An empty or
            // null list keeps the banners chosen earlier.
            observe(viewModel.bannersLiveData) { it ->
                if (!it.isNullOrEmpty()) {
                    val mutableList = mutableListOf<BannerModel>()
                    it.forEach { bannerModel ->
                        when (bannerModel.category) {
                            "info" -> {
                                mutableList.add(bannerModel)
                            }

                            "credit" -> {
                                creditBanner =
                                    HotelsListingAdapterItems.HotelBannerModel(
                                        banner = bannerModel
                                    )
                            }

                            else -> {}
                        }
                    }

                    if (mutableList.isNotEmpty()) {
                        assuranceBanner =
                            HotelsListingAdapterItems.HotelBannerModel(banner = mutableList.random())
                    }
                }
            }

            // The stored copy drops the hotel selection fields, while startLoadData below receives
            // an untouched copy that still carries them.
            viewModel.searchParams = searchParams.copy(hotelsId = null, hotelsName = null, id = null)
            // Meals come from routing data or the "key_meals_id_list" argument and may end up
            // null. onEmptyState treats null as an empty list.
            viewModel.mealsList = (
                viewModel.routingData?.selectedMeals?.toArrayList() ?: arguments?.let { arguments ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getParcelableArrayList("key_meals_id_list", MealModel::class.java)
                    } else {
                        arguments.getParcelableArrayList("key_meals_id_list")
                    }
                })
            viewModel.globalDestination = (
                viewModel.routingData?.selectedDestinationModel
                    ?: arguments?.let { arguments ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arguments.getParcelable(
                                "key_destination",
                                DestinationModel::class.java
                            )
                        } else {
                            arguments.getParcelable<Parcelable>("key_destination") as? DestinationModel
                        }
                    }
            )

            // Clears the previous results and loading state before the listeners are wired and
            // loading starts.
            onStartState()

            // The activity calls this when the filter screen returns.
            parentActivity.onFilterActivityResult = {
                handleFilterActivityResult()
            }

            tvFilterTourList.onSingleClick {
                if (isOrderHotelFlow) {
                    statisticsTool.listingMainClickFiltersFromHotels()
                } else {
                    statisticsTool.listingMainClickFiltersFromTours()
                }
                parentActivity.openFilter(fromMap = false)
            }

            (activity as HotelsListingActivity).binding.apply {
                btnChangeFilters.onSingleClick {
                    checkLimitPrices()
                    if (parentActivity.isHotelsListState) {
                        parentActivity.openFilter(fromMap = false)
                    } else {
                        parentActivity.openFilter(fromMap = true)
                    }
                }
                elementBottomOptionsBar.btnChangeFilters2.onSingleClick {
                    checkLimitPrices()
                    if (parentActivity.isHotelsListState) {
                        parentActivity.openFilter(fromMap = false)
                    } else {
                        parentActivity.openFilter(fromMap = true)
                    }
                }
            }

            tvSortTourList.onSingleClick {
                showSortSelector()
            }

            ivSearchTourList.onSingleClick {
                openSearch()
            }

            llOpenSmartChat.onSingleClick {
                showBotaChatDialog()
            }

            // Loading starts only after all fields above are set, because the observers and the
            // filter path read searchParams, mealsList and globalDestination.
            viewModel.startLoadData(searchParams.copy(), isOrderHotelFlow, true)
        } else {
            parentActivity.finish()
        }
    }

    /**
     * Does nothing until the search has an id. The ?: return exits the whole function when
     * searchParams is null, and the hotel total falls back to the app default while no progress
     * has been reported.
     */
    internal fun showBotaChat() {
        checkLimitPrices()
        val searchDataState = viewModel.searchDataState.value
        searchDataState.searchId?.let { id ->
            BotaChatActivity.open(
                activity = requireActivity(),
                researchId = id,
                isHotelsFlow = isOrderHotelFlow,
                searchParams = viewModel.searchParams ?: return,
                totalHotels = viewModel.searchProgressLivaData.value ?: Const.AppSetupParams.DEFAULT_HOTEL_COUNT,
            )
        }
    }

    /**
     * The screen-view event name depends on the flow: "Listing" for tours and "htl_Listing" for
     * hotels.
     */
    override fun onResume() {
        super.onResume()
        isClickEnable = true
        if (!isOrderHotelFlow) {
            statisticsTool.screenViewEvent(
                "Listing",
                "HotelsListFragment",
                viewModel.fromWhichCase.value
            )
        } else {
            statisticsTool.screenViewEvent(
                "htl_Listing",
                "HotelsListFragment",
                viewModel.fromWhichCase.value
            )
        }
    }

    /**
     * The latest value decides whether showTutorialDialog may show its dialog.
     */
    fun onShowFragment(isShow: Boolean) {
        isRealShow = isShow
    }

    private fun onBackPressedAction() {
        parentActivity.onBackPressed()
    }

    /**
     * Resetting the three LiveData values to null matters because handleUpdateTours and
     * handleLoadingState ignore null. Without the reset, results or a finish state from the
     * previous search would be handled again.
     */
    private fun onStartState() {
        tvAnimTourList.text = getString(R.string.finding_hotels_string)
        binding.apply {
            rvAvailableTours.visible()
            parentActivity.startProgressTimer()
            parentActivity.hideHotelsNotFound()
            viewModel.isNeedReloadMapHotels = true
            viewModel.updateHotelListLiveData.value = null
            viewModel.loadingStateLiveData.value = null
            viewModel.searchProgressLivaData.value = null
        }
    }

    /**
     * Called after the finish animation. The tutorial is offered only when the view model says it
     * is due and the search found hotels.
     */
    private fun onVisibleState() {
        parentActivity.stopProgressTimer()
        if (viewModel.isShowTutorial() && viewModel.isHotelsFound()) {
            showTutorialDialog()
        }
    }

    /**
     * The dialog is built once and cached. Later calls skip it while it is added or showing. If
     * the fragment is not really shown, the instance is kept and a later call can show it.
     */
    private fun showTutorialDialog() {
        if (onBoardingDialog?.isAdded == true) return
        if (onBoardingDialog?.dialog?.isShowing == true) return
        if (onBoardingDialog == null) {
            onBoardingDialog =
                if (viewModel.abDataState.value.isShowSortSelector) {
                    HotelsListingOnBoardingDialog(
                        isChatShowing,
                        true
                    ).apply {
                        onDismissCallback {
                            logUnlimited("---HotelsListFragment->showTutorialDialog->DISMISS")
                            viewModel.setNewToursTutorialShown()
                            viewModel.onUiEvent(HotelsListingUIEvent.OnForceSortSelectorOnBoardingShown)
                            showSortSelector(isCancellable = false, false)
                        }
                    }
                } else {
                    HotelsListingOnBoardingDialog(
                        isChatShowing,
                        false
                    ).apply {
                        onDismissCallback {
                            viewModel.setNewToursTutorialShown()
                        }
                    }
                }
        }
        onBoardingDialog?.let { dialog ->
            if (isRealShow && !dialog.isAdded) {
                dialog.show(childFragmentManager)
            }
        }
    }

    /**
     * Used when filters or a hotel selection are active. It shows the not-found screen without the
     * analytics event that onEmptyState sends.
     */
    private fun onEmptyFilterState() {
        parentActivity.stopProgressTimer()
        parentActivity.showHotelsNotFound()
        viewModel.setHotelsNotFound()
    }

    /**
     * Sends a not-found analytics event before showing the empty screen. The hotel flow sends a
     * plain event. The tour flow sends the destination, meals, stars and traveller counts.
     */
    private fun onEmptyState() {
        viewModel.searchParams?.let { searchParams ->
            if (isOrderHotelFlow) {
                statisticsTool.hotelsNotFoundHotelFlow()
            } else {
                val currentCity = viewModel.globalDestination?.departCityModel?.countryCode ?: ""
                val departCity = viewModel.globalDestination?.departCityModel?.name ?: ""
                val country = viewModel.globalDestination?.countryModel?.name ?: ""
                val countryRegions = viewModel.globalDestination?.countryModel?.regionList?.mapNotNull {
                    it.name
                } ?: emptyList()
                val flightDate = searchParams.dateFrom
                val backFlightDate = searchParams.dateTo
                val days = searchParams.nightsFrom
                val adultCount = searchParams.adultsAmount
                val childCount = searchParams.childrenAges?.size ?: 0
                val planingType = viewModel.mealsList?.map { it.shortName } ?: emptyList()
                val filteredStars =
                    searchParams.filterParams?.stars ?: emptyList()
                statisticsTool.tourNotFoundMainEvent(
                    currentCity,
                    departCity,
                    country,
                    countryRegions,
                    if (searchParams.dateFrom == backFlightDate) {
                        flightDate
                    } else {
                        "$flightDate - $backFlightDate"
                    },
                    if (days == searchParams.nightsTo) days.toString() else "$days - ${searchParams.nightsTo}",
                    searchParams.dateFrom != backFlightDate,
                    adultCount,
                    childCount,
                    filteredStars,
                    planingType
                )
            }
        }
        // The view model is told in every case. The not-found screen is shown only while the list,
        // not the map, is displayed.
        viewModel.onHotelsNotFound()
        if (!parentActivity.isHotelsListState) return
        parentActivity.stopProgressTimer()
        parentActivity.showHotelsNotFound()
        viewModel.setHotelsNotFound()
    }

    /**
     * Shows "found N hotels" for a second, then swaps the animated card for the bottom options
     * card. The coroutine runs in the view lifecycle scope, and the second view check covers the
     * view going away during the delay.
     */
    private fun onFinishState() {
        view?.let { viewNotNull ->
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.mainImmediate) {
                val progress = viewModel.searchProgressLivaData.value
                if (progress != null) {
                    // Example: progress 5 picks the plural form for 5 and fills it with 5.
                    tvAnimTourList.text = viewNotNull.resources.getQuantityString(
                        R.plurals.found_hotel_count_string,
                        progress,
                        progress
                    )
                    delay(1000)
                }
                if (isViewNotNull()) {
                    flAnimCardTourList.gone()
                    if (parentActivity.isHotelsListState) {
                        parentActivity.binding.elementBottomOptionsBar.apply {
                            llCardTourList.visible()
                            onVisibleState()
                        }
                    }
                }
            }
        }
    }

    // 200 - search finished, -1 - no more data
    internal fun handleLoadingState(state: Int?) {
        // Null comes from onStartState and is ignored, as are codes other than finish and empty.
        if (state != null) {
            if (state == Const.SearchState.FINISH_STATE) {
                onFinishState()
            } else if (state == Const.SearchState.EMPTY_STATE) {
                // An empty signal is ignored when hotels are already listed or the map is shown,
                // unless hotels were picked in search. Example: 10 hotels listed and no selection
                // means it returns. Map shown with a selection goes on to onEmptyFilterState.
                if ((viewModel.updateHotelListLiveData.value?.isNotEmpty() == true) || !parentActivity.isHotelsListState) {
                    if (viewModel.selectedHotelsFromSearch.isNullOrEmpty()) return
                }
                if ((viewModel.filterLiveData.value != null || !viewModel.selectedHotelsFromSearch.isNullOrEmpty())) {
                    onEmptyFilterState()
                } else {
                    onEmptyState()
                }
            }
        }
    }

    /**
     * Posting defers the update until the RecyclerView has handled its pending work. A null
     * response is ignored.
     */
    internal fun handleGalleryForTour(galleryResponse: GalleryResponse?) {
        if (galleryResponse != null) {
            binding.rvAvailableTours.post {
                adapter.onGalleryLoaded(galleryResponse)
            }
        }
    }

    /**
     * Opening the dialog waits until the fragment is resumed, but the screen-view event below is
     * logged at once. The selection callback updates the label and the view model, scrolls to the
     * top and reloads with filters. The analytics event uses the label text.
     */
    internal fun showSortSelector(isCancellable: Boolean = true, isShowSelectedItemOnStart: Boolean = true) {
        lifecycleScope.launchWhenResumed {
            sortDialog = SortBottomDialogFragment.newInstance(
                isCancellable,
                isShowSelectedItemOnStart,
                viewModel.sortType
            ) { sortType ->
                tvSortTourList.text = resolveSortTypeName(sortType).let(::getString)
                viewModel.sortType = sortType
                viewModel.isNeedReloadMapHotels = true
                binding.rvAvailableTours.scrollToPosition(0)
                viewModel.startLoadWithFilters(isOrderHotelFlow)
                statisticsTool.selectHotelSort(tvSortTourList.text.toString())
            }
            sortDialog?.show(childFragmentManager)
        }
        statisticsTool.screenViewEvent("Listing - Sort", "HotelListFragment")
    }

    // Widens the available filter price range with the prices of the loaded tours
    private fun checkLimitPrices() {
        // Only hotel rows count. Prices are truncated to Int. With no hotel rows, the range
        // defaults to 0..100_000_000.
        val list = adapter.currentItems.filterIsInstance<HotelsListingAdapterItems.HotelModel>().map { it.model }
        val minTourPrice = list.minByOrNull { it.price.value.toInt() }?.price?.value?.toInt() ?: 0
        val maxTourPrice =
            list.maxByOrNull { it.price.value.toInt() }?.price?.value?.toInt() ?: 100_000_000

        // hotelsCount is set once, from the first call that finds it null.
        if (viewModel.hotelsCount == null) {
            viewModel.hotelsCount = list.size
        }

        if (viewModel.filterAvailablePrice == null) {
            viewModel.filterAvailablePrice = FilterPriceModel(
                minPrice = minTourPrice,
                maxPrice = maxTourPrice,
            )
        } else {

            // Each call moves at most one bound. If the max grew, only the max changes. Otherwise,
            // if the min dropped, only the min changes. Example: stored 50_000..300_000 and loaded
            // 40_000..350_000 give 50_000..350_000 on that call.
            if ((viewModel.filterAvailablePrice?.maxPrice ?: 100_000_000) < maxTourPrice) {
                viewModel.filterAvailablePrice = FilterPriceModel(
                    minPrice = viewModel.filterAvailablePrice?.minPrice ?: minTourPrice,
                    maxPrice = maxTourPrice
                )
            } else if ((viewModel.filterAvailablePrice?.minPrice ?: 0) > minTourPrice) {
                viewModel.filterAvailablePrice = FilterPriceModel(
                    minPrice = minTourPrice,
                    maxPrice = viewModel.filterAvailablePrice?.maxPrice ?: maxTourPrice
                )
            }

        }
        // Mirrors the resulting range into the view model's separate min and max fields.
        viewModel.minTourPrice = viewModel.filterAvailablePrice?.minPrice
        viewModel.maxTourPrice = viewModel.filterAvailablePrice?.maxPrice
    }

    /**
     * Opens the hotel suggestion screen with the current city, country, last loading state and the
     * hotels already selected. The loading service is stopped first, and the result comes back in
     * onActivityResult.
     */
    internal fun openSearch() {
        val intent = Intent(
            parentActivity,
            SuggestionActivity::class.java
        ).apply {
            putExtra(
                "fromCityId",
                viewModel.searchParams?.departCityId
            )
            putExtra(
                "countryId",
                viewModel.searchParams?.countryId
            )
            putExtra(
                "search_type",
                SearchType.HOTELS
            )
            putExtra(
                "key_last_search_state",
                viewModel.loadingStateLiveData.value
            )
            putParcelableArrayListExtra(
                "SELECTED_HOTELS_IDS",
                viewModel.selectedHotelsFromSearch?.toArrayList()
            )
            putExtra(
                "KEY_IS_FROM_HOTELS_LIST",
                true
            )
        }
        statisticsTool.listingMainHotelSearch()
        parentActivity.stopLoadingService()
        startActivityForResult(intent, SuggestionActivity.REQUEST_CODE)
    }

    /**
     * Example: with 3 items the card is appended at 3. With 10 items it goes to 4 when the
     * tour-flow tutorial card is enabled and to 3 otherwise. Exactly 4 items also takes the 4-or-3
     * branch.
     */
    private fun getBonusPosition(itemsSize: Int): Int {
        var bonusPosition = BONUS_ITEM_POS
        if (itemsSize < bonusPosition) {
            bonusPosition = itemsSize
        } else {
            if (abConfig.isShowTutorialHowToBuyTour && !isOrderHotelFlow) {
                bonusPosition = 4
            } else {
                bonusPosition = 3
            }
        }
        return bonusPosition
    }

    /**
     * Clamping keeps the index at most listSize, which ArrayList.add accepts as an append.
     * Example: size 5 with position 6 gives 5.
     */
    private fun getBannerPosition(
        listSize: Int,
        bannerPosition: Int
    ) = if (listSize < bannerPosition) {
        listSize
    } else {
        bannerPosition
    }

    internal fun showCreditCalcDialog() {
        statisticsTool.openCreditBanner()
        CreditCalcDialog().show(childFragmentManager)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Unlike startFragment, the arguments are read first here and routing data is only the
        // fallback.
        val searchParams = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("key_tour_search_params", TourSearchParamsModel::class.java)
            } else {
                arguments.getParcelable<Parcelable>("key_tour_search_params") as? TourSearchParamsModel
            }
        } ?: viewModel.routingData?.selectedSearchParams
        // Only successful results are handled. A cancelled screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                SuggestionActivity.REQUEST_CODE -> {
                    val array = data?.getParcelableArrayListExtra<IntelligentSearchHotel?>(
                        "KEY_SELECTED_SUGGESTION_HOTELS"
                    )
                    // With hotels picked, the view model takes them and the loading service
                    // restarts with the current params. With none picked, the hotel search is
                    // reset and loading restarts from the original params.
                    if (!array.isNullOrEmpty()) {
                        viewModel.setHotelsFromSearch(
                            array,
                            isOrderHotelFlow
                        )

                        onStartState()

                        viewModel.searchParams?.copy()?.let {
                            parentActivity.startLoadingService(it)
                        }
                    } else {
                        viewModel.resetHotelsSearch()

                        onStartState()

                        searchParams?.copy()?.let {
                            viewModel.startLoadData(it, isOrderHotelFlow)
                        }

                        viewModel.searchParams?.copy()?.let {
                            parentActivity.startLoadingService(it)
                        }
                    }
                    parentActivity.clearProgressSearch()
                }

                // After successful authorization, the bonus cards are removed from the list.
                AuthorizationActivity.REQUEST_CODE -> {
                    adapter.removeAllBonusItems()
                }
            }
        }
    }

    /**
     * The order matters: scroll to the top and flag the map for reload, clear the old state, then
     * request the filtered search.
     */
    internal fun handleFilterActivityResult() {
        logUnlimited("===HotelsListFragment->handleFilterActivityResult->in method")
        binding.rvAvailableTours.scrollToPosition(0)
        viewModel.isNeedReloadMapHotels = true
        onStartState()
        viewModel.startLoadWithFilters(isOrderHotelFlow)
    }

    /**
     * Empty or null input returns at once, which is how onStartState's null reset keeps the old
     * list on screen until new results come.
     */
    internal fun handleUpdateTours(resultList: List<HttpHotelModel>?) {
        if (resultList.isNullOrEmpty()) {
            logUnlimited("---HotelsListFragment->handleUpdateTours->resultList=null or empty=>exit func")
            return
        }
        binding.apply {
            if (parentActivity.isHotelsListState) {
                parentActivity.hideHotelsNotFound()
            }
            // Item ids are the hotels' indexes in resultList, turned into strings.
            val list: ArrayList<HotelsListingAdapterItems> =
                resultList.withIndex().map { (index, model) ->
                    HotelsListingAdapterItems.HotelModel(
                        id = index.toString(),
                        model = model
                    )
                }.toArrayList()
            // Each insertion below uses positions measured on the list as it stands, so the order
            // of the steps changes the final layout. Example: 20 hotels, recommendations, tutorial
            // and no login give the tutorial at 2, the bonus at 4, credit at 6 and assurance at 7.
            list.add(0, viewModel.recommendedHotelsItemState.value)
            // The tutorial card goes right after the recommendations item when that item is a
            // RecommendedHotelsItem, otherwise at index 1.
            if (abConfig.isShowTutorialHowToBuyTour && !isOrderHotelFlow) {
                list.add(
                    if (list.any { it is HotelsListingAdapterItems.RecommendedHotelsItem }) 2 else 1,
                    HotelsListingAdapterItems.HotelTutorialModel()
                )
            }
            // The bonus card appears only when no JWT token is stored.
            if (appStorage.getJwtToken().isBlank()) {
                list.add(
                    index = getBonusPosition(list.size),
                    element = HotelsListingAdapterItems.HotelBonusModel(price = bonusAmount)
                )
            }
            creditBanner?.let { banner ->
                list.add(
                    index = getBannerPosition(list.size, CREDIT_BANNER_ITEM_POS),
                    element = HotelsListingAdapterItems.HotelCreditModel(banner = banner.banner)
                )

            }
            assuranceBanner?.let { banner ->
                list.add(
                    index = getBannerPosition(list.size, ASSURANCE_BANNER_ITEM_POS),
                    element = banner
                )

            }
            val listWithShorts =
                list.addShortsItems(viewModel.shortsItemsHandler.items)
            // The adapter gets the finished list together with the callback it uses to request the
            // next page.
            adapter.submitItems(
                newItems = listWithShorts,
                onLoadNextPage = {
                    this@HotelsListFragment.loadNewPage()
                }
            )
        }
    }

    /**
     * Only HotelModel items are counted. Each 8th one gets a short inserted at the index that
     * hotel holds in the receiver list, so the first short lands just before hotel 8. With fewer
     * than 8 hotels nothing is added, and insertion stops once the shorts run out.
     */
    private fun List<HotelsListingAdapterItems>.addShortsItems(
        shortItems: List<HotelsListingAdapterItems.ShortVideoItem>,
    ): List<HotelsListingAdapterItems> {
        val shortsItems = shortItems
        val allItems = this

        // Create the result list
        val resultList = allItems.toMutableList()

        if (shortsItems.isNotEmpty()) {
            var shortsIndex = 0
            var hotelModelCount = 0

            allItems.forEachIndexed { index, item ->
                if (item is HotelsListingAdapterItems.HotelModel) {
                    hotelModelCount++
                    // Insert a short at every 8th HotelModel item
                    if (hotelModelCount % 8 == 0) {
                        resultList.add(index, shortsItems[shortsIndex])
                        shortsIndex++
                        if (shortsIndex >= shortsItems.size)
                            return resultList
                    }
                }
            }
        }

        return resultList
    }

    /**
     * Passed to the adapter in handleUpdateTours as its next-page callback.
     */
    internal fun loadNewPage() {
        viewModel.loadNextPage(isOrderHotelFlow)
    }

    /**
     * Example: a remote bonus value of "10000" gives 10_000, or 20 when the stored currency is
     * "usd". A value that is not numeric gives 0.
     */
    private fun setupRemoteConfig() {
        firebaseHelper.fetchRemoteConfigWhenSuccess(requireActivity()) {
            val isShowTutorialHowToBuyTour =
                it.getBoolean(getString(R.string.key_android_tutorial_how_to_buy_tour))

            abConfig.apply {
                this.isShowTutorialHowToBuyTour = isShowTutorialHowToBuyTour
            }
            val stringBonusValue = it.getString(getString(R.string.bonus_default_value_key))
            bonusAmount = stringBonusValue.toIntOrNull() ?: 0
            // if currency from preferences is 'usd' then dynamically recalculate bonus amount
            if (prefsDataStore.getFirstPreferenceOnlyFromRAM(
                    PrefsDataStoreKeys.CURRENCY,
                    "kzt"
                ) == "usd"
            ) {
                bonusAmount /= 500
            }
            logUnlimited("===HotelsListFragment->setupRemoteConfig->bonusAmount from firebase = $bonusAmount")
        }
    }

    /**
     * The chosen tag is stored on the model itself before the event is sent, so the view model
     * receives it along with the hotel data.
     */
    internal fun onHotelTagClick(
        tag: HotelTag,
        allTags: List<HotelTag>,
        tourModel: HttpHotelModel
    ) {
        viewModel.apply {
            tourModel.selectedTag = tag
            onUiEvent(
                HotelsListingUIEvent.OnClickHotelTag(
                    hotelData = tourModel
                )
            )

        }
    }

    /**
     * Logs the bonus click and opens authorization. A successful result removes the bonus cards in
     * onActivityResult.
     */
    internal fun openLoginScreen() {
        statisticsTool.receiveBonuses()
        AuthorizationActivity.getIntent(
            requireActivity(), viewModel.fromWhichCase.value
        ).let {
            startActivityForResult(it, AuthorizationActivity.REQUEST_CODE)
        }
    }

    /**
     * Shown only while connected, because onConnectionError covers the offline case. Closing
     * clears failure so the same error is not handled again, then leaves the screen.
     */
    override fun onServerError(errorModel: ErrorModel) {
        if (networkHandler.isConnected) {
            showDialog(errorModel, callback = {
                viewModel.failure.value = null
                hideDialog()
                onBackPressedAction()
            })
        }
    }

    /**
     * Logs the guide click and opens the how-to-buy tutorial screen.
     */
    internal fun handleOpenTutorialHowToBuyTour() {
        statisticsTool.logEvent("listing_main_", "guide")
        startActivity(Intent(requireContext(), TutorialHowToBuyTourActivity::class.java))
    }

    /**
     * Only acts while offline. The retry hides the stub and reruns startFragment once a connection
     * is back, and the observedViewOwner guard stops the LiveData observers from being doubled.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        if (!networkHandler.isConnected) {
            parentActivity.stopProgressTimerWithError()
            showStub(errorModel, PartNoConnectionBinding.bind(binding.partNoConnection.root), {
                if (networkHandler.isConnected) {
                    hideStub()
                    startFragment()
                }
            }, null, false)
        }
    }

    /**
     * Screenshots count only while the fragment is resumed and visible. The label says whether the
     * sort dialog was open.
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        if (isResumed) {
            super.onScreenShotDetected(uri = uri) {
                binding.apply {
                    if (isVisible) {
                        statisticsTool.screenshotEvent(if (sortDialog?.isVisible == true) "Listing - Sort" else "Listing")
                    }
                }
            }
        }
    }

    /**
     * The tour-list card is hidden while the help dialog is up and restored on dismiss. The help
     * is marked as shown once the dialog has been launched.
     */
    private fun showHelpDialog() {
        lifecycleScope.launchWhenResumed {
            FilterHelpDialog().apply {
                onDismissCallback(cardViewTourList::visible)
                onStartCallback(cardViewTourList::gone)
                show(childFragmentManager)
            }
            viewModel.setHelpShowedUp()
        }
    }

    /**
     * The intro dialog is shown once, guarded by a stored flag, and opens the chat from its
     * callback. Once the flag is set, tapping does nothing.
     */
    private fun showBotaChatDialog() {
        if (appStorage.shouldShowBotaChatDialog()) {
            appStorage.setBotaChatDialogShown()
            BotaChatBottomDialog.show(childFragmentManager) {
                showBotaChat()
            }
        }
    }

    companion object {
        /**
         * Target indexes in the adapter list. getBannerPosition and getBonusPosition clamp them to
         * the list size, and getBonusPosition adjusts the bonus index.
         */
        private const val CREDIT_BANNER_ITEM_POS = 6
        private const val ASSURANCE_BANNER_ITEM_POS = 7
        private const val BONUS_ITEM_POS = 4

        /**
         * The bundle becomes the arguments that startFragment and onActivityResult read when
         * routing data lacks a value.
         */
        fun newInstance(bundle: Bundle?) = HotelsListFragment().apply {
            arguments = bundle
        }
    }

}
