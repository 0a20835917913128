/*
 * Shows a compact tour-search panel for one hotel: a hotel card, the depart city, the date and
 * nights, the tourists, and a main button that opens the tour listing. Each selector is opened
 * through the router. Its result comes back as a request-code/Intent pair on the hosting
 * HotelInfoActivity's activityResultState. handleSelectedParams turns that pair into UI events for
 * mainSearchMiniViewModel and pushes the same data into tourSearchGlobalViewModel and
 * tourInfoViewModel. The selectedParams flow then redraws the labels through updateUi, and
 * together with hasAvailableDatesState it drives the main button. All three view models are
 * reached through the parent fragment.
 */
package kz.dalbera.feature.main_search_mini.presentation.fragment

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.GlideAdvancedImageLoader
import kz.dalbera.common.util.HotelStarsResolver
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.common.util.toDate
import kz.dalbera.core.BaseFragmentWithBottomSheet
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.extention.roundAfterPoint
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.ElementHotelsListingBookingRatingBinding
import kz.dalbera.databinding.FragmentMainSearchMiniBinding
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.main_search_mini.presentation.event.MainSearchMiniUIEvent
import kz.dalbera.feature.main_search_mini.presentation.router.MainSearchMiniRouter
import kz.dalbera.feature.main_search_mini.presentation.state.MainSearchMiniSelectedParamsState
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.screens.tour_creation.fragments.date.DateSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.depart.DepartSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.tourists.TouristsFragment
import kz.dalbera.presentation.screens.tour_search.state.AvailableDatesStatusState
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoFragment
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject

/**
 * The layout comes from the base class through the inflate reference, and every piece of shared
 * state lives in the parent fragment's view models.
 */
class MainSearchMiniFragment : BaseFragmentWithBottomSheet<FragmentMainSearchMiniBinding>(FragmentMainSearchMiniBinding::inflate) {

    /**
     * The cast is lazy, so it runs on first access; if the fragment is hosted by any other parent
     * it throws ClassCastException.
     */
    private val parentFrag: MainSearchMiniParentFragment by lazy { parentFragment as MainSearchMiniParentFragment }
    /**
     * Koin resolves each of these collaborators lazily, on first use.
     */
    private val dateTool: DateTool by inject()
    private val router: MainSearchMiniRouter by inject()
    private val statisticsTool: StatisticsTool by inject()
    private val preferences: HtKzAppPreferences by inject()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val glideAdvancedImageLoader: GlideAdvancedImageLoader by inject()
    private val hotelStarsResolver: HotelStarsResolver by inject()

    override fun setBottomSheetComponents() = BottomSheetComponents(binding.containerBottomSheet, true)

    /**
     * Starts three independent collectors tied to the view lifecycle: activity results, selected
     * params for the labels, and the combined state for the button.
     */
    override fun subscribeToObservables() {
        // Nothing is collected unless the activity is a HotelInfoActivity with a non-null
        // activityResultState, because the safe-call chain ends in null.
        viewLifecycleOwner.launchRepeatWhenCreated {
            (activity as? HotelInfoActivity)?.activityResultState?.filterNotNull()?.collectLatest { data ->
                handleSelectedParams(data)
            }
        }
        viewLifecycleOwner.launchRepeatWhenCreated {
            // Null emissions are dropped, so the labels keep their last values until a real state
            // arrives.
            parentFrag.mainSearchMiniViewModel.selectedParams.filterNotNull().collectLatest { params ->
                updateUi(params.defaultModel)
            }
        }
        viewLifecycleOwner.launchRepeatWhenCreated {
            // The button is updated as a side effect inside the combine transform. combine first
            // emits only after both sources have produced a value, then again on every change from
            // either one. stateIn starts this sharing in the view lifecycle scope on the main
            // dispatcher.
            combine(
                parentFrag.mainSearchMiniViewModel.selectedParams,
                parentFrag.tourSearchGlobalViewModel.hasAvailableDatesState
            ) { state, availState ->
                handleMainButtonState(state, availState)
            }.stateIn(viewLifecycleOwner.lifecycleScope + dispatchers.main)
        }
    }

    /**
     * Wires the click handlers and fills the hotel card once from the routing data; the selector
     * results arrive later through subscribeToObservables.
     */
    override fun setUi(): Unit = with(binding) {
        logUnlimited("---MainSearchMiniFragment->setUi->")
        // The 1000 ms debounce keeps a quick double tap from opening the listing twice.
        btnMain.setDebounceClickListener(1000L) {
            logUnlimited("---MainSearchMiniFragment->setUi->btnMain->CLICK")
            openToursListing()
        }
        // Every selector click reports its UI event to the view model first and then opens the
        // selector; the result returns through activityResultState, not through this listener.
        clickAreaDepart.setDebounceClickListener {
            parentFrag.mainSearchMiniViewModel.onUiEvent(MainSearchMiniUIEvent.OnClickOpenDepartCitySelector)
            // The hotel country id and the current default model may both be null; the router
            // receives them unchanged.
            router.openDepartSelectorFeature(
                activity = activity,
                hotelCountryId = parentFrag.mainSearchMiniViewModel.inputRoutingData?.hotelData?.country?.id,
                selectedParams = parentFrag.mainSearchMiniViewModel.selectedParams.value.defaultModel,
                isHotSearchV2 = parentFrag.mainSearchMiniViewModel.isHotSearchV2Flow()
            )
        }
        // The date and nights selectors receive the shared global view model, not the selected
        // params.
        clickAreaDate.setDebounceClickListener {
            parentFrag.mainSearchMiniViewModel.onUiEvent(MainSearchMiniUIEvent.OnClickOpenDateSelector)
            router.openDateSelectorFeature(activity, parentFrag.tourSearchGlobalViewModel)
        }
        clickAreaNights.setDebounceClickListener {
            parentFrag.mainSearchMiniViewModel.onUiEvent(MainSearchMiniUIEvent.OnClickOpenNightsSelector)
            router.openNightsSelectorFeature(activity, parentFrag.tourSearchGlobalViewModel)
        }
        clickAreaTourists.setDebounceClickListener {
            parentFrag.mainSearchMiniViewModel.onUiEvent(MainSearchMiniUIEvent.OnClickOpenTouristsSelector)
            router.openTouristsSelectorFeature(activity, parentFrag.tourSearchGlobalViewModel)
        }

        // The hotel card is made visible even when the routing data has no hotel, in which case
        // its views keep the layout defaults.
        elementHotelInfo.root.visible()

        // The card is filled only when routing data carries hotelData.
        parentFrag.mainSearchMiniViewModel.inputRoutingData?.hotelData?.let { hotelData ->
            glideAdvancedImageLoader.loadHotelsListingImages(
                targetView = elementHotelInfo.ivHotelPhoto,
                url = hotelData.photo,
                progressBar = elementHotelInfo.progressBar
            )
            setHotelName(elementHotelInfo.tvHotelName, hotelData.name)
            hotelStarsResolver.getHotelStars(
                ratingBarView = elementHotelInfo.elementHotelStars.ivHotelStars,
                textViewForNoStarInfo = elementHotelInfo.elementHotelStars.tvHotelStarsSpecial,
                inputString = hotelData.hotelClass
            )
            setHotelCountryAndRegion(
                tvHotelCountryAndRegion = elementHotelInfo.tvHotelCountryAndRegion,
                hotelCountryName = hotelData.country.name,
                hotelRegionName = hotelData.region.name
            )
            // The rating is rounded with roundAfterPoint(1) and converted to Float, and
            // setupRating hides the block when the result is 0.
            setupRating(
                elementHotelBookingRating = elementHotelInfo.elementHotelBookingRating,
                hotelRating = hotelData.rating.roundAfterPoint(1).toFloat(),
                hotelReviewsCount = hotelData.bookingReviewsCount
            )
        }
    }

    /**
     * A null or blank name hides the view with gone, which frees its layout space, and clears the
     * text.
     */
    private fun setHotelName(tvHotelName: TextView, hotelName: String?) = hotelName?.takeIf { it.isNotBlank() }?.let {
        tvHotelName.visible()
        tvHotelName.text = it
    } ?: run {
        tvHotelName.gone()
        tvHotelName.text = ""
    }

    /**
     * Visibility depends only on the region name. The country name is interpolated as it is, so a
     * null country appears as the text null before the comma.
     */
    private fun setHotelCountryAndRegion(tvHotelCountryAndRegion: TextView, hotelCountryName: String?, hotelRegionName: String?) =
        hotelRegionName?.takeIf { it.isNotBlank() }?.let {
            tvHotelCountryAndRegion.visible()
            tvHotelCountryAndRegion.text = "${hotelCountryName}, ${it}"
        } ?: run {
            tvHotelCountryAndRegion.gone()
            tvHotelCountryAndRegion.text = ""
        }

    /**
     * The rating block uses invisible rather than gone, so it keeps its space in the card row when
     * it is hidden.
     */
    private fun setupRating(
        elementHotelBookingRating: ElementHotelsListingBookingRatingBinding,
        hotelRating: Float?,
        hotelReviewsCount: Int?
    ) = with(elementHotelBookingRating) {
        if (hotelRating == null || hotelRating == 0F) {
            root.invisible()
        } else {
            root.visible()
            tvBookingRating.text = hotelRating.toString()
            // The review count must be positive. It is used both as the plural quantity and as the
            // format argument, so a count of 12 picks the plural form for 12 and prints 12.
            hotelReviewsCount?.takeIf { it > 0 }?.let {
                tvBookingReviews.visible()
                tvBookingReviews.text =
                    root.context.resources.getQuantityString(R.plurals.review_count_without_newline_string, it, it)
            } ?: run {
                tvBookingReviews.invisible()
                tvBookingReviews.text = ""
            }
        }
    }

    /**
     * The pair's first value is the request code and its second is the result Intent. A null
     * Intent or an unmatched code does nothing.
     */
    private fun handleSelectedParams(data: Pair<Int, Intent?>) = with(data) {
        logUnlimited("---MainSearchMiniFragment->handleSelectedParams->")
        second?.let { intent ->
            when (first) {
                // Destination selector result
                DepartSearchFragment.REQUEST_CODE -> {
                    // On API 33 and above the typed getter is used. Older versions use the
                    // deprecated untyped getter with a safe cast, so an extra of another type
                    // gives null.
                    val destinationModel: DestinationModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("key_destination", DestinationModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("key_destination") as? DestinationModel
                    }
                    // The depart-city event, the global destination, the statistics and the resets
                    // all run only when a DestinationModel was returned.
                    destinationModel?.let {
                        val newDepartCityModel = it.departCityModel
                        val newCountryModelModel = it.countryModel
                        parentFrag.mainSearchMiniViewModel.onUiEvent(
                            MainSearchMiniUIEvent.OnNewDepartCitySelected(
                                departCityName = newDepartCityModel?.name,
                                departCityCountry = newDepartCityModel?.countryCode
                            )
                        )
                        parentFrag.tourSearchGlobalViewModel.setDestination(it)
                        // A missing country code is reported as an empty string, and region
                        // entries with null names are dropped.
                        statisticsTool.selectDeparture(newDepartCityModel?.countryCode ?: "", newCountryModelModel.regionList?.mapNotNull { it.name } ?: emptyList())
                        // A fresh selection clears the switched destination and the hot depart
                        // model so they do not override it.
                        parentFrag.tourInfoViewModel.switchedDestinationViewModel.value = null
                        parentFrag.tourSearchGlobalViewModel.hotDepartModel.value = null
                    }
                    // All three branches end the same way: they mark the tour-info request on
                    // updateStateLiveDate and then trigger the default-value refresh, even when
                    // the extra was missing.
                    parentFrag.tourSearchGlobalViewModel.updateStateLiveDate.value = TourInfoFragment.TOUR_INFO_REQUEST
                    parentFrag.tourInfoViewModel.triggerUpdateDefaultValueState()
                }

                // Date and nights selector result
                DateSearchFragment.REQUEST_CODE -> {
                    // Reads the extra the same way as the destination branch; here the model may
                    // stay null and is still forwarded.
                    val dateModel: DateModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("key_date_model", DateModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("key_date_model") as? DateModel
                    }
                    // The date and nights events are sent even when dateModel is null, and then
                    // carry null values.
                    parentFrag.mainSearchMiniViewModel.onUiEvent(MainSearchMiniUIEvent.OnNewDateSelected(date = dateModel?.date))
                    parentFrag.mainSearchMiniViewModel.onUiEvent(
                        MainSearchMiniUIEvent.OnNewNightsSelected(
                            nightsFrom = dateModel?.selectedRange?.min,
                            nightsTo = dateModel?.selectedRange?.max
                        )
                    )
                    parentFrag.tourSearchGlobalViewModel.setDateInfo(dateModel)
                    dateModel?.let {
                        logUnlimited("---MainSearchMiniFragment->handleSelectedParams->dateModel=$it")
                        // The second argument is true only for a real range, meaning a datePair
                        // exists and its two ends differ.
                        statisticsTool.selectDate(it.date, it.datePair != null && it.datePair?.first != it.datePair?.second)
                        // The duration is reported as the minimum of the nights range.
                        statisticsTool.selectDuration(it.selectedRange.min.toString())
                    }
                    parentFrag.tourSearchGlobalViewModel.updateStateLiveDate.value = TourInfoFragment.TOUR_INFO_REQUEST
                    parentFrag.tourInfoViewModel.triggerUpdateDefaultValueState()
                }

                // Tourists selector result
                TouristsFragment.REQUEST_CODE -> {
                    // Adults default to 0 when the extra is missing.
                    val adultTravelers = intent.getIntExtra("KEY_ADULTS_AMOUNT_INT", 0)
                    // The children extra must be a serializable ArrayList; non-Int entries are
                    // filtered out. It becomes null if the extra is absent or of another type, and
                    // its size is sent as the child count.
                    val childTravelers = (intent.getSerializableExtra("KEY_CHILDREN_AMOUNT_LIST_INT") as? ArrayList<*>)?.filterIsInstance<Int>()
                        ?.toArrayList()
                    parentFrag.mainSearchMiniViewModel.onUiEvent(
                        MainSearchMiniUIEvent.OnNewTouristsAmountSelected(
                            adultTravelers,
                            childTravelers?.size
                        )
                    )
                    // Split room defaults to false when the extra is missing or not a Boolean.
                    val isSplitRoom = (intent.getSerializableExtra("key_is_split_room") as? Boolean) ?: false
                    parentFrag.tourInfoViewModel.updateDefaultTouristData(adultTravelers, childTravelers, isSplitRoom)
                    parentFrag.tourSearchGlobalViewModel.setTouristsData(adultTravelers, childTravelers)
                    statisticsTool.selectTouristsDefault(adultTravelers, childTravelers?.size ?: 0)
                    parentFrag.tourSearchGlobalViewModel.updateStateLiveDate.value = TourInfoFragment.TOUR_INFO_REQUEST
                    parentFrag.tourInfoViewModel.triggerUpdateDefaultValueState()
                }
            }
            // Makes the let block yield Unit whatever the when evaluates to, so the function's
            // value is Unit or null.
            Unit
        }
    }

    /**
     * A null model leaves the labels untouched. The tourist label is taken from the global
     * searchParamsData, not from the model itself.
     */
    private fun updateUi(newDefaultData: DefaultModel?) {
        logUnlimited("---MainSearchMiniFragment->updateUi->")
        newDefaultData?.let {
            val searchParamsData = parentFrag.tourSearchGlobalViewModel.searchParamsData
            updateDepartData(it.destinationModel?.departCityModel)
            updateDateData(it.dateModel)
            updateTouristsData(childTravelers = searchParamsData.childrenAges ?: arrayListOf(), adultTravelers = searchParamsData.adultsAmount)
        }
    }

    /**
     * The flag image is loaded only when a country code exists. The genitive city name is stored
     * in preferences, as an empty string when null. A null depart city asks tourInfoViewModel to
     * load default data instead.
     */
    private fun updateDepartData(departCityModel: DepartCityModel?) = with(binding) {
        logUnlimited("---MainSearchMiniFragment->updateDepartData->")
        departCityModel?.let { newDepartCityModel ->
            newDepartCityModel.countryCode?.let { newDepartCountryCode ->
                Glide.with(this@MainSearchMiniFragment)
                    .load(imageUrlProviderTool.getFlagUrl78(newDepartCountryCode))
                    .centerCrop()
                    .placeholder(R.drawable.place_holder_flag)
                    .into(ivDepartFlag)
            }
            preferences.setDepartCity(newDepartCityModel.nameGenitive.orEmpty())
            tvDepartCity.text = newDepartCityModel.name
        } ?: run {
            parentFrag.tourInfoViewModel.loadDefaultData()
        }
    }

    /**
     * The date text follows a chain of fallbacks. With a datePair whose ends are equal, it shows
     * that day in full month format. With unequal ends, it shows both ends as day.month inside
     * date_range_mask. If datePair is absent or its conversion gives null, it falls back to
     * dateModel.date in full format, and then to the branch below.
     */
    private fun updateDateData(dateModel: DateModel?) = with(binding) {
        logUnlimited("---MainSearchMiniFragment->updateDateData->model=$dateModel")
        dateModel?.let {
            tvCalendarDate.text = dateModel.datePair?.let {
                if (it.first == it.second) {
                    it.first.convertToAnotherFormat(
                        dateTool = dateTool,
                        curPattern = DateTool.DatePattern.YYYY_MM_DD_DASH,
                        resPattern = DateTool.DatePattern.D_MONTH_FULL
                    )
                } else {
                    getString(
                        R.string.date_range_mask,
                        it.first.convertToAnotherFormat(
                            dateTool = dateTool,
                            curPattern = DateTool.DatePattern.YYYY_MM_DD_DASH,
                            resPattern = DateTool.DatePattern.DD_MM_DOT
                        ),
                        it.second.convertToAnotherFormat(
                            dateTool = dateTool,
                            curPattern = DateTool.DatePattern.YYYY_MM_DD_DASH,
                            resPattern = DateTool.DatePattern.DD_MM_DOT
                        )
                    )
                }
            }
                ?: it.date.convertToAnotherFormat(dateTool = dateTool, curPattern = DateTool.DatePattern.YYYY_MM_DD_DASH, resPattern = DateTool.DatePattern.D_MONTH_FULL)
                ?: if (dateModel.datePair?.first != dateModel.datePair?.second) {
                    getString(
                        R.string.date_range_mask,
                        (dateModel.datePair?.first?.let {
                            it.convertToAnotherFormat(
                                dateTool = dateTool,
                                curPattern = DateTool.DatePattern.YYYY_MM_DD_DASH,
                                resPattern = DateTool.DatePattern.DD_MM_DOT
                            )
                        }),
                        // Range end is shown four days after the start date
                        (dateModel.datePair?.first?.let {
                            // If the start date cannot be parsed, the calendar keeps the current
                            // time, so the shown end becomes today plus four days.
                            val newCalendar = Calendar.getInstance(Locale("ru", "RU"))
                            it.toDate(dateTool, DateTool.DatePattern.YYYY_MM_DD_DASH)?.let { startDate ->
                                newCalendar.time = startDate
                            }
                            newCalendar.add(Calendar.DAY_OF_MONTH, 4)
                            val newDate = newCalendar.time
                            // The shifted date is formatted back to the dash pattern so that
                            // convertToAnotherFormat can turn it into day.month like the start
                            // date.
                            SimpleDateFormat(DateTool.DatePattern.YYYY_MM_DD_DASH.pattern).format(newDate)?.let {
                                it.convertToAnotherFormat(
                                    dateTool = dateTool,
                                    curPattern = DateTool.DatePattern.YYYY_MM_DD_DASH,
                                    resPattern = DateTool.DatePattern.DD_MM_DOT
                                )
                            }
                        })
                    )
                } else {
                    dateModel.datePair?.first?.let {
                        it.convertToAnotherFormat(
                            dateTool = dateTool,
                            curPattern = DateTool.DatePattern.YYYY_MM_DD_DASH,
                            resPattern = DateTool.DatePattern.D_MONTH_FULL
                        )
                    }
                }
            // Equal bounds use the single-count plural. Otherwise the range plural is keyed by
            // max, so a range of 7 to 10 picks the form for 10 and prints both 7 and 10.
            tvNights.text = dateModel.selectedRange.run {
                if (min == max) {
                    resources.getQuantityString(R.plurals.night_count_string, min, min)
                } else {
                    resources.getQuantityString(R.plurals.night_count_range_string, max, min, max)
                }
            }
        }
    }

    /**
     * With children, the text is the adults plural and the children plural joined by a comma; 2
     * adults and 1 child gives two pluralized parts. With no children and 0 adults, the text is
     * empty.
     */
    private fun updateTouristsData(childTravelers: ArrayList<Int>, adultTravelers: Int) = with(binding) {
        logUnlimited("---MainSearchMiniFragment->updateTouristsData->childTravelers=${childTravelers}adultTravelers=$adultTravelers")
        tvTourists.text = (if (childTravelers.size > 0) {
            "${
                String.format(
                    resources.getQuantityString(R.plurals.adults_count_string, adultTravelers),
                    adultTravelers
                )
            }, ${
                String.format(
                    resources.getQuantityString(R.plurals.child_count_string, childTravelers.size),
                    (childTravelers.size)
                )
            }"
        } else {
            if (adultTravelers > 0) {
                String.format(
                    resources.getQuantityString(R.plurals.adults_count_string, adultTravelers),
                    adultTravelers
                )
            } else {
                ""
            }
        })
    }

    /**
     * The button is enabled only when a default model exists, some date is available, and loading
     * has finished.
     */
    private fun handleMainButtonState(selectedParamsState: MainSearchMiniSelectedParamsState, availableDatesState: AvailableDatesStatusState) {
        logUnlimited("---MainSearchMiniFragment->handleAvailableDates->")
        binding.btnMain.apply {
            val isAvailable = selectedParamsState.defaultModel != null && availableDatesState.isAnyDateAvailable && !availableDatesState.isLoading
            isEnabled = isAvailable
            if (isAvailable) {
                text = getString(R.string.find_tours_string)
            } else {
                // While loading, the button is disabled but keeps the find-tours text, so it does
                // not flash a no-tours message.
                if (availableDatesState.isLoading) {
                    logUnlimited("---MainSearchMiniFragment->handleMainButtonState->LOADING")
                    text = getString(R.string.find_tours_string)
                } else {
                    logUnlimited("---MainSearchMiniFragment->handleMainButtonState->ELSE")
                    // A single-day selection, including the case where both datePair ends are
                    // null, uses the singular no-tours text; a range uses the plural one.
                    text =
                        if (selectedParamsState.defaultModel?.dateModel?.datePair?.first == selectedParamsState.defaultModel?.dateModel?.datePair?.second) {
                            getString(R.string.no_tours_for_this_day)
                        } else {
                            getString(R.string.no_tours_for_these_days)
                        }
                }
            }
        }
    }

    /**
     * Nothing happens without a default model. The view model decides when to run the callback,
     * and the callback receives the default data and search params and opens the listing.
     */
    private fun openToursListing() {
        if (parentFrag.mainSearchMiniViewModel.selectedParams.value.defaultModel != null) {
            parentFrag.mainSearchMiniViewModel.onUiEvent(
                MainSearchMiniUIEvent.OnClickMainButton { defaultData, searchParams ->
                    router.openToursListingFeature(defaultData, searchParams)
                }
            )
        }
    }

}
