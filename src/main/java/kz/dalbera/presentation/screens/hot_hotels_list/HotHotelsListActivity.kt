/*
 * Shows hot-tour hotel results and switches between a list fragment and a map fragment that share
 * one container. Both fragments are found again by tag and toggled with hide/show rather than
 * replaced. Loading progress, the tour list, search params, the filter and smart-filter data all
 * live in HotHotelsListViewModel, which drives what the activity shows and what it passes to the
 * map fragment and the filter screen. Filtering goes through HotFilterActivity for a result; on
 * success the activity re-filters through the view model and, if the filter was opened from the
 * map, returns to the map.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.search.hot.HotTourOfferModel
import kz.dalbera.databinding.ActivityHotHotelsListBinding
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.presentation.screens.filters.hot_filters.HotFilterActivity
import kz.dalbera.presentation.screens.map.hotel_list.HotHotelsListMapFragment
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * fragment() and fragmentTag() are overrides for the base class; showHotelsList also calls
 * fragment() itself when no fragment is registered under the list tag.
 */
class HotHotelsListActivity :
    BaseAppActivityWithFragments<ActivityHotHotelsListBinding>(ActivityHotHotelsListBinding::inflate) {
    companion object {
        /**
         * Both tags are passed to findFragmentByTag so that switching modes reuses fragments
         * already added instead of stacking new ones in the container.
         */
        private const val TAG_HOT_HOTELS_LIST = "TAG_HOT_HOTELS_LIST"
        private const val TAG_HOT_HOTELS_MAP = "TAG_HOT_HOTELS_MAP"
    }

    /**
     * Set by openFilter and read in onActivityResult to decide whether the map is shown again
     * after a filter result.
     */
    private var filterFromMap = false
    override fun fragmentTag(): String = TAG_HOT_HOTELS_LIST

    private var filterModel: FilterResultModel? = null
    /**
     * Each call builds a new list fragment from this activity's intent extras; the callback stores
     * the search params the fragment hands back.
     */
    override fun fragment(): HotHotelsListFragment =
        HotHotelsListFragment.newInstance(intent.extras) {
            searchParamsModel = it
        }

    private var searchParamsModel: TourSearchParamsModel? = null

    private var isClickEnable = true
    private val statisticsTool by inject<StatisticsTool>()
    private val viewModel: HotHotelsListViewModel by viewModel()

    private var sortType: SortType = SortType.CHIP

    override fun onCreate(savedInstanceState: Bundle?) {
        logUnlimited("---HotHotelsListActivity->onCreate->")
        super.onCreate(savedInstanceState)

        // The title is the hot offer's name from the intent; a missing extra or a null name gives
        // an empty title.
        setupToolbar(intent?.getParcelableExtra<HotTourOfferModel>("key_hot_offer_tour_model")?.name.orEmpty())

        setupClicks()

        statisticsTool.screenViewEvent(
            screenName = "Listing",
            screenClass = "HotHotelsListActivity",
            fromWhichCase = FromWhichCase.FROM_MAIN_SEARCH_HOT_TOURS.value
        )
    }

    private fun setupClicks() {
        // The state is set before showHotelsList, because showHotelsNotFound reads
        // selectedListMapRb to choose its layout.
        binding.tvListScreen.onSingleClick {
            selectedListMapRb = SCREEN_STATE.LIST_STATE
            showHotelsList()
            showListClick()
        }

        // This calls showHotelsMap directly, so the map is added even while loading has not
        // finished.
        binding.searchPanel.onMapLayout.onSingleClick {
            showHotelsMap()
            selectedListMapRb = SCREEN_STATE.MAP_STATE
            showMapClick()
        }

        binding.tvMapFilter.onSingleClick {
            openFilter(fromMap = true)
        }

        binding.arrowBack.onSingleClick {
            onBackPressed()
        }

        // Chat visibility is decided once, when the clicks are set up.
        binding.chatButton.isVisible = isChatShowing()
        binding.chatButton.onSingleClick {
            statisticsTool.logEventOpenChat(
                fromWhichCase = FromWhichCase.FROM_MAIN_SEARCH_HOT_TOURS.value,
                button = "hot_tour_hotels"
            )
            statisticsTool.screenViewEvent(
                screenName = "chat",
                screenClass = "HotHotelsListActivity"
            )
            ChatActivity.open(this, FromWhichCase.FROM_MAIN_SEARCH_HOT_TOURS.value)
        }
    }

    override fun hasUnreadMessage(hasUnread: Boolean) {
        binding.chatButton.changeButtonBadgeStatus(hasUnread)
    }

    /**
     * Swaps the mode controls: the map hides the search panel and offers the list button;
     * showListClick does the reverse.
     */
    fun showMapClick() {
        binding.searchPanel.root.gone()
        binding.tvListScreen.visible()
    }

    fun showListClick() {
        binding.searchPanel.root.visible()
        binding.tvListScreen.gone()
    }

    /**
     * While loading is unfinished, it shows the wait layout, hides the container and stops. Once a
     * non-empty list exists, it shows the map. Otherwise it waits for the next emission and
     * re-checks.
     */
    private fun showMapIfLoaded() {
        binding.ivSearchHotTourList.invisible()
        if (viewModel.isLoadingFinished.not()) {
            binding.llMapWait.visible()
            binding.flContainerHotHotels.gone()
            return
        }

        if (viewModel.tourListLiveData.value.isNullOrEmpty().not()) {
            showHotelsMap()
        } else {
            // The observer removes every observer this activity has on the LiveData before
            // retrying, so only one is active at a time; a list that is still empty registers a
            // new one.
            viewModel.tourListLiveData.observe(this) {
                viewModel.tourListLiveData.removeObservers(this)
                showMapIfLoaded()
            }
        }
    }

    private fun showHotelsMap() {
        makeSliderNonHideAble()
        statisticsTool.showOnMap()

        binding.cardViewTourList.gone()
        // The map filter button is hidden only when loading has finished with a null or empty
        // list; during loading it stays visible.
        if (viewModel.isLoadingFinished) {
            if (viewModel.tourListLiveData.value.isNullOrEmpty()) {
                binding.tvMapFilter.gone()
            } else {
                binding.tvMapFilter.visible()
            }
        } else {
            binding.tvMapFilter.visible()
        }

        val existingFragment =
            supportFragmentManager.findFragmentByTag(TAG_HOT_HOTELS_MAP)
        val existingListFragment =
            supportFragmentManager.findFragmentByTag(TAG_HOT_HOTELS_LIST)

        // The list fragment is told it is hidden before the hide transaction.
        if (existingListFragment != null) {
            (existingListFragment as HotHotelsListFragment).onShowFragment(false)
            supportFragmentManager.beginTransaction().hide(existingListFragment).commit()
        }

        // The reused map fragment receives the current view model state plus IS_NEED_RESEARCH. The
        // merge only happens when it already has an arguments bundle; with none, its arguments
        // stay null.
        if (existingFragment != null) {
            existingFragment.arguments = existingFragment.arguments?.apply {
                putAll(
                    bundleOf(
                        "key_tour_search_params" to viewModel.searchParams,
                        "key_filter_result_model" to viewModel.filter,
                        "key_sorting_type" to viewModel.sortType,
                        "IS_NEED_RESEARCH" to true,
                        "KEY_SMART_FILTER_MIN_PRICE" to viewModel.appliedSmartFilterPrice?.lower,
                        "KEY_SMART_FILTER_MAX_PRICE" to viewModel.appliedSmartFilterPrice?.upper,
                        "KEY_SMART_FILTER_SELECTED_TAGS" to viewModel.appliedSmartFilterTags,
                        "KEY_SMART_FILTER_HOTELS" to viewModel.hotelsBySmartFiler
                    )
                )
            }

            supportFragmentManager.beginTransaction().show(existingFragment).commit()
        } else {
            // A new map fragment gets the same state plus the available price bounds, without
            // IS_NEED_RESEARCH.
            supportFragmentManager.beginTransaction().add(
                getContainerID(),
                HotHotelsListMapFragment.newInstance(
                    bundleOf(
                        "key_tour_search_params" to viewModel.searchParams,
                        "key_filter_result_model" to viewModel.filter,
                        "key_sorting_type" to viewModel.sortType,
                        "KEY_SMART_FILTER_MIN_PRICE" to viewModel.appliedSmartFilterPrice?.lower,
                        "KEY_SMART_FILTER_MAX_PRICE" to viewModel.appliedSmartFilterPrice?.upper,
                        "KEY_SMART_FILTER_SELECTED_TAGS" to viewModel.appliedSmartFilterTags,
                        "KEY_SMART_FILTER_HOTELS" to viewModel.hotelsBySmartFiler,
                        "KEY_MIN_PRICE" to viewModel.filterAvailablePrice?.minPrice,
                        "KEY_MAX_PRICE" to viewModel.filterAvailablePrice?.maxPrice
                    )
                ),
                TAG_HOT_HOTELS_MAP
            ).commit()
        }
    }

    /**
     * When loading has finished and the list is null or empty, it shows the not-found state and
     * leaves the fragments untouched; while loading, it shows the list anyway.
     */
    private fun showHotelsList() {
        makeSliderHideAble()
        binding.tvMapFilter.gone()
        if (viewModel.isLoadingFinished) {
            if (viewModel.tourListLiveData.value.isNullOrEmpty()) {
                showHotelsNotFound()
                return
            }
        }

        binding.flContainerHotHotels.visible()
        binding.cardViewTourList.visible()
        binding.llnNoDataAvailableTours.gone()
        binding.llCardTourList.visible()
        binding.llMapWait.gone()

        val existingFragment =
            supportFragmentManager.findFragmentByTag(TAG_HOT_HOTELS_LIST)
        val existingMapFragment =
            supportFragmentManager.findFragmentByTag(TAG_HOT_HOTELS_MAP)
        // It reuses the existing list fragment and hides the map fragment if one was added.
        if (existingFragment != null) {
            (existingFragment as HotHotelsListFragment).onShowFragment(isShow = true)
            existingMapFragment?.let {
                supportFragmentManager.beginTransaction().hide(existingMapFragment).commit()
            }
            supportFragmentManager.beginTransaction().show(existingFragment).commit()
        } else {
            // Only reached when no fragment is under the list tag, so fragment() creates a fresh
            // instance here.
            val listFragment = fragment()
            listFragment.onShowFragment(isShow = true)

            supportFragmentManager.beginTransaction().add(
                getContainerID(),
                listFragment,
                TAG_HOT_HOTELS_LIST
            ).commit()
        }
    }

    /**
     * Tracks which mode the user picked; showHotelsNotFound and hideHotelsNotFound read it through
     * selectedListMapRb.
     */
    private enum class SCREEN_STATE {
        LIST_STATE, MAP_STATE
    }

    private var selectedListMapRb: SCREEN_STATE = SCREEN_STATE.LIST_STATE

    private fun makeSliderHideAble() {
    }

    private fun makeSliderNonHideAble() {
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the filter screen is handled; cancels and other request codes
        // change nothing.
        if (requestCode == HotFilterActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            hideHotelsNotFound()
            // Loading is marked unfinished so showHotelsMap keeps the filter button visible and
            // showHotelsList does not fall into not-found while the view model re-filters.
            viewModel.isLoadingFinished = false
            val filterResult =
                data?.getParcelableExtra<FilterResultModel>("key_filter_result_model")
            // Both filter buttons show a selected state exactly when the filter screen returned a
            // non-null model.
            binding.tvFilterTourList.isSelected = filterResult != null
            binding.tvMapFilter.isSelected = filterResult != null
            setFilterModel(filterResult)

            viewModel.filterTours(filterResult)
            // The map is only re-shown when the filter was opened from the map button.
            if (filterFromMap) {
                showHotelsMap()
            }
        }
    }

    fun setFilterModel(filterModel: FilterResultModel?) {
        this.filterModel = filterModel
    }

    override fun getContainerID() = R.id.flContainerHotHotels

    fun setupToolbar(name: String) {
        binding.tvTitleHotHotels.text = name
        binding.tbHotHotels.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * It sends the current price range, smart-filter state, hotel ids from the first search,
     * search params and the applied filter. The result comes back through onActivityResult under
     * HotFilterActivity.REQUEST_CODE.
     */
    fun openFilter(fromMap: Boolean = false) {
        val intent = Intent(this, HotFilterActivity::class.java)
        intent.putExtra("key_filter_available_price", viewModel.filterAvailablePrice)
        intent.putExtra("KEY_SMART_FILTER_MIN_PRICE", viewModel.appliedSmartFilterPrice?.lower)
        intent.putExtra("KEY_SMART_FILTER_MAX_PRICE", viewModel.appliedSmartFilterPrice?.upper)
        intent.putParcelableArrayListExtra(
            "KEY_SMART_FILTER_SELECTED_TAGS",
            viewModel.appliedSmartFilterTags.toArrayList()
        )
        // saveHotelIds runs with overwrite false before the filter screen starts.
        viewModel.saveHotelIds(overwrite = false)
        intent.putExtra("KEY_MIN_PRICE", viewModel.filterAvailablePrice?.minPrice)
        intent.putExtra("KEY_MAX_PRICE", viewModel.filterAvailablePrice?.maxPrice)
        intent.putStringArrayListExtra(
            "KEY_CHAT_ALL_HOTEL_IDS",
            viewModel.allHotelsFromFirstSearch.map { hotel -> hotel.id }.toArrayList()
        )
        intent.putExtra(
            "key_tour_search_params",
            viewModel.searchParams
        )

        // Smart filter tags are sent only when the search params carry no hotel id list, either
        // null or empty.
        if (viewModel.searchParams?.hotelsId.isNullOrEmpty()) {
            intent.putParcelableArrayListExtra(
                "KEY_SMART_FILTER_TAGS",
                viewModel.smartFilterTags
            )
        }

        intent.putExtra(
            "key_filter_result_model",
            viewModel.filter
        )
        // Recorded before launching so onActivityResult knows where the filter was opened from.
        filterFromMap = fromMap

        startActivityForResult(intent, HotFilterActivity.REQUEST_CODE)
    }

    override fun onResume() {
        super.onResume()
        this.isClickEnable = true
    }

    fun setSortType(sortType: SortType) {
        this.sortType = sortType
    }

    /**
     * Replaces the container with the no-data panel. In list mode with a filter applied, the tour
     * card stays visible without its animation or return button. In map mode, or with no filter,
     * the card is hidden and the return button is shown.
     */
    fun showHotelsNotFound() {
        binding.llnNoDataAvailableTours.visible()
        binding.tvMapFilter.gone()
        if (viewModel.filter != null && selectedListMapRb == SCREEN_STATE.LIST_STATE) {
            binding.cardViewTourList.visible()
            binding.llCardTourList.visible()
            binding.flAnimCardTourList.gone()
            binding.btnReturnAvailableTours.gone()
        } else {
            binding.llCardTourList.gone()
            binding.btnReturnAvailableTours.visible()
            binding.cardViewTourList.gone()
        }

        binding.flContainerHotHotels.gone()
    }

    /**
     * Reverses showHotelsNotFound; the tour card comes back only in list mode, so the map view
     * stays unchanged.
     */
    private fun hideHotelsNotFound() {
        binding.flContainerHotHotels.visible()
        if (isHotelsListState) {
            binding.cardViewTourList.visible()
        }
        binding.llnNoDataAvailableTours.gone()
        binding.btnReturnAvailableTours.gone()
    }

    private val isHotelsListState: Boolean
        get() = selectedListMapRb == SCREEN_STATE.LIST_STATE
}
