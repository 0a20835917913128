/*
 * Runs the hotel search form, filling its destination, date, traveler, star and meal fields from
 * the activity-scoped TourSearchGlobalViewModel each time TourInfoViewModel emits a default-value
 * state. A skeleton stays on screen until handleDefaultData finds the destination, both date
 * labels and the traveler label filled. Tapping a field opens TourCreationActivity with a request
 * code. onActivityResult writes the returned choice into the view models and asks for default data
 * again. The isClickEnable flag blocks a second launch or search until onResume sets it back to
 * true. The fragment also mirrors the search-mode selector through the global view model and
 * starts the rate-us flow when preferences ask for it.
 */
package kz.dalbera.presentation.screens.tour_search

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kz.dalbera.common.consts.Const
import kz.dalbera.presentation.screens.tour_creation.fragments.additionals.AdditionalSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.date.DateSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.destination.DestinationSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.tourists.TouristsFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.launchRepeatWhenResumed
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.common.util.toStringDateByPattern
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.isEmpty
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentHotelSearchBinding
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.hotel.SearchHotelInfo
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.presentation.screens.feedback.FeedbackDelegate
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick

class HotelSearchFragment : BaseAppFragment<FragmentHotelSearchBinding>(FragmentHotelSearchBinding::inflate) {
    private val preferences: HtKzAppPreferences by inject()
    private val statisticsTool: StatisticsTool by inject()
    private val dateTool: DateTool by inject()
    private val localeTool: LocaleTool by inject()
    /**
     * Both view models are activity-scoped, so this fragment and the other search screens of the
     * same activity share one instance of each and the search parameters they hold.
     */
    private val viewModel: TourInfoViewModel by activityViewModel()
    private val globalViewModel: TourSearchGlobalViewModel by activityViewModel()

    /**
     * Null when the host activity is not a MainActivity; lazy, so requireActivity is called only
     * on first use and not while the fragment is being built.
     */
    private val parentActivity: MainActivity? by lazy {
        (requireActivity() as? MainActivity)
    }

    /**
     * Setting the flag to true runs the pending action once and then clears it, so the action
     * never fires twice; setting it to false only stores the value.
     */
    private var isClickEnable = true
        set(value) {
            field = value
            if (value) {
                actionWhenIsClickEnable?.invoke()
                actionWhenIsClickEnable = null
            }
        }
    /**
     * One-shot action held until the next time isClickEnable becomes true.
     */
    private var actionWhenIsClickEnable: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logUnlimited("---HotelSearchFragment->onViewCreated->" )
        super.onViewCreated(view, savedInstanceState)

        // The skeleton is shown and the data block is hidden until handleDefaultData finds every
        // required label filled.
        binding.clTourInfoSkeleton.root.visible()
        binding.clTourInfoData.gone()

        // Failures reported by the view model go to the base class handler.
        failure(viewModel.failure, ::handleFailure)

        // A null loading value counts as not loaded.
        viewModel.isLoad = globalViewModel.isDataLoadingLiveData.value ?: false
        // Default-value states are collected through the view lifecycle owner, so the collection
        // belongs to the view and not to the fragment instance.
        viewLifecycleOwner.launchRepeatWhenResumed {
            viewModelStateCollector(viewModel)
        }

        // The personal offer is requested only when it has not been viewed yet and the view model
        // reports that no authorization is needed.
        if (!preferences.isPersonalOfferViewed() && !viewModel.needAuthorization()) {
            viewModel.loadPersonalOffer()
        }
        // After a language change, both the cached default state and the search parameters are
        // cleared before loadDefaultData runs further down.
        if (localeTool.isLanguageJustChanged) {
            viewModel.resetDefaultValueState()
            globalViewModel.clearSearchParams()
        }

        // Marks the shared search state as the hotel flow before any default data is loaded.
        globalViewModel.isOrderHotelFlow = true

        // All five fields share one handler, which chooses the picker by the clicked view's id.
        binding.flDestinationTourSearch.setOnClickListener(::onEditTextClicked)
        binding.llHotelDates.setOnClickListener(::onEditTextClicked)
        binding.flTouristsTourSearch.setOnClickListener(::onEditTextClicked)
        binding.flMealsTourSearch.setOnClickListener(::onEditTextClicked)
        binding.flStarsTourSearch.setOnClickListener(::onEditTextClicked)

        // Setting isAdditionalUse makes later calls to handleDefaultData draw the stars and meals
        // rows even when both lists are empty.
        binding.tvAdditionalTourSearch.onSingleClick {
            binding.clAdditionalTourSearch.visible()
            binding.tvAdditionalTourSearch.gone()
            globalViewModel.isAdditionalUse = true
            statisticsTool.screenViewEvent("Search - class and food", "HotelSearchFragment")
        }

        // The search runs only while clicks are enabled, and the flag is cleared either way, so
        // further taps do nothing until onResume enables clicks again.
        binding.btnTourSearch.onSingleClick {
            if (isClickEnable) {
                globalViewModel.beginHotelFlowSearch()
            }
            isClickEnable = false
        }

        binding.chatLayoutHotel.root.onSingleClick {
            statisticsTool.logEventOpenChat(FromWhichCase.FROM_MAIN_SEARCH_HOTELS.value, "ser_main_hotels")
            statisticsTool.screenViewEvent("chat", "HotelSearchFragment")
            ChatActivity.open(requireActivity(), FromWhichCase.FROM_MAIN_SEARCH_HOTELS.value)
        }

        // A zero id counts as unset and is passed as null; for example departCityId 0 becomes
        // null, while 12 is passed as 12.
        viewModel.loadDefaultData(
            departCityId = globalViewModel.searchParamsData.departCityId.takeIf { it != 0 },
            selectedCountryId = globalViewModel.searchParamsData.countryId.takeIf { it != 0 },
        )
        binding.selectorTourSearchButton.visible()
        // The hotels button starts selected because this screen is the hotel mode of the selector.
        binding.btnHotels.setSelect()

        // A tap on the selector is turned into a shared state value by handleStateTourSearch.
        binding.selectorTourSearchButton.setOnSelectedListener {
            handleStateTourSearch(it.id)
        }
    }

    /**
     * Updates the badge on the chat button to show whether any messages are unread.
     */
    override fun hasUnreadMessage(hasUnread: Boolean) {
        binding.chatLayoutHotel.badge.changeButtonBadgeStatusBlack(hasUnread)
    }

    override fun onResume() {
        super.onResume()
        // Coming back from a picker activity re-enables the fields and the search button and runs
        // any pending action.
        isClickEnable = true
        statisticsTool.screenViewEvent(SEARCH_HTL_MAIN_VIEW_EVENT, HotelSearchFragment::class.toString())
    }

    /**
     * A null model skips filling the form, but the hot-depart check and the rate-us check below
     * still run.
     */
    fun handleDefaultData(model: DefaultModel?) {
        model?.let { dm ->
            globalViewModel.setDefaultData(dm)
            // Initial State
            val searchParamsData = globalViewModel.searchParamsData

            // Destination
            updateDestinationUI(
                countryModel = globalViewModel.globalDestination?.countryModel,
                hotels = globalViewModel.globalDestination?.hotelsModel?.map { it.toSearchHotelInfo() }
            )

            // Dates
            updateGlobalHotelDateDataAndUI(globalViewModel.globalDateModel)

            // Stars, Meals
            val isFilterStarsEmpty = searchParamsData.filterParams?.stars.isNullOrEmpty()
            // The stars and meals rows are drawn only if the additional section was opened or
            // either list has values. For example, with no stars, null meals and isAdditionalUse
            // false, neither updater runs and the section stays collapsed.
            val isMealsEmpty = globalViewModel.globalMealsList.isNullOrEmpty()
            if (globalViewModel.isAdditionalUse || isFilterStarsEmpty.not() || isMealsEmpty.not()) {
                updateMealData(globalViewModel.globalMealsList)
                updateStarsData(searchParamsData.filterParams?.stars)
            }

            // Travelers
            updateTravelersDataLabel(
                childTravelers = searchParamsData.childrenAges ?: arrayListOf(),
                adultTravelers = searchParamsData.adultsAmount
            )

            // The ready flag is published to the global view model, so other screens can read
            // whether the form is complete.
            val isReadyState = checkIsReady()
            globalViewModel.isDataLoadingLiveData.value = isReadyState
            // The skeleton is swapped out only while it is still visible, so a later state that is
            // not ready never brings the skeleton back over data already shown.
            if (binding.clTourInfoSkeleton.root.isVisible) {
                binding.clTourInfoData.isVisible = isReadyState
                binding.clTourInfoSkeleton.root.isVisible = !isReadyState
            }
            binding.chatLayoutHotel.root.visible()
        }

        // Hot Turs
        if (globalViewModel.hotDepartModel.value != null) {
            val hotDepartModel = globalViewModel.hotDepartModel.value
            val hotDepartName = hotDepartModel?.name
            val globalDepartName = globalViewModel.globalDestination?.departCityModel?.name
            if (hotDepartName != globalDepartName) {
                viewModel.findCityByHotCityName(
                    name = globalViewModel.hotDepartModel.value?.name,
                    globalDestination = globalViewModel.globalDestination
                )
            }
        }

        // Runs on every default-value state; checkRateUsDialog decides whether anything is shown.
        checkRateUsDialog()
    }

    /**
     * The form is complete only when the destination, the start date, the return date and the
     * traveler labels are all non-empty. An empty traveler label, for zero adults and no children,
     * keeps the skeleton up.
     */
    private fun checkIsReady(): Boolean {
        return !binding.etDestinationTourSearch.isEmpty() && !binding.etDateTourSearch.isEmpty()
                && !binding.tvReturnDate.isEmpty() && !binding.etTouristsTourSearch.isEmpty()
    }

    /**
     * A null list leaves the views untouched. Any non-null list opens the additional section. An
     * empty list shows the all-stars label. Several values are joined, so [3, 4, 5] shows "3, 4,
     * 5". A single value is drawn as a rating, so [4] gives 4.0.
     */
    private fun updateStarsData(starsList: List<Int>?) {
        starsList?.let {
            binding.tvAdditionalTourSearch.gone()
            binding.clAdditionalTourSearch.visible()
            when {
                starsList.isEmpty() -> {
                    binding.etAllStarsTourSearch.visible()
                    binding.rbStarsTourSearch.gone()
                    binding.etStarsTourSearch.gone()
                }
                starsList.size > 1 -> {
                    binding.etAllStarsTourSearch.gone()
                    binding.rbStarsTourSearch.gone()
                    binding.etStarsTourSearch.visible()
                    binding.etStarsTourSearch.text = starsList.joinToString(separator = ", ", prefix = "", postfix = "")
                }
                else -> {
                    binding.etAllStarsTourSearch.gone()
                    binding.etStarsTourSearch.gone()
                    binding.rbStarsTourSearch.visible()
                    binding.rbStarsTourSearch.rating = starsList.first().toFloat()
                }
            }
        }
    }

    /**
     * A null list leaves the label unchanged. An empty list shows the "any" string, several meals
     * show their names joined by commas, and a single meal shows its own name.
     */
    private fun updateMealData(mealsList: List<MealModel>?) {
        mealsList?.let {
            binding.tvAdditionalTourSearch.gone()
            binding.clAdditionalTourSearch.visible()
            binding.etMealsTourSearch.text = when {
                mealsList.isEmpty() -> getString(R.string.any_string)
                mealsList.size > 1 -> mealsList
                    .joinToString(separator = ", ", prefix = "", postfix = "") { it.name }
                else -> mealsList.firstOrNull()?.name ?: ""
            }
        }
    }

    /**
     * Selected hotels take priority over the country and its regions when the label is built.
     */
    private fun updateDestinationUI(
        countryModel: CountryModel?,
        hotels: List<SearchHotelInfo>?
    ) {
        // One hotel shows its name. Several hotels show the country name and a plural hotel count,
        // for example the country name followed by ", 3" in the plural form for hotels.
        binding.etDestinationTourSearch.text =
            if (hotels.isNullOrEmpty().not()) {
                hotels?.let {
                    when {
                        hotels.size == 1 -> hotels.first().hotelName
                        else -> {
                            (countryModel?.name ?: "") + ", " + hotels.size
                                .let { number ->
                                    resources.getQuantityString(R.plurals.hotels_count_plural, number, number)
                                }
                        }
                    }
                }
            } else {
                // Without hotels, more than one region shows the country name and a plural region
                // count, exactly one region shows "country, region", and no regions show the
                // country name alone.
                val name = countryModel?.name ?: ""
                val regionList = countryModel?.regionList
                when {
                    (regionList?.size ?: 0) > 1 -> {
                        val count = countryModel?.regionList?.count() ?: 0
                        String.format(
                            "%s, %s",
                            name,
                            resources
                                .getQuantityString(
                                    R.plurals.region_count_plural,
                                    count,
                                    count
                                )
                        )
                    }
                    (regionList?.size ?: 0) == 1 -> String.format("%s, %s", name, regionList?.firstOrNull()?.name ?: "")
                    else -> name
                }
            }
    }

    /**
     * Children ages only count here; their values are not shown.
     */
    private fun updateTravelersDataLabel(
        childTravelers: ArrayList<Int>,
        adultTravelers: Int
    ) {
        val state: String
        // With children the label reads "adults, children" using both plural forms; for example 2
        // adults and ages [5, 7] give the 2-adult form followed by the 2-child form. With adults
        // only, just the adult form is shown. With neither, the label is empty.
        if (childTravelers.size > 0) {
            state = String.format(
                "%s, %s",
                resources.getQuantityString(
                    R.plurals.adults_count_string,
                    adultTravelers
                ).format(adultTravelers),
                resources.getQuantityString(
                    R.plurals.child_count_string,
                    childTravelers.size
                ).format(childTravelers.size)
            )
        } else if (adultTravelers > 0) {
            state = resources.getQuantityString(
                R.plurals.adults_count_string,
                adultTravelers
            ).format(adultTravelers)
        } else state = ""
        binding.etTouristsTourSearch.text = state
    }

    /**
     * A null date model returns before any label or stored date is touched.
     */
    private fun updateGlobalHotelDateDataAndUI(inputDateData: DateModel?) {
        logUnlimited("---HotelSearchFragment->updateDateData->input=$inputDateData")
        if (inputDateData == null) return

        // Get previous hotel selection or default from received data
        var globalHotelSelectedDates = globalViewModel.hotelFlowSelectedDates
        logUnlimited("---HotelSearchFragment->updateDateData->globalSelectedHotelDates=$globalHotelSelectedDates")
        // A previously stored hotel date pair wins. Otherwise the start is the model's date and
        // the return is that date plus selectedRange.min days; adding to DAY_OF_WEEK moves the
        // calendar by whole days, so a minimum of 3 gives a return three days after the start.
        // Both strings use the dashed year-month-day pattern.
        val datesToShowInUI =
            globalHotelSelectedDates ?: Calendar.getInstance(Locale("ru", "RU")).apply {
                time = dateTool.parseStringDate(inputDateData.date)
                add(Calendar.DAY_OF_WEEK, inputDateData.selectedRange.min)
            }.time.time
                .toStringDateByPattern(dateTool, DateTool.DatePattern.YYYY_MM_DD_DASH).let { returnDateRightState ->
                    Pair(inputDateData.date, returnDateRightState)
                }

        logUnlimited("---HotelSearchFragment->updateDateData->datesToShowInUI=$datesToShowInUI")

        // The labels show the same pair converted to the day and full month name pattern.
        binding.etDateTourSearch.text = datesToShowInUI.first.convertToAnotherFormat(
            dateTool, DateTool.DatePattern.YYYY_MM_DD_DASH, DateTool.DatePattern.D_MONTH_FULL
        )
        binding.tvReturnDate.text = datesToShowInUI.second.convertToAnotherFormat(
            dateTool, DateTool.DatePattern.YYYY_MM_DD_DASH, DateTool.DatePattern.D_MONTH_FULL
        )
        // Compares the two dates after parsing, not as strings.
        datesToShowInUI.let {
            Pair(
                dateTool.parseStringDate(it.first),
                dateTool.parseStringDate(it.second)
            )
        }.let {
            // When the start and return dates are equal, the stored pair gets a return date moved
            // forward by selectedRange.min days. The labels set above still show the pair before
            // this shift.
            if (it.first == it.second) {
                Calendar.getInstance(Locale("ru", "RU")).apply {
                    time = it.first
                    add(Calendar.DAY_OF_WEEK, inputDateData.selectedRange.min)
                }.time.time
                    .toStringDateByPattern(dateTool, DateTool.DatePattern.YYYY_MM_DD_DASH).let { returnDateRightState ->
                        globalViewModel.hotelFlowSelectedDates = Pair(datesToShowInUI.first, returnDateRightState)
                    }
            } else {
                globalViewModel.hotelFlowSelectedDates = datesToShowInUI
            }
        }
        // The stored date model takes the pair as shown in the labels; it stays null if no model
        // was stored.
        globalViewModel.hotelFlowSelectedGlobalDateModel =
                globalViewModel.hotelFlowSelectedGlobalDateModel?.copy(datePair = datesToShowInUI)
    }

    /**
     * Works only while clicks are enabled, then disables them until onResume. Any view that
     * matches none of the four ids opens the tourists picker, which covers the traveler field.
     */
    private fun onEditTextClicked(v: View) {
        if (isClickEnable) {
            when {
                v.id == binding.flDestinationTourSearch.id -> startDestinationAction()
                v.id == binding.llHotelDates.id -> startRangeCalendarAction()
                v.id == binding.flStarsTourSearch.id -> startStarsAction()
                v.id == binding.flMealsTourSearch.id -> startMealsAction()
                else -> {
                    startTouristsAction()
                }
            }
            isClickEnable = false
        }
    }

    private fun startRangeCalendarAction() {
        logUnlimited(
            "---HotelSearchFragment->startRangeCalendarAction->" +
                    "globalViewModel.hotelFlowSelectedGlobalDateModel=${globalViewModel.hotelFlowSelectedGlobalDateModel}"
        )

        // Sends the stored hotel date model, the earliest start date, the search parameters and
        // the destination. The answer comes back to onActivityResult under the date request code.
        val intent: Intent = TourCreationActivity.getIntent(requireActivity(), "RANGE_CALENDAR_PART").apply {
            putExtra("key_date_model", globalViewModel.hotelFlowSelectedGlobalDateModel)
            putExtra("key_min_date", globalViewModel.globalDestination?.minStartDate)
            putExtra("key_tour_search_params", globalViewModel.searchParamsData)
            putExtra("key_destination", globalViewModel.globalDestination)
        }
        startActivityForResult(intent, DateSearchFragment.REQUEST_CODE_HOTELS)

    }

    private fun startTouristsAction() {
        val intent = TourCreationActivity.getIntent(
            requireActivity(), "TouristsFragment_type"
        ).apply {
            // These keys are the same ones onActivityResult reads when the tourists picker
            // returns.
            putExtra("KEY_ADULTS_AMOUNT_INT", globalViewModel.searchParamsData.adultsAmount)
            putExtra("KEY_CHILDREN_AMOUNT_LIST_INT", globalViewModel.searchParamsData.childrenAges)
            putExtra("key_is_split_room", globalViewModel.searchParamsData.isSplitRoom)
        }
        startActivityForResult(intent, TouristsFragment.REQUEST_CODE_HOTELS)
    }

    private fun startStarsAction() {
        val intent = TourCreationActivity
            .getIntent(requireActivity(), "AdditionalSearchFragment_type_stars")
        // Passes a null list when no star filter is set.
        intent.putIntegerArrayListExtra("key_stars_list",
            globalViewModel.searchParamsData.filterParams?.stars?.toArrayList()
        )
        startActivityForResult(intent, AdditionalSearchFragment.REQUEST_CODE_STARS_HOTELS)
    }

    private fun startMealsAction() {
        TourCreationActivity
            .getIntent(
                requireActivity(),
                "AdditionalSearchFragment_type_meals"
            )
            .also {
                // Flags the meals picker as running in the hotel flow and sends the meals already
                // selected.
                it.putExtra("KEY_ORDER_HOTEL_FLOW", true)
                it.putParcelableArrayListExtra(
                    "key_meals_id_list",
                    globalViewModel.globalMealsList?.toArrayList()
                )
                startActivityForResult(it, AdditionalSearchFragment.REQUEST_CODE_MEALS_HOTELS)
            }
    }

    private fun startDestinationAction() {
        val intent = TourCreationActivity
            .getIntent(requireActivity(), "DestinationSearchFragment_type").apply {
                // Sends a copy of the destination, not the shared instance, along with a flag
                // marking the hotel destination mode.
                putExtra("key_destination", globalViewModel.globalDestination?.copy())
                putExtra("KEY_HOTEL_DESTINATION_STATUS", true)
            }
        startActivityForResult(intent, DestinationSearchFragment.REQUEST_CODE_HOTELS)
    }

    /**
     * Built lazily, so nothing is created until checkRateUsDialog first decides to start the flow.
     * It uses the feedbackResult launcher declared below.
     */
    private val feedbackDelegate: FeedbackDelegate by lazy {
        FeedbackDelegate.create(
            requireActivity(),
            feedbackResult,
            childFragmentManager,
            ::onRated,
            ::onAskMeLater
        )
    }

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment starts. A RESULT_OK without a rating extra is read as 0, which
     * onRated treats as a low rating.
     */
    private val feedbackResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result?.resultCode) {
                Activity.RESULT_OK -> {
                    onRated(result.data?.getIntExtra("rating", 0) ?: 0)
                }
                Activity.RESULT_CANCELED -> {
                    onAskMeLater()
                }
                else -> {
                    // NO OP
                }
            }
        }

    private fun checkRateUsDialog() {
        // The dialog is started only when preferences ask for it and the activity is still alive,
        // and it is marked as shown with false before the flow starts.
        if (preferences.needShowReviewDialog() && !requireActivity().isDestroyed) {
            preferences.onAppReviewDialogShown(false)
            feedbackDelegate.startFlow()
        }
    }

    /**
     * A rating below 4, for example 3, shows the thanks dialog; a rating of 5 shows nothing. In
     * both cases the review is then recorded as shown with true.
     */
    fun onRated(stars: Int) {
        when {
            stars < 4 -> {
                feedbackDelegate.showThanksDialog()
            }
        }
        preferences.onAppReviewDialogShown(true)
    }

    fun onAskMeLater() {
        // NO OP
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logUnlimited("---HotelSearchFragment->onActivityResult->")
        // Only RESULT_OK is handled, and after any handled result, even one with an unmatched
        // request code, default data is loaded again at the end.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                TouristsFragment.REQUEST_CODE_HOTELS -> {
                    // A missing adult count becomes 0 and a missing split-room flag becomes false.
                    // The children list is read as an untyped list and filtered to Int values, so
                    // any other elements are dropped.
                    val adultsAmount = data?.getIntExtra("KEY_ADULTS_AMOUNT_INT", 0) ?: 0
                    val childrenAgesList = (data?.getSerializableExtra("KEY_CHILDREN_AMOUNT_LIST_INT") as? ArrayList<*>)
                        ?.filterIsInstance<Int>()?.toArrayList()
                    val isSplitRoom = data?.getSerializableExtra("key_is_split_room") as? Boolean ?: false
                    viewModel.updateDefaultTouristData(
                        adultsAmount, childrenAgesList, isSplitRoom
                    )
                    // Both view models receive the new traveler counts, so the default state and
                    // the shared search parameters stay in step.
                    globalViewModel.setTouristsData(adultsAmount, childrenAgesList)
                    statisticsTool.selectTouristsDefault(adultsAmount, childrenAgesList?.size ?: 0)
                }
                DestinationSearchFragment.REQUEST_CODE_HOTELS -> {
                    val selectedHotels: ArrayList<IntelligentSearchHotel>? =
                        if (data != null) {
                            // From API 33 onward the typed overload is used; older versions fall
                            // back to the untyped call.
                            if (Build.VERSION.SDK_INT >= 33) {
                                data.getParcelableArrayListExtra(
                                    "KEY_SELECTED_SUGGESTION_HOTELS",
                                    IntelligentSearchHotel::class.java
                                )
                            } else {
                                data.getParcelableArrayListExtra("KEY_SELECTED_SUGGESTION_HOTELS")
                            }
                        } else null
                    logUnlimited("---HotelSearchFragment->onActivityResult->REQUEST_CODE_HOTELS->selectedHotels=$selectedHotels")
                    // When hotels were chosen, the country of the first hotel becomes the
                    // destination country. If that country is null, the method returns here and
                    // the reload at the end is skipped.
                    if (selectedHotels.isNullOrEmpty().not()) {
                        val country = selectedHotels?.first()?.country ?: return
                        // With no current destination the copy is null, and null is what gets
                        // passed. Hotels for which toHotelModel gives null are dropped.
                        globalViewModel.setDestination(globalViewModel.globalDestination?.copy(
                            hotelsModel = selectedHotels?.mapNotNull { it.toHotelModel() },
                            countryModel = CountryModel.fromSuggestion(country)
                        ))
                    } else {
                        // Without chosen hotels, the full destination model returned by the picker
                        // is used instead.
                        val destinationModel = if (data != null) {
                            if (Build.VERSION.SDK_INT >= 33) {
                                data.getParcelableExtra("key_destination", DestinationModel::class.java)
                            } else {
                                data.getParcelableExtra<Parcelable>("key_destination") as? DestinationModel
                            }
                        } else null
                        val selectedCountry = destinationModel?.countryModel

                        // Keep the previous depart city when the selected destination has none
                        globalViewModel.setDestination(destinationModel?.copy(
                            departCityModel =
                            if (destinationModel.departCityModel?.id == null) {
                                globalViewModel.globalDestination?.departCityModel
                            } else {
                                destinationModel.departCityModel
                            }
                        ))

                        // Logs an empty name when no country came back, and an empty region list
                        // when the country has no named regions.
                        statisticsTool.selectDestinationCountry(selectedCountry?.name ?: "")
                        statisticsTool.selectDestinationRegion(
                            selectedCountry?.regionList?.mapNotNull { it.name } ?: emptyList()
                        )
                    }
                }
                DateSearchFragment.REQUEST_CODE_HOTELS -> {
                    // The date model is stored even when it is null.
                    val model = data?.getParcelableExtra<DateModel>("key_date_model")
                    globalViewModel.setHotelDateInfo(model)
                }
                AdditionalSearchFragment.REQUEST_CODE_STARS_HOTELS -> {
                    // The "class and food selected" event is logged only when both the meals list
                    // and the returned ratings have values. The state refresh redraws the stars
                    // row.
                    globalViewModel.isAdditionalUse = true
                    val ratings = data?.getIntegerArrayListExtra("key_stars_list")
                    globalViewModel.setStarsData(ratings)
                    ratings?.let {
                        statisticsTool.selectHotelRatings(ratings = ratings.toList())
                    }
                    if (globalViewModel.globalMealsList.isNullOrEmpty().not()
                        && ratings.isNullOrEmpty().not()) {
                        statisticsTool.screenViewEvent("Search - class and food selected", "HotelSearchFragment")
                    }
                    viewModel.triggerUpdateDefaultValueState()
                }
                AdditionalSearchFragment.REQUEST_CODE_MEALS_HOTELS -> {
                    // Mirrors the stars branch: here the meal list is stored, and the combined
                    // event needs both meals and stars to be present.
                    globalViewModel.isAdditionalUse = true
                    val meals: ArrayList<MealModel>? = data?.getParcelableArrayListExtra("key_meals_id_list")
                    globalViewModel.setMealsData(meals)
                    meals?.let {
                        statisticsTool.selectMeals(meals.toList().map { it.shortName })
                    }
                    if (meals.isNullOrEmpty().not()
                        && globalViewModel.searchParamsData.filterParams?.stars.isNullOrEmpty().not()) {
                        statisticsTool.screenViewEvent("Search - class and food selected", "HotelSearchFragment")
                    }
                    viewModel.triggerUpdateDefaultValueState()
                }
            }

            // Uses the same zero-as-unset rule as the first load in onViewCreated.
            val departCityId = globalViewModel.searchParamsData.departCityId.takeIf { it != 0 }
            viewModel.loadDefaultData(
                departCityId, globalViewModel.searchParamsData.countryId.takeIf { it != 0 }
            )
        }
    }

    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        // Reacts only while the fragment is resumed, and hands the base class its own callback,
        // which logs a screenshot event for this screen.
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                statisticsTool.screenshotEvent("Search - Main", "hotels")
            }
        }
    }

    /**
     * The values 0, 1 and 2 must stay in line with the cases in handleClickSelectorState.
     */
    private fun handleStateTourSearch(curState: Int) {
        // Maps the tapped selector button to its shared state constant; any other id does nothing.
        when (curState) {
            binding.btnTourFind.id -> {
                globalViewModel.setStateClickSelectorTourSearchButtonState(Const.SelectedTourSearchState.STATE_SELECTED_TOUR_SEARCH)
            }
            binding.btnTourHotTour.id -> {
                globalViewModel.setStateClickSelectorTourSearchButtonState(Const.SelectedTourSearchState.STATE_SELECTED_HOT_TOUR_SEARCH)
            }
            binding.btnHotels.id -> {
                globalViewModel.setStateClickSelectorTourSearchButtonState(Const.SelectedTourSearchState.STATE_SELECTED_HOTEL_SEARCH)
            }
        }
    }

    fun handleClickSelectorState(state: Int?) {
        // Selects the matching button through softClick. A null or unknown state leaves the
        // selector as it is.
        when (state) {
            Const.SelectedTourSearchState.STATE_SELECTED_TOUR_SEARCH -> {
                binding.selectorTourSearchButton.softClick(binding.btnTourFind)
            }
            Const.SelectedTourSearchState.STATE_SELECTED_HOT_TOUR_SEARCH -> {
                binding.selectorTourSearchButton.softClick(binding.btnTourHotTour)
            }
            Const.SelectedTourSearchState.STATE_SELECTED_HOTEL_SEARCH -> {
                binding.selectorTourSearchButton.softClick(binding.btnHotels)
            }
        }
    }

    override fun subscribeToObservables() {
        // The selector state from the global view model drives handleClickSelectorState.
        viewLifecycleOwner.launchRepeatWhenResumed {
            globalViewModel.clickSelectorState.collectLatest { handleClickSelectorState(it) }
        }
    }

    // Fills the form from every new default-value state of the shared view model
    private suspend fun viewModelStateCollector(viewModel: TourInfoViewModel) {
        // collectLatest cancels only work that suspends, and handleDefaultData never suspends, so
        // each state is handled in full.
        viewModel.defaultValueState.collectLatest(::handleDefaultData)
    }

    companion object {
        /**
         * The tag value is left unchanged; the event name is logged from onResume.
         */
        const val FRAGMENT_TAG = "HotelSearchFragmentTag"
        const val SEARCH_HTL_MAIN_VIEW_EVENT = "htl_Search - Main"
    }
}
