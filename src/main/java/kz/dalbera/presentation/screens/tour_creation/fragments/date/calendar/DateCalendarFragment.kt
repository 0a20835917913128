/*
 * Shows a twelve-month price calendar for picking a tour day or a day range, and passes each pick
 * to a callback and to the activity-scoped DateSearchViewModel. onCreate reads the starting date
 * model and minimum date, then onViewCreated starts the price load, registers the price observer
 * and wires the range switch, the price switch and the calendar's selection listener. Until
 * handleCalendarPrice applies prices, the loader stays visible and the parent's check button stays
 * hidden. Whether the selection has tours decides the state and text of TourCreationActivity's
 * save button.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.date.calendar

import android.net.Uri
import android.os.Bundle
import android.view.View
import java.util.Date
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.DateTool.DatePattern.YYYY_MM_DD_DASH
import kz.dalbera.common.util.NumericTool
import kz.dalbera.common.util.toDate
import kz.dalbera.common.util.toString
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.observe
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.calendar.CalendarPriceResponse
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentDateSearchCalendarBinding
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.presentation.screens.tour_creation.fragments.date.DateSearchViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DateCalendarFragment : BaseAppFragment<FragmentDateSearchCalendarBinding>(FragmentDateSearchCalendarBinding::inflate) {

    companion object {
        const val DATE_CALENDAR_PART = 0

        /**
         * @param bundle — аргументы для фрагмента
         * @param callback — события на получение даты или диапазона
         */
        fun newInstance(
            bundle: Bundle,
            callback: (components: String, Pair<String, String>?) -> Unit,
        ): DateCalendarFragment {
            logUnlimited("---DateCalendarFragment->newInstance->")
            // Only the bundle goes into arguments; the callback is kept in a field on this
            // instance.
            return DateCalendarFragment().also { fragment ->
                fragment.callback = callback
                fragment.arguments = bundle
            }
        }
    }

    /**
     * Receives the chosen day as yyyy-MM-dd and the range as a pair of such strings, or null when
     * no range was selected.
     */
    private var callback: ((String, Pair<String, String>?) -> Unit)? = null
    private var dateModel: DateModel? = null
    private var dateStr: String? = null
    private var dateStrRange: Pair<String, String>? = null
    private var minDateStr: String? = null
        set(value) {
            logUnlimited("---DateCalendarFragment->minDateStr->SET=$value")
            field = value
        }
        get() {
            logUnlimited("---DateCalendarFragment->minDateStr->GET=$field")
            return field
        }
    private var selectedDate: Date? = null
    private val dateTool: DateTool by inject()
    private val searchViewModel: DateSearchViewModel by activityViewModel()
    private val preferences: HtKzAppPreferences by inject()
    /**
     * Holds the last known availability so onResume can reapply it without reloading.
     */
    private var isSelectBtnEnabled = true

    /**
     * Read on first use; when true, a day without tours still leaves the save button enabled.
     */
    private val canChooseAnyDate by lazy {
        requireArguments().getBoolean("KEY_CAN_CHOOSE_ANY_DATE", false)
    }

    /**
     * Casts the host activity, so any other host throws ClassCastException on first use.
     */
    private val parentActivity: TourCreationActivity by lazy {
        (requireActivity() as TourCreationActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logUnlimited("---DateCalendarFragment->onCreate->")
        dateModel = arguments?.getParcelable("key_date_model")
        dateStr = dateModel?.date
        // The argument wins; the view model's minimum is used only when the key is absent.
        minDateStr = arguments?.getString("key_min_date")
            ?: searchViewModel.dateModelLiveDateModel.value?.minDateString
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Stays null when there is no minimum date; the string must match the yyyy-MM-dd
            // pattern or parse throws.
            val minDate = minDateStr?.let { dateTool.getSimpleDateByPattern(DateTool.DatePattern.YYYY_MM_DD_DASH).parse(it) }

            loadCalendarData()

            /**
             * Получаем инф о том доступён ли флаг показывать даты поездок на данную дату
             */
            isSelectBtnEnabled = requireArguments().getBoolean("KEY_HAS_AVAILABlE_DATES", true)
            calendar.setIsSelectedAvailableDate(isSelectBtnEnabled)

            // LiveData hands its current value to a new observer, so prices already loaded are
            // applied here too.
            observe(searchViewModel.calendarPriceLiveData, ::handleCalendarPrice)
            searchViewModel.setDepartCity(requireArguments().getParcelable("key_destination"))

            selectedDate = dateModel?.date?.toDate(dateTool, YYYY_MM_DD_DASH)
            calendar.currency = NumericTool.CurrencyTool.getCurrencyString(requireContext(), preferences.getCurrency())
            calendar.loadCalendarData(selectedDate, 12, minDate)

            logUnlimited("---DateCalendarFragment->onViewCreated->dateModel=$dateModel")
            // Range mode starts on only when the pair's ends differ; a missing model or pair gives
            // null on both sides, so single-day mode.
            swChooseDateType.isChecked = dateModel?.datePair?.first != dateModel?.datePair?.second
            calendar.setRangeEnabled(swChooseDateType.isChecked, 2)
            swChooseDateType.setOnCheckedChangeListener { buttonView, isChecked ->
                calendar.setRangeEnabled(isChecked, 2)
                searchViewModel.checkHasAvailableDates().also {
                    updateAvailableDates(it)
                }
            }
            // Each selection updates the local day, date and range, stores the range in the view
            // model, notifies the callback and then re-evaluates the save button.
            calendar.setOnDateRangeSelectListener { date, range, hasAvailableTours ->
                dateStr = date.toString(dateTool, YYYY_MM_DD_DASH)
                selectedDate = date
                dateStrRange = range?.let { pair ->
                    pair.lower.toString(dateTool, YYYY_MM_DD_DASH) to pair.upper.toString(dateTool, YYYY_MM_DD_DASH)
                }
                searchViewModel.dateStrRange = dateStrRange
                callback?.let { callback -> callback(dateStr!!, dateStrRange) }

                updateAvailableDates(hasAvailableTours)
            }
            // Prices are shown by default when no date model was passed.
            swMinPrice.isChecked = dateModel?.isShowPrice ?: true
            calendar.setIsShowPrices(swMinPrice.isChecked)
            swMinPrice.setOnCheckedChangeListener { _, isChecked ->
                calendar.setIsShowPrices(isChecked)
                // Saving the choice on the model keeps it with the model this fragment holds.
                dateModel?.isShowPrice = isChecked
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A changed range triggers a full price reload; otherwise only the stored availability is
        // pushed back to the save button.
        if (searchViewModel.isRangeChanged()) {
            loadCalendarData()
        } else {
            updateAvailableDates(isSelectBtnEnabled)
        }
    }

    private fun loadCalendarData() {
        binding.apply {
            // The completion lambda gets the availability flag and scrolls the calendar back to
            // the selected month.
            searchViewModel.loadCalendarPrice {
                calendar.setIsSelectedAvailableDate(it)
                calendar.scrollToSelectedMonth(selectedDate)
            }
            // Hidden button and visible loader are undone in handleCalendarPrice once prices are
            // set.
            parentActivity.setCheckButtonVisibility(false)
            lottieLoader.visible()
        }
    }

    private fun handleCalendarPrice(calendarPrice: CalendarPriceResponse?) {
        binding.apply {
            // A null response or null price list changes nothing, so the loader keeps spinning.
            calendarPrice?.prices?.let { pricesDto ->
                calendar.setPrices(pricesDto) {
                    calendar.notifyAdapter()
                    calendar.scrollToSelectedMonth(selectedDate)
                    calendar.setIsShowPrices(swMinPrice.isChecked)
                    lottieLoader.gone()
                    parentActivity.setCheckButtonVisibility(true)
                }
            }
        }
    }

    private fun updateAvailableDates(hasAvailableDate: Boolean) {
        binding.apply {
            isSelectBtnEnabled = hasAvailableDate
            // The flag is stored first, so even a detached fragment keeps the latest value for
            // onResume.
            if (activity == null) return@apply
            // Если в выбранных днях нет стоков
            if (!hasAvailableDate && searchViewModel.searchParamsData.hotelsId.isNullOrEmpty() && !canChooseAnyDate) {
                val message = if (calendar.isRangeEnabled()) {
                    getString(R.string.no_tours_for_these_days)
                } else {
                    getString(R.string.no_tours_for_this_day)
                }
                parentActivity.updateSaveBtnState(false, message)
            } else {
                // в этот раз просто меняем текст на кнопку
                parentActivity.updateSaveBtnState(true, getString(R.string.select_label))
            }
        }
    }

    /**
     * Screenshots are ignored on this screen.
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {}
}
