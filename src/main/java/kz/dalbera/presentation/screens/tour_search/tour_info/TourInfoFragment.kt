/*
 * Builds and runs the tour search form, which covers departure city, destination, dates, nights,
 * tourists, meals and hotel stars, plus a personal offer card, a chat shortcut and the app review
 * prompt. Default data comes from TourInfoViewModel.defaultValueState into handleDefaultData. That
 * method first pushes it into the shared TourSearchGlobalViewModel and then reads the global
 * models back to fill every label. Tapping a field opens TourCreationActivity for a result,
 * passing the current global values. onActivityResult writes the returned choice back into the
 * global view model, logs statistics and asks again whether any dates are available. The
 * isClickEnable flag locks taps after each launch until onResume unlocks them.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.collectLatest
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.extension.launchRepeatWhenResumed
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.common.util.toDate
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.isEmpty
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentTourInfoBinding
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.dialogs.PersonalOfferDialog
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.hotel.SearchHotelInfo
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.presentation.screens.feedback.FeedbackDelegate
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.my_tour.profile.promo.EnterPromoActivity
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.presentation.screens.tour_creation.fragments.additionals.AdditionalSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.date.DateSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.date.calendar.DateCalendarFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.date.days.DateDaysFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.depart.DepartSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.destination.DestinationSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.tourists.TouristsFragment
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import kz.dalbera.utils.tools.SessionController
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Both view models are obtained with Koin's activityViewModel, so their state is shared with other
 * fragments of the same activity and survives recreation of this fragment's view.
 */
class TourInfoFragment : BaseAppFragment<FragmentTourInfoBinding>(FragmentTourInfoBinding::inflate) {
    /**
     * One-shot action that runs the next time isClickEnable becomes true, and is then cleared.
     */
    private var actionWhenIsClickEnable: (() -> Unit)? = null

    private val preferences: HtKzAppPreferences by inject()
    private val statisticsTool: StatisticsTool by inject()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val dateTool: DateTool by inject()
    private val localeTool: LocaleTool by inject()

    private val viewModel: TourInfoViewModel by activityViewModel()
    private val globalViewModel: TourSearchGlobalViewModel by activityViewModel()

    /**
     * Lazy, so requireActivity is only called on first use, after the fragment is attached. It is
     * null when the host is not a MainActivity, which makes setupNotifications a no-op.
     */
    private val parentActivity: MainActivity? by lazy { requireActivity() as? MainActivity }

    /**
     * Lock against double navigation. Field taps and the search button set it to false even when
     * their action was skipped. onResume sets it back to true, which happens when the launched
     * screen returns.
     */
    private var isClickEnable: Boolean = true
        set(value) {
            field = value
            // Only a change to true runs the pending action, and nulling it afterwards means
            // repeated true assignments run it at most once.
            if (value) {
                actionWhenIsClickEnable?.invoke()
                actionWhenIsClickEnable = null
            }
        }

    /**
     * Reflects unread chat messages on the chat button badge.
     */
    override fun hasUnreadMessage(hasUnread: Boolean) = with(binding) {
        chatLayout.badge.changeButtonBadgeStatusBlack(hasUnread)
    }

    /**
     * The debug text view is always hidden here, whatever the build or data.
     */
    private fun setupDebugInfo() {
        binding.tvDebugInfo.gone()
    }

    override fun subscribeToObservables() {
        // This flow uses the created-state launcher, unlike the two resumed-state collectors
        // below, so the search button label follows date availability under a different lifecycle
        // condition than the other two flows.
        viewLifecycleOwner.launchRepeatWhenCreated {
            globalViewModel.hasAvailableDatesState.collectLatest {
                handleAvailableDates(it.isAnyDateAvailable)
            }
        }

        viewLifecycleOwner.launchRepeatWhenResumed {
            // Restores which selector tab is active from the shared state, for example after
            // returning from another screen.
            globalViewModel.clickSelectorState.collectLatest {
                handleClickSelectorState(it)
            }
        }

        viewLifecycleOwner.launchRepeatWhenResumed {
            // Main data path: each emission of default values rebuilds all labels of the form.
            viewModel.defaultValueState.collectLatest {
                handleDefaultData(it)
            }
        }
    }

    /**
     * A null availability value leaves the button untouched. True enables it with the normal
     * label. False disables it and picks the single-day or multi-day message.
     */
    fun handleAvailableDates(isAvailable: Boolean?) {
        logUnlimited("---TourInfoFragment->handleAvailableDates->isAvailable=$isAvailable")
        isAvailable?.let {
           binding.btnTourSearch.isEnabled = it
            if(it) {
                binding.btnTourSearch.text = getString(R.string.find_tours_string)
            }else
            {
                binding.btnTourSearch.text =
                    if (globalViewModel.globalDateModel?.datePair?.first == globalViewModel.globalDateModel?.datePair?.second) {
                        getString(R.string.no_tours_for_this_day)
                    } else {
                        getString(R.string.no_tours_for_these_days)
                    }
            }
        }


    }

    /**
     * The skeleton is shown and the data container hidden until handleDefaultData finds every
     * required field filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logUnlimited("---TourInfoFragment->onViewCreated->")
        binding.clTourInfoSkeleton.root.visible()
        binding.clTourInfoData.gone()
        globalViewModel.isOrderHotelFlow = false
        // After a language switch the cached default state and search params are cleared, so the
        // default data is requested again rather than reusing labels built from the earlier data.
        if (localeTool.isLanguageJustChanged) {
            viewModel.resetDefaultValueState()
            globalViewModel.clearSearchParams()
        }
        failure(viewModel.failure, ::handleFailure)
        // Copies the shared loading flag, defaulting to false when the LiveData has no value yet.
        viewModel.isLoad = globalViewModel.isDataLoadingLiveData.value ?: false
        with(binding) {
            // The personal offer is requested only when it has not been marked viewed and no
            // authorization is needed; the result arrives through personalOfferLiveData observed
            // in handleDefaultData.
            if (!preferences.isPersonalOfferViewed() && !viewModel.needAuthorization()) {
                viewModel.loadPersonalOffer()
            }
            selectorTourSearchButton.visible()
            // The plain tour search tab starts selected; a later clickSelectorState emission may
            // switch it.
            btnTourFind.setSelect()
            selectorTourSearchButton.setOnSelectedListener { handleStateTourSearch(it.id) }
            // Requests default data using any depart city and country ids already stored in the
            // search params.
            refreshData()
            chatLayout.root.onSingleClick {
                statisticsTool.logEventOpenChat(
                    fromWhichCase = "search",
                    button = "ser_main"
                )
                statisticsTool.screenViewEvent("chat", "TourInfoFragment")
                ChatActivity.open(requireActivity(), "search")
            }

            // After applying a switched depart city, the label is rebuilt from the global
            // destination. handleDepartCityUpdate resets this LiveData to null, and that null
            // emission is ignored by handleDepartCityUpdate but still refreshes the depart label.
            viewModel.switchedDestinationViewModel.observe(viewLifecycleOwner) { departCity ->
                handleDepartCityUpdate(departCity)
                updateDepartData(globalViewModel.globalDestination?.departCityModel)
            }

            flDepartTourSearch.setOnClickListener(::onEditTextClicked)
            flDestinationTourSearch.setOnClickListener(::onEditTextClicked)
            flDateTourSearch.setOnClickListener(::onEditTextClicked)
            flDaysTourSearch.setOnClickListener(::onEditTextClicked)
            flTouristsTourSearch.setOnClickListener(::onEditTextClicked)
            flMealsTourSearch.setOnClickListener(::onEditTextClicked)
            flStarsTourSearch.setOnClickListener(::onEditTextClicked)
            // Expanding the extras sets isAdditionalUse, which makes handleDefaultData fill the
            // meals and stars labels even with no selection.
            tvAdditionalTourSearch.onSingleClick {
                clAdditionalTourSearch.visible()
                tvAdditionalTourSearch.gone()
                globalViewModel.isAdditionalUse = true
            }
            // The search starts only while clicks are unlocked. The depart id may be null when no
            // depart city is set.
            btnTourSearch.onSingleClick {
                if (isClickEnable) {
                    globalViewModel.beginTourSearch(globalViewModel.globalDestination?.departCityModel?.id)
                    // The stored city id falls back to 1 when there is no depart city or no
                    // alternative id.
                    preferences.setCityId(globalViewModel.globalDestination?.departCityModel?.alternativeId ?: 1)
                }
                isClickEnable = false
            }
        }
    }

    /**
     * Maps selector button ids to states 0, 1 and 2. handleClickSelectorState maps them back, and
     * any other value is ignored.
     */
    private fun handleStateTourSearch(state: Int) {
        // Compares the selected view id against the three tab buttons; an id matching none of them
        // changes no state.
        if (state == binding.btnTourFind.id) {
            globalViewModel.setStateClickSelectorTourSearchButtonState(Const.SelectedTourSearchState.STATE_SELECTED_TOUR_SEARCH)
        } else if (state == binding.btnTourHotTour.id) {
            globalViewModel.setStateClickSelectorTourSearchButtonState(Const.SelectedTourSearchState.STATE_SELECTED_HOT_TOUR_SEARCH)
        } else if (state == binding.btnHotels.id) {
            globalViewModel.setStateClickSelectorTourSearchButtonState(Const.SelectedTourSearchState.STATE_SELECTED_HOTEL_SEARCH)
        }
    }

    /**
     * Applies a state from the shared selector flow to the tab view; null and unknown states are
     * ignored.
     */
    fun handleClickSelectorState(state: Int?) {
        when (state) {
            Const.SelectedTourSearchState.STATE_SELECTED_TOUR_SEARCH -> binding.selectorTourSearchButton.softClick(binding.btnTourFind)
            Const.SelectedTourSearchState.STATE_SELECTED_HOT_TOUR_SEARCH -> binding.selectorTourSearchButton.softClick(binding.btnTourHotTour)
            Const.SelectedTourSearchState.STATE_SELECTED_HOTEL_SEARCH -> binding.selectorTourSearchButton.softClick(binding.btnHotels)
        }

    }

    /**
     * Exits when the view is gone, because the binding is only usable while the fragment has a
     * view.
     */
    fun handlePersonalOffer(offer: TourDetailsModel?) {
        if (view == null) return
        with(binding) {
            val personalOfferItem = partPersonalOffer.personalOfferItem
            // Once the offer is marked viewed, the card and hint stay hidden even when an offer is
            // passed in.
            if (preferences.isPersonalOfferViewed()) {
                partPersonalOffer.root.gone()
                tvPersonalOfferHint.gone()
                return
            }
            if (offer != null) {
                partPersonalOffer.root.visible()
                val hotel = offer.hotel
                try {
                    personalOfferItem.rbHotelRating.rating = hotel.hotelClass.toFloat()
                } catch (e: Exception) {
                    // Hotel class is not a number, show it as text instead of stars
                    personalOfferItem.rbHotelRating.gone()
                    personalOfferItem.tvRatingText.visible()
                    personalOfferItem.tvRatingText.text = hotel.hotelClass
                }
                tvPersonalOfferHint.visible()
                personalOfferItem.navigationLayout.gone()
                personalOfferItem.flClickHotelZoneTitle.onSingleClick {
                    // The tap is ignored when the hotel has neither a nonzero id nor a non-blank
                    // alias. Otherwise the order screen opens and the offer is marked viewed, so
                    // it will not be shown again.
                    if (!hotel.id.isNotNullOrZero() && hotel.alias.isNullOrBlank()) return@onSingleClick
                    OrderActivity.openForResult(requireActivity(), offer)
                    preferences.setPersonalOfferViewed()
                }
                personalOfferItem.ivOptions.visible()
                personalOfferItem.ivOptions.setOnClickListener {
                    // The dialog gets two actions: hiding the card, or saving the offer through
                    // savePersonalOfferToHunter, which hides the card once addHunter calls back.
                    PersonalOfferDialog.getInstance(::hidePersonalOffer) {
                        savePersonalOfferToHunter(offer.tourId, offer.hash)
                    }.show(childFragmentManager)
                }
                personalOfferItem.tvHotelTitle.text = hotel.name
                // The placeholder takes the country name, a nights text built from totalNights,
                // and the tour price formatted with the KZT currency string.
                personalOfferItem.tvDestination.text = getString(
                    R.string.personal_offer_description_placeholder,
                    offer.country.name,
                    getString(R.string.nights_range_template_text, offer.totalNights.toString()),
                    offer.offerPriceItem.forTour.makePrice(requireContext(), getString(R.string.kzt_currency))
                )
                // Glide is bound to the fragment, so the request follows the fragment's lifecycle;
                // the preview is cropped to a circle.
                Glide.with(this@TourInfoFragment)
                    .load(imageUrlProviderTool.getHotelPhotoSmall(hotel.photo))
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.place_holder_hotel_small)
                    .into(personalOfferItem.ivHotelPreview)
            } else {
                partPersonalOffer.root.gone()
            }
        }
    }

    /**
     * Marks the offer viewed first, so later handlePersonalOffer calls keep it hidden. The card
     * then slides right by its own width while fading out over 300 ms, and is set to gone when the
     * animation ends.
     */
    fun hidePersonalOffer() {
        if (view != null) {
            preferences.setPersonalOfferViewed()
            binding.tvPersonalOfferHint.gone()
            if (isViewNotNull()) {
                binding.partPersonalOffer.root.animate()
                    ?.translationX(binding.partPersonalOffer.root.width.toFloat())
                    ?.alpha(0f)
                    ?.setDuration(300L)
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.partPersonalOffer.root.gone()
                        }
                    })
            }
        }
    }

    /**
     * The addHunter callback ignores both of its arguments and simply hides the card.
     */
    private fun savePersonalOfferToHunter(id: String, hash: String) {
        if (view != null) {
            viewModel.addHunter(id, hash) { _, _ ->
                hidePersonalOffer()
            }
        }
    }

    /**
     * The offer may have been marked viewed on another screen, for example after opening the
     * order, so it is hidden again here. Clicks are unlocked because control has come back from
     * any launched screen.
     */
    override fun onResume() {
        logUnlimited("---TourInfoFragment->onResume->")
        super.onResume()
        if (preferences.isPersonalOfferViewed()) {
            hidePersonalOffer()
        }
        isClickEnable = true
    }

    /**
     * When the data is null the whole form block is skipped, but the hot depart city check and the
     * review prompt below still run.
     */
    fun handleDefaultData(defaultData: DefaultModel?) {
        logUnlimited("===TourInfoFragment->handleDefaultData->")
        defaultData?.let {
            observe(viewModel.personalOfferLiveData, ::handlePersonalOffer)
            // The defaults must reach the global view model first, because every label update
            // below reads from the global models, not from defaultData.
            globalViewModel.setDefaultData(defaultData)
            updateDepartData(globalViewModel.globalDestination?.departCityModel)
            updateDestinationData(
                globalViewModel.globalDestination?.countryModel,
                globalViewModel.globalDestination?.hotelsModel?.map {
                    it.toSearchHotelInfo()
                }
            )
            updateDateData(globalViewModel.globalDateModel)
            // Each flag is true only for a non-null, non-empty selection.
            val hasStars: Boolean = globalViewModel.searchParamsData.filterParams?.stars?.isNotEmpty() == true
            val hasMeals: Boolean = globalViewModel.globalMealsList?.isNotEmpty() == true
            val defaultDataStars = defaultData.starsList
            val defaultDataMeals = defaultData.mealsList
            logUnlimited("---TourInfoFragment->handleDefaultData-> defaultDataStars=$defaultDataStars defaultDataMeals=$defaultDataMeals")
            logUnlimited("---TourInfoFragment->handleDefaultData-> globalViewModel.isAdditionalUse=${globalViewModel.isAdditionalUse} hasStars=$hasStars hasMeals=$hasMeals")
            // The meals and stars labels are filled, and the extras block expanded, only once the
            // user opened extras or a real selection exists. Otherwise the extras stay collapsed.
            if (
                globalViewModel.isAdditionalUse ||
                hasStars ||
                hasMeals
            ) {
                updateMealData(globalViewModel.globalMealsList)
                updateStarsData(globalViewModel.searchParamsData.filterParams?.stars)
            }

            // A null children list is replaced by an empty one, so only the adults count is shown.
            with(globalViewModel.searchParamsData) {
                updateTravelersDataLabel(
                    childrenAges ?: arrayListOf(),
                    adultsAmount
                )
            }

            // The form is ready once departure, destination, date, nights and tourists all have
            // text; meals and stars are optional.
            val isReady = checkIsReady()
            if (isReady) {
                parentActivity?.setupNotifications()
            }
            // The readiness value becomes the shared loading flag, which onViewCreated copies into
            // isLoad.
            globalViewModel.isDataLoadingLiveData.value = isReady
            // The skeleton swap happens only while the skeleton is still visible. After the data
            // container has been revealed once, later calls leave both visibilities alone; while
            // not ready, the skeleton stays.
            if (binding.clTourInfoSkeleton.root.visibility == View.VISIBLE) {
                binding.clTourInfoData.visibility =
                    if (isReady) View.VISIBLE else View.GONE
                binding.clTourInfoSkeleton.root.visibility =
                    if (isReady) View.GONE else View.VISIBLE
            }
            binding.chatLayout.root.visible()
            setupDebugInfo()
        }

        // A hot tours depart city whose name differs from the current depart city's name makes the
        // view model look up the matching city for the current destination.
        if (globalViewModel.hotDepartModel.value != null && globalViewModel.hotDepartModel.value?.name != globalViewModel.globalDestination?.departCityModel?.name) {
            viewModel.findCityByHotCityName(
                globalViewModel.hotDepartModel.value?.name,
                globalViewModel.globalDestination
            )
        }
        checkRateUsDialog()

    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires. Result codes other than OK and canceled are ignored.
     */
    private val feedbackResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // A missing rating extra becomes 0, which onRated treats as a low rating.
                    val rating = result.data?.getIntExtra("rating", 0) ?: 0
                    onRated(rating)
                }

                Activity.RESULT_CANCELED -> {
                    onAskMeLater()
                }
            }
        }

    fun onAskMeLater() {
    }

    /**
     * Ratings below 4 show the thanks dialog; for example 3 shows it and 4 does not. In every case
     * the review dialog is recorded as shown with true.
     */
    fun onRated(it: Int) {
        if (it < 4) {
            feedbackDelegate.showThanksDialog()
        }
        preferences.onAppReviewDialogShown(true)
    }

    /**
     * Created on first use, which is always after the fragment is attached. It shares the launcher
     * above, and both of its callbacks route to the same handlers as the launcher result.
     */
    private val feedbackDelegate by lazy {
        FeedbackDelegate.create(
            requireActivity(),
            feedbackResult,
            childFragmentManager,
            { onRated(it) },   // on rated callback
            { onAskMeLater() } // on ask me later callback
        )
    }

    /**
     * These two properties have no backing field; they read and write preferences directly, so the
     * values persist across fragment instances.
     */
    private var recommendationStoriesCountOfViewed: Int
        get() = preferences.getRecommendationStoriesCountOfViewed()
        set(value) {
            preferences.setRecommendationStoriesCountOfViewed(value)
        }
    private var recommendationStoriesLastViewed: String
        get() = preferences.getRecommendationStoriesLastViewed()
        set(value) {
            preferences.setRecommendationStoriesLastViewed(value)
        }

    /**
     * A blank last-viewed date falls back to today's date string before the date comparison.
     */
    private fun checkRateUsDialog() {
        val date = recommendationStoriesLastViewed.ifBlank { dateTool.getCurrentDateString() }

        if (preferences.needShowReviewDialog()) {
            // The review flow starts only when preferences ask for it and at least one condition
            // holds: recommendation stories are off in the config, the stories were viewed 3 or
            // more times, or the date check fails. For example, a count of 3 is enough on its own,
            // whatever the date.
            if (
                !abConfig.isShowRecommendationStories
                || recommendationStoriesCountOfViewed >= 3
                || !dateTool.isCurrentOrBeforeDate(date, dateTool.getCurrentDateString())
            ) {
                // The destroyed-activity check comes before the dialog is recorded as shown with
                // false and the flow is started.
                if (!requireActivity().isDestroyed) {
                    preferences.onAppReviewDialogShown(false)
                    feedbackDelegate.startFlow()
                }
            }
        }
    }

    private fun checkIsReady(): Boolean {
        return !binding.etDepartTourSearch.isEmpty() &&
                !binding.etDestinationTourSearch.isEmpty() &&
                !binding.etDateTourSearch.isEmpty() &&
                !binding.etDaysTourSearch.isEmpty() &&
                !binding.etTouristsTourSearch.isEmpty()
    }

    /**
     * A null list leaves the views untouched, while any non-null list expands the extras. Empty
     * shows the all-stars text, several values become a comma list such as [3, 4, 5] giving "3, 4,
     * 5", and a single value like [4] becomes a rating bar with 4 stars.
     */
    private fun updateStarsData(starsList: List<Int>?) {
        if (starsList != null) {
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
                    binding.etStarsTourSearch.text = starsList.joinToString(separator = ", ")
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
     * A null list leaves the label untouched. An empty list shows the any text, several meals show
     * their names joined by commas, and one meal shows its name.
     */
    private fun updateMealData(mealsList: List<MealModel>?) {
        if (mealsList != null) {
            binding.tvAdditionalTourSearch.gone()
            binding.clAdditionalTourSearch.visible()

            binding.etMealsTourSearch.text = when {
                mealsList.isEmpty() -> getString(R.string.any_string)
                mealsList.size > 1 -> mealsList.joinToString(separator = ", ") { it.name }
                else -> mealsList.firstOrNull()?.name ?: ""
            }
        }
    }

    /**
     * Without hotels the text is the country name plus a region part. More than one region adds a
     * plural count, for example 3 regions gives "name, 3 regions"; exactly one region adds its
     * name, and none adds nothing. One hotel shows only its name, and several hotels show the
     * country name with a hotel count. A null country gives an empty name before the comma.
     */
    private fun updateDestinationData(countryModel: CountryModel?, hotels: List<SearchHotelInfo>?) {
        logUnlimited("===TourInfoFragment->updateDestinationData->${countryModel?.name}")
        with(binding) {
            etDestinationTourSearch.text = if (hotels.isNullOrEmpty()) {
                var textResult = countryModel?.name ?: ""
                (countryModel?.regionList?.size ?: 0).let {
                    if (it > 1) {
                        textResult = String.format(
                            "%s, %s", textResult,
                            resources.getQuantityString(
                                R.plurals.region_count_plural,
                                it,
                                it
                            )
                        )
                    } else if (it == 1) {
                        textResult = String.format(
                            "%s, %s", textResult,
                            countryModel?.regionList?.firstOrNull()?.name ?: ""
                        )
                    }
                }
                textResult
            } else if (hotels.size == 1) {
                hotels.first().hotelName
            } else {
                val hotelsCountPluralQuantity = resources.getQuantityString(R.plurals.hotels_count_plural, hotels.size, hotels.size)
                "${countryModel?.name ?: ""}, $hotelsCountPluralQuantity"
            }
        }
    }

    /**
     * Fallback chain: an equal start and end show one date in full form, and a different end shows
     * a start–end range. With no pair, the single date is shown in full form. If those give null
     * and the pair's ends differ, the range end is computed from the start. The last resort is the
     * start in full form.
     */
    private fun updateDateData(dateModel: DateModel?) {
        logUnlimited("---TourInfoFragment->updateDateData->data=$dateModel")
        dateModel?.let {
            binding.etDateTourSearch.text =
                (dateModel.datePair?.let { datePair ->
                    if (datePair.first == datePair.second)
                        datePair.first.convertToAnotherFormat(
                            dateTool,
                            DateTool.DatePattern.YYYY_MM_DD_DASH,
                            DateTool.DatePattern.D_MONTH_FULL
                        )
                    else getString(
                        R.string.date_range_mask,
                        datePair.first.convertToAnotherFormat(
                            dateTool,
                            DateTool.DatePattern.YYYY_MM_DD_DASH,
                            DateTool.DatePattern.DD_MM_DOT
                        ),
                        datePair.second.convertToAnotherFormat(
                            dateTool,
                            DateTool.DatePattern.YYYY_MM_DD_DASH,
                            DateTool.DatePattern.DD_MM_DOT
                        )
                    )
                } ?: dateModel.date.convertToAnotherFormat(
                    dateTool,
                    DateTool.DatePattern.YYYY_MM_DD_DASH,
                    DateTool.DatePattern.D_MONTH_FULL
                ) ?: if (dateModel.datePair?.first != dateModel.datePair?.second)
                    getString(
                        R.string.date_range_mask,
                        dateModel.datePair?.first?.convertToAnotherFormat(
                            dateTool,
                            DateTool.DatePattern.YYYY_MM_DD_DASH,
                            DateTool.DatePattern.DD_MM_DOT
                        ),
                        dateModel.datePair?.first?.toDate(
                            dateTool,
                            DateTool.DatePattern.YYYY_MM_DD_DASH
                        )
                            ?.let {
                                // Without an end date the range is shown as start date plus four days
                                val calendar = Calendar.getInstance(Locale("ru", "RU"))
                                // Calendar.add rolls over month ends, so a start on the 29th of a
                                // 30-day month yields the 3rd of the next month.
                                calendar.time = it
                                calendar.add(Calendar.DATE, 4)
                                // The computed end is formatted back with the dash pattern so the
                                // same converter used for the start can turn it into the short
                                // form.
                                SimpleDateFormat(DateTool.DatePattern.YYYY_MM_DD_DASH.pattern).format(
                                    calendar.time
                                ).convertToAnotherFormat(
                                    dateTool,
                                    DateTool.DatePattern.YYYY_MM_DD_DASH,
                                    DateTool.DatePattern.DD_MM_DOT
                                )
                            })
                else dateModel.datePair?.first?.convertToAnotherFormat(
                    dateTool,
                    DateTool.DatePattern.YYYY_MM_DD_DASH,
                    DateTool.DatePattern.D_MONTH_FULL
                ))
            logUnlimited("===TourInfoFragment->updateDateData->dateModel.selectedRange.min = ${dateModel.selectedRange.min} dateModel.selectedRange.max ${dateModel.selectedRange.max}")
            // Equal bounds use the single-count plural, for example 7 and 7 give a 7-nights text.
            // Otherwise the range plural is chosen by the upper bound, so 7 to 10 uses quantity 10
            // and both numbers are filled in.
            binding.etDaysTourSearch.text =
                if (dateModel.selectedRange.min == dateModel.selectedRange.max) resources.getQuantityString(
                    R.plurals.night_count_string,
                    dateModel.selectedRange.min,
                    dateModel.selectedRange.min
                ) else resources.getQuantityString(
                    R.plurals.night_count_range_string,
                    dateModel.selectedRange.max,
                    dateModel.selectedRange.min,
                    dateModel.selectedRange.max
                )
        }
    }

    /**
     * A null depart city makes the view model load default data with no ids. Otherwise the flag is
     * shown only when a country code exists, and the genitive name is saved to preferences, or an
     * empty string when it is missing.
     */
    private fun updateDepartData(departCityModel: DepartCityModel?) {
        logUnlimited("---TourInfoFragment->updateDepartData->departCityModel=$departCityModel")
        if (departCityModel != null) {
            val countryCode = departCityModel.countryCode
            if (countryCode != null) {
                binding.ivDepartTourSearch.visible()
                Glide.with(this).load(
                    imageUrlProviderTool.getFlagUrl78(
                        countryCode
                    )
                ).centerCrop()
                    .placeholder(R.drawable.place_holder_flag)
                    .into(binding.ivDepartTourSearch)
            } else {
                binding.ivDepartTourSearch.gone()
            }

            preferences.setDepartCity(departCityModel.nameGenitive ?: "")
            binding.etDepartTourSearch.text = departCityModel.name
        } else {
            viewModel.loadDefaultData()
        }
    }

    /**
     * With children the text is adults and children joined by a comma; for example 2 adults and
     * ages [5, 9] give both counts as 2. With only adults it shows the adults text. With zero
     * adults and no children it is empty, which makes checkIsReady false.
     */
    private fun updateTravelersDataLabel(childTravelers: ArrayList<Int>, adultTravelers: Int) {
        val travelerText = when {
            childTravelers.size > 0 -> String.format(
                "%s, %s",
                String.format(
                    resources.getQuantityString(R.plurals.adults_count_string, adultTravelers),
                    adultTravelers
                ),
                String.format(
                    resources.getQuantityString(
                        R.plurals.child_count_string,
                        childTravelers.size
                    ),
                    childTravelers.size
                )
            )

            adultTravelers > 0 -> String.format(
                resources.getQuantityString(R.plurals.adults_count_string, adultTravelers),
                adultTravelers
            )

            else -> ""
        }
        binding.etTouristsTourSearch.text = travelerText
    }

    /**
     * [customDataCallback] - skips the argument
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        // Only logs while resumed, so screenshots taken over a launched screen are not attributed
        // to this one.
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                statisticsTool.screenshotEvent("Search - Main", "search")
            }
        }
    }

    /**
     * Only OK results are handled. After any OK result, whatever the request code, date
     * availability is checked again, which updates the search button through
     * hasAvailableDatesState.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // During the first search session the pickers chain. Depart leads to destination,
                // and destination leads to the calendar. After the calendar comes the nights
                // picker, or the tourists picker when the calendar part was not the source and the
                // first search is not yet done.
                DepartSearchFragment.REQUEST_CODE -> {
                    data?.getParcelableExtra<DestinationModel>("key_destination")?.let {
                        handleDepartCityUpdate(it)
                    }

                    if (SessionController.isFirstSearch) {
                        refreshData()
                        startDestinationAction()
                    }
                }

                DestinationSearchFragment.REQUEST_CODE -> {
                    val newDestination =
                        data?.getParcelableExtra<DestinationModel>("key_destination")
                    val newCountry =
                        newDestination?.countryModel
                    // The destination is applied even when the extra is missing, in which case
                    // null is passed.
                    globalViewModel.setDestination(newDestination)
                    statisticsTool.selectDestinationCountry(newCountry?.name ?: "")
                    statisticsTool.selectDestinationRegion(newCountry?.regionList?.mapNotNull { region ->
                        region.name
                    } ?: emptyList())

                    if (SessionController.isFirstSearch) {
                        refreshData()
                        startDateAction()
                    }
                }

                DateSearchFragment.REQUEST_CODE -> {
                    logUnlimited("===TourInfoFragment->onActivityResult->DataSearchFragment")
                    val dateModel: DateModel? = data?.getParcelableExtra("key_date_model")
                    globalViewModel.setDateInfo(dateModel)
                    dateModel?.let {
                        statisticsTool.selectDate(
                            it.date,
                            it.datePair != null
                        )
                        statisticsTool.selectDuration(it.selectedRange.min.toString())
                    }

                    if (SessionController.isFirstSearch) {
                        // A missing date part extra reads as -1, so only an explicit calendar part
                        // leads on to the nights picker.
                        if (data != null && data.getIntExtra("key_date_part", -1) == DateCalendarFragment.DATE_CALENDAR_PART) {
                            startDaysAction()
                        } else if (!preferences.isFirstSearchDone()) {
                            startTouristsAction()
                        }
                    }
                }

                TouristsFragment.REQUEST_CODE -> {
                    // Missing extras give 0 adults, a null children list and no split room.
                    // Non-Int entries in the children list are dropped by filterIsInstance.
                    val adultsValue = data?.getIntExtra("KEY_ADULTS_AMOUNT_INT", 0) ?: 0
                    val childrenValue = data?.getSerializableExtra("KEY_CHILDREN_AMOUNT_LIST_INT") as? ArrayList<*>
                    val childrenList = childrenValue?.filterIsInstance<Int>()?.toArrayList()
                    val isSplitRoomDataResult = data?.getSerializableExtra("key_is_split_room") as? Boolean ?: false

                    // The tourist data goes to both the screen's view model and the shared search
                    // params.
                    viewModel.updateDefaultTouristData(adultsValue, childrenList,  isSplitRoomDataResult)

                    globalViewModel.setTouristsData(adultsValue, childrenList)
                    statisticsTool.selectTouristsDefault(
                        adultsValue,
                        childrenList?.size ?: 0
                    )
                }

                // Marking extras as used makes handleDefaultData render the meals and stars labels
                // once the state is triggered again at the end of this branch.
                AdditionalSearchFragment.REQUEST_CODE_MEALS -> {
                    globalViewModel.isAdditionalUse = true
                    val meals =
                        data?.getParcelableArrayListExtra<MealModel>("key_meals_id_list")
                    logUnlimited("---TourInfoFragment->onActivityResult->meals=$meals")
                    globalViewModel.setMealsData(meals)
                    meals?.let {
                        statisticsTool.selectMeals(it.map { meal ->
                            meal.shortName
                        })
                    }
                    // The combined event fires when both meals and stars are non-empty. The stars
                    // branch has the same check, so whichever selection completes the pair logs
                    // it.
                    if ((meals?.isNotEmpty() == true) &&
                        (globalViewModel.searchParamsData.filterParams?.stars?.isNotEmpty() == true)
                    ) {
                        statisticsTool.screenViewEvent("Search - class and food selected", "HotelSearchFragment")
                    }

                    viewModel.triggerUpdateDefaultValueState()
                }

                AdditionalSearchFragment.REQUEST_CODE_STARS -> {
                    globalViewModel.isAdditionalUse = true
                    val stars = data?.getIntegerArrayListExtra("key_stars_list")
                    globalViewModel.setStarsData(stars)
                    stars?.let {
                        statisticsTool.selectHotelRatings(it.toList())
                    }

                    if ((globalViewModel.globalMealsList?.isNotEmpty() == true) &&
                        (stars?.isNotEmpty() == true)
                    ) {
                        statisticsTool.screenViewEvent("Search - class and food selected", "HotelSearchFragment")
                    }
                    viewModel.triggerUpdateDefaultValueState()
                }

                AuthorizationActivity.REQUEST_CODE_FROM_BONUS -> {
                    // A returned promo code opens the promo entry screen with the clear-top and
                    // new-task flags; without one nothing happens.
                    val bonusModel = data?.getStringExtra("KEY_DLINK_PROMO_CODE")
                    if (bonusModel != null) {
                        val intent = Intent(requireContext(), EnterPromoActivity::class.java)
                        intent.putExtra("key_bonus_model", bonusModel)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }
            }
            checkAvailableDates()
        }
    }

    /**
     * Ids equal to 0 are passed as null, which the view model receives as no id.
     */
    private fun refreshData() {
        val searchParams = globalViewModel.searchParamsData
        viewModel.loadDefaultData(searchParams.departCityId.takeIf { it != 0 }, searchParams.countryId.takeIf { it != 0 })
    }

    /**
     * After the destination is stored and logged, the switched destination LiveData and the hot
     * depart city are cleared. That stops the same switch being applied again and keeps
     * handleDefaultData from starting another hot city lookup.
     */
    private fun handleDepartCityUpdate(destination: DestinationModel?) {
        destination?.let {
            val departCity = it.departCityModel
            val country = it.countryModel
            globalViewModel.setDestination(it)
            statisticsTool.selectDeparture(
                departCity?.countryCode ?: "",
                country.regionList?.mapNotNull { region ->
                    region.name
                } ?: emptyList()
            )
            viewModel.switchedDestinationViewModel.value = null
            globalViewModel.hotDepartModel.value = null
        }
    }

    /**
     * Clicks are ignored while locked. The else branch covers the tourists field and any other
     * view. The lock is set after the picker is launched.
     */
    private fun onEditTextClicked(v: View) {
        logUnlimited("---TourInfoFragment->onEditTextClicked->")
        with(binding) {
            if (isClickEnable) {
                when (v.id) {
                    flDepartTourSearch.id -> {
                        startDepartAction()
                    }

                    flDestinationTourSearch.id -> {
                        startDestinationAction()
                    }

                    flDateTourSearch.id -> {
                        startDateAction()
                    }

                    flDaysTourSearch.id -> {
                        startDaysAction()
                    }

                    flStarsTourSearch.id -> {
                        startStarsAction()
                    }

                    flMealsTourSearch.id -> {
                        startMealsAction()
                    }

                    else -> {
                        startTouristsAction()
                    }
                }
                isClickEnable = false
            }
        }
    }

    private fun startDepartAction() {
        // Each launcher passes the current global values, so the picker opens with the user's
        // present choices.
        val intent = TourCreationActivity.getIntent(requireActivity(), "DepartSearchFragment_type")
        intent.putExtra("key_destination", globalViewModel.globalDestination)
        startActivityForResult(intent, DepartSearchFragment.REQUEST_CODE)
    }

    private fun startDestinationAction(requestCode: Int = DestinationSearchFragment.REQUEST_CODE) {
        val intent = TourCreationActivity.getIntent(requireActivity(), "DestinationSearchFragment_type")
        intent.putExtra("key_destination", globalViewModel.globalDestination)
        // The cast to a nullable Serializable picks that putExtra overload for an id that may be
        // null.
        intent.putExtra(
            "KEY_DEPART_ID_INT",
            globalViewModel.globalDestination?.departCityModel?.id as Serializable?
        )
        startActivityForResult(intent, requestCode)
    }

    private fun startDateAction() {
        val intent = TourCreationActivity.getIntent(requireActivity(), "DateFragment_type")
        intent.putExtra("key_date_part", DateCalendarFragment.DATE_CALENDAR_PART)
        intent.putExtra("key_date_model", globalViewModel.globalDateModel)
        intent.putExtra("key_min_date", globalViewModel.globalDestination?.minStartDate)
        intent.putExtra("key_tour_search_params", globalViewModel.searchParamsData)
        intent.putExtra("key_destination", globalViewModel.globalDestination)
        intent.putExtra(
            "KEY_HAS_AVAILABlE_DATES",
            globalViewModel.hasAvailableDatesState.value.isAnyDateAvailable
        )
        // The activity starts only inside the callback, once the view model reports whether any
        // date may be chosen. Clicks are already locked by then.
        globalViewModel.getCanChooseAnyDate { canChooseAnyDate ->
            intent.putExtra("KEY_CAN_CHOOSE_ANY_DATE", canChooseAnyDate)
            startActivityForResult(intent, DateSearchFragment.REQUEST_CODE)
        }
    }

    private fun startDaysAction() {
        // The nights picker shares the date request code, so its result goes through the date
        // branch of onActivityResult; the date part extra tells the two apart. Unlike the
        // calendar, it sends no minimum start date.
        val intent = TourCreationActivity.getIntent(requireActivity(), "DateFragment_type")
        intent.putExtra("key_date_part", DateDaysFragment.DATE_DAYS_PART)
        intent.putExtra("key_date_model", globalViewModel.globalDateModel)
        intent.putExtra("key_tour_search_params", globalViewModel.searchParamsData)
        intent.putExtra("key_destination", globalViewModel.globalDestination)
        intent.putExtra(
            "KEY_HAS_AVAILABlE_DATES",
            globalViewModel.hasAvailableDatesState.value.isAnyDateAvailable
        )
        globalViewModel.getCanChooseAnyDate { canChooseAnyDate ->
            intent.putExtra("KEY_CAN_CHOOSE_ANY_DATE", canChooseAnyDate)
            startActivityForResult(intent, DateSearchFragment.REQUEST_CODE)
        }
    }

    private fun startTouristsAction(requestCode: Int = TouristsFragment.REQUEST_CODE) {
        val intent = TourCreationActivity.getIntent(requireActivity(), "TouristsFragment_type")
        intent.putExtra("KEY_ADULTS_AMOUNT_INT", globalViewModel.searchParamsData.adultsAmount)
        // The nullable children list and split room flag are cast to Serializable so the matching
        // putExtra overload accepts them.
        intent.putExtra(
            "KEY_CHILDREN_AMOUNT_LIST_INT",
            globalViewModel.searchParamsData.childrenAges as Serializable?
        )
        intent.putExtra("key_is_split_room", globalViewModel.searchParamsData.isSplitRoom as Serializable?)
        startActivityForResult(intent, requestCode)
    }

    private fun startStarsAction(requestCode: Int = AdditionalSearchFragment.REQUEST_CODE_STARS) {
        TourCreationActivity.getIntent(requireActivity(),
            "AdditionalSearchFragment_type_stars")
            .apply {
                // A null stars selection puts a null list into the extra.
                putIntegerArrayListExtra(
                    "key_stars_list",
                    globalViewModel.searchParamsData.filterParams?.stars?.toArrayList()
                )
            }.also { startActivityForResult(it, requestCode) }

    }


    private fun startMealsAction(requestCode: Int = AdditionalSearchFragment.REQUEST_CODE_MEALS) {
        TourCreationActivity.getIntent(requireActivity(),
            "AdditionalSearchFragment_type_meals")
            .apply {
                // A null meals selection puts a null list into the extra.
                putParcelableArrayListExtra(
                    "key_meals_id_list",
                    globalViewModel.globalMealsList?.toArrayList()
                )
            }.also {
                startActivityForResult(it, requestCode)
            }
    }

    companion object {
        const val FRAGMENT_TAG = "TourInfoFragmentTag"
        const val TOUR_INFO_REQUEST = 911
        const val HOTEL_INFO_REQUEST = 912
        const val HOT_HOTEL_INFO_REQUEST = 913
    }

    /**
     * The result of the availability check comes back through hasAvailableDatesState, which drives
     * handleAvailableDates.
     */
    private fun checkAvailableDates() {
        globalViewModel.checkHasAvailableDates()
    }
}
