/*
 * Shows the tour results list for one hot-tour offer or slug, with list data, sorting and banners
 * all held in a view model scoped to the host activity. onViewCreated closes the activity when the
 * arguments carry neither an offer model nor a slug. Otherwise it subscribes to the view model's
 * streams, requests banners, stores the offer, shows a skeleton list and asks for hotels. A
 * CountDownTimer fills a progress bar over the stored search time until the first non-empty list
 * arrives. Each list gets extra rows inserted at fixed positions: a random info banner, a bonus
 * card for users without a JWT and, for new lists only, a credit banner. Taps that open hotel info
 * are blocked by isClickEnable until onResume.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.enums.getFromWhichCaseByValue
import kz.dalbera.common.enums.getFromWhichCaseWithHigherPriority
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.network.model.bonus_model.BonusModel
import kz.dalbera.data.network.model.search.hot.HotTourOfferModel
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.data.routing_data.parcelable.MealDataParcel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentHotelsListBinding
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.hotels_listing.presentation.dialog.SortBottomDialogFragment
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.adapters.hotels.HotelListAdapter
import kz.dalbera.presentation.dialogs.credit.CreditCalcDialog
import kz.dalbera.presentation.dialogs.tours_tutorial.ToursTutorialDialog
import kz.dalbera.presentation.model.enums.SearchType
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.filter.FilterPriceModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.filters.chat.BotaChatActivity
import kz.dalbera.presentation.screens.hot_hotels_list.analytics.HotHotelsAnalyticsLogger
import kz.dalbera.presentation.screens.hot_hotels_list.router.HotHotelsListRouter
import kz.dalbera.presentation.screens.suggestion.SuggestionActivity
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.io.Serializable

/**
 * Built on BaseAppFragment, which inflates FragmentHotelsListBinding and supplies binding,
 * dispatchers, failure handling, stubs and screenshot hooks used below.
 */
class HotHotelsListFragment :
    BaseAppFragment<FragmentHotelsListBinding>(FragmentHotelsListBinding::inflate) {

    companion object {

        /**
         * The callback is kept in a field rather than in the bundle. handelNewList invokes it with
         * the view model's searchParams after each new list.
         */
        fun newInstance(
            bundle: Bundle?,
            searchParamsCallback: (TourSearchParamsModel?) -> Unit,
        ): HotHotelsListFragment {
            val f = HotHotelsListFragment()
            f.arguments = bundle
            f.searchParamsCallback = searchParamsCallback
            return f
        }
    }

    /**
     * An "info" banner picked at random from the last non-empty banners response. handelNewList
     * and handelUpdateList insert it only when it is non-null.
     */
    private var banner: BannerModel? = null
    /**
     * The last "credit" banner in the response. Only handelNewList inserts it.
     */
    private var creditBanner: BannerModel? = null
    private var searchParamsCallback: ((TourSearchParamsModel?) -> Unit)? = null
    private var onBoardingDialog: ToursTutorialDialog? = null
    /**
     * Created by startProgressTimer. It is cancelled in stopProgressTimer and in onDestroyView, so
     * it does not keep ticking after the view is gone.
     */
    private var timer: CountDownTimer? = null

    private val firebaseHelper by inject<FirebaseRequestHelper>()
    private val appStorage by inject<HtKzAppPreferences>()
    private val imageUrlProviderTool by inject<ImageUrlProviderTool>()
    private val dateTool by inject<DateTool>()
    /**
     * Activity-scoped, so filterAvailablePrice, hotelsCount, sortType, searchParams and
     * hotToursOffer are shared with the host activity and outlive this fragment's view.
     */
    private val viewModel by activityViewModel<HotHotelsListViewModel>()
    private val statisticsTool by inject<StatisticsTool>()
    private val router by inject<HotHotelsListRouter>()

    private val hotHotelsAnalyticsLogger: HotHotelsAnalyticsLogger by inject()

    /**
     * A hard cast: any host other than HotHotelsListActivity throws ClassCastException on first
     * use. setupTitle uses a safe cast instead.
     */
    private val parentActivity by lazy { (requireActivity() as HotHotelsListActivity) }

    /**
     * Gate against opening hotel info twice. It is cleared right after an open is started and set
     * again in onResume, so only one tap counts until the screen comes back.
     */
    private var isClickEnable = true
    /**
     * Starting value, replaced in setupRemoteConfig. It ends up as 0 when the remote value is not
     * an integer. It becomes the amount of the BonusModel row.
     */
    private var bonusAmount = 10000
    /**
     * The optional "KEY_FROM_WHICH_CASE_VALUE" argument is parsed and then passed with
     * FROM_MAIN_SEARCH_HOT_TOURS to getFromWhichCaseWithHigherPriority, which also gets
     * FROM_MAIN_SEARCH_HOT_TOURS as its default. A missing or unknown value therefore enters as
     * null. The result goes into routing data, analytics and the login intent.
     */
    private val fromWhichCase: FromWhichCase by lazy {
        val fromWhichCase = arguments?.getString(
            "KEY_FROM_WHICH_CASE_VALUE"
        )?.let {
            it.getFromWhichCaseByValue()
        }

        getFromWhichCaseWithHigherPriority(
            arrayOf(
                fromWhichCase,
                FromWhichCase.FROM_MAIN_SEARCH_HOT_TOURS,
            ),
            FromWhichCase.FROM_MAIN_SEARCH_HOT_TOURS
        )
    }

    /**
     * These controls belong to the activity's layout, not to this fragment's binding. They are
     * looked up lazily on first use, and the !! throws if an id is absent.
     */
    private val tvFilterTourList: TextView by lazy { requireActivity().findViewById<TextView>(R.id.tvFilterTourList)!! }
    private val tvSortTourList: TextView by lazy { requireActivity().findViewById<TextView>(R.id.tvSortTourList)!! }
    private val progress: ProgressBar by lazy { requireActivity().findViewById<ProgressBar>(R.id.progress)!! }
    private val cardViewTourList: CardView by lazy { requireActivity().findViewById<CardView>(R.id.cardViewTourList)!! }
    private val llCardTourList: LinearLayout by lazy { requireActivity().findViewById<LinearLayout>(R.id.llCardTourList)!! }
    private val flAnimCardTourList: FrameLayout by lazy { requireActivity().findViewById<FrameLayout>(R.id.flAnimCardTourList)!! }
    private val btnReturnAvailableTours: AppCompatButton by lazy { requireActivity().findViewById<AppCompatButton>(R.id.btnReturnAvailableTours)!! }
    private val llOpenSmartChat: LinearLayout by lazy { requireActivity().findViewById<LinearLayout>(R.id.llOpenSmartChat)!! }
    private val ivSearchHotTourList: ImageView by lazy { requireActivity().findViewById<ImageView>(R.id.ivSearchHotTourList)!! }
    private val ivSearchTourList: TextView by lazy { requireActivity().findViewById<TextView>(R.id.btnSearch)!! }

    /**
     * Created on first access. It then replaces the skeleton adapter in handelNewList. Its items
     * mix TourModel with banner, BonusModel and CreditBanner rows.
     */
    private val adapter by lazy {
        HotelListAdapter(
            requireContext(),
            arrayListOf(),
            imageUrlProviderTool,
            dateTool,
            isHot = true,
            isExpertsRecommend = appStorage.getIsExpertsRecommend() ?: false,
            isStoriesShowing = isStoriesShowing,
        ).apply {
            // snapMap lives on the view holder's companion, so it is shared state. It is replaced
            // with an empty map each time this adapter is built.
            HotelListAdapter.HotelsViewHolder.snapMap = hashMapOf()
            onOpenTour = ::handleOpenHotelAction
            // Gallery loading is a round trip: the view model loads it, and the answer comes back
            // through liveRequestedGalleryInfo to handleGalleryForTour.
            requestGallery = { idTour, resultGfItemsCallback ->
                viewModel.loadTourGallery(idTour, resultGfItemsCallback)
            }
            onSmartHotelTagClick = ::onHotelTagClick
            onBonusClick = ::openLoginScreen
            onCreditCalculatorBannerClick = ::showCreditCalcDialog
        }
    }

    /**
     * Set when the tutorial was due while the fragment was not really shown. onShowFragment then
     * shows it.
     */
    var isNeedShowTutorialDialog = false
    /**
     * Last visibility passed to onShowFragment. The tutorial dialog only opens while it is true.
     */
    private var isRealShow = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logUnlimited("---HotHotelsListFragment->onViewCreated->")
        super.onViewCreated(view, savedInstanceState)
        // The activity intent's offer is used only to choose the fallback title. The offer
        // actually loaded comes from the fragment arguments below.
        val hotTourData: HotTourOfferModel? =
            requireActivity().intent?.getParcelableExtra("key_hot_offer_tour_model")
        if (hotTourData?.name.isNullOrBlank()) {
            setupTitle(getString(R.string.tours))
        }
        setupRemoteConfig()
        val hotTourModel =
            arguments?.getParcelable<HotTourOfferModel>("key_hot_offer_tour_model")
        val slug = arguments?.getString("slug") ?: ""
        // The timer starts before the argument check, so it also runs briefly on the finish path.
        // onDestroyView cancels it there.
        startProgressTimer(appStorage.getMainSearchTime())

        // With no offer id and no slug, loadScreenData would have nothing to request.
        if (hotTourModel == null && slug.isEmpty()) {
            requireActivity().finish()
        } else {
            with(viewModel) {
                // Observers are registered before loadBanners and loadScreenData send their
                // requests.
                failure(failure, ::handleFailure)
                observe(tourListLiveData, ::handelNewList)
                observe(updateLiveData, ::handelUpdateList)
                observe(liveScreenTitle, ::setupTitle)
                observe(liveRequestedGalleryInfo, ::handleGalleryForTour)
                // A null or empty response keeps the previous banners. Several "credit" entries
                // leave only the last one. Banners affect only lists built after they arrive.
                observe(bannersLiveData) {
                    if (!it.isNullOrEmpty()) {
                        val bannerList = ArrayList<BannerModel>()
                        it.forEach {
                            when (it.category) {
                                "info" -> bannerList.add(it)
                                "credit" -> creditBanner = it
                            }
                        }
                        if (bannerList.isNotEmpty()) {
                            banner = bannerList.random()
                        }
                    }
                }
                loadBanners()
                // Null when the screen was opened by slug only. openSearch, openHotelInfoFeature
                // and the routing data then get null depart city and country ids.
                hotToursOffer = hotTourModel
            }
            onStartState()
            with(binding) {
                // checkLimitPrices runs first so the view model holds a price range taken from the
                // current rows before the filter opens.
                tvFilterTourList.onSingleClick {
                    checkLimitPrices()
                    parentActivity.openFilter()
                }
                tvSortTourList.onSingleClick(::chooseSortType)
                llOpenSmartChat.onSingleClick(::openSmartChat)
                ivSearchTourList.onSingleClick(::openSearch)
                btnReturnAvailableTours.onSingleClick { requireActivity().onBackPressed() }
            }
            loadScreenData()
        }
    }

    /**
     * The bar gets ten steps per second and the tick interval is total time divided by max, so
     * ticks come every 100 ms. For example, sec = 30 gives max 300 and 30000 ms, ending near 300
     * steps.
     */
    private fun startProgressTimer(sec: Int) {
        progress.max = sec * 10
        var count = 0

        timer = object : CountDownTimer(sec * 1000L, (sec * 1000L) / progress.max) {
            override fun onTick(millisUntilFinished: Long) {
                // Post-increment, so the first tick shows 0. The bar only counts up, whatever
                // millisUntilFinished says.
                progress?.progress = count++
            }

            override fun onFinish() {

            }
        }
        timer?.start()
    }

    /**
     * Called from onFinishState only when a non-empty list is present. It stops the ticks,
     * recolours the card and hides the bar.
     */
    private fun stopProgressTimer() {
        timer?.cancel()
        cardViewTourList
            .setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        progress.gone()
    }

    fun setupTitle(title: String?) {
        // A null title leaves the toolbar as it is. The safe cast means other hosts are skipped
        // silently.
        title ?: return
        (activity as? HotHotelsListActivity)?.setupToolbar(title)
    }

    /**
     * The result comes back to onActivityResult under SuggestionActivity.REQUEST_CODE. Earlier
     * picks are sent as SELECTED_HOTELS_IDS so they show as selected.
     */
    fun openSearch() {
        val intent = Intent(requireActivity(), SuggestionActivity::class.java)
            .apply { putExtra("fromCityId", viewModel.hotToursOffer?.departCity?.id) }
            .apply { putExtra("countryId", viewModel.hotToursOffer?.country?.id) }
            .apply { putExtra("KEY_IS_FROM_HOTELS_LIST", true) }
            .apply {
                putParcelableArrayListExtra(
                    "SELECTED_HOTELS_IDS",
                    viewModel.selectedHotelsFromSearch?.toArrayList()
                )
            }
            .apply {
                putExtra(
                    "search_type",
                    SearchType.HOT_HOTELS
                )
            }

        startActivityForResult(intent, SuggestionActivity.REQUEST_CODE)
    }

    fun openSmartChat() {
        checkLimitPrices()
        // checkLimitPrices fills the range first. The 0 and 100_000_000 fallbacks match those in
        // checkLimitPrices. If searchParams is null, the elvis return leaves openSmartChat before
        // BotaChatActivity.open runs.
        BotaChatActivity.open(
            requireActivity(),
            minPrice = viewModel.filterAvailablePrice?.minPrice ?: 0,
            maxPrice = viewModel.filterAvailablePrice?.maxPrice ?: 100_000_000,
            searchParams = viewModel.searchParams ?: return
        )
    }

    /**
     * Showing the chat button widens the sort label's weight to 1.5. Hiding it sets the weight
     * back to 1.
     */
    private fun updateChatButton(isVisible: Boolean) {
        llOpenSmartChat.isVisible = isVisible
        tvSortTourList.layoutParams = (tvSortTourList.layoutParams as LinearLayout.LayoutParams)
            .apply {
                weight = if (isVisible) {
                    1.5f
                } else {
                    1f
                }
            }
    }

    /**
     * Re-reads the arguments each time so retries after errors or searches use the same source.
     * The id string comes from the offer when present, else from the slug. The flag is true
     * whenever a slug exists. Offer id 57 without a slug gives requestHotels("57", false). A slug
     * "abc" alone gives ("abc", true).
     */
    private fun loadScreenData() {
        val hotTourModel =
            arguments?.getParcelable<HotTourOfferModel>("key_hot_offer_tour_model")
        val slug = arguments?.getString("slug") ?: ""
        // Ten placeholder rows show until handelNewList swaps in the real adapter.
        binding.rvAvailableTours.adapter = SkeletonAdapter(SkeletonAdapter.SkeletonType.HOTEL_ITEM, 10)
        viewModel.requestHotels(hotTourModel?.id?.toString() ?: slug, slug.isNotBlank())
    }

    override fun onResume() {
        super.onResume()
        // Re-arms the tap gate after returning from hotel info or any other activity.
        isClickEnable = true
    }

    /**
     * Cancels the timer before the view is torn down, since its ticks write to the progress bar.
     */
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    /**
     * Pairs with onFinishState: the card is kept invisible while the loading animation plays, and
     * isLoadingFinished reports this to the view model.
     */
    private fun onStartState() {
        llCardTourList.invisible()
        flAnimCardTourList.visible()
        viewModel.isLoadingFinished = false
    }

    /**
     * Reads the view model's current list rather than a parameter. It does nothing once the view
     * is gone. A non-empty list may trigger the tutorial, stops the progress timer and reveals the
     * card unless the fragment is hidden. An empty list shows the chat button and the not-found
     * state.
     */
    private fun onFinishState() {
        viewModel.isLoadingFinished = true
        view?.let {
            if (!viewModel.tourListLiveData.value.isNullOrEmpty()) {
                if (!viewModel.isNewToursTutorialShow()) {
                    showToursTutorialDialog()
                }

                stopProgressTimer()
                if (!isHidden) {
                    llCardTourList.visible()
                    flAnimCardTourList.invisible()
                }
            } else {
                updateChatButton(true)
                parentActivity.showHotelsNotFound()
            }
        }
    }

    /**
     * The host reports real visibility here, and any tutorial deferred by showToursTutorialDialog
     * is shown then.
     */
    fun onShowFragment(isShow: Boolean) {
        isRealShow = isShow
        if (isNeedShowTutorialDialog) {
            showToursTutorialDialog()
        }
    }

    /**
     * Marks the tutorial as shown before deciding to display it, so later onFinishState calls skip
     * it. The dialog is built once and reused. While isRealShow is false it is only deferred
     * through isNeedShowTutorialDialog.
     */
    private fun showToursTutorialDialog() {
        viewModel.setNewToursTutorialShown()
        if (onBoardingDialog == null) {
            onBoardingDialog = ToursTutorialDialog(isChatShowing).apply {
                onDismissCallback { viewModel.setNewToursTutorialShown() }
            }
        }
        onBoardingDialog?.let {
            if (isRealShow) {
                isNeedShowTutorialDialog = false
                it.show(childFragmentManager)
            } else {
                isNeedShowTutorialDialog = true
            }
        }
    }

    /**
     * On a pick, the list scrolls to the top and the label is updated. updateHotels then re-sorts,
     * with the result arriving through updateLiveData in handelUpdateList. The activity is told
     * the new type, and the label text is logged. The screen-view event is logged when the sheet
     * opens, not on a pick.
     */
    fun chooseSortType() {
        SortBottomDialogFragment
            .newInstance(sortType = viewModel.sortType) {
                binding.rvAvailableTours.scrollToPosition(0)
                tvSortTourList.text = getString(
                    when (it) {
                        SortType.CHIP -> R.string.first_chip_string
                        SortType.PRICE_QUALITY -> R.string.price_quality_string
                        SortType.POPULARITY -> R.string.first_popular_string
                        SortType.RATING -> R.string.tourists_ration_string
                        SortType.RATING_REVIEW -> R.string.rating_review_string
                    }
                )
                viewModel.updateHotels(it)
                (requireActivity() as HotHotelsListActivity).setSortType(it)
                statisticsTool.selectHotelSort(tvSortTourList.text.toString())
            }
            .show(childFragmentManager)
        statisticsTool.screenViewEvent(
            "Listing - Sort",
            "HotHotelsListFragment"
        )
    }

    /**
     * Logged as a credit-banner open, since the adapter's credit banner tap lands here.
     */
    fun showCreditCalcDialog() {
        statisticsTool.openCreditBanner()
        CreditCalcDialog().show(childFragmentManager)
    }

    /**
     * Only TourModel rows count, so banner and bonus rows are skipped. A tour with no price
     * compares as 0 and then yields a null amount, giving a minimum of 0. For prices 120000 and
     * 95000 plus one unpriced tour, the range is 0..120000. An empty list gives 0..100_000_000.
     * hotelsCount is set only the first time.
     */
    private fun checkLimitPrices() {
        val hotels = adapter.items.filterIsInstance<TourModel>()
        val minPrice = hotels.minByOrNull { it.price?.amount?.toInt() ?: 0 }?.price?.amount?.toInt()
            ?: 0
        val maxPrice = hotels.maxByOrNull { it.price?.amount?.toInt() ?: 0 }?.price?.amount?.toInt()
            ?: 100_000_000
        if (viewModel.hotelsCount == null) {
            viewModel.hotelsCount = hotels.size
        }
        if (viewModel.filterAvailablePrice == null) {
            viewModel.filterAvailablePrice = FilterPriceModel(minPrice, maxPrice)
        } else {
            // A stored range only ever widens, and each bound moves on its own when the new list
            // goes past it.
            if ((viewModel.filterAvailablePrice?.maxPrice
                    ?: 100_000_000) < maxPrice
            ) {
                // Example: a stored range of 50000..200000 and a new list of 40000..150000 end as
                // 40000..200000 after both checks.
                viewModel.filterAvailablePrice = FilterPriceModel(
                    viewModel.filterAvailablePrice?.minPrice ?: minPrice,
                    maxPrice
                )
            }
            if ((viewModel.filterAvailablePrice?.minPrice ?: 0) > minPrice) {
                viewModel.filterAvailablePrice = FilterPriceModel(
                    minPrice,
                    viewModel.filterAvailablePrice?.maxPrice ?: maxPrice
                )
            }
        }
    }

    /**
     * Handles a tap on a smart tag inside a tour card. The built intent is passed as tagIntent, so
     * openHotelInfoFeature starts it instead of using the router.
     */
    fun onHotelTagClick(tag: HotelTag, allTags: List<HotelTag>, tourModel: TourModel) {
        logUnlimited("---HotHotelsListFragment->onHotelTagClick->")
        if (!isClickEnable) return
        val intent = Intent(parentActivity, HotelInfoActivity::class.java)
            .apply { putExtra("hotel_data", tourModel.hotelModel) }
            .apply { putExtra("hotel_location", tourModel.countryModel) }
            .apply { putExtra("key_combined_type", tourModel.tourType) }
            .apply { putExtra("KEY_SMART_FILTER_SELECTED_TAGS", tag) }
            .apply { putParcelableArrayListExtra("HOTEL_TAGS", allTags.toArrayList()) }
            .apply { putExtra("KEY_ADULTS_AMOUNT_INT", tourModel.touristAdult) }
            .apply { putExtra("KEY_CHILDREN_AMOUNT_LIST_INT", tourModel.touristChild) }
            .apply { putExtra("KEY_TOUR_ID_INT", tourModel.id) }
            .apply { putExtra("key_tour_hash", tourModel.hash) }
            .apply { putExtra("key_airline_code", tourModel.airlineModelList?.takeIf { it.isNotEmpty() }?.first()?.code) }
            .apply { putExtra("key_from_search", true) }
            .apply {
                // A copy of viewModel.searchParams is sent. Adults come from the tour when it has
                // them. childrenAges is filled only when empty, with one 0 per child, so 2
                // children give [0, 0].
                putExtra(
                    "key_tour_search_params",
                    viewModel.searchParams?.copy()?.apply {
                        // The tour's adult count wins over the search's. For childrenAges, a
                        // search value that is already set is kept as is.
                        adultsAmount = tourModel.touristAdult ?: adultsAmount
                        this.childrenAges = this.childrenAges
                            ?: List(tourModel.touristChild ?: 0) { 0 }.toArrayList()
                    }
                )
            }

        // The launch returns at once, so the gate below is cleared before the activity has
        // started.
        openHotelInfoFeature(viewModel.hotToursOffer?.departCity?.id, tourModel, intent)

        isClickEnable = false
    }

    /**
     * Handles a tap on a tour card, subject to the same gate as tag taps. openHotelInfoFeature
     * gets no tag intent here, so it takes the router path built from tourModel.
     */
    fun handleOpenHotelAction(tourModel: TourModel?) {
        logUnlimited("---HotHotelsListFragment->handleOpenHotelAction->")
        if (!isClickEnable) return
        val intent = Intent(requireActivity(), HotelInfoActivity::class.java)
            .apply { putExtra("hotel_data", tourModel?.hotelModel) }
            .apply { putExtra("KEY_TOUR_ID_INT", tourModel?.id) }
            .apply { putExtra("hotel_location", tourModel?.countryModel) }
            .apply {
                putExtra(
                    "key_airline_code",
                    tourModel?.airlineModelList?.takeIf { it.isNotEmpty() }?.first()?.code
                )
            }
            .apply { putExtra("key_combined_type", tourModel?.tourType) }
            .apply { putExtra("KEY_ADULTS_AMOUNT_INT", tourModel?.touristAdult) }
            .apply { putExtra("KEY_CHILDREN_AMOUNT_LIST_INT", tourModel?.touristChild) }
            .apply { putParcelableArrayListExtra("HOTEL_TAGS", tourModel?.smartFilterTags?.toArrayList()) }
            .apply { putExtra("KEY_TOUR_ID_INT", tourModel?.id) }
            .apply { putExtra("key_tour_hash", tourModel?.hash) }
            .apply {
                // The same copy of viewModel.searchParams as in onHotelTagClick.
                putExtra(
                    "key_tour_search_params",
                    viewModel.searchParams?.copy()?.apply {
                        adultsAmount = tourModel?.touristAdult ?: adultsAmount
                        this.childrenAges = this.childrenAges
                            ?: List(tourModel?.touristChild ?: 0) { 0 }.toArrayList()
                    }
                )
            }
            .apply { putExtra("key_is_hot_search", true) }
            .apply { putExtra("key_from_search", true) }
            .apply { putExtra("key_filter_result_model", newFilterMixed() as Serializable) }

        openHotelInfoFeature(viewModel.hotToursOffer?.departCity?.id, tourModel)

        isClickEnable = false
    }

    /**
     * Runs on the view lifecycle's scope using the base class's default dispatcher, so it is
     * cancelled when the view is destroyed. The country-name lookup starts before the branch but
     * is awaited only on the router path. Analytics are logged on both paths after navigation.
     */
    private fun openHotelInfoFeature(
        departCityId: Int?,
        tourData: TourModel?,
        tagIntent: Intent? = null,
    ) {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
            val departCityCountryNameAsync =
                viewModel.getDepartCityCountryNameByDepartCityIdAsync(departCityId)

            // A tag tap starts its own intent, which carries the chosen tag the routing data has
            // no place for.
            if (tagIntent != null) requireActivity().startActivity(tagIntent) else with(tourData?.hotelModel) {
                router.openHotelInfoFeature(
                    context = requireActivity(),
                    HotelInfoRoutingData(
                        fromWhichCase = fromWhichCase,
                        isUseMiniSearch = false,
                        isHotSearch = true,
                        hotelId = this?.hotelId?.toLongOrNull() ?: -1L,
                        departCityId = viewModel.hotToursOffer?.departCity?.id,
                        departCityName = viewModel.hotToursOffer?.departCity?.name,
                        departCityCountryName = departCityCountryNameAsync.await(),
                        numOfAdults = tourData?.touristAdult ?: 2,
                        numOfChildren = tourData?.touristChild ?: 0,
                        dateFrom = tourData?.dateFrom,
                        dateTo = tourData?.dateTo,
                        airlineDataParcels = tourData?.airlineModelList?.map {
                            AirlineDataParcel(
                                name = it.name,
                                code = it.code,
                            )
                        },
                        mealDataParcels = listOf(
                            MealDataParcel(
                                id = tourData?.mealModel?.mealId,
                                name = tourData?.mealModel?.name,
                                shortName = tourData?.mealModel?.shortName
                            )
                        ),
                        nights = tourData?.nights,
                        price = tourData?.price?.amount?.toInt(),
                        discountPercent = tourData?.discount,
                    )
                )
            }

            // toString on a nullable value yields the text "null" when absent, so rating,
            // discount, sea line and counts are never null strings. Star class prefers hotelClass,
            // then starsNumber.
            hotHotelsAnalyticsLogger.logSelectedHotel(
                fromWhichCase = fromWhichCase.value,
                hotelName = tourData?.hotelModel?.name,
                hotelRating = tourData?.hotelModel?.rating.toString(),
                hotelStars = tourData?.hotelModel?.hotelClass ?: tourData?.hotelModel?.starsNumber?.toString(),
                hotelCountryName = tourData?.countryModel?.name,
                hotelRegionName = tourData?.countryModel?.regionList?.firstOrNull()?.name,
                hotelPrice = tourData?.price?.amount?.toInt(),
                hotelDiscountPercent = tourData?.discount.toString(),
                hotelBeachType = tourData?.hotelModel?.beachType,
                hotelSeaLine = tourData?.hotelModel?.seaLine.toString(),
                hotelReviewsCount = tourData?.hotelModel?.bookingReviewsCount.toString(),
                hotelPhotosCount = tourData?.hotelModel?.photosCount.toString(),
                tourData = tourData,
            )
        }
    }

    /**
     * Builds the filter extra from the view model's filter. LinkedHashMap keeps the key order as
     * written. A filter with only hotelClassSet {4, 5} gives {"stars": [4, 5]}. A null filter
     * gives an empty map.
     */
    fun newFilterMixed(): Map<String, List<Any>> {
        val filter = viewModel.filter
        val map = LinkedHashMap<String, List<Any>>()
        // only non-empty filter sets are passed on
        if (!filter?.hotelClassSet.isNullOrEmpty()) {
            map["stars"] = filter?.hotelClassSet?.toList() ?: emptyList()
        }
        if (!filter?.ratingSet.isNullOrEmpty()) {
            map["rating"] = filter?.ratingSet?.toList() ?: emptyList()
        }
        if (!filter?.airlineCodeSet.isNullOrEmpty()) {
            map["airlines"] = filter?.airlineCodeSet?.toList() ?: emptyList()
        }
        if (!filter?.seaLineSet.isNullOrEmpty()) {
            map["seaLines"] = filter?.seaLineSet?.toList() ?: emptyList()
        }
        if (!filter?.childrenServicesSet.isNullOrEmpty()) {
            map["childServices"] = filter?.childrenServicesSet?.toList() ?: emptyList()
        }
        if (!filter?.mealsIdSet.isNullOrEmpty()) {
            map["mealIds"] = filter?.mealsIdSet?.toList() ?: emptyList()
        }
        if (!filter?.servicesSet.isNullOrEmpty()) {
            map["hotelServices"] = filter?.servicesSet?.toList() ?: emptyList()
        }
        if (!filter?.nightsSet.isNullOrEmpty()) {
            map["nightsList"] = filter?.nightsSet?.toList() ?: emptyList()
        }
        if (!filter?.regionsIdSet.isNullOrEmpty()) {
            map["regionsIds"] = filter?.regionsIdSet?.toList() ?: emptyList()
        }
        if (!filter?.beachTypeSet.isNullOrEmpty()) {
            map["beachTypes"] = filter?.beachTypeSet?.toList() ?: emptyList()
        }
        return map
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                AuthorizationActivity.REQUEST_CODE -> {
                    // Removes only the first BonusModel row, which is the only one handelNewList
                    // and handelUpdateList insert, since a logged-in user has no use for it.
                    val bonusIndex = adapter.items.indexOfFirst { it is BonusModel }
                    if (bonusIndex != -1) {
                        adapter.items.removeAt(bonusIndex)
                        adapter.notifyItemRemoved(bonusIndex)
                    }
                }

                SuggestionActivity.REQUEST_CODE -> {
                    val hotels =
                        data?.getParcelableArrayListExtra<IntelligentSearchHotel>("KEY_SELECTED_SUGGESTION_HOTELS")
                    // A non-empty pick narrows the list to those hotels. An empty pick clears the
                    // search and reloads, but only when searchParams exist; the copy serves just
                    // as that null check.
                    if (!hotels.isNullOrEmpty()) {
                        viewModel.setHotelsFromSearch(hotels)
                    } else {
                        viewModel.resetHotelsSearch()
                        viewModel.searchParams?.copy()?.let {
                            loadScreenData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles each new result list. A non-empty list replaces the skeleton with the real adapter,
     * then inserts extra rows. Each position is computed from the size after earlier inserts. With
     * 10 tours, no banner and no JWT, the bonus goes to index 2, making 11 rows, and the credit
     * banner then goes to index 4. An empty list leaves the rows untouched, while onFinishState
     * still shows the not-found state.
     */
    fun handelNewList(resultList: List<TourModel>?) {
        with(binding) {
            if (!resultList.isNullOrEmpty()) {
                hideStub()
                rvAvailableTours.scrollToPosition(0)
                if (rvAvailableTours.adapter is SkeletonAdapter) {
                    rvAvailableTours.adapter = adapter
                }
                rvAvailableTours.itemAnimator = null
                adapter.items.clear()
                val filtredList: ArrayList<Any> = resultList.toArrayList()
                banner?.let {
                    filtredList.add(bannerPosition(filtredList.size), it)
                }
                if (appStorage.getJwtToken().isBlank()) {
                    filtredList.add(bonusPosition(filtredList.size), BonusModel(bonusAmount))
                }
                creditBanner?.let {
                    filtredList.add(
                        getBannerPosition(filtredList.size, 4),
                        HotelListAdapter.CreditBanner(it)
                    )
                }
                adapter.items.addAll(filtredList)
                adapter.notifyDataSetChanged()
            }
        }
        // A hidden fragment skips onFinishState, so the loading card stays until it is called
        // again.
        if (!isHidden) onFinishState()
        searchParamsCallback?.invoke(viewModel.searchParams)
    }

    /**
     * Re-sorted or re-filtered lists keep the real adapter. They get the info banner and bonus but
     * no credit banner, and always show the chat button. This path does not call onFinishState,
     * and an empty list shows not-found.
     */
    fun handelUpdateList(resultList: List<TourModel>?) {
        with(binding) {
            rvAvailableTours.scrollToPosition(0)
            if (!resultList.isNullOrEmpty()) {
                updateChatButton(true)
                rvAvailableTours.visible()
                rvAvailableTours.itemAnimator = null
                adapter.items.clear()
                val filtredList: ArrayList<Any> = resultList.toArrayList()
                banner?.let {
                    filtredList.add(bannerPosition(filtredList.size), it)
                }
                if (appStorage.getJwtToken().isBlank()) {
                    filtredList.add(bonusPosition(filtredList.size), BonusModel(bonusAmount))
                }
                adapter.items.addAll(filtredList)
                adapter.notifyDataSetChanged()
            } else {
                parentActivity.showHotelsNotFound()
                updateChatButton(true)
            }
        }
    }

    /**
     * The retry action puts the skeleton back if real rows were showing, hides the error block and
     * repeats the same request through loadScreenData.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        with(binding) {
            showStub(
                errorModel,
                PartNoConnectionBinding.bind(partNoConnection.root),
                {
                    if (rvAvailableTours.adapter !is SkeletonAdapter) {
                        rvAvailableTours.adapter = SkeletonAdapter(SkeletonAdapter.SkeletonType.HOTEL_ITEM, 10)
                    }
                    partNoConnection.flErrorPart.gone()
                    rvAvailableTours.visible()
                    loadScreenData()
                })
        }
    }

    /**
     * A null response is ignored, and the adapter matches the gallery to its tour row.
     */
    fun handleGalleryForTour(galleryResponse: GalleryResponse?) {
        galleryResponse?.let { m -> adapter.onGalleryLoaded(m) }
    }

    /**
     * A successful login comes back to onActivityResult, which drops the bonus row.
     */
    fun openLoginScreen() {
        statisticsTool.receiveBonuses()
        startActivityForResult(
            AuthorizationActivity.getIntent(requireActivity(), fromWhichCase.value),
            AuthorizationActivity.REQUEST_CODE
        )
    }

    /**
     * The key name comes from resources. A value such as "5000" sets 5000, while an empty or
     * non-numeric value sets 0.
     */
    private fun setupRemoteConfig() {
        firebaseHelper.remoteConfig.getString(
            getString(R.string.bonus_default_value_key)
        ).toIntOrNull()?.let { bonusAmount = it } ?: run { bonusAmount = 0 }
    }

    /**
     * Screenshots are logged only while resumed, so a hidden or paused list does not report them.
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                with(binding) {
                    statisticsTool.screenshotEvent("Listing")
                }
            }
        }
    }

    /**
     * Clamps the bonus index so the insert never goes past the end: size 10 gives 2, 1 gives 1, 0
     * gives 0.
     */
    private fun bonusPosition(itemsSize: Int): Int = if (itemsSize >= 2) 2 else itemsSize
    /**
     * Clamps the info banner position to the list size, so short lists get the banner at the end.
     */
    private fun bannerPosition(listSize: Int) = if (listSize >= Const.BannersPosition.DEFAULT_BANNER_POSITION) Const.BannersPosition.DEFAULT_BANNER_POSITION else listSize
    /**
     * Same clamp with a chosen target. The credit banner passes 4, so a 3-row list gets it at
     * index 3.
     */
    private fun getBannerPosition(listSize: Int, bannerPosition: Int = Const.BannersPosition.DEFAULT_BANNER_POSITION) = if (listSize >= bannerPosition) bannerPosition else listSize
}
