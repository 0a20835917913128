/*
 * Runs a range calendar in which the user picks a start and an end date. On view creation it seeds
 * the activity-scoped DateSearchViewModel with the date model and search params from the
 * arguments, sets a nights range, configures the calendar and preselects any stored range. Each
 * range the user selects becomes a pair of dash-pattern strings that is pushed to the view model
 * and shown as a title with a night count, which also enables or disables the parent activity's
 * save button. Prices arrive through LiveData and hide the loader, and each non-null DateModel the
 * view model emits is handed back to TourCreationActivity as an OK result.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.date.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Range
import android.view.View
import java.util.Date
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.DateTool.DatePattern
import kz.dalbera.common.util.NumericTool
import kz.dalbera.common.util.diffBetweenDays
import kz.dalbera.common.util.toDate
import kz.dalbera.common.util.toString
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.passDataForResult
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.calendar.CalendarPriceResponse
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentRangeCalendarBinding
import kz.dalbera.presentation.dialogs.CalendarLimitReachedDialog
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.RangeModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.presentation.screens.tour_creation.fragments.date.DateSearchViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RangeCalendarFragment :
    BaseAppFragment<FragmentRangeCalendarBinding>(FragmentRangeCalendarBinding::inflate) {
    private var minDateStr: String? = null
    private var callback: ((key: String, TourNightsSearchParamsModel: Pair<String, String>?) -> Unit)? = null
    private var dateModel: DateModel? = null
    /**
     * Holds the lower and upper dates as YYYY_MM_DD_DASH strings, and becomes null when the
     * calendar reports a cleared selection.
     */
    private var dateStrRange: Pair<String, String>? = null
    private val dateTool by inject<DateTool>()
    private val searchViewModel by activityViewModel<DateSearchViewModel>()
    private val preferences by inject<HtKzAppPreferences>()
    /**
     * Built in onViewCreated from the stored date pair, then used both for the initial title and
     * to preselect the range on the calendar.
     */
    private var selectedDateRange: Range<Date>? = null
    /**
     * The first date of the stored pair, used to scroll the calendar back to its month after
     * loading or after prices are applied.
     */
    private var selectedDate: Date? = null
    private var isSelectBtnEnabled = true

    companion object {
        const val RANGE_CALENDAR_PART = "RANGE_CALENDAR_PART"

        fun newInstance(
            bundle: Bundle? = null,
            callback: ((key: String, TourNightsSearchParamsModel: Pair<String, String>?) -> Unit)? = null
        ): RangeCalendarFragment {
            val instance = RangeCalendarFragment()
            instance.callback = callback
            instance.arguments = bundle
            return instance
        }
    }

    /**
     * The lazy cast throws ClassCastException on first use if this fragment is hosted by any
     * activity other than TourCreationActivity.
     */
    private val parentActivity: TourCreationActivity by lazy { requireActivity() as TourCreationActivity }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read in onCreate so the date model and minimum date are ready before
        // onViewCreated configures the calendar.
        dateModel = arguments?.getParcelable("key_date_model")
        minDateStr = arguments?.getString("key_min_date")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            searchViewModel.setBaseData(dateModel)
            logUnlimited("---RangeCalendarFragment->onViewCreated->KEY_DATE_MODEL=$dateModel")
            // Every DateModel emitted from here on goes to saveDateModelUpdate, which returns it
            // to the activity as a result.
            observe(searchViewModel.dateModelLiveDateModel, ::saveDateModelUpdate)
            arguments?.let {
                it.getParcelable<TourSearchParamsModel>("key_tour_search_params")?.let { props ->
                    searchViewModel.setSearchParams(props)
                }
            }
            // Reads searchParamsData after the optional setSearchParams call, so without search
            // params in the arguments the nights bounds come from whatever the view model already
            // holds.
            searchViewModel.setRangeModel(
                newRange = RangeModel(
                    max = searchViewModel.searchParamsData.nightsTo,
                    min = searchViewModel.searchParamsData.nightsFrom
                )
            )
            failure(searchViewModel.failure, ::handleFailure)
            // Null when no minimum date was passed; a string that does not match the dash pattern
            // makes DateFormat.parse throw ParseException.
            val min = minDateStr?.let {
                dateTool.getSimpleDateByPattern(DatePattern.YYYY_MM_DD_DASH).parse(it)
            }

            parentActivity.setCheckButtonVisibility(true)
            calendar.setEnabledAllDates()
            calendar.setIsShowPrices(false)
            calendar.setCalendarType(1)
            calendar.setRangeEnabled(true, 0)
            calendar.setIsSelectedAvailableDate(isSelectBtnEnabled)
            // When the calendar reports that the range limit has been reached, a
            // CalendarLimitReachedDialog is shown instead.
            calendar.onRangeLimit = {
                val dialog = CalendarLimitReachedDialog()
                dialog.show(childFragmentManager)
            }

            observe(searchViewModel.calendarPriceLiveData, ::handleCalendarPrice)
            selectedDate = dateModel
                ?.datePair
                ?.first
                ?.toDate(
                    dateTool = dateTool,
                    pattern = DatePattern.YYYY_MM_DD_DASH
                )

            if (dateModel != null) {
                if (dateModel!!.datePair != null) {
                    // The range is built when either string is non-empty; android.util.Range
                    // rejects null bounds and a lower bound after the upper one, so the stored
                    // pair must be ordered.
                    if (dateModel!!.datePair!!.first.isNotEmpty() || dateModel!!.datePair!!.second.isNotEmpty()) {
                        selectedDateRange = Range(
                            dateModel!!.datePair!!.first.toDate(dateTool, DatePattern.YYYY_MM_DD_DASH),
                            dateModel!!.datePair!!.second.toDate(dateTool, DatePattern.YYYY_MM_DD_DASH)
                        )
                    }
                }
            }

            // dateStrRange is still null at this point, so if the stored range spans nights, the
            // view model receives a null string pair together with the night count.
            selectedDateRange?.let { calculateDateRangeTitle(it) }

            calendar.apply {
                currency = NumericTool.CurrencyTool.getCurrencyString(requireContext(), preferences.getCurrency())
                // Inside calendar.apply this resolves to the calendar's own three-argument method,
                // not to this fragment's no-argument extension.
                loadCalendarData(null, 12, min)
                setOnDateRangeSelectListener { _, date, _ ->
                    dateStrRange = if (date != null) {
                        date.lower.toString(dateTool, DatePattern.YYYY_MM_DD_DASH) to date.upper.toString(dateTool, DatePattern.YYYY_MM_DD_DASH)
                    } else {
                        null
                    }
                    searchViewModel.dateStrRange = dateStrRange
                    date?.let { calculateDateRangeTitle(it) }
                }

                selectedDateRange?.let {
                    setDefaultSelectedRangeDate(it)
                }
            }
        }
    }

    /**
     * Does nothing when the view is gone.
     */
    private fun FragmentRangeCalendarBinding.calculateDateRangeTitle(date: Range<Date>) {
        if (isViewNotNull()) {
            // A single-day pick means only the start is chosen, so the user is asked for the
            // return date and saving is disabled.
            tvDatesNights.text = if (date.lower == date.upper) {
                parentActivity.updateSaveBtnState(false)
                getString(R.string.choose_date_of_come_back)
            } else {
                // The night count is whatever diffBetweenDays returns, truncated to Int; it feeds
                // the view model, the save button state and the plural nights label.
                val nights = date.lower.diffBetweenDays(date.upper).toInt()
                searchViewModel.setDateRange(dateStrRange, nights)
                parentActivity.updateSaveBtnState(true, getString(R.string.select_label))
                date.lower.toString(dateTool, DatePattern.D_MONTH_FULL) + " - " +
                        date.upper.toString(
                            dateTool,
                            DatePattern.D_MONTH_FULL
                        ) + " \u00b7 " + resources.getQuantityString(R.plurals.night_count_string, nights, nights)
            }
        }
    }

    /**
     * Hides the check button and shows the loader until the view model's callback sets date
     * selectability and scrolls to the selected month.
     */
    private fun FragmentRangeCalendarBinding.loadCalendarData() {
        searchViewModel.loadCalendarPrice(isHotelsFlow = true) {
            calendar.setIsSelectedAvailableDate(it)
            calendar.scrollToSelectedMonth(selectedDate)
        }
        parentActivity.setCheckButtonVisibility(false)
        lottieLoader.visible()
    }

    /**
     * A null response or null prices leaves the loader visible and the check button unchanged.
     */
    fun handleCalendarPrice(calendarPrice: CalendarPriceResponse?) {
        binding.apply {
            val prices = calendarPrice?.prices
            if (prices != null) {
                // Only after the prices are applied is the adapter refreshed, the view scrolled
                // back to the selected month, the loader hidden and the check button restored.
                calendar.setPrices(prices) {
                    calendar.notifyAdapter()
                    calendar.scrollToSelectedMonth(selectedDate)
                    lottieLoader.gone()
                    parentActivity.setCheckButtonVisibility(true)
                }
            }
        }
    }

    /**
     * Null models are ignored; otherwise the model is returned under the same "key_date_model" key
     * that onCreate reads, with request code 1051.
     */
    fun saveDateModelUpdate(dateModel: DateModel?) {
        dateModel?.let {
            parentActivity.passDataForResult(
                resultCode = Activity.RESULT_OK,
                requestCode = 1051,
                intent = Intent().apply {
                    putExtra("key_date_model", it)
                }
            )
        }
    }
}
