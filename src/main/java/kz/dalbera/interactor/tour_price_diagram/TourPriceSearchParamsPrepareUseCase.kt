/*
 * Prepares the date and night window for a tour price diagram search and returns it as main and
 * result search params. run fixes both night bounds to one count and clamps the day count to
 * 6..12. It then takes one of three paths, checked in order: update, which checks the cache for
 * both edge dates; init, which widens the window via DateTool and loads night limits from the
 * repository; or pagination, which shifts the window by posOfLoading and merges it with the
 * current one.
 */
package kz.dalbera.interactor.tour_price_diagram

import android.util.Range
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.presentation.model.price_diagram.TourPriceDiagramWrapper
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

class TourPriceSearchParamsPrepareUseCase(
  private val tourInfoRepository: SearchProcessRepository,
  private val dateTool: DateTool
) : UseCase<TourPriceSearchParamsPrepareUseCase.SearchParamsPrepareResponse, TourPriceSearchParamsPrepareUseCase.SearchParamsPrepareRequest>() {

  override suspend fun run(params: SearchParamsPrepareRequest): Either<Failure, SearchParamsPrepareResponse> {
    // apply changes the caller's own searchParamsModel in place, so every path leaves the request
    // model with nightsFrom and nightsTo set to nightCount.
    val searchParams = params.searchParamsModel.apply {
      nightsFrom = params.nightCount
      nightsTo = params.nightCount
    }
    // Clamps daysCount into 6..12: 4 gives 6, 9 gives 9, 15 gives 12.
    val diagramWeekCount = if (params.daysCount <= 6) {
      6
    } else if (params.daysCount < 12) {
      params.daysCount
    } else {
      12
    }
    // isUpdate is tested before isInit, so a request with both flags takes the update path.
    val response: SearchParamsPrepareResponse = if (params.isUpdate) {
      // request is needed unless both edge dates are already cached
      val isExistCached = params.cacheList?.firstOrNull { it.date == searchParams.dateFrom } != null
              && params.cacheList?.firstOrNull { it.date == searchParams.dateTo } != null
      // A null cacheList makes isExistCached false, so a request is needed; both params are the
      // same object.
      SearchParamsPrepareResponse(
        mainParams = searchParams,
        resultParams = searchParams,
        isNeedRequest = isExistCached.not()
      )
    } else if (params.isInit) {
      //init state of main tour price
      val daysCount = if (diagramWeekCount <= 6) 6 else 12
      // With diagramWeekCount 9, daysCount is 12 and rightPosition 9, while the left offset stays
      // 2.
      val rightPosition = daysCount - 3
      // The window is doubled only when isDoubleLoading is set, the DateTool check against
      // minStartDate with diffCount 2 passes, and the diagram uses 6 days.
      val coefficient = if (params.isDoubleLoading &&
        dateTool.isCurrentOrBeforeDate(searchParams.dateFrom, params.minStartDate, diffCount = 2)
        && diagramWeekCount <= 6
      ) {
        // With coefficient 2 and daysCount 6, initParams passes minusDays 4 and plusDays 6.
        2
      } else 1
      initParams(
        searchParams = searchParams,
        minPriceStartDate = params.minStartDate,
        toLeftPosDays = 2,
        toRightPosDays = rightPosition,
        coefficient = coefficient
      )
    } else {

      val resultParams = getResultParams(
        searchParams = searchParams,
        minStartDate = params.minStartDate,
        posOfLoading = params.posOfLoading,
        days = diagramWeekCount
      )
      val mainParams = getMainParams(searchParams = searchParams, resultParams = resultParams)
      //pagination case
      SearchParamsPrepareResponse(
        mainParams = mainParams,
        resultParams = resultParams
      )
    }

    // run builds no Failure itself; every path ends in Right.
    return Either.Right(response)
  }

  private fun initParams(
    searchParams: TourSearchParamsModel,
    minPriceStartDate: String?,
    toLeftPosDays: Int,
    toRightPosDays: Int,
    coefficient: Int = 1
  ): SearchParamsPrepareResponse {
    val dateRange = dateTool.getDateRangeWithIncludingString(
      startPointDate = searchParams.dateFrom,
      currentDate = minPriceStartDate,
      minusDays = toLeftPosDays * coefficient,
      plusDays = toRightPosDays * coefficient
    )
    // Unlike pagination, init overwrites the dates on the caller's model rather than a copy.
    searchParams.apply {
      dateFrom = dateRange.lower
      dateTo = dateRange.upper
    }
    // Night limits use the first selected region, and only this init path fills mainNightPair.
    val nightRangeLimits = tourInfoRepository.getToursNightsLimits(
      countryId = searchParams.countryId,
      departId = searchParams.departCityId,
      regionId = searchParams.filterParams?.regions?.get(0)
    )
    return SearchParamsPrepareResponse(
      mainParams = searchParams,
      resultParams = searchParams,
      mainNightPair = nightRangeLimits
    )
  }

  private fun getResultParams(
    searchParams: TourSearchParamsModel,
    minStartDate: String?,
    posOfLoading: Int? = null,
    days: Int
  ): TourSearchParamsModel {
    // -1 asks DateTool for days past dateTo, and 1 asks for days before dateFrom bounded by
    // minDate. Null or any other value keeps the current range.
    val dateRange: Range<String> = when (posOfLoading) {
      -1 -> {
        //end of list
        dateTool.getRangPlusDateSting(
          startPointDate = searchParams.dateTo,
          plusDays = days,
          pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
        )
      }
      1 -> {
        //start of list
        dateTool.getRangeMinusDateSting(
          startPointDate = searchParams.dateFrom,
          minDate = minStartDate,
          minusDays = days,
          pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
        )
      }
      else -> Range(searchParams.dateFrom, searchParams.dateTo)
    }
    // copy leaves the incoming model's dates untouched, so getMainParams can still compare against
    // them.
    return searchParams.copy(
      dateFrom = dateRange.lower,
      dateTo = dateRange.upper
    )
  }

  private fun getMainParams(
    searchParams: TourSearchParamsModel,
    resultParams: TourSearchParamsModel,
  ): TourSearchParamsModel {
    // mainParams takes whichever start returnEarliestByStr picks and whichever end
    // returnLatestByStr picks from the new and current windows, both read as YYYY_MM_DD_DASH.
    return searchParams.copy(
      dateFrom = dateTool.returnEarliestByStr(
        dateStr1 = resultParams.dateFrom,
        dateStr2 = searchParams.dateFrom,
        pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
      ),
      dateTo = dateTool.returnLatestByStr(
        dateStr1 = resultParams.dateTo,
        dateStr2 = searchParams.dateTo,
        pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
      )
    )
  }

  data class SearchParamsPrepareRequest(
    val searchParamsModel: TourSearchParamsModel,
    val daysCount: Int,
    val nightCount: Int,
    val posOfLoading: Int? = null,
    val isInit: Boolean = false,
    val isUpdate: Boolean = false,
    val isDoubleLoading: Boolean = false,
    val minStartDate: String? = null,
    val cacheList: List<TourPriceDiagramWrapper>? = null,
  )

  /**
   * isNeedRequest stays true except when the update path finds both edge dates cached.
   */
  data class SearchParamsPrepareResponse(
    val mainParams: TourSearchParamsModel,
    val resultParams: TourSearchParamsModel,
    val mainNightPair: Range<Int>? = null,
    val isNeedRequest: Boolean = true
  )
}
