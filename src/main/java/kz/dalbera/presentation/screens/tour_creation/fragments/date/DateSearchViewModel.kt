/*
 * Holds the date-search step's state and fetches calendar prices for it. setDate, setDaysRange and
 * setDateRange mutate the DateModel held in dateModelLiveDateModel via apply and reassign it so
 * observers fire, and they do nothing while it is null, so setBaseData must run first. The chosen
 * nights live separately in selectedNightsRange, which feeds generateCalendarRequest.
 * loadCalendarPrice fetches on the IO dispatcher, records the requested nights in
 * searchParamsData, then on the main thread reports availability and publishes the response.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.date

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.extention.isNotZero
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.calendar.CalendarPriceResponse
import kz.dalbera.data.network.model.calendar.ToursCalendarRequestModel
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.RangeModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

class DateSearchViewModel(
    private val repository: SearchStartRepository,
    private val dateTool: DateTool,
    private val dateToolV2: DateToolV2
) : BaseAppViewModel() {

    var dateModelLiveDateModel = MutableLiveData<DateModel>()
    var searchParamsData = TourSearchParamsModel()
    var calendarPriceLiveData = MutableLiveData<CalendarPriceResponse>()
    var dateStrRange: Pair<String, String>? = null
    private var selectedNightsRange: RangeModel = RangeModel()


    fun setBaseData(data: DateModel?) {
        data?.let {
            logUnlimited("---DateSearchViewModel->setBaseData->$data")
            // A bound of -1 marks an unset selection; it is replaced by nightRange when that is
            // non-null, otherwise kept as is.
            if(it.selectedRange.min == -1 || it.selectedRange.max == -1) it.nightRange?.let {range ->  it.selectedRange = range }
            // postValue applies later on the main thread, so a setter called right after may still
            // find the old value.
            dateModelLiveDateModel.postValue(it)
        }
    }

    fun setRangeModel(newRange : RangeModel){
        selectedNightsRange = newRange
    }

    fun setSearchParams(model: TourSearchParamsModel) {
        logUnlimited("---DateSearchViewModel->setSearchParams=$model")
        searchParamsData = model
    }

    /**
     * This method is used when user choose timeline range
     */
    fun setDate(date: String, dateRange: Pair<String, String>?) {
        logUnlimited("---DateSearchViewModel->setDate-> date=$date dateRange=${dateRange?.first} ${dateRange?.second}")
        dateModelLiveDateModel.value = (dateModelLiveDateModel.value)?.apply {
            // The start date is kept only for a one-day range or when isDateBetween(start,
            // minDateString, end) holds; e.g. a null range gives null == null, so the start is
            // null and datePair is cleared.
            val verifiedDateShiftedToPast = when {
                dateRange?.first == dateRange?.second -> dateRange?.first
                dateToolV2.isDateBetween(
                    dateRange?.first,
                    minDateString,
                    dateRange?.second
                ) -> dateRange?.first
                else -> null
            }
            logUnlimited("---DateSearchViewModel->setDate-> verifiedDateShiftedToPast=$verifiedDateShiftedToPast dateRange.second=${dateRange?.second}")
            this.date = date
            datePair = verifiedDateShiftedToPast?.let { dateRange?.second?.let { dateEnd -> verifiedDateShiftedToPast to dateEnd } }
        }
    }

    /**
     * Load [calendarPriceLiveData] by [ToursCalendarRequestModel]
     */
    fun loadCalendarPrice(isHotelsFlow: Boolean = false, onLoaded: (Boolean) -> Unit) {
        logUnlimited("---DateSearchViewModel->loadCalendarPrice->")
        // Snapshot taken before launching, so the nights written back below match the request even
        // if setRangeModel runs meanwhile.
        val requestedRange = selectedNightsRange
        val request = generateCalendarRequest(isHotelsFlow)
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getPricesForCalendar(request, isHotelsFlow)
            // Written whether the request succeeded or failed, so isRangeChanged reports false
            // afterwards until the selection changes again.
            searchParamsData.nightsFrom = requestedRange.min
            searchParamsData.nightsTo = requestedRange.max
            viewModelScope.launch(Dispatchers.Main) {
                response.either(::handleFailure) {
                    // onLoaded gets the fresh response directly, before calendarPriceLiveData is
                    // updated.
                    onLoaded(checkHasAvailableDates(it))
                    calendarPriceLiveData.postValue(it)
                }
            }
        }
    }

    /**
     * Returns true on the first in-window price with non-zero priceForOne, using dateStrRange over
     * searchParamsData dates when set; otherwise a non-empty hotelsId still counts as available.
     */
    fun checkHasAvailableDates(calendarPrices: CalendarPriceResponse? = calendarPriceLiveData.value): Boolean {
        calendarPrices?.prices?.forEach { price ->
            val from = dateStrRange?.first ?: searchParamsData.dateFrom
            val to = dateStrRange?.second ?: searchParamsData.dateTo
            if (dateTool.isRangeContainsDate(from, to, price.date) && price.priceForOne.isNotZero()) {
                return true
            }
        }

        return searchParamsData.hotelsId.orEmpty().isNotEmpty()
    }

    /**
     * This method is used when user choose days range
     */
    fun setDaysRange(pair: Pair<Int, Int>) {
        val range = RangeModel(pair.first, pair.second)
        dateModelLiveDateModel.value = (dateModelLiveDateModel.value)?.apply {
            logUnlimited("===DateSearchViewModel->setDaysRange->range = $range")
            selectedRange = range
        }
        // Unlike setDateRange, this also updates selectedNightsRange, so the next calendar request
        // uses the new nights.
        setRangeModel(range)
    }

    fun setDepartCity(it: DestinationModel?) {
        // A null model leaves departCityId untouched; a model without departCityModel stores -1 as
        // the no-city marker.
        it?.let { searchParamsData.departCityId = it.departCityModel?.id ?: -1 }
    }

    fun setDateRange(dateRange: Pair<String, String>?, nights: Int) {
        dateModelLiveDateModel.value = (dateModelLiveDateModel.value)?.apply {
            logUnlimited("===DateSearchViewModel->setDateRange->dateRange = $dateRange nights = $nights")
            datePair = dateRange?.let {it.first to it.second }
            // A single night count becomes a one-point range, e.g. 7 gives RangeModel(7, 7).
            selectedRange = RangeModel(nights, nights)
        }
    }

    fun isRangeChanged(): Boolean =
        searchParamsData.nightsFrom != selectedNightsRange.min || searchParamsData.nightsTo != selectedNightsRange.max

    private fun generateCalendarRequest(isHotelsFlow: Boolean): ToursCalendarRequestModel {
        val nightsFromTo = selectedNightsRange
        return ToursCalendarRequestModel(
            countryId = searchParamsData.countryId,
            nightsFrom = nightsFromTo.min,
            nightsTo = nightsFromTo.max,
            departCityId = if (isHotelsFlow) null else searchParamsData.departCityId.takeIf { cityId -> cityId != -1 },
            hotelIds = searchParamsData.hotelsId,
            regionIds = searchParamsData.filterParams?.regions
        )
    }
}
