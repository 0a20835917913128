/*
 * Builds the data for a tour price diagram. Tours that have a date string and exactly the
 * requested night count are sorted by date and cut into runs of days no more than a day apart. The
 * run holding both requested dates widens the range to its own ends. Each day of that range then
 * gets one entry, either the cheapest tour for that day or a bare placeholder, while the lowest
 * and highest prices are tracked. The result carries the sorted days as a cache list, a display
 * list that may hold stub entries, and a chosen smallest date.
 */
package kz.dalbera.interactor.tour_price_diagram

import kz.dalbera.common.util.DateTool
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.presentation.model.price_diagram.TourPriceDiagramWrapper

/**
 * Every date parse, range expansion and current-date lookup goes through dateTool.
 */
class TourPriceCounterUseCase(private val dateTool: DateTool) : UseCase<TourPriceCounterUseCase.TourPriceCounterResponse, TourPriceCounterUseCase.TourPriceCounterRequest>() {

    override suspend fun run(params: TourPriceCounterRequest): Either<Failure, TourPriceCounterResponse> {
        val newList: MutableList<TourPriceDiagramWrapper> = mutableListOf()
        val resultList: MutableList<TourPriceDiagramWrapper> = mutableListOf()
        newList.addAll(params.newList)
        val filterdList = mutableListOf<TourPriceDiagramWrapper>()
        // Drops wrappers with no tour model or no date string, and keeps only exact matches on
        // nights.
        newList.forEach { wrapper ->
            if (wrapper.tourModel?.dateFromString != null) {
                wrapper.tourModel?.let {
                    if (it.nights == params.nightCount) {
                        filterdList.add(wrapper)
                    }
                }
            }
        }
        var sortedFilterdList = filterdList.sortedBy { it.date }.toMutableList()

        // Split the sorted list into runs of consecutive days
        val filterdListOfListDiapozon = mutableListOf<List<TourPriceDiagramWrapper>>()
        var indexStart = 0
        sortedFilterdList.forEachIndexed { index, tourPriceDiagramWrapper ->
            if (index < sortedFilterdList.lastIndex) {
                // Prefers dateLong and parses date only when dateLong is null, so such entries
                // must have a non-null date. A gap over 86,400,000 ms ends a run: days 10, 11 and
                // 13 give the runs [10, 11] and [13].
                if (
                    (sortedFilterdList[index.plus(1)].dateLong ?: dateTool.toMillisecondsBaseData(sortedFilterdList[index.plus(1)].date!!)) -
                    (sortedFilterdList[index].dateLong ?: dateTool.toMillisecondsBaseData(sortedFilterdList[index].date!!)) > 24 * 60 * 60 * 1000
                ) {
                    filterdListOfListDiapozon.add(sortedFilterdList.slice(indexStart..index))
                    indexStart = index.plus(1)
                }
            }
        }
        // Closes the final run after the loop. An empty filtered list yields slice(0..-1), which
        // is one empty run.
        filterdListOfListDiapozon.add(sortedFilterdList.slice(indexStart..sortedFilterdList.lastIndex))
        // Takes the first run that has a tour dated dateFrom and one dated dateTo. It is null when
        // no run has both.
        val minifiedFilterdList = filterdListOfListDiapozon.find { it.find { x -> x.date == params.dateFrom } != null && it.findLast { x -> x.date == params.dateTo } != null }?.sortedBy { it.dateLong }

        // A matched run stretches the range to its first and last days. Without a match the
        // requested dates stay.
        val dateFrom = minifiedFilterdList?.first()?.date ?: params.dateFrom
        val dateTo = minifiedFilterdList?.last()?.date ?: params.dateTo

        // minDateStr, when given, stands in for today in the leading-stub check below.
        var todayDateString = params.minDateStr ?: dateTool.getCurrentDateString()

        var lowToken: TourPriceDiagramWrapper? = null
        var highToken: TourPriceDiagramWrapper? = null
        // With a blank bound nothing is built. The display list then stays the filtered tours, the
        // cache list stays empty, and both extremes come out as 0.0.
        if (dateFrom.isNotBlank() && dateTo.isNotBlank()) {
            dateTool.getListByRangeOfStrDate(dateFrom,
                                             dateTo,
                                             DateTool.DatePattern.YYYY_MM_DD_DASH)
                    .also {
                        it.forEach {
                            var dateToken = TourPriceDiagramWrapper(date = it,
                                                                    dateLong = dateTool.toMillisecondsBaseData(it),
                                                                    nights = params.nightCount)
                            sortedFilterdList.forEach { x ->
                                if (x.date == it) {
                                    // The first tour for the day always replaces the placeholder.
                                    // Later tours replace it when their price is equal or lower,
                                    // so ties go to the later tour. A null price counts as 0.0
                                    // here.
                                    if (dateToken.price == null || ((dateToken.price ?: 0.0) >= (x.price ?: 0.0))) {
                                        dateToken = x
                                    }
                                }
                            }
                            // When no date string matched, a tour with the same millisecond value
                            // fills in the price and model.
                            if (dateToken.price == null) {
                                dateToken.price = sortedFilterdList.find { x -> x.dateLong == dateToken.dateLong }?.price
                                dateToken.tourModel = sortedFilterdList.find { x -> x.dateLong == dateToken.dateLong }?.tourModel
                            }
                            if (lowToken != null) {
                                // A null price counts as Double.MAX_VALUE, so a priced day always
                                // beats an unpriced low. With <=, equal prices move the low to the
                                // later day.
                                if ((dateToken.price ?: Double.MAX_VALUE) <= (lowToken!!.price ?: Double.MAX_VALUE)) {
                                    lowToken = dateToken
                                }
                            } else {
                                lowToken = dateToken
                            }
                            if (highToken != null) {
                                // A null price becomes Double.MIN_VALUE, the smallest positive
                                // double. It can only beat a high whose own price is null (read as
                                // 0.0).
                                if ((dateToken.price ?: Double.MIN_VALUE) > (highToken!!.price ?: 0.0)) {
                                    highToken = dateToken
                                }
                            } else {
                                highToken = dateToken
                            }
                            resultList.add(dateToken)
                        }
                    }

            // resultList keeps the sorted days, the displayed list additionally gets the stubs
            sortedFilterdList = resultList.sortedBy { it.date }.toMutableList().apply {
                resultList.clear()
                resultList.addAll(this)
                // Stubs go only into the display list. One is added at the end, and one at the
                // front when isAnyDateBetween(today, dateFrom) holds.
                if (params.addStub) {
                    this.add(TourPriceDiagramWrapper(isLoading = false))
                    if (dateTool.isAnyDateBetween(todayDateString, dateFrom)) this.add(0, TourPriceDiagramWrapper(isLoading = false))
                }
            }
        }

        // These use the requested bounds, not the ones widened by the run.
        val dateFromLong = dateTool.toMillisecondsBaseData(params.dateFrom)
        val dateToLong = dateTool.toMillisecondsBaseData(params.dateTo)

        // A requested smallestData wins whenever some displayed entry carries that exact date.
        val smallestDate = if (params.dateFrom == params.dateTo) {
            if (sortedFilterdList.any { it.date?.let { x -> x == params.smallestData } == true }) {
                params.smallestData
            } else {
                params.dateFrom
            }
        } else {
            if (sortedFilterdList.any { it.date?.let { x -> x == params.smallestData } == true }) {
                params.smallestData
            } else {
                // A null dateLong counts as 0, which keeps stubs out of the range. The result is
                // null when no entry falls in range.
                sortedFilterdList
                        .filter { (it.dateLong ?: 0L) >= dateFromLong && (it.dateLong ?: 0L) <= dateToLong }
                        .minByOrNull { it.price ?: Double.MAX_VALUE }
                        ?.date
            }
        }

        // The display list includes the stubs, while the cache list holds only the dated days.
        val response = TourPriceCounterResponse(list = sortedFilterdList,
                                                cacheList = resultList,
                                                minValue = lowToken?.price ?: 0.0,
                                                maxValue = highToken?.price ?: 0.0,
                                                smallestDate = smallestDate,
                                                dateFrom = dateFrom,
                                                dateTo = dateTo)
        return Either.Right(response)
    }

    data class TourPriceCounterRequest(val nightCount: Int,
                                       val newList: List<TourPriceDiagramWrapper>,
                                       val dateFrom: String,
                                       val dateTo: String,
                                       val smallestData: String?,
                                       val addStub: Boolean,
                                       val minDateStr: String?)

    data class TourPriceCounterResponse(val list: List<TourPriceDiagramWrapper>,
                                        val cacheList: List<TourPriceDiagramWrapper>,
                                        val maxValue: Double,
                                        val minValue: Double,
                                        val smallestDate: String?,
                                        val dateFrom: String,
                                        val dateTo: String)
}
